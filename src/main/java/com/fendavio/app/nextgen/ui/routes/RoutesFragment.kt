package com.fendavio.app.nextgen.ui.routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.R
import com.fendavio.app.databinding.RoutesFragmentBinding
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.EmployeeRoutePlanRepository
import unnamed.MultiTypeAdapter

class RoutesFragment : BaseFragment() {
    /**
     * Nulled in onDestroyView; observers use binding?. so a late emission after the view is gone
     * does nothing.
     */
    private var binding: RoutesFragmentBinding? = null
    private val viewModel: EmployeeRoutePlanRepository by viewModels()

    /**
     * A weekday box changes its row's days in place and rebinds the row (DayToggleListener);
     * each such change sends the plan back. Sending needs the network.
     */
    private val dayChanges = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            lifecycleScope.launch {
                if (isOffline) {
                    snackBar(R.string.please_check_your_network)
                    return@launch
                }
                viewModel.pushRoutePlanUpdates()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoutesFragmentBinding.inflate(inflater, null, false)
        setTitle(R.string.route)
        // Tied to viewLifecycleOwner so the provider is removed with the view; it adds no items
        // and handles none.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
            },
            viewLifecycleOwner
        )
        // Stays visible until routePlans first emits.
        binding!!.progressBar.show()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.routePlans.observe(
            viewLifecycleOwner,
            Observer { plans ->
                binding?.apply {
                    progressBar.hide()
                    // Each emission replaces the whole adapter rather than updating the old one.
                    recycler.adapter =
                        MultiTypeAdapter(1, plans).also { it.registerAdapterDataObserver(dayChanges) }
                    recycler.itemAnimator?.addDuration = 1000
                }
            }
        )
        viewModel.updateResults.observe(
            viewLifecycleOwner,
            Observer {
                // A saved plan comes back from the server as the new list; a failed save keeps
                // the local one and says so.
                if (!it) {
                    snackBar(R.string.route_plan_not_saved)
                }
            }
        )
        lifecycleScope.launch {
            // The plan is kept nowhere on the device: offline or on an error the list is empty.
            viewModel.fetchRoutePlans()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
