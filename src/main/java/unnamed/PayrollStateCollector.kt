package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.fendavio.app.nextgen.ui.PayrollFragment

/** Collects the view model's state and hands each value to the fragment. */
internal suspend fun collectPayrollState(fragment: PayrollFragment) {
    // Suspends while the flow is collected and passes every emitted value to the card.
    fragment.viewModel.state.collect {
        fragment.payrollStateCard(it)
    }
}

/** Runs the state collection tied to the fragment's view lifecycle. */
internal suspend fun observePayrollState(fragment: PayrollFragment) {
    // Uses the view's lifecycle owner, which ties collection to the view instead of the fragment
    // instance; collection runs while the view is started and restarts when it starts again.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPayrollState(fragment)
    }
}
