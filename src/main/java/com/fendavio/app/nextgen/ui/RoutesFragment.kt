/*
 * Shows a list of routes on a screen whose view flipper switches between loading (child 0),
 * content (child 1) and empty (child 2) panels as the presenter calls the RoutesView methods.
 * onCreateView inflates the binding, sets the action bar title and adds a sync menu item tied to
 * the view lifecycle, so the item is shown only while the view is resumed. Choosing sync asks the
 * presenter to refresh unless a refresh is already running.
 */
package com.fendavio.app.nextgen.ui

import adapter.RoutesAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import base.BaseFragment
import binding.RoutesBinding
import com.fendavio.app.activity.MainActivity
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.utils.actionBar
import com.mikepenz.iconics.utils.color
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import presenter.RoutesPresenter
import presenter.RoutesView
import resources.R

class RoutesFragment : BaseFragment(), RoutesView {
    /**
     * Read when sync is chosen, so it must be assigned by then or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: RoutesPresenter

    /**
     * Assigned in onCreateView, so every show method must run after the view exists.
     */
    lateinit var binding: RoutesBinding

    fun providePresenter(): RoutesPresenter = RoutesPresenter()

    override fun showRoutes(data: List<Any>) {
        // Each call builds a new adapter and layout manager instead of updating the current list.
        val adapter = RoutesAdapter(data)
        binding.recyclerView.layoutManager =
            SmoothScrollLinearLayoutManager(
                context,
            )
        // Set before the adapter is attached, because RecyclerView throws once an adapter has
        // observers.
        adapter.setHasStableIds(true)
        adapter.notifyDataSetChanged()
        binding.recyclerView.adapter = adapter
    }

    override fun showEmpty() {
        binding.viewFlipper.displayedChild = 2
        // Detaching the adapter drops stale rows behind the empty panel.
        binding.recyclerView.adapter = null
    }

    override fun showLoading() {
        binding.viewFlipper.displayedChild = 0
    }

    override fun showContent() {
        binding.viewFlipper.displayedChild = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = RoutesBinding.inflate(inflater)

        // This cast throws ClassCastException if another activity hosts the fragment.
        val mainActivity = (activity as MainActivity)
        mainActivity.supportActionBar?.setTitle(getString(R.string.routes_title))

        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    menuInflater.inflate(R.menu.menu_routes, menu)

                    val item = menu.findItem(R.id.action_sync)
                    item.icon =
                        IconicsDrawable(requireContext(), FontAwesome.Icon.faw_sync)
                            .actionBar()
                            .color { IconicsColor.colorInt(Color.WHITE) }
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.itemId) {
                        R.id.action_sync -> {
                            // Skips a second refresh while one is running, but still reports the
                            // tap as handled.
                            if (!mPresenter.isRefreshing) {
                                mPresenter.refresh()
                            }

                            true
                        }

                        else -> {
                            // Returning false lets other menu handlers take the item.
                            false
                        }
                    }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        return binding.root
    }
}
