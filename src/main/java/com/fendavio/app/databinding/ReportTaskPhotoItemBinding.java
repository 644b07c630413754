/*
 * Inflates or wraps a card row for a photo task and resolves its description, the photo capture
 * button, the photo strip and the included title block once, keeping them in final fields. inflate
 * ends in bind, which checks the ids in a fixed order, binds the title through
 * ReportTaskTitleBinding.bind, and stops at the first absent view via missing.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.fendavio.app.view.HotlineButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of report_task_photo_item, the service task row for a photo task.
 */
public final class ReportTaskPhotoItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final TextView description;
    @NonNull
    public final ReportTaskTitleBinding include;
    @NonNull
    public final HotlineButton makePhoto;
    @NonNull
    public final RecyclerView photoStrip;

    private ReportTaskPhotoItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView description, @NonNull ReportTaskTitleBinding include, @NonNull HotlineButton makePhoto, @NonNull RecyclerView photoStrip) {
        this.rootView = rootView;
        this.description = description;
        this.include = include;
        this.makePhoto = makePhoto;
        this.photoStrip = photoStrip;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportTaskPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without the row being added; attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.report_task_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id.
     */
    @NonNull
    public static ReportTaskPhotoItemBinding bind(@NonNull View rootView) {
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
        // A child absent inside the title block throws from ReportTaskTitleBinding.bind before
        // make_photo and photo_strip are checked.
        ReportTaskTitleBinding include = ReportTaskTitleBinding.bind(includeView);
        id = R.id.make_photo;
        // Here the photo control is a HotlineButton, unlike the IconicsImageButton used for
        // photoButton in the edit and yes/no rows.
        HotlineButton makePhoto = ViewBindings.findChildViewById(rootView, id);
        if (makePhoto == null) {
            return missing(rootView, id);
        }
        id = R.id.photo_strip;
        RecyclerView photoStrip = ViewBindings.findChildViewById(rootView, id);
        if (photoStrip == null) {
            return missing(rootView, id);
        }
        // The layout's root must be a MaterialCardView for this cast to succeed.
        return new ReportTaskPhotoItemBinding((MaterialCardView) rootView, description, include, makePhoto, photoStrip);
    }

    /**
     * Typed to return the binding only so bind can write return missing(...); it never returns,
     * and reports the id in package:id/name form.
     */
    private static ReportTaskPhotoItemBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
