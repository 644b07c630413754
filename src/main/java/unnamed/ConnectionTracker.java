/*
 * Process-wide helper that binds and unbinds Android services, created lazily as one shared
 * instance. Connections that are not ManagedConnection are recorded in connectionMap, keyed and
 * valued by themselves, from the start of a bind until the bind fails or the connection is
 * unbound. This lets a duplicate equal connection be logged and lets unbind use the stored
 * instance. ManagedConnection instances never enter the map. Binds to an explicitly named
 * component are refused when its package info carries a stopped flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * tracker.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    public final ConcurrentHashMap connectionMap = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two trackers.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        FlowUtils.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // The context's class name is used only as the source shown in the duplicate-binding
        // warning, and no executor is passed.
        return doBindService(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof ManagedConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connectionMap;
            // For a tracked connection, the stored instance is unbound and the finally block drops
            // its entry whether unbinding succeeds or throws. Unbind exceptions are ignored on
            // both paths.
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    ServiceConnection trackedConnection = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService(trackedConnection);
                        return;
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                        return;
                    }
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public final boolean doBindService(Context context, String source, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // The stopped-package check runs only for intents that name an explicit component. If the
        // package is not found, binding goes ahead.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                if ((PackageLookup.forContext(context).getPackageInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean isManaged = serviceConnection instanceof ManagedConnection;
        if (!isManaged) {
            ConcurrentHashMap concurrentHashMap = this.connectionMap;
            // putIfAbsent leaves any existing entry in place. The warning fires only when an equal
            // but distinct connection is already stored, so binding the same object twice logs
            // nothing.
            ServiceConnection previousConnection = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (previousConnection != null && serviceConnection != previousConnection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, source, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            boolean bound = false;
            try {
                // The executor overload of bindService exists only from API 29, so older devices,
                // or a null executor, use the plain overload.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    bound = context.bindService(intent, serviceConnection, flags);
                } else {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                }
            } finally {
                // Runs even when bindService throws, so a failed bind leaves no entry behind.
                if (!bound) {
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                }
            }
            return bound;
        } else {
            if (executor == null) {
                executor = null;
            }
            boolean bound;
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bound = context.bindService(intent, flags, executor, serviceConnection);
            } else {
                bound = context.bindService(intent, serviceConnection, flags);
            }
            return bound;
        }
    }
}
