// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Persisted fields of a model class, read by reflection over its declared fields and superclasses.
 * Static, transient, synthetic and @Ignore fields are skipped; @LinkingObjects fields are computed;
 * other RealmResults fields are never stored.
 */
final class ModelInfo {
    private static final ClassValue<ModelInfo> CACHE = new ClassValue<>() {
        @Override
        protected ModelInfo computeValue(Class<?> type) {
            return new ModelInfo(type);
        }
    };

    final Class<?> type;
    final String name;
    final Map<String, Field> fields = new LinkedHashMap<>();
    final Map<String, Field> linking = new LinkedHashMap<>();
    final Field primaryKey;
    final boolean embedded;

    private ModelInfo(Class<?> type) {
        this.type = type;
        this.name = type.getSimpleName();
        RealmClass realmClass = type.getAnnotation(RealmClass.class);
        this.embedded = realmClass != null && realmClass.embedded();
        Field key = null;
        // io.realm classes (RealmObject, DynamicRow) carry no persisted state
        for (Class<?> c = type; c != null && c != Object.class && !c.getName().startsWith("io.realm."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                String n = f.getName();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || n.contains("$")
                        || f.isAnnotationPresent(Ignore.class) || fields.containsKey(n) || linking.containsKey(n)) {
                    continue;
                }
                f.setAccessible(true);
                if (f.isAnnotationPresent(LinkingObjects.class)) {
                    linking.put(n, f);
                } else if (!RealmResults.class.isAssignableFrom(f.getType())) {
                    fields.put(n, f);
                    if (key == null && f.isAnnotationPresent(PrimaryKey.class)) {
                        key = f;
                    }
                }
            }
        }
        this.primaryKey = key;
    }

    static ModelInfo of(Class<?> type) {
        return CACHE.get(type);
    }

    static ModelInfo of(Object model) {
        return CACHE.get(model.getClass());
    }

    /** Table name of a stored object: the simple class name, or the class name of a dynamic row. */
    static String tableOf(Object model) {
        return model instanceof DynamicRow row ? row.className : of(model).name;
    }

    static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + f.getName(), e);
        }
    }

    static void write(Field f, Object target, Object value) {
        try {
            f.set(target, Values.coerce(value, f.getType()));
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write field " + f.getName(), e);
        }
    }

    /** The element or owner class named by a field's generic type (RealmList<X>, RealmResults<X>), or null. */
    static Class<?> typeArgument(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType p && p.getActualTypeArguments().length == 1
                && p.getActualTypeArguments()[0] instanceof Class<?> c) {
            return c;
        }
        return null;
    }

    static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RealmException("Class " + type.getName() + " must have a constructor without arguments", e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create an instance of " + type.getName(), e);
        }
    }
}
