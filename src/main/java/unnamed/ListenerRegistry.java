/*
 * Keeps a process-wide map from string keys to s85 values and notifies every listener when a key
 * is added or removed. Each notification posts a SkuErrorRunnable with code 19 and the key through
 * the g field of the listener's a34.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry
{
    public static final ConcurrentHashMap entries;
    public static final CopyOnWriteArrayList listeners;
    
    static {
        entries = new ConcurrentHashMap();
        listeners = new CopyOnWriteArrayList();
    }
    
    /**
     * Notifies even when the key already existed; put simply replaces the old value.
     */
    public static void register(final String s, final s85 s2) {
        ListenerRegistry.entries.put(s, s2);
        // Iteration works on a snapshot, so listeners added during the loop miss this
        // notification.
        for (final y24 listener : (CopyOnWriteArrayList<y24>)ListenerRegistry.listeners) {
            final a34 x = listener.a;
            x.g.post(new SkuErrorRunnable(x, 19, s));
        }
    }
    
    public static void unregister(final String s) {
        // Removing an absent key notifies nobody.
        if (ListenerRegistry.entries.remove(s) != null) {
            for (final y24 listener : (CopyOnWriteArrayList<y24>)ListenerRegistry.listeners) {
                final a34 x = listener.a;
                x.g.post(new SkuErrorRunnable(x, 19, s));
            }
        }
    }
}
