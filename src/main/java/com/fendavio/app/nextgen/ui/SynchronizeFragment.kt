package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import unnamed.BaseSyncFragment
import unnamed.ErrorUtils
import unnamed.MultiTypeAdapter
import unnamed.ObserverAdapter
import unnamed.ScopeFactory
import unnamed.SyncBinding
import unnamed.SyncClickListener
import unnamed.SyncMenuProvider
import unnamed.SyncObserver
import unnamed.SyncStatusViewModel
import unnamed.SyncViewModelProducer
import unnamed.ViewLookup
import unnamed.ViewModelLazies

/**
 * Sync screen with a status item list, a news banner and a start button.
 */
class SynchronizeFragment : BaseSyncFragment() {
    lateinit var binding: SyncBinding

    /**
     * Created lazily, so the ViewModel is first built when onViewCreated reads it.
     */
    private val viewModel: SyncStatusViewModel by ViewModelLazies.createViewModelLazy(
        this,
        SyncStatusViewModel::class,
        SyncViewModelProducer(this, 0),
        SyncViewModelProducer(this, 1),
        SyncViewModelProducer(this, 2),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.sync, null, false)
        // missingId always holds the ID about to be looked up. The failure message therefore names
        // the first absent view.
        var missingId = R.id.items
        val items = ViewLookup.findChildViewById(view, R.id.items) as RecyclerView?
        if (items != null) {
            missingId = R.id.newsLayout
            val newsLayout = ViewLookup.findChildViewById(view, R.id.newsLayout) as ConstraintLayout?
            if (newsLayout != null) {
                missingId = R.id.newsText
                val newsText = ViewLookup.findChildViewById(view, R.id.newsText) as TextView?
                if (newsText != null) {
                    missingId = R.id.start_work
                    val startWork = ViewLookup.findChildViewById(view, R.id.start_work) as MaterialButton?
                    if (startWork != null) {
                        missingId = R.id.sync_message
                        val syncMessage = ViewLookup.findChildViewById(view, R.id.sync_message) as TextView?
                        if (syncMessage != null) {
                            missingId = R.id.textView2
                            // textView2 is only checked for presence and is not kept in the
                            // binding.
                            if (ViewLookup.findChildViewById(view, R.id.textView2) as TextView? != null) {
                                binding = SyncBinding(
                                    view as ConstraintLayout,
                                    items,
                                    newsLayout,
                                    newsText,
                                    startWork,
                                    syncMessage,
                                )
                                setTitleRes(R.string.title_sync)
                                enableBackNavigation()
                                // Tied to viewLifecycleOwner, so the menu entries are removed when
                                // the view is destroyed.
                                requireActivity().addMenuProvider(SyncMenuProvider(this, 11), viewLifecycleOwner)

                                binding.startWork.setOnClickListener(SyncClickListener(this, 0))

                                binding.newsLayout.setOnClickListener(SyncClickListener(this, 1))

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Reads binding from onCreateView. If that failed, the lateinit access throws.
     */
    override fun onViewCreated(view: View) {

        val multiTypeAdapter = MultiTypeAdapter()

        binding.items.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.items.adapter = multiTypeAdapter

        viewModel.syncMessage.observe(
            viewLifecycleOwner,
            ObserverAdapter(8, SyncObserver(this, 0)),
        )

        viewModel.news.observe(
            viewLifecycleOwner,
            ObserverAdapter(8, SyncObserver(this, 1)),
        )

        // Runs in the view lifecycle scope, so collection is cancelled with the view and
        // submitList is never called on a dead adapter.
        ScopeFactory.lifecycleScope(viewLifecycleOwner).launch {
            viewModel.items.collect { multiTypeAdapter.submitList(it) }
        }

        viewModel.syncResult.observe(
            viewLifecycleOwner,
            ObserverAdapter(8, SyncObserver(this, 2)),
        )

    }

}
