/*
 * Lists a report's SmartMerch tasks and lets the user shoot task photos and upload them.
 * onCreateView reads reportGuid from the arguments, builds the view binding by hand and gets the
 * SmartMerchTasksViewModel for that report. It then attaches the two ReportSmartMerchObserver
 * kinds, so vm must exist before onViewCreated pushes the report into reportData. openCamera
 * starts the external camera activity, and cameraLauncher's callback refreshes the list when
 * photos were taken.
 */
package com.fendavio.app.nextgen.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.realm.dbmodel.SmartMerchTask
import com.google.android.material.button.MaterialButton
import com.seltabex.smartmerchcameracore.SmartMerchCameraActivity

import unnamed.BaseFragment2
import unnamed.ReportPhotoManager
import unnamed.ReportSmartMerchObserver
import unnamed.SmartMerchLayoutBinding
import unnamed.SmartMerchTasksViewModel
import unnamed.ViewModelFactory

class ReportSmartMerchTasksFragment : BaseFragment2() {


    /**
     * Set in onCreateView; onViewCreated, the button listener and openCamera all depend on it.
     */
    lateinit var vm: SmartMerchTasksViewModel
    /**
     * Null outside the view's lifetime, which is why the camera callback reaches the adapter only
     * through safe calls.
     */
    var binding: SmartMerchLayoutBinding? = null

    lateinit var reportGuid: String
    var pendingDialog: AlertDialog? = null
    val services: ReportPhotoManager
    val cameraLauncher: ActivityResultLauncher<Intent>
 
    init {
        FendavioApplication.appContext
        services = FendavioApplication.instance.appServices.reportPhotoManager

        // Registered in init because result launchers must be registered before the fragment
        // reaches CREATED.
        // The SmartMerch camera's answer: RESULT_OK (photos taken) refreshes the list's photo
        // counts; other codes, and a missing adapter, change nothing.
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding?.recycler?.adapter?.notifyDataSetChanged()
            }
        }
    }
 
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The report screens' close item, which leaves the screen like the back button.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.report_hub, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_close) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner)

        val arguments = requireArguments()
        // Setting the class loader lets Parcelable values in the arguments be unmarshalled with
        // the app's classes.
        arguments.classLoader = ReportSmartMerchTasksFragment::class.java.classLoader
        // A missing key and a present-but-null value fail with separate messages.
        if (!arguments.containsKey("reportGuid")) {
            throw IllegalArgumentException("Required argument \"reportGuid\" is missing and does not have an android:defaultValue")
        }
        val guid = arguments.getString("reportGuid")
            ?: throw IllegalArgumentException("Argument \"reportGuid\" is marked as non-null but was passed a null value.")
        reportGuid = guid

        val view: View = inflater
            .inflate(
                R.layout.smart_merch_layout, null,
                false
            )

        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler)
            )

        val upload = ViewBindings.findChildViewById<MaterialButton>(view, R.id.uploadPhotos)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.uploadPhotos)
            )

        // The layout's root must be a ConstraintLayout, or this cast throws.
        val b = SmartMerchLayoutBinding(view as ConstraintLayout, recycler, upload)

        binding = b
 
        // The provider uses this fragment's viewModelStore, so the view model survives view
        // recreation and the factory runs only on first creation. A later reportGuid therefore
        // does not replace it. The key has the same form as ViewModelProvider's default key for
        // this class.
        val factory = ViewModelProvider(viewModelStore, ViewModelFactory(reportGuid), defaultViewModelCreationExtras)
        val clazz = SmartMerchTasksViewModel::class
        val name = clazz.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        vm = factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", clazz.java)

        // Kind 0 renders the report's data and kind 1 handles status events; both stop when the
        // view is destroyed.
        vm.reportData.observe(viewLifecycleOwner, ReportSmartMerchObserver(this, 0))
        vm.statusEvent.observe(viewLifecycleOwner, ReportSmartMerchObserver(this, 1))
 
        // the upload button is shown only for the first open task while the uploader is idle
        var hideUpload = true
        // Example: tasks [done, open, open] stop at the second task. The button then shows if
        // vm.isBusy is false and stays hidden if it is true. With an empty list, or with all tasks
        // done, the loop finds nothing and the button is hidden.
        for (merchTask in vm.report.smartMerchTasks) {
            // Each element of smartMerchTasks must be a SmartMerchTask, or this cast throws.
            merchTask as SmartMerchTask

            if (!merchTask.completed) {
                if (!vm.isBusy(vm.report)) {
                    binding!!.button.visibility = View.VISIBLE
                    hideUpload = false
                }
                break
            }

        }

        if (hideUpload) {
            binding!!.button.visibility = View.GONE
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding stays valid while the base class tears down the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the report once the view exists, so observer kind 0 draws the list at once;
        // setValue requires the main thread.
        vm.reportData.setValue(vm.report)

        binding!!.button.setOnClickListener { vm.upload() }
    }

    /**
     * Opens the SmartMerch camera on the task's photo directory (the scene and the report as its
     * project data); its answer arrives in cameraLauncher's callback.
     */
    fun openCamera(task: SmartMerchTask) {
        val intent = Intent(requireContext(), SmartMerchCameraActivity::class.java)
        // The camera saves into the task's directory; without a projectId, PROJECT is passed as an
        // empty string.
        intent.putExtra("PATH2SAVE", vm.taskDirectory(task).absolutePath)
        intent.putExtra("PROJECT", vm.report.projectId?.toString() ?: "")
        intent.putExtra("SCENE", task.sceneId)
        intent.putExtra("GUID", reportGuid)
        cameraLauncher.launch(intent)
    }

}
