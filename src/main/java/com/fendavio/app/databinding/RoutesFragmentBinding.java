/*
 * Holds the progress bar and list of a fragment layout rooted in a FrameLayout, found once so the
 * fragment reaches both through final fields.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;

/**
 * View binding of routes_fragment: the plan's list and its progress bar.
 */
public final class RoutesFragmentBinding implements ViewBinding {
    private final FrameLayout root;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recycler;

    private RoutesFragmentBinding(FrameLayout root, ContentLoadingProgressBar progressBar, RecyclerView recycler) {
        this.root = root;
        this.progressBar = progressBar;
        this.recycler = recycler;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static RoutesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without the view being added; attachToParent true
        // needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.routes_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RoutesFragmentBinding bind(View view) {
        // missingId tracks the id being looked up, progressBar first, then recycler, so the
        // message names the first one absent.
        int missingId = R.id.progressBar;
        ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(view, missingId);
        if (progressBar != null) {
            missingId = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, missingId);
            if (recycler != null) {
                // The layout's root must be a FrameLayout for this cast to succeed.
                return new RoutesFragmentBinding((FrameLayout) view, progressBar, recycler);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
