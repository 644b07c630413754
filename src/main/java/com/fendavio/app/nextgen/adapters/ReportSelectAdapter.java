/*
 * Binds Realm Report objects to report_item rows. Each row shows the contract title with any
 * revision or claim suffix, the report date, a background colour and an optional status line.
 * onBindViewHolder picks one display state in a fixed order: already on the server, uploaded,
 * ready with an upload error, ready and expired, expired, ready, revision, then plain.
 * ReportService decides ready and exists-on-server, and the other tests read the report itself.
 * Taps go through a ClickHandler built with this adapter, the number 7 and the row's report.
 */
package com.fendavio.app.nextgen.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.domain.services.ReportService;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.utils.CrashlyticsUtils;
import com.fendavio.utils.DateUtils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import unnamed.ClickHandler;
import unnamed.ValueCallback;

import java.util.Optional;

import java.util.Locale;

/**
 * The report select screen's rows (ReportSelectFragmentObserver builds it for the store's reports).
 * Live list of reports backed by a Realm collection. Passing true, true makes the adapter refresh
 * automatically when results are added, removed or modified.
 */
public class ReportSelectAdapter extends RealmRecyclerViewAdapter<Report, ReportSelectAdapter.ReportViewHolder> {

  /**
   * Taken from the application singleton in the constructor; used on every bind for the ready and
   * server-existence checks.
   */
  private ReportService mReportService;

  /** A tap on a row hands its report here (ClickHandler case 7): the report select screen. */
  public final ValueCallback<Report> onReportClick;

  public ReportSelectAdapter(ValueCallback<Report> onReportClick, OrderedRealmCollection<Report> realmResults) {
    super(realmResults, true, true);
    this.onReportClick = onReportClick;
    mReportService = FendavioApplication.getSelf().getServices().getReportService();
  }

