package unnamed;

import android.content.Context;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.Chore;
import com.fendavio.app.nextgen.uimodel.ChoreType;
import com.fendavio.realm.dbmodel.Report;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Loads the Report named by the saved "reportGuid" and publishes only the chores whose visibility
 * flag is true. The realm opened here stays open until d() closes it.
 */
public final class ReportChoresViewModel extends de5 {
   public final hv3 realm;
   public final ReportSyncService choreCalculator;
   public final TaskStateReader state;
   public final Report report;
   public UiHelper uiHelper;

   public ReportChoresViewModel(ob4 savedState) {
      super();
      Context appContext = FendavioApplication.appContext;
      FendavioApplication application = AppContainer.getApplication();
      hv3 realm = hv3.Z();
      this.realm = realm;
      ReportSyncService calculator = application.getComponent().choreCalculator;
      this.choreCalculator = calculator;
      ro4 mutableState = StateHolder.wrap(InitialChoresState.INSTANCE);
      this.state = new TaskStateReader(mutableState);
      String reportGuid = (String) savedState.a("reportGuid");
      RealmQuery query = this.realm.f0(Report.class);
      query.k("guid", reportGuid);
      this.report = (Report) query.n();

      // Retry until the state swap succeeds without a concurrent change.
      while (true) {
         Object oldValue = mutableState.getValue();
         ChoresState current = (ChoresState) oldValue;
         Report loadedReport = this.report;
         // FEEDBACK shows only for non-revisions and OTHER only for revisions, so exactly one of
         // them appears. TASKS and NUMBERS appear when the first value of their progress pair is
         // above zero.
         Chore[] chores = new Chore[]{new Chore(R.string.title_report_feedback, ChoreType.FEEDBACK, !this.report.isRevision()), new Chore(R.string.title_report_media_before, ChoreType.BEFORE, ReportSyncService.hasBeforeReportValues(this.report)), new Chore(R.string.title_tasks, ChoreType.TASKS, (Long) ReportSyncService.getValueProgress(this.report).first > 0L), new Chore(R.string.title_smart_merch, ChoreType.SMART_MERCH, this.report.isSmartMerch()), new Chore(R.string.title_report_numbers_with_numbers, ChoreType.NUMBERS, (Long) ReportSyncService.getSkuProgress(this.report).first > 0L), new Chore(R.string.title_report_media_after, ChoreType.AFTER, ReportSyncService.hasAfterReportValues(this.report)), new Chore(R.string.comment_to_rework, ChoreType.OTHER, this.report.isRevision())};
         Iterable allChores = ArrayHelpers.asList(chores);
         // The list is rebuilt on every retry, so a lost swap never publishes a stale list.
         ArrayList visibleChores = new ArrayList<>();
         Iterator iterator = allChores.iterator();

         while (iterator.hasNext()) {
            Object element = iterator.next();
            Chore chore = (Chore) element;
            if (chore.isVisible()) {
               visibleChores.add(element);
            }
         }

         if (mutableState.g(oldValue, new LoadedChoresState(loadedReport, visibleChores))) {
            return;
         }
      }
   }

   @Override
   public final void d() {
      // The realm instance is closed here, so neither it nor the Report loaded through it may be
      // used afterwards.
      this.realm.close();
   }
}
