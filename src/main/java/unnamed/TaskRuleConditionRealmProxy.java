/*
 * Provides the Realm-managed proxy for TaskRuleCondition, which maps its thirteen persisted
 * properties onto the columns of one table row. Instance accessors read and write that row through
 * the shared proxyState and the column indices in columnInfo, and both are filled by a() from a
 * context object fetched from br.n0. The static helpers cover the other direction: they build an
 * unmanaged copy, feed an OsObjectBuilder, or write native cells of a newly created embedded row.
 * The static block declares the column layout that all of these index into.
 */
package unnamed;

import com.fendavio.realm.dbmodel.TaskRuleCondition;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Each property has a realmGet$ and realmSet$ override that works on the backing row instead of on
 * the superclass fields, so a managed instance holds no field values of its own.
 */
public final class TaskRuleConditionRealmProxy extends com.fendavio.realm.dbmodel.TaskRuleCondition implements kw3 {

    /**
     * Holds the realm in g and the row in e, plus the flags b and c that the setters test. It
     * stays null until a() runs, and every accessor dereferences it, so a() must have run before
     * the first get or set.
     */
    public nt0 proxyState;
    /**
     * Supplies the column index that each accessor passes to the row. It is assigned only in a(),
     * from the same context that fills proxyState.
     */
    public TaskRuleConditionColumnInfo columnInfo;

    public TaskRuleConditionRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns at once when proxyState is already set, so a second call keeps the first binding.
     * Otherwise it copies the context's a, b, d and e values into proxyState's g, e, c and h.
     */
    @Override
    public final void a() {
        if (proxyState != null) {
            return;
        }
        // The context is read at call time, so it must already hold the values set by zq.b, as
        // newProxyInstance arranges before it constructs the proxy.
        final zq context = (zq) br.n0.get();
        columnInfo = (TaskRuleConditionColumnInfo) context.c;
        proxyState = new nt0(this);
        proxyState.g = context.a;
        proxyState.e = context.b;
        proxyState.c = context.d;
        proxyState.h = context.e;
    }

    /**
     * Each getter calls k() on the realm in proxyState.g first and then reads the column at
     * columnInfo's index from the row in proxyState.e.
     */
    @Override
    public final int realmGet$sourceKind() {
        ((br) proxyState.g).k();
        // The row yields a long, and the cast keeps only its low 32 bits. A stored 4294967303,
        // which is 2^32 + 7, would come back as 7.
        return (int) ((ia4) proxyState.e).l(columnInfo.sourceKindIndex);
    }

    /**
     * Every setter has three paths. When proxyState.b and proxyState.c are both set, it writes
     * through the row's table using the row index O(). When b is set and c is not, it returns
     * without writing anything. When b is clear, it calls k() on the realm and writes through the
     * row itself.
     */
    @Override
    public final void realmSet$sourceKind(int value) {
        if (proxyState.b) {
            // With b set and c clear the value is dropped silently, and no exception tells the
            // caller.
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            // This goes through the table, d(), with the row's index and not through the row
            // accessor. It skips the k() call that the path below makes.
            row.d().F(columnInfo.sourceKindIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) proxyState.e).o(columnInfo.sourceKindIndex, value);
    }

    /**
     * Same read as the int getters, but with no narrowing, so the full 64-bit value is returned.
     */
    @Override
    public final long realmGet$sourceElementId() {
        ((br) proxyState.g).k();
        return ((ia4) proxyState.e).l(columnInfo.sourceElementIdIndex);
    }

