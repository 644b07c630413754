/*
 * Holds either a list of Intents to launch as one back stack, or a string paired with an Owner
 * whose entries it iterates and prints. The Context constructor sets kind 1, used by
 * addParentActivities and startActivities. The Owner constructor sets kind 0, used by iterator and
 * toString. Calling the list methods on a kind-0 instance fails its casts.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStack implements Iterable {
    /**
     * 1 for the Intent list form and 0 for the Owner form; iterator and toString switch on it.
     */
    public final int kind;
    public final Serializable data;
    public final Object context;

    public TaskStack(Context context) {
        this.kind = 1;
        this.data = new ArrayList();
        this.context = context;
    }

    /**
     * Walks the parent metadata upward from the component, inserting each parent at the index the
     * list had on entry, so the root ends up first. With an empty list, parent P1 and then its
     * parent P2 give [P2, P1].
     */
    public void addParentActivities(ComponentName componentName) {
        Context context = (Context) this.context;
        ArrayList<Intent> arrayList = (ArrayList) this.data;
        int size = arrayList.size();
        try {
            Intent n = ParentIntents.n(context, componentName);
            while (n != null) {
                arrayList.add(size, n);
                n = ParentIntents.n(context, n.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    public void startActivities() {
        ArrayList arrayList = (ArrayList) this.data;
        if (!arrayList.isEmpty()) {
            // Only the first intent gets the task flags, applied to a copy so the stored Intent
            // stays unchanged; an empty list only logs a warning.
            Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[0]);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_TASK_ON_HOME
            intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
            ((Context) this.context).startActivities(intentArr, null);
            return;
        }
        Logger3.warn("No intents added to TaskStackBuilder; cannot startActivities");
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.data;
        switch (i) {
            case 0:
                Owner owner = (Owner) this.context;
                String str = (String) obj;
                Entry entry = (Entry) ((MultiDispatchListener) owner.e).target;
                return new EntryIterator(owner, str, entry);
            default:
                return ((ArrayList) obj).iterator();
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                // Prints the entries as a bracketed, comma-separated list such as [a, b].
                Joiner joiner = new Joiner(", ", 1);
                StringBuilder sb = new StringBuilder();
                sb.append('[');
                joiner.join(sb, iterator());
                sb.append(']');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public TaskStack(Owner owner, String str) {
        this.kind = 0;
        this.data = str;
        this.context = owner;
    }
}
