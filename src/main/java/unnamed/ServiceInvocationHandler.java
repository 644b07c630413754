/*
 * Dispatches calls made on a dynamic proxy. Methods declared by Object run on this handler, and
 * default interface methods go to the platform's support. Every other method is turned into a
 * ServiceMethod, cached per Method in the holder's concurrent map, and called with a new
 * Invocation. While a ServiceMethod is being built, the map holds a placeholder lock, so other
 * threads wait on it rather than build the same method twice.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceInvocationHandler implements InvocationHandler {
    public final ServiceHolder serviceHolder;
    public final Object[] emptyArgs;

    public ServiceInvocationHandler(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
        this.emptyArgs = new Object[0];
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // A call with no arguments can arrive with null args, and the shared empty array stands in
        // for it.
        args = args != null ? args : emptyArgs;
        DefaultMethodSupport support = Platform.defaultMethodSupport;
        if (support.isDefaultMethod(method)) {
            return support.invokeDefaultMethod(proxy, method, args);
        }
        while (true) {
            Object cached = ((ConcurrentHashMap) serviceHolder.cache).get(method);
            ServiceMethod obj;
            resolved: {
                if (cached instanceof ServiceMethod) {
                    obj = (ServiceMethod) cached;
                } else {
                    if (cached == null) {
                        // A fresh lock object marks the method as being created
                        Object methodHandlerLock = new Object();
                        synchronized (methodHandlerLock) {
                            // putIfAbsent returns null only for the thread that won the slot. A
                            // loser gets the existing entry, either a finished ServiceMethod or
                            // another thread's placeholder, and waits on it below. The winner
                            // holds the placeholder's lock until it puts the result, so waiters
                            // can't wake early.
                            cached = ((ConcurrentHashMap) serviceHolder.cache).putIfAbsent(method, methodHandlerLock);
                            if (cached == null) {
                                try {
                                    obj = ServiceMethod.create(serviceHolder, method);
                                } catch (Throwable th2) {
                                    ((ConcurrentHashMap) serviceHolder.cache).remove(method);
                                    // The placeholder is removed before rethrowing, so waiting
                                    // threads find no entry and try the creation again themselves.
                                    throw th2;
                                }
                                ((ConcurrentHashMap) serviceHolder.cache).put(method, obj);
                                break resolved;
                            }
                        }
                    }
                    // Entering the placeholder's monitor blocks until the creating thread leaves
                    // its synchronized block, and by then the entry has been replaced or removed.
                    synchronized (cached) {
                        Object current = ((ConcurrentHashMap) serviceHolder.cache).get(method);
                        if (current == null) {
                            // A missing entry means creation failed, so the loop starts over and
                            // this thread may try to build it.
                            continue;
                        }
                        obj = (ServiceMethod) current;
                    }
                }
            }
            return obj.invoke(new Invocation(obj.adapter, proxy, args, obj.requestFactory, obj.responseConverter), args);
        }
    }
}
