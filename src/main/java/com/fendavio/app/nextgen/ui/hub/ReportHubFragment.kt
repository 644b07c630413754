/*
 * Shows one report's hub, with its list of chores, the editable contract comment and a ready mark,
 * and sends each tapped chore to its screen, sheet or external app. A collector started in
 * onViewCreated passes each loaded state to showState. showState stores that state, rebuilds the
 * adapter and wires the comment field, which writes every edit to the report in a Realm
 * transaction. onEvent reads the stored state, so it depends on a loaded state having arrived
 * first. Whether check-in is blocked decides both whether the comment can be edited and which
 * chores still act.
 */
package com.fendavio.app.nextgen.ui.hub

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.app.activity.MainActivity
import com.fendavio.app.nextgen.uimodel.Chore
import com.fendavio.app.nextgen.uimodel.ChoreType
import com.fendavio.infrastructure.protocol.TaskCategory
import io.realm.Realm
import kotlinx.coroutines.launch
import unnamed.BaseFragment2
import unnamed.ChoreAdapter
import unnamed.ChoreSelectBinding
import unnamed.DirectorSheet
import unnamed.MobileModelStore
import unnamed.ReportChoresViewModel
import unnamed.ReportFieldUpdate
import unnamed.ReportHubRouteAlt
import unnamed.ReportHubRouteCheck
import unnamed.ReportHubState
import unnamed.ReportSyncService
import unnamed.ValueCallback
import java.util.Objects

/**
 * The fragment passes itself to ChoreAdapter as its callback, so onEvent handles the chores that
 * the list reports.
 */
