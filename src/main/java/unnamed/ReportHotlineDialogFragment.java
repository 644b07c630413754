/*
 * Dialog that lets the user pick a hotline answer for one SKU of a report and, when the SKU
 * carries a Tander signal, edit a problem comment. onCreate loads the report by guid from the
 * main-thread Realm and keeps a detached copy of the SKU. onCreateDialog builds the option grid
 * and comment field from that copy, and updateReportTaskHotlineValue records choices on the copy
 * only. The Save button persists them: the signal through a Realm transaction on the managed SKU,
 * and the hotline through the sync service. Arguments must hold "sku" and "report", which show
 * supplies.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.ReportSkuHotline;
import com.fendavio.app.nextgen.uimodel.ReportSkuTanderHotline;
import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.TanderSignal;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

public class ReportHotlineDialogFragment extends DialogFragment implements HotlineItemsSource {
    public final ReportSyncService reportRepository;

    public final Database database;
    public ReportAdapter adapter;
    public Report report;
    public AppCompatEditText commentInput;
    public Sku sku;

    public ReportHotlineDialogFragment() {
        super();
        Context context = FendavioApplication.appContext;
        database = FendavioApplication.getInstance().getAppServices().database;
        reportRepository = FendavioApplication.getInstance().getAppServices().reportSyncService;
    }

    /** Shows the SKU's hotline answers of the report, without the TSD photo button, unless tag's dialog is there. */
    public static void show(FragmentManager fragments, String tag, UUID skuId, String reportGuid) {
        // Skips creation when a dialog with this tag is already shown, so repeated taps do not
        // stack copies.
        if (fragments.findFragmentByTag(tag) == null) {
            ReportHotlineDialogFragment dialog = new ReportHotlineDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("sku", skuId);
            arguments.putString("report", reportGuid);
            arguments.putBoolean("show_tsd_photo", false);
            dialog.setArguments(arguments);
            dialog.show(fragments, tag);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Realm realm = database.getMainThreadRealm();

        report = ReportSyncService.findReportByGuid(realm, requireArguments().getString("report"));
        // restrict the query to the requested SKU
        RealmQuery<Sku> query = report.getSkuList().where();
        query.equalTo("id", (UUID) requireArguments().getSerializable("sku"));
        // The copy is detached from Realm, so setHotline and other edits need no transaction and
        // reach the database only in save. Depth Integer.MAX_VALUE copies all nested objects,
        // including the signal.
        sku = realm.copyFromRealm(query.findFirst(), Integer.MAX_VALUE);
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        CardView hotlineDialog = (CardView) View.inflate(getContext(), R.layout.report_cv_hotline_item2, null);

        RecyclerView recyclerView = hotlineDialog.findViewById(R.id.recyclerview);

        commentInput = hotlineDialog.findViewById(R.id.comment);
        TextView titleTextView = hotlineDialog.findViewById(R.id.name);
        View takeTsdPhotoButton = hotlineDialog.findViewById(R.id.make_tsd_photo);

        titleTextView.setText(sku.nameWithBrand());
        // A missing argument defaults to showing the button; show always passes false.
        takeTsdPhotoButton.setVisibility(requireArguments().getBoolean("show_tsd_photo", true) ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));

        List options = new ArrayList<>();

        // With no signal, the options come from the report's hotline range split on ";". For
        // example, "A;B;C" gives three options, and a null range gives an empty grid. The comment
        // field is hidden in this case.
        if (sku.getSignal() == null) {
            Optional<String[]> hotlineRange = Optional.ofNullable(report.getHotlineRange()).map(range -> range.split(";"));
            options = Arrays.stream(hotlineRange.orElse(new String[0]))
                    .map(item -> new ReportSkuHotline(sku, item))
                    .collect(Collectors.toList());

            commentInput.setVisibility(View.GONE);
        } else {
            // With a signal, the product problems are listed first, then the shop problems. The
            // comment field starts with the stored comment.
            options.addAll(report.getTanderProductProblems().stream()
                    .map(problem -> new ReportSkuTanderHotline(sku, problem.getCode(), problem.getName()))
                    .collect(Collectors.toList()));
            options.addAll(report.getTanderShopProblems().stream()
                    .map(problem -> new ReportSkuTanderHotline(sku, problem.getCode(), problem.getName()))
                    .collect(Collectors.toList()));

            commentInput.setVisibility(View.VISIBLE);
            commentInput.setText(sku.getSignal().getProblemComment());
        }

        adapter = new ReportAdapter(this, options);
        recyclerView.setAdapter(adapter);

        AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
        String saveText = getString(R.string.save);
        // Saving happens only through the positive button; dismissing the dialog any other way
        // discards the choices held on the copy.
        DialogInterface.OnClickListener saveListener = (dialogInterface, which) -> save();
        dialog.setPositiveButton(saveText, saveListener);
        dialog.setTitle(R.string.field_hotline);
        dialog.setView(hotlineDialog);

        return dialog.create();
    }

    /**
     * The chosen answer is stored as the SKU's hotline in the report; blank clears it. A Tander SKU's
     * signal keeps the chosen problem's code and the comment's text (blank clears it).
     */
    private void save() {
        TanderSignal signal = sku.getSignal();
        if (signal != null) {
            String comment = commentInput.getText().toString().trim();
            database.getMainThreadRealm().executeTransaction(realm -> {
                // The SKU is looked up again by id inside the transaction because the field sku is
                // a detached copy that Realm cannot write to.
                TanderSignal stored = report.getSkuList().where().equalTo("id", sku.getId()).findFirst().getSignal();
                stored.setProblemCode(signal.getProblemCode());
                // The comment was trimmed before the transaction, so input made only of spaces is
                // stored as null.
                stored.setProblemComment(comment.isEmpty() ? null : comment);
            });
        }
        String hotline = sku.getHotline();
        // A hotline that is null or only whitespace, such as "  ", is sent as null, which clears
        // it.
        reportRepository.saveSkuValue(report.getGuid(), sku.getId(), hotline == null || hotline.trim().isEmpty() ? null : hotline, TaskCategory.HOTLINE);
    }

    /**
     * A chosen option becomes the SKU's hotline (the adapter's hotline mode calls this); the comment
     * field is the Tander signal's own comment.
     */
    @Override
    public void updateReportTaskHotlineValue(String value) {
        // Only the detached copy changes here; the database is untouched until save. The adapter
        // is then told to rebind all items.
        sku.setHotline(value);

        adapter.notifyDataSetChanged();
    }

}
