/*
 * Binds one Report's list of Chore items into chore_item rows, using the app-wide ReportService
 * both to fill each row's title and to choose its background. onBindViewHolder switches on the
 * chore's type. BEFORE and AFTER format the title resource with the photo count for the matching
 * MediaCategory. NUMBERS and TASKS format it with the two values of a Pair from the service, and
 * OTHER uses the plain title. A colour helper per type paints the row, and getChoreByPosition lets
 * callers look up a row without an index exception.
 */
package com.fendavio.app.nextgen.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.Chore;
import com.fendavio.app.nextgen.uimodel.MediaCategory;
import com.fendavio.domain.services.ReportService;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.utils.CrashlyticsUtils;

import java.util.List;
import java.util.Locale;

public class ChoreSelectAdapter extends RecyclerView.Adapter<ChoreSelectAdapter.ChoreViewHolder> {

  /**
   * Kept by reference, not copied; getItemCount, onBindViewHolder and getChoreByPosition all read
   * the caller's list at its current size.
   */
  private List<Chore> mData;
  private Context mContext;
  /**
   * Every service call in this adapter receives this report, so all counts and completion states
   * shown come from it.
   */
  private Report mReport;

  /**
   * Resolved once, when the adapter is constructed, from the application singleton, so the
   * application's services must already exist at that point.
   */
  private ReportService mReportService =
      FendavioApplication.getSelf().getServices().getReportService();

  public ChoreSelectAdapter(List<Chore> data, Report report, Context context) {
    mData = data;
    mContext = context;
    mReport = report;
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @NonNull
  @Override
  public ChoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.chore_item, parent, false);
    return new ChoreViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ChoreViewHolder choreViewHolder, int i) {
    Chore chore = mData.get(i);
    // There is no default branch: a chore whose type matches none of these cases gets no text or
    // colour update, so a recycled row keeps what it showed before.
    switch (chore.getType()) {
      case BEFORE:
        setColorForBeforeChore(choreViewHolder.itemView);
        // The photo count is the title string's only format argument; e.g. three before-photos put
        // 3 into its placeholder.
        choreViewHolder.choreName
            .setText(mContext.getString(chore.getTitleResId(),
                this.mReportService.calcNumOfPhotosByType(mReport,
                    MediaCategory.Before)));
        break;
      case AFTER:
        setColorForAfterChore(choreViewHolder.itemView);
        choreViewHolder.choreName
            .setText(mContext.getString(chore.getTitleResId(),
                this.mReportService.calcNumOfPhotosByType(mReport,
                    MediaCategory.After)));
        break;
      case NUMBERS:
        setColorForSkuTasksChore(choreViewHolder.itemView);
        // The Pair's second value is passed as the first format argument and its first value as
        // the second, so the string's placeholders must expect that order; e.g. Pair(5, 2) formats
        // with 2 then 5.
        Pair<Long, Long> choreSkuHotline = this.mReportService.calcReportSkuTasks(mReport);
        choreViewHolder.choreName
            .setText(mContext.getString(chore.getTitleResId(), choreSkuHotline.second,
                choreSkuHotline.first));
        break;
      case TASKS:
        setColorForTasksChore(choreViewHolder.itemView);
        Pair<Long, Long> choreHotline = this.mReportService.calcReportTasks(mReport);
        choreViewHolder.choreName
            .setText(mContext.getString(chore.getTitleResId(), choreHotline.second,
                choreHotline.first));
        break;
      case OTHER:
        setColorForOtherChores(choreViewHolder.itemView);
        choreViewHolder.choreName.setText(mContext.getString(chore.getTitleResId()));
        break;
    }
  }

  /**
   * Completion is checked before read-only, so a finished part shows green even on a read-only
   * report; otherwise it is gray when read-only, else transparent. The same rule is repeated in
   * the task, SKU and after helpers. Transparent is set explicitly so that a recycled row loses an
   * earlier colour.
   */
  private void setColorForBeforeChore(View itemView) {
    if (this.mReportService.isPhotoBeforeComplete(mReport)) {
      itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.clr_light_green));
    } else {
      if (this.mReportService.isReportReadOnly(mReport)) {
        itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.brand_gray));
      } else {
        itemView.setBackgroundColor(Color.TRANSPARENT);
      }
    }
  }

  private void setColorForTasksChore(View itemView) {
    if (this.mReportService.isTasksCompleted(mReport)) {
      itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.clr_light_green));
    } else {
      if (this.mReportService.isReportReadOnly(mReport)) {
        itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.brand_gray));
      } else {
        itemView.setBackgroundColor(Color.TRANSPARENT);
      }
    }
  }

  private void setColorForSkuTasksChore(View itemView) {
    if (this.mReportService.isSkuCompleted(mReport)) {
      itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.clr_light_green));
    } else {
      if (this.mReportService.isReportReadOnly(mReport)) {
        itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.brand_gray));
      } else {
        itemView.setBackgroundColor(Color.TRANSPARENT);
      }
    }
  }

  private void setColorForAfterChore(View itemView) {
    if (this.mReportService.isPhotoAfterComplete(mReport)) {
      itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.clr_light_green));
    } else {
      if (this.mReportService.isReportReadOnly(mReport)) {
        itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.brand_gray));
      } else {
        itemView.setBackgroundColor(Color.TRANSPARENT);
      }
    }
  }

  /**
   * Fixed colour with no service call, so OTHER rows never reflect the report's state.
   */
  private void setColorForOtherChores(View itemView) {
    itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.clr_light_blue));
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  /**
   * For a position outside 0 to size-1 it logs an IllegalArgumentException through
   * CrashlyticsUtils and returns null instead of throwing; e.g. with 4 chores, positions -1 and 4
   * both return null, so callers must handle null.
   */
  public Chore getChoreByPosition(int position) {
    if (position < 0 || mData.size() <= position) {
      CrashlyticsUtils.logException(
          new IllegalArgumentException(
              String.format(Locale.ENGLISH, "How this can happen? Array size %s, Position %s",
                  mData.size(), position)));
      return null;
    }

    return mData.get(position);
  }

  /**
   * Inner class; it looks up the title view once per inflated row so binds do not search the
   * layout again.
   */
  class ChoreViewHolder extends RecyclerView.ViewHolder {

    TextView choreName;

    ChoreViewHolder(@NonNull View itemView) {
      super(itemView);
      choreName = itemView.findViewById(R.id.chore_name);
    }
  }
}
