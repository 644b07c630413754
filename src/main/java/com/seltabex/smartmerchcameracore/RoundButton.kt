/*
 * Button that shows a three-level position status through custom drawable states, so a state-list
 * drawable can style each level. Setting mStatus refreshes the drawable state, and
 * onCreateDrawableState merges in one state attribute per level for the current status. The
 * starting level can come from boolean XML attributes read in init.
 */
package com.seltabex.smartmerchcameracore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.fendavio.app.R

class RoundButton(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : AppCompatButton(ctx, attrs, defStyleAttr) {

    private var status = PositionStatus.PositionWrong

    /**
     * XML constructor, using the theme's button style as default style attribute.
     */
    constructor(ctx: Context, attrs: AttributeSet) : this(ctx, attrs, androidx.appcompat.R.attr.buttonStyle)


    var mStatus: PositionStatus
        get() = status
        set(newStatus) {
            // Only a real change triggers refreshDrawableState.
            if (status != newStatus) {
                status = newStatus
                refreshDrawableState()
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Three extra slots are reserved for the status attributes merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 3)

        // The view's own constructor asks for the drawable state before this class's fields are
        // set, so status may still be null here; that first state counts as PositionWrong.
        @Suppress("USELESS_ELVIS")
        val statusMerge = when (status ?: PositionStatus.PositionWrong) {
            // Exactly one status attribute is positive; the other two are added negated.
            PositionStatus.PositionWrong -> intArrayOf(R.attr.state_position_wrong, -R.attr.state_position_bad, -R.attr.state_position_good)
            PositionStatus.PositionBad -> intArrayOf(-R.attr.state_position_wrong, R.attr.state_position_bad, -R.attr.state_position_good)
            else -> intArrayOf(-R.attr.state_position_wrong, -R.attr.state_position_bad, R.attr.state_position_good)
        }
        return View.mergeDrawableStates(drawableState, statusMerge)
    }

    init {
        val statusIn = this.status
        val obtainStyledAttributes =
            ctx.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RoundButton,
                defStyleAttr,
                0
            )

        // The first true attribute wins, in the order wrong, bad, good; the wrong flag keeps the
        // current status, and no flag leaves it PositionWrong.
        when {
            (obtainStyledAttributes.hasValue(R.styleable.RoundButton_state_position_wrong) && obtainStyledAttributes.getBoolean(
                R.styleable.RoundButton_state_position_wrong,
                false
            )) -> this.mStatus = statusIn

            (obtainStyledAttributes.hasValue(R.styleable.RoundButton_state_position_bad) && obtainStyledAttributes.getBoolean(
                R.styleable.RoundButton_state_position_bad,
                false
            )) -> this.mStatus = PositionStatus.PositionBad

            (obtainStyledAttributes.hasValue(R.styleable.RoundButton_state_position_good) && obtainStyledAttributes.getBoolean(
                R.styleable.RoundButton_state_position_good,
                false
            )) -> this.mStatus = PositionStatus.PositionGood
        }

        // The TypedArray is recycled only after all attributes have been read.
        obtainStyledAttributes.recycle()
    }
}
