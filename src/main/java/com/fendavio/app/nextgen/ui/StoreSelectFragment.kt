package com.fendavio.app.nextgen.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import io.realm.RealmQuery
import unnamed.AppComponents
import unnamed.BaseFragment2
import unnamed.ErrorUtils
import unnamed.FragmentCallback
import unnamed.FunctionObserver
import unnamed.ListLayoutBinding
import unnamed.NotificationCapabilities
import unnamed.StoreRepository2
import unnamed.StoreSelectRepository
import unnamed.ViewLookup
import unnamed.ViewModelExtras
import unnamed.ViewModelFactory
import unnamed.ViewModelLookup

/**
 * Lists stores for selection. The store_list RecyclerView is required; without it the view
 * creation fails.
 */
class StoreSelectFragment : BaseFragment2() {

    private var binding: ListLayoutBinding? = null

    private val appServices: StoreRepository2

    init {
        val context: Context = FendavioApplication.appContext
        appServices = AppComponents.getInstance().getServices().storeRepository
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.store_select, null, false)
        val storeList = ViewLookup.findChildViewById(view, R.id.store_list) as RecyclerView?
        if (storeList != null) {
            // binding is only set while the view exists, from here until onDestroyView clears it.
            binding = ListLayoutBinding(6, view as ConstraintLayout, storeList, false)

            setTitleRes(R.string.title_store_select)

            val factory = ViewModelFactory()
            val extras = ViewModelExtras.fromOwner(this)
            val provider = ViewModelLookup(viewModelStore, factory, extras)
            // The ViewModel is keyed by the user id, so each user gets a separate
            // StoreSelectRepository in this fragment's store.
            val viewModel = provider.get(
                StoreSelectRepository::class,
                userId.toString(),
            ) as StoreSelectRepository

            val stores = viewModel.stores
            // Bound to the view lifecycle, so the observer is removed with the view and never
            // reaches a released binding.
            stores.observe(viewLifecycleOwner, FunctionObserver(4, FragmentCallback(28, this)))

            // Stores with reports, sorted by check-in state and loaded asynchronously
            val query: RealmQuery<*> = viewModel.repository.getStoreList().where()
            val realm = query.b
            query.r("reportList")
            realm.checkIfValid()
            query.w(arrayOf("checkInComplete"), intArrayOf(2))
            realm.checkIfValid()
            (realm.sharedRealm.capabilities as NotificationCapabilities)
                .checkCanDeliverNotification("Async query cannot be created on current thread.")
            stores.setValue(query.f(query.c, false))

            return binding!!.root
        }
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.store_list))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which the fragment could otherwise keep after its view is
        // destroyed.
        binding = null
    }

}
