package unnamed;

import com.fendavio.infrastructure.persistence.UserRepository;

/**
 * The session as code outside the graph reads it: auth is the signed-in user's account store,
 * which the SessionManager puts here when it is built (the graph builds this store empty).
 */
public final class SessionStore {
    public volatile UserRepository auth;
}
