package unnamed;

import com.fendavio.infrastructure.webApi.model.ids.ContractId;
import com.fendavio.infrastructure.webApi.model.ids.PosId;

import java.time.DayOfWeek;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One contract of a store in the route plan. selectedDays are the planned weekdays; the row's
 * boxes change them in place, and the changed plan is what EmployeeRoutePlanRepository sends back.
 * dayLimit is the visits per week, dayCount the visits done this week; noAdjacentDays forbids
 * two days in a row, locked forbids any change.
 */
public final class RouteRow implements RouteListItem {
    public final PosId pos;
    public final ContractId contract;
    public final Set<DayOfWeek> selectedDays;
    public final int dayLimit;
    public final int dayCount;
    public final boolean noAdjacentDays;
    public final boolean locked;

    public RouteRow(PosId pos, ContractId contract, Set<DayOfWeek> days, int dayLimit, int dayCount,
                    boolean noAdjacentDays, boolean locked) {
        this.pos = pos;
        this.contract = contract;
        this.selectedDays = new LinkedHashSet<>(days);
        this.dayLimit = dayLimit;
        this.dayCount = dayCount;
        this.noAdjacentDays = noAdjacentDays;
        this.locked = locked;
    }

    @Override
    public int getType() {
        return 1;
    }
}
