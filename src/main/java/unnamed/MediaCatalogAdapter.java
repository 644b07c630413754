package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.MediaItem;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

/**
 * Binds MediaItem rows to media_catalog_item views. It starts with an empty list, so nothing is
 * shown until items is replaced.
 */
public final class MediaCatalogAdapter extends RecyclerAdapter {

    public final PhotoDeleteHandler clickListener;
    public final CatalogOwner owner;
    public List items;

    public MediaCatalogAdapter(CatalogOwner owner, PhotoDeleteHandler clickListener) {
        this.owner = owner;
        this.clickListener = clickListener;
        this.items = EmptyItems.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ReportViewHolder holder, int position) {
        MediaCatalogViewHolder viewHolder = (MediaCatalogViewHolder) holder;

        MediaItem item = (MediaItem) this.items.get(position);
        MediaCatalogAdapter adapter = viewHolder.adapter;
        item.getClass();

        ImagePagerBinding binding = viewHolder.binding;
        ImageView imageView = (ImageView) binding.fourthView;
        ImageButton removeButton = (ImageButton) binding.thirdView;

        MediaImageLoader imageLoader = ImageLoaderProvider.get(imageView.getContext());

        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imageView.getContext());
        requestBuilder.placeholder = item;
        requestBuilder.setTarget(imageView);
        imageLoader.enqueue(requestBuilder.build());

        TextView nameView = (TextView) binding.firstView;
        nameView.setText((CharSequence) item.getName());
        // 0 and 8 are View.VISIBLE and View.GONE. A blank name hides the label instead of leaving
        // an empty line.
        boolean hasName = true ^ StringChecks.isBlank(item.getName());
        int visibility = hasName ? 0 : 8;
        nameView.setVisibility(visibility);

        // Only a deletable photo shows the remove button. For any other item type, photo stays
        // null and the button is GONE.
        MediaItem.Photo photo = (item instanceof MediaItem.Photo) ? (MediaItem.Photo) item : null;
        if ((photo != null) && photo.getDeletable()) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        removeButton.setVisibility(visibility);

        MaterialCardView card = (MaterialCardView) binding.secondView;

        card.setOnClickListener(new ClickHandler(viewHolder, 2, adapter));

        // photo may be null here for non-photo items, but the button is hidden in that case.
        removeButton.setOnClickListener(new ClickHandler(photo, 3, adapter));

    }

    @Override
    public final ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached, because RecyclerView attaches it itself.
        View inflaterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_catalog_item, parent, false);
        // id is reassigned before each lookup, so the error names the first view that is missing.
        int id = R.id.media_name;
        TextView mediaName = (TextView) ViewBindingUtils.findChildView(inflaterView, id);

        if (mediaName != null) {
            id = R.id.thumb_card;
            MaterialCardView thumbCard = (MaterialCardView) ViewBindingUtils.findChildView(inflaterView, id);

            if (thumbCard != null) {
                id = R.id.thumb_delete;
                ImageButton thumbDelete = (ImageButton) ViewBindingUtils.findChildView(inflaterView, id);

                if (thumbDelete != null) {
                    id = R.id.thumb_image;
                    ImageView thumbImage = (ImageView) ViewBindingUtils.findChildView(inflaterView, id);

                    if (thumbImage != null) {
                        // The binding order is name, card, delete button, image. onBindViewHolder
                        // reads them back as firstView to fourthView.
                        ImagePagerBinding itemBinding = new ImagePagerBinding((ConstraintLayout) inflaterView, mediaName, thumbCard, thumbDelete, thumbImage, 8);
                        return new MediaCatalogViewHolder(this, itemBinding);
                    }
                }
            }
        }

        String errorMessage = "Missing required view with ID: ".concat(
                inflaterView.getResources().getResourceName(id));

        // Reports the missing resource name. null is returned only if fail comes back without
        // throwing.
        Logger2.fail(errorMessage);
        return null;
    }
}
