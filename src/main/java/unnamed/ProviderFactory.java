package unnamed;

import java.util.Collections;

public abstract class ProviderFactory {
    public static final TypeFactory provider;

    static {
        TypeFactory typeFactory = null;
        try {
            // If FullTypeFactory cannot be created or is not a TypeFactory, a plain TypeFactory is
            // used instead, so provider is never null.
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
}
