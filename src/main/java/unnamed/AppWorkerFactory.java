/*
 * Builds WorkManager workers from a map of providers keyed by worker class name. createWorker
 * looks up the provider, casts what it yields to DelegatingProvider, and uses that object's kind
 * to pick one of three worker classes. Each worker's dependencies come from the AppComponent2
 * reached through source.owner. An unknown class name yields null, which WorkManager takes as a
 * sign to fall back to its default way of creating the worker.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.fendavio.app.room.AppDatabase;
import com.fendavio.domain.workers.BearingWorker;
import com.fendavio.domain.workers.NotificationWorker;
import com.fendavio.domain.workers.SyncWorker;
import com.fendavio.infrastructure.persistence.PayrollRepository;

import java.util.Map;

import javax.inject.Provider;

public final class AppWorkerFactory extends WorkerFactory {

    /**
     * Keys are compared with the workerClassName string WorkManager passes in, so they must match
     * it exactly.
     */
    public final Map<String, Provider> providers;

    public AppWorkerFactory(Map<String, Provider> providers) {
        this.providers = providers;
    }

    /**
     * Returns null when no provider is registered for workerClassName.
     */
    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        Provider provider = this.providers.get(workerClassName);
        if (provider == null) {
            return null;
        }
        // Every registered provider must return a DelegatingProvider; any other type throws
        // ClassCastException here.
        DelegatingProvider workerFactory = (DelegatingProvider) provider.get();
        // workerFactory.kind selects the worker: 0 gives BearingWorker, 1 gives NotificationWorker,
        // and any other value gives SyncWorker. Dependencies are fetched from the shared
        // AppComponent2 each time a worker is created.
        switch (workerFactory.kind) {
            case 0:
                AppComponent2 bearingComponent = (AppComponent2) workerFactory.source.owner;
                return new BearingWorker(context, workerParameters, (AppDatabase) bearingComponent.appDatabase.get(), (SessionManager) bearingComponent.sessionManager.get(), (ServerClient) bearingComponent.serverClient.get());
            case 1:
                AppComponent2 notificationComponent = (AppComponent2) workerFactory.source.owner;
                // NotificationWorker gets only the notification DAO, not the whole database, and
                // takes the server client before the session manager.
                return new NotificationWorker(context, workerParameters, ((AppDatabase) notificationComponent.appDatabase.get()).notificationDao(), (ServerClient) notificationComponent.serverClient.get(), (SessionManager) notificationComponent.sessionManager.get());
            default:
                AppComponent2 syncComponent = (AppComponent2) workerFactory.source.owner;
                return new SyncWorker(context, workerParameters, (SessionManager) syncComponent.sessionManager.get(), (PayrollRepository) syncComponent.payrollRepository.get());
        }
    }
}
