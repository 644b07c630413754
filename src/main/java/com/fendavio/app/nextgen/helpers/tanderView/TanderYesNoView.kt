/*
 * Shows a titled yes/no pair for a SignalYesNoItem, with an optional problem text. A click sends
 * NO, YES or YES_EXTENDED with the item's data to the item's presenter. bind fills the problem
 * text and title, mirrors the stored selection on both buttons, and enables the buttons with
 * listeners only when the view is not read-only.
 */
package com.fendavio.app.nextgen.helpers.tanderView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fendavio.realm.dbmodel.Report
import databinding.SignalYesNoBinding
import signal.ProblemYesNoItem
import signal.SignalAction
import signal.SignalData
import signal.SignalYesNoItem

class TanderYesNoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    private val binding = SignalYesNoBinding.inflate(LayoutInflater.from(context), this, true)

    private fun onNoClicked(item: SignalYesNoItem, view: View) {
        val presenter = item.presenter as (SignalAction, SignalData) -> Unit
        presenter(SignalAction.NO, item.data)
    }

    /**
     * Both ProblemYesNoItem.Extended and ProblemYesNoItem.Detailed send YES_EXTENDED; every other
     * item sends plain YES.
     */
    private fun onYesClicked(item: SignalYesNoItem, view: View) {
        val presenter = item.presenter as (SignalAction, SignalData) -> Unit

        if (item is ProblemYesNoItem.Extended)
            presenter(SignalAction.YES_EXTENDED, item.data)
        else if (item is ProblemYesNoItem.Detailed) {
            presenter(SignalAction.YES_EXTENDED, item.data)
        } else {
            presenter(SignalAction.YES, item.data)
        }
    }

    /**
     * The second problem is written before the first, with a newline only when both exist: first
     * "A" and second "B" give "B\nA". The text is hidden unless the item is a ProblemYesNoItem
     * with at least one problem.
     */
    private fun setProblem(model: SignalYesNoItem) {
        // The text is cleared first because append adds to whatever the view already holds.
        binding.problemText.setText(null)

        if (model is ProblemYesNoItem && (model.data.firstProblem != null || model.data.secondProblem != null)) {

            val firstProblem = model.data.firstProblem
            val secondProblem = model.data.secondProblem

            secondProblem?.also {
                binding.problemText.append(it)
                if (firstProblem != null) {
                    binding.problemText.append("\n")
                }
            }

            firstProblem?.also {
                binding.problemText.append(it)
            }

            binding.problemText.visibility = VISIBLE
        } else {
            binding.problemText.visibility = GONE
            binding.problemText.setText(null)
        }
    }

    private fun setTitle(titleId: Int) {
        binding.titleText.setText(titleId)
    }

    fun bind(
        report: Report,
        model: SignalYesNoItem,
        isReadOnly: Boolean
    ) {
        setProblem(model)
        setTitle(model.title)

        // true selects yes and deselects no, false does the opposite, and null leaves both buttons
        // unchanged.
        model.data.selected?.let {
            binding.noButton.setIsSelected(!it)
            binding.yesButton.setIsSelected(it)
        }

        if (!isReadOnly) {
            binding.noButton.isEnabled = true
            binding.yesButton.isEnabled = true
            binding.noButton.setOnClickListener { onNoClicked(model, it) }
            binding.yesButton.setOnClickListener { onYesClicked(model, it) }
        } else {
            // In read-only mode listeners from an earlier bind are not removed, but disabled
            // buttons do not deliver clicks.
            binding.noButton.isEnabled = false
            binding.yesButton.isEnabled = false
        }
    }
}
