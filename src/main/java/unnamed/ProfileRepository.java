package unnamed;

import com.fendavio.infrastructure.protocol.PayrollEntry;

import java.util.List;

/**
 * The signed-in user's server data that PayrollRepository synchronizes: the payouts.
 */
public final class ProfileRepository {
    public final ServerClient serverClient;

    public ProfileRepository(ServerClient serverClient) {
        this.serverClient = serverClient;
    }

    /**
     * The user's payouts from GET /json/2.0/payouts/self, read blocking.
     */
    public final List<PayrollEntry> fetchPayroll() {
        return serverClient.getApi().selfPayrolls().blockingGet().body();
    }
}
