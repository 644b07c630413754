/*
 * Shows a dialog for editing the hotline value of one SKU inside a report. onCreate loads the
 * report from the "report" argument and a detached copy of the SKU from the "sku" argument.
 * onCreateDialog then builds a two-column grid of preset values from the report's hotline range,
 * plus a text field prefilled with the SKU's current hotline. A picked preset arrives through
 * updateReportTaskHotlineValue, and the positive button runs save, which passes the trimmed text,
 * or null when it is blank, to the report service. onCreate has to run before onCreateDialog,
 * because the dialog reads mReport and mSku.
 */
package com.fendavio.app.nextgen.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.adapters.ReportHotlineDialogAdapter;
import com.fendavio.app.nextgen.uimodel.ReportSkuHotline;
import com.fendavio.app.view.CustomValueHotlineAlertDialog;
import com.fendavio.domain.services.ReportService;
import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Sku;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ReportSkuHotlineDialogFragment extends AppCompatDialogFragment {

    private static final String TAG = ReportSkuHotlineDialogFragment.class.getSimpleName();

    private Realm mRealm;
    private Report mReport;
    private Sku mSku;

    /**
     * Both services are read from the application object when the fragment is constructed, not
     * when it is attached.
     */
    private final Database mDatabase = FendavioApplication.getSelf().getServices().getDatabase();
    private ReportService mReportService = FendavioApplication.getSelf().getServices().getReportService();

    private AppCompatEditText mEditText;
    private ReportHotlineDialogAdapter mAdapter;

    @Override
    public void onStart(){
        super.onStart();
        // Runs on every start, when the dialog window exists, so the text field can take focus and
        // bring up the soft keyboard.
        getDialog().getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long cps = System.currentTimeMillis();
        mRealm = mDatabase.getMainThreadRealm();
        mReport = mReportService.getReportByGuid(mRealm, getArguments().getString("report"));

        // copyFromRealm gives an unmanaged copy, so setHotline in updateReportTaskHotlineValue
        // changes only this object and needs no write transaction; the stored value changes only
        // through save.
        mSku = mRealm.copyFromRealm(mRealm.where(Sku.class).equalTo("id", getArguments().getLong("sku")).findFirst());
        Log.d(TAG, "Time to load 'onCreate': " + (System.currentTimeMillis() - cps));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {

        long cps = System.currentTimeMillis();

        CardView view = (CardView) View.inflate(getContext(), R.layout.report_cv_hotline_item2, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        mEditText = view.findViewById(R.id.editText);
        TextView title = view.findViewById(R.id.name);
        title.setText(mSku.getName());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // The range is a semicolon-separated string: "5;10;15" gives three items, each pairing the
        // SKU with one piece, and "5;10;" gives two because split drops trailing empty pieces; a
        // null range gives an empty grid.
        List<ReportSkuHotline> data = Arrays.stream(Optional.ofNullable(mReport.getHotlineRange())
        .map(s -> s.split(";")).orElse(new String[0])).map(item -> new ReportSkuHotline(mSku, item)).collect(Collectors.toList());

        mAdapter = new ReportHotlineDialogAdapter(this, data);
        recyclerView.setAdapter(mAdapter);

        // A SKU with no hotline shows an empty field instead of the text "null".
        mEditText.setText(Optional.ofNullable(mSku.getHotline()).orElse(""));
        AlertDialog dialog = new CustomValueHotlineAlertDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        // Within this class, save runs only from this button, so closing the dialog any other way
        // writes nothing.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,"Сохранить", (dialogInterface, i) -> {
            save();
        });
        dialog.setTitle(getString(R.string.field_hotline));
        dialog.setView(view);
        // A stray tap outside the dialog does not close it and lose the typed value.
        dialog.setCanceledOnTouchOutside(false);

        // getWindow can return null, so the flags are cleared only when a window is present.
        Optional.ofNullable(dialog.getWindow())
                .ifPresent(window -> window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM));
        Log.d(TAG, "Time to load: 'onCreateDialog' " + (System.currentTimeMillis() - cps));
        return dialog;
    }

    /**
     * Each grid item was built around this same mSku object, so after the hotline is set, the full
     * refresh lets every item redraw against the new value.
     */
    public void updateReportTaskHotlineValue(String value)
    {
        mSku.setHotline(value);
        mEditText.setText(value);

        mAdapter.notifyDataSetChanged();
    }

    private void save() {
        // Trimming turns input of only spaces into an empty string, which the branch below treats
        // as clearing the value.
        final String hotline = mEditText.getText().toString().trim();

        // A non-blank value is saved as typed; blank input sends null rather than an empty string,
        // so the stored hotline is removed.
        if (!hotline.isEmpty()) {
            mReportService.updateSkuValue(mReport.getGuid(), mSku.getId(), hotline, TaskCategory.HOTLINE);
        } else {
            mReportService.updateSkuValue(mReport.getGuid(), mSku.getId(), null, TaskCategory.HOTLINE);
        }
    }
}
