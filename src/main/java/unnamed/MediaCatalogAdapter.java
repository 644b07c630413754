/*
 * Shows media items in a RecyclerView as cards, each with a Coil-loaded thumbnail, a name label
 * hidden when blank, and a delete button shown only for deletable photos. onCreateViewHolder
 * inflates the item layout and wraps its four child views in a binding, and onBindViewHolder fills
 * them from items and wires the clicks. A card tap hands the owner callback the whole current list
 * plus the tapped position, while a delete tap hands clickListener the photo. items starts as an
 * empty list and is a public field; the adapter issues no change notification when it is replaced.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.MediaItem;
import com.google.android.material.card.MaterialCardView;

import java.util.Collections;
import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class MediaCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Function1<MediaItem.Photo, Unit> clickListener;
    public final Function2<List<MediaItem>, Integer, Unit> owner;
    /**
     * Backing data for getItemCount and onBindViewHolder; onBindViewHolder casts each entry to
     * MediaItem.
     */
    public List items;

    public MediaCatalogAdapter(Function2<List<MediaItem>, Integer, Unit> owner, Function1<MediaItem.Photo, Unit> clickListener) {
        this.owner = owner;
        this.clickListener = clickListener;
        this.items = Collections.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaCatalogViewHolder viewHolder = (MediaCatalogViewHolder) holder;

        MediaItem item = (MediaItem) this.items.get(position);
        MediaCatalogAdapter adapter = viewHolder.adapter;
        item.getClass();

        MediaCatalogItemBinding binding = viewHolder.binding;
        ImageView imageView = binding.thumbImage;
        ImageButton removeButton = binding.thumbDelete;

        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());

        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(item);
        requestBuilder.target(imageView);
        // enqueue returns at once and Coil delivers the image to imageView later; the MediaItem
        // itself is passed as the request data.
        imageLoader.enqueue(requestBuilder.build());

        TextView nameView = binding.mediaName;
        nameView.setText((CharSequence) item.getName());
        // A blank name hides the label instead of leaving an empty line.
        boolean hasName = true ^ StringsKt.isBlank(item.getName());
        int visibility = hasName ? View.VISIBLE : View.GONE;
        nameView.setVisibility(visibility);

        // Non-photo items leave photo null, which both hides the delete button and makes its click
        // handler do nothing.
        MediaItem.Photo photo = (item instanceof MediaItem.Photo) ? (MediaItem.Photo) item : null;
        if ((photo != null) && photo.getDeletable()) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        removeButton.setVisibility(visibility);

        MaterialCardView card = binding.thumbCard;

        card.setOnClickListener(view -> {
            // The position is read when the card is tapped, not when it is bound, so a holder that
            // has moved reports its current slot; -1 means it has no slot and the tap is ignored.
            int itemPosition = viewHolder.getItemPosition();
            if (itemPosition != -1) {
                // adapter.items is also read at tap time, so the owner receives whichever list is
                // current then.
                adapter.owner.invoke(adapter.items, itemPosition);
            }
        });

        removeButton.setOnClickListener(view -> {
            if (photo != null) {
                adapter.clickListener.invoke(photo);
            }
        });

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflaterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_catalog_item, parent, false);
        int id = R.id.media_name;
        // Each lookup runs only if the previous one succeeded, so id ends up holding the first
        // missing view's id; if thumb_card is absent, for example, the exception names that
        // resource.
        TextView mediaName = (TextView) ViewBindings.findChildViewById(inflaterView, id);

        if (mediaName != null) {
            id = R.id.thumb_card;
            MaterialCardView thumbCard = (MaterialCardView) ViewBindings.findChildViewById(inflaterView, id);

            if (thumbCard != null) {
                id = R.id.thumb_delete;
                ImageButton thumbDelete = (ImageButton) ViewBindings.findChildViewById(inflaterView, id);

                if (thumbDelete != null) {
                    id = R.id.thumb_image;
                    ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(inflaterView, id);

                    if (thumbImage != null) {
                        // The binding order is name, card, delete button, image.
                        MediaCatalogItemBinding itemBinding = new MediaCatalogItemBinding((ConstraintLayout) inflaterView, mediaName, thumbCard, thumbDelete, thumbImage);
                        return new MediaCatalogViewHolder(this, itemBinding);
                    }
                }
            }
        }

        String errorMessage = "Missing required view with ID: ".concat(
                inflaterView.getResources().getResourceName(id));

        // Reports the missing resource name.
        throw new NullPointerException(errorMessage);
    }
}
