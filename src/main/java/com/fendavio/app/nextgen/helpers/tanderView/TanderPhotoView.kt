/*
 * Shows a titled photo button for a SignalPhotoItem. bind sets the title, the enabled state, the
 * selection and a click handler. A click sends PHOTO with the item's data to the item's presenter.
 */
package com.fendavio.app.nextgen.helpers.tanderView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.SignalPhotoBinding
import signal.SignalAction
import signal.SignalData
import signal.SignalPhotoItem
import util.ClickHelper

class TanderPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = SignalPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The presenter is cast to a function that takes an action and data; the clicked view is not
     * used.
     */
    private fun onPhotoClicked(item: SignalPhotoItem, view: View) {
        val presenter = item.presenter as (SignalAction, SignalData) -> Unit
        presenter(SignalAction.PHOTO, item.data)
    }

    private fun setTitle(titleId: Int) {
        binding.titleText.setText(titleId)
    }

    fun bind(
        reportGuid: String,
        model: SignalPhotoItem,
        isReadOnly: Boolean
    ) {
        setTitle(model.title)
        model.data.also { item ->
            binding.photoButton.isEnabled = !isReadOnly

            // A null selected value leaves the button in whatever selection state it already had.
            item.selected?.let { binding.photoButton.setIsSelected(it) }

            ClickHelper.setOnClick(binding.photoButton) { onPhotoClicked(model, it) }
        }
    }
}
