/*
 * Sends a collection change callback to one of three targets chosen by kind. Kind 0 passes the
 * object to the target's k. Kind 1 refreshes a SKU list view model, and any other kind refreshes a
 * report value list model. Both of these read ms3 ranges from the change set held in config.Z.
 */
package unnamed;

import android.util.Pair;

import com.fendavio.realm.dbmodel.Report;

import io.realm.internal.OsCollectionChangeSet;

public final class ChangeSetDispatcher implements ve3 {
  public final int kind;
  public final Object target;

  /**
   * The type of target must match kind, or the cast in a fails with ClassCastException.
   */
  public ChangeSetDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void a(Object topObject, h8 config) {
    switch (kind) {
      case 0:
        ((gs2) target).k((ww3) topObject);
        return;
      case 1: {
        SkuListViewModel viewModel = (SkuListViewModel) target;
        xv3 list = (xv3) topObject;

        Object object = ((OsCollectionChangeSet) config.Z).c();
        if (object == null) {
          throw null;
        }
        ms3[] ranges = (ms3[]) object;
        for (ms3 range : ranges) {
          // A range covers indexes b up to b+c-1: b=3 and c=2 push items 3 and 4.
          for (int i = range.b, end = range.c + i; i < end; i++) {
            Object sku = list.get(i);
            viewModel.loadingState.k(sku);
          }
        }

        // Progress is published again only when at least one range arrived.
        if (ranges.length != 0) {
          xr2 publisher = viewModel.groupedLiveData;
          ReportSyncService service = viewModel.repository;
          service.getClass();

          Report report = viewModel.report;

          Pair pair = ReportSyncService.getSkuProgress(report);
          publisher.k(new yg3(pair.first, pair.second));
        }
        return;
      }
      default: {
        ReportValueListModel model = (ReportValueListModel) target;
        xv3 result = (xv3) topObject;

        Report report = model.report;
        // If the report is no longer valid, all updates and the rebuild are skipped.
        if (!report.isValid()) {
          return;
        }

        // Only the first index of each range is pushed, progress is recomputed once per range, and
        // rebuild runs once after the loop.
        for (ms3 range : ((OsCollectionChangeSet) config.Z).c()) {
          int start = range.b;
          Object v = result.get(start);
          Pair pair = null;

          model.state.i(v);

          xr2 publisher = model.reportPair;
          ReportSyncService mapper = model.mapper;
          mapper.getClass();
          pair = ReportSyncService.getValueProgress(report);
          publisher.i(new yg3(pair.first, pair.second));
        }
        model.rebuild();
      }
    }
  }
}
