/*
 * Resolves the name label, planogram button and hotline button of the title block that the task
 * row bindings include, so each row exposes them through its include field. bind uses nested
 * checks: a lookup runs only after the previous one succeeded, and the id of the failed lookup is
 * the one reported.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.fendavio.app.view.HotlineButton;
import com.mikepenz.iconics.view.IconicsImageButton;

/**
 * View binding of report_task_title, the top of every task row: name, planogram and hotline.
 */
public final class ReportTaskTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView name;
    @NonNull
    public final IconicsImageButton planogramButton;
    @NonNull
    public final HotlineButton hotlineButton;

    private ReportTaskTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
            @NonNull IconicsImageButton planogramButton, @NonNull HotlineButton hotlineButton) {
        this.rootView = rootView;
        this.name = name;
        this.planogramButton = planogramButton;
        this.hotlineButton = hotlineButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportTaskTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without the view being added; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.report_task_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportTaskTitleBinding bind(@NonNull View rootView) {
        // Row bindings call this on their included view, so that view must hold all three ids
        // below it; checked in the order name, planogram_button, hotline_button.
        int id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name != null) {
            id = R.id.planogram_button;
            IconicsImageButton planogramButton = ViewBindings.findChildViewById(rootView, id);
            if (planogramButton != null) {
                id = R.id.hotline_button;
                HotlineButton hotlineButton = ViewBindings.findChildViewById(rootView, id);
                if (hotlineButton != null) {
                    // The title's root must be a LinearLayout; any other root type fails this
                    // cast.
                    return new ReportTaskTitleBinding((LinearLayout) rootView, name, planogramButton, hotlineButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
