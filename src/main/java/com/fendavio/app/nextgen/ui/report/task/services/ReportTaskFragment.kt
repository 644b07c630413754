/*
 * Lists the tasks of one report, grouped by category, and sends each changed value to a background
 * queue. onCreateView builds the binding by hand and also registers the menu and the LiveData
 * observers there, all tied to the view lifecycle. The view model supplies the report, the
 * completed count, a progress flag and the categories. As a ReportValueFactory, the fragment is
 * handed to each new ReportTaskAdapter, and submitValue turns a value into a queued
 * ReportValueSubmitter for the current report.
 */
package com.fendavio.app.nextgen.ui.report.task.services

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.app.activity.MainActivity
import com.fendavio.infrastructure.protocol.TaskCategory
import com.fendavio.realm.dbmodel.ReportValue
import unnamed.BaseFragment2
import unnamed.ReportTaskBinding
import unnamed.ReportTasksViewModel
import unnamed.ReportValueSubmitter
import unnamed.ReportTaskAdapter
import unnamed.ReportValueFactory
import unnamed.TaskQueue

class ReportTaskFragment : BaseFragment2(), ReportValueFactory {
    lateinit var binding: ReportTaskBinding
    val viewModel by viewModels<ReportTasksViewModel>()
    /**
     * Both services are read from the application's service container when the fragment is
     * constructed, not on first use.
     */
    val reportPhotoManager = FendavioApplication.instance.appServices.reportPhotoManager
    val reportManager = FendavioApplication.instance.appServices.reportSyncService

    /**
     * Mirrors the view model's progress flag. Only the forward menu item reads it.
     */
    var isFragmentInitialized: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent, so layout parameters from a container are not
        // applied to its root.
        return inflater.inflate(R.layout.report_tasks_fragment, null, false).run {
            val categorySpinner = ViewBindings.findChildViewById<Spinner>(this, R.id.category_spinner)
            if (categorySpinner == null) {
                val missingId = resources.getResourceName(R.id.category_spinner)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val completedTasks = ViewBindings.findChildViewById<TextView>(this, R.id.completed_tasks)
            if (completedTasks == null) {
                val missingId = resources.getResourceName(R.id.completed_tasks)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val rvTasks = ViewBindings.findChildViewById<RecyclerView>(this, R.id.tasks_list)
            if (rvTasks == null) {
                val missingId = resources.getResourceName(R.id.tasks_list)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }

            // Each of the three views is required, and a missing one throws with its resource
            // name. The root must be a ConstraintLayout.
            this@ReportTaskFragment.binding = ReportTaskBinding(this as ConstraintLayout, categorySpinner, completedTasks, rvTasks)
            // The menu provider is bound to the view lifecycle, so it is removed when the view is
            // destroyed. Forward leaves for the report hub once every task is done.
            requireActivity().addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.fields_edit, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId != R.id.menu_forward) {
                        return false
                    }
                    // The forward item is consumed even when the flag is false. In that case it
                    // simply does nothing.
                    if (isFragmentInitialized) {
                        findNavController().popBackStack(R.id.reportHubFragment, false)
                    }
                    return true
                }
            }, viewLifecycleOwner)

            // The category spinner is always hidden here.
            binding.categorySpinner.visibility = View.GONE
            viewModel.completedCount.observe(viewLifecycleOwner) { count -> binding.completedTasks.setText(count.toString()) }
            viewModel.progress.observe(viewLifecycleOwner) { inProgress -> isFragmentInitialized = inProgress }
            // Each new category list replaces the adapter entirely, so scroll position and row
            // state do not carry over.
            viewModel.categories.observe(viewLifecycleOwner) { taskCategories ->
                binding.tasksList.adapter = ReportTaskAdapter(taskCategories, this@ReportTaskFragment)
            }

            // A touch on the list itself (a scroll, or a tap between the rows) puts the keyboard
            // away.
            binding.tasksList.setOnTouchListener { list, _ ->
                (list.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(list.windowToken, 0)
                // Returning false leaves the touch to the list, so scrolling and row taps still
                // work.
                false
            }
            binding.root
        }
    }

    override fun onDestroyView() {
        (activity as? MainActivity) ?: return
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires the view model's report to be available once the view exists.
        setSubtitle(viewModel.report.contract.title)
    }

    override fun submitValue(value: ReportValue, statusUpdate: String) {
        val reportGuid = viewModel.report.guid
        val taskGuid = value.id
        // value.category is used as an ordinal. For example, 1 selects the second TaskCategory
        // entry, and a number outside the enum's range throws.
        val category = TaskCategory.entries.toTypedArray()[value.category]
        val reportManager = reportManager
        // The work is queued rather than run here, so this method returns before the value reaches
        // the report service.
        TaskQueue.getInstance().enqueue(ReportValueSubmitter(reportManager, taskGuid, statusUpdate, category, reportGuid))
    }
}
