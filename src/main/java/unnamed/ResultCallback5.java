package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Publishes the loaded statistics (id 0) or marks loading as failed (any other id).
public final class ResultCallback5 implements Function1<Object, Unit> {
    public final int id;
    public final StatisticsViewModel value;

    public ResultCallback5(StatisticsViewModel obj, int i) {
        this.id = i;
        this.value = obj;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        StatisticsViewModel statisticsViewModel = this.value;
        switch (i) {
            case 0:
                List stats = (List) obj;
                // Statistics are set before the LOADED state, so observers reacting to LOADED
                // already see the new list.
                statisticsViewModel.statsMutable.setValue(stats);
                statisticsViewModel.loadingMutable.setValue(LoadState.LOADED);
                return unit;
            default:
                // The throwable is not forwarded; observers only see the FAILED state.
                Throwable error = (Throwable) obj;
                statisticsViewModel.loadingMutable.setValue(LoadState.FAILED);
                return unit;
        }
    }
}
