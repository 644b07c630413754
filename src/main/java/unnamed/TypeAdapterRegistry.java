/*
 * Keeps two per-type encoder maps, adapters and serializers. Each registration removes the type
 * from the other map, so a class has at most one entry across both. The constructor preloads
 * serializers for String, Boolean and Date. registerAdapter takes over any of those and returns
 * this, so calls can be chained.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements EncoderRegistry {
    public static final MapEntryEncoder STRING_ADAPTER_UNUSED = new MapEntryEncoder(0);
    public static final PrimitiveValueEncoder STRING_SERIALIZER = new PrimitiveValueEncoder(0);
    public static final PrimitiveValueEncoder BOOLEAN_SERIALIZER = new PrimitiveValueEncoder(1);
    public static final DateValueEncoder DATE_SERIALIZER = new DateValueEncoder();
    public final HashMap adaptersByType = new HashMap();
    public final MapEntryEncoder defaultAdapter;
    public final HashMap serializersByType;
    public boolean frozen;

    public TypeAdapterRegistry() {
        HashMap hashMap = new HashMap();
        this.serializersByType = hashMap;
        MapEntryEncoder mapEntryEncoder = STRING_ADAPTER_UNUSED;
        this.defaultAdapter = mapEntryEncoder;
        this.frozen = false;

        hashMap.put(String.class, STRING_SERIALIZER);
        // On a new registry these removes find nothing, but they follow the same one-entry rule
        // that registerAdapter applies in reverse.
        this.adaptersByType.remove(String.class);
        hashMap.put(Boolean.class, BOOLEAN_SERIALIZER);
        this.adaptersByType.remove(Boolean.class);

        DateValueEncoder dateSerializer = DATE_SERIALIZER;

        hashMap.put(Date.class, dateSerializer);
        this.adaptersByType.remove(Date.class);
    }

    public final EncoderRegistry registerAdapter(Class cls, ObjectEncoder objectEncoder) {
        this.adaptersByType.put(cls, objectEncoder);
        this.serializersByType.remove(cls);
        return this;
    }
}
