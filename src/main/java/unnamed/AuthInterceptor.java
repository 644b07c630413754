package unnamed;

import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.realm.dbmodel.User;

public final class AuthInterceptor implements RequestInterceptor {
    public final Database database;
    public final UserRepository userRepository;

    @Override
    public final Response intercept(RequestChain chain) {
        // The realm is closed before the request proceeds, so user values are read into strings
        // first.
        Realm realm = database.getRealmInstance();
        User user = userRepository.getCurrentUser(realm);

        HttpRequestBuilder requestBuilder = chain.request.toBuilder();

        // Without a current user no Authorization or user-id header is sent; the app-version and
        // app-type headers are always added.
        if (user != null) {
            String authHash = user.getAuthHash();
            ((HeadersBuilder) requestBuilder.headers).put("Authorization", authHash);

            String userId = String.valueOf(user.getId());
            ((HeadersBuilder) requestBuilder.headers).put("user-id", userId);
        }
        ((HeadersBuilder) requestBuilder.headers).put("app-version", "1.83.0");
        ((HeadersBuilder) requestBuilder.headers).put("app-type", "release");

        realm.close();

        BuiltRequest newRequest = new BuiltRequest(requestBuilder);
        return chain.proceed(newRequest);
    }

    public AuthInterceptor(Database database, UserRepository userRepository) {
        this.database = database;
        this.userRepository = userRepository;
    }
}
