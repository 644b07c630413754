/*
 * Shows background tasks in a RecyclerView, one row per TaskInfo. Each row has a localized kind, a
 * status line, an icon chosen from the task URI and a background color chosen from the task
 * status. The adapter holds the caller's list by reference. addTask and updateTask change that
 * list and then call notifyDataSetChanged, so every visible row is rebound, not only the one that
 * changed.
 */
package com.fendavio.app.nextgen.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.tasks.TaskErrorCode;
import com.fendavio.app.tasks.TaskInfo;
import com.fendavio.app.tasks.TaskStatus;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import java.util.List;
import java.util.Optional;

public class SyncAdapter extends RecyclerView.Adapter<SyncAdapter.SyncViewHolder> {

    private List<TaskInfo> mTaskInfoList;
    private Context mContext;

    /**
     * Keeps the given list itself rather than a copy, so the caller sees later additions. The list
     * must support add, because addTask and updateTask append to it.
     */
    public SyncAdapter(List<TaskInfo> moviesList, Context context) {
        this.mTaskInfoList = moviesList;
        this.mContext =  context;
    }

    @Override
    public SyncViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sync_item, parent, false);
        return new SyncViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SyncViewHolder holder, int position) {
        // Position indexes straight into the shared list, so the list must not change without a
        // following notify call.
        TaskInfo taskInfo = mTaskInfoList.get(position);

        holder.name.setText(taskInfo.getKind().toLocString(mContext));
        holder.status.setText(getStatus(taskInfo));
        holder.icon.setImageDrawable(getItemImage(taskInfo));
        holder.itemView.setBackgroundColor(getBackgroundItem(taskInfo));
    }

    @Override
    public int getItemCount() {
        return mTaskInfoList.size();
    }

    class SyncViewHolder extends RecyclerView.ViewHolder {
        TextView name, status;
        ImageView icon;

        SyncViewHolder(View view) {
            super(view);
            // These view ids belong to the sync_item layout inflated in onCreateViewHolder.
            status = view.findViewById(R.id.status);
            name =  view.findViewById(R.id.textView7);
            icon =  view.findViewById(R.id.imageView3);
        }
    }

    public void addTask(TaskInfo taskInfo) {

        // Skips a task already in the list by equals, so adding the same task twice leaves one row
        // and sends no notification.
        if (!mTaskInfoList.stream().anyMatch(item -> item.equals(taskInfo))) {
            mTaskInfoList.add(taskInfo);
            notifyDataSetChanged();
        }

    }

    public void updateTask(TaskInfo taskInfo) {

        // Finds the matching entry by equals. On a match, the stored object is updated in place,
        // so other references to it see the new error, result, status and status code; otherwise
        // the task is appended.
        Optional<TaskInfo> item = mTaskInfoList.stream().filter(item1 -> item1.equals(taskInfo)).findFirst();

        if (item.isPresent()) {
            TaskInfo item1 = item.get();
            item1.setError(taskInfo.getError());
            item1.setResult(taskInfo.getResult());
            item1.setStatus(taskInfo.getStatus());
            item1.setStatusCode(taskInfo.getStatusCode());

        } else {
            mTaskInfoList.add(taskInfo);
        }

        // Notifies on both branches, since either an existing entry changed or a row was added.
        notifyDataSetChanged();
    }

    /**
     * Returns the task's result text when it is non-null and non-empty. Otherwise it returns the
     * localized status, followed by the numeric error code in parentheses unless the code is
     * UNDEFINED. For example, a status shown as "Error" with a code whose toInt is 5 gives
     * "Error(5)", while any non-empty result replaces that text entirely.
     */
    public String getStatus(TaskInfo taskInfo) {
        String status = taskInfo.getStatus().toLocString(mContext);

        TaskErrorCode errorCode = taskInfo.getError();
        String errorCodeStr = errorCode != TaskErrorCode.UNDEFINED ? String.valueOf(errorCode.toInt()) : null;

        status += errorCodeStr != null ? "(" + errorCodeStr + ")" : "";

        return taskInfo.getResult() != null && taskInfo.getResult().length() != 0 ? taskInfo.getResult() : status;
    }

    private int getBackgroundItem(TaskInfo taskInfo) {
        TaskStatus status = taskInfo.getStatus();
        int colorId;
        // PENDING and RUNNING share the warning color. Any status other than the four checked here
        // falls through to brand_danger_light.
        if (status == TaskStatus.PENDING || status == TaskStatus.RUNNING) {
            colorId = R.color.task_status_warning_color;
        }
        else if (status == TaskStatus.OK) {
            colorId = R.color.task_status_ok_color;
        }
        else if (status == TaskStatus.ERROR) {
            colorId = R.color.task_status_error_color;
        }
        else {
            colorId = R.color.brand_danger_light;
        }

        return ContextCompat.getColor(mContext, colorId);
    }

    private Drawable getItemImage(TaskInfo taskInfo) {

        String path = taskInfo.getUri().toString();

        // The payouts check comes first, so a URI containing both segments gets the currency icon.
        // A URI matching neither returns null, and the row shows no image.
        if (path.contains("/payouts/")) {
            return new IconicsDrawable(mContext, CommunityMaterial.Icon.cmd_currency_rub)
                    .color(IconicsColor.colorRes(R.color.text_black_color))
                    .size(IconicsSize.dp(24));
        } else if (path.contains("/users/")) {
            return new IconicsDrawable(mContext, CommunityMaterial.Icon.cmd_google_maps)
                    .color(IconicsColor.colorRes(R.color.text_black_color))
                    .size(IconicsSize.dp(24));
        }

        return null;
    }
}
