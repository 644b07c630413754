/*
 * Shows the user's notifications as a list. The view binding is built by hand from the inflated
 * layout. The view model's notifications LiveData feeds each new list to the adapter, and a menu
 * handler is added for as long as the view exists.
 */
package com.fendavio.app.nextgen.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fendavio.app.R
import unnamed.BaseFragment
import unnamed.NotificationsAdapter
import unnamed.NotificationsMenuHandler
import unnamed.NotificationsViewModel
import unnamed.RecyclerViewScrollerBinding

class NotificationsFragment : BaseFragment() {
    private var _binding: RecyclerViewScrollerBinding? = null
    private val binding
        get() = _binding!!
    val viewModel by viewModels<NotificationsViewModel>()
    /**
     * Created once per fragment and reused when the view is recreated. Only the RecyclerView is
     * replaced.
     */
    val adapter by lazy { NotificationsAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notifications, container, false).run {
            // A missing list view fails at once with the view's resource name in the message.
            val rvNotifications = ViewBindings.findChildViewById<RecyclerView>(this, R.id.rvNotifications)
            if (rvNotifications == null) {
                val missingId = resources.getResourceName(R.id.rvNotifications)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // The cast requires the layout's root to be a ConstraintLayout.
            RecyclerViewScrollerBinding(this as ConstraintLayout, rvNotifications).also { _binding = it }
            binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after the base class has run its own teardown.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(R.string.title_notifications)
        showBackButton()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NotificationsFragment.adapter
        }
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.notifications.observe(viewLifecycleOwner) { adapter.submitList(it) }
        requireActivity().addMenuProvider(NotificationsMenuHandler(), viewLifecycleOwner)
    }
}
