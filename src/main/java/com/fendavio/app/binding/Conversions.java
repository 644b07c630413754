/*
 * Static helpers that map Card and Correctness values to a colour int or a Drawable, resolving
 * resources through the application context from FendavioApplication. Values without their own
 * case fall back to brand_white, card_slim or choice_empty. A null Card yields Color.WHITE or a
 * transparent drawable.
 */
package com.fendavio.app.binding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.domain.Card;
import com.fendavio.domain.Correctness;

public class Conversions
{
    public static int convertCardToColor(Card card)
    {
        // Zero means no resource was chosen; here it stays 0 only for a null card, which then
        // returns Color.WHITE.
        int colorResInt = 0;
        if (card != null) {
            switch (card) {
                case RED:
                    colorResInt = R.color.brand_danger;
                    break;
                case GREEN:
                    colorResInt = R.color.brand_success;
                    break;
                // Every other Card value, such as YELLOW or GREY, maps to brand_white here, unlike
                // in the drawable mapping below.
                default:
                    colorResInt = R.color.brand_white;
                    break;
            }
        }

        // The application context lets this static code resolve colours with no view or screen at
        // hand.
        Context context = FendavioApplication.getSelf().getApplicationContext();
        int result;
        if (colorResInt != 0) result = ContextCompat.getColor(context, colorResInt);
        else result = Color.WHITE;

        return result;
    }

    public static Drawable convertCardToDrawable(Card card)
    {
        int drawableResInt = 0;
        if (card != null) {
            switch (card) {
                case RED:
                    drawableResInt = R.drawable.card_slim_danger;
                    break;
                case GREEN:
                    drawableResInt = R.drawable.card_slim_success;
                    break;
                case GREEN_LIGHT:
                    drawableResInt = R.drawable.card_slim_success_light;
                    break;
                case YELLOW:
                    drawableResInt = R.drawable.card_slim_attention;
                    break;
                case ORANGE:
                    drawableResInt = R.drawable.card_slim_warning;
                    break;
                case GREY_LABEL:
                    drawableResInt = R.drawable.label_grey;
                    break;
                case GREY:
                    drawableResInt = R.drawable.card_slim_disabled;
                    break;
                // TRANSPARENT leaves the id at 0, so it ends in the same transparent ColorDrawable
                // as a null card.
                case TRANSPARENT:
                    drawableResInt = 0;
                    break;
                default:
                    drawableResInt = R.drawable.card_slim;
                    break;
            }
        }

        Context context = FendavioApplication.getSelf().getApplicationContext();
        Drawable result;
        // ResourcesCompat.getDrawable gets the context's theme, so theme attributes inside the
        // drawable resolve against it.
        if (drawableResInt != 0) result = ResourcesCompat.getDrawable(context.getResources(), drawableResInt, context.getTheme());
        else result = new ColorDrawable(Color.TRANSPARENT);

        return result;
    }

    public static Drawable convertCorrectnessToDrawable(Correctness correctness)
    {
        int drawableResInt = 0;
        // A null correctness makes this switch throw NullPointerException, unlike the null check
        // done for Card above.
        switch (correctness) {
            case UNKNOWN:
                drawableResInt = R.drawable.choice_unknown;
                break;
            case CORRECT:
                drawableResInt = R.drawable.choice_correct;
                break;
            case INCORRECT:
                drawableResInt = R.drawable.choice_incorrect;
                break;
            case EMPTY_CORRECT:
                drawableResInt = R.drawable.choice_empty_correct;
                break;
            // Any value not listed above maps to choice_empty; every branch sets a non-zero id, so
            // no fallback is needed below.
            default:
                drawableResInt = R.drawable.choice_empty;
                break;
        }

        Context context = FendavioApplication.getSelf().getApplicationContext();
        Drawable result = ResourcesCompat.getDrawable(context.getResources(), drawableResInt, context.getTheme());
        return result;
    }
}
