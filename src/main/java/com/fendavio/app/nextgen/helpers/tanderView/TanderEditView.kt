/*
 * Shows two numeric inputs for a SignalEditItem, rest and akc price, and sends each text change to
 * the item's presenter. Each watcher parses the text, stores the number in the item's data and
 * calls the presenter with the matching action. bind detaches the previous watchers, fills the
 * fields from stored data and only then attaches new watchers, so filling the fields is not
 * reported back.
 */
package com.fendavio.app.nextgen.helpers.tanderView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fendavio.realm.dbmodel.Report
import databinding.SignalEditBinding
import res.R
import signal.SignalAction
import signal.SignalData
import signal.SignalEditItem
import util.StringTextWatcher

class TanderEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    private val binding = SignalEditBinding.inflate(LayoutInflater.from(context), this, true)

    private var restWatcher: RestTextWatcher? = null
    private var priceWatcher: PriceTextWatcher? = null

    /**
     * Text that is empty or not a number becomes null, so clearing the field sends AKC_PRICE with
     * akcValue null.
     */
    private class PriceTextWatcher(private val item: SignalEditItem) : StringTextWatcher() {
        override fun onTextChanged(s: String?) {
            item.data.akcValue = s?.toDoubleOrNull()
            val presenter = item.presenter as (SignalAction, SignalData) -> Unit
            presenter(SignalAction.AKC_PRICE, item.data)
        }
    }

    /**
     * Same flow as PriceTextWatcher, but it writes restValue and sends REST.
     */
    private class RestTextWatcher(private val item: SignalEditItem) : StringTextWatcher() {
        override fun onTextChanged(s: String?) {
            item.data.restValue = s?.toDoubleOrNull()
            val presenter = item.presenter as (SignalAction, SignalData) -> Unit
            presenter(SignalAction.REST, item.data)
        }
    }

    fun bind(
        report: Report,
        model: SignalEditItem,
        isReadOnly: Boolean
    ) {
        // The old watchers still point at the previous item, so if they stayed attached, setText
        // below would write into that item and call its presenter.
        restWatcher?.let { binding.restLayout.editText?.removeTextChangedListener(it) }
        priceWatcher?.let { binding.akcPriceLayout.editText?.removeTextChangedListener(it) }
        binding.restInput.isEnabled = !isReadOnly
        binding.akcPriceInput.isEnabled = !isReadOnly

        binding.restLayout.setHint(R.string.signal_rest_hint)
        binding.akcPriceLayout.setHint(R.string.signal_akc_price_hint)

        // Rest is shown as a whole number (12.7 shows "12"), while akc price keeps the Double form
        // (5.0 shows "5.0").
        model.data.restValue?.let {
            val value = it.toDouble()
            binding.restInput.setText(value.toInt().toString())
        }

        model.data.akcValue?.let {
            val value = it.toDouble()
            binding.akcPriceInput.setText(value.toString())
        }

        binding.restLayout.setHint(R.string.signal_rest_hint)
        binding.akcPriceLayout.setHint(R.string.signal_akc_price_hint)

        // Watchers are attached only after the text is set, so the initial fill never reaches the
        // presenter.
        restWatcher = RestTextWatcher(model).also { binding.restLayout.editText?.addTextChangedListener(it) }
        priceWatcher = PriceTextWatcher(model).also { binding.akcPriceLayout.editText?.addTextChangedListener(it) }
    }
}
