package common

import android.app.Application
import com.google.firebase.FirebaseApp
import com.fendavio.app.FendavioApplication
import unnamed.AppComponent2
import unnamed.AppServices
import unnamed.ApplicationHolder

/**
 * The application's base. It builds the app's dependency graph once, and before the application's
 * own onCreate goes on it starts Firebase and hands the application what the graph provides: WorkManager's worker
 * factory, and the services that callers reach through [appServices].
 */
abstract class BaseApplication : Application() {

    val appComponent: AppComponent2 by lazy { AppComponent2(ApplicationHolder(this)) }

    val appServices: AppServices
        get() = appComponent.appServices.get() as AppServices

    override fun onCreate() {
        // Firebase reads its project settings from the app's resources; on a device its init
        // provider may have done this already, and then the same instance is kept.
        FirebaseApp.initializeApp(this)
        (this as FendavioApplication).workerFactory = appComponent.workerFactory()
        super.onCreate()
    }
}
