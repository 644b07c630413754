package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.app.nextgen.adapters.PayrollsAdapter
import com.fendavio.infrastructure.persistence.PayrollRepository
import com.fendavio.infrastructure.protocol.PayrollEntry
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.PanelViews
import unnamed.PayrollDialogFragment
import unnamed.PayrollState
import unnamed.PayrollViewModel
import unnamed.observePayrollState

/**
 * The user's payouts (drawer item "Payroll", destination payrollFragment): the rows stored in
 * Room, refreshed from the server; a row opens its breakdown in PayrollDialogFragment.
 */
class PayrollFragment : BaseFragment() {
    /** The root, the list and the flipper of payroll_fragment; null outside the view's life. */
    @JvmField
    var binding: PanelViews? = null
    @JvmField
    var adapter: PayrollsAdapter? = null

    val viewModel: PayrollViewModel by viewModels {
        viewModelFactory {
            initializer {
                PayrollViewModel(FendavioApplication.instance.appComponent.payrollRepository.get() as PayrollRepository)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.payroll_fragment, container, false)
        var missingId = R.id.list
        val list = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
        if (list != null) {
            missingId = R.id.flipper
            val flipper = ViewBindings.findChildViewById<ViewFlipper>(root, missingId)
            if (flipper != null) {
                binding = PanelViews(root as RelativeLayout, list, flipper)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(R.string.title_payroll)
        val listAdapter = PayrollsAdapter(requireContext(), emptyList())
        listAdapter.onEntryClick = PayrollsAdapter.OnEntryClick { entry -> showPayroll(entry) }
        adapter = listAdapter
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.adapter = listAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            observePayrollState(this@PayrollFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    /**
     * Flipper children are 0 for the list, 1 for a running refresh and 2 for a failed one. A
     * non-empty list wins over both flags, and loading is checked before failed.
     */
    fun payrollStateCard(payrollState: PayrollState) {
        val list = payrollState.payrolls
        // Fails fast with NullPointerException when the view is gone.
        val panelViews = binding!!
        if (list.isNotEmpty()) {
            panelViews.flipper.displayedChild = 0
            adapter?.setItems(list)
        } else if (payrollState.loading) {
            panelViews.flipper.displayedChild = 1
        } else if (payrollState.failed) {
            panelViews.flipper.displayedChild = 2
            // With the failed flag set, the adapter's rows are cleared.
            adapter?.setItems(emptyList())
        } else {
            panelViews.flipper.displayedChild = 0
            adapter?.setItems(list)
        }
    }

    /** The entry's breakdown, read-only, passed as the "payroll" parcelable. */
    private fun showPayroll(entry: PayrollEntry) {
        val dialog = PayrollDialogFragment()
        dialog.arguments = bundleOf("payroll" to entry)
        dialog.show(childFragmentManager, "payroll")
    }
}
