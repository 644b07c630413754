package unnamed;

import android.content.Context;

import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.Preferences;
import com.fendavio.infrastructure.persistence.UserRepository;

/**
 * The settings binding of the graph, over the reports, the signed-in user, the database and the
 * stored preferences.
 */
public final class SettingsManager {
    public final Context context;
    public final ReportSyncService reportSyncService;
    public final UserRepository userRepository;
    public final Database database;
    public final Preferences preferences;

    public SettingsManager(Context context, ReportSyncService reportSyncService, UserRepository userRepository, Database database, Preferences preferences) {
        this.context = context;
        this.reportSyncService = reportSyncService;
        this.userRepository = userRepository;
        this.database = database;
        this.preferences = preferences;
    }
}
