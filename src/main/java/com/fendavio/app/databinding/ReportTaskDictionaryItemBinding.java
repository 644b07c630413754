/*
 * View binding for a service task row whose value is chosen from the task's dictionary. bind finds
 * eight required views below the card root and wraps the included title section in its own
 * ReportTaskTitleBinding. Each lookup is checked right away, in the order of the fields, and the
 * first one that is missing ends bind through missing, which throws with that view's resource
 * name. A binding is returned only when every view field has been found; otherwise bind throws.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.view.IconicsImageButton;

/**
 * View binding of report_task_dictionary_item, the service task row for a value chosen from the task's dictionary.
 */
public final class ReportTaskDictionaryItemBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. The card is the layout's root view itself, not a
     * child found by id.
     */
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final TextView description;
    @NonNull
    public final MaterialAutoCompleteTextView dictionaryAutocomplete;
    @NonNull
    public final TextInputLayout dictionaryInputLayout;
    @NonNull
    public final TextView fieldError;
    /**
     * A nested binding, not a view: its views belong to the included title layout.
     */
    @NonNull
    public final ReportTaskTitleBinding include;
    @NonNull
    public final IconicsImageButton photoButton;
    @NonNull
    public final RecyclerView photoStrip;
    @NonNull
    public final ConstraintLayout valueRow;

    private ReportTaskDictionaryItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView description, @NonNull MaterialAutoCompleteTextView dictionaryAutocomplete, @NonNull TextInputLayout dictionaryInputLayout, @NonNull TextView fieldError, @NonNull ReportTaskTitleBinding include, @NonNull IconicsImageButton photoButton, @NonNull RecyclerView photoStrip, @NonNull ConstraintLayout valueRow) {
        this.rootView = rootView;
        this.description = description;
        this.dictionaryAutocomplete = dictionaryAutocomplete;
        this.dictionaryInputLayout = dictionaryInputLayout;
        this.fieldError = fieldError;
        this.include = include;
        this.photoButton = photoButton;
        this.photoStrip = photoStrip;
        this.valueRow = valueRow;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportTaskDictionaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent's layout params still apply, then
        // attached by hand when asked. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.report_task_dictionary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id.
     */
    @NonNull
    public static ReportTaskDictionaryItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so whichever check fails reports the
        // right view.
        int id;
        id = R.id.description;
        // findChildViewById searches the views below the root, not the root itself.
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = R.id.dictionary_autocomplete;
        MaterialAutoCompleteTextView dictionaryAutocomplete = ViewBindings.findChildViewById(rootView, id);
        if (dictionaryAutocomplete == null) {
            return missing(rootView, id);
        }
        id = R.id.dictionary_input_layout;
        TextInputLayout dictionaryInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (dictionaryInputLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.field_error;
        TextView fieldError = ViewBindings.findChildViewById(rootView, id);
        if (fieldError == null) {
            return missing(rootView, id);
        }
        id = R.id.include;
        View includeView = ViewBindings.findChildViewById(rootView, id);
        if (includeView == null) {
            return missing(rootView, id);
        }
        // The view found under the include id is taken as the root of the included title layout
        // and bound on its own.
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
        id = R.id.value_row;
        ConstraintLayout valueRow = ViewBindings.findChildViewById(rootView, id);
        if (valueRow == null) {
            return missing(rootView, id);
        }
        // The cast needs the root to be a MaterialCardView; any other root type throws
        // ClassCastException, even after every lookup has succeeded.
        return new ReportTaskDictionaryItemBinding((MaterialCardView) rootView, description, dictionaryAutocomplete, dictionaryInputLayout, fieldError, include, photoButton, photoStrip, valueRow);
    }

    /**
     * Declared to return the binding type only so that callers can write return missing(...). It
     * never returns; it always throws.
     */
    private static ReportTaskDictionaryItemBinding missing(View rootView, int id) {
        // getResourceName gives the qualified name in the form package:id/name, so the message
        // points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
