package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.fendavio.app.R
import com.fendavio.app.room.AppDatabase
import com.fendavio.infrastructure.Database
import com.fendavio.realm.dbmodel.Clock
import com.google.android.material.slider.Slider
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.time.DateFormatUtils
import unnamed.AttachmentSync
import unnamed.BaseTechFragment
import unnamed.ClickHandler
import unnamed.ContentRepository
import unnamed.DebugInfoReporter
import unnamed.EventBus
import unnamed.ReportPhotoManager
import unnamed.SessionManager
import unnamed.TechInfoBinding
import java.io.File
import java.util.TimeZone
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
        val applyDpi = ViewBindings.findChildViewById<View>(view, R.id.apply_dpi) as Button?
        if (applyDpi != null) {
            missingId = R.id.clear_db
            val clearDb = ViewBindings.findChildViewById<View>(view, R.id.clear_db) as AppCompatButton?
            if (clearDb != null) {
                missingId = R.id.dpi_slider
                val dpiSlider = ViewBindings.findChildViewById<View>(view, R.id.dpi_slider) as Slider?
                if (dpiSlider != null) {
                    missingId = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.save_db
                        val saveDb = ViewBindings.findChildViewById<View>(view, R.id.save_db) as AppCompatButton?
                        if (saveDb != null) {
                            missingId = R.id.tech_info
                            val techInfo = ViewBindings.findChildViewById<View>(view, R.id.tech_info) as TextView?
                            if (techInfo != null) {
                                missingId = R.id.textView
                                // textView and zoom_percent are only checked for presence and are
                                // not stored in the binding.
                                if (ViewBindings.findChildViewById<View>(view, R.id.textView) as TextView? != null) {
                                    missingId = R.id.use_app_camera
                                    val useAppCamera =
                                        ViewBindings.findChildViewById<View>(view, R.id.use_app_camera) as CheckBox?
                                    if (useAppCamera != null) {
                                        missingId = R.id.zoom_percent
                                        if (ViewBindings.findChildViewById<View>(view, R.id.zoom_percent) as TextView? != null) {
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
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
                Log.e(
                    "TechInfoFragment",
                    "Required active user is missing in Room!",
                )

                return@let
            }

            refreshTechInfo()

            // The checked state is set before the listener is attached, so this initial assignment
            // does not trigger the listener.
            binding!!.useAppCamera.isChecked = it.useAppCamera

            binding!!.useAppCamera.setOnCheckedChangeListener { _, isChecked ->
                setUseAppCamera(isChecked)
            }

            binding!!.saveDb.setOnClickListener {
                saveDb()
            }

            // it.dpiScaleStep must fit the slider's range and step. The Material Slider rejects other
            // values.
            binding!!.dpiSlider.value = it.dpiScaleStep

            binding!!.applyDpi.setOnClickListener(
                ClickHandler(this, 13, it),
            )

            binding!!.clearDb.setOnClickListener {
                clearDb()
            }

        }


    }


    fun refreshTechInfo() {

        val xdetails = deviceService.buildDebugInfo()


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
            DateFormatUtils.format((clockSource.blockingGet() as Clock).ntp, "dd/MM/yyyy HH:mm:ss", TimeZone.getTimeZone("UTC"))

        } catch (ex: Exception) {

            ex.message ?: "Error fetching date"
        }



        gb.append("\nDate: ").append(exceptionMessagemutliline)

        // The Realm count lines appear only when a default Realm configuration is set.
        Realm.getDefaultConfiguration()?.let { realmConfiguration ->

            gb.append("\nRealm Count: Global: ")

            var localCount = 0
            val globalCount = AtomicInteger(0)
            // Open instances of the configuration on all threads; 0 when none is open.
            globalCount.set(Realm.getGlobalInstanceCount(realmConfiguration))
            gb.append(globalCount.get())

            gb.append(", Local: ")
            // Open instances on this thread.
            localCount += Realm.getLocalInstanceCount(realmConfiguration)
            gb.append(localCount)

        }


        // Needs the view to exist, because binding is null outside onCreateView..onDestroyView.
        binding!!.techInfo.text = gb.toString()
    }

    /**
     * The app camera switch: the active user's choice is stored with the Room user and the Realm
     * user (which a later sign-in copies back into Room).
     */
    private fun setUseAppCamera(useAppCamera: Boolean) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                userService.activeUser?.let { user ->
                    roomDatabase.userDao().insert(user.copy(useAppCamera = useAppCamera))
                }
                userService.userRepository.setAppCamera(useAppCamera)
            }
            if (binding != null) {
                refreshTechInfo()
            }
        }
    }

    /**
     * The DPI apply button (ClickHandler case 13): the slider's step is stored with the active Room
     * user, read afresh (the camera switch may have stored a newer copy than the one the screen was
     * shown for), and the activity is recreated so that its screens are laid out again.
     */
    fun applyDpi() {
        val step = binding!!.dpiSlider.value
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                userService.activeUser?.let { user ->
                    roomDatabase.userDao().insert(user.copy(dpiScaleStep = step))
                }
            }
            activity?.recreate()
        }
    }

    /**
     * The save button: copies of the database files (the Realm file and the Room database, those
     * that exist) are written to the app's external files (db/), where support can fetch them; a
     * toast names the folder.
     */
    private fun saveDb() {
        binding!!.progressBar.visibility = View.VISIBLE
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            val folder = withContext(Dispatchers.IO) {
                try {
                    val target = context.getExternalFilesDir("db") ?: File(context.filesDir, "db")
                    val sources = listOfNotNull(
                        Realm.getDefaultConfiguration()?.path?.let { File(it) },
                        roomDatabase.openHelper.databaseName?.let { context.getDatabasePath(it) },
                    ).filter { it.isFile }
                    for (source in sources) {
                        source.copyTo(File(target, source.name), overwrite = true)
                    }
                    if (sources.isEmpty()) null else target.path
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            binding?.progressBar?.visibility = View.GONE
            Toast.makeText(context, folder?.let { getString(R.string.tech_info_db_saved, it) }
                ?: getString(R.string.tech_info_db_save_failed), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The clear button: the local routes, reports, stores and attachments are deleted (as the
     * older DeviceService.removeData did) and the info is shown again.
     */
    private fun clearDb() {
        binding!!.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                database.clearRealmDb()
            }
            binding?.progressBar?.visibility = View.GONE
            if (binding != null) {
                refreshTechInfo()
            }
        }
    }
}
