/*
 * Counts the effect of route work on a Clock. The one-argument apply runs a CleanupTask inside a
 * database transaction and returns the count that the task gathers in an AtomicInteger. The
 * two-argument apply hands one route or a list of routes to ReportSyncService.syncRoutes and
 * returns its count.
 */
package unnamed;

import com.fendavio.infrastructure.webApi.model.Route;
import com.fendavio.realm.dbmodel.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClockRouteCounter implements Function2, Predicate2 {
    /**
     * Used only by the two-argument apply: 1 means a single Route, and any other value means a
     * List of routes.
     */
    public final int variant;
    public final ReportSyncService syncService;

    public ClockRouteCounter(ReportSyncService reportSyncService, int i) {
        this.variant = i;
        this.syncService = reportSyncService;
    }

    @Override
    public Object apply(Object obj) {
        Clock clock = (Clock) obj;
        ReportSyncService reportSyncService = this.syncService;
        AtomicInteger atomicInteger = new AtomicInteger();
        // The session is closed by try-with-resources before the count is read, so the value
        // returned is the one left after the transaction ran.
        try (DbSession session = DbSession.open()) {
            ArrayList arrayList = new ArrayList();
            session.executeTransaction(new CleanupTask(reportSyncService, clock, arrayList, atomicInteger, 2));
        }
        return atomicInteger.get();
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        ReportSyncService reportSyncService = this.syncService;
        Clock clock = (Clock) obj;
        int count;
        switch (this.variant) {
            case 1:
                // Wrapping the single route in a one-element list lets both variants share the
                // same syncRoutes call.
                count = reportSyncService.syncRoutes(clock, Collections.singletonList((Route) obj2));
                break;
            default:
                count = reportSyncService.syncRoutes(clock, (List) obj2);
                break;
        }
        return count;
    }
}
