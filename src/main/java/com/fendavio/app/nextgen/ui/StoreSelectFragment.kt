package com.fendavio.app.nextgen.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.app.nextgen.aac.StoreViewModel
import com.fendavio.app.nextgen.adapters.StoreSelectAdapter
import com.fendavio.realm.dbmodel.Store
import io.realm.RealmQuery
import io.realm.Sort
import unnamed.BaseFragment2
import unnamed.StoreRepository2
import unnamed.ViewModelFactory

/**
 * Lists stores for selection. The store_list RecyclerView is required; without it the view
 * creation fails.
 */
class StoreSelectFragment : BaseFragment2() {

    private var binding: View? = null

    val appServices: StoreRepository2

    init {
        val context: Context = FendavioApplication.appContext
        appServices = FendavioApplication.instance.appServices.storeRepository
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.store_select, null, false)
        val storeList = view.findViewById<RecyclerView>(R.id.store_list)
        if (storeList != null) {
            // binding is only set while the view exists, from here until onDestroyView clears it.
            binding = view as ConstraintLayout

            setTitleRes(R.string.title_store_select)

            val factory = ViewModelFactory()
            val extras = defaultViewModelCreationExtras
            val provider = ViewModelProvider.create(viewModelStore, factory, extras)
            // The ViewModel is keyed by the user id, so each user gets a separate
            // StoreViewModel in this fragment's store.
            val viewModel = provider.get(
                userId.toString(),
                StoreViewModel::class.java,
            )

            val stores = viewModel.stores
            // Bound to the view lifecycle, so the observer is removed with the view and never
            // reaches a released binding. Each emission gets a live adapter over the stores; a tap on a store goes to
            // ClickHandler case 12 (the check-in lock, then report select).
            stores.observe(viewLifecycleOwner) { storeResults ->
                storeList.adapter = StoreSelectAdapter(storeResults, this)
            }

            // Stores with reports, checked-in first, loaded asynchronously
            val query: RealmQuery<Store> = viewModel.user.storeList.where()
            query.isNotEmpty("reportList")
            query.sort("checkInComplete", Sort.DESCENDING)
            stores.setValue(query.findAllAsync())

            return binding!!
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.store_list))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which the fragment could otherwise keep after its view is
        // destroyed.
        binding = null
    }

}
