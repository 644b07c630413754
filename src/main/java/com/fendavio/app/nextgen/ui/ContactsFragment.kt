package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.infrastructure.webApi.model.RouteContact
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.BaseFragment
import unnamed.MainBinding
import unnamed.MultiTypeAdapter
import unnamed.ServerClient

/**
 * The contacts of the user's route (drawer item "Contacts", destination contractsFragment), from
 * /json/projects/routes/contacts. A placeholder shimmers while they load.
 */
class ContactsFragment : BaseFragment() {
    /** The flipper (stateView), the list (recycler) and the shimmering placeholder (detailView). */
    @JvmField
    var binding: MainBinding? = null
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.contacts_fragment, container, false)
        var missingId = R.id.recycler
        val recycler = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
        if (recycler != null) {
            missingId = R.id.shimmer
            val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, missingId)
            if (shimmer != null) {
                binding = MainBinding(root, root as ViewFlipper, recycler, shimmer, 3)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(R.string.title_contacts)
        (binding!!.detailView as ShimmerFrameLayout).startShimmer()
        val serverClient = FendavioApplication.instance.appServices.serverClient
        request = serverClient.api().routeContacts()
            .map { ServerClient.unwrap(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showContacts(it) }, {
                // Without the server the list stays empty, and the user is told why.
                showContacts(emptyList())
                snackBar(R.string.please_check_your_network)
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        request?.dispose()
        binding = null
    }

    /**
     * An empty list shows flipper child 2. A non-empty list gets a new layout manager and adapter,
     * then shows child 1. Either way the placeholder stops shimmering.
     */
    private fun showContacts(list: List<RouteContact>) {
        val binding = binding ?: return
        if (list.isEmpty()) {
            (binding.stateView as ViewFlipper).displayedChild = 2
        } else {
            (binding.recycler as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            binding.recycler.adapter = MultiTypeAdapter(0, list)
            (binding.stateView as ViewFlipper).displayedChild = 1
        }
        (binding.detailView as ShimmerFrameLayout).stopShimmer()
    }
}
