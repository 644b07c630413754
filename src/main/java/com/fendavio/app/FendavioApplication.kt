/*
 * Sets up process-wide state when the app process starts. onCreate publishes the instance and
 * context through the companion object and builds Services. It then runs the startup steps in
 * order: security provider install, activity tracking, crash reporting, database, periodic
 * notification work, icon fonts, the Coil image loader and the RxJava error hook. WorkManager
 * builds its configuration from workerFactory, which must already be assigned when that
 * configuration is requested.
 */
package com.fendavio.app

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.request.CachePolicy
import com.fendavio.app.nextgen.uimodel.MediaItem
import com.fendavio.domain.workers.NotificationWorker
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import common.BaseApplication
import common.MediaItemMapper
import unnamed.ActivityTracker
import diagnostics.Diagnostics
import diagnostics.ErrorLogger
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit

class FendavioApplication : BaseApplication(), Configuration.Provider {

    /**
     * Nothing in this class assigns it, and reading workManagerConfiguration before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var workerFactory: WorkerFactory

    lateinit var imageLoader: ImageLoader

    lateinit var services: Services

    /**
     * A new Configuration is built on each read, from whatever workerFactory holds at that moment.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    private fun setupImageLoader() {
        val thisInstance = this
        imageLoader = ImageLoader.Builder(thisInstance).apply {
            // Both components are registered for MediaItem, so Coil requests can take a MediaItem
            // as their data.
            components(ComponentRegistry.Builder().apply {
                add(MediaItemComponents.MediaItemMapperAdapter(), MediaItem::class.java)
                add(MediaItemMapper(), MediaItem::class.java)
            }.build())
            // With memory and disk caching both disabled, every request loads its image again.
            memoryCachePolicy(CachePolicy.DISABLED)
            diskCachePolicy(CachePolicy.DISABLED)
        }.build()
        // Makes this loader the one Coil's global singleton hands out.
        Coil.setImageLoader(imageLoader)
    }

    /**
     * The unique name NOTIFICATION_WORKER_KEY lets policy decide what happens when work under that
     * name already exists. Fifteen minutes is WorkManager's minimum periodic interval.
     */
    fun scheduleNotificationWorker(policy: ExistingPeriodicWorkPolicy) {
        val workRequest = PeriodicWorkRequest.Builder(
            NotificationWorker::class.java,
            15,
            TimeUnit.MINUTES
        ).build()

        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            NOTIFICATION_WORKER_KEY,
            policy,
            workRequest
        )
    }

    override fun onCreate() {
        // These are set before super.onCreate(), so any code it runs can already read instance and
        // appContext.
        self = this
        appContext = applicationContext
        services = Services(this)
        super.onCreate()
        // If installing the security provider fails, the error is only printed and startup carries
        // on.
        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e2: GooglePlayServicesNotAvailableException) {
            e2.printStackTrace()
        }
        // The cast throws ClassCastException if the provided tracker is not an ActivityTracker.
        registerActivityLifecycleCallbacks(appComponent.activityTracker.get() as ActivityTracker)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        Diagnostics.init()
        // The services' store (the Realm database) opens before the app's periodic jobs are
        // scheduled; a notification job already scheduled is kept.
        services.getDatabase()
        scheduleNotificationWorker(ExistingPeriodicWorkPolicy.KEEP)
        Iconics.init(applicationContext)
        Iconics.registerFont(GoogleMaterial)
        Iconics.registerFont(FontAwesome)
        setupImageLoader()
        // Errors that RxJava cannot deliver to a subscriber go to the error logger
        val errorHandler: (Throwable) -> Unit = { throwable -> ErrorLogger.log(throwable) }
        RxJavaPlugins.setErrorHandler(errorHandler)
    }

    companion object {
        lateinit var appContext: Context

        @JvmStatic
        lateinit var self: FendavioApplication

        @JvmStatic
        val instance: FendavioApplication
            get() = self

        internal const val NOTIFICATION_WORKER_KEY = "NotificationWorker"
    }
}
