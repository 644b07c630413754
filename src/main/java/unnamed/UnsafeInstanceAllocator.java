/*
 * Builds instances of a class by invoking a stored static Method with the class and constructorId.
 * It first asks ff0.x for a reason; if one comes back, the message goes to qs.i and null is
 * returned.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UnsafeInstanceAllocator extends y75 {
    public final Method newInstanceMethod;
    public final int constructorId;

    public UnsafeInstanceAllocator(int n, Method method) {
        this.newInstanceMethod = method;
        this.constructorId = n;
    }

    @Override
    public final Object a(Class clazz) throws IllegalAccessException, InvocationTargetException {
        String reason = ff0.x(clazz);
        if (reason == null) {
            // The receiver is null because the Method is static, and any exception from invoke
            // propagates to the caller.
            return this.newInstanceMethod.invoke(null, clazz, this.constructorId);
        }
        qs.i("UnsafeAllocator is used for non-instantiable type: " + reason);
        return null;
    }
}
