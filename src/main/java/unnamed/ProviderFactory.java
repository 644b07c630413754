/*
 * A static initializer picks a shared TypeFactory, trying FullTypeFactory first and falling back
 * to a plain TypeFactory, and createService uses it to build a type with a single type argument.
 * Instances are providers whose get() branches on kind. Kind 0 builds its result from the
 * primary's owner Context and the secondary's product. Any other kind builds a MediaBucket from
 * new helper objects, the primary's product and the secondary provider itself.
 */
package unnamed;

import android.content.Context;
import java.util.Collections;

public final class ProviderFactory implements zq3 {
    public static final TypeFactory provider;

    public final int kind;

    public final zq3 primary;

    public final zq3 secondary;

    static {
        TypeFactory typeFactory = null;
        try {
            // Only these three exceptions are caught; any other error during instantiation
            // propagates out of class initialization.
            typeFactory = (TypeFactory) FullTypeFactory.class.newInstance();
        } catch (ClassCastException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InstantiationException ignored) {
        }
        if (typeFactory == null) {
            typeFactory = new TypeFactory();
        }
        provider = typeFactory;
    }

    public static TypeRef createService(Class type, TypeArgument argument) {
        TypeFactory typeFactory = provider;
        return typeFactory.typeOf(typeFactory.classOf(type), Collections.singletonList(argument), false);
    }

    public ProviderFactory(zq3 primary, zq3 secondary, int i) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        zq3 primaryProvider = this.primary;
        switch (i) {
            case 0:
                Context owner = (Context) ((ContextFactory) primaryProvider).owner;
                // In kind 0 both providers are cast to ContextFactory, so that kind needs
                // ContextFactory instances.
                jf dependency = (jf) ((ContextFactory) this.secondary).get();
                return new oz2(owner, dependency);
            default:
                m91 first = new m91(24);
                fa1 second = new fa1(22);
                zc4 source = (zc4) primaryProvider.get();
                // The secondary is passed as a provider here, without calling get() on it.
                return new MediaBucket(first, second, fn.f, source, this.secondary);
        }
    }
}
