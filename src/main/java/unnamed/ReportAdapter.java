/*
 * Drives a RecyclerView in one of three modes fixed by the constructor: a list of hotline buttons,
 * a list of image files loaded with Coil, or a live report list that mixes headers and rows. The
 * int mode set at construction decides how getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder cast the shared source and items fields, so every method must agree on which
 * object each field holds. In mode 3 the row list starts empty, and getItemCount returns 0 until
 * entries are added to it.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.ReportLiveFragment;
import com.fendavio.app.nextgen.uimodel.ReportHotline;
import com.fendavio.app.nextgen.uimodel.ReportSkuHotline;
import com.fendavio.app.nextgen.uimodel.ReportSkuTanderHotline;
import com.fendavio.app.nextgen.uimodel.ReportTaskHotline;
import com.fendavio.app.view.HotlineButton;
import com.fendavio.infrastructure.protocol.ReportLivePos;
import com.fendavio.utils.DateUtils;
import com.mikepenz.iconics.view.IconicsImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;
import coil.transition.CrossfadeTransition;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * One adapter for three screens; viewType picks the mode and the roles of source and items change
 * with it. (Mode 0, another version's photo pager, stands in ReportPhotoPagerAdapter.)
 */
public final class ReportAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Mode 1 holds the hotline list, 2 the file list, 3 the fragment.
	 */
	public final Object source;
	/**
	 * Mode 1 holds the items source, 2 the click callback, 3 the live row list.
	 */
	public final Object items;
	// 1: hotline chooser, 2: report files, 3: live reports
	public final int viewType;


	/**
	 * Mode 1 stores the hotline list in source and the HotlineItemsSource in items, the reverse of
	 * the parameter order.
	 */
	public ReportAdapter (final HotlineItemsSource rep, final List<ReportHotline> data) {
		super ();

		this.viewType = 1;
		this.source = data;
		this.items  = rep;
	}

	/**
	 * Mode 2 stores the file strings in source and, in items, the callback later handed to each
	 * ConstraintViewHolder.
	 */
	public ReportAdapter (final List<String> images, final ValueCallback<String> rep) {
		super ();

		this.viewType = 2;
		this.source = images;
		this.items = rep;
	}

	/**
	 * Mode 3 keeps the fragment in source so that row click handlers can reach it.
	 */
	public ReportAdapter (final ReportLiveFragment source) {
		super ();

		this.viewType = 3;
		this.source = source;
		this.items  = new ArrayList<> ();
	}




	@Override
	public final int getItemCount () {
		// Modes 1 and 2 count the source list, while mode 3 counts the items list.
		return switch (viewType) {
		case 1 -> ((List<?>) source).size ();
		case 2 -> ((List<?>) source).size ();
		default -> ((ArrayList<?>) items).size ();
		};
	}

	@Override
	public int getItemViewType (int position) {
		// Only mode 3 mixes row kinds: a header maps to type 0 and a live row to 1, matching the
		// cases in onCreateViewHolder, and any other element fails at once. Modes 1 and 2 fall
		// back to the default single type.
		return switch (viewType)
		{
		case 3 ->
		{
			var item = ((ArrayList<?>) items).get (position);
			int type = 0;
			if (! (item instanceof ReportHeaderItem)) {
				if (item instanceof ReportLiveItem)
					type = 1;
				else
					throw new IllegalStateException ("Invalid type of data at position " + position);
			}
			yield type;
		}
		default -> super.getItemViewType (position);
		};
	}

	@Override
	public final void onBindViewHolder (final RecyclerView.ViewHolder adapterHolder, final int position) {
		switch (viewType)
		{
		case 1 ->
		{
			var holder = (HotlineViewHolder) adapterHolder;
			var hotline = (ReportHotline) ((List<?>) source).get (position);
			HotlineButton button = holder.button;
			button.setText (hotline.getTitle ());
			holder.selection.checkedPosition = position;

			// Left as the empty string when none of the three subtypes below matches.
			var hotlineNumber = "";

			if (hotline instanceof ReportTaskHotline rv) {
				hotlineNumber = rv.getRv ().getHotline ();

			} else if (hotline instanceof ReportSkuHotline rn) {
				hotlineNumber = rn.getSku ().getHotline ();

				Log.e ("XX", hotlineNumber + " / " + hotline.getTitle ());
				Log.e ("XX", rn.getSku ().getName ());

			} else if (hotline instanceof ReportSkuTanderHotline rn) {
				hotlineNumber = rn.getSku ().getHotline ();
			}

			// The button is checked only when the title equals the hotline string of its task or
			// SKU, e.g. title "X" with getHotline() "X" gives checked and anything else gives
			// unchecked; Objects.equals also copes with a null hotline.
			var active = Objects.equals (hotline.getTitle (), hotlineNumber);
			button.setChecked (active);
		}

		case 2 ->
		{
			var holder = (ConstraintViewHolder) adapterHolder;
			var file = (String) ((List<?>) source).get (position);
			ReportInfoFileHolderBinding binding = holder.binding;
			var view = binding.image;

			// Builds a request that loads the file into the image, sized by the holder's sizeSpec,
			// cross-fading over 100 ms and scaled to fill the bounds.
			final ImageLoader loader = Coil.imageLoader (view.getContext ());
			final var bldr = new ImageRequest.Builder (view.getContext ());

			bldr.data (file);
			bldr.target (view);
			bldr.size (holder.sizeSpec.getValue ());
			bldr.transitionFactory (new CrossfadeTransition.Factory (100));
			bldr.scale (Scale.FILL);

			loader.enqueue (bldr.build ());

			// Tapping the image sends code 6 and this file through a ClickHandler tied to the
			// holder.
			binding.image.setOnClickListener (new ClickHandler (holder, 6, file));
		}

		default ->
		{
			var list = (ArrayList<?>) items;

			// The holder type, chosen earlier through getItemViewType, decides how the element at
			// this position is cast.
			if (adapterHolder instanceof ReportHeaderHolder holder) {
				var header = (ReportHeaderItem) list.get (position);
				holder.binding.header.setText (header.title);

			} else if (adapterHolder instanceof ReportLiveHolder holder) {
				// Item
				var item = (ReportLiveItem) list.get (position);
				var parent = (ReportLiveFragment) source;
				ReportLivePos pos = item.pos;

				var status = (TextView) holder.binding.tertiary;
				var contract = (TextView) holder.binding.primary;
				var comment = (TextView) holder.binding.secondary;

				// Update
				status.setText (pos.getStatus ());
				// The contract text becomes the contract followed by " - ", then the report date
				// if one is set, e.g. "C1 - " plus the formatted UTC time. Locale.ENGLISH keeps
				// this formatting independent of the device locale.
				contract.setText (String.format (Locale.ENGLISH, "%s - ", pos.getContract ()));

				if (pos.getReportDate () != null)
					contract.append (DateUtils.formatAsCompanyDayMonthYearHMS (pos.getReportDate ().toUtc ()));

				var commentText = pos.getReviewComment ();
				// A null or empty review comment hides the comment view with GONE so it takes no
				// space. Otherwise the view is shown and filled, which also undoes a GONE left
				// behind by a recycled holder.
				if ((commentText == null) || (commentText.length () == 0)) {
					comment.setVisibility (View.GONE);

				} else {
					comment.setVisibility (View.VISIBLE);
					comment.setText (pos.getReviewComment ());
				}

				// Control
				holder.itemView.setOnClickListener (new ClickHandler (parent, 11, pos));
			}
		}
		}

	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder (final ViewGroup parent, final int i) {
		var ctx = parent.getContext ();
		// Every branch below either assigns this, throws, or (for a mode 3 row) returns directly.
		RecyclerView.ViewHolder r = null;

		switch (viewType)
		{
		case 1 ->
		{
			final var view = LayoutInflater.from (ctx).inflate (R.layout.task_hotline_button, parent, false);
			r = new HotlineViewHolder (this, view);
		}

		case 2 ->
		{
			final var view = LayoutInflater.from (ctx).inflate (R.layout.report_info_file_holder, parent, false);
			// If the image view is missing from the inflated layout, creation fails with the
			// resource name of the id rather than with a bare null later.
			var image = (ImageView) ViewBindings.findChildViewById (view, R.id.image);
			if (image != null) {
				var layout = (ConstraintLayout) view;
				var binding = new ReportInfoFileHolderBinding (layout, image);
				r = new ConstraintViewHolder (binding, (ValueCallback<String>) items);
			} else {
				throw new NullPointerException ("Missing required view with ID: "
					.concat (view.getResources ().getResourceName (R.id.image)));
			}
		}

		default ->
		{
			var inflater = LayoutInflater.from (ctx);

			// Here i is the value from getItemViewType: 0 builds a header holder and 1 builds a
			// live row holder.
			switch (i) {
			case 0 ->
			{
				var view = inflater.inflate (R.layout.reports_live_header_item, parent, false);
				var header = (TextView) ViewBindings.findChildViewById (view, R.id.header);
				if (header != null) {
					var binding = new HeaderBinding ((LinearLayout) view, header);
					r = new ReportHeaderHolder (binding);
				} else {
					throw new NullPointerException ("Missing required view with ID: "
						.concat (view.getResources ().getResourceName (R.id.header)));
				}
			}
			case 1 ->
			{
				var view = inflater.inflate (R.layout.reports_live_item, parent, false);
				// Id of the first missing child view, reported on failure
				int missingId = R.id.commentIcon;
				if ((IconicsImageView) ViewBindings.findChildViewById (view, R.id.commentIcon) != null) {
					missingId = R.id.contract;
					var contract = (TextView) ViewBindings.findChildViewById (view, R.id.contract);
					if (contract != null) {
						missingId = R.id.reworkComment;
						var reworkComment = (TextView) ViewBindings.findChildViewById (view, R.id.reworkComment);
						if (reworkComment != null) {
							missingId = R.id.status;
							var status = (TextView) ViewBindings.findChildViewById (view, R.id.status);
							if (status != null) {
								var holder = new MainBinding ((LinearLayout) view, contract,
											reworkComment, status, 4);
								return new ReportLiveHolder (holder);
							}
						}
					}
				}
				throw new NullPointerException ("Missing required view with ID: "
					.concat (view.getResources ().getResourceName (missingId)));
			}

			// Any view type other than 0 or 1 is rejected.
			default -> throw new IllegalStateException ("Invalid view type: " + i);
			}

		}
		}

		return r;
	}
}
