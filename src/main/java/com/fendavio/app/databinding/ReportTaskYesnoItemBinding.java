/*
 * Inflates or wraps a card row for a yes/no task and resolves its description, the two answer
 * buttons and their row, the photo button and strip, and the included title block once, keeping
 * them in final fields. inflate ends in bind, which checks the ids in a fixed order, binds the
 * title through ReportTaskTitleBinding.bind, and stops at the first absent view via missing.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.fendavio.app.view.HotlineButton;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageButton;

/**
 * View binding of report_task_yesno_item, the service task row for a yes/no task.
 */
public final class ReportTaskYesnoItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final TextView description;
    @NonNull
    public final ReportTaskTitleBinding include;
    /**
     * The no and yes answers are both HotlineButton instances, the same type as the title's
     * hotline button.
     */
    @NonNull
    public final HotlineButton no;
    @NonNull
    public final IconicsImageButton photoButton;
    @NonNull
    public final RecyclerView photoStrip;
    @NonNull
    public final HotlineButton yes;
    @NonNull
    public final LinearLayout yesNoRow;

    private ReportTaskYesnoItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView description, @NonNull ReportTaskTitleBinding include, @NonNull HotlineButton no, @NonNull IconicsImageButton photoButton, @NonNull RecyclerView photoStrip, @NonNull HotlineButton yes, @NonNull LinearLayout yesNoRow) {
        this.rootView = rootView;
        this.description = description;
        this.include = include;
        this.no = no;
        this.photoButton = photoButton;
        this.photoStrip = photoStrip;
        this.yes = yes;
        this.yesNoRow = yesNoRow;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportTaskYesnoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without the row being added; attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.report_task_yesno_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id.
     */
    @NonNull
    public static ReportTaskYesnoItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.description;
        // id is reassigned before each lookup so missing can name the view that failed; ids are
        // searched below rootView.
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = R.id.include;
        View includeView = ViewBindings.findChildViewById(rootView, id);
        if (includeView == null) {
            return missing(rootView, id);
        }
        // A child absent inside the title block throws from ReportTaskTitleBinding.bind before no
        // and the later ids are checked.
        ReportTaskTitleBinding include = ReportTaskTitleBinding.bind(includeView);
        id = R.id.no;
        HotlineButton no = ViewBindings.findChildViewById(rootView, id);
        if (no == null) {
            return missing(rootView, id);
        }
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
        // When several views are absent, the message names the first in this order: description,
        // include, no, photo_button, photo_strip, yes, yes_no_row.
        id = R.id.yes;
        HotlineButton yes = ViewBindings.findChildViewById(rootView, id);
        if (yes == null) {
            return missing(rootView, id);
        }
        id = R.id.yes_no_row;
        LinearLayout yesNoRow = ViewBindings.findChildViewById(rootView, id);
        if (yesNoRow == null) {
            return missing(rootView, id);
        }
        // The layout's root must be a MaterialCardView for this cast to succeed.
        return new ReportTaskYesnoItemBinding((MaterialCardView) rootView, description, include, no, photoButton, photoStrip, yes, yesNoRow);
    }

    /**
     * Typed to return the binding only so bind can write return missing(...); it never returns,
     * and reports the id in package:id/name form.
     */
    private static ReportTaskYesnoItemBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
