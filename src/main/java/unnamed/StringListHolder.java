/*
 * Mutable holder of a name and a list of items. It reports one shared TypeKey, built once from its
 * class, as its type.
 */
package unnamed;

import java.util.ArrayList;

public final class StringListHolder implements Typed {
    public static final TypeKey TYPE_DESCRIPTOR = new TypeKey(ClassReflection.provider.classOf(StringListHolder.class));
    public String name;
    public final ArrayList items = new ArrayList<>(0);

    @Override
    public final TypeKey getType() {
        return TYPE_DESCRIPTOR;
    }
}
