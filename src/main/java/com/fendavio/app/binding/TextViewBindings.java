/*
 * Maps bind:error to TextView.setError; a null error clears any error shown.
 */
package com.fendavio.app.binding;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindings {
    @BindingAdapter({"bind:error"})
    public static void setError(TextView textView, CharSequence error) {
        textView.setError(error);
    }
}