  @NonNull
  @Override
  public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.report_item, parent, false);
    return new ReportViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ReportViewHolder reportViewHolder, int position) {
    Report report = getItem(position);

    // A new listener is made on each bind so that it carries this row's report.
    reportViewHolder.itemView.setOnClickListener(new ClickHandler(this, 7, report));
    reportViewHolder.contract.setText(getReportItemText(report));
    reportViewHolder.date.setText(DateUtils.formatAsCompanyDayMonth(report.getReportDate()));

    // Both service checks run on every bind, even in the branches that do not use them.
    boolean isReportReady = mReportService.isReady(report);
    boolean isReportExistOnServer = mReportService.isExistOnServer(report);

    // Branch order decides the state: a report found on the server takes this branch even if it is
    // also uploaded or expired. Example: a report not on the server that is ready, expired and has
    // no upload error skips uploaded and error and lands on brand_warning.
    if (isReportExistOnServer) {
      reportViewHolder.itemView.setBackgroundColor(
          ContextCompat.getColor(reportViewHolder.itemView.getContext(), R.color.material_blue3));

      reportViewHolder.contract.setTextColor(Color.BLACK);
      reportViewHolder.date.setTextColor(Color.BLACK);

      reportViewHolder.error.setVisibility(View.VISIBLE);
      reportViewHolder.error.setTextColor(Color.BLACK);
      // Reports flagged isByTrotter get their own already-exists text; the others get the generic
      // one.
      reportViewHolder.error.setText(report.isByTrotter()
          ? R.string.report_already_exist_by_trotter
          : R.string.report_already_exist);
    } else {
      if (report.isUploaded()) {
        reportViewHolder.itemView.setBackgroundColor(
            ContextCompat.getColor(reportViewHolder.itemView.getContext(), R.color.clr_green));

        reportViewHolder.contract.setTextColor(Color.BLACK);
        reportViewHolder.date.setTextColor(Color.BLACK);
        reportViewHolder.error.setVisibility(View.VISIBLE);
        reportViewHolder.error.setTextColor(Color.BLUE);
        // The status line reads as the already-exists text, then a colon, then the report's server
        // id. It is formatted with the default locale.
        reportViewHolder.error.setText(String.format("%s: %s",
            reportViewHolder.error.getContext().getString(R.string.report_already_exist),
            report.getServerId()));
      } else if (isReportReady && report.getLastUploadError() != null) {
        // This state is reached only by reports that are neither on the server nor uploaded, and
        // it is tested before either expired check, so a ready report with an error shows yellow
        // even if it is expired.
        reportViewHolder.itemView.setBackgroundColor(
            ContextCompat.getColor(reportViewHolder.itemView.getContext(), R.color.clr_yellow));
        reportViewHolder.contract.setTextColor(Color.BLACK);
        reportViewHolder.date.setTextColor(Color.BLACK);
        reportViewHolder.error.setVisibility(View.VISIBLE);
        reportViewHolder.error.setTextColor(Color.BLACK);
        reportViewHolder.error.setText(report.getLastUploadError());

      } else if (isReportReady && report.isExpired()) {
        reportViewHolder.itemView.setBackgroundColor(
            ContextCompat.getColor(reportViewHolder.itemView.getContext(), R.color.brand_warning));

        reportViewHolder.contract.setTextColor(Color.WHITE);
        reportViewHolder.date.setTextColor(Color.WHITE);
        // The status text is cleared but its visibility is not set, so a row recycled from a
        // VISIBLE state keeps the view visible with empty text.
        reportViewHolder.error.setText(null);

      } else if (report.isExpired()) {
        reportViewHolder.itemView.setBackgroundColor(
            ContextCompat.getColor(reportViewHolder.itemView.getContext(), R.color.brand_gray));

        reportViewHolder.contract.setTextColor(Color.WHITE);
        reportViewHolder.date.setTextColor(Color.WHITE);
        reportViewHolder.error.setText(null);

      } else if (isReportReady) {
        reportViewHolder.itemView.setBackgroundColor(
            ContextCompat.getColor(reportViewHolder.itemView.getContext(), R.color.clr_yellow));

        reportViewHolder.contract.setTextColor(Color.BLACK);
        reportViewHolder.date.setTextColor(Color.BLACK);
        reportViewHolder.error.setText(null);

      } else if (report.isRevision()) {
        reportViewHolder.itemView.setBackgroundColor(
            ContextCompat.getColor(reportViewHolder.itemView.getContext(), R.color.material_red));

        reportViewHolder.contract.setTextColor(Color.WHITE);
        reportViewHolder.date.setTextColor(Color.WHITE);
        reportViewHolder.error.setText(null);

      } else {
        // This is the fallback for a report that matches none of the states above. Transparent and
        // black are set explicitly to undo a recycled row's colours.
        reportViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        reportViewHolder.contract.setTextColor(Color.BLACK);
        reportViewHolder.date.setTextColor(Color.BLACK);
        reportViewHolder.error.setText(null);
      }
    }
  }

  /**
   * Builds the contract title, then for a claim adds a space, the claim label, a space and the
   * formatted revision decline date; a revision gets the revision label in the same pattern. Claim
   * is tested first, so a report that is both gets the claim text. A null date leaves a trailing
   * space.
   */
  private String getReportItemText(Report report) {
    FendavioApplication fendavioApplication = FendavioApplication.getSelf();
    // Strings are resolved from the application's base context, not from the row's view context.
    Context context = fendavioApplication.getBaseContext();

    StringBuilder resultText = new StringBuilder(report.getContract().getTitle());
    if (report.isRevision() || report.isClaim()) {
      resultText.append(" ");
      if (report.isClaim()) {
        resultText.append(context.getString(R.string.report_for_claim));
        resultText.append(" ");
        // A claim's expected fix date is stored as the revision decline date.
        resultText.append(Optional.ofNullable(report.getRevisionDeclineDate())
            .map(DateUtils::formatAsCompanyDayMonthYearHMS).orElse(""));
      } else if (report.isRevision()) {
        resultText.append(context.getString(R.string.report_for_revision));
        resultText.append(" ");
        resultText.append(Optional.ofNullable(report.getRevisionDeclineDate())
            .map(DateUtils::formatAsCompanyDayMonthYearHMS).orElse(""));
      }
    }

    return resultText.toString();
  }

  @Override
  public int getItemCount() {
    // Defers to RealmRecyclerViewAdapter, which counts the live backing collection.
    return super.getItemCount();
  }

  public Report getReportByPosition(int position) {
    // Out-of-range positions are logged through CrashlyticsUtils and return null instead of
    // throwing; e.g. with 2 reports, position 2 gives null, so callers must handle null.
    if (position < 0 || getData().size() <= position) {
      CrashlyticsUtils.logException(
          new IllegalArgumentException(
              String.format(Locale.ENGLISH, "How this can happen? Array size %s, Position %s",
                  getData().size(), position)));
      return null;
    }

    return getItem(position);
  }

  class ReportViewHolder extends RecyclerView.ViewHolder {

    TextView date;
    TextView contract;
    TextView error;

    ReportViewHolder(@NonNull View itemView) {
      super(itemView);

      date = itemView.findViewById(R.id.text_date);
      contract = itemView.findViewById(R.id.text_contract);
      error = itemView.findViewById(R.id.error);
    }
  }
}
