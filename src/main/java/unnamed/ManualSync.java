package unnamed;

import com.fendavio.infrastructure.persistence.ManualRepository;
import com.fendavio.infrastructure.persistence.ServerRepository;

/**
 * The user manual binding: api reads and stores the manual's state, serverRepository gives the
 * current server it is served from.
 */
public final class ManualSync {
    public final ManualRepository api;
    public final ServerRepository serverRepository;

    public ManualSync(ManualRepository api, ServerRepository serverRepository) {
        this.api = api;
        this.serverRepository = serverRepository;
    }
}
