package unnamed;

import android.content.Context;
import android.util.Base64;

import com.fendavio.app.room.AppDatabase;
import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.realm.dbmodel.User;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.Realm;

/**
 * Who is signed in, and signing in and out. A user signs in with the server's Basic scheme on
 * GET /json/auth/info; the answer is stored as the realm User (the one the AuthInterceptor sends
 * the auth hash of) and as the active Room user, and the user's messaging topic is subscribed.
 */
public final class SessionManager {
    private static final int ACCOUNT_VERSION = 1;
    private static final String TOPIC_TAG = "login_";

    public final Context context;
    /**
     * The signed-in user's account store. Callers name it three ways: userRepository, auth and
     * accountStore are the one repository.
     */
    public final UserRepository userRepository;
    public final UserRepository auth;
    public final UserRepository accountStore;
    public final ServerClient serverClient;
    public final SessionStore sessionStore;
    public final EventBus eventBus;
    public final AppDatabase appDatabase;

    public SessionManager(Context context, UserRepository userRepository, ServerClient serverClient, SessionStore sessionStore, EventBus eventBus, AppDatabase appDatabase) {
        this.context = context;
        this.userRepository = userRepository;
        this.auth = userRepository;
        this.accountStore = userRepository;
        this.serverClient = serverClient;
        this.sessionStore = sessionStore;
        this.eventBus = eventBus;
        this.appDatabase = appDatabase;
        sessionStore.auth = userRepository;
    }

    /**
     * The active Room user, or null when nobody is signed in.
     */
    public com.fendavio.app.room.User getActiveUser() {
        return appDatabase.userDao().activeUser();
    }

    /**
     * The same active Room user as getActiveUser(), under the name the workers use.
     */
    public com.fendavio.app.room.User getUser() {
        return getActiveUser();
    }

    /**
     * The signed-in user's login for the drawer header, null when nobody is signed in.
     */
    public String getUserLogin() {
        com.fendavio.app.room.User user = getActiveUser();
        return user != null ? user.getLogin() : null;
    }

    /**
     * Asks the server who the login and password belong to and, when it answers, signs that user
     * in. A refused password ends in the error the response status maps to (401 gives
     * UnauthorizedException). Nothing is stored before the server has answered.
     */
    public Single<User> login(String login, String password) {
        String authHash = getAuthStr(login, password);
        return Single.zip(
                serverClient.api().login(authHash).map(ServerClient::unwrap),
                eventBus.getClock(),
                (response, clock) -> {
                    User user = new User();
                    user.setLogin(login.toLowerCase());
                    user.setAuthHash(authHash);
                    user.setId(response.getId());
                    user.setLastLoginDate(clock.getNtp());
                    user.setLogged(true);
                    user.setPassword(password);
                    user.setUseAppCamera(false);
                    user.setAccountVersion(ACCOUNT_VERSION);
                    return user;
                })
                .map(this::signIn);
    }

    /**
     * login() as an Observable, the form the login screen's view model subscribes to.
     */
    public Observable<User> loginToServer(String login, String password) {
        return login(login, password).toObservable();
    }

    /**
     * The login of the user who signed in last, to fill the login form; null when nobody has.
     */
    public String getLasUserLogin() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return userRepository.getLastLoggedUser(realm).map(User::getLogin).orElse(null);
        }
    }

    private User signIn(User user) {
        try (Realm realm = Realm.getDefaultInstance()) {
            userRepository.addOrUpdateUser(realm, user);
        }
        // A user known from before keeps the device settings stored with it.
        User stored = userRepository.getCurrentUser();

        // One Room user is active: the one signing in.
        com.fendavio.app.room.User previous = getActiveUser();
        if (previous != null && previous.getId() != stored.getId()) {
            appDatabase.userDao().insert(inactive(previous));
        }
        appDatabase.userDao().insert(new com.fendavio.app.room.User(stored.getId(), stored.getLogin(), stored.getPassword(),
                stored.getAuthHash(), stored.isUseAppCamera(), stored.isUseAlternativeGeo(), (float) stored.getDpiScaleStep(), true));

        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_TAG + stored.getId());
        return stored;
    }

    /**
     * Ends the user's messaging subscription (topic login_&lt;id&gt;), as signing out does first.
     */
    public void unsubscribeFromUser(User user) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(TOPIC_TAG + user.getId());
    }

    /**
     * Signs the active Room user out; the realm login state is cleared by the caller through
     * userRepository.setLoginState(false).
     */
    public void logout() {
        com.fendavio.app.room.User user = getActiveUser();
        if (user != null) {
            appDatabase.userDao().insert(inactive(user));
        }
    }

    private static com.fendavio.app.room.User inactive(com.fendavio.app.room.User user) {
        return new com.fendavio.app.room.User(user.getId(), user.getLogin(), user.getPassword(), user.getAuthHash(),
                user.getUseAppCamera(), user.getUseAlternativeGeo(), user.getDpiScaleStep(), false);
    }

    /**
     * "Basic " + base64(login + ":" + base64(sha1(password))), the server's login header.
     */
    public static String getAuthStr(String login, String password) {
        try {
            String passBase64SHA1 = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(password.getBytes()), Base64.NO_WRAP);
            return "Basic " + Base64.encodeToString((login + ":" + passBase64SHA1).getBytes(), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
