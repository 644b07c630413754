/*
 * Dispatches a result by mode. Mode 0 forwards it to another consumer, and mode 1 passes a load
 * result to a camera platform. Any other mode flushes the callbacks waiting on the string key held
 * in target.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ResultCallback2 implements ResultConsumer {
    public final int mode;
    public Object target;

    public ResultCallback2(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // unnamed.ResultConsumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                ((ResultConsumer) this.target).getClass();
                ((ResultConsumer) this.target).accept(obj);
                return;
            case 1:
                LoadResult loadResult = (LoadResult) obj;
                // A null load result is replaced with one built from -3, so onLoaded never
                // receives null.
                if (loadResult == null) {
                    loadResult = new LoadResult(-3);
                }
                ((CameraPlatform) this.target).onLoaded(loadResult);
                return;
            default:
                LoadResult loadResult2 = (LoadResult) obj;
                Object obj2 = PageLoader.LOCK;
                ArrayList arrayList;
                // The list is looked up and removed under the lock, so two completions for one key
                // deliver only once; the second finds nothing and returns.
                synchronized (obj2) {
                    arrayList = (ArrayList) PageLoader.pendingCallbacks.get((String) this.target);
                    if (arrayList == null) {
                        return;
                    }
                    PageLoader.pendingCallbacks.remove((String) this.target);
                }
                // Callbacks run after the lock is released, each receiving the same result in list
                // order.
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ResultConsumer) arrayList.get(i)).accept(loadResult2);
                }
                return;
        }
    }

    public ResultCallback2() {
        this.mode = 0;
    }

    public abstract void onResult(final CallbackResult result);
}
