/*
 * Shows media items as rows with a thumbnail and a name. onBindViewHolder loads each image through
 * Glide into the row's ImageView and sets the caption from the item. Photo items load from their
 * Realm media path with every disk cache strategy enabled. Attachment items load from their own
 * path with Glide's default strategy. Both kinds share one placeholder drawable built in the
 * constructor, and addToAdapter appends to the same list the adapter reads.
 */
package com.fendavio.app.nextgen.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.GlideApp;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.AttachmentMediaItem;
import com.fendavio.app.nextgen.uimodel.MediaItem;
import com.fendavio.app.nextgen.uimodel.PhotoMediaItem;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.fonrawesome.FontAwesome;

import java.util.List;

public class MediaCatalogAdapter extends RecyclerView.Adapter<MediaCatalogAdapter.MediaCatalogViewHolder> {

  private List<MediaItem> mData;
  private IconicsDrawable placeholder;
  /**
   * Application-wide context taken when the adapter is created; here it is used only to build the
   * placeholder.
   */
  private FendavioApplication context = FendavioApplication.getSelf();

  public MediaCatalogAdapter(List<MediaItem> data) {
    mData = data;

    // Built once and reused by every row's Glide request while its image is loading.
    placeholder = new IconicsDrawable(context)
        .icon(FontAwesome.Icon.faw_image)
        .color(IconicsColor.colorInt(Color.BLACK));
  }

  /**
   * Appends in place, so the list given to the constructor must be mutable. Only the new last
   * index is announced; e.g. 4 items become 5 and position 4 is inserted.
   */
  public void addToAdapter(MediaItem mediaItem) {
    mData.add(mediaItem);
    notifyItemInserted(mData.size() - 1);
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @NonNull
  @Override
  public MediaCatalogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.media_item, parent, false);
    return new MediaCatalogViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull MediaCatalogViewHolder mediaCatalogViewHolder, int i) {

    MediaItem mediaItem = mData.get(i);
    // An item that is neither subclass gets no Glide request, so its ImageView keeps whatever
    // image the recycled row last showed, though its name is still set below.
    if (mediaItem instanceof PhotoMediaItem) {
      PhotoMediaItem photoMediaItem = (PhotoMediaItem) mediaItem;
      GlideApp.with(mediaCatalogViewHolder.mediaItem)
          .load(photoMediaItem.getRealmMedia().getPath())
          .placeholder(placeholder)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .centerCrop()
          .into(mediaCatalogViewHolder.mediaItem);
    } else if (mediaItem instanceof AttachmentMediaItem) {
      AttachmentMediaItem attachmentMediaItem = (AttachmentMediaItem) mediaItem;
      GlideApp.with(mediaCatalogViewHolder.mediaItem)
          .load(attachmentMediaItem.getPath())
          .placeholder(placeholder)
          .centerCrop()
          .into(mediaCatalogViewHolder.mediaItem);
    }

    mediaCatalogViewHolder.mediaName.setText(mediaItem.getName());

  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  /**
   * No bounds check: a position outside the list throws IndexOutOfBoundsException from List.get.
   */
  public MediaItem getMediaItem(int mediaItemPos) {
    return mData.get(mediaItemPos);
  }

  class MediaCatalogViewHolder extends RecyclerView.ViewHolder {
    TextView mediaName;
    ImageView mediaItem;

    MediaCatalogViewHolder(@NonNull View itemView) {
      super(itemView);
      mediaName = itemView.findViewById(R.id.media_name);
      mediaItem = itemView.findViewById(R.id.media_item);
    }

  }
}
