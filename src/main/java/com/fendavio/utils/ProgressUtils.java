/*
 * Cross-fades a form and a progress view over the system short animation time, leaving exactly one
 * of them visible.
 */
package com.fendavio.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ProgressUtils {

    public static void showProgress(final Context context, final View formView, final View progressView, final boolean show) {

        int shortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and set again in onAnimationEnd. With show true, the form
        // becomes GONE while the progress view turns VISIBLE and animates its alpha toward 1; show
        // false reverses both.
        formView.setVisibility(show ? View.GONE : View.VISIBLE);
        formView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                formView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        progressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
}
