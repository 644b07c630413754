package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.fendavio.app.room.AppDatabase;
import com.fendavio.domain.workers.BearingWorker;
import com.fendavio.domain.workers.NotificationWorker;
import com.fendavio.domain.workers.SyncWorker;
import com.fendavio.infrastructure.persistence.PayrollRepository;

public final class AppWorkerFactory extends d80 {

    public final c14 providers;

    public AppWorkerFactory(c14 providers) {
        this.providers = providers;
    }

    /**
     * Returns null when no provider is registered for the name str.
     */
    @Override
    public final mr2 o(Context context, String str, WorkerParameters workerParameters) {
        zq3 provider = (zq3) this.providers.get(str);
        if (provider == null) {
            return null;
        }
        us0 workerFactory = (us0) provider.get();
        // workerFactory.a selects the worker: 0 gives BearingWorker, 1 gives NotificationWorker,
        // and any other value gives SyncWorker. Dependencies are fetched from the shared
        // AppComponent2 each time a worker is created.
        switch (workerFactory.a) {
            case 0:
                AppComponent2 bearingComponent = (AppComponent2) workerFactory.b.c;
                return new BearingWorker(context, workerParameters, (AppDatabase) bearingComponent.c.get(), (SessionManager) bearingComponent.o.get(), (ServerClient) bearingComponent.l.get());
            case 1:
                AppComponent2 notificationComponent = (AppComponent2) workerFactory.b.c;
                return new NotificationWorker(context, workerParameters, notificationComponent.a(), (ServerClient) notificationComponent.l.get(), (SessionManager) notificationComponent.o.get());
            default:
                AppComponent2 syncComponent = (AppComponent2) workerFactory.b.c;
                return new SyncWorker(context, workerParameters, (SessionManager) syncComponent.o.get(), (PayrollRepository) syncComponent.s.get());
        }
    }
}
