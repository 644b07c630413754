package unnamed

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
    // instance.
    fragment.viewLifecycleOwner.repeatWithLifecycle {
        collectPayrollState(fragment)
    }
}
