package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.realm.dbmodel.SmartMerchTask
import com.google.android.material.button.MaterialButton

import unnamed.AppComponent
import unnamed.ArgsHolder
import unnamed.ArgumentChecks
import unnamed.BaseFragment2
import unnamed.BindingChecks
import unnamed.EventHandler
import unnamed.FragmentBinding
import unnamed.ItemClickHandler
import unnamed.KeyedViewModelProvider
import unnamed.Observer2
import unnamed.Predicate2Action
import unnamed.ReportPhotoManager
import unnamed.ReportSmartMerchObserver
import unnamed.ReportSmartMerchTasksFragmentArgs
import unnamed.ReportSmartMerchViewModel
import unnamed.RepositoryUtils
import unnamed.ResultContract

/**
 * Lists a report's smart merch tasks, with an upload button that is visible only while work
 * remains and the uploader is idle.
 */
class ReportSmartMerchTasksFragment : BaseFragment2() {


    lateinit var vm: ReportSmartMerchViewModel
    var binding: FragmentBinding? = null

    lateinit var reportGuid: String
    var pendingDialog: AlertDialog? = null
    val services: ReportPhotoManager
 
    init {
        FendavioApplication.appContext
        services = AppComponent.instance().components().photoManager

        // Registered in init because result launchers must be registered before the fragment
        // reaches CREATED.
        registerForActivityResult(
            ResultContract(3),
            Predicate2Action(23, this)
        )
    }
 
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        requireActivity().addMenuProvider(EventHandler(this, 8), viewLifecycleOwner)

        val arguments = requireArguments()
        // The class loader is set before any value is read from the bundle.
        arguments.classLoader = ReportSmartMerchTasksFragmentArgs::class.java.classLoader
        // A missing key and a present-but-null value fail with separate messages. Both return no
        // view.
        if (!arguments.containsKey("reportGuid")) {
            ArgumentChecks.fail("Required argument \"reportGuid\" is missing and does not have an android:defaultValue")
            return null
        }
        val guid = arguments.getString("reportGuid") ?: return run {
            ArgumentChecks.fail("Argument \"reportGuid\" is marked as non-null but was passed a null value.")
            null
        }
        reportGuid = guid

        // Inflated without a parent, so the root's XML layout params are not applied.
        val view: View = inflater
            .inflate(
                R.layout.smart_merch_layout, null,
                false
            )

        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler) ?: return run {
            BindingChecks.fail(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler)
            )
            null
        }

        val upload = ViewBindings.findChildViewById<MaterialButton>(view, R.id.uploadPhotos) ?: return run {
            BindingChecks.fail(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.uploadPhotos)
            )
            null
        }

        val b = FragmentBinding(view as ConstraintLayout, recycler, upload, 21)

        binding = b
 
        val factory = KeyedViewModelProvider(viewModelStore, ArgsHolder(arrayOf<Any?>(reportGuid)), RepositoryUtils.owner(this))
        val clazz = ReportSmartMerchViewModel::class
        val name = clazz.qualifiedName ?: return run {
            ArgumentChecks.fail("Local and anonymous classes can not be ViewModels")
            null
        }
        // The key has the same form as ViewModelProvider's default key, so a plain get returns
        // this same instance.
        vm = factory.get(clazz, "androidx.lifecycle.ViewModelProvider.DefaultKey:$name") as ReportSmartMerchViewModel

        vm.reportData.observe(viewLifecycleOwner, Observer2(5, ReportSmartMerchObserver(this, 0)))
        vm.statusEvent.observe(viewLifecycleOwner, Observer2(5, ReportSmartMerchObserver(this, 1)))
 
        // the upload button is shown only for the first open task while the uploader is idle
        var hideUpload = true
        // Only the first open task is checked. If the uploader is busy with the report, the button
        // stays hidden. An empty list or all-completed tasks leave it hidden.
        for (merchTask in vm.report.smartMerchTasks) {
            merchTask as SmartMerchTask

            if (!merchTask.completed) {
                if (!vm.uploader.isBusy(vm.report)) {
                    (binding!!.button as MaterialButton).visibility = View.VISIBLE
                    hideUpload = false
                }
                break
            }

        }

        if (hideUpload) {
            (binding!!.button as MaterialButton).visibility = View.GONE
        }

        return binding!!.root as ConstraintLayout
    }

    override fun onDestroyView() {
        // binding is cleared after super. Any later binding!! access throws.
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current report is pushed into reportData once the view exists, so the observers
        // added in onCreateView receive it.
        vm.reportData.setValue(vm.report)

        (binding!!.button as MaterialButton).setOnClickListener(ItemClickHandler(6, this))
    }

}
