package unnamed;

import java.time.DayOfWeek;
import java.util.List;

/**
 * The weekdays in the order of the route row's boxes, Monday to Sunday.
 */
public final class WeekDays {
    public static final List<DayOfWeek> ordered = List.of(DayOfWeek.values());

    private WeekDays() {
    }
}
