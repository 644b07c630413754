/*
 * Builds adapters for collection types when kind is 0 and for map types otherwise, returning null
 * when the token's raw class is not a Collection or Map. Both paths unwrap a wildcard, resolve the
 * declared type against Collection or Map through gb3 to find its type arguments, and fetch an
 * adapter for each argument from gson.b. Each adapter is wrapped in lv2 with its type, then paired
 * with an instance constructor from reflector.U.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class CollectionMapAdapterFactory implements d25 {
    // 0 creates collection adapters, any other value map adapters
    public final int kind;
    public final ff0 reflector;

    public CollectionMapAdapterFactory(ff0 constructorConstructor, int kind) {
        this.kind = kind;
        this.reflector = constructorConstructor;
    }

    public final c25 a(mx1 gson, x45 typeToken) {
        int mode = this.kind;
        ff0 constructors = this.reflector;
        Type type = Object.class;
        switch (mode) {
            case 0:
                Type collectionType = typeToken.b;
                Class rawType = typeToken.a;
                if (!Collection.class.isAssignableFrom(rawType)) {
                    return null;
                }
                // A wildcard such as `? extends List<String>` is replaced by its first upper
                // bound, List<String>, before resolution.
                if (collectionType instanceof WildcardType) {
                    collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
                }
                EdgeShape.checkArgument(Collection.class.isAssignableFrom(rawType));
                Type resolved = gb3.z(collectionType, rawType, gb3.o(collectionType, rawType, Collection.class), new HashMap());
                // A raw class such as plain ArrayList does not resolve to a ParameterizedType, so
                // the element type stays Object.
                if (resolved instanceof ParameterizedType) {
                    type = ((ParameterizedType) resolved).getActualTypeArguments()[0];
                }
                c25 elementTypeAdapter = gson.b(new x45(type));
                lv2 wrappedElementAdapter = new lv2(gson, elementTypeAdapter, type);
                h93 constructor = constructors.U(typeToken, false);
                return new sf0(wrappedElementAdapter, constructor);
            default:
                Type mapType = typeToken.b;
                Class rawMapType = typeToken.a;
                if (!Map.class.isAssignableFrom(rawMapType)) {
                    return null;
                }
                Type[] keyAndValueTypes = null;
                // Properties always gets String keys and values, whatever generics the declared
                // type carries.
                if (Properties.class.isAssignableFrom(rawMapType)) {
                    keyAndValueTypes = new Type[]{String.class, String.class};
                } else {
                    if (mapType instanceof WildcardType) {
                        mapType = ((WildcardType) mapType).getUpperBounds()[0];
                    }
                    EdgeShape.checkArgument(Map.class.isAssignableFrom(rawMapType));
                    Type resolvedMap = gb3.z(mapType, rawMapType, gb3.o(mapType, rawMapType, Map.class), new HashMap());
                    if (resolvedMap instanceof ParameterizedType) {
                        keyAndValueTypes = ((ParameterizedType) resolvedMap).getActualTypeArguments();
                    } else {
                        // A raw Map falls back to Object for both key and value.
                        keyAndValueTypes = new Type[]{Object.class, Object.class};
                    }
                }
                Type keyType = keyAndValueTypes[0];
                Type valueType = keyAndValueTypes[1];
                c25 keyAdapter;
                // Boolean keys, primitive or boxed, use the fixed adapter h35.c instead of one
                // looked up through gson.b.
                if (keyType != Boolean.TYPE && keyType != Boolean.class) {
                    keyAdapter = gson.b(new x45(keyType));
                } else {
                    keyAdapter = h35.c;
                }
                lv2 wrappedKeyAdapter = new lv2(gson, keyAdapter, keyType);
                c25 valueAdapter = gson.b(new x45(valueType));
                lv2 wrappedValueAdapter = new lv2(gson, valueAdapter, valueType);
                h93 mapConstructor = constructors.U(typeToken, false);
                // The map result also receives this factory as its first argument, unlike the
                // collection result.
                return new lv2(this, wrappedKeyAdapter, wrappedValueAdapter, mapConstructor);
        }
    }
}
