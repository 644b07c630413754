/*
 * Builds one shared TypeRegistry when the class loads, mapping ConverterRegistry,
 * ConvertibleRecord and ConvertibleEntry to their converter singletons. Both maps are copied into
 * fresh HashMaps for the constructor, with 20 as the middle argument.
 */
package unnamed;

import java.util.HashMap;

public abstract class ConverterRegistry {
    public static final TypeRegistry converters;

    static {
        HashMap abstractMap = new HashMap<>();
        HashMap toProperty = new HashMap<>();
        abstractMap.put(ConverterRegistry.class, RegistryConverter.INSTANCE);
        toProperty.remove(ConverterRegistry.class);
        abstractMap.put(ConvertibleRecord.class, RecordConverter.INSTANCE);
        toProperty.remove(ConvertibleRecord.class);
        abstractMap.put(ConvertibleEntry.class, EntryConverter.INSTANCE);
        toProperty.remove(ConvertibleEntry.class);
        converters = new TypeRegistry(new HashMap(abstractMap), 20, new HashMap(toProperty));
    }

}
