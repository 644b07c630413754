// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.Objects;

/** Comparison, conversion and identity helpers for stored values. */
final class Values {
    private Values() {
    }

    /** Identity key: models are told apart by reference, never by their own equals. */
    record Id(Object ref) {
        @Override
        public boolean equals(Object o) {
            return o instanceof Id other && other.ref == ref;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(ref);
        }
    }

    static boolean isModel(Object value) {
        return value instanceof RealmModel;
    }

    static Object unwrap(Object value) {
        return value instanceof DynamicRealmObject d ? d.row : value;
    }

    /** Key for sets and maps: models by identity, numbers by numeric value. */
    static Object key(Object value) {
        value = unwrap(value);
        if (isModel(value)) {
            return new Id(value);
        }
        if (value instanceof Number n) {
            return isFloating(n) ? (Object) n.doubleValue() : (Object) n.longValue();
        }
        return value instanceof Date d ? d.getTime() : value;
    }

    static boolean same(Object a, Object b, boolean ignoreCase) {
        a = unwrap(a);
        b = unwrap(b);
        if (a == null || b == null) {
            return a == b;
        }
        if (isModel(a) || isModel(b)) {
            return a == b;
        }
        if (a instanceof Number x && b instanceof Number y) {
            return compareNumbers(x, y) == 0;
        }
        if (ignoreCase && a instanceof String s && b instanceof String t) {
            return s.equalsIgnoreCase(t);
        }
        return a.equals(b);
    }

    /** Orders numbers, dates, strings and booleans; null sorts first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number x && b instanceof Number y) {
            return compareNumbers(x, y);
        }
        if (a instanceof Comparable c && a.getClass() == b.getClass()) {
            return c.compareTo(b);
        }
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName() + " with " + b.getClass().getSimpleName());
    }

    static boolean isFloating(Number n) {
        return n instanceof Double || n instanceof Float || n instanceof BigDecimal;
    }

    private static int compareNumbers(Number x, Number y) {
        if (isFloating(x) || isFloating(y)) {
            return Double.compare(x.doubleValue(), y.doubleValue());
        }
        return Long.compare(x.longValue(), y.longValue());
    }

    /** Converts a value to a field type: numbers across widths, null to a primitive's default. */
    static Object coerce(Object value, Class<?> type) {
        if (value == null) {
            return type.isPrimitive() ? defaultValue(type) : null;
        }
        if (value instanceof Number n && !type.isInstance(value)) {
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == BigInteger.class) return BigInteger.valueOf(n.longValue());
        }
        return value;
    }

    static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == long.class) return 0L;
        if (type == int.class) return 0;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        if (type == char.class) return (char) 0;
        return null;
    }

    /** Value used when a dynamic schema makes a field required or adds it: zero, false or "". */
    static Object requiredDefault(Class<?> type) {
        Object primitive = defaultValue(type.isPrimitive() ? type : unboxed(type));
        return primitive != null ? primitive : type == String.class ? "" : null;
    }

    private static Class<?> unboxed(Class<?> type) {
        if (type == Boolean.class) return boolean.class;
        if (type == Long.class) return long.class;
        if (type == Integer.class) return int.class;
        if (type == Short.class) return short.class;
        if (type == Byte.class) return byte.class;
        if (type == Double.class) return double.class;
        if (type == Float.class) return float.class;
        return type;
    }

    /** Copies the mutable value types that a model may hold (dates, byte arrays). */
    static Object detach(Object value) {
        if (value instanceof Date d) {
            return new Date(d.getTime());
        }
        return value instanceof byte[] b ? b.clone() : value;
    }

    static boolean containsSame(Iterable<?> items, Object target) {
        for (Object item : items) {
            if (item == target || (!isModel(target) && Objects.equals(item, target))) {
                return true;
            }
        }
        return false;
    }
}
