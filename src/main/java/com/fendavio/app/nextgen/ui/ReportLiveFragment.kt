package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.infrastructure.protocol.ReportLivePos
import unnamed.BaseFragment
import unnamed.LoadState
import unnamed.MainBinding
import unnamed.ReportAdapter
import unnamed.ReportLiveInfoBottomSheet
import unnamed.StatisticsViewModel

/**
 * The day's reports as the server has them (drawer item "Reports live", destination
 * reportLiveFragment, GET /json/2.0/reports/stats/{date}): each store with its reports' status;
 * a report opens ReportLiveInfoBottomSheet (ClickHandler case 11).
 */
class ReportLiveFragment : BaseFragment() {
    /** The flipper (stateView) and the list (recycler); null outside the view's life. */
    @JvmField
    var binding: MainBinding? = null
    private var adapter: ReportAdapter? = null

    private val viewModel: StatisticsViewModel by viewModels {
        viewModelFactory {
            initializer {
                StatisticsViewModel(FendavioApplication.instance.appServices.reportSyncService)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.report_live_fragment, container, false)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recycler))
        binding = MainBinding(root, root as ViewFlipper, recycler, null, 3)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(R.string.title_reports_live)
        val listAdapter = ReportAdapter(this)
        adapter = listAdapter
        (binding!!.recycler as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.recycler as RecyclerView).adapter = listAdapter
        // The day the statistics are for.
        viewModel.status.observe(viewLifecycleOwner) { setTitle(it) }
        viewModel.stats.observe(viewLifecycleOwner) { showRows(it) }
        viewModel.loading.observe(viewLifecycleOwner) { showLoadState(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    /** The rows replace the adapter's list (headers and reports, ReportAdapter mode 3). */
    private fun showRows(rows: List<Any>) {
        val listAdapter = adapter ?: return
        @Suppress("UNCHECKED_CAST")
        val items = listAdapter.items as ArrayList<Any>
        items.clear()
        items.addAll(rows)
        listAdapter.notifyDataSetChanged()
    }

    /** Flipper child 0 while loading, 1 the list once loaded, 2 when loading failed. */
    private fun showLoadState(state: LoadState) {
        val flipper = binding?.stateView as? ViewFlipper ?: return
        flipper.displayedChild = when (state) {
            LoadState.LOADING -> 0
            LoadState.LOADED -> 1
            LoadState.FAILED -> 2
        }
    }

    /** A report's details in a bottom sheet, passed as the "report" parcelable. */
    fun onLivePosClicked(pos: ReportLivePos) {
        val sheet = ReportLiveInfoBottomSheet()
        sheet.arguments = bundleOf("report" to pos)
        sheet.show(childFragmentManager, "report_live_info")
    }
}
