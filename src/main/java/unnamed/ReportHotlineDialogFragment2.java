package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

import io.realm.RealmQuery;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

public class ReportHotlineDialogFragment2 extends DialogFragment {
    public Report report;
    public ReportValue reportValue;

    public AppCompatEditText commentEdit;

    public ReportAdapter hotlineAdapter;

    public final Database database;
    public final ReportSyncService reportRepository;

    public ReportHotlineDialogFragment2() {
        Context context = FendavioApplication.appContext;
        this.database = AppComponent.get().services().database;
        this.reportRepository = AppComponent.get().services().reportRepository;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealmInstance realm = this.database.getMainThreadRealm();
        String reportGuid = this.mArguments.getString("report");
        this.report = this.reportRepository.getReportByGuid(realm, reportGuid);

        RealmQuery query = this.report.getReportValues().i();
        UUID taskGuid = (UUID) this.mArguments.getSerializable("task");
        query.l(taskGuid);
        this.reportValue = (ReportValue) realm.copyFromRealm(Integer.MAX_VALUE, (ReportValue) query.n());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EdgeShape.release(o1);
    }

    @Override
    public final Dialog onCreateDialog() {
        CardView hotlineReportLayout = (CardView)
            View.inflate(this.getContext(), R.layout.report_cv_hotline_item2, null);
        RecyclerView hotlineRecyclerView = hotlineReportLayout.findViewById(R.id.recyclerview);
        this.commentEdit = hotlineReportLayout.findViewById(R.id.comment);
        ((TextView) hotlineReportLayout.findViewById(R.id.name)).setText(this.reportValue.getName());
        this.commentEdit.setText(this.reportValue.getHotline());

        boolean withAction = this.reportValue.isAction();
        Report reportElem = this.report;

        Optional unparsedHotlineRange = Optional.ofNullable(
            withAction
                ? reportElem.getActionHotlineRange()
                : reportElem.getCvHotlineRange());
        String[] hotlineRange = (String[]) unparsedHotlineRange
            .map(new FunctionDispatcher(23))
            .orElse(new String[0]);

        List parsedHotlineList = Arrays.stream(hotlineRange)
            .map(new TaskMapper(4, this))
            .collect(Collectors.toList());
        this.hotlineAdapter = new ReportAdapter(this, parsedHotlineList);
        // Free-text comment is shown only when there are no predefined hotline values
        this.commentEdit.setVisibility(parsedHotlineList.isEmpty() ? View.VISIBLE : View.GONE);

        hotlineRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        hotlineRecyclerView.setAdapter(this.hotlineAdapter);

        AlertDialog alertDialog = new AlertDialog(
                this.getActivity(),
                R.style.AppCompatAlertDialogStyle
        );
        String saveString = this.getString(R.string.save);
        SaveClickListener saveClickListener = new SaveClickListener(3, this);
        AlertController hotlineDialogAlert = alertDialog.mAlert;
        hotlineDialogAlert.setButton(DialogInterface.BUTTON_POSITIVE, saveString, saveClickListener);

        alertDialog.setTitle(this.getString(R.string.field_hotline));

        hotlineDialogAlert.mView = hotlineReportLayout;
        hotlineDialogAlert.mViewLayoutResId = 0;
        hotlineDialogAlert.mViewSpacingSpecified = false;
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }
}
