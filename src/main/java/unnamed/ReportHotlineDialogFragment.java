package unnamed;

import android.app.Dialog;
import android.content.Context;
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
import com.fendavio.realm.dbmodel.Sku;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Dialog for picking hotline options for one SKU of a report. Arguments are the "report" guid, the
 * "sku" UUID and an optional "show_tsd_photo" flag.
 */
public class ReportHotlineDialogFragment extends ThemedDialogFragment implements HotlineItemsSource {
    public final ReportRepository2 reportRepository;
    public final MediaAttacher signalRepository;

    public final Database database;
    public ReportAdapter adapter;
    public Report report;
    public AppCompatEditText commentInput;
    public Sku sku;

    public ReportHotlineDialogFragment() {
        super();
        Context context = FendavioApplication.appContext;
        database = AppComponentHolder.get().getComponent().database;
        reportRepository = AppComponentHolder.get().getComponent().reportRepository;
        signalRepository = AppComponentHolder.get().getComponent().mediaAttacher;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RealmSession realm = database.getMainThreadRealm();

        // The "report" argument must match a stored report, because the SKU query below
        // dereferences the result.
        report = reportRepository.findReportByGuid(realm, arguments.getString("report"));
        // restrict the query to the requested SKU
        RealmQuery query = report.getSkuList().where();
        query.l((UUID) arguments.getSerializable("sku"));
        // A depth of Integer.MAX_VALUE copies the matched SKU together with all of its linked
        // objects.
        sku = (Sku) realm.copyFromRealm(Integer.MAX_VALUE, (Sku) query.n());
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dispose on view teardown so the subscription cannot outlive the dialog's views.
        Disposer.dispose(subscription);
    }

    @Override
    public final Dialog onCreateDialog() {
        CardView hotlineDialog = (CardView) View.inflate(getContext(), R.layout.report_cv_hotline_item2, null);

        RecyclerView recyclerView = hotlineDialog.findViewById(R.id.recyclerview);

        commentInput = hotlineDialog.findViewById(R.id.comment);
        TextView titleTextView = hotlineDialog.findViewById(R.id.name);
        View takeTsdPhotoButton = hotlineDialog.findViewById(R.id.make_tsd_photo);

        titleTextView.setText(sku.nameWithBrand());
        // The photo button shows unless the caller passes false.
        takeTsdPhotoButton.setVisibility(arguments.getBoolean("show_tsd_photo", true) ? View.VISIBLE : View.GONE);
        takeTsdPhotoButton.setOnClickListener(new ClickActionListener(5, this));
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));

        List options = new ArrayList<>();

        // A SKU with no signal yet offers the report's hotline range without a comment field.
        // Otherwise the problem lists are offered and the saved comment is restored.
        if (sku.getSignal() == null) {
            Optional<String[]> hotlineRange = Optional.ofNullable(report.getHotlineRange()).map(new FunctionMapper(22));
            // A null range falls back to an empty array, which leaves the grid empty.
            options = Arrays.stream(hotlineRange.orElse(new String[0]))
                    .map(new HotlineOptionMapper(this, 0))
                    .collect(Collectors.toList());

            commentInput.setVisibility(View.GONE);
        } else {
            options.addAll(report.getTanderProductProblems().stream()
                    .map(new HotlineOptionMapper(this, 1))
                    .collect(Collectors.toList()));
            // Shop problems follow product problems, so they take the later adapter positions.
            options.addAll(report.getTanderShopProblems().stream()
                    .map(new HotlineOptionMapper(this, 2))
                    .collect(Collectors.toList()));

            commentInput.setVisibility(View.VISIBLE);
            commentInput.setText(sku.getSignal().getProblemComment());
        }

        adapter = new ReportAdapter(this, options);
        recyclerView.setAdapter(adapter);

        DialogBuilder dialog = new DialogBuilder(requireContext());
        String saveText = getString(R.string.save);
        DialogButtonListener saveListener = new DialogButtonListener(1, this);
        DialogParams params = (DialogParams) dialog.params;
        params.positiveButtonText = saveText;
        params.positiveButtonListener = saveListener;
        dialog.setTitle(R.string.field_hotline);
        dialog.setView(hotlineDialog);

        return dialog.create();
    }

    /**
     * A chosen option becomes the SKU's hotline and the comment's text (the adapter's hotline mode
     * calls this), as the older ReportSkuHotlineDialogFragment did.
     */
    @Override
    public void updateReportTaskHotlineValue(String value) {
        sku.setHotline(value);
        commentInput.setText(value);

        adapter.notifyDataSetChanged();
    }

}
