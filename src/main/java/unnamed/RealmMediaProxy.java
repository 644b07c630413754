/*
 * Maps the embedded media model onto a Realm table with six scalar columns and three lists
 * resolved through the mediaList field of ReportValue, Report and Sku. Static helpers work on
 * plain objects: copy builds detached copies, update writes a detached object's scalars into a
 * managed one, and insert and insertOrUpdate create a new embedded row under a parent. Instances
 * are managed proxies: a() sets up column info and proxy state once, then each getter checks the
 * realm and reads its column from the row. Setters write either straight to the row or through its
 * table.
 */
package unnamed;

import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;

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
 * Realm proxy for the embedded {@link RealmMedia} model: schema, detached copies, inserts and managed accessors.
 */
public final class RealmMediaProxy extends RealmMedia
    implements kw3 {

    /**
     * Built once in the static block below; its property list defines the columns every accessor
     * reads by index.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Column indexes used by every accessor; assigned only in a(), so it is null until that runs.
     */
    public RealmMediaColumnInfo columnInfo;
    /**
     * Created only by a(); every getter and setter dereferences it, so a() must run before any
     * accessor is used.
     */
    public nt0 proxyState;
    /**
     * Each of these three lists is built on the first call of its getter and reused afterwards, so
     * repeated calls return the same instance.
     */
    public RealmResultsList reportValuesList;
    public RealmResultsList reportsList;
    public RealmResultsList skusList;

    static {
        // Six scalar and three list properties, matching the counts passed to the builder; stub is
        // the only column added with the last flag set, and each list names its element class with
        // mediaList as the field on that class.
        final ef3 builder = new ef3(6, 3, "RealmMedia", true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.c("etag", stringType, false, false, false);
        builder.c("created", RealmFieldType.INTEGER, false, false, false);
        builder.c("category", stringType, false, false, false);
        builder.c("name", stringType, false, false, false);
        builder.c("path", stringType, false, false, false);
        builder.c("stub", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("reportValues", "ReportValue", "mediaList");
        builder.a("reports", "Report", "mediaList");
        builder.a("skus", "Sku", "mediaList");
        schemaInfo = builder.e();
    }

    public RealmMediaProxy() {
        proxyState.p();
    }

    /**
     * Loads the six scalar fields of unmanagedObject into an OsObjectBuilder keyed by this realm's
     * column indexes, then hands managedObject to the builder; the three list properties are not
     * written, and flags go to the builder unchanged.
     */
    public static void update(hv3 realm, RealmMedia unmanagedObject, RealmMedia managedObject, Set flags) {
        final RealmMediaColumnInfo columnInfo = (RealmMediaColumnInfo) realm.o0.d(RealmMedia.class);
        Table table = realm.o0.g(RealmMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.E(columnInfo.etagIndex, unmanagedObject.realmGet$etag());
        builder.u(columnInfo.createdIndex, unmanagedObject.realmGet$created());
        builder.E(columnInfo.categoryIndex, unmanagedObject.realmGet$category());
        builder.E(columnInfo.nameIndex, unmanagedObject.realmGet$name());
        builder.E(columnInfo.pathIndex, unmanagedObject.realmGet$path());
        builder.m(columnInfo.stubIndex, unmanagedObject.realmGet$stub());
        builder.M((kw3) managedObject);
    }

    /**
     * Returns null past maxDepth or for a null source; with maxDepth 0, only a call at depth 0
     * produces a copy.
     */
    public static RealmMedia copy(RealmMedia newObject, int currentDepth, int maxDepth, HashMap cache) {
        if (currentDepth > maxDepth || newObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmMedia unmanagedObject;
        // The cache maps each source to its copy and the shallowest depth it was copied at, so a
        // source reached more than once yields the same detached object.
        final CacheEntry cachedObject = (CacheEntry) cache.get(newObject);
        if (cachedObject == null) {
            // RealmMedia not in cache, create a new unmanaged object.
            unmanagedObject = new RealmMedia();
            // Registered before its fields are filled, so any later lookup of this source during
            // the same copy finds this entry.
            cache.put(newObject, new CacheEntry(currentDepth, unmanagedObject));
        } else {
            // Nothing to clone if the object was already copied at the same or a shallower depth.
            final int minDepth = cachedObject.minDepth;
            final RealmObjectUtils cachedObjectRef = cachedObject.object;
            // Example: cached at depth 2 and reached again at depth 3, the cached copy is returned
            // as is; reached at depth 1, its fields are copied again and minDepth drops to 1.
            if (currentDepth >= minDepth) {
                return (RealmMedia) cachedObjectRef;
            }
            unmanagedObject = (RealmMedia) cachedObjectRef;
            cachedObject.minDepth = currentDepth;
        }

        final hv3 realm = (hv3) ((kw3) newObject).b().g;

        // Only the six scalar fields are copied; the list properties stay unset on the detached
        // object.
        unmanagedObject.realmSet$etag(newObject.realmGet$etag());
        unmanagedObject.realmSet$created(newObject.realmGet$created());
        unmanagedObject.realmSet$category(newObject.realmGet$category());
        unmanagedObject.realmSet$name(newObject.realmGet$name());
        unmanagedObject.realmSet$path(newObject.realmGet$path());
        unmanagedObject.realmSet$stub(newObject.realmGet$stub());

        return unmanagedObject;
    }

    @Override
    public final void a() {
        // A non-null proxyState means setup already happened, so repeated calls leave the existing
        // state untouched.
        if (proxyState != null) {
            return;
        }

        // Column info and four state values are taken from the context object returned by
        // br.n0.get(); newProxyInstance fills that context through its b call just before
        // constructing a proxy.
        final zq context = (zq) br.n0.get();
        columnInfo = (RealmMediaColumnInfo) context.c;
        proxyState = new nt0(this);
        proxyState.g = context.a;
        proxyState.e = context.b;
        proxyState.c = context.d;
        proxyState.h = context.e;
    }

    @Override
    public final nt0 b() {
        return proxyState;
    }

    @Override
    public final String realmGet$category() {
        ((br) proxyState.g).k();

        // Each getter first calls k() on the proxy's realm and only then reads its column through
        // the row at the index held in columnInfo.
        return ((ia4) proxyState.e).G(columnInfo.categoryIndex);
    }

    @Override
    public final Long realmGet$created() {
        ((br) proxyState.g).k();
        // created is a boxed Long: when s reports true for the column, null is returned and l is
        // never called.
        if (((ia4) proxyState.e).s(columnInfo.createdIndex)) {
            return null;
        }
        return ((ia4) proxyState.e).l(columnInfo.createdIndex);
    }

    @Override
    public final String realmGet$etag() {
        ((br) proxyState.g).k();

        return ((ia4) proxyState.e).G(columnInfo.etagIndex);
    }

    @Override
    public final String realmGet$name() {
        ((br) proxyState.g).k();

        return ((ia4) proxyState.e).G(columnInfo.nameIndex);
    }

    @Override
    public final String realmGet$path() {
        ((br) proxyState.g).k();

        return ((ia4) proxyState.e).G(columnInfo.pathIndex);
    }

    @Override
    public final RealmResultsList realmGet$reportValues() {
        // After the realm check and the row's C call, the list is built once from this row with
        // ReportValue as the element class and mediaList as that class's field, then cached in
        // reportValuesList.
        br realm = (br) proxyState.g;
        realm.k();
        ((ia4) proxyState.e).C();
        if (this.reportValuesList != null) {
            return this.reportValuesList;
        } else {
            this.reportValuesList = RealmResultsList.createFromRow(realm, (ia4) proxyState.e, ReportValue.class, "mediaList");

            return this.reportValuesList;
        }
    }

    @Override
    public final RealmResultsList realmGet$reports() {
        // Same lazy pattern as realmGet$reportValues, with Report as the element class, cached in
        // reportsList.
        br realm = (br) proxyState.g;
        realm.k();
        ((ia4) proxyState.e).C();
        if (this.reportsList != null) {
            return this.reportsList;
        } else {
            this.reportsList = RealmResultsList.createFromRow(realm, (ia4) proxyState.e, Report.class, "mediaList");

            return this.reportsList;
        }
    }

    @Override
    public final RealmResultsList realmGet$skus() {
        // Same lazy pattern again, with Sku as the element class, cached in skusList.
        br realm = (br) proxyState.g;
        realm.k();
        ((ia4) proxyState.e).C();
        if (this.skusList != null) {
            return this.skusList;
        } else {
            this.skusList = RealmResultsList.createFromRow(realm, (ia4) proxyState.e, Sku.class, "mediaList");

            return this.skusList;
        }
    }

    @Override
    public final boolean realmGet$stub() {
        ((br) proxyState.g).k();

        // stub is a primitive boolean, so unlike created there is no null case to check.
        return ((ia4) proxyState.e).k(columnInfo.stubIndex);
    }

    @Override
    public final void realmSet$category(String value) {
        // Two write paths: when proxyState.b is set, a false proxyState.c makes the call a silent
        // no-op, otherwise the value goes through the row's table from d() at the row key from
        // O(); when b is clear, the realm check runs and the value is written on the row itself.
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            final ia4 row = (ia4) proxyState.e;
            // Null is never passed as a value: both paths use a separate call (G on the table, A
            // on the row) to store it.
            if (value == null) {
                row.d().G(columnInfo.categoryIndex, row.O());
                return;
            }
            row.d().H(columnInfo.categoryIndex, row.O(), value);
            return;
        }

        ((br) proxyState.g).k();

        if (value == null) {
            ((ia4) proxyState.e).A(columnInfo.categoryIndex);
            return;
        }

        ((ia4) proxyState.e).b(columnInfo.categoryIndex, value);
    }

    @Override
    public final void realmSet$created(Long value) {
        // Same two paths as realmSet$category, with F on the table and o on the row for a long
        // value; null goes through G or A.
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            final ia4 row = (ia4) proxyState.e;
            if (value == null) {
                row.d().G(columnInfo.createdIndex, row.O());
                return;
            }
            row.d().F(columnInfo.createdIndex, row.O(), value);
            return;
        }

        ((br) proxyState.g).k();

        if (value == null) {
            ((ia4) proxyState.e).A(columnInfo.createdIndex);
            return;
        }

        ((ia4) proxyState.e).o(columnInfo.createdIndex, value);
    }

    @Override
    public final void realmSet$etag(String value) {
        // Same pattern as realmSet$category, applied to the etag column.
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            final ia4 row = (ia4) proxyState.e;
            if (value == null) {
                row.d().G(columnInfo.etagIndex, row.O());
                return;
            }
            row.d().H(columnInfo.etagIndex, row.O(), value);
            return;
        }

        ((br) proxyState.g).k();

        if (value == null) {
            ((ia4) proxyState.e).A(columnInfo.etagIndex);
            return;
        }

        ((ia4) proxyState.e).b(columnInfo.etagIndex, value);
    }

    @Override
    public final void realmSet$name(String value) {
        // Same pattern as realmSet$category, applied to the name column.
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            final ia4 row = (ia4) proxyState.e;
            if (value == null) {
                row.d().G(columnInfo.nameIndex, row.O());
                return;
            }
            row.d().H(columnInfo.nameIndex, row.O(), value);
            return;
        }

        ((br) proxyState.g).k();

        if (value == null) {
            ((ia4) proxyState.e).A(columnInfo.nameIndex);
            return;
        }

        ((ia4) proxyState.e).b(columnInfo.nameIndex, value);
    }

    @Override
    public final void realmSet$path(String value) {
        // Same pattern as realmSet$category, applied to the path column.
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            final ia4 row = (ia4) proxyState.e;
            if (value == null) {
                row.d().G(columnInfo.pathIndex, row.O());
                return;
            }
            row.d().H(columnInfo.pathIndex, row.O(), value);
            return;
        }

        ((br) proxyState.g).k();

        if (value == null) {
            ((ia4) proxyState.e).A(columnInfo.pathIndex);
            return;
        }

        ((ia4) proxyState.e).b(columnInfo.pathIndex, value);
    }

    @Override
    public final void realmSet$stub(boolean value) {
        // Same two paths as the other setters, but with no null branch because the value is a
        // primitive boolean.
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            final ia4 row = (ia4) proxyState.e;
            row.d().B(columnInfo.stubIndex, row.O(), value);
            return;
        }

        ((br) proxyState.g).k();

        ((ia4) proxyState.e).g(columnInfo.stubIndex, value);
    }

    /**
     * The context is given the realm, the row and the RealmMedia column info before the
     * constructor runs, and its a is called only after construction.
     */
    public static RealmMediaProxy newProxyInstance(br realm, UncheckedRow row) {
        final zq objectContext = (zq) br.n0.get();
        objectContext.b(realm, row, realm.u().d(RealmMedia.class), false, Collections.emptyList());
        RealmMediaProxy obj = new RealmMediaProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Creates a new embedded row under the parent object at parentColumnKey and records its key in
     * cache under the source object.
     */
    public static void insert(hv3 realm, Table parentTable, long parentColumnKey, long parentObjectKey, RealmMedia object, HashMap cache) {
        final y42 schema = realm.o0;
        final long tableNativePtr = schema.g(RealmMedia.class).X;
        final RealmMediaColumnInfo columnInfo = (RealmMediaColumnInfo) schema.d(RealmMedia.class);
        long objKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        // Only non-null fields are written, so a null field leaves whatever the newly created row
        // already holds in that column.
        final String realmGetterTempResult = object.realmGet$etag();
        if (realmGetterTempResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etagIndex, objKey, realmGetterTempResult, false);
        }
        final Number realmGetterTempResult1 = object.realmGet$created();
        if (realmGetterTempResult1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdIndex, objKey, realmGetterTempResult1.longValue(), false);
        }
        final String realmGetterTempResult2 = object.realmGet$category();
        if (realmGetterTempResult2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, objKey, realmGetterTempResult2, false);
        }
        final String realmGetterTempResult3 = object.realmGet$name();
        if (realmGetterTempResult3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGetterTempResult3, false);
        }
        final String realmGetterTempResult4 = object.realmGet$path();
        if (realmGetterTempResult4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, objKey, realmGetterTempResult4, false);
        }
        // stub is a primitive, so it is written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.stubIndex, objKey, object.realmGet$stub(), false);
    }

    /**
     * Unlike insert, every scalar field is written, with nativeSetNull for null values, so a null
     * in the source replaces any stored value.
     */
    public static void insertOrUpdate(hv3 realm, Table parentTable, long parentColumnKey, long parentObjectKey, RealmMedia object, HashMap cache) {
        final y42 schema = realm.o0;
        // A non-frozen proxy whose realm's Z.c equals this realm's Z.c is treated as already
        // stored: its row's O() is called and nothing is inserted or cached.
        if (object instanceof kw3 && !RealmObjectUtils.isFrozen(object)) {
            kw3 proxy = (kw3) object;
            if ((br) proxy.b().g != null && ((br) proxy.b().g).Z.c.equals(realm.Z.c)) {
                ((ia4) proxy.b().e).O();
                return;
            }
        }
        final long tableNativePtr = schema.g(RealmMedia.class).X;
        final RealmMediaColumnInfo columnInfo = (RealmMediaColumnInfo) schema.d(RealmMedia.class);
        // From here the object is handled as new: a fresh embedded row is created under the parent
        // and its key cached, as in insert.
        long objKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        final String realmGetterTempResult = object.realmGet$etag();
        if (realmGetterTempResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etagIndex, objKey, realmGetterTempResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.etagIndex, objKey, false);
        }
        final Number realmGetterTempResult1 = object.realmGet$created();
        if (realmGetterTempResult1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdIndex, objKey, realmGetterTempResult1.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdIndex, objKey, false);
        }
        final String realmGetterTempResult2 = object.realmGet$category();
        if (realmGetterTempResult2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, objKey, realmGetterTempResult2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, objKey, false);
        }
        final String realmGetterTempResult3 = object.realmGet$name();
        if (realmGetterTempResult3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGetterTempResult3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        final String realmGetterTempResult4 = object.realmGet$path();
        if (realmGetterTempResult4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, objKey, realmGetterTempResult4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pathIndex, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.stubIndex, objKey, object.realmGet$stub(), false);
    }
}
