/*
 * View binding for the image pager dialog. inflate builds the layout, and bind looks up the five
 * required child views by id and returns a binding only when all of them are found. The lookups
 * are nested, so the first missing view stops the chain, and id still holds that view's id for the
 * exception message.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavio.app.R;

/**
 * View binding of image_pager_dialog: the pager of images, its title and page indicator, and the
 * close and delete buttons.
 */
public final class ImagePagerDialogBinding implements ViewBinding {
    /**
     * The same view that getRoot returns, also exposed as a public field.
     */
    public final ConstraintLayout root;
    public final ViewPager2 imagePager;
    public final TextView title;
    public final TextView pageIndicator;
    public final ImageButton closeBtn;
    public final ImageButton deleteBtn;

    private ImagePagerDialogBinding(ConstraintLayout root, ViewPager2 imagePager, TextView title, TextView pageIndicator,
                                    ImageButton closeBtn, ImageButton deleteBtn) {
        this.root = root;
        this.imagePager = imagePager;
        this.title = title;
        this.pageIndicator = pageIndicator;
        this.closeBtn = closeBtn;
        this.deleteBtn = deleteBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImagePagerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so the parent still supplies its layout params, and is
        // then added by hand. Passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.image_pager_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImagePagerDialogBinding bind(View root) {
        // id is updated before each lookup. If the delete button is missing, for example, the
        // exception below names the delete_btn resource.
        int id = R.id.image_pager;
        ViewPager2 imagePager = ViewBindings.findChildViewById(root, id);
        if (imagePager != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = R.id.page_indicator;
                TextView pageIndicator = ViewBindings.findChildViewById(root, id);
                if (pageIndicator != null) {
                    id = R.id.close_btn;
                    ImageButton closeBtn = ViewBindings.findChildViewById(root, id);
                    if (closeBtn != null) {
                        id = R.id.delete_btn;
                        ImageButton deleteBtn = ViewBindings.findChildViewById(root, id);
                        if (deleteBtn != null) {
                            // The root itself must be a ConstraintLayout; otherwise the cast
                            // throws ClassCastException rather than the exception below.
                            return new ImagePagerDialogBinding((ConstraintLayout) root, imagePager, title, pageIndicator,
                                    closeBtn, deleteBtn);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
