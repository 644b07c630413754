package common

import android.app.Application
import com.fendavio.app.FendavioApplication
import unnamed.AppComponent2
import unnamed.AppServices
import unnamed.ApplicationHolder

/**
 * The application's base. It builds the app's dependency graph once, and before the application's
 * own onCreate goes on it hands the application what the graph provides: WorkManager's worker
 * factory, and the services that callers reach through [appServices].
 */
abstract class BaseApplication : Application() {

    val appComponent: AppComponent2 by lazy { AppComponent2(ApplicationHolder(this)) }

    val appServices: AppServices
        get() = appComponent.appServices.get() as AppServices

    override fun onCreate() {
        (this as FendavioApplication).workerFactory = appComponent.workerFactory()
        super.onCreate()
    }
}
