package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.fendavio.app.R
import com.fendavio.app.activity.MainActivity
import com.fendavio.app.nextgen.uimodel.MediaType
import com.google.android.material.bottomnavigation.BottomNavigationView
import unnamed.BaseFragment2
import unnamed.ReportHubNavigationFragmentArgs

/**
 * A visit's report (reportHubNavigationFragment, argument "reportGuid"): a nested NavHostFragment
 * on the hub graph (report_hub_graph, starting at the hub) over a bottom menu of the report's
 * photos, planograms, task attachments and info.
 */
class ReportHubNavigationFragment : BaseFragment2() {
    lateinit var contentView: FragmentContainerView
    lateinit var bottomNavigation: BottomNavigationView

    /** The nested graph's start destination (the hub), which menu navigation pops back to. */
    var destinationId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val root = inflater.inflate(R.layout.report_hub_navigation, group, false)
        contentView = root.findViewById<FragmentContainerView>(R.id.content_view)!!
        bottomNavigation = root.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = contentView.getFragment<NavHostFragment>().navController
        // The hub and the screens it opens read the report's guid from their arguments.
        navController.setGraph(R.navigation.report_hub_graph, requireArguments())
        destinationId = navController.graph.startDestinationId
        // No item shows as selected until one is picked.
        setNavItemsCheckable(false)
        bottomNavigation.setOnItemSelectedListener { menuItem -> onNavItemSelected(menuItem.itemId) }
    }

    fun setNavItemsCheckable(checkable: Boolean) {
        val menu = bottomNavigation.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).isCheckable = checkable
        }
    }

    private fun onNavItemSelected(itemId: Int): Boolean {
        Log.e("ReportHubNavigationFragment", "Clicked: $itemId")
        // Items are made checkable before dispatch, whichever id was clicked.
        setNavItemsCheckable(true)
        val mainActivity = requireActivity() as MainActivity
        if (itemId == R.id.report_photos) {
            openMediaCatalog(MediaType.PHOTO)
            return true
        }
        if (itemId == R.id.report_planogram) {
            openMediaCatalog(MediaType.ATTACHMENT_PLANOGRAM)
            return true
        }
        if (itemId == R.id.report_skus) {
            openMediaCatalog(MediaType.ATTACHMENT_TASK)
            return true
        }
        if (itemId == R.id.report_info) {
            val navHostFragment = contentView.getFragment<NavHostFragment>()
            val reportGuid = ReportHubNavigationFragmentArgs.fromBundle(requireArguments()).reportGuid
            // Pops up to the hub, so the menu's screens replace each other above it.
            val options = NavOptions.Builder().setPopUpTo(destinationId, false).build()
            val args = Bundle()
            args.putString("reportGuid", reportGuid)
            navHostFragment.navController.navigate(R.id.reportInfoFragment, args, options)
            return true
        }
        // Ids not matched above still report the click as handled.
        return true
    }

    /** Opens the report's media catalogue of the given kind in the nested graph, above the hub. */
    fun openMediaCatalog(mediaType: MediaType) {
        val reportGuid = ReportHubNavigationFragmentArgs.fromBundle(requireArguments()).reportGuid
        val args = Bundle()
        args.putString("reportGuid", reportGuid)
        args.putSerializable("mediaType", mediaType)
        val options = NavOptions.Builder().setPopUpTo(destinationId, false).build()
        contentView.getFragment<NavHostFragment>().navController.navigate(R.id.reportMediaCatalogFragment, args, options)
    }
}
