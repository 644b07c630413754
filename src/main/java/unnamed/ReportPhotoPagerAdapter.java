/*
 * Pages a copied list of media items as zoomable photos. onCreateViewHolder inflates a single
 * PhotoView page for each holder. onBindViewHolder then queues a Coil request that loads the item
 * at that position into the page's view. A local photo with detections gets a DetectionGroup
 * transformation over its image, and every page gets a tap listener. items is typed Object and
 * cast back to ArrayList wherever it is read, so it must stay the list the constructor builds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.MediaItem;
import com.github.chrisbanes.photoview.PhotoView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ReportAdapter's mode 0, moved here unchanged: the photo pager of another version's viewer dialog
 * (MediaDeleteClickListener's dialog with ImagePagerBinding.pager and this adapter). Nothing in the
 * app constructs it; the current ImagePagerDialog pages its MediaItems through MediaAdapter.
 */
public final class ReportPhotoPagerAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Mode 0 holds the sender.
	 */
	public final Object source;
	/**
	 * Mode 0 holds the copied media list.
	 */
	public final Object items;


	public ReportPhotoPagerAdapter ( final List<MediaItem> data
				, final ReportSender rep
				) {
		super ();

		this.source = rep;
		// Copying means later changes to the caller's list do not change the count or positions
		// this adapter reports.
		this.items = new ArrayList<> (data);
	}

	@Override
	public final int getItemCount () {
		return ((ArrayList<?>) items).size ();
	}

	@Override
	public final void onBindViewHolder (final RecyclerView.ViewHolder adapterHolder, final int position) {
			// The cast holds because onCreateViewHolder only ever builds PhotoViewHolders,
			// whatever the view type.
			var holder = (PhotoViewHolder) adapterHolder;
			var item = (MediaItem) ((ArrayList<?>) items).get (position);
			var view = (PhotoView) holder.binding.view;

			final ImageLoader loader = Coil.imageLoader (view.getContext ());
			final var bldr = new ImageRequest.Builder (view.getContext ());

			bldr.data (item);
			bldr.target (view);

			// Only a local photo with a non-empty detection list is transformed; any other item,
			// or an empty list, loads as the plain image.
			if (item instanceof MediaItem.LocalPhoto v)
				if (! v.getDetections ().isEmpty ()) {
					var transforms = new DetectionGroup[] { new DetectionGroup (v.getDetections ()) };
					bldr.transformations (Arrays.asList (transforms));
				}

			loader.enqueue (bldr.build ());

			view.setOnPhotoTapListener (new TapHandler (holder, 12, holder.adapter));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder (final ViewGroup parent, final int i) {
		var ctx = parent.getContext ();
		RecyclerView.ViewHolder r = null;

			final var view = LayoutInflater.from (ctx).inflate (R.layout.image_pager_page, parent, false);
			// A null inflation result throws NullPointerException naming rootView, so no holder is
			// built without its view.
			if (view != null) {
				var photo = (PhotoView) view;
				var binding = new TypeRegistry (photo, 3, photo);
				r = new PhotoViewHolder (this, binding);
			} else {
				throw new NullPointerException ("rootView");
			}

		return r;
	}
}
