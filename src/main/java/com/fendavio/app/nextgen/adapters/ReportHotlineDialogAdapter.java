/*
 * Renders one HotlineButton per ReportHotline for a hotline-picking dialog. It marks a button
 * selected when its title equals the hotline value stored on the item's RV (task items) or SKU
 * (SKU items). Each view holder owns a single AdapterOnClickListener that binding repositions. A
 * click hands the chosen title to the dialog fragment, which must be a
 * ReportTaskHotlineDialogFragment or a ReportSkuHotlineDialogFragment.
 */
package com.fendavio.app.nextgen.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.helpers.AdapterOnClickListener;
import com.fendavio.app.nextgen.ui.ReportSkuHotlineDialogFragment;
import com.fendavio.app.nextgen.ui.ReportTaskHotlineDialogFragment;
import com.fendavio.app.nextgen.uimodel.ReportHotline;
import com.fendavio.app.nextgen.uimodel.ReportSkuHotline;
import com.fendavio.app.nextgen.uimodel.ReportTaskHotline;
import com.fendavio.app.view.HotlineButton;

import java.util.List;
import java.util.Objects;

public class ReportHotlineDialogAdapter extends RecyclerView.Adapter<ReportHotlineDialogAdapter.HotlineViewHolder> {

  private List<ReportHotline> mData;
  private DialogFragment mFragment;

  public ReportHotlineDialogAdapter(DialogFragment fragment, List<ReportHotline> data) {
    this.mData = data;
    this.mFragment = fragment;
  }

  @NonNull
  @Override
  public HotlineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.task_hotline_button, parent, false);
    return new HotlineViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull HotlineViewHolder taskHotlineViewHolder, int i) {
    ReportHotline reportHotline = mData.get(i);
    taskHotlineViewHolder.mButton.setText(reportHotline.getTitle());
    // The listener is created once per holder and reused across binds, so its position must be
    // refreshed here each time; -1 is passed as the value argument.
    taskHotlineViewHolder.mOnClickListener.updatePosition(i, -1);

    // Items must be ReportTaskHotline or ReportSkuHotline: anything that is not the task type is
    // cast to the SKU type.
    String selectedValue = reportHotline instanceof ReportTaskHotline
        ? ((ReportTaskHotline) reportHotline).getRv().getHotline() : ((ReportSkuHotline) reportHotline).getSku().getHotline();

    // Objects.equals treats two nulls as equal, so a null title matches a null stored hotline and
    // that button shows as selected.
    taskHotlineViewHolder.mButton.setIsSelected(
        Objects.equals(reportHotline.getTitle(), selectedValue)
    );
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  class HotlineViewHolder extends RecyclerView.ViewHolder {

    HotlineButton mButton;
    AdapterOnClickListener mOnClickListener;

    HotlineViewHolder(@NonNull View itemView) {
      super(itemView);

      mButton = itemView.findViewById(R.id.button);
      mOnClickListener = new AdapterOnClickListener() {
        @Override
        public void onClick(View view, int position, int value) {
          ReportHotline reportHotline = mData.get(position);

          // Any fragment that is not the task dialog is cast to the SKU dialog; both expose the
          // same update method taking the title.
          if (mFragment instanceof ReportTaskHotlineDialogFragment) {
            ((ReportTaskHotlineDialogFragment) mFragment)
                .updateReportTaskHotlineValue(reportHotline.getTitle());
          } else {
            ((ReportSkuHotlineDialogFragment) mFragment)
                .updateReportTaskHotlineValue(reportHotline.getTitle());
          }

          // Only this button is marked here; other buttons keep their selected state until they
          // are rebound.
          mButton.setIsSelected(true);
        }
      };

      mButton.setOnClickListener(mOnClickListener);
    }
  }
}
