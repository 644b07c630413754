/*
 * Passed to a loader as a Kotlin Function1, so the result arrives as an Object that each branch
 * casts: a List on success and a Throwable on failure. Both branches return Unit and only update
 * the view model's mutable holders.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Publishes the loaded statistics (id 0) or marks loading as failed (any other id).
public final class ResultCallback5 implements Function1<Object, Unit> {
    public final int id;
    public final StatisticsViewModel viewModel;

    public ResultCallback5(StatisticsViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        StatisticsViewModel statisticsViewModel = this.viewModel;
        switch (this.id) {
            case 0:
                List stats = (List) result;
                // The list is stored before the state turns LOADED.
                statisticsViewModel.statsMutable.setValue(stats);
                statisticsViewModel.loadingMutable.setValue(LoadState.LOADED);
                return unit;
            default:
                // The error itself is not kept; only the FAILED state is published.
                Throwable error = (Throwable) result;
                statisticsViewModel.loadingMutable.setValue(LoadState.FAILED);
                return unit;
        }
    }
}
