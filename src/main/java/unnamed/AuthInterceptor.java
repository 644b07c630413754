/*
 * OkHttp interceptor that copies each outgoing request and adds headers to it. When the local
 * Realm database holds a current user, it adds that user's auth hash as Authorization and the
 * user's id as user-id. Every request also gets fixed app-version and app-type values. The Realm
 * instance is opened and closed within each call, before the request goes on down the chain.
 */
package unnamed;

import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.realm.dbmodel.User;

import java.io.IOException;

import io.realm.Realm;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final Database database;
    public final UserRepository userRepository;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Realm realm = database.getRealmInstance();
        User user = userRepository.getCurrentUser(realm);

        Request.Builder requestBuilder = chain.request().newBuilder();

        // With no stored user the request still goes out, only without the two identity headers.
        if (user != null) {
            String authHash = user.getAuthHash();
            requestBuilder.header("Authorization", authHash);

            String userId = String.valueOf(user.getId());
            requestBuilder.header("user-id", userId);
        }
        requestBuilder.header("app-version", "1.83.0");
        requestBuilder.header("app-type", "release");

        // The Realm is closed before the request proceeds, so it is not held open during the
        // network call. The user values were already copied into the builder as strings.
        realm.close();

        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }

    public AuthInterceptor(Database database, UserRepository userRepository) {
        this.database = database;
        this.userRepository = userRepository;
    }
}
