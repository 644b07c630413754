package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendavio.infrastructure.persistence.PayrollRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The payroll screen's state: the payouts stored in Room, refreshed from the server
 * (GET /json/2.0/payouts/self) when the screen opens.
 */
class PayrollViewModel(private val repository: PayrollRepository) : ViewModel() {
    private val _state = MutableStateFlow(PayrollState())
    val state: StateFlow<PayrollState> = _state

    init {
        viewModelScope.launch {
            // Each list Room emits replaces the rows; update re-reads the current state and
            // retries until it is accepted, so the loading and failed flags set meanwhile are kept.
            repository.payrolls.collect { list ->
                _state.update { it.copy(payrolls = list) }
            }
        }
        refresh()
    }

    /**
     * Fetches the payouts into Room; the stored list reaches the state through the collection
     * above. A failure leaves the stored rows and sets the failed flag.
     */
    fun refresh() {
        viewModelScope.launch {
            _state.update { it.copy(loading = true, failed = false) }
            try {
                repository.synchronize()
                _state.update { it.copy(loading = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.update { it.copy(loading = false, failed = true) }
            }
        }
    }
}
