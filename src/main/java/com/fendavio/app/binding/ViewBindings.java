/*
 * Binding adapters for generic views. A peek state animates a TransitionDrawable background, a URI
 * loads a photo with Glide, and a Drawable becomes an image or a background icon.
 */
package com.fendavio.app.binding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import com.fendavio.app.view.Peek;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

public class ViewBindings
{
    public static final int TRANSITION_DURATION_MILLISECONDS = 250;

    @BindingAdapter({"bind:peekBinder"})
    public static void setPeekBinder(View view, Peek peek)
    {
        if (peek == null) return;

        Drawable background = view.getBackground();
        // Views whose background is not a TransitionDrawable ignore peek changes.
        if (background instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = (TransitionDrawable) background;
            switch (peek) {
                case ON:
                    transitionDrawable.startTransition(TRANSITION_DURATION_MILLISECONDS);
                    break;
                case OFF:
                    transitionDrawable.reverseTransition(TRANSITION_DURATION_MILLISECONDS);
                    break;
                // Any other Peek value snaps back to the first layer without animation.
                default:
                    transitionDrawable.resetTransition();
                    break;
            }
        }
    }

    @BindingAdapter({"bind:photo"})
    public static void setPhoto(ImageView imageView, Uri uri) {
        // A black FontAwesome image icon shows while loading; fitCenter scales the photo to fit
        // inside the view and keeps its aspect ratio.
        Glide.with(imageView.getContext()).load(uri)
                .placeholder(new IconicsDrawable(imageView.getContext()).icon(FontAwesome.Icon.faw_image).color(IconicsColor.colorInt(Color.BLACK)))
                .fitCenter()
                .into(imageView);
    }

    @BindingAdapter({"bind:icon"})
    public static void setIcon(View view, Drawable drawable)
    {
        // A null drawable becomes transparent, so the old icon is cleared instead of staying.
        if (drawable == null) drawable = new ColorDrawable(Color.TRANSPARENT);

        // ImageButton is tested first because it is itself an ImageView; buttons get the drawable
        // as image content, other image views get it as background, and any other view is left
        // unchanged.
        if (view instanceof ImageButton) {
            ((ImageButton) view).setImageDrawable(drawable);
        } else if (view instanceof ImageView) {
            // setBackground exists from Jelly Bean on; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }
}
