/*
 * Wraps a card row and resolves its four views once, so callers set the task's title, plan header
 * and description through final fields. bind checks the ids as a chain of nested tests in which
 * each lookup runs only after the previous one succeeded.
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
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of report_task_item, the header row of a task given for a SKU.
 */
public final class ReportTaskItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView headerPlan;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout titleContainer;

    private ReportTaskItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView description,
            @NonNull TextView headerPlan, @NonNull TextView title, @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.description = description;
        this.headerPlan = headerPlan;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without the row being added; attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.report_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportTaskItemBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress: if description is found but header_plan is
        // not, the chain falls out with id equal to R.id.header_plan and the exception names that
        // view.
        int id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.header_plan;
            TextView headerPlan = ViewBindings.findChildViewById(rootView, id);
            if (headerPlan != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.title_container;
                    LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
                    if (titleContainer != null) {
                        // The layout's root must be a MaterialCardView for this cast to succeed.
                        return new ReportTaskItemBinding((MaterialCardView) rootView, description, headerPlan, title, titleContainer);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName renders that id in
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
