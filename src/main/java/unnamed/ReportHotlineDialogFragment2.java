/*
 * Lets the user set the hotline answer for one task value of a report, either by picking a
 * predefined option or by typing a comment. onCreate loads the report and a detached copy of that
 * value from the main-thread Realm, using the report and task arguments. onCreateDialog builds the
 * options from the report's range string and shows them in a grid. Picking an option writes its
 * text into the comment field, and Save submits that field's trimmed text through the task queue.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.ReportTaskHotline;
import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

public class ReportHotlineDialogFragment2 extends DialogFragment implements HotlineItemsSource {
    public Report report;
    public ReportValue reportValue;

    public AppCompatEditText commentEdit;

    public ReportAdapter hotlineAdapter;

    public final Database database;
    public final ReportSyncService reportRepository;

    public ReportHotlineDialogFragment2() {
        Context context = FendavioApplication.appContext;
        this.database = FendavioApplication.getInstance().getAppServices().database;
        this.reportRepository = FendavioApplication.getInstance().getAppServices().reportSyncService;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Realm realm = this.database.getMainThreadRealm();
        String reportGuid = requireArguments().getString("report");
        this.report = ReportSyncService.findReportByGuid(realm, reportGuid);

        // Only this report's values are searched, so the task argument must identify one of them.
        RealmQuery<ReportValue> query = this.report.getReportValues().where();
        UUID taskGuid = (UUID) requireArguments().getSerializable("task");
        query.equalTo("id", taskGuid);
        // copyFromRealm with unlimited depth gives a detached object, so setHotline in this dialog
        // changes only the copy; the stored value changes only through the queued submitter.
        this.reportValue = realm.copyFromRealm(query.findFirst(), Integer.MAX_VALUE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        CardView hotlineReportLayout = (CardView)
            View.inflate(this.getContext(), R.layout.report_cv_hotline_item2, null);
        RecyclerView hotlineRecyclerView = hotlineReportLayout.findViewById(R.id.recyclerview);
        this.commentEdit = hotlineReportLayout.findViewById(R.id.comment);
        ((TextView) hotlineReportLayout.findViewById(R.id.name)).setText(this.reportValue.getName());
        this.commentEdit.setText(this.reportValue.getHotline());

        boolean withAction = this.reportValue.isAction();
        Report reportElem = this.report;

        // Action values take their options from the action range and other values from the other
        // range; a missing range gives no options.
        Optional unparsedHotlineRange = Optional.ofNullable(
            withAction
                ? reportElem.getActionHotlineRange()
                : reportElem.getCvHotlineRange());
        // The range is a single semicolon-separated string, so "A;B;C" becomes three options.
        String[] hotlineRange = (String[]) unparsedHotlineRange
            .map(range -> ((String) range).split(";"))
            .orElse(new String[0]);

        List parsedHotlineList = Arrays.stream(hotlineRange)
            .map(item -> new ReportTaskHotline(this.reportValue, item))
            .collect(Collectors.toList());
        this.hotlineAdapter = new ReportAdapter(this, parsedHotlineList);
        // Free-text comment is shown only when there are no predefined hotline values
        this.commentEdit.setVisibility(parsedHotlineList.isEmpty() ? View.VISIBLE : View.GONE);

        // Options are laid out two to a row.
        hotlineRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        hotlineRecyclerView.setAdapter(this.hotlineAdapter);

        AlertDialog alertDialog = new AlertDialog.Builder(
                this.requireActivity(),
                R.style.AppCompatAlertDialogStyle
        ).create();
        String saveString = this.getString(R.string.save);
        // Only this button stores the answer; any other way of closing leaves the value as it was.
        DialogInterface.OnClickListener saveClickListener = (dialogInterface, which) -> save();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, saveString, saveClickListener);

        alertDialog.setTitle(this.getString(R.string.field_hotline));

        alertDialog.setView(hotlineReportLayout);
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }

    /**
     * The chosen option (or, without options, the typed comment) is stored as the value's hotline
     * through the report's queue; text blank after trimming clears it.
     */
    private void save() {
        // Reads the comment field even while it is hidden, because choosing an option copies its
        // text there; for example, "  B " is saved as "B".
        String hotline = this.commentEdit.getText() == null ? "" : this.commentEdit.getText().toString().trim();
        // The task receives the value's id and the report's guid rather than Realm objects, so it
        // does not depend on this dialog's detached copy.
        TaskQueue.getInstance().enqueue(new ReportValueSubmitter(this.reportRepository, this.reportValue.getId(), hotline.isEmpty() ? null : hotline, TaskCategory.HOTLINE, this.report.getGuid()));
    }

    /**
     * A chosen option becomes the dialog's answer (the adapter's hotline mode calls this).
     */
    @Override
    public void updateReportTaskHotlineValue(String value) {
        // Writing the text into the comment field is what carries the choice to save, which reads
        // only that field.
        this.commentEdit.setText(value);
        this.reportValue.setHotline(value);
        // Re-binds every option row after the value's hotline has changed.
        this.hotlineAdapter.notifyDataSetChanged();
    }
}
