/*
 * Base that holds a work item's UUID, its lk5 state and its set of tags, each assigned once in the
 * constructor.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public abstract class WorkBase {
    public final UUID id;
    public final lk5 state;
    public final Set tags;

    public WorkBase(UUID id, lk5 state, Set tags) {
        this.id = id;
        this.state = state;
        this.tags = tags;
    }
}
