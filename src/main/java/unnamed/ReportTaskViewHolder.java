package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.databinding.ReportTaskTitleBinding;
import com.fendavio.app.nextgen.ui.report.task.services.ReportTaskFragment;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

import kotlin.jvm.internal.Ref;

/**
 * A row of the service tasks list. callbacks is the report tasks screen; the planogram button
 * (ClickHandler case 8) and the hotline button open their dialogs over it.
 */
public abstract class ReportTaskViewHolder extends RecyclerView.ViewHolder {
    public final ReportValueFactory callbacks;

    public ReportTaskViewHolder(View itemView, ReportValueFactory callbacks) {
        super(itemView);
        this.callbacks = callbacks;
    }

    /**
     * The task's name; the planogram button shows only for a task with an attachment, the hotline
     * button is marked while the task holds a hotline answer.
     */
    protected final void bindTitle(ReportTaskTitleBinding title, ReportValue value) {
        title.name.setText(value.getName());
        Ref.ObjectRef<Object> attachment = new Ref.ObjectRef<>();
        attachment.element = value.getAttachement();
        if (attachment.element != null) {
            title.planogramButton.setVisibility(View.VISIBLE);
            title.planogramButton.setOnClickListener(new ClickHandler(this, 8, attachment));
        } else {
            title.planogramButton.setVisibility(View.GONE);
            title.planogramButton.setOnClickListener(null);
        }
        String hotline = value.getHotline();
        title.hotlineButton.setIsSelected(hotline != null && !hotline.isEmpty());
        title.hotlineButton.setOnClickListener(view -> showHotline(value));
    }

    /**
     * Opens the hotline chooser for the value ("report": the guid of the screen's report, "task":
     * the value's id). A chooser already open for the screen is not stacked.
     */
    protected final void showHotline(ReportValue value) {
        ReportTaskFragment fragment = (ReportTaskFragment) callbacks;
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        if (fragmentManager.findFragmentByTag("hotline_dialog") != null) {
            return;
        }
        Report report = fragment.getViewModel().getReport();
        ReportHotlineDialogFragment2 dialog = new ReportHotlineDialogFragment2();
        Bundle arguments = new Bundle();
        arguments.putString("report", report.getGuid());
        arguments.putSerializable("task", value.getId());
        dialog.setArguments(arguments);
        dialog.show(fragmentManager, "hotline_dialog");
    }

    /**
     * The task's description; a row without one hides the line.
     */
    protected static void bindDescription(TextView descriptionView, ReportValue value) {
        String description = value.getDescription();
        if (description == null || description.trim().isEmpty()) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        }
    }
}
