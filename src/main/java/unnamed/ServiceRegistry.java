/*
 * Looks up providers by ServiceKey; the default methods wrap a class in ServiceKey.of and call get
 * on the provider found.
 */
package unnamed;

import java.util.Set;

public interface ServiceRegistry {
    ResultCallback getProvider(ServiceKey key);

    ResultCallback getSetProvider(ServiceKey key);

    default Object resolve(ServiceKey key) {
        ResultCallback provider = getProvider(key);
        // When no provider is registered, resolve returns null rather than throwing an exception.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default Object resolveClass(Class cls) {
        return resolve(ServiceKey.of(cls));
    }

    default ResultCallback getProviderForClass(Class cls) {
        return getProvider(ServiceKey.of(cls));
    }

    default Set resolveSet(ServiceKey key) {
        return (Set) getSetProvider(key).get();
    }

    EventSource getBinding(ServiceKey key);
}
