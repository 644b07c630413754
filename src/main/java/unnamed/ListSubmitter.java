/*
 * Appends a list's items to the scope's ListMessage, checking mutability first through
 * ensureMutable.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSubmitter extends ScopedBase {
    public final void submitItems(ArrayList arrayList) {
        ensureMutable();
        ((ListMessage) this.instance).addAll(arrayList);
    }

    public ListSubmitter(Scope scope) {
        super(scope);
    }
}
