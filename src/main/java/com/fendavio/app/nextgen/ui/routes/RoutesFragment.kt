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
import androidx.navigation.fragment.findNavController
import com.fendavio.app.R
import com.fendavio.app.databinding.RoutesFragmentBinding
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.EmployeeRoutePlanRepository

class RoutesFragment : BaseFragment() {
    /**
     * Nulled in onDestroyView; observers use binding?. so a late emission after the view is gone
     * does nothing.
     */
    private var binding: RoutesFragmentBinding? = null
    private val viewModel: EmployeeRoutePlanRepository by viewModels()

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
                    progressBar.gone()
                    // Each emission replaces the whole adapter rather than updating the old one.
                    recycler.adapter =
                        PlanAdapter(plans, ::callback)
                    recycler.itemAnimator?.addDuration = 1000
                }
            }
        )
        viewModel.updateResults.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is Resource.Success -> findNavController()
                        .navigate(RoutesFragmentDirections
                                .actionToFindDestination(it.data.asArray))
                    is Resource.Failure -> {
                        view.snackBar(string = it.info)
                    }
                }
            }
        )
        lifecycleScope.launch {
            // fetchPlans is not tried while offline; local plans load when offline or when
            // fetchPlans returns false.
            if (isOffline || !viewModel.fetchPlans()) {
                // offline or some error happened further, let's fallback to what's available
                viewModel.getLocalPlannedRoutes()
            }
        }
    }

    /**
     * Actions come as strings from PlanAdapter; any other string is ignored.
     */
    private fun callback(plan: RealmPlannedRoute, aciton: String) {
        when (aciton) {
            "open" -> {
                // The plan is kept on the view model before navigating; only its id goes into the
                // arguments.
                viewModel.currentPlannedRoute = plan
                findNavController().navigate(RoutesFragmentDirections
                        .actionToStoreDestination(plan.id))
            }
            "find" -> {
                lifecycleScope.launch {
                    viewModel.fetchPlanTsps(plan)
                }
            }
            "start" -> {
                lifecycleScope.launch {
                    // "start" and "update" need the network, while "find" runs without this check.
                    if (isOffline) {
                        snackBar(R.string.please_check_your_network)
                        return@launch
                    }
                    viewModel.findStarPoints(plan)
                }

            }
            "update" -> {
                lifecycleScope.launch {
                    if (isOffline) {
                        snackBar(R.string.please_check_your_network)
                        return@launch
                    }
                    // Same call as "find", but with true as the second argument.
                    viewModel.fetchPlanTsps(plan, true)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
