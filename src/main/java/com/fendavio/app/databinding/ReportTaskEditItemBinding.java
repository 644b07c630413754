/*
 * Inflates or wraps a card row and resolves its seven child views once, so an adapter reaches the
 * text field, its input layout, the value row, the photo button and strip, and the included title
 * block through final fields. inflate ends in bind, which checks the ids in a fixed order, hands
 * the included view to ReportTaskTitleBinding.bind, and stops at the first absent view by way of
 * missing.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.view.IconicsImageButton;

/**
 * View binding of report_task_edit_item, the service task row for a typed value (string, numeric, currency).
 */
public final class ReportTaskEditItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextInputEditText editText;
    /**
     * Built by ReportTaskTitleBinding.bind from the child with id include, so the title's name,
     * planogram and hotline views are reached through this field.
     */
    @NonNull
    public final ReportTaskTitleBinding include;
    @NonNull
    public final IconicsImageButton photoButton;
    @NonNull
    public final RecyclerView photoStrip;
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final ConstraintLayout valueRow;

    private ReportTaskEditItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView description, @NonNull TextInputEditText editText, @NonNull ReportTaskTitleBinding include, @NonNull IconicsImageButton photoButton, @NonNull RecyclerView photoStrip, @NonNull TextInputLayout textInputLayout, @NonNull ConstraintLayout valueRow) {
        this.rootView = rootView;
        this.description = description;
        this.editText = editText;
        this.include = include;
        this.photoButton = photoButton;
        this.photoStrip = photoStrip;
        this.textInputLayout = textInputLayout;
        this.valueRow = valueRow;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportTaskEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply the row's layout params
        // without adding it; the row is added by hand only on request, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.report_task_edit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id.
     */
    @NonNull
    public static ReportTaskEditItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.description;
        // findChildViewById searches below rootView, so each id must sit inside the card; id is
        // reassigned before each lookup so missing can name the one that failed.
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = R.id.edit_text;
        TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
        if (editText == null) {
            return missing(rootView, id);
        }
        id = R.id.include;
        View includeView = ViewBindings.findChildViewById(rootView, id);
        if (includeView == null) {
            return missing(rootView, id);
        }
        // A child absent inside the title block throws from ReportTaskTitleBinding.bind, naming
        // that child, before photo_button and later ids are checked.
        ReportTaskTitleBinding include = ReportTaskTitleBinding.bind(includeView);
        id = R.id.photo_button;
        IconicsImageButton photoButton = ViewBindings.findChildViewById(rootView, id);
        if (photoButton == null) {
            return missing(rootView, id);
        }
        id = R.id.photo_strip;
        RecyclerView photoStrip = ViewBindings.findChildViewById(rootView, id);
        if (photoStrip == null) {
            return missing(rootView, id);
        }
        id = R.id.text_input_layout;
        TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (textInputLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.value_row;
        ConstraintLayout valueRow = ViewBindings.findChildViewById(rootView, id);
        if (valueRow == null) {
            return missing(rootView, id);
        }
        // The layout's root must be a MaterialCardView, or this cast throws after all children
        // were found.
        return new ReportTaskEditItemBinding((MaterialCardView) rootView, description, editText, include, photoButton, photoStrip, textInputLayout, valueRow);
    }

    /**
     * Typed to return the binding only so callers can write return missing(...); it never returns.
     * getResourceName gives the package:id/name form of the id rather than a bare number.
     */
    private static ReportTaskEditItemBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
