/*
 * Reacts to lifecycle events in one of two modes chosen by kind. With kind 0 it registers a result
 * callback in the registry on start, hands it at once any result already stored under the key,
 * unregisters it on stop, and calls the registry's f with the key on destroy. With any other kind
 * it passes a stored result bundle to the listener on start and, on destroy, passes itself to the
 * source's G0 and drops the key from the manager's l map.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class LifecycleResultObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object registry;
    public final Object source;
    public final String key;
    public final Object callback;
    /**
     * The Object fields are cast according to kind in k, so callers must pass matching types: for
     * kind 0 a di0 registry, k5 callback and vt3 source; otherwise a FragmentManager,
     * FragmentResultListener and Lifecycle.
     */
    public LifecycleResultObserver(int kind, String key, Object registry, Object callback, Object source) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.source = source;
    }
    @Override
    public final void k(LifecycleOwner owner, so2 event) {
        Bundle bundle;
        int kind = this.kind;
        Object source = this.source;
        Object callback = this.callback;
        String key = this.key;
        Object registry = this.registry;
        switch (kind) {
            case 0:
                vt3 contract = (vt3) source;
                k5 resultCallback = (k5) callback;
                di0 resultRegistry = (di0) registry;
                if (so2.ON_START.equals(event)) {
                    HashMap callbacks = resultRegistry.e;
                    Bundle pendingResults = resultRegistry.g;
                    HashMap parsedResults = resultRegistry.f;
                    // The callback is registered before stored results are delivered, and each
                    // stored result is removed as it is handed over, so a later start does not
                    // deliver the same result again.
                    callbacks.put(key, new p5(resultCallback, contract));
                    if (parsedResults.containsKey(key)) {
                        Object parsed = parsedResults.get(key);
                        parsedResults.remove(key);
                        resultCallback.e(parsed);
                    }
                    // A raw stored result is converted by the contract from its Y field and result
                    // code before the callback receives it.
                    ActivityResult parcelable = (ActivityResult) pendingResults.getParcelable(key);
                    if (parcelable != null) {
                        pendingResults.remove(key);
                        int resultCode = parcelable.X;
                        resultCallback.e(contract.G(parcelable.Y, resultCode));
                        return;
                    }
                    return;
                } else if (so2.ON_STOP.equals(event)) {
                    // Stopping removes only the registration; results stored in f and g stay for
                    // the next start.
                    resultRegistry.e.remove(key);
                    return;
                } else if (so2.ON_DESTROY.equals(event)) {
                    resultRegistry.f(key);
                    return;
                } else {
                    return;
                }
            default:
                FragmentManager fragmentManager = (FragmentManager) registry;
                Map results = fragmentManager.k;
                // The stored bundle is consumed at most once, since it is removed right after the
                // listener receives it.
                if (event == so2.ON_START && (bundle = (Bundle) results.get(key)) != null) {
                    ((FragmentResultListener) callback).a(key, bundle);
                    results.remove(key);
                    if (FragmentManager.H(2)) {
                        Log.v("FragmentManager", "Clearing fragment result with key " + key);
                    }
                }
                if (event == so2.ON_DESTROY) {
                    ((Lifecycle) source).G0(this);
                    fragmentManager.l.remove(key);
                    return;
                }
                return;
        }
    }
}
