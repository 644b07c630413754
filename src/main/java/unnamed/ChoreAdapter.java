/*
 * Binds a list of Chore items to RecyclerView rows for one Report, colouring each row by
 * completion and filling its title with counts from the report sync service. onCreateViewHolder
 * inflates a ChoreItemBinding per row and hands it the click handler, and onBindViewHolder then
 * picks the text and background from the chore's type. bindRowColor picks green for a complete
 * row, gray when check-in is blocked, and otherwise clears the background. Progress is read from
 * the service on every bind, so a rebind shows the report's current state.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.Chore;
import com.fendavio.app.nextgen.uimodel.ChoreType;
import com.fendavio.infrastructure.protocol.MediaCategory;
import com.fendavio.realm.dbmodel.Report;

import java.util.List;

public final class ChoreAdapter extends RecyclerView.Adapter<ChoreViewHolder> {

	/**
	 * Raw list whose elements are cast to Chore when a row is bound.
	 */
	public final List chores;
	public final Report report;
	public final ValueCallback<Chore> handler;
	public final ReportSyncService statsHelper;

	public ChoreAdapter(List chores, Report report, ValueCallback<Chore> valueCallback) {
		this.chores = chores;
		this.report = report;
		this.handler = valueCallback;
		Context context = FendavioApplication.appContext;
		// The service is taken from the application's services once, when the adapter is built,
		// and reused for every bind.
		this.statsHelper = FendavioApplication.getInstance().getAppServices().reportSyncService;
	}

	@Override
	public int getItemCount() {
		return chores.size();
	}

	@Override
	public void onBindViewHolder(ChoreViewHolder holder, int position) {
		TextView textView = holder.textView;
		Chore chore = (Chore) chores.get(position);
		View view = holder.itemView;
		Context context = view.getContext();

		// The listener is set before the null-type check, so rows with no type are still
		// clickable.
		holder.binding.getItemContainer().setOnClickListener(new ClickHandler(this, 0, chore));
		ChoreType type = chore.getType();
		// A null type gets no text or colour.
		if (type == null) {
			return;
		}
		switch (type) {
			case BEFORE:
				bindRowColor(view, statsHelper.isBeforeReportMediaComplete(report));
				MediaCategory mediaCategory = MediaCategory.Before;
				int resId = chore.getTitleResId();
				// Counts the report's media whose category field equals the enum name, and this
				// count fills the title's single format argument.
				long size = report.getMediaList().where().equalTo("category", mediaCategory.name()).count();

				textView.setText(context.getString(resId, size));
				return;
			case TASKS:
				Pair<Long, Long> progress = statsHelper.getValueProgress(report);
				// If neither value nor SKU progress has started (both firsts are 0), the row
				// counts as complete; e.g. value (0,5) and SKU (0,3) gives green, while value
				// (2,5) gives not complete.
				boolean isComplete = progress.first > 0 || (Long) statsHelper.getSkuProgress(report).first > 0;

				if (isComplete) {
					Pair<Long, Long> valueProgress = statsHelper.getValueProgress(report);
					// Long.equals compares the boxed values, so (5,5) is complete and (4,5) is
					// not.
					isComplete = valueProgress.first.equals(valueProgress.second);
				} else {
					isComplete = true;
				}

				bindRowColor(view, isComplete);
				resId = chore.getTitleResId();
				Pair<Long, Long> titleProgress = statsHelper.getValueProgress(report);
				// The second value is passed before the first, so the title's format string
				// receives them in that order.
				textView.setText(context.getString(resId, titleProgress.second, titleProgress.first));
				return;
			case CHECK:
				Pair<Long, Long> checkProgress = statsHelper.getSkuProgress(report);
				// Complete only when both SKU counts match, e.g. (3,3) is green and (2,3) falls
				// through to gray or clear.
				isComplete = !checkProgress.first.equals(checkProgress.second) ? false : true;

				bindRowColor(view, isComplete);
				resId = chore.getTitleResId();
				Pair<Long, Long> skuProgress = statsHelper.getSkuProgress(report);
				textView.setText(context.getString(resId, skuProgress.second, skuProgress.first));
				return;
			case OVERVIEW:
				bindRowColor(view, statsHelper.isAfterReportMediaComplete(report));
				mediaCategory = MediaCategory.After;
				resId = chore.getTitleResId();
				size = report.getMediaList().where().equalTo("category", mediaCategory.name()).count();

				textView.setText(context.getString(resId, size));
				return;
			case DIRECTOR:
			case INFO:
			case SMART_MERCH:
				// These types always get light blue with no progress in the title.
				view.setBackgroundColor(view.getContext().getColor(R.color.clr_light_blue));
				resId = chore.getTitleResId();
				textView.setText(context.getString(resId));
				return;
			// Other types leave the row's text and background as they were.
			default:
				return;
		}
	}

	@Override
	public ChoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

		// Not attached to the parent here because RecyclerView adds the row itself.
		ChoreItemBinding innerBinding = ChoreItemBinding.inflate(layoutInflater, parent, false);
		innerBinding.getClass(); // null check
		return new ChoreViewHolder(innerBinding, handler);
	}

	/**
	 * A true flag wins over the blocked check; a false flag with check-in blocked gives gray, and
	 * with no block the background is cleared.
	 */
	public final void bindRowColor(View view, boolean show) {
		Integer colorRes;
		if (show) {
			colorRes = R.color.clr_light_green;
		} else if (statsHelper.isCheckInBlocked(report)) {
			colorRes = R.color.brand_gray;
		} else {
			colorRes = null;
		}

		if (colorRes != null) {
			view.setBackgroundColor(view.getContext().getColor(colorRes));
		} else {
			// Zero is a fully transparent colour.
			view.setBackgroundColor(0x0);
		}
	}
}
