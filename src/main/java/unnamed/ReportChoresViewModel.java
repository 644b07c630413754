package unnamed;

import android.content.Context;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.Chore;
import com.fendavio.app.nextgen.uimodel.ChoreType;
import com.fendavio.realm.dbmodel.Report;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Loads the Report named by the saved "reportGuid" and publishes only the chores whose visibility
 * flag is true. The realm opened here stays open until onCleared() closes it.
 */
public final class ReportChoresViewModel extends ViewModel {
   public final Realm realm;
   public final ReportSyncService choreCalculator;
   public final StateFlow<ReportHubState> state;
   public final Report report;

   public ReportChoresViewModel(SavedStateHandle savedState) {
      super();
      Context appContext = FendavioApplication.appContext;
      FendavioApplication application = FendavioApplication.getInstance();
      Realm realm = Realm.getDefaultInstance();
      this.realm = realm;
      ReportSyncService calculator = application.getAppServices().reportSyncService;
      this.choreCalculator = calculator;
      MutableStateFlow<ReportHubState> mutableState = StateFlowKt.MutableStateFlow(ReportHubState.Initial.INSTANCE);
      this.state = FlowKt.asStateFlow(mutableState);
      String reportGuid = (String) savedState.get("reportGuid");
      RealmQuery query = this.realm.where(Report.class);
      query.equalTo("guid", reportGuid);
      this.report = (Report) query.findFirst();

      // Retry until the state swap succeeds without a concurrent change.
      while (true) {
         ReportHubState oldValue = mutableState.getValue();
         Report loadedReport = this.report;
         // DIRECTOR shows only for non-revisions and INFO only for revisions, so exactly one of
         // them appears. TASKS and CHECK appear when the first value of their progress pair is
         // above zero.
         Chore[] chores = new Chore[]{new Chore(R.string.title_report_feedback, ChoreType.DIRECTOR, !this.report.isRevision()), new Chore(R.string.title_report_media_before, ChoreType.BEFORE, ReportSyncService.hasBeforeReportValues(this.report)), new Chore(R.string.title_tasks, ChoreType.TASKS, (Long) ReportSyncService.getValueProgress(this.report).first > 0L), new Chore(R.string.title_smart_merch, ChoreType.SMART_MERCH, this.report.isSmartMerch()), new Chore(R.string.title_report_numbers_with_numbers, ChoreType.CHECK, (Long) ReportSyncService.getSkuProgress(this.report).first > 0L), new Chore(R.string.title_report_media_after, ChoreType.OVERVIEW, ReportSyncService.hasAfterReportValues(this.report)), new Chore(R.string.comment_to_rework, ChoreType.INFO, this.report.isRevision())};
         Iterable allChores = java.util.Arrays.asList(chores);
         // The list is rebuilt on every retry, so a lost swap never publishes a stale list.
         ArrayList<Chore> visibleChores = new ArrayList<>();
         Iterator iterator = allChores.iterator();

         while (iterator.hasNext()) {
            Object element = iterator.next();
            Chore chore = (Chore) element;
            if (chore.isVisible()) {
               visibleChores.add(chore);
            }
         }

         if (mutableState.compareAndSet(oldValue, new ReportHubState.Loaded(loadedReport, visibleChores))) {
            return;
         }
      }
   }

   @Override
   protected final void onCleared() {
      // The realm instance is closed here, so neither it nor the Report loaded through it may be
      // used afterwards.
      this.realm.close();
   }
}
