/*
 * Lists a report's signal rows and turns row actions into report writes. onCreateView reads the
 * report guid, loads the view model and binds each emitted report to a new SignalAdapter, with a
 * change listener that refreshes rows. onSignalAction picks the write by the data type: options,
 * choices, notes and edits are stored directly, NO on a product or shop clears its problem, other
 * product and shop actions open a problem sheet whose result is stored, and photo rows open the
 * media picker.
 */
package com.fendavio.app.nextgen.ui

import adapter.SignalAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import com.fendavio.app.FendavioApplication
import com.fendavio.app.activity.MainActivity
import com.fendavio.app.nextgen.uimodel.UiMediaCategory
import com.fendavio.realm.dbmodel.Report
import databinding.ReportSignalListBinding
import factory.ReportViewModelFactory
import problem.ProblemSheetFragment
import problem.ProblemType
import res.R
import signal.SignalAction
import signal.SignalActionListener
import signal.SignalData
import viewmodel.ReportSignalViewModel

class ReportTanderSignalFragment : BaseFragment(), SignalActionListener {

    private var _binding: ReportSignalListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, when _binding is non-null.
     */
    private val binding get() = _binding!!

    private lateinit var vm: ReportSignalViewModel

    private lateinit var reportGuid:String

    private val reportService = FendavioApplication.instance.appComponent.reportService

    private val mediaService = FendavioApplication.instance.appComponent.mediaService

    /**
     * Holds the report whose signals carry this fragment's listener, so the listener can be
     * removed on rebind and in onDestroyView.
     */
    private var boundReport: Report? = null

    /**
     * If a sheet with this tag already exists, the method returns before showing a second one or
     * registering another result listener.
     */
    private fun showProblemSheet(problemType: ProblemType, skuCode: String) {
        val args = ProblemSheetFragment.newInstance(problemType, reportGuid, skuCode)

        val tag = ProblemSheetFragment::class.java.simpleName

        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment != null) return

        args.show(childFragmentManager, tag)

        // The listener captures this call's problemType and skuCode and lives for the view's
        // lifecycle.
        childFragmentManager.setFragmentResultListener("PROBLEM_SHEET_RESULT", viewLifecycleOwner) { requestKey, result ->

            val comment = result.getString("COMMENT_RESULT")?.trim()
            // -1 means that no problem was chosen in the sheet
            var productProblem = result.getLong("PROBLEM_ID_RESULT", -1)
            var problemId: Long? = productProblem
            // A missing id and the -1 default both end up as null.
            if (productProblem == -1L) {
                problemId = null
            }

            // The comment is trimmed first, so a sheet with no problem and only spaces in the
            // comment writes nothing.
            if (problemId != null || (!comment.isNullOrEmpty())) {

                if (problemType == ProblemType.SHOP) {
                    reportService.setShopProblem(
                        reportGuid,
                        skuCode,
                        true,
                        comment,
                        problemId
                    )
                } else if (problemType == ProblemType.PRODUCT) {
                    reportService.setProductProblem(
                        reportGuid, skuCode, true,
                        comment, problemId
                    )
                }
                Log.e(TAG, "Comment $comment id $problemId")
            }
        }
    }

    /**
     * This runs on every report emission and builds a new adapter each time.
     */
    private fun bindReport(report: Report) {
        subtitle = report.contract.title

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val readOnly = vm.readOnly
        val adapter = SignalAdapter(report, this, readOnly)
        binding.recyclerView.adapter = adapter

        // The listener on the previous report is removed before the new one is attached, so only
        // one report drives the adapter.
        boundReport?.tanderSignals?.removeAllChangeListeners()
        boundReport = report

        // Rebind the first changed row when the report's signals change; inserts and deletes
        // refresh the whole list.
        report.tanderSignals.addChangeListener { _, changeSet ->
            if (changeSet.changes.isEmpty()) {
                adapter.notifyDataSetChanged()
            } else {
                // A non-null payload asks the adapter for a partial rebind of that row.
                adapter.notifyItemChanged(changeSet.changes[0], Any())
            }
        }
    }

    /**
     * For Option, Choice and Note the action's value is stored. For Edit, REST writes the rest
     * value and any other action writes the akc price.
     */
    override fun onSignalAction(type: SignalAction, dataModel: SignalData) {
        when (dataModel) {
            is SignalData.Option ->
                reportService.setOption(reportGuid, dataModel.code, type.value)
            is SignalData.Choice ->
                reportService.setChoice(reportGuid, dataModel.code, type.value)
            is SignalData.Note ->
                reportService.setNote(reportGuid, dataModel.code, type.value)
            is SignalData.Product -> {
                if (type == SignalAction.NO) {
                    // NO stores the flag as false and clears the comment and problem id.
                    reportService.setProductProblem(reportGuid, dataModel.code, false, null, null)
                } else {
                    showProblemSheet(ProblemType.PRODUCT, dataModel.code)
                }
            }
            is SignalData.Shop -> {
                if (type == SignalAction.NO) {
                    reportService.setShopProblem(reportGuid, dataModel.code, false, null, null)
                } else {
                    showProblemSheet(ProblemType.SHOP, dataModel.code)
                }
            }
            is SignalData.PhotoBefore -> {
                mediaService.pickMedia(
                    requireActivity() as MainActivity,
                    vm.reportGuid,
                    dataModel.code,
                    UiMediaCategory.TanderBefore
                )
            }
            is SignalData.PhotoAfter -> {
                mediaService.pickMedia(
                    requireActivity() as MainActivity,
                    vm.reportGuid,
                    dataModel.code,
                    UiMediaCategory.TanderAfter
                )
            }
            is SignalData.Edit -> {
                if (type == SignalAction.REST) {
                    reportService.setRestValue(reportGuid, dataModel.code, dataModel.restValue)
                } else {
                    reportService.setAkcPrice(reportGuid, dataModel.code, dataModel.akcValue)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        title = R.string.signal_screen_title
        _binding = ReportSignalListBinding.inflate(inflater)
        // reportGuid must be read before the factory is built, because the view model and
        // showProblemSheet both depend on it.
        reportGuid = ReportArgs.fromBundle(requireArguments()).reportGuid
        val factory = ReportViewModelFactory(reportGuid)
        vm = ViewModelProvider(this, factory)[ReportSignalViewModel::class.java]
        // The observer expects each emitted report to be non-null.
        vm.reports.observe(viewLifecycleOwner) { report ->
            bindReport(report!!)
        }
        // load is called after the observer is attached, so the first emission is bound.
        vm.load()

        // The menu is tied to the view lifecycle at RESUMED, so it shows only while the fragment
        // is resumed and goes away with its view.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.signal_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                    when (menuItem.itemId) {
                        R.id.action_close -> {
                            // Passing false pops down to back_destination and keeps that
                            // destination itself.
                            Navigation.findNavController(requireView())
                                .popBackStack(R.id.back_destination, false)
                            return true
                        }
                    }
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a later change to the signals would reach an adapter whose view and
        // binding are gone.
        boundReport?.tanderSignals?.removeAllChangeListeners()
        boundReport = null
        _binding = null
    }

    companion object {

        private val TAG = ReportTanderSignalFragment::class.simpleName
    }
}
