/*
 * Holds the already found views of one media_catalog_item row. It does no inflating or lookup
 * itself, so whoever calls the constructor must pass views from the same inflated layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of media_catalog_item: a thumbnail in a card with its delete button, and the
 * media's name below.
 */
public final class MediaCatalogItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView mediaName;
    public final MaterialCardView thumbCard;
    public final ImageButton thumbDelete;
    public final ImageView thumbImage;

    /**
     * The arguments are stored in field order without checks, so a null passed here stays in its
     * field.
     */
    public MediaCatalogItemBinding(ConstraintLayout root, TextView mediaName, MaterialCardView thumbCard,
                                   ImageButton thumbDelete, ImageView thumbImage) {
        this.root = root;
        this.mediaName = mediaName;
        this.thumbCard = thumbCard;
        this.thumbDelete = thumbDelete;
        this.thumbImage = thumbImage;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers of getRoot get the root without
     * a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
