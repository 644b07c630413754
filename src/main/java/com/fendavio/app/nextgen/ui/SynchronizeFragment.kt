/*
 * Builds the sync screen in two steps. onCreateView inflates the layout, checks each required
 * child view, wraps them in a SyncBinding, then sets the title, back navigation, a menu provider
 * and two click listeners. onViewCreated then sets up the task list and subscribes to the
 * SyncStatusViewModel's LiveData and task flow, all tied to the view lifecycle. The binding is
 * lateinit, so onViewCreated relies on onCreateView having assigned it first.
 */
package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import unnamed.BaseFragment2
import unnamed.MultiTypeAdapter
import unnamed.SyncBinding
import unnamed.SyncClickListener
import unnamed.SyncMenuProvider
import unnamed.SyncObserver
import unnamed.SyncStatusViewModel

class SynchronizeFragment : BaseFragment2() {
    lateinit var binding: SyncBinding

    /**
     * The ViewModel is created lazily on first access, in this fragment's own ViewModelStore, so
     * it outlives configuration changes. Its factory passes a SavedStateHandle built from the
     * creation extras and the application context rather than the activity.
     */
    val viewModel: SyncStatusViewModel by createViewModelLazy(
        SyncStatusViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        {
            viewModelFactory {
                initializer { SyncStatusViewModel(createSavedStateHandle(), requireContext().applicationContext) }
            }
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated with no parent, so any layout_ attributes on its root are not
        // resolved against the container.
        val view = inflater.inflate(R.layout.sync, null, false)
        // missingId always holds the id being looked up, so the exception below names the first
        // view that was not found. For example, if items and newsLayout exist but newsText does
        // not, the message names newsText.
        var missingId = R.id.items
        val items = ViewBindings.findChildViewById<View>(view, R.id.items) as RecyclerView?
        if (items != null) {
            missingId = R.id.newsLayout
            val newsLayout = ViewBindings.findChildViewById<View>(view, R.id.newsLayout) as ConstraintLayout?
            if (newsLayout != null) {
                missingId = R.id.newsText
                val newsText = ViewBindings.findChildViewById<View>(view, R.id.newsText) as TextView?
                if (newsText != null) {
                    missingId = R.id.start_work
                    val startWork = ViewBindings.findChildViewById<View>(view, R.id.start_work) as MaterialButton?
                    if (startWork != null) {
                        missingId = R.id.sync_message
                        val syncMessage = ViewBindings.findChildViewById<View>(view, R.id.sync_message) as TextView?
                        if (syncMessage != null) {
                            missingId = R.id.textView2
                            // textView2 is only checked for presence; it is not kept in the
                            // binding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.textView2) as TextView? != null) {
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
                                // Passing viewLifecycleOwner removes the menu provider when the
                                // view is destroyed, so it is not added twice when the view is
                                // recreated.
                                requireActivity().addMenuProvider(SyncMenuProvider(this, 11), viewLifecycleOwner)

                                // Both buttons share SyncClickListener and are told apart by the
                                // index: 0 for the start button, 1 for the news panel.
                                binding.startWork.setOnClickListener(SyncClickListener(this, 0))

                                binding.newsLayout.setOnClickListener(SyncClickListener(this, 1))

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val multiTypeAdapter = MultiTypeAdapter()

        binding.items.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.items.adapter = multiTypeAdapter

        // SyncObserver likewise gets index 0, 1 or 2 for the wait message, loading state and error
        // LiveData.
        viewModel.syncWaitMessage.observe(
            viewLifecycleOwner,
            SyncObserver(this, 0),
        )

        viewModel.loadingData.observe(
            viewLifecycleOwner,
            SyncObserver(this, 1),
        )

        // The collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. Each list the flow emits replaces the adapter's contents.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tasksFlow.collect { multiTypeAdapter.submitList(it) }
        }

        viewModel.errorData.observe(
            viewLifecycleOwner,
            SyncObserver(this, 2),
        )

    }

}
