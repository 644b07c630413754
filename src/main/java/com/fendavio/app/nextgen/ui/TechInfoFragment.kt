package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.fendavio.app.R
import com.fendavio.app.room.AppDatabase
import com.fendavio.infrastructure.Database
import com.fendavio.realm.dbmodel.Clock
import com.google.android.material.slider.Slider
import unnamed.AttachmentSync
import unnamed.BaseTechFragment
import unnamed.BlockingResult
import unnamed.CheckChangeListener
import unnamed.ContentRepository
import unnamed.DebugInfoReporter
import unnamed.DelegatingObserver
import unnamed.ErrorUtils
import unnamed.EventBus
import unnamed.FatalErrors
import unnamed.RealmCache
import unnamed.RealmHolder
import unnamed.ReportPhotoManager
import unnamed.SessionManager
import unnamed.StateChecks
import unnamed.TechClickListener
import unnamed.TechInfoBinding
import unnamed.TechSecondClickListener
import unnamed.UtcZones
import unnamed.ViewLookup
import java.util.concurrent.atomic.AtomicInteger

/**
 * Diagnostics screen. It shows device details, login, clock time and Realm reference counts, and
 * offers DPI, camera and database actions.
 */
class TechInfoFragment : BaseTechFragment() {

    private var binding: TechInfoBinding? = null

    /**
     * These lateinit services must be assigned before onViewCreated. Reading an unassigned one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var database: Database
    lateinit var syncManager: ReportPhotoManager
    lateinit var preferences: ContentRepository
    lateinit var deviceService: DebugInfoReporter
    lateinit var clockService: EventBus
    lateinit var cacheManager: AttachmentSync
    lateinit var userService: SessionManager
    lateinit var roomDatabase: AppDatabase


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val layoutId = R.layout.techinfo_layout

        val view = inflater.inflate(
            layoutId,
            container,
            false,
        )
        // missingId always holds the ID about to be looked up, so the failure message names the
        // first absent view.
        var missingId = R.id.apply_dpi
        val applyDpi = ViewLookup.findChildViewById(view, R.id.apply_dpi) as Button?
        if (applyDpi != null) {
            missingId = R.id.clear_db
            val clearDb = ViewLookup.findChildViewById(view, R.id.clear_db) as AppCompatButton?
            if (clearDb != null) {
                missingId = R.id.dpi_slider
                val dpiSlider = ViewLookup.findChildViewById(view, R.id.dpi_slider) as Slider?
                if (dpiSlider != null) {
                    missingId = R.id.progress_bar
                    val progressBar = ViewLookup.findChildViewById(view, R.id.progress_bar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.save_db
                        val saveDb = ViewLookup.findChildViewById(view, R.id.save_db) as AppCompatButton?
                        if (saveDb != null) {
                            missingId = R.id.tech_info
                            val techInfo = ViewLookup.findChildViewById(view, R.id.tech_info) as TextView?
                            if (techInfo != null) {
                                missingId = R.id.textView
                                // textView and zoom_percent are only checked for presence and are
                                // not stored in the binding.
                                if (ViewLookup.findChildViewById(view, R.id.textView) as TextView? != null) {
                                    missingId = R.id.use_app_camera
                                    val useAppCamera =
                                        ViewLookup.findChildViewById(view, R.id.use_app_camera) as CheckBox?
                                    if (useAppCamera != null) {
                                        missingId = R.id.zoom_percent
                                        if (ViewLookup.findChildViewById(view, R.id.zoom_percent) as TextView? != null) {
                                            val root = view as ScrollView
                                            this.binding = TechInfoBinding(
                                                root,
                                                applyDpi,
                                                clearDb,
                                                dpiSlider,
                                                progressBar,
                                                saveDb,
                                                techInfo,
                                                useAppCamera,
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View) {
        setTitleRes(R.string.tech_info_title)

        enableBackNavigation()

        // Without an active user, the code reports the failure and sets no listeners. It also
        // never calls refreshTechInfo, so the info text keeps its layout value.
        userService.activeUser.let {

            if (it == null) {
                StateChecks.fail(
                    "Required active user is missing in Room!",
                )

                return@let
            }

            refreshTechInfo()

            // The checked state is set before the listener is attached, so this initial assignment
            // does not trigger CheckChangeListener.
            binding!!.useAppCamera.isChecked = it.useAppCamera

            binding!!.useAppCamera.setOnCheckedChangeListener(
                CheckChangeListener(this, it),
            )

            binding!!.saveDb.setOnClickListener(
                TechClickListener(this, 0),
            )

            // it.dpi must fit the slider's range and step. The Material Slider rejects other
            // values.
            binding!!.dpiSlider.value = it.dpi

            binding!!.applyDpi.setOnClickListener(
                TechSecondClickListener(this, 13, it),
            )

            binding!!.clearDb.setOnClickListener(
                TechClickListener(this, 1),
            )

        }


    }


    fun refreshTechInfo() {

        val xdetails = deviceService.getDeviceInfo()


        val gb =
            StringBuilder(xdetails).append("\nLogin: ").append(userService.userRepository.currentUser.login)
                .append("\nAccount Version:")
                .append(userService.userRepository.currentUser.accountVersion)

        // Every Exception from reading the clock becomes the Date text instead of failing the
        // screen. An exception without a message shows "Error fetching date".
        val exceptionMessagemutliline = try {
            // Blocking read of the current clock
            val clockSource = clockService.getClock()
            // blockingGet holds the calling thread until the clock source delivers a value or an
            // error.
            val observer = BlockingResult(1)
            try {
                clockSource.subscribeActual(DelegatingObserver(observer, null))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                FatalErrors.throwIfFatal(e)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
            UtcZones.format((observer.blockingGet() as Clock).ntp, "dd/MM/yyyy HH:mm:ss", UtcZones.UTC)

        } catch (ex: Exception) {

            ex.message ?: "Error fetching date"
        }



        gb.append("\nDate: ").append(exceptionMessagemutliline)

        // The Realm count lines appear only when RealmHolder returns a realm.
        RealmHolder.getRealm()?.let { realmDatabase ->

            gb.append("\nRealm Count: Global: ")

            var localCount = 0
            val globalCount = AtomicInteger(0)
            // The cache list lock is taken first, then the cache's own lock. When no cache exists,
            // the global count is 0.
            synchronized(RealmCache.cachesList) {
                val cache = RealmCache.getCache(realmDatabase.c, false)
                if (cache == null) {
                    globalCount.set(0)
                } else {
                    synchronized(cache) {
                        globalCount.set(cache.getTotalGlobalRefCount())
                    }
                }
            }
            gb.append(globalCount.get())

            gb.append(", Local: ")
            // The local count is read without those locks. It sums every entry's thread-local
            // count, so entries of 2 and 1 give ", Local: 3".
            val localCache = RealmCache.getCache(realmDatabase.c, false)
            if (localCache != null) {
                for (counter in localCache.refAndCountMap.values) {
                    localCount += counter.getThreadLocalCount()
                }
            }
            gb.append(localCount)

        }


        // Needs the view to exist, because binding is null outside onCreateView..onDestroyView.
        binding!!.techInfo.text = gb.toString()
    }
}