class ReportHubFragment : BaseFragment2(), ValueCallback<Chore?> {
    private var _binding: ChoreSelectBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the non-null
     * assertion throws.
     */
    private val binding
        get() = _binding!!
    /**
     * State is filled by the collector in onViewCreated with the loaded report. If onEvent runs
     * before the report has loaded, reading this lateinit property throws.
     */
    lateinit var state: ReportHubState.Loaded
    private val viewModel by viewModels<ReportChoresViewModel>()
    /**
     * The three services are looked up from the application's service container on first use, not
     * when the fragment is constructed.
     */
    private val reportManager by lazy { FendavioApplication.instance.appServices.reportSyncService }
    private val sessionProvider by lazy { FendavioApplication.instance.appServices.sessionManager }
    private val reportValueHandler by lazy { FendavioApplication.instance.appServices.reportPhotoManager }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ChoreSelectBinding.inflate(inflater, container, false).also { _binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before the base class tears down, so the fragment keeps no views
        // once they are gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tasksList.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            overScrollMode = View.OVER_SCROLL_ALWAYS
        }
        // The provider is registered on the activity but tied to viewLifecycleOwner, so it is
        // removed when this view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.report_hub, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only the close item is consumed; it leaves the hub like the back button.
                if (menuItem.itemId == R.id.action_close) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope and is cancelled in onDestroyView. Only
            // the loaded state updates the hub; the initial one is ignored.
            viewModel.state.collect { hubState ->
                if (hubState is ReportHubState.Loaded) {
                    showState(hubState)
                }
            }
        }
    }

    /**
     * Shows the loaded report: the contract as title, its chores, the contract comment (written
     * back to the report on every edit while check-in is not blocked) and the ready mark, shown
     * only in MainActivity when the report can be submitted.
     */
    private fun showState(loaded: ReportHubState.Loaded) {
        state = loaded
        val report = loaded.report
        setScreenTitle(report.contract.title)
        binding.tasksList.adapter = ChoreAdapter(loaded.chores, report, this)
        // Calling setText only when the text differs keeps the cursor in place and avoids firing
        // text watchers that are already attached with an unchanged value.
        if (binding.contractComment.text.toString() != report.contractComment) {
            binding.contractComment.setText(report.contractComment)
        }
        val checkInBlocked = reportManager.isCheckInBlocked(report)
        binding.contractComment.isEnabled = !checkInBlocked
        if (!checkInBlocked) {
            val reportGuid = report.guid
            // The lambda captures only the guid, not the Realm report object. Each edit opens the
            // default Realm, runs one transaction and closes the Realm through use.
            binding.contractComment.doAfterTextChanged { text ->
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction(ReportFieldUpdate(reportManager, reportGuid, text.toString(), 0))
                }
            }
        }
        // Outside MainActivity the mark's visibility is never changed here and keeps its layout
        // value.
        if (activity is MainActivity) {
            binding.noticeImage.visibility = if (ReportSyncService.isReportReadyToSubmit(report)) View.VISIBLE else View.GONE
        }
    }

    override fun onEvent(value: Chore?) {
        // A null chore throws here.
        val chore = value!!
        val report = state.report
        val workflowInactive = reportManager.isCheckInBlocked(report)
        // While check-in is open, a report with no comment type or one that is force closed
        // ignores every tap. While check-in is blocked, this early return never applies. For
        // example, with commentType null and check-in open, a tap on INFO does nothing, but with
        // check-in blocked the same tap opens the info screen.
        if (!workflowInactive && (report.commentType == null || report.isForceClosed)) {
            return
        }
        when (chore.type) {
            ChoreType.OVERVIEW -> {
                if (!workflowInactive) {
                    // The value set is matched by the category's ordinal. findFirst gives null
                    // when the report has no value of that category, and the null is passed on
                    // unchanged.
                    val valueSet = report.reportValues.where().equalTo("category", TaskCategory.AFTER_REPORT.ordinal).findFirst()
                    // The non-null assertion and the cast require the fragment to be attached to a
                    // MainActivity. Otherwise this line throws.
                    reportValueHandler.openReportValue(activity!! as MainActivity, report, valueSet)
                }
            }
            ChoreType.INFO -> {
                val argv = report.guid
                findNavController().navigate(R.id.action_reportHubFragment_to_reportInfoFragment2, Bundle().apply {
                    putString("reportGuid", argv)
                })
            }
            ChoreType.BEFORE -> {
                if (!workflowInactive) {
                    val valueSet = report.reportValues.where().equalTo("category", TaskCategory.BEFORE_REPORT.ordinal).findFirst()
                    reportValueHandler.openReportValue(activity!! as MainActivity, report, valueSet)
                }
            }
            // When check-in is blocked, OVERVIEW, BEFORE and DIRECTOR do nothing, while INFO,
            // TASKS, CHECK and SMART_MERCH still act.
            ChoreType.DIRECTOR -> {
                if (workflowInactive) {
                    return
                }
                val reportGuid = report.guid
                DirectorSheet().run {
                    val args = Bundle()
                    // The sheet cannot be dismissed by a tap outside it or by back. It receives
                    // only the report guid under the "report" key.
                    isCancelable = false
                    args.putString("report", reportGuid)
                    arguments = args
                    show(this@ReportHubFragment.childFragmentManager, "DirectorSheet")
                }
            }
            ChoreType.TASKS -> {
                val report = report.guid
                findNavController().navigate(R.id.action_reportHubFragment_to_reportTasksFragment, Bundle().apply {
                    putString("reportGuid", report)
                })
            }
            ChoreType.CHECK -> {
                // The check route is used only when the report asks for a full AI check and a
                // model for the contract's id loads. For example, if isAiFullCheck is true but
                // loadActiveContract returns null, the alternative route is taken.
                val dest = if (report.isAiFullCheck && MobileModelStore.loadActiveContract(FendavioApplication.instance, report.contract.id.toLong()) != null) {
                    val argv = report.guid
                    ReportHubRouteCheck(argv)
                } else {
                    val argv = report.guid
                    ReportHubRouteAlt(argv)
                }
                // Both route objects supply their own action id and argument bundle, so a single
                // navigate call serves either one.
                findNavController().navigate(dest.actionId, dest.arguments)
            }
            ChoreType.SMART_MERCH -> {
                val userLogin = sessionProvider.userLogin
                val externalPlaceId = report.clientId
                val externalVisitId = report.generateVisitId()
                // The user login, client id and generated visit id are put into the query string
                // as they are.
                val place = "smartmerch://sfa/?version=0.7.0&callback=sfa://sfa_url/&action=StartVisit&api_key=YOUR_API_KEY&user_login=${userLogin}&project_id=YOUR_PROJECT_ID&external_place_id=${externalPlaceId}&external_visit_id=${externalVisitId}"
                val info = Uri.parse(place)
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Objects.requireNonNull<Uri?>(info))
                    // NEW_TASK starts the other app in its own task rather than on this activity's
                    // stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(requireContext(), "Приложение SmartMerch не найдено", Toast.LENGTH_SHORT).show()
                }
            }
            else -> return
        }
    }
}
