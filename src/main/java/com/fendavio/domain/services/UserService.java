/*
 * Manages the signed-in user's session: signing in against the server, keeping the user in Realm
 * through UserRepository, and keeping Firebase identity, report uploading and bearing uploading in
 * step with that session. At startup the constructor sets up the Firebase user service and, for a
 * stored user, restores Firebase identity, re-signs in accounts still at version 0 with their
 * stored credentials, and starts the background jobs. loginToServer builds the user from the
 * server reply and a clock reading, then login stores it and records its id in Preferences. logout
 * stops the jobs and clears the session again. The remaining methods pass profile, scan and route
 * requests to ProtocolService or read user settings.
 */
package com.fendavio.domain.services;

import android.content.Context;
import android.util.Log;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.UserLogoutEvent;
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileItem;
import com.fendavio.dao.User;
import com.fendavio.infrastructure.Preferences;
import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.infrastructure.protocol.EmployeeProfileCategoryDTO;
import com.fendavio.infrastructure.protocol.EmployeeProfileDTO;
import com.fendavio.infrastructure.protocol.Route;
import com.fendavio.infrastructure.protocol.ScanDTO;
import com.fendavio.infrastructure.protocol.ScanType;
import com.fendavio.utils.CrashlyticsUtils;
import com.fendavio.utils.errors.UnauthorizedException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class UserService {
    private final static String TAG = UserService.class.getSimpleName();
    /**
     * loginToServer writes this value; users stored with 0 are signed in again by
     * updateAccountVersion, and setFirebaseInfo acts only on versions above 0.
     */
    private static final int ACCOUNT_VERSION = 1;

    private final Context mContext;
    private final Preferences mPreferences;
    private final UserRepository mUserRepository;
    private final ProtocolService mProtocolService;
    private final FirebaseUserService mFirebaseUserService;
    private final ClockService mClockService;
    private final ReportUploaderService mReportUploaderService;
    private final LocationService mLocationService;

    public UserService(Context context,
                       Preferences preferences,
                       UserRepository userRepository,
                       ProtocolService protocolService,
                       FirebaseUserService firebaseUserService,
                       ClockService clockService,
                       ReportUploaderService reportUploaderService,
                       LocationService locationService) {
        this.mContext = context;
        this.mPreferences = preferences;
        this.mUserRepository = userRepository;
        this.mProtocolService = protocolService;
        this.mFirebaseUserService = firebaseUserService;
        this.mClockService = clockService;
        this.mReportUploaderService = reportUploaderService;
        this.mLocationService = locationService;

        // createInstance has to run before checkLoggedUser, which can reach subscribeToUser
        // through setFirebaseInfo.
        mFirebaseUserService.createInstance();
        checkLoggedUser();
    }

    /**
     * For a version-0 user setFirebaseInfo does nothing here; the re-sign-in started by
     * updateAccountVersion sets it up afterwards.
     */
    private void checkLoggedUser() {
        if (getCurrentUser() != null) {
            setFirebaseInfo();
            updateAccountVersion();
            startJobs();
        }
    }

    /**
     * Started on login or session restore and stopped by logout through stopJobs.
     */
    private void startJobs() {
        mReportUploaderService.start();
        mLocationService.startBearingsUploader();
    }

    private void stopJobs() {
        mReportUploaderService.stop();
        mLocationService.stopBearingsUploader();
    }

    public Observable<List<EmployeeProfileCategoryDTO>> getPersonalData() {
        return mProtocolService.getPersonalData();
    }

    public Observable<List<ScanDTO>> getScans() {
        return mProtocolService.getScans();
    }

    /**
     * Each ProfileItem is converted by the EmployeeProfileDTO constructor, keeping list order.
     */
    public Completable updatePersonalData(List<ProfileItem> data) {
        List<EmployeeProfileDTO> profileDtos = data.stream().map(EmployeeProfileDTO::new)
                .collect(Collectors.toList());
        return mProtocolService.updatePersonalData(profileDtos);
    }

    public Observable<ScanDTO> addScan(String uuid, ScanType type) {
        return mProtocolService.addScan(uuid, type);
    }

    public Completable delScan(Long id) {
        return mProtocolService.delScan(id);
    }

    /**
     * Runs in the background and the subscription is not kept: loginToServer stores the refreshed
     * user through login on the main thread, then observeOn(io) delivers the setFirebaseInfo
     * callback on an io thread.
     */
    private void updateAccountVersion() {
        Optional.ofNullable(getCurrentUser())
                .filter(user -> user.getAccountVersion() == 0)
                // The realm user keeps the login and password (the greenDAO user table is gone).
                .ifPresent(user -> loginToServer(user.getLogin(), user.getPassword())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(login -> setFirebaseInfo(),
                                // A refused sign-in ends the session; a network failure retries at the next start.
                                t -> {
                                    if (t instanceof UnauthorizedException) logout(true);
                                    else Log.w(TAG, "Account version update failed", t);
                                }));
    }

    /**
     * Sets the crash-report user, subscribes the Firebase user service to the user's id, and sets
     * the analytics user id and "login" property.
     */
    private void setFirebaseInfo() {
        Optional.ofNullable(getCurrentUser())
                .filter(user -> user.getAccountVersion() > 0)
                .ifPresent(user -> {
                    CrashlyticsUtils.setUser(user.getId(), user.getLogin());

                    FirebaseMessaging.getInstance().getToken();
                    mFirebaseUserService.subscribeToUser(user.getId());
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(mContext);
                    analytics.setUserId(user.getId().toString());
                    analytics.setUserProperty("login", user.getLogin());

                    Log.d(TAG, "User logged: " + user.getLogin());
                });
    }

    /**
     * The user is stored before setFirebaseInfo runs, since that method looks the user up through
     * getCurrentUser instead of using asuser.
     */
    public com.fendavio.realm.dbmodel.User login(com.fendavio.realm.dbmodel.User asuser) {
        // The realm user stored here keeps the login and password that the greenDAO user table
        // kept; the education data's user (com.fendavio.dao.User) goes by the same id.
        addOrUpdateUser(asuser);
        setFirebaseInfo();

        // "user" marks the active session and is cleared by logout; "last_user" is not cleared
        // there.
        mPreferences.putLong("user", asuser.getId());
        mPreferences.putLong("last_user", asuser.getId());
        mReportUploaderService.start();
        mLocationService.startBearingsUploader();

        return asuser;
    }

    private void addOrUpdateUser(com.fendavio.realm.dbmodel.User user) {
        // A Realm instance is opened for this write and closed by try-with-resources.
        try (Realm realm = Realm.getDefaultInstance()) {
            mUserRepository.addOrUpdateUser(realm, user);
        }
    }

    /**
     * updateAccountVersion calls this with silent true when the server refuses stored credentials,
     * so no UserLogoutEvent is posted; the user is looked up for unsubscribing before the login
     * state is set to false.
     */
    public void logout(boolean silent) {
        Log.d(TAG, "Logout");
        stopJobs();

        Optional.ofNullable(getCurrentUser())
                .ifPresent(user -> mFirebaseUserService.unSubscribeFromUser(user.getId()));

        mPreferences.clear("user");
        mUserRepository.setLoginState(false);

        if (!silent) {
            EventBus.getDefault().post(new UserLogoutEvent());
        }
    }

    /**
     * Reads the session id from "user", 0 when absent, and returns the education data's user with
     * that id.
     */
    public com.fendavio.dao.User getCurrent() {
        long userId = mPreferences.getLong("user", 0);
        return FendavioApplication.getSelf().getServices().getEducationService().getUser(userId);
    }

    public com.fendavio.realm.dbmodel.User getCurrentUser() {
        return mUserRepository.getCurrentUser();
    }

    public boolean isStoreListEmpty() {
        return mUserRepository.getCurrentUser().getStoreList().isEmpty();
    }

    public void setAppCamera(boolean value) {
        mUserRepository.setAppCamera(value);
    }

    public void setAlternativeGeo(boolean value) {
        mUserRepository.setAlternativeGeo(value);
    }

    public boolean isUseAppCamera() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The value is read while the Realm is still open, since Realm objects can't be used
            // after their instance closes.
            return mUserRepository.getCurrentUser(realm).isUseAppCamera();
        }
    }

    public boolean isUseAlternativeGeo() {
        return mUserRepository.isUseAlternativeGeo();
    }

    public Long getCurrentUserID() {
        return mUserRepository.getCurrentUserID();
    }

    public String getLasUserLogin() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Returns null when the repository has no last logged user.
            return mUserRepository.getLastLoggedUser(realm)
                    .map(com.fendavio.realm.dbmodel.User::getLogin).orElse(null);
        }
    }

    public String getCurrentUserHash() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The hash was made by ProtocolService.getAuthStr at sign-in.
            return mUserRepository.getCurrentUser(realm).getAuthHash();
        }
    }

    public com.fendavio.dao.User getById(Long id) {
        return FendavioApplication.getSelf().getServices().getEducationService().getUser(id);
    }

    public Observable<List<Route>> getMerchRouteInfo() {
        return mProtocolService.getMerchRouteInfo();
    }

    /**
     * zipWith builds the user only once both the login reply and a clock reading arrive; the login
     * is stored lowercased while the auth hash uses the name as given, and observeOn puts login on
     * the main thread.
     */
    public Observable<com.fendavio.realm.dbmodel.User> loginToServer(String username, String password) {
        return mProtocolService.login(username, password)
                .zipWith(mClockService.current(), (r, c) -> {
                    com.fendavio.realm.dbmodel.User user = new com.fendavio.realm.dbmodel.User();
                    user.setLogin(username.toLowerCase());
                    user.setAuthHash(ProtocolService.getAuthStr(username, password));
                    user.setId(r.getId());
                    user.setLastLoginDate(c.getNtp());
                    user.setLogged(true);
                    user.setPassword(password);
                    // Each fresh sign-in resets the app-camera setting to false.
                    user.setUseAppCamera(false);
                    user.setAccountVersion(ACCOUNT_VERSION);
                    return user;})
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::login);
    }
}