    @Override
    public final void realmSet$sourceElementId(long value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            row.d().F(columnInfo.sourceElementIdIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) proxyState.e).o(columnInfo.sourceElementIdIndex, value);
    }

    @Override
    public final int realmGet$operator() {
        ((br) proxyState.g).k();
        return (int) ((ia4) proxyState.e).l(columnInfo.operatorIndex);
    }

    @Override
    public final void realmSet$operator(int value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            row.d().F(columnInfo.operatorIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) proxyState.e).o(columnInfo.operatorIndex, value);
    }

    /**
     * G returns the string column as is, so a null stored in this nullable column comes back as
     * null.
     */
    @Override
    public final String realmGet$numberValue() {
        ((br) proxyState.g).k();
        return ((ia4) proxyState.e).G(columnInfo.numberValueIndex);
    }

    /**
     * String setters take one extra branch. A null value goes to a null-writing call, G on the
     * table or A on the row, and a non-null value goes to H or b.
     */
    @Override
    public final void realmSet$numberValue(String value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            // The schema leaves this string column non-required, so clearing it to null is allowed
            // here. The integer and boolean setters have no such branch.
            if (value == null) {
                row.d().G(columnInfo.numberValueIndex, row.O());
            } else {
                row.d().H(columnInfo.numberValueIndex, row.O(), value);
            }
            return;
        }
        ((br) proxyState.g).k();
        // Same null split as the table path above, but on the row object after k() has run.
        if (value == null) {
            ((ia4) proxyState.e).A(columnInfo.numberValueIndex);
        } else {
            ((ia4) proxyState.e).b(columnInfo.numberValueIndex, value);
        }
    }

    @Override
    public final String realmGet$numberValueTo() {
        ((br) proxyState.g).k();
        return ((ia4) proxyState.e).G(columnInfo.numberValueToIndex);
    }

    @Override
    public final void realmSet$numberValueTo(String value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            if (value == null) {
                row.d().G(columnInfo.numberValueToIndex, row.O());
            } else {
                row.d().H(columnInfo.numberValueToIndex, row.O(), value);
            }
            return;
        }
        ((br) proxyState.g).k();
        if (value == null) {
            ((ia4) proxyState.e).A(columnInfo.numberValueToIndex);
        } else {
            ((ia4) proxyState.e).b(columnInfo.numberValueToIndex, value);
        }
    }

    @Override
    public final String realmGet$stringValue() {
        ((br) proxyState.g).k();
        return ((ia4) proxyState.e).G(columnInfo.stringValueIndex);
    }

    @Override
    public final void realmSet$stringValue(String value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            if (value == null) {
                row.d().G(columnInfo.stringValueIndex, row.O());
            } else {
                row.d().H(columnInfo.stringValueIndex, row.O(), value);
            }
            return;
        }
        ((br) proxyState.g).k();
        if (value == null) {
            ((ia4) proxyState.e).A(columnInfo.stringValueIndex);
        } else {
            ((ia4) proxyState.e).b(columnInfo.stringValueIndex, value);
        }
    }

    @Override
    public final long realmGet$dictionaryEntryId() {
        ((br) proxyState.g).k();
        return ((ia4) proxyState.e).l(columnInfo.dictionaryEntryIdIndex);
    }

    @Override
    public final void realmSet$dictionaryEntryId(long value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            row.d().F(columnInfo.dictionaryEntryIdIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) proxyState.e).o(columnInfo.dictionaryEntryIdIndex, value);
    }

    /**
     * Booleans use k() on the row, and their setters use B on the table or g on the row, in place
     * of the long calls.
     */
    @Override
    public final boolean realmGet$booleanValue() {
        ((br) proxyState.g).k();
        return ((ia4) proxyState.e).k(columnInfo.booleanValueIndex);
    }

    @Override
    public final void realmSet$booleanValue(boolean value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            row.d().B(columnInfo.booleanValueIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) proxyState.e).g(columnInfo.booleanValueIndex, value);
    }

    /**
     * Kept in its own column, separate from booleanValue, and the getter reads it independently.
     * Nothing in this class links the two values.
     */
    @Override
    public final boolean realmGet$hasBooleanValue() {
        ((br) proxyState.g).k();
        return ((ia4) proxyState.e).k(columnInfo.hasBooleanValueIndex);
    }

    @Override
    public final void realmSet$hasBooleanValue(boolean value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            row.d().B(columnInfo.hasBooleanValueIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) proxyState.e).g(columnInfo.hasBooleanValueIndex, value);
    }

    /**
     * Like sourceKind, the stored long is narrowed to int, so the same low-32-bit truncation
     * applies.
     */
    @Override
    public final int realmGet$skuMetric() {
        ((br) proxyState.g).k();
        return (int) ((ia4) proxyState.e).l(columnInfo.skuMetricIndex);
    }

    @Override
    public final void realmSet$skuMetric(int value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            row.d().F(columnInfo.skuMetricIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) proxyState.e).o(columnInfo.skuMetricIndex, value);
    }

    @Override
    public final int realmGet$skuScopeKind() {
        ((br) proxyState.g).k();
        return (int) ((ia4) proxyState.e).l(columnInfo.skuScopeKindIndex);
    }

    @Override
    public final void realmSet$skuScopeKind(int value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            row.d().F(columnInfo.skuScopeKindIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) proxyState.e).o(columnInfo.skuScopeKindIndex, value);
    }

    @Override
    public final long realmGet$skuScopeId() {
        ((br) proxyState.g).k();
        return ((ia4) proxyState.e).l(columnInfo.skuScopeIdIndex);
    }

    @Override
    public final void realmSet$skuScopeId(long value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            row.d().F(columnInfo.skuScopeIdIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) proxyState.e).o(columnInfo.skuScopeIdIndex, value);
    }

    @Override
    public final int realmGet$sourceProperty() {
        ((br) proxyState.g).k();
        return (int) ((ia4) proxyState.e).l(columnInfo.sourcePropertyIndex);
    }

    @Override
    public final void realmSet$sourceProperty(int value) {
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            row.d().F(columnInfo.sourcePropertyIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) proxyState.e).o(columnInfo.sourcePropertyIndex, value);
    }

    /**
     * Exposes the shared state. createDetachedCopy and insertOrUpdate read the realm from it
     * through the kw3 interface.
     */
    @Override
    public final nt0 b() {
        return proxyState;
    }

    /**
     * The order matters. objectContext.b receives the realm, the row, the column info looked up
     * for TaskRuleCondition, false and an empty list before the proxy exists, so that the proxy's
     * a() can read them from the same br.n0 context.
     */
    public static TaskRuleConditionRealmProxy newProxyInstance(br realm, UncheckedRow row) {
        zq objectContext = (zq) br.n0.get();
        objectContext.b(realm, row, realm.u().d(com.fendavio.realm.dbmodel.TaskRuleCondition.class), false, Collections.EMPTY_LIST);
        TaskRuleConditionRealmProxy proxy = new TaskRuleConditionRealmProxy();
        // Called only after the constructor returns, so the context still holds this call's values
        // while the proxy is being built.
        objectContext.a();
        return proxy;
    }

    /**
     * Copies a managed object into a plain TaskRuleCondition, and the cache maps each source
     * object to a jw3 holding the depth and the copy. This type has no links, so the depth only
     * decides reuse here. With maxDepth 2, a call at depth 3 returns null.
     */
    public static com.fendavio.realm.dbmodel.TaskRuleCondition createDetachedCopy(com.fendavio.realm.dbmodel.TaskRuleCondition realmObject, int currentDepth, int maxDepth, HashMap cache) {
        // A null source gives null, and so does any depth beyond maxDepth, before the cache is
        // consulted.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        jw3 cachedObject = (jw3) cache.get(realmObject);
        com.fendavio.realm.dbmodel.TaskRuleCondition unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (com.fendavio.realm.dbmodel.TaskRuleCondition)cachedObject.b;
            } else {
                unmanagedObject = (com.fendavio.realm.dbmodel.TaskRuleCondition)cachedObject.b;
                // Found before at depth 2 and now reached at depth 1: the same instance is kept,
                // its recorded depth drops to 1, and its fields are copied again below.
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new com.fendavio.realm.dbmodel.TaskRuleCondition();
            // The cache entry is added before the fields are copied, so a later lookup of the same
            // source during this pass finds this copy.
            cache.put(realmObject, new jw3(currentDepth, unmanagedObject));
        }
        hv3 objectRealm = (hv3) (br) ((kw3) realmObject).b().g;
        // All thirteen properties are copied through the public getters and setters. The getters
        // go through the source proxy's row, and the setters land in the plain object.
        unmanagedObject.realmSet$sourceKind(realmObject.realmGet$sourceKind());
        unmanagedObject.realmSet$sourceElementId(realmObject.realmGet$sourceElementId());
        unmanagedObject.realmSet$operator(realmObject.realmGet$operator());
        unmanagedObject.realmSet$numberValue(realmObject.realmGet$numberValue());
        unmanagedObject.realmSet$numberValueTo(realmObject.realmGet$numberValueTo());
        unmanagedObject.realmSet$stringValue(realmObject.realmGet$stringValue());
        unmanagedObject.realmSet$dictionaryEntryId(realmObject.realmGet$dictionaryEntryId());
        unmanagedObject.realmSet$booleanValue(realmObject.realmGet$booleanValue());
        unmanagedObject.realmSet$hasBooleanValue(realmObject.realmGet$hasBooleanValue());
        unmanagedObject.realmSet$skuMetric(realmObject.realmGet$skuMetric());
        unmanagedObject.realmSet$skuScopeKind(realmObject.realmGet$skuScopeKind());
        unmanagedObject.realmSet$skuScopeId(realmObject.realmGet$skuScopeId());
        unmanagedObject.realmSet$sourceProperty(realmObject.realmGet$sourceProperty());
        return unmanagedObject;
    }

    /**
     * Reads every property from realmObject, and not from newObject, into a builder for the
     * TaskRuleCondition table. The builder is then applied to newObject through M.
     */
    public static void update(hv3 realm, com.fendavio.realm.dbmodel.TaskRuleCondition realmObject, com.fendavio.realm.dbmodel.TaskRuleCondition newObject) {
        // No flags are passed to the builder, so it runs with an empty set.
        Set flags = Collections.EMPTY_SET;
        TaskRuleConditionColumnInfo columnInfo = (TaskRuleConditionColumnInfo) realm.o0.d(com.fendavio.realm.dbmodel.TaskRuleCondition.class);
        Table table = realm.o0.g(com.fendavio.realm.dbmodel.TaskRuleCondition.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder method follows the column type. It uses s for int properties, u for long
        // ones, E for the three strings and m for the two booleans.
        builder.s(columnInfo.sourceKindIndex, realmObject.realmGet$sourceKind());
        builder.u(columnInfo.sourceElementIdIndex, realmObject.realmGet$sourceElementId());
        builder.s(columnInfo.operatorIndex, realmObject.realmGet$operator());
        builder.E(columnInfo.numberValueIndex, realmObject.realmGet$numberValue());
        builder.E(columnInfo.numberValueToIndex, realmObject.realmGet$numberValueTo());
        builder.E(columnInfo.stringValueIndex, realmObject.realmGet$stringValue());
        builder.u(columnInfo.dictionaryEntryIdIndex, realmObject.realmGet$dictionaryEntryId());
        builder.m(columnInfo.booleanValueIndex, realmObject.realmGet$booleanValue());
        builder.m(columnInfo.hasBooleanValueIndex, realmObject.realmGet$hasBooleanValue());
        builder.s(columnInfo.skuMetricIndex, realmObject.realmGet$skuMetric());
        builder.s(columnInfo.skuScopeKindIndex, realmObject.realmGet$skuScopeKind());
        builder.u(columnInfo.skuScopeIdIndex, realmObject.realmGet$skuScopeId());
        builder.s(columnInfo.sourcePropertyIndex, realmObject.realmGet$sourceProperty());
        builder.M((kw3) newObject);
    }

    /**
     * Built once, when the class loads, and describes the table that every accessor and insert in
     * this class indexes into.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    static {
        // The 13 equals the number of c calls below, one per persisted property.
        ef3 builder = new ef3(13, 0, "TaskRuleCondition", true);
        // The last flag is true for each integer and boolean column and false only for the three
        // string columns, which are the ones the setters allow to be null.
        builder.c("sourceKind", RealmFieldType.INTEGER, false, false, true);
        builder.c("sourceElementId", RealmFieldType.INTEGER, false, false, true);
        builder.c("operator", RealmFieldType.INTEGER, false, false, true);
        builder.c("numberValue", RealmFieldType.STRING, false, false, false);
        builder.c("numberValueTo", RealmFieldType.STRING, false, false, false);
        builder.c("stringValue", RealmFieldType.STRING, false, false, false);
        builder.c("dictionaryEntryId", RealmFieldType.INTEGER, false, false, true);
        builder.c("booleanValue", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("hasBooleanValue", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("skuMetric", RealmFieldType.INTEGER, false, false, true);
        builder.c("skuScopeKind", RealmFieldType.INTEGER, false, false, true);
        builder.c("skuScopeId", RealmFieldType.INTEGER, false, false, true);
        builder.c("sourceProperty", RealmFieldType.INTEGER, false, false, true);
        schemaInfo = builder.e();
    }

    /**
     * Creates a new embedded row under the given parent row and column, then writes each property
     * into it with native setters. The cache records which row the value went to.
     */
    public static void insertEmbedded(hv3 realm, Table parentTable, long columnIndex, long parentRowIndex, com.fendavio.realm.dbmodel.TaskRuleCondition value, HashMap cache) {
        y42 schema = realm.o0;
        long tableNativePtr = schema.g(com.fendavio.realm.dbmodel.TaskRuleCondition.class).X;
        TaskRuleConditionColumnInfo columnInfo = (TaskRuleConditionColumnInfo) schema.d(com.fendavio.realm.dbmodel.TaskRuleCondition.class);
        // Realm allocates the embedded row inside the parent row's link column, and the returned
        // row key is what all of the writes below target.
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentRowIndex, columnIndex);

        // Stored before any column is written, so the mapping exists even if a later native write
        // throws.
        cache.put(value, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceKindIndex, rowIndex, value.realmGet$sourceKind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceElementIdIndex, rowIndex, value.realmGet$sourceElementId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.operatorIndex, rowIndex, value.realmGet$operator(), false);
        // A null string is skipped here, so that column keeps whatever the new embedded row starts
        // with, while insertOrUpdate writes null explicitly.
        String valueNumberValue = value.realmGet$numberValue();
        if (valueNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberValueIndex, rowIndex, valueNumberValue, false);
        }
        String valueNumberValueTo = value.realmGet$numberValueTo();
        if (valueNumberValueTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberValueToIndex, rowIndex, valueNumberValueTo, false);
        }
        String valueStringValue = value.realmGet$stringValue();
        if (valueStringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, valueStringValue, false);
        }
        // Longs and ints share nativeSetLong. Int properties are widened, so 7 is stored as 7L.
        Table.nativeSetLong(tableNativePtr, columnInfo.dictionaryEntryIdIndex, rowIndex, value.realmGet$dictionaryEntryId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.booleanValueIndex, rowIndex, value.realmGet$booleanValue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBooleanValueIndex, rowIndex, value.realmGet$hasBooleanValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.skuMetricIndex, rowIndex, value.realmGet$skuMetric(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.skuScopeKindIndex, rowIndex, value.realmGet$skuScopeKind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.skuScopeIdIndex, rowIndex, value.realmGet$skuScopeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourcePropertyIndex, rowIndex, value.realmGet$sourceProperty(), false);
    }

    /**
     * Same as insertEmbedded except in two respects: an unfrozen proxy already held by a realm at
     * the same file path is left alone, and null strings are written as explicit nulls.
     */
    public static void insertOrUpdate(hv3 realm, Table parentTable, long columnIndex, long parentRowIndex, com.fendavio.realm.dbmodel.TaskRuleCondition object, HashMap cache) {
        y42 schema = realm.o0;
        // Only live proxies qualify for the early return. Frozen ones, and plain objects, go on to
        // get a new embedded row.
        if (object instanceof kw3 && !hw3.isFrozen(object)) {
            kw3 proxy = (kw3) object;
            // Already managed by a realm at the same path
            if ((br) proxy.b().g != null && ((br) proxy.b().g).Z.c.equals(realm.Z.c)) {
                ((ia4) proxy.b().e).O();
                // In this branch nothing is written and nothing is added to the cache.
                return;
            }
        }
        long tableNativePtr = schema.g(com.fendavio.realm.dbmodel.TaskRuleCondition.class).X;
        TaskRuleConditionColumnInfo columnInfo = (TaskRuleConditionColumnInfo) schema.d(com.fendavio.realm.dbmodel.TaskRuleCondition.class);
        // A new embedded row is created on each call that gets this far, even for an object that
        // was inserted before.
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentRowIndex, columnIndex);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceKindIndex, rowIndex, object.realmGet$sourceKind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceElementIdIndex, rowIndex, object.realmGet$sourceElementId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.operatorIndex, rowIndex, object.realmGet$operator(), false);
        String delegatedObject$numberValue = object.realmGet$numberValue();
        if (delegatedObject$numberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberValueIndex, rowIndex, delegatedObject$numberValue, false);
        } else {
            // The explicit null write means the column ends up null whether or not the new row
            // held a value there.
            Table.nativeSetNull(tableNativePtr, columnInfo.numberValueIndex, rowIndex, false);
        }
        String delegatedObject$numberValueTo = object.realmGet$numberValueTo();
        if (delegatedObject$numberValueTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberValueToIndex, rowIndex, delegatedObject$numberValueTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberValueToIndex, rowIndex, false);
        }
        String delegatedObject$stringValue = object.realmGet$stringValue();
        if (delegatedObject$stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, delegatedObject$stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stringValueIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dictionaryEntryIdIndex, rowIndex, object.realmGet$dictionaryEntryId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.booleanValueIndex, rowIndex, object.realmGet$booleanValue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBooleanValueIndex, rowIndex, object.realmGet$hasBooleanValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.skuMetricIndex, rowIndex, object.realmGet$skuMetric(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.skuScopeKindIndex, rowIndex, object.realmGet$skuScopeKind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.skuScopeIdIndex, rowIndex, object.realmGet$skuScopeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourcePropertyIndex, rowIndex, object.realmGet$sourceProperty(), false);
    }

    /**
     * Two proxies are equal only when they share the realm path, the w() result and the version
     * ID, and when their rows have the same table name and row index O(). Field values are never
     * compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() instead of instanceof, so a plain TaskRuleCondition never equals a
        // proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        TaskRuleConditionRealmProxy aTaskRuleCondition = (TaskRuleConditionRealmProxy)o;

        br realm = (br) proxyState.g;
        br otherRealm = (br) aTaskRuleCondition.proxyState.g;
        String path = realm.Z.c;
        String otherPath = otherRealm.Z.c;
        // Null-safe path comparison: two null paths count as equal, while a null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.w() != otherRealm.w())return false;
        // Proxies read at different version IDs compare unequal even when they point at the same
        // row.
        if (!realm.i0.getVersionID().equals(otherRealm.i0.getVersionID())) return false;

        String tableName = ((ia4) proxyState.e).d().p();
        String otherTableName = ((ia4) aTaskRuleCondition.proxyState.e).d().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // This check comes last, after path, version and table all agree, because a row index
        // alone does not identify a row across tables.
        if (((ia4) proxyState.e).O() != ((ia4) aTaskRuleCondition.proxyState.e).O()) return false;

        return true;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values that equals requires
     * to match. Equal proxies therefore always get equal hashes, whatever their version.
     */
    @Override
    public final int hashCode() {
        br realm = (br) proxyState.g;
        String realmName = realm.Z.c;
        String tableName = ((ia4) proxyState.e).d().p();
        long rowIndex = ((ia4) proxyState.e).O();

        // Uses the 17/31 scheme. With a null path and a null table name, result becomes 17 * 31 *
        // 31, which is 16337, before the row index is added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Row 5 contributes 5, while row 2^32 + 3 contributes
        // 3 ^ 1, which is 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Produces output such as TaskRuleCondition =
     * proxy[{sourceKind:1},{sourceElementId:42},...,{sourceProperty:0}], with braces around each
     * property and commas between them.
     */
    @Override
    public final String toString() {
        // Checked first, so that no getter runs on a proxy whose row is no longer valid.
        if (!(hw3.isValid(this))) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TaskRuleCondition = proxy[");
        stringBuilder.append("{sourceKind:");
        stringBuilder.append(realmGet$sourceKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceElementId:");
        stringBuilder.append(realmGet$sourceElementId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator:");
        stringBuilder.append(realmGet$operator());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberValue:");
        // Each non-null string getter is called twice, once for the test and once for the value,
        // and a null value is printed as the text null.
        stringBuilder.append(realmGet$numberValue() != null ? realmGet$numberValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberValueTo:");
        stringBuilder.append(realmGet$numberValueTo() != null ? realmGet$numberValueTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stringValue:");
        stringBuilder.append(realmGet$stringValue() != null ? realmGet$stringValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dictionaryEntryId:");
        stringBuilder.append(realmGet$dictionaryEntryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{booleanValue:");
        stringBuilder.append(realmGet$booleanValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasBooleanValue:");
        stringBuilder.append(realmGet$hasBooleanValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuMetric:");
        stringBuilder.append(realmGet$skuMetric());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuScopeKind:");
        stringBuilder.append(realmGet$skuScopeKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuScopeId:");
        stringBuilder.append(realmGet$skuScopeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceProperty:");
        stringBuilder.append(realmGet$sourceProperty());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
