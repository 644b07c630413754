/*
 * Maps the Geolocation model onto a Realm table row whose nine columns are declared in the static
 * block. Static helpers copy an unmanaged instance into a realm, write it straight to native rows,
 * or pull a managed row back into a detached object. Instance accessors read and write the bound
 * row through proxyState, which realm$injectObjectContext fills from the thread-local context that
 * copyOrUpdate sets around proxy construction. The copy helpers share a caller-supplied HashMap
 * keyed by source object. It keeps an object from being copied twice and catches an embedded photo
 * reached from a second parent.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Geolocation;
import com.fendavio.realm.dbmodel.RealmMedia;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class GeolocationProxy extends Geolocation implements RealmObjectProxy {

    /**
     * Built once in the static block and never reassigned; holds the column names, field types and
     * the photo link target.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Gives accessors the owning realm (g), the row (e) and the flags b and c; it stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState proxyState;
    /**
     * Column keys for every field, taken from the thread-local context at injection; each accessor
     * passes one of these keys to the row.
     */
    public GeolocationColumnInfo columnInfo;

    static {
        // The builder is sized for nine entries, which matches the eight scalar columns added with
        // c plus the single photo link added with b.
        ef3 builder = new ef3(9, 0, "Geolocation", false);
        builder.c("longitude", RealmFieldType.DOUBLE, false, false, false);
        builder.c("latitude", RealmFieldType.DOUBLE, false, false, false);
        builder.c("accuracy", RealmFieldType.FLOAT, false, false, false);
        builder.c("date", RealmFieldType.INTEGER, false, false, false);
        builder.c("type", RealmFieldType.STRING, false, false, false);
        builder.c("cheated", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("correct", RealmFieldType.BOOLEAN, false, false, true);
        // The photo column is a link to the RealmMedia table rather than a scalar.
        builder.b("photo", RealmFieldType.OBJECT, "RealmMedia");
        builder.c("error", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.e();
    }

    /**
     * Copies an unmanaged Geolocation into the realm and returns its proxy. It can also return the
     * argument itself, a cached proxy, or null after a reported failure. Scalars are written first
     * through an OsObjectBuilder; the photo is handled after the proxy exists, because its object
     * is reached through the new row's photo column.
     */
    static public Geolocation copyOrUpdate(Realm realm, GeolocationColumnInfo columnInfo, Geolocation unmanagedObject, HashMap cache, Set flags) {
        // A live proxy that already belongs to a realm is checked first; a frozen object skips
        // this check and is copied like any unmanaged one.
        if (unmanagedObject instanceof RealmObjectProxy && !hw3.isFrozen(unmanagedObject)) {
            RealmObjectProxy existingObject = (RealmObjectProxy) unmanagedObject;
            BaseRealm otherRealm = (BaseRealm) existingObject.realmGet$proxyState().g;
            if (otherRealm != null) {
                BaseRealm realm2 = otherRealm;
                // A realm whose Y differs from this realm's is rejected; the message reports a
                // cross-thread copy.
                if (realm2.Y != realm.Y) {
                    Logger3.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }
                // The same Z.c as this realm means the object is already stored here, so it is
                // returned without copying.
                if (realm2.Z.c.equals(realm.Z.c)) {
                    return unmanagedObject;
                }
            }
        }

        final RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.n0.get();
        // A source already copied earlier in the same operation yields the proxy made then, so
        // shared references stay shared.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(unmanagedObject);
        if (cachedRealmObject != null) {
            return (Geolocation) cachedRealmObject;
        }

        RealmObjectProxy realmObject = (RealmObjectProxy) cache.get(unmanagedObject);
        if (realmObject != null)
            return (Geolocation) realmObject;

        RealmSchema updateSchema = realm.o0;
        RealmSchema schemaContainer = realm.o0;
        Table table = updateSchema.g(Geolocation.class);
        // The flags set is passed to the builder unchanged; the builder covers only scalar
        // columns, and the photo link is set later.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.o(columnInfo.longitudeColKey, unmanagedObject.realmGet$longitude());
        builder.o(columnInfo.latitudeColKey, unmanagedObject.realmGet$latitude());
        builder.r(columnInfo.accuracyColKey, unmanagedObject.realmGet$accuracy());
        builder.u(columnInfo.dateColKey, unmanagedObject.realmGet$date());
        builder.E(columnInfo.typeColKey, unmanagedObject.realmGet$type());
        builder.m(columnInfo.cheatedColKey, unmanagedObject.realmGet$cheated());
        builder.m(columnInfo.correctColKey, unmanagedObject.realmGet$correct());
        builder.m(columnInfo.errorColKey, unmanagedObject.realmGet$error());
        // I() produces the new row; the builder calls above must all come before it.
        UncheckedRow row = builder.I();
        // The context receives the realm, row and column info before the proxy is constructed and
        // is reset by a() right after, so injection on this thread sees exactly this row.
        objectContext.b(realm, row, schemaContainer.d(Geolocation.class), false, Collections.EMPTY_LIST);
        GeolocationProxy geolocationProxy = new GeolocationProxy();
        objectContext.a();
        // The proxy is cached before the photo is processed, so a nested copy that reaches this
        // Geolocation again finds it instead of copying it once more.
        cache.put(unmanagedObject, geolocationProxy);

        RealmMedia photoObj = unmanagedObject.realmGet$photo();
        if (photoObj == null) {
            geolocationProxy.realmSet$photo(null);
        } else {
            // Finding the photo already in the cache means another parent copied it first; an
            // embedded object allows only one parent, so the copy fails and returns null.
            RealmMedia cachephoto = (RealmMedia) cache.get(photoObj);
            if (cachephoto != null) {
                Logger3.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachephoto.toString());
                return null;
            } else {
                // The key returned for the photo column locates the child row in the RealmMedia
                // table. That row is wrapped as a proxy, cached, and filled from the source photo
                // by update.
                long objKey = ((Row) geolocationProxy.proxyState.e).e(columnInfo.photoColKey, RealmFieldType.OBJECT);
                Table appliedTable = schemaContainer.g(RealmMedia.class);
                RealmMediaProxy realmObjectProxy = RealmMediaProxy.createFromRow(realm, appliedTable.r(objKey));
                cache.put(photoObj, realmObjectProxy);
                RealmMediaProxy.update(realm, photoObj, realmObjectProxy, flags);
            }
        }
        return geolocationProxy;
    }

    /**
     * Builds an unmanaged copy of a managed Geolocation, following the photo down to maxDepth. For
     * example, with maxDepth 1 this object is copied at depth 0 and its photo at depth 1, while
     * anything below the photo (depth 2) comes back null. It returns null right away when
     * currentDepth exceeds maxDepth or the input is null.
     */
    static public Geolocation createDetachedCopy(Geolocation realmObject, int currentDepth, int maxDepth, HashMap cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        Geolocation unmanagedObject;
        // Each cache entry pairs the depth at which an object was copied (a) with its copy (b).
        jw3 cachedObject = (jw3) cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Geolocation();
            cache.put(realmObject, new jw3(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            return (Geolocation) cachedObject.b;
        } else {
            // A copy made deeper than now is refilled and its depth lowered, so more levels get
            // copied. For example, an entry at depth 3 reached again at depth 1 is overwritten and
            // records 1.
            unmanagedObject = (Geolocation) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        BaseRealm thisRealm = (BaseRealm) ((RealmObjectProxy) realmObject).realmGet$proxyState().g;
        Realm realm = (Realm) thisRealm;
        unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
        unmanagedObject.realmSet$latitude(realmObject.realmGet$latitude());
        unmanagedObject.realmSet$accuracy(realmObject.realmGet$accuracy());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$cheated(realmObject.realmGet$cheated());
        unmanagedObject.realmSet$correct(realmObject.realmGet$correct());
        // The photo is copied one level deeper, sharing the same cache and depth limit.
        unmanagedObject.realmSet$photo(RealmMediaProxy.copy(realmObject.realmGet$photo(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$error(realmObject.realmGet$error());
        return unmanagedObject;
    }

    /**
     * Writes the object into the realm through native table calls and returns the new row key, or
     * 0 after a reported embedded-photo conflict. An object already managed by this realm, judged
     * by Z.c, returns its existing row key instead. Null nullable fields are skipped, so the new
     * row keeps whatever value it was created with.
     */
    public static long insert(Realm realm, Geolocation object, HashMap cache) {
        RealmSchema schemaContainer = realm.o0;
        if (object instanceof RealmObjectProxy && !hw3.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm baseRealm = (BaseRealm) proxy.realmGet$proxyState().g;
            if (baseRealm != null && baseRealm.Z.c.equals(realm.Z.c)) {
                return ((Row) proxy.realmGet$proxyState().e).O();
            }
        }
        Table table = schemaContainer.g(Geolocation.class);
        long tableRef = table.X;
        GeolocationColumnInfo columnInfo = (GeolocationColumnInfo) schemaContainer.d(Geolocation.class);
        long rowKey = OsObject.createRow(table);
        // Here the cache maps source objects to Long row keys rather than proxies, which is why
        // the photo lookup below casts to Long.
        cache.put(object, rowKey);
        Double longitude = object.realmGet$longitude();
        if (longitude != null) {
            Table.nativeSetDouble(tableRef, columnInfo.longitudeColKey, rowKey, longitude, false);
        }
        Double latitude = object.realmGet$latitude();
        if (latitude != null) {
            Table.nativeSetDouble(tableRef, columnInfo.latitudeColKey, rowKey, latitude, false);
        }
        Float accuracy = object.realmGet$accuracy();
        if (accuracy != null) {
            Table.nativeSetFloat(tableRef, columnInfo.accuracyColKey, rowKey, accuracy, false);
        }
        Number date = object.realmGet$date();
        if (date != null) {
            Table.nativeSetLong(tableRef, columnInfo.dateColKey, rowKey, date.longValue(), false);
        }
        String type = object.realmGet$type();
        if (type != null) {
            Table.nativeSetString(tableRef, columnInfo.typeColKey, rowKey, type, false);
        }
        // The boolean fields are primitives, so they are always written.
        Table.nativeSetBoolean(tableRef, columnInfo.cheatedColKey, rowKey, object.realmGet$cheated(), false);
        Table.nativeSetBoolean(tableRef, columnInfo.correctColKey, rowKey, object.realmGet$correct(), false);

        RealmMedia photoObj = object.realmGet$photo();
        // A photo whose row key is already cached has another parent; insertion stops and returns
        // 0.
        if (photoObj != null) {
            Long cachephoto = (Long) cache.get(photoObj);
            if (cachephoto == null) {
                // The photo is written under this row's photo column by RealmMediaProxy, sharing
                // the same cache.
                RealmMediaProxy.insert(realm, table, columnInfo.photoColKey, rowKey, photoObj, cache);
            } else {
                Logger3.fail(MessageBuilder.appendValue(cachephoto,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                return 0;
            }
        }
        // Because error is written only after the photo step, an early return on a photo conflict
        // leaves the error column unwritten.
        Table.nativeSetBoolean(tableRef, columnInfo.errorColKey, rowKey, object.realmGet$error(), false);

        return rowKey;
    }

    /**
     * Follows insert step for step but writes an explicit null for each null field and clears the
     * photo link when there is no photo. Unlike insert, the stored row then matches the object
     * even where its fields are null.
     */
    public static long insertOrUpdate(Realm realm, Geolocation object, HashMap cache) {
        RealmSchema schemaContainer = realm.o0;
        if (object instanceof RealmObjectProxy && !hw3.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm baseRealm = (BaseRealm) proxy.realmGet$proxyState().g;
            if (baseRealm != null && baseRealm.Z.c.equals(realm.Z.c)) {
                return ((Row) proxy.realmGet$proxyState().e).O();
            }
        }
        Table table = schemaContainer.g(Geolocation.class);
        long tableRef = table.X;
        GeolocationColumnInfo columnInfo = (GeolocationColumnInfo) schemaContainer.d(Geolocation.class);
        long rowKey = OsObject.createRow(table);
        cache.put(object, rowKey);
        Double longitude = object.realmGet$longitude();
        if (longitude != null) {
            Table.nativeSetDouble(tableRef, columnInfo.longitudeColKey, rowKey, longitude, false);
        } else {
            Table.nativeSetNull(tableRef, columnInfo.longitudeColKey, rowKey, false);
        }
        Double latitude = object.realmGet$latitude();
        if (latitude != null) {
            Table.nativeSetDouble(tableRef, columnInfo.latitudeColKey, rowKey, latitude, false);
        } else {
            Table.nativeSetNull(tableRef, columnInfo.latitudeColKey, rowKey, false);
        }
        Float accuracy = object.realmGet$accuracy();
        if (accuracy != null) {
            Table.nativeSetFloat(tableRef, columnInfo.accuracyColKey, rowKey, accuracy, false);
        } else {
            Table.nativeSetNull(tableRef, columnInfo.accuracyColKey, rowKey, false);
        }
        Number date = object.realmGet$date();
        if (date != null) {
            Table.nativeSetLong(tableRef, columnInfo.dateColKey, rowKey, date.longValue(), false);
        } else {
            Table.nativeSetNull(tableRef, columnInfo.dateColKey, rowKey, false);
        }
        String type = object.realmGet$type();
        if (type != null) {
            Table.nativeSetString(tableRef, columnInfo.typeColKey, rowKey, type, false);
        } else {
            Table.nativeSetNull(tableRef, columnInfo.typeColKey, rowKey, false);
        }
        Table.nativeSetBoolean(tableRef, columnInfo.cheatedColKey, rowKey, object.realmGet$cheated(), false);
        Table.nativeSetBoolean(tableRef, columnInfo.correctColKey, rowKey, object.realmGet$correct(), false);

        RealmMedia photoObj = object.realmGet$photo();
        if (photoObj != null) {
            Long cachephoto = (Long) cache.get(photoObj);
            if (cachephoto == null) {
                RealmMediaProxy.insertOrUpdate(realm, table, columnInfo.photoColKey, rowKey, photoObj, cache);
            } else {
                Logger3.fail(MessageBuilder.appendValue(cachephoto,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                return 0;
            }
        } else {
            Table.nativeNullifyLink(tableRef, columnInfo.photoColKey, rowKey);
        }
        Table.nativeSetBoolean(tableRef, columnInfo.errorColKey, rowKey, object.realmGet$error(), false);

        return rowKey;
    }

    /**
     * Calls p() on proxyState, the field that realm$injectObjectContext later fills in.
     */
    public GeolocationProxy() {
        this.proxyState.p();
    }

    /**
     * Fills proxyState and columnInfo once from the thread-local context; later calls return early
     * because proxyState is already set.
     */
    @Override
    public final void realm$injectObjectContext()
    {
        if (proxyState != null)
        {
            return;
        }

        final RealmObjectContext context = (RealmObjectContext) BaseRealm.n0.get();
        this.columnInfo = (GeolocationColumnInfo) context.c;

        proxyState = new ProxyState(this);
        proxyState.g = context.a;
        proxyState.e = context.b;
        proxyState.c = context.d;
        proxyState.h = context.e;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns null when the row reports the column as null (s); otherwise wraps the stored double.
     * Every getter first calls k() on the owning realm before touching the row.
     */
    @Override
    public final Double realmGet$longitude() {
        ((BaseRealm) proxyState.g).k();
        if (((Row) this.proxyState.e).s(columnInfo.longitudeColKey)) {
            return null;
        }
        Row accessor = (Row) this.proxyState.e;
        return Double.valueOf(accessor.D(columnInfo.longitudeColKey));
    }

    /**
     * Setters take one of two paths. When proxyState.b is set they write through the row's table
     * by row key (O()) and do nothing at all unless c is also set. Otherwise they call the realm's
     * k() and write through the row accessor. A null value goes to G or A respectively.
     */
    @Override
    public final void realmSet$longitude(Double value) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            Row realmColumnAccessor = (Row) proxyState.e;
            final long columRef = columnInfo.longitudeColKey;
            if (value == null) {
                realmColumnAccessor.d().G(columRef, realmColumnAccessor.O());
                return;
            }
            realmColumnAccessor.d().C(columRef, realmColumnAccessor.O(), value.doubleValue());
            return;
        }
        ((BaseRealm) proxyState.g).k();
        if (value == null) {
            ((Row) this.proxyState.e).A(columnInfo.longitudeColKey);
            return;
        }
        ((Row) this.proxyState.e).L(columnInfo.longitudeColKey, value.doubleValue());
    }

    @Override
    public final Double realmGet$latitude() {
        ((BaseRealm) proxyState.g).k();
        if (((Row) this.proxyState.e).s(columnInfo.latitudeColKey)) {
            return null;
        }
        Row accessor = (Row) this.proxyState.e;
        return Double.valueOf(accessor.D(columnInfo.latitudeColKey));
    }

    @Override
    public final void realmSet$latitude(Double value) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            Row realmColumnAccessor = (Row) proxyState.e;
            final long columRef = columnInfo.latitudeColKey;
            if (value == null) {
                realmColumnAccessor.d().G(columRef, realmColumnAccessor.O());
                return;
            }
            realmColumnAccessor.d().C(columRef, realmColumnAccessor.O(), value.doubleValue());
            return;
        }
        ((BaseRealm) proxyState.g).k();
        if (value == null) {
            ((Row) this.proxyState.e).A(columnInfo.latitudeColKey);
            return;
        }
        ((Row) this.proxyState.e).L(columnInfo.latitudeColKey, value.doubleValue());
    }

    @Override
    public final Float realmGet$accuracy() {
        ((BaseRealm) proxyState.g).k();
        if (((Row) this.proxyState.e).s(columnInfo.accuracyColKey)) {
            return null;
        }
        Row accessor = (Row) this.proxyState.e;
        return Float.valueOf(accessor.F(columnInfo.accuracyColKey));
    }

    /**
     * On the b path the float is written with nativeSetFloat on the table handle X after
     * table.d(), not through a table method like the double setters.
     */
    @Override
    public final void realmSet$accuracy(Float value) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            Row realmColumnAccessor = (Row) proxyState.e;
            final long columRef = columnInfo.accuracyColKey;
            if (value == null) {
                realmColumnAccessor.d().G(columRef, realmColumnAccessor.O());
                return;
            }
            Table table = realmColumnAccessor.d();
            long nativeColumnRef = columRef;
            long rowNumber = realmColumnAccessor.O();
            float val = value.floatValue();
            table.d();
            Table.nativeSetFloat(table.X, nativeColumnRef, rowNumber, val, true);
            return;
        }
        ((BaseRealm) proxyState.g).k();
        if (value == null) {
            ((Row) this.proxyState.e).A(columnInfo.accuracyColKey);
            return;
        }
        ((Row) this.proxyState.e).c(columnInfo.accuracyColKey, value.floatValue());
    }

    @Override
    public final Long realmGet$date() {
        ((BaseRealm) proxyState.g).k();
        if (((Row) this.proxyState.e).s(columnInfo.dateColKey)) {
            return null;
        }
        return Long.valueOf(((Row) proxyState.e).l(columnInfo.dateColKey));
    }

    /**
     * Longs use F on the table path and o on the row path; null still clears the column.
     */
    @Override
    public final void realmSet$date(Long value) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            Row realmColumnAccessor = (Row) proxyState.e;
            final long columRef = columnInfo.dateColKey;
            if (value == null) {
                realmColumnAccessor.d().G(columRef, realmColumnAccessor.O());
            } else {
                realmColumnAccessor.d().F(columRef, realmColumnAccessor.O(), value.longValue());
            }
            return;
        }
        ((BaseRealm) proxyState.g).k();
        if (value == null) {
            ((Row) this.proxyState.e).A(columnInfo.dateColKey);
            return;
        }
        ((Row) this.proxyState.e).o(columnInfo.dateColKey, value.longValue());
    }

    /**
     * No separate null check: a null string is returned as G gives it.
     */
    @Override
    public final String realmGet$type() {
        ((BaseRealm) proxyState.g).k();
        Row accessor = (Row) this.proxyState.e;
        return accessor.G(columnInfo.typeColKey);
    }

    @Override
    public final void realmSet$type(String value) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            Row realmColumnAccessor = (Row) proxyState.e;
            final long columRef = columnInfo.typeColKey;
            if (value == null) {
                realmColumnAccessor.d().G(columRef, realmColumnAccessor.O());
                return;
            }
            realmColumnAccessor.d().H(columRef, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.g).k();
        if (value == null) {
            ((Row) this.proxyState.e).A(columnInfo.typeColKey);
            return;
        }
        ((Row) this.proxyState.e).b(columnInfo.typeColKey, value);
    }

    @Override
    public final boolean realmGet$cheated() {
        ((BaseRealm) this.proxyState.g).k();
        Row accessor = (Row) this.proxyState.e;
        return accessor.k(columnInfo.cheatedColKey);
    }

    /**
     * Primitive booleans cannot be null, so only the value write remains on each path.
     */
    @Override
    public final void realmSet$cheated(boolean value) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            Row realmColumnAccessor = (Row) proxyState.e;
            realmColumnAccessor.d().B(columnInfo.cheatedColKey, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.g).k();
        ((Row) this.proxyState.e).g(columnInfo.cheatedColKey, value);
    }

    @Override
    public final boolean realmGet$correct() {
        ((BaseRealm) proxyState.g).k();
        Row accessor = (Row) this.proxyState.e;
        return accessor.k(columnInfo.correctColKey);
    }

    @Override
    public final void realmSet$correct(boolean value) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            Row realmColumnAccessor = (Row) proxyState.e;
            realmColumnAccessor.d().B(columnInfo.correctColKey, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.g).k();
        ((Row) this.proxyState.e).g(columnInfo.correctColKey, value);
    }

    /**
     * Returns null when the link is reported as null (z). Otherwise the realm's o() builds the
     * RealmMedia for the linked key E.
     */
    @Override
    public final RealmMedia realmGet$photo() {
        ((BaseRealm) this.proxyState.g).k();
        if (((Row) this.proxyState.e).z(columnInfo.photoColKey))
            return null;
        ProxyState proxyState = this.proxyState;
        return (RealmMedia) ((BaseRealm) proxyState.g).o(RealmMedia.class, ((Row) proxyState.e).E(columnInfo.photoColKey), Collections.emptyList());
    }

    /**
     * On the b path, nothing happens when c is clear or when h lists "photo". An unmanaged value
     * is copied by update into the object M returns for this parent's photo field, and the link is
     * then set to that object's row key.
     */
    @Override
    public final void realmSet$photo(RealmMedia value) {
        ProxyState proxyState = this.proxyState;
        BaseRealm owner = (BaseRealm) proxyState.g;
        Realm proxyRealm = (Realm) owner;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            // A field named in h keeps its current value and is not overwritten here.
            if (((List) proxyState.h).contains("photo")) {
                return;
            }
            if (value != null && !hw3.isManaged(value)) {
                RealmMedia layerObj = (RealmMedia) proxyRealm.M(RealmMedia.class, this, "photo");
                new HashMap<>();
                RealmMediaProxy.update(proxyRealm, value, layerObj, Collections.emptySet());
                value = layerObj;
            }
            Row sourceColumn = (Row) this.proxyState.e;
            if (value == null) {
                sourceColumn.t(columnInfo.photoColKey);
            } else {
                final RealmMedia value_f = value;
                this.proxyState.d(value_f);
                Row row = (Row) ((RealmObjectProxy) value_f).realmGet$proxyState().e;
                sourceColumn.d().E(columnInfo.photoColKey, sourceColumn.O(), row.O());
            }
        } else {
            // On the live path, even a managed value is copied by update into the object M returns
            // for the photo field, rather than linked directly.
            owner.k();
            if (value == null) {
                ((Row) this.proxyState.e).t(columnInfo.photoColKey);
            } else {
                if (hw3.isManaged(value)) {
                    this.proxyState.d(value);
                }
                RealmMedia layerObj = (RealmMedia) proxyRealm.M(RealmMedia.class, this, "photo");
                new HashMap<>();
                RealmMediaProxy.update(proxyRealm, value, layerObj, Collections.emptySet());
            }
        }
    }

    /**
     * Same pattern as cheated and correct: the owning realm's k() runs first, then the boolean is
     * read from the row.
     */
    @Override
    public final boolean realmGet$error() {
        ((BaseRealm) proxyState.g).k();
        Row accessor = (Row) this.proxyState.e;
        return accessor.k(columnInfo.errorColKey);
    }

    @Override
    public final void realmSet$error(boolean value) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            Row realmColumnAccessor = (Row) proxyState.e;
            realmColumnAccessor.d().B(columnInfo.errorColKey, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.g).k();
        ((Row) this.proxyState.e).g(columnInfo.errorColKey, value);
    }
}
