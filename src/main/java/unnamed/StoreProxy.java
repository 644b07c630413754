/*
 * Maps the Store record onto its tables and back. A static schema entry registers its columns, its
 * links and the computed users field, and each proxy instance reads and writes one row through
 * proxyState and columnInfo. Four static routines move whole graphs: copyOrUpdate makes a managed
 * copy, createDetachedCopy makes an unmanaged copy down to a depth limit, and insert and
 * insertOrUpdate write straight into tables. Each routine passes a cache keyed by source object
 * through its recursion. The three writers stop when an embedded child appears there twice, while
 * linked geolocations are reused. Accessors need proxyState and columnInfo, which only a()
 * assigns.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.realm.dbmodel.Contract;
import com.fendavio.realm.dbmodel.Coordinates;
import com.fendavio.realm.dbmodel.DictionaryValueOption;
import com.fendavio.realm.dbmodel.EmRouteCredentials;
import com.fendavio.realm.dbmodel.Geolocation;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.SmartMerchTask;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.TanderProductProblem;
import com.fendavio.realm.dbmodel.TanderShopProblem;
import com.fendavio.realm.dbmodel.TaskRule;
import com.fendavio.realm.dbmodel.TaskRuleCondition;
import com.fendavio.realm.dbmodel.TaskRuleConditionGroup;
import com.fendavio.realm.dbmodel.TaskRuleNestedSubgroup;
import com.fendavio.realm.dbmodel.TaskRuleSubgroup;
import com.fendavio.realm.dbmodel.User;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Extends Store so that a stored row can stand wherever a Store is expected. The realmGet$ and
 * realmSet$ members below override Store's and send each read and write to the bound row instead
 * of plain fields. It implements kw3, whose b() the static routines call on any candidate object
 * to reach its realm in g and its row in e.
 */
public final class StoreProxy extends Store implements kw3 {

    /**
     * Assigned once in the static block from the field registrations there. It is the Store
     * counterpart of the schemaInfo fields that the writers below read from CoordinatesProxy,
     * ReportRealmProxy and the other child proxies.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    // region ATTRIBUTES

    public StoreColumnInfo columnInfo;
    /**
     * Stays null until a() runs. a() then sets g to the realm, e to the row, c to a flag and h to
     * a list of names. Getters use g and e. Setters first branch on b, then drop the write when c
     * is false, and the link and list setters also return early when h contains their own field
     * name.
     */
    public nt0 proxyState;

    /**
     * Each list getter builds its wrapper on the first call and keeps it in one of these fields,
     * so later calls return the same instance. Nothing in this class resets them, so a wrapper
     * lives as long as the proxy.
     */
    public xv3 reportListCache;
    public xv3 mediasCache;
    public xv3 geolocationsCache;
    /**
     * Built once by realmGet$users from the User class and the storeList name, the same pair that
     * the static block registers for users, and returned unchanged on later calls.
     */
    public ww3 usersCache;

    // endregion

    // region SCHEMA

    static {
        // The entry is created for the class name Store, and the calls below register its fields
        // one by one. Field names given here must match the literal names that the setters look up
        // in proxyState.h: "coordinates", "reportList", "medias" and "geolocations".
        ef3 customEntry = new ef3(9, 1, "Store", false);
        // Scalar fields go through c with their RealmFieldType and three flags. id and posId are
        // INTEGER, which is why the writers set them with nativeSetLong and the getters return
        // them as primitive long values.
        customEntry.c("id", RealmFieldType.INTEGER, false, false, true);
        customEntry.c("posId", RealmFieldType.INTEGER, false, false, true);
        // Link fields go through b with the name of the target class. coordinates is a single
        // OBJECT link to one Coordinates row; the three LIST registrations below name Report,
        // RealmMedia and Geolocation as their item classes.
        customEntry.b("coordinates", RealmFieldType.OBJECT, "Coordinates");
        // address and chain are STRING columns. Both realmSet$address and realmSet$chain refuse
        // null, logging an error and leaving the column unchanged instead of writing.
        customEntry.c("address", RealmFieldType.STRING, false, false, true);
        customEntry.c("chain", RealmFieldType.STRING, false, false, true);
        customEntry.c("checkInComplete", RealmFieldType.BOOLEAN, false, false, true);
        // The three lists are handled differently by the writers: Report and RealmMedia items are
        // created as embedded children of the Store row, while Geolocation items are written as
        // separate rows and only linked, so a shared Geolocation is not an error.
        customEntry.b("reportList", RealmFieldType.LIST, "Report");
        customEntry.b("medias", RealmFieldType.LIST, "RealmMedia");
        customEntry.b("geolocations", RealmFieldType.LIST, "Geolocation");
        // users is registered through a with the User class and its storeList field and has no
        // column in the Store table. realmGet$users builds its value from the same class and name,
        // so renaming storeList means changing both places.
        customEntry.a("users", "User", "storeList");
        // The value returned by e() is stored when the class loads and is shared by all instances
        // and by any code that reads StoreProxy.schemaInfo.
        schemaInfo = customEntry.e();
    }

    // endregion

    // region CONSTRUCTOR

    public StoreProxy() {
        proxyState.p();
    }

    // endregion

    // region UTIL

    // Copies an unmanaged Store into the realm; embedded children are copied along with it.
    public static Store copyOrUpdate(hv3 realm, StoreColumnInfo columnInfo, Store object,
                                     HashMap cache, Set limits) {
        // The target realm's schema handle supplies the Store table and the column info of every
        // child class used further down.
        y42 schema = realm.o0;
        // Only an object that implements kw3 and is not frozen can be recognised as already
        // stored. Frozen objects and plain unmanaged Stores skip this block and are copied.
        if (object instanceof kw3 && !hw3.isFrozen(object)) {
            kw3 realmObjectProxy = (kw3) object;
            if ((br) realmObjectProxy.b().g != null) {
                br objectRealm = (br) realmObjectProxy.b().g;
                // Y is compared by reference. Per the logged message, a different value means the
                // object belongs to a realm on another thread, so nothing is copied and the caller
                // receives null.
                if (objectRealm.Y != realm.Y) {
                    Logger3.error("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }
                // When both realms have equal Z.c values, the object already lives where it is
                // asked to go, so it is returned unchanged and nothing is written.
                if (objectRealm.Z.c.equals(realm.Z.c)) {
                    return object;
                }
            }
        }
        zq context = (zq) br.n0.get();
        // The cache is a HashMap keyed by source objects, so lookups use their equals and
        // hashCode. It maps each source to the managed proxy made for it in this call chain, so a
        // Store reached twice yields the copy already made.
        kw3 existingRealmObject = (kw3) cache.get(object);
        if (existingRealmObject != null) {
            return (Store) existingRealmObject;
        }
        kw3 alreadyCache = (kw3) cache.get(object);
        if (alreadyCache != null) {
            return (Store) alreadyCache;
        }
        // The five scalar fields are handed to the builder with their column indices before any
        // row exists. I() then yields the UncheckedRow that the new proxy is bound to. The link
        // and the three lists are filled afterwards through the proxy.
        Table table = schema.g(Store.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, limits);
        osObjectBuilder.u(columnInfo.idColumnIndex, object.realmGet$id());
        osObjectBuilder.u(columnInfo.posIdColumnIndex, object.realmGet$posId());
        osObjectBuilder.E(columnInfo.addressColumnIndex, object.realmGet$address());
        osObjectBuilder.E(columnInfo.chainColumnIndex, object.realmGet$chain());
        osObjectBuilder.m(columnInfo.checkInCompleteColumnIndex, object.realmGet$checkInComplete());
        UncheckedRow row = osObjectBuilder.I();
        // objectContext.b receives the realm, the new row and the Store column info, and
        // objectContext.a is called after the StoreProxy is constructed. Keep the constructor
        // between these two calls so the proxy is created while the context holds this row.
        zq objectContext = (zq) br.n0.get();
        objectContext.b(realm, row, schema.d(Store.class), false, Collections.EMPTY_LIST);
        StoreProxy realmObjectCopy = new StoreProxy();
        objectContext.a();
        // The copy is cached before any child is processed, so any later lookup of this Store in
        // the same cache, from a child or a repeated reference, gets this copy instead of starting
        // another.
        cache.put(object, realmObjectCopy);
        Coordinates coordinates = object.realmGet$coordinates();
        // A null coordinates field is stored as a null link through the proxy's own setter.
        if (coordinates == null) {
            realmObjectCopy.realmSet$coordinates(null);
        } else {
            // Coordinates are embedded and can have only one parent. A source object that is
            // already cached was copied under another parent in this run, so the whole copy stops
            // and returns null.
            if ((Coordinates) cache.get(coordinates) != null) {
                Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecoordinates.toString()");
                return null;
            }
            // The child's row index is read from the coordinates column of the new Store row. A
            // CoordinatesProxy is then made on that row of the Coordinates table, and
            // updateEmbeddedObject copies the source values into it.
            long coordinatesRowIndex = ((ia4) realmObjectCopy.proxyState.e).e(columnInfo.coordinatesColumnIndex,
                    RealmFieldType.OBJECT);
            CoordinatesProxy coordinatesProxy = CoordinatesProxy.newProxyInstance(realm,
                    schema.g(Coordinates.class).r(coordinatesRowIndex));
            // Caching the source coordinates marks them as owned, which is what the check above
            // looks for if the same object turns up again.
            cache.put(coordinates, coordinatesProxy);
            CoordinatesProxy.updateEmbeddedObject(realm, coordinates, coordinatesProxy, limits);
        }
        xv3 reportListList = object.realmGet$reportList();
        // A null source list leaves the managed list alone. A non-null list, even an empty one,
        // first has clear() called on the managed list, and the items are then added in source
        // order.
        if (reportListList != null) {
            xv3 reportListRealmList = realmObjectCopy.realmGet$reportList();
            reportListRealmList.clear();
            for (int i = 0; i < reportListList.size(); i++) {
                Report reportListItem = (Report) reportListList.get(i);
                // Reports are embedded, so a Report met twice, whether in this list or elsewhere
                // in the graph, aborts the copy with null.
                Report cachereportList = (Report) cache.get(reportListItem);
                if (cachereportList != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachereportList.toString()");
                    return null;
                }
                // The row index comes from the OsList behind the managed reportList, so each
                // report row belongs to this Store's list. The proxy on that row is cached before
                // its fields are filled.
                long rowIndex = ((OsList) reportListRealmList.Z.c).o();
                ReportRealmProxy reportProxy = ReportRealmProxy.newProxyInstance(realm,
                        schema.g(Report.class).r(rowIndex));
                cache.put(reportListItem, reportProxy);
                // updateEmbeddedObject receives a fresh map rather than the outer cache, so
                // objects nested inside a report are tracked apart from the objects checked in
                // this method.
                HashMap cache2 = new HashMap<>();
                Set limits2 = Collections.EMPTY_SET;
                ReportRealmProxy.updateEmbeddedObject(realm, reportListItem, reportProxy, cache2);
            }
        }
        xv3 mediasList = object.realmGet$medias();
        if (mediasList != null) {
            xv3 mediasRealmList = realmObjectCopy.realmGet$medias();
            mediasRealmList.clear();
            for (int i = 0; i < mediasList.size(); i++) {
                // Media items take the same embedded path as reports: duplicate check, row from
                // the managed list's OsList, cache entry, then the values are filled. The
                // difference is that updateEmbeddedObject here receives an empty set instead of a
                // map.
                RealmMedia mediasItem = (RealmMedia) mediasList.get(i);
                RealmMedia cachemedias = (RealmMedia) cache.get(mediasItem);
                if (cachemedias != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemedias.toString()");
                    return null;
                }
                long rowIndex = ((OsList) mediasRealmList.Z.c).o();
                RealmMediaProxy mediaProxy = RealmMediaProxy.newProxyInstance(realm,
                        schema.g(RealmMedia.class).r(rowIndex));
                cache.put(mediasItem, mediaProxy);
                new HashMap<>();
                RealmMediaProxy.updateEmbeddedObject(realm, mediasItem, mediaProxy, Collections.EMPTY_SET);
            }
        }
        xv3 geolocationsList = object.realmGet$geolocations();
        if (geolocationsList != null) {
            xv3 geolocationsRealmList = realmObjectCopy.realmGet$geolocations();
            geolocationsRealmList.clear();
            int i = 0;
            // Geolocations are stored as rows of their own, so meeting one again is not an error.
            // If the cache already holds a copy, that copy is added to the list again; otherwise
            // GeolocationProxy.copyOrUpdate runs with the shared cache and limits.
            while (i < geolocationsList.size()) {
                Geolocation geolocationsItem = (Geolocation) geolocationsList.get(i);
                Geolocation cachegeolocations = (Geolocation) cache.get(geolocationsItem);
                if (cachegeolocations != null) {
                    geolocationsRealmList.add(cachegeolocations);
                } else {
                    geolocationsRealmList.add(GeolocationProxy.copyOrUpdate(realm,
                            (GeolocationColumnInfo) schema.d(Geolocation.class), geolocationsItem, cache, limits));
                }
                i++;
            }
        }
        // The caller gets the managed proxy, not the unmanaged source, and should keep using the
        // returned object.
        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged Store from a managed one, copying fields and recursing into children
     * until maxDepth. currentDepth counts from the caller's starting level, each child call
     * receives currentDepth + 1, and the same cache is shared by the whole recursion.
     */
    public static Store createDetachedCopy(Store realmObject, int currentDepth, int maxDepth,
                                           HashMap cache) {
        // Past the limit, or for a null input, nothing is built. Example: with maxDepth 2, a Store
        // reached at depth 3 yields null, while one reached at depth 2 gets its scalar fields but
        // null lists.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Entries are created as new jw3(currentDepth, copy). Their a field is compared with
        // depths and their b field is returned as the copy, so one source object maps to one
        // unmanaged Store throughout the recursion.
        jw3 cacheEntry = (jw3) cache.get(realmObject);
        Store unmanagedCopy;
        if (cacheEntry == null) {
            unmanagedCopy = new Store();
            cache.put(realmObject, new jw3(currentDepth, unmanagedCopy));
        } else {
            // A copy made at the same or a shallower depth has already had the same or more depth
            // left for its children, so it is returned untouched. Example: first met at depth 1
            // and met again at depth 3: 3 >= 1, so the existing copy is returned.
            if (currentDepth >= cacheEntry.a) {
                return (Store) cacheEntry.b;
            }
            // When the object is met again at a shallower depth, the same copy is refilled from
            // here and its recorded depth is lowered, so lists that were cut off before can now be
            // copied. Example: first reached at depth 3 with maxDepth 3, giving null lists; later
            // reached at depth 1, the same object gets real lists.
            unmanagedCopy = (Store) cacheEntry.b;
            cacheEntry.a = currentDepth;
        }
        hv3 baseRealm = (hv3) (br) ((kw3) realmObject).b().g;
        // Scalar fields are copied at every depth up to the limit; only the three lists depend on
        // staying below maxDepth.
        unmanagedCopy.realmSet$id(realmObject.realmGet$id());
        unmanagedCopy.realmSet$posId(realmObject.realmGet$posId());
        // The coordinates child is copied one level deeper, using the same cache as the Store.
        unmanagedCopy.realmSet$coordinates(CoordinatesProxy.createDetachedCopy(realmObject.realmGet$coordinates(),
                currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$address(realmObject.realmGet$address());
        unmanagedCopy.realmSet$chain(realmObject.realmGet$chain());
        unmanagedCopy.realmSet$checkInComplete(realmObject.realmGet$checkInComplete());
        // At exactly maxDepth the lists become null rather than empty, so on a detached copy a
        // null list does not mean that the stored list had no items.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$reportList(null);
        } else {
            xv3 managedReportListList = realmObject.realmGet$reportList();
            // The new list is attached to the copy before it is filled, and the managed list's
            // size is read once before the loop.
            xv3 unmanagedreportListList = new xv3();
            unmanagedCopy.realmSet$reportList(unmanagedreportListList);
            int nextDepth = currentDepth + 1;
            int size = managedReportListList.size();
            for (int i = 0; i < size; i++) {
                unmanagedreportListList.add(ReportRealmProxy.createDetachedCopy((Report) managedReportListList.get(i),
                        nextDepth, maxDepth, cache));
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$medias(null);
        } else {
            // Same rule for medias: one level deeper for each item, and a null list at the depth
            // limit.
            xv3 managedMediasList = realmObject.realmGet$medias();
            xv3 unmanagedmediasList = new xv3();
            unmanagedCopy.realmSet$medias(unmanagedmediasList);
            int nextDepth = currentDepth + 1;
            int size = managedMediasList.size();
            for (int i = 0; i < size; i++) {
                unmanagedmediasList.add(RealmMediaProxy.createDetachedCopy((RealmMedia) managedMediasList.get(i),
                        nextDepth, maxDepth, cache));
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$geolocations(null);
        } else {
            // Geolocations are copied here like the other lists, each through
            // GeolocationProxy.createDetachedCopy with the shared cache and the next depth.
            xv3 managedGeolocationsList = realmObject.realmGet$geolocations();
            xv3 unmanagedgeolocationsList = new xv3();
            unmanagedCopy.realmSet$geolocations(unmanagedgeolocationsList);
            int nextDepth = currentDepth + 1;
            int size = managedGeolocationsList.size();
            for (int i = 0; i < size; i++) {
                unmanagedgeolocationsList.add(GeolocationProxy.createDetachedCopy(
                        (Geolocation) managedGeolocationsList.get(i), nextDepth, maxDepth, cache));
            }
        }
        // The returned Store may be one that an earlier branch of the same recursion also
        // received, now refilled with deeper lists.
        return unmanagedCopy;
    }

    // Writes the Store and its embedded children straight into the tables; null values are skipped.
    public static long insert(hv3 realm, Store object, HashMap cache) {
        // A Store already bound to a realm with an equal Z.c needs no write, and the O() value of
        // its own row is returned in place of a new index. Unlike copyOrUpdate, no Y comparison is
        // made here.
        if (object instanceof kw3 && !hw3.isFrozen(object)) {
            kw3 realmObjectProxy = (kw3) object;
            if ((br) realmObjectProxy.b().g != null
                    && ((br) realmObjectProxy.b().g).Z.c.equals(realm.Z.c)) {
                return ((ia4) realmObjectProxy.b().e).O();
            }
        }
        y42 schema = realm.o0;
        Table table = schema.g(Store.class);
        // table.X is the native table pointer that each Table.native setter below takes, together
        // with a column index and a row index.
        long tableNativePtr = table.X;
        StoreColumnInfo columnInfo = (StoreColumnInfo) schema.d(Store.class);
        // Once past that check, a new Store row is created every time. The cache then maps the
        // source object to its row index as a Long, unlike copyOrUpdate, whose cache holds
        // proxies.
        long objectRowIndex = OsObject.createRow(table);
        cache.put(object, objectRowIndex);
        // id and posId are primitives and are written on every call.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumnIndex, objectRowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.posIdColumnIndex, objectRowIndex, object.realmGet$posId(),
                false);
        Coordinates coordinates = object.realmGet$coordinates();
        if (coordinates != null) {
            // Coordinates are embedded. Meeting the same source object a second time, from this
            // Store or any other parent sharing the cache, aborts the insert and returns 0 instead
            // of a row index.
            Long cachecoordinates = (Long) cache.get(coordinates);
            if (cachecoordinates != null) {
                Logger3.error(ProxyUtils.buildMessage(cachecoordinates,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                return 0L;
            }
            long coordinatesColumnIndex = columnInfo.coordinatesColumnIndex;
            OsObjectSchemaInfo coordinatesSchemaInfo = CoordinatesProxy.schemaInfo;
            long coordinatesTableNativePtr = schema.g(Coordinates.class).X;
            CoordinatesColumnInfo coordinatesColumnInfo = (CoordinatesColumnInfo) schema.d(Coordinates.class);
            // createEmbeddedObject takes the parent table, the parent row and the link column, so
            // the new Coordinates row is made as this Store's child. Its index is cached before
            // any field is set.
            long coordinatesRowIndex = OsObject.createEmbeddedObject(table, objectRowIndex, coordinatesColumnIndex);
            cache.put(coordinates, coordinatesRowIndex);
            // longitude and latitude are boxed Doubles and each is written only when not null.
            Double longitude = coordinates.realmGet$longitude();
            if (longitude != null) {
                Table.nativeSetDouble(coordinatesTableNativePtr, coordinatesColumnInfo.longitudeColumnIndex,
                        coordinatesRowIndex, longitude, false);
            }
            Double latitude = coordinates.realmGet$latitude();
            if (latitude != null) {
                Table.nativeSetDouble(coordinatesTableNativePtr, coordinatesColumnInfo.latitudeColumnIndex,
                        coordinatesRowIndex, latitude, false);
            }
        }
        String address = object.realmGet$address();
        if (address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColumnIndex, objectRowIndex, address, false);
        }
        String chain = object.realmGet$chain();
        if (chain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chainColumnIndex, objectRowIndex, chain, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkInCompleteColumnIndex, objectRowIndex,
                object.realmGet$checkInComplete(), false);
        xv3 reportListList = object.realmGet$reportList();
        // Each Report is written inline rather than through a ReportRealmProxy insert call, so
        // every Report column appears below. A field added to Report is not written by insert
        // until it is also added here.
        if (reportListList != null) {
            new OsList(table.r(objectRowIndex), columnInfo.reportListColumnIndex);
            for (Report report : (Iterable<Report>) reportListList) {
                Long cachereportList = (Long) cache.get(report);
                // Reports are embedded, so a Report already in the cache stops the insert with 0.
                if (cachereportList != null) {
                    Logger3.error(ProxyUtils.buildMessage(cachereportList,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    return 0L;
                }
                long reportListColumnIndex = columnInfo.reportListColumnIndex;
                OsObjectSchemaInfo reportSchemaInfo = ReportRealmProxy.schemaInfo;
                Table reportTable = schema.g(Report.class);
                long reportTableNativePtr = reportTable.X;
                ReportColumnInfo reportColumnInfo = (ReportColumnInfo) schema.d(Report.class);
                // The report row is created under the Store row's reportList column, so that list
                // owns it. Its index goes into the cache before any of the report's children are
                // handled.
                long reportRowIndex = OsObject.createEmbeddedObject(table, objectRowIndex, reportListColumnIndex);
                cache.put(report, reportRowIndex);
                String guid = report.realmGet$guid();
                if (guid != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.guidColumnIndex, reportRowIndex, guid,
                            false);
                }
                // These flags are primitive booleans and are written for every report, unlike the
                // Number and String fields that follow.
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.revisionColumnIndex, reportRowIndex,
                        report.realmGet$revision(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.claimColumnIndex, reportRowIndex,
                        report.realmGet$claim(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.recommendationColumnIndex,
                        reportRowIndex, report.realmGet$recommendation(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.tanderColumnIndex, reportRowIndex,
                        report.realmGet$tander(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.smartMerchColumnIndex, reportRowIndex,
                        report.realmGet$smartMerch(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.aiFullCheckColumnIndex, reportRowIndex,
                        report.realmGet$aiFullCheck(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.uploadedColumnIndex, reportRowIndex,
                        report.realmGet$uploaded(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.forceClosedColumnIndex, reportRowIndex,
                        report.realmGet$forceClosed(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.byTrotterColumnIndex, reportRowIndex,
                        report.realmGet$byTrotter(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.alreadyExistOnServerColumnIndex,
                        reportRowIndex, report.realmGet$alreadyExistOnServer(), false);
                // Number fields are written through longValue() only when present. Example: a
                // serverId held as the Integer 42 is written as the long 42, while a null serverId
                // leaves the column as the new row has it.
                Number serverId = report.realmGet$serverId();
                if (serverId != null) {
                    Table.nativeSetLong(reportTableNativePtr, reportColumnInfo.serverIdColumnIndex, reportRowIndex,
                            serverId.longValue(), false);
                }
                Number uploadedDate = report.realmGet$uploadedDate();
                if (uploadedDate != null) {
                    Table.nativeSetLong(reportTableNativePtr, reportColumnInfo.uploadedDateColumnIndex, reportRowIndex,
                            uploadedDate.longValue(), false);
                }
                Number startDate = report.realmGet$startDate();
                if (startDate != null) {
                    Table.nativeSetLong(reportTableNativePtr, reportColumnInfo.startDateColumnIndex, reportRowIndex,
                            startDate.longValue(), false);
                }
                Number lastModified = report.realmGet$lastModified();
                if (lastModified != null) {
                    Table.nativeSetLong(reportTableNativePtr, reportColumnInfo.lastModifiedColumnIndex, reportRowIndex,
                            lastModified.longValue(), false);
                }
                Number reportDate = report.realmGet$reportDate();
                if (reportDate != null) {
                    Table.nativeSetLong(reportTableNativePtr, reportColumnInfo.reportDateColumnIndex, reportRowIndex,
                            reportDate.longValue(), false);
                }
                Number revisionDeclineDate = report.realmGet$revisionDeclineDate();
                if (revisionDeclineDate != null) {
                    Table.nativeSetLong(reportTableNativePtr, reportColumnInfo.revisionDeclineDateColumnIndex,
                            reportRowIndex, revisionDeclineDate.longValue(), false);
                }
                Number receiveData = report.realmGet$receiveData();
                if (receiveData != null) {
                    Table.nativeSetLong(reportTableNativePtr, reportColumnInfo.receiveDataColumnIndex, reportRowIndex,
                            receiveData.longValue(), false);
                }
                Number checkoutDate = report.realmGet$checkoutDate();
                if (checkoutDate != null) {
                    Table.nativeSetLong(reportTableNativePtr, reportColumnInfo.checkoutDateColumnIndex, reportRowIndex,
                            checkoutDate.longValue(), false);
                }
                // projectId is primitive and always written.
                Table.nativeSetLong(reportTableNativePtr, reportColumnInfo.projectIdColumnIndex, reportRowIndex,
                        report.realmGet$projectId(), false);
                String actionHotlineRange = report.realmGet$actionHotlineRange();
                if (actionHotlineRange != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.actionHotlineRangeColumnIndex,
                            reportRowIndex, actionHotlineRange, false);
                }
                String cvHotlineRange = report.realmGet$cvHotlineRange();
                if (cvHotlineRange != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.cvHotlineRangeColumnIndex,
                            reportRowIndex, cvHotlineRange, false);
                }
                String hotlineRange = report.realmGet$hotlineRange();
                if (hotlineRange != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.hotlineRangeColumnIndex,
                            reportRowIndex, hotlineRange, false);
                }
                Contract contract = report.realmGet$contract();
                // The contract is a single embedded child of the report. It shares the duplicate
                // check and is created under the report's contract column, with the report table
                // and report row as parent.
                if (contract != null) {
                    Long cachecontract = (Long) cache.get(contract);
                    if (cachecontract != null) {
                        Logger3.error(ProxyUtils.buildMessage(cachecontract,
                                new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                        return 0L;
                    }
                    long contractColumnIndex = reportColumnInfo.contractColumnIndex;
                    OsObjectSchemaInfo contractSchemaInfo = ContractProxy.schemaInfo;
                    long contractTableNativePtr = schema.g(Contract.class).X;
                    ContractColumnInfo contractColumnInfo = (ContractColumnInfo) schema.d(Contract.class);
                    long contractRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                            contractColumnIndex);
                    cache.put(contract, contractRowIndex);
                    // The contract's id is a Number and its title a String, and each is written
                    // only when present.
                    Number contractId = contract.realmGet$id();
                    if (contractId != null) {
                        Table.nativeSetLong(contractTableNativePtr, contractColumnInfo.idColumnIndex, contractRowIndex,
                                contractId.longValue(), false);
                    }
                    String contractTitle = contract.realmGet$title();
                    if (contractTitle != null) {
                        Table.nativeSetString(contractTableNativePtr, contractColumnInfo.titleColumnIndex,
                                contractRowIndex, contractTitle, false);
                    }
                }
                String userComment = report.realmGet$userComment();
                if (userComment != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.userCommentColumnIndex, reportRowIndex,
                            userComment, false);
                }
                String contractComment = report.realmGet$contractComment();
                if (contractComment != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.contractCommentColumnIndex,
                            reportRowIndex, contractComment, false);
                }
                String revisionComment = report.realmGet$revisionComment();
                if (revisionComment != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.revisionCommentColumnIndex,
                            reportRowIndex, revisionComment, false);
                }
                String notes = report.realmGet$notes();
                if (notes != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.notesColumnIndex, reportRowIndex,
                            notes, false);
                }
                String commentType = report.realmGet$commentType();
                if (commentType != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.commentTypeColumnIndex, reportRowIndex,
                            commentType, false);
                }
                String feedback = report.realmGet$feedback();
                if (feedback != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.feedbackColumnIndex, reportRowIndex,
                            feedback, false);
                }
                xv3 reportValuesList = report.realmGet$reportValues();
                // Report values are embedded under the report's reportValues column. All nested
                // children of one value are written before the loop moves on to the next value.
                if (reportValuesList != null) {
                    new OsList(reportTable.r(reportRowIndex), reportColumnInfo.reportValuesColumnIndex);
                    Iterator iterator = reportValuesList.iterator();
                    while (iterator.hasNext()) {
                        // Items are cast through the ReportValue class so that the proxy
                        // interface's getters can be called on them.
                        ReportValueProxyInterface reportValue = (ReportValue) iterator.next();
                        Long cachereportValue = (Long) cache.get(reportValue);
                        if (cachereportValue != null) {
                            Logger3.error(ProxyUtils.buildMessage(cachereportValue,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        long reportValuesColumnIndex = reportColumnInfo.reportValuesColumnIndex;
                        OsObjectSchemaInfo reportValueSchemaInfo = ReportValueProxy.schemaInfo;
                        Table reportValueTable = schema.g(ReportValue.class);
                        long reportValueTableNativePtr = reportValueTable.X;
                        ReportValueColumnInfo reportValueColumnInfo =
                                (ReportValueColumnInfo) schema.d(ReportValue.class);
                        // The value row's parent is the report row, not the Store row, so the
                        // value table's children below use the value row as their parent in turn.
                        long reportValueRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                reportValuesColumnIndex);
                        cache.put(reportValue, reportValueRowIndex);
                        // The UUID is passed to nativeSetUUID in its string form.
                        UUID reportValueId = reportValue.realmGet$id();
                        if (reportValueId != null) {
                            Table.nativeSetUUID(reportValueTableNativePtr, reportValueColumnInfo.idColumnIndex,
                                    reportValueRowIndex, reportValueId.toString(), false);
                        }
                        Number reportValueServerId = reportValue.realmGet$serverId();
                        if (reportValueServerId != null) {
                            Table.nativeSetLong(reportValueTableNativePtr, reportValueColumnInfo.serverIdColumnIndex,
                                    reportValueRowIndex, reportValueServerId.longValue(), false);
                        }
                        String name = reportValue.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(reportValueTableNativePtr, reportValueColumnInfo.nameColumnIndex,
                                    reportValueRowIndex, name, false);
                        }
                        String description = reportValue.realmGet$description();
                        if (description != null) {
                            Table.nativeSetString(reportValueTableNativePtr,
                                    reportValueColumnInfo.descriptionColumnIndex, reportValueRowIndex, description,
                                    false);
                        }
                        // The attachment is checked against the cache here and then written by
                        // AttachmentProxy.insert under this value's row, so a duplicate is caught
                        // before that call.
                        Attachment attachment = reportValue.realmGet$attachement();
                        if (attachment != null) {
                            Long cacheattachment = (Long) cache.get(attachment);
                            if (cacheattachment != null) {
                                Logger3.error(ProxyUtils.buildMessage(cacheattachment,
                                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                return 0L;
                            }
                            AttachmentProxy.insert(realm, reportValueTable,
                                    reportValueColumnInfo.attachementColumnIndex, reportValueRowIndex, attachment,
                                    cache);
                        }
                        String value = reportValue.realmGet$value();
                        if (value != null) {
                            Table.nativeSetString(reportValueTableNativePtr, reportValueColumnInfo.valueColumnIndex,
                                    reportValueRowIndex, value, false);
                        }
                        String hotline = reportValue.realmGet$hotline();
                        if (hotline != null) {
                            Table.nativeSetString(reportValueTableNativePtr, reportValueColumnInfo.hotlineColumnIndex,
                                    reportValueRowIndex, hotline, false);
                        }
                        // Flags and integer fields of the report value are primitives and are
                        // written unconditionally.
                        Table.nativeSetBoolean(reportValueTableNativePtr, reportValueColumnInfo.posSpecificColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$posSpecific(), false);
                        Table.nativeSetBoolean(reportValueTableNativePtr,
                                reportValueColumnInfo.requiresPhotoColumnIndex, reportValueRowIndex,
                                reportValue.realmGet$requiresPhoto(), false);
                        Table.nativeSetBoolean(reportValueTableNativePtr, reportValueColumnInfo.completedColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$completed(), false);
                        Table.nativeSetLong(reportValueTableNativePtr, reportValueColumnInfo.maxColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$max(), false);
                        Table.nativeSetLong(reportValueTableNativePtr, reportValueColumnInfo.minColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$min(), false);
                        Table.nativeSetLong(reportValueTableNativePtr, reportValueColumnInfo.typeColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$type(), false);
                        Table.nativeSetLong(reportValueTableNativePtr, reportValueColumnInfo.categoryColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$category(), false);
                        Table.nativeSetLong(reportValueTableNativePtr,
                                reportValueColumnInfo.customServiceCategoryColumnIndex, reportValueRowIndex,
                                reportValue.realmGet$customServiceCategory(), false);
                        String weightPlan = reportValue.realmGet$weightPlan();
                        if (weightPlan != null) {
                            Table.nativeSetString(reportValueTableNativePtr,
                                    reportValueColumnInfo.weightPlanColumnIndex, reportValueRowIndex, weightPlan,
                                    false);
                        }
                        // Each media item of a value goes through RealmMediaProxy.insert with this
                        // value's table, column and row as parent, after the same duplicate check.
                        xv3 valueMediaList = reportValue.realmGet$mediaList();
                        if (valueMediaList != null) {
                            new OsList(reportValueTable.r(reportValueRowIndex),
                                    reportValueColumnInfo.mediaListColumnIndex);
                            for (RealmMedia valueMedia : (Iterable<RealmMedia>) valueMediaList) {
                                Long cachevalueMedia = (Long) cache.get(valueMedia);
                                if (cachevalueMedia != null) {
                                    Logger3.error(ProxyUtils.buildMessage(cachevalueMedia,
                                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                    return 0L;
                                }
                                RealmMediaProxy.insert(realm, reportValueTable,
                                        reportValueColumnInfo.mediaListColumnIndex, reportValueRowIndex, valueMedia,
                                        cache);
                            }
                        }
                        // Dictionary options are written inline, one embedded row per option
                        // holding name, weight and dictionaryId. Only name can be skipped, when it
                        // is null.
                        xv3 dictionaryOptionsList = reportValue.realmGet$dictionaryOptions();
                        if (dictionaryOptionsList != null) {
                            new OsList(reportValueTable.r(reportValueRowIndex),
                                    reportValueColumnInfo.dictionaryOptionsColumnIndex);
                            for (DictionaryValueOption option : (Iterable<DictionaryValueOption>) dictionaryOptionsList) {
                                Long cacheoption = (Long) cache.get(option);
                                if (cacheoption != null) {
                                    Logger3.error(ProxyUtils.buildMessage(cacheoption,
                                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                    return 0L;
                                }
                                long dictionaryOptionsColumnIndex = reportValueColumnInfo.dictionaryOptionsColumnIndex;
                                OsObjectSchemaInfo optionSchemaInfo = DictionaryValueOptionRealmProxy.schemaInfo;
                                long optionTableNativePtr = schema.g(DictionaryValueOption.class).X;
                                DictionaryValueOptionColumnInfo optionColumnInfo =
                                        (DictionaryValueOptionColumnInfo) schema.d(DictionaryValueOption.class);
                                long optionRowIndex = OsObject.createEmbeddedObject(reportValueTable,
                                        reportValueRowIndex, dictionaryOptionsColumnIndex);
                                cache.put(option, optionRowIndex);
                                String optionName = option.realmGet$name();
                                if (optionName != null) {
                                    Table.nativeSetString(optionTableNativePtr, optionColumnInfo.nameColumnIndex,
                                            optionRowIndex, optionName, false);
                                }
                                Table.nativeSetLong(optionTableNativePtr, optionColumnInfo.weightColumnIndex,
                                        optionRowIndex, option.realmGet$weight(), false);
                                Table.nativeSetLong(optionTableNativePtr, optionColumnInfo.dictionaryIdColumnIndex,
                                        optionRowIndex, option.realmGet$dictionaryId(), false);
                            }
                        }
                        // The SKU is embedded under the value's sku column through
                        // SkuRealmProxy.insert, after the duplicate check.
                        Sku sku = reportValue.realmGet$sku();
                        if (sku != null) {
                            Long cachesku = (Long) cache.get(sku);
                            if (cachesku != null) {
                                Logger3.error(ProxyUtils.buildMessage(cachesku,
                                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                return 0L;
                            }
                            SkuRealmProxy.insert(realm, reportValueTable, reportValueColumnInfo.skuColumnIndex,
                                    reportValueRowIndex, sku, cache);
                        }
                    }
                }
                // Report-level media are separate from each value's media: they are embedded under
                // the report row's own mediaList column.
                xv3 reportMediaList = report.realmGet$mediaList();
                if (reportMediaList != null) {
                    new OsList(reportTable.r(reportRowIndex), reportColumnInfo.mediaListColumnIndex);
                    for (RealmMedia reportMedia : (Iterable<RealmMedia>) reportMediaList) {
                        Long cachereportMedia = (Long) cache.get(reportMedia);
                        if (cachereportMedia != null) {
                            Logger3.error(ProxyUtils.buildMessage(cachereportMedia,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        RealmMediaProxy.insert(realm, reportTable, reportColumnInfo.mediaListColumnIndex,
                                reportRowIndex, reportMedia, cache);
                    }
                }
                xv3 reportGeolocations = report.realmGet$geolocations();
                if (reportGeolocations != null) {
                    // Geolocations are linked, not embedded. A row index already in the cache is
                    // reused; otherwise GeolocationProxy.insert writes the row and its result is
                    // used. Either way the index is passed to l on the report's geolocations list,
                    // so repeats are allowed here.
                    OsList reportGeolocationsOsList = new OsList(reportTable.r(reportRowIndex),
                            reportColumnInfo.geolocationsColumnIndex);
                    for (Geolocation geolocation : (Iterable<Geolocation>) reportGeolocations) {
                        Long geolocationRowIndex = (Long) cache.get(geolocation);
                        if (geolocationRowIndex == null) {
                            geolocationRowIndex = GeolocationProxy.insert(realm, geolocation, cache);
                        }
                        reportGeolocationsOsList.l(geolocationRowIndex);
                    }
                }
                // Planograms are Attachment objects embedded under the report's planograms column
                // through AttachmentProxy.insert.
                xv3 planogramsList = report.realmGet$planograms();
                if (planogramsList != null) {
                    new OsList(reportTable.r(reportRowIndex), reportColumnInfo.planogramsColumnIndex);
                    for (Attachment planogram : (Iterable<Attachment>) planogramsList) {
                        Long cacheplanogram = (Long) cache.get(planogram);
                        if (cacheplanogram != null) {
                            Logger3.error(ProxyUtils.buildMessage(cacheplanogram,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        AttachmentProxy.insert(realm, reportTable, reportColumnInfo.planogramsColumnIndex,
                                reportRowIndex, planogram, cache);
                    }
                }
                // Each task becomes an inline embedded row under the report. Its four strings are
                // written when present, and taskId, completed and rerunTimes are always written.
                xv3 smartMerchTasksList = report.realmGet$smartMerchTasks();
                if (smartMerchTasksList != null) {
                    new OsList(reportTable.r(reportRowIndex), reportColumnInfo.smartMerchTasksColumnIndex);
                    Iterator iterator = smartMerchTasksList.iterator();
                    while (iterator.hasNext()) {
                        SmartMerchTaskProxyInterface task = (SmartMerchTask) iterator.next();
                        Long cachetask = (Long) cache.get(task);
                        if (cachetask != null) {
                            Logger3.error(ProxyUtils.buildMessage(cachetask,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        long smartMerchTasksColumnIndex = reportColumnInfo.smartMerchTasksColumnIndex;
                        OsObjectSchemaInfo taskSchemaInfo = SmartMerchTaskRealmProxy.schemaInfo;
                        long taskTableNativePtr = schema.g(SmartMerchTask.class).X;
                        SmartMerchTaskColumnInfo taskColumnInfo =
                                (SmartMerchTaskColumnInfo) schema.d(SmartMerchTask.class);
                        long taskRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                smartMerchTasksColumnIndex);
                        cache.put(task, taskRowIndex);
                        String sceneId = task.realmGet$sceneId();
                        if (sceneId != null) {
                            Table.nativeSetString(taskTableNativePtr, taskColumnInfo.sceneIdColumnIndex, taskRowIndex,
                                    sceneId, false);
                        }
                        String sceneName = task.realmGet$sceneName();
                        if (sceneName != null) {
                            Table.nativeSetString(taskTableNativePtr, taskColumnInfo.sceneNameColumnIndex,
                                    taskRowIndex, sceneName, false);
                        }
                        String taskName = task.realmGet$taskName();
                        if (taskName != null) {
                            Table.nativeSetString(taskTableNativePtr, taskColumnInfo.taskNameColumnIndex, taskRowIndex,
                                    taskName, false);
                        }
                        String taskDescription = task.realmGet$taskDescription();
                        if (taskDescription != null) {
                            Table.nativeSetString(taskTableNativePtr, taskColumnInfo.taskDescriptionColumnIndex,
                                    taskRowIndex, taskDescription, false);
                        }
                        Table.nativeSetLong(taskTableNativePtr, taskColumnInfo.taskIdColumnIndex, taskRowIndex,
                                task.realmGet$taskId(), false);
                        Table.nativeSetBoolean(taskTableNativePtr, taskColumnInfo.completedColumnIndex, taskRowIndex,
                                task.realmGet$completed(), false);
                        Table.nativeSetLong(taskTableNativePtr, taskColumnInfo.rerunTimesColumnIndex, taskRowIndex,
                                task.realmGet$rerunTimes(), false);
                    }
                }
                // The shop-problem and product-problem lists share one layout: id always, and code
                // and name only when present. Each item is an embedded row under its own list
                // column of the report.
                xv3 tanderShopProblemsList = report.realmGet$tanderShopProblems();
                if (tanderShopProblemsList != null) {
                    new OsList(reportTable.r(reportRowIndex), reportColumnInfo.tanderShopProblemsColumnIndex);
                    for (TanderShopProblem problem : (Iterable<TanderShopProblem>) tanderShopProblemsList) {
                        Long cacheproblem = (Long) cache.get(problem);
                        if (cacheproblem != null) {
                            Logger3.error(ProxyUtils.buildMessage(cacheproblem,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        long tanderShopProblemsColumnIndex = reportColumnInfo.tanderShopProblemsColumnIndex;
                        OsObjectSchemaInfo problemSchemaInfo = TanderShopProblemProxy.schemaInfo;
                        long problemTableNativePtr = schema.g(TanderShopProblem.class).X;
                        TanderShopProblemColumnInfo problemColumnInfo =
                                (TanderShopProblemColumnInfo) schema.d(TanderShopProblem.class);
                        long problemRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                tanderShopProblemsColumnIndex);
                        cache.put(problem, problemRowIndex);
                        Table.nativeSetLong(problemTableNativePtr, problemColumnInfo.idColumnIndex, problemRowIndex,
                                problem.realmGet$id(), false);
                        String code = problem.realmGet$code();
                        if (code != null) {
                            Table.nativeSetString(problemTableNativePtr, problemColumnInfo.codeColumnIndex,
                                    problemRowIndex, code, false);
                        }
                        String problemName = problem.realmGet$name();
                        if (problemName != null) {
                            Table.nativeSetString(problemTableNativePtr, problemColumnInfo.nameColumnIndex,
                                    problemRowIndex, problemName, false);
                        }
                    }
                }
                // Same layout as the shop-problem list above, under the product-problem column.
                xv3 tanderProductProblemsList = report.realmGet$tanderProductProblems();
                if (tanderProductProblemsList != null) {
                    new OsList(reportTable.r(reportRowIndex), reportColumnInfo.tanderProductProblemsColumnIndex);
                    for (TanderProductProblem problem : (Iterable<TanderProductProblem>) tanderProductProblemsList) {
                        Long cacheproblem = (Long) cache.get(problem);
                        if (cacheproblem != null) {
                            Logger3.error(ProxyUtils.buildMessage(cacheproblem,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        long tanderProductProblemsColumnIndex = reportColumnInfo.tanderProductProblemsColumnIndex;
                        OsObjectSchemaInfo problemSchemaInfo = TanderProductProblemProxy.schemaInfo;
                        long problemTableNativePtr = schema.g(TanderProductProblem.class).X;
                        TanderProductProblemColumnInfo problemColumnInfo =
                                (TanderProductProblemColumnInfo) schema.d(TanderProductProblem.class);
                        long problemRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                tanderProductProblemsColumnIndex);
                        cache.put(problem, problemRowIndex);
                        Table.nativeSetLong(problemTableNativePtr, problemColumnInfo.idColumnIndex, problemRowIndex,
                                problem.realmGet$id(), false);
                        String code = problem.realmGet$code();
                        if (code != null) {
                            Table.nativeSetString(problemTableNativePtr, problemColumnInfo.codeColumnIndex,
                                    problemRowIndex, code, false);
                        }
                        String problemName = problem.realmGet$name();
                        if (problemName != null) {
                            Table.nativeSetString(problemTableNativePtr, problemColumnInfo.nameColumnIndex,
                                    problemRowIndex, problemName, false);
                        }
                    }
                }
                // The credentials object is a single embedded child of the report. shopId and
                // userId are always written; the two strings are written only when not null.
                EmRouteCredentials credentials = report.realmGet$emRouteCredentials();
                if (credentials != null) {
                    Long cachecredentials = (Long) cache.get(credentials);
                    if (cachecredentials != null) {
                        Logger3.error(ProxyUtils.buildMessage(cachecredentials,
                                new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                        return 0L;
                    }
                    long emRouteCredentialsColumnIndex = reportColumnInfo.emRouteCredentialsColumnIndex;
                    OsObjectSchemaInfo credentialsSchemaInfo = EmRouteCredentialsProxy.schemaInfo;
                    long credentialsTableNativePtr = schema.g(EmRouteCredentials.class).X;
                    EmRouteCredentialsColumnInfo credentialsColumnInfo =
                            (EmRouteCredentialsColumnInfo) schema.d(EmRouteCredentials.class);
                    long credentialsRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                            emRouteCredentialsColumnIndex);
                    cache.put(credentials, credentialsRowIndex);
                    Table.nativeSetLong(credentialsTableNativePtr, credentialsColumnInfo.shopIdColumnIndex,
                            credentialsRowIndex, credentials.realmGet$shopId(), false);
                    Table.nativeSetLong(credentialsTableNativePtr, credentialsColumnInfo.userIdColumnIndex,
                            credentialsRowIndex, credentials.realmGet$userId(), false);
                    String login = credentials.realmGet$login();
                    if (login != null) {
                        Table.nativeSetString(credentialsTableNativePtr, credentialsColumnInfo.loginColumnIndex,
                                credentialsRowIndex, login, false);
                    }
                    String password = credentials.realmGet$password();
                    if (password != null) {
                        Table.nativeSetString(credentialsTableNativePtr, credentialsColumnInfo.passwordColumnIndex,
                                credentialsRowIndex, password, false);
                    }
                }
                // Items of skuList go through SkuRealmProxy.insert with the report as parent, the
                // same way as the single SKU of a report value.
                xv3 skuList = report.realmGet$skuList();
                if (skuList != null) {
                    new OsList(reportTable.r(reportRowIndex), reportColumnInfo.skuListColumnIndex);
                    for (Sku skuItem : (Iterable<Sku>) skuList) {
                        Long cacheskuItem = (Long) cache.get(skuItem);
                        if (cacheskuItem != null) {
                            Logger3.error(ProxyUtils.buildMessage(cacheskuItem,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        SkuRealmProxy.insert(realm, reportTable, reportColumnInfo.skuListColumnIndex, reportRowIndex,
                                skuItem, cache);
                    }
                }
                String lastUploadError = report.realmGet$lastUploadError();
                if (lastUploadError != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.lastUploadErrorColumnIndex,
                            reportRowIndex, lastUploadError, false);
                }
                // customerFiles holds plain strings rather than objects, so there is no cache
                // check. Null entries go through i() and all others through m(String), each in
                // source order.
                xv3 customerFiles = report.realmGet$customerFiles();
                if (customerFiles != null) {
                    OsList customerFilesOsList = new OsList(reportTable.r(reportRowIndex),
                            reportColumnInfo.customerFilesColumnIndex);
                    for (String customerFile : (Iterable<String>) customerFiles) {
                        if (customerFile == null) {
                            customerFilesOsList.i();
                            continue;
                        }
                        customerFilesOsList.m(customerFile);
                    }
                }
                xv3 taskRulesList = report.realmGet$taskRules();
                if (taskRulesList != null) {
                    new OsList(reportTable.r(reportRowIndex), reportColumnInfo.taskRulesColumnIndex);
                    Iterator iterator = taskRulesList.iterator();
                    // Task rules are written inline three levels deep: condition groups, subgroups
                    // and nested subgroups, each an embedded row under its parent. Conditions at
                    // every level are delegated to TaskRuleConditionProxy.insert.
                    while (iterator.hasNext()) {
                        TaskRuleProxyInterface rule = (TaskRule) iterator.next();
                        Long cacherule = (Long) cache.get(rule);
                        if (cacherule != null) {
                            Logger3.error(ProxyUtils.buildMessage(cacherule,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        long taskRulesColumnIndex = reportColumnInfo.taskRulesColumnIndex;
                        OsObjectSchemaInfo ruleSchemaInfo = TaskRuleProxy.schemaInfo;
                        Table ruleTable = schema.g(TaskRule.class);
                        long ruleTableNativePtr = ruleTable.X;
                        TaskRuleColumnInfo ruleColumnInfo = (TaskRuleColumnInfo) schema.d(TaskRule.class);
                        long ruleRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                taskRulesColumnIndex);
                        cache.put(rule, ruleRowIndex);
                        // The four rule fields are primitives and are always written.
                        Table.nativeSetLong(ruleTableNativePtr, ruleColumnInfo.serverIdColumnIndex, ruleRowIndex,
                                rule.realmGet$serverId(), false);
                        Table.nativeSetLong(ruleTableNativePtr, ruleColumnInfo.targetKindColumnIndex, ruleRowIndex,
                                rule.realmGet$targetKind(), false);
                        Table.nativeSetLong(ruleTableNativePtr, ruleColumnInfo.targetElementIdColumnIndex,
                                ruleRowIndex, rule.realmGet$targetElementId(), false);
                        Table.nativeSetLong(ruleTableNativePtr, ruleColumnInfo.groupsCombineModeColumnIndex,
                                ruleRowIndex, rule.realmGet$groupsCombineMode(), false);
                        xv3 conditionGroupsList = rule.realmGet$conditionGroups();
                        if (conditionGroupsList != null) {
                            new OsList(ruleTable.r(ruleRowIndex), ruleColumnInfo.conditionGroupsColumnIndex);
                            Iterator groupIterator = conditionGroupsList.iterator();
                            while (groupIterator.hasNext()) {
                                TaskRuleConditionGroupProxyInterface group =
                                        (TaskRuleConditionGroup) groupIterator.next();
                                Long cachegroup = (Long) cache.get(group);
                                if (cachegroup != null) {
                                    Logger3.error(ProxyUtils.buildMessage(cachegroup,
                                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                    return 0L;
                                }
                                long conditionGroupsColumnIndex = ruleColumnInfo.conditionGroupsColumnIndex;
                                OsObjectSchemaInfo groupSchemaInfo = TaskRuleConditionGroupProxy.schemaInfo;
                                Table groupTable = schema.g(TaskRuleConditionGroup.class);
                                long groupTableNativePtr = groupTable.X;
                                TaskRuleConditionGroupColumnInfo groupColumnInfo =
                                        (TaskRuleConditionGroupColumnInfo) schema.d(TaskRuleConditionGroup.class);
                                long groupRowIndex = OsObject.createEmbeddedObject(ruleTable, ruleRowIndex,
                                        conditionGroupsColumnIndex);
                                cache.put(group, groupRowIndex);
                                Table.nativeSetLong(groupTableNativePtr, groupColumnInfo.combineModeColumnIndex,
                                        groupRowIndex, group.realmGet$combineMode(), false);
                                // Conditions appear at the group, subgroup and nested-subgroup
                                // levels. Each one is checked against the cache and then written
                                // under its own parent's conditions column.
                                xv3 groupConditions = group.realmGet$conditions();
                                if (groupConditions != null) {
                                    new OsList(groupTable.r(groupRowIndex), groupColumnInfo.conditionsColumnIndex);
                                    for (TaskRuleCondition condition : (Iterable<TaskRuleCondition>) groupConditions) {
                                        Long cachecondition = (Long) cache.get(condition);
                                        if (cachecondition != null) {
                                            Logger3.error(ProxyUtils.buildMessage(cachecondition,
                                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                            return 0L;
                                        }
                                        TaskRuleConditionProxy.insert(realm, groupTable,
                                                groupColumnInfo.conditionsColumnIndex, groupRowIndex, condition, cache);
                                    }
                                }
                                xv3 subgroupsList = group.realmGet$subgroups();
                                if (subgroupsList != null) {
                                    new OsList(groupTable.r(groupRowIndex), groupColumnInfo.subgroupsColumnIndex);
                                    Iterator subgroupIterator = subgroupsList.iterator();
                                    while (subgroupIterator.hasNext()) {
                                        TaskRuleSubgroupProxyInterface subgroup =
                                                (TaskRuleSubgroup) subgroupIterator.next();
                                        Long cachesubgroup = (Long) cache.get(subgroup);
                                        if (cachesubgroup != null) {
                                            Logger3.error(ProxyUtils.buildMessage(cachesubgroup,
                                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                            return 0L;
                                        }
                                        long subgroupsColumnIndex = groupColumnInfo.subgroupsColumnIndex;
                                        OsObjectSchemaInfo subgroupSchemaInfo = TaskRuleSubgroupProxy.schemaInfo;
                                        Table subgroupTable = schema.g(TaskRuleSubgroup.class);
                                        long subgroupTableNativePtr = subgroupTable.X;
                                        TaskRuleSubgroupColumnInfo subgroupColumnInfo =
                                                (TaskRuleSubgroupColumnInfo) schema.d(TaskRuleSubgroup.class);
                                        // A subgroup row's parent is its group row, and its nested
                                        // subgroups use the subgroup row as their parent in the
                                        // same way.
                                        long subgroupRowIndex = OsObject.createEmbeddedObject(groupTable,
                                                groupRowIndex, subgroupsColumnIndex);
                                        cache.put(subgroup, subgroupRowIndex);
                                        Table.nativeSetLong(subgroupTableNativePtr,
                                                subgroupColumnInfo.combineModeColumnIndex, subgroupRowIndex,
                                                subgroup.realmGet$combineMode(), false);
                                        xv3 subgroupConditions = subgroup.realmGet$conditions();
                                        if (subgroupConditions != null) {
                                            new OsList(subgroupTable.r(subgroupRowIndex),
                                                    subgroupColumnInfo.conditionsColumnIndex);
                                            for (TaskRuleCondition condition : (Iterable<TaskRuleCondition>) subgroupConditions) {
                                                Long cachecondition = (Long) cache.get(condition);
                                                if (cachecondition != null) {
                                                    Logger3.error(ProxyUtils.buildMessage(cachecondition,
                                                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                                    return 0L;
                                                }
                                                TaskRuleConditionProxy.insert(realm, subgroupTable,
                                                        subgroupColumnInfo.conditionsColumnIndex, subgroupRowIndex,
                                                        condition, cache);
                                            }
                                        }
                                        xv3 nestedSubgroupsList = subgroup.realmGet$nestedSubgroups();
                                        if (nestedSubgroupsList != null) {
                                            new OsList(subgroupTable.r(subgroupRowIndex),
                                                    subgroupColumnInfo.nestedSubgroupsColumnIndex);
                                            Iterator nestedIterator = nestedSubgroupsList.iterator();
                                            while (nestedIterator.hasNext()) {
                                                TaskRuleNestedSubgroupProxyInterface nestedSubgroup =
                                                        (TaskRuleNestedSubgroup) nestedIterator.next();
                                                Long cachenested = (Long) cache.get(nestedSubgroup);
                                                if (cachenested != null) {
                                                    Logger3.error(ProxyUtils.buildMessage(cachenested,
                                                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                                    return 0L;
                                                }
                                                long nestedSubgroupsColumnIndex =
                                                        subgroupColumnInfo.nestedSubgroupsColumnIndex;
                                                OsObjectSchemaInfo nestedSchemaInfo =
                                                        TaskRuleNestedSubgroupProxy.schemaInfo;
                                                Table nestedTable = schema.g(TaskRuleNestedSubgroup.class);
                                                long nestedTableNativePtr = nestedTable.X;
                                                TaskRuleNestedSubgroupColumnInfo nestedColumnInfo =
                                                        (TaskRuleNestedSubgroupColumnInfo) schema.d(
                                                                TaskRuleNestedSubgroup.class);
                                                // Nested subgroups are the deepest level written;
                                                // each holds only combineMode and its conditions.
                                                long nestedRowIndex = OsObject.createEmbeddedObject(subgroupTable,
                                                        subgroupRowIndex, nestedSubgroupsColumnIndex);
                                                cache.put(nestedSubgroup, nestedRowIndex);
                                                Table.nativeSetLong(nestedTableNativePtr,
                                                        nestedColumnInfo.combineModeColumnIndex, nestedRowIndex,
                                                        nestedSubgroup.realmGet$combineMode(), false);
                                                xv3 nestedConditions = nestedSubgroup.realmGet$conditions();
                                                if (nestedConditions != null) {
                                                    new OsList(nestedTable.r(nestedRowIndex),
                                                            nestedColumnInfo.conditionsColumnIndex);
                                                    for (TaskRuleCondition condition : (Iterable<TaskRuleCondition>) nestedConditions) {
                                                        Long cachecondition = (Long) cache.get(condition);
                                                        if (cachecondition != null) {
                                                            Logger3.error(ProxyUtils.buildMessage(cachecondition,
                                                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                                            return 0L;
                                                        }
                                                        TaskRuleConditionProxy.insert(realm, nestedTable,
                                                                nestedColumnInfo.conditionsColumnIndex, nestedRowIndex,
                                                                condition, cache);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // clientId is the last report column written and is skipped when null.
                String clientId = report.realmGet$clientId();
                if (clientId != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.clientIdColumnIndex, reportRowIndex,
                            clientId, false);
                }
            }
        }
        // Store-level media are embedded under the Store row. RealmMediaProxy.insert does the
        // writing after the shared duplicate check.
        xv3 mediasList = object.realmGet$medias();
        if (mediasList != null) {
            new OsList(table.r(objectRowIndex), columnInfo.mediasColumnIndex);
            for (RealmMedia media : (Iterable<RealmMedia>) mediasList) {
                Long cachemedia = (Long) cache.get(media);
                if (cachemedia != null) {
                    Logger3.error(ProxyUtils.buildMessage(cachemedia,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    return 0L;
                }
                RealmMediaProxy.insert(realm, table, columnInfo.mediasColumnIndex, objectRowIndex, media, cache);
            }
        }
        // Store geolocations follow the same linking rule as report geolocations and share the
        // same cache. A Geolocation whose row index is already cached, whichever parent it came
        // through, is only linked here.
        xv3 geolocationsList = object.realmGet$geolocations();
        if (geolocationsList != null) {
            OsList geolocationsOsList = new OsList(table.r(objectRowIndex), columnInfo.geolocationsColumnIndex);
            for (Geolocation geolocation : (Iterable<Geolocation>) geolocationsList) {
                Long geolocationRowIndex = (Long) cache.get(geolocation);
                if (geolocationRowIndex == null) {
                    geolocationRowIndex = GeolocationProxy.insert(realm, geolocation, cache);
                }
                geolocationsOsList.l(geolocationRowIndex);
            }
        }
        // The caller receives the new Store row index; the duplicate paths above return 0 instead.
        return objectRowIndex;
    }

    // Like insert, but writes nulls and clears lists so existing values are overwritten.
    public static long insertOrUpdate(hv3 realm, Store object, HashMap cache) {
        // configuration is read once, and its c field is compared with each child's realm, so
        // children already stored in this realm are recognised.
        io.realm.a configuration = realm.Z;
        // Same short cut as in insert: a Store bound to a realm with an equal configuration
        // returns its row's O() value and nothing is written.
        if (object instanceof kw3 && !hw3.isFrozen(object)) {
            kw3 realmObjectProxy = (kw3) object;
            if ((br) realmObjectProxy.b().g != null
                    && ((br) realmObjectProxy.b().g).Z.c.equals(configuration.c)) {
                return ((ia4) realmObjectProxy.b().e).O();
            }
        }
        y42 schema = realm.o0;
        Table table = schema.g(Store.class);
        long tableNativePtr = table.X;
        StoreColumnInfo columnInfo = (StoreColumnInfo) schema.d(Store.class);
        // A new row is created here just as in insert, and the source object is cached with its
        // index before any child is handled.
        long objectRowIndex = OsObject.createRow(table);
        cache.put(object, objectRowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumnIndex, objectRowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.posIdColumnIndex, objectRowIndex, object.realmGet$posId(),
                false);
        Coordinates coordinates = object.realmGet$coordinates();
        if (coordinates != null) {
            Long cachecoordinates = (Long) cache.get(coordinates);
            if (cachecoordinates != null) {
                Logger3.error(ProxyUtils.buildMessage(cachecoordinates,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                return 0L;
            }
            long coordinatesColumnIndex = columnInfo.coordinatesColumnIndex;
            OsObjectSchemaInfo coordinatesSchemaInfo = CoordinatesProxy.schemaInfo;
            kw3 coordinatesProxy;
            // Coordinates already managed by a realm with an equal configuration get no new row.
            // O() is called on their row with the result unused, and they are not added to the
            // cache.
            if (coordinates instanceof kw3 && !hw3.isFrozen(coordinates)
                    && (br) (coordinatesProxy = (kw3) coordinates).b().g != null
                    && ((br) coordinatesProxy.b().g).Z.c.equals(configuration.c)) {
                ((ia4) coordinatesProxy.b().e).O();
            } else {
                // Otherwise a new embedded Coordinates row is created under this Store's
                // coordinates column and cached before its fields are set.
                long coordinatesTableNativePtr = schema.g(Coordinates.class).X;
                CoordinatesColumnInfo coordinatesColumnInfo = (CoordinatesColumnInfo) schema.d(Coordinates.class);
                long coordinatesRowIndex = OsObject.createEmbeddedObject(table, objectRowIndex,
                        coordinatesColumnIndex);
                cache.put(coordinates, coordinatesRowIndex);
                // Unlike insert, a null longitude or latitude is written with nativeSetNull
                // instead of being skipped.
                Double longitude = coordinates.realmGet$longitude();
                if (longitude != null) {
                    Table.nativeSetDouble(coordinatesTableNativePtr, coordinatesColumnInfo.longitudeColumnIndex,
                            coordinatesRowIndex, longitude, false);
                } else {
                    Table.nativeSetNull(coordinatesTableNativePtr, coordinatesColumnInfo.longitudeColumnIndex,
                            coordinatesRowIndex, false);
                }
                Double latitude = coordinates.realmGet$latitude();
                if (latitude != null) {
                    Table.nativeSetDouble(coordinatesTableNativePtr, coordinatesColumnInfo.latitudeColumnIndex,
                            coordinatesRowIndex, latitude, false);
                } else {
                    Table.nativeSetNull(coordinatesTableNativePtr, coordinatesColumnInfo.latitudeColumnIndex,
                            coordinatesRowIndex, false);
                }
            }
        } else {
            // A null coordinates field sets the link to null through nativeNullifyLink instead of
            // leaving the column as it is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.coordinatesColumnIndex, objectRowIndex);
        }
        String address = object.realmGet$address();
        // The column index is kept in a local because it is used on both the value branch and the
        // null branch.
        long addressColumnIndex = columnInfo.addressColumnIndex;
        if (address != null) {
            Table.nativeSetString(tableNativePtr, addressColumnIndex, objectRowIndex, address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressColumnIndex, objectRowIndex, false);
        }
        String chain = object.realmGet$chain();
        long chainColumnIndex = columnInfo.chainColumnIndex;
        if (chain != null) {
            Table.nativeSetString(tableNativePtr, chainColumnIndex, objectRowIndex, chain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, chainColumnIndex, objectRowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkInCompleteColumnIndex, objectRowIndex,
                object.realmGet$checkInComplete(), false);
        // L() runs on the reportList OsList before the null test, so it happens whether or not the
        // source has a list; items, if any, are written after it.
        OsList reportListOsList = new OsList(table.r(objectRowIndex), columnInfo.reportListColumnIndex);
        xv3 reportListList = object.realmGet$reportList();
        reportListOsList.L();
        if (reportListList != null) {
            for (Report report : (Iterable<Report>) reportListList) {
                Long cachereportList = (Long) cache.get(report);
                if (cachereportList != null) {
                    Logger3.error(ProxyUtils.buildMessage(cachereportList,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    return 0L;
                }
                long reportListColumnIndex = columnInfo.reportListColumnIndex;
                OsObjectSchemaInfo reportSchemaInfo = ReportRealmProxy.schemaInfo;
                kw3 reportProxy;
                // A Report already managed by a realm with an equal configuration is skipped: no
                // row is created for it, nothing adds it to this list, and it is not cached.
                if (report instanceof kw3 && !hw3.isFrozen(report)
                        && (br) (reportProxy = (kw3) report).b().g != null
                        && ((br) reportProxy.b().g).Z.c.equals(configuration.c)) {
                    ((ia4) reportProxy.b().e).O();
                    continue;
                }
                Table reportTable = schema.g(Report.class);
                long reportTableNativePtr = reportTable.X;
                ReportColumnInfo reportColumnInfo = (ReportColumnInfo) schema.d(Report.class);
                long reportRowIndex = OsObject.createEmbeddedObject(table, objectRowIndex, reportListColumnIndex);
                cache.put(report, reportRowIndex);
                // From here each nullable Report field has two branches: the value when present,
                // or nativeSetNull when absent.
                String guid = report.realmGet$guid();
                if (guid != null) {
                    Table.nativeSetString(reportTableNativePtr, reportColumnInfo.guidColumnIndex, reportRowIndex, guid,
                            false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, reportColumnInfo.guidColumnIndex, reportRowIndex, false);
                }
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.revisionColumnIndex, reportRowIndex,
                        report.realmGet$revision(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.claimColumnIndex, reportRowIndex,
                        report.realmGet$claim(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.recommendationColumnIndex,
                        reportRowIndex, report.realmGet$recommendation(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.tanderColumnIndex, reportRowIndex,
                        report.realmGet$tander(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.smartMerchColumnIndex, reportRowIndex,
                        report.realmGet$smartMerch(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.aiFullCheckColumnIndex, reportRowIndex,
                        report.realmGet$aiFullCheck(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.uploadedColumnIndex, reportRowIndex,
                        report.realmGet$uploaded(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.forceClosedColumnIndex, reportRowIndex,
                        report.realmGet$forceClosed(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.byTrotterColumnIndex, reportRowIndex,
                        report.realmGet$byTrotter(), false);
                Table.nativeSetBoolean(reportTableNativePtr, reportColumnInfo.alreadyExistOnServerColumnIndex,
                        reportRowIndex, report.realmGet$alreadyExistOnServer(), false);
                // Number fields use longValue() when present. Example: an uploadedDate of 5 is
                // written as the long 5, and a null uploadedDate is written with nativeSetNull on
                // its column.
                Number serverId = report.realmGet$serverId();
                long serverIdColumnIndex = reportColumnInfo.serverIdColumnIndex;
                if (serverId != null) {
                    Table.nativeSetLong(reportTableNativePtr, serverIdColumnIndex, reportRowIndex,
                            serverId.longValue(), false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, serverIdColumnIndex, reportRowIndex, false);
                }
                Number uploadedDate = report.realmGet$uploadedDate();
                long uploadedDateColumnIndex = reportColumnInfo.uploadedDateColumnIndex;
                if (uploadedDate != null) {
                    Table.nativeSetLong(reportTableNativePtr, uploadedDateColumnIndex, reportRowIndex,
                            uploadedDate.longValue(), false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, uploadedDateColumnIndex, reportRowIndex, false);
                }
                Number startDate = report.realmGet$startDate();
                long startDateColumnIndex = reportColumnInfo.startDateColumnIndex;
                if (startDate != null) {
                    Table.nativeSetLong(reportTableNativePtr, startDateColumnIndex, reportRowIndex,
                            startDate.longValue(), false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, startDateColumnIndex, reportRowIndex, false);
                }
                Number lastModified = report.realmGet$lastModified();
                long lastModifiedColumnIndex = reportColumnInfo.lastModifiedColumnIndex;
                if (lastModified != null) {
                    Table.nativeSetLong(reportTableNativePtr, lastModifiedColumnIndex, reportRowIndex,
                            lastModified.longValue(), false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, lastModifiedColumnIndex, reportRowIndex, false);
                }
                Number reportDate = report.realmGet$reportDate();
                long reportDateColumnIndex = reportColumnInfo.reportDateColumnIndex;
                if (reportDate != null) {
                    Table.nativeSetLong(reportTableNativePtr, reportDateColumnIndex, reportRowIndex,
                            reportDate.longValue(), false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, reportDateColumnIndex, reportRowIndex, false);
                }
                Number revisionDeclineDate = report.realmGet$revisionDeclineDate();
                long revisionDeclineDateColumnIndex = reportColumnInfo.revisionDeclineDateColumnIndex;
                if (revisionDeclineDate != null) {
                    Table.nativeSetLong(reportTableNativePtr, revisionDeclineDateColumnIndex, reportRowIndex,
                            revisionDeclineDate.longValue(), false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, revisionDeclineDateColumnIndex, reportRowIndex, false);
                }
                Number receiveData = report.realmGet$receiveData();
                long receiveDataColumnIndex = reportColumnInfo.receiveDataColumnIndex;
                if (receiveData != null) {
                    Table.nativeSetLong(reportTableNativePtr, receiveDataColumnIndex, reportRowIndex,
                            receiveData.longValue(), false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, receiveDataColumnIndex, reportRowIndex, false);
                }
                Number checkoutDate = report.realmGet$checkoutDate();
                long checkoutDateColumnIndex = reportColumnInfo.checkoutDateColumnIndex;
                if (checkoutDate != null) {
                    Table.nativeSetLong(reportTableNativePtr, checkoutDateColumnIndex, reportRowIndex,
                            checkoutDate.longValue(), false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, checkoutDateColumnIndex, reportRowIndex, false);
                }
                // projectId is primitive and is written without a null branch.
                Table.nativeSetLong(reportTableNativePtr, reportColumnInfo.projectIdColumnIndex, reportRowIndex,
                        report.realmGet$projectId(), false);
                String actionHotlineRange = report.realmGet$actionHotlineRange();
                long actionHotlineRangeColumnIndex = reportColumnInfo.actionHotlineRangeColumnIndex;
                if (actionHotlineRange != null) {
                    Table.nativeSetString(reportTableNativePtr, actionHotlineRangeColumnIndex, reportRowIndex,
                            actionHotlineRange, false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, actionHotlineRangeColumnIndex, reportRowIndex, false);
                }
                String cvHotlineRange = report.realmGet$cvHotlineRange();
                long cvHotlineRangeColumnIndex = reportColumnInfo.cvHotlineRangeColumnIndex;
                if (cvHotlineRange != null) {
                    Table.nativeSetString(reportTableNativePtr, cvHotlineRangeColumnIndex, reportRowIndex,
                            cvHotlineRange, false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, cvHotlineRangeColumnIndex, reportRowIndex, false);
                }
                String hotlineRange = report.realmGet$hotlineRange();
                long hotlineRangeColumnIndex = reportColumnInfo.hotlineRangeColumnIndex;
                if (hotlineRange != null) {
                    Table.nativeSetString(reportTableNativePtr, hotlineRangeColumnIndex, reportRowIndex, hotlineRange,
                            false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, hotlineRangeColumnIndex, reportRowIndex, false);
                }
                // The contract keeps the duplicate check from insert and adds two more cases: an
                // already managed contract is left as it is, and a null contract nullifies the
                // link.
                Contract contract = report.realmGet$contract();
                if (contract != null) {
                    Long cachecontract = (Long) cache.get(contract);
                    if (cachecontract != null) {
                        Logger3.error(ProxyUtils.buildMessage(cachecontract,
                                new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                        return 0L;
                    }
                    long contractColumnIndex = reportColumnInfo.contractColumnIndex;
                    OsObjectSchemaInfo contractSchemaInfo = ContractProxy.schemaInfo;
                    kw3 contractProxy;
                    if (contract instanceof kw3 && !hw3.isFrozen(contract)
                            && (br) (contractProxy = (kw3) contract).b().g != null
                            && ((br) contractProxy.b().g).Z.c.equals(configuration.c)) {
                        ((ia4) contractProxy.b().e).O();
                    } else {
                        long contractTableNativePtr = schema.g(Contract.class).X;
                        ContractColumnInfo contractColumnInfo = (ContractColumnInfo) schema.d(Contract.class);
                        long contractRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                contractColumnIndex);
                        cache.put(contract, contractRowIndex);
                        Number contractId = contract.realmGet$id();
                        if (contractId != null) {
                            Table.nativeSetLong(contractTableNativePtr, contractColumnInfo.idColumnIndex,
                                    contractRowIndex, contractId.longValue(), false);
                        } else {
                            Table.nativeSetNull(contractTableNativePtr, contractColumnInfo.idColumnIndex,
                                    contractRowIndex, false);
                        }
                        String contractTitle = contract.realmGet$title();
                        if (contractTitle != null) {
                            Table.nativeSetString(contractTableNativePtr, contractColumnInfo.titleColumnIndex,
                                    contractRowIndex, contractTitle, false);
                        } else {
                            Table.nativeSetNull(contractTableNativePtr, contractColumnInfo.titleColumnIndex,
                                    contractRowIndex, false);
                        }
                    }
                } else {
                    // With no contract in the source, the report's contract link is set to null
                    // instead of being left as it is.
                    Table.nativeNullifyLink(reportTableNativePtr, reportColumnInfo.contractColumnIndex, reportRowIndex);
                }
                String userComment = report.realmGet$userComment();
                long userCommentColumnIndex = reportColumnInfo.userCommentColumnIndex;
                if (userComment != null) {
                    Table.nativeSetString(reportTableNativePtr, userCommentColumnIndex, reportRowIndex, userComment,
                            false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, userCommentColumnIndex, reportRowIndex, false);
                }
                String contractComment = report.realmGet$contractComment();
                long contractCommentColumnIndex = reportColumnInfo.contractCommentColumnIndex;
                if (contractComment != null) {
                    Table.nativeSetString(reportTableNativePtr, contractCommentColumnIndex, reportRowIndex,
                            contractComment, false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, contractCommentColumnIndex, reportRowIndex, false);
                }
                String revisionComment = report.realmGet$revisionComment();
                long revisionCommentColumnIndex = reportColumnInfo.revisionCommentColumnIndex;
                if (revisionComment != null) {
                    Table.nativeSetString(reportTableNativePtr, revisionCommentColumnIndex, reportRowIndex,
                            revisionComment, false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, revisionCommentColumnIndex, reportRowIndex, false);
                }
                String notes = report.realmGet$notes();
                long notesColumnIndex = reportColumnInfo.notesColumnIndex;
                if (notes != null) {
                    Table.nativeSetString(reportTableNativePtr, notesColumnIndex, reportRowIndex, notes, false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, notesColumnIndex, reportRowIndex, false);
                }
                String commentType = report.realmGet$commentType();
                long commentTypeColumnIndex = reportColumnInfo.commentTypeColumnIndex;
                if (commentType != null) {
                    Table.nativeSetString(reportTableNativePtr, commentTypeColumnIndex, reportRowIndex, commentType,
                            false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, commentTypeColumnIndex, reportRowIndex, false);
                }
                String feedback = report.realmGet$feedback();
                long feedbackColumnIndex = reportColumnInfo.feedbackColumnIndex;
                if (feedback != null) {
                    Table.nativeSetString(reportTableNativePtr, feedbackColumnIndex, reportRowIndex, feedback, false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, feedbackColumnIndex, reportRowIndex, false);
                }
                // The reportValues list gets the same treatment as reportList: L() runs on it
                // first, then each value is written.
                OsList reportValuesOsList = new OsList(reportTable.r(reportRowIndex),
                        reportColumnInfo.reportValuesColumnIndex);
                xv3 reportValuesList = report.realmGet$reportValues();
                reportValuesOsList.L();
                if (reportValuesList != null) {
                    for (ReportValue reportValue : (Iterable<ReportValue>) reportValuesList) {
                        Long cachereportValue = (Long) cache.get(reportValue);
                        if (cachereportValue != null) {
                            Logger3.error(ProxyUtils.buildMessage(cachereportValue,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        long reportValuesColumnIndex = reportColumnInfo.reportValuesColumnIndex;
                        OsObjectSchemaInfo reportValueSchemaInfo = ReportValueProxy.schemaInfo;
                        kw3 reportValueProxy;
                        // A value already managed in this realm is skipped by continue, so it gets
                        // no new row and is not cached.
                        if (reportValue instanceof kw3 && !hw3.isFrozen(reportValue)
                                && (br) (reportValueProxy = (kw3) reportValue).b().g != null
                                && ((br) reportValueProxy.b().g).Z.c.equals(configuration.c)) {
                            ((ia4) reportValueProxy.b().e).O();
                            continue;
                        }
                        Table reportValueTable = schema.g(ReportValue.class);
                        long reportValueTableNativePtr = reportValueTable.X;
                        ReportValueColumnInfo reportValueColumnInfo =
                                (ReportValueColumnInfo) schema.d(ReportValue.class);
                        long reportValueRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                reportValuesColumnIndex);
                        cache.put(reportValue, reportValueRowIndex);
                        // Every nullable field of the value, the UUID included, is either written
                        // or explicitly nulled.
                        UUID reportValueId = reportValue.realmGet$id();
                        if (reportValueId != null) {
                            Table.nativeSetUUID(reportValueTableNativePtr, reportValueColumnInfo.idColumnIndex,
                                    reportValueRowIndex, reportValueId.toString(), false);
                        } else {
                            Table.nativeSetNull(reportValueTableNativePtr, reportValueColumnInfo.idColumnIndex,
                                    reportValueRowIndex, false);
                        }
                        Number reportValueServerId = reportValue.realmGet$serverId();
                        if (reportValueServerId != null) {
                            Table.nativeSetLong(reportValueTableNativePtr, reportValueColumnInfo.serverIdColumnIndex,
                                    reportValueRowIndex, reportValueServerId.longValue(), false);
                        } else {
                            Table.nativeSetNull(reportValueTableNativePtr, reportValueColumnInfo.serverIdColumnIndex,
                                    reportValueRowIndex, false);
                        }
                        String name = reportValue.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(reportValueTableNativePtr, reportValueColumnInfo.nameColumnIndex,
                                    reportValueRowIndex, name, false);
                        } else {
                            Table.nativeSetNull(reportValueTableNativePtr, reportValueColumnInfo.nameColumnIndex,
                                    reportValueRowIndex, false);
                        }
                        String description = reportValue.realmGet$description();
                        if (description != null) {
                            Table.nativeSetString(reportValueTableNativePtr,
                                    reportValueColumnInfo.descriptionColumnIndex, reportValueRowIndex, description,
                                    false);
                        } else {
                            Table.nativeSetNull(reportValueTableNativePtr,
                                    reportValueColumnInfo.descriptionColumnIndex, reportValueRowIndex, false);
                        }
                        // A present attachment goes through AttachmentProxy.insertOrUpdate; an
                        // absent one nullifies the attachment link.
                        Attachment attachment = reportValue.realmGet$attachement();
                        if (attachment != null) {
                            Long cacheattachment = (Long) cache.get(attachment);
                            if (cacheattachment != null) {
                                Logger3.error(ProxyUtils.buildMessage(cacheattachment,
                                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                return 0L;
                            }
                            AttachmentProxy.insertOrUpdate(realm, reportValueTable,
                                    reportValueColumnInfo.attachementColumnIndex, reportValueRowIndex, attachment,
                                    cache);
                        } else {
                            Table.nativeNullifyLink(reportValueTableNativePtr,
                                    reportValueColumnInfo.attachementColumnIndex, reportValueRowIndex);
                        }
                        String value = reportValue.realmGet$value();
                        if (value != null) {
                            Table.nativeSetString(reportValueTableNativePtr, reportValueColumnInfo.valueColumnIndex,
                                    reportValueRowIndex, value, false);
                        } else {
                            Table.nativeSetNull(reportValueTableNativePtr, reportValueColumnInfo.valueColumnIndex,
                                    reportValueRowIndex, false);
                        }
                        String hotline = reportValue.realmGet$hotline();
                        if (hotline != null) {
                            Table.nativeSetString(reportValueTableNativePtr, reportValueColumnInfo.hotlineColumnIndex,
                                    reportValueRowIndex, hotline, false);
                        } else {
                            Table.nativeSetNull(reportValueTableNativePtr, reportValueColumnInfo.hotlineColumnIndex,
                                    reportValueRowIndex, false);
                        }
                        // The primitive flags and integer fields are written as in insert, with no
                        // null branch.
                        Table.nativeSetBoolean(reportValueTableNativePtr, reportValueColumnInfo.posSpecificColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$posSpecific(), false);
                        Table.nativeSetBoolean(reportValueTableNativePtr,
                                reportValueColumnInfo.requiresPhotoColumnIndex, reportValueRowIndex,
                                reportValue.realmGet$requiresPhoto(), false);
                        Table.nativeSetBoolean(reportValueTableNativePtr, reportValueColumnInfo.completedColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$completed(), false);
                        Table.nativeSetLong(reportValueTableNativePtr, reportValueColumnInfo.maxColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$max(), false);
                        Table.nativeSetLong(reportValueTableNativePtr, reportValueColumnInfo.minColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$min(), false);
                        Table.nativeSetLong(reportValueTableNativePtr, reportValueColumnInfo.typeColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$type(), false);
                        Table.nativeSetLong(reportValueTableNativePtr, reportValueColumnInfo.categoryColumnIndex,
                                reportValueRowIndex, reportValue.realmGet$category(), false);
                        Table.nativeSetLong(reportValueTableNativePtr,
                                reportValueColumnInfo.customServiceCategoryColumnIndex, reportValueRowIndex,
                                reportValue.realmGet$customServiceCategory(), false);
                        String weightPlan = reportValue.realmGet$weightPlan();
                        long weightPlanColumnIndex = reportValueColumnInfo.weightPlanColumnIndex;
                        if (weightPlan != null) {
                            Table.nativeSetString(reportValueTableNativePtr, weightPlanColumnIndex,
                                    reportValueRowIndex, weightPlan, false);
                        } else {
                            Table.nativeSetNull(reportValueTableNativePtr, weightPlanColumnIndex, reportValueRowIndex,
                                    false);
                        }
                        // Each value's mediaList has L() run on it before the items, if any, are
                        // written through RealmMediaProxy.insertOrUpdate.
                        OsList valueMediaOsList = new OsList(reportValueTable.r(reportValueRowIndex),
                                reportValueColumnInfo.mediaListColumnIndex);
                        xv3 valueMediaList = reportValue.realmGet$mediaList();
                        valueMediaOsList.L();
                        if (valueMediaList != null) {
                            for (RealmMedia valueMedia : (Iterable<RealmMedia>) valueMediaList) {
                                Long cachevalueMedia = (Long) cache.get(valueMedia);
                                if (cachevalueMedia != null) {
                                    Logger3.error(ProxyUtils.buildMessage(cachevalueMedia,
                                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                    return 0L;
                                }
                                RealmMediaProxy.insertOrUpdate(realm, reportValueTable,
                                        reportValueColumnInfo.mediaListColumnIndex, reportValueRowIndex, valueMedia,
                                        cache);
                            }
                        }
                        // Dictionary options are inline, as in insert, but a null name is written
                        // as null and options already managed in this realm are skipped.
                        OsList dictionaryOptionsOsList = new OsList(reportValueTable.r(reportValueRowIndex),
                                reportValueColumnInfo.dictionaryOptionsColumnIndex);
                        xv3 dictionaryOptionsList = reportValue.realmGet$dictionaryOptions();
                        dictionaryOptionsOsList.L();
                        if (dictionaryOptionsList != null) {
                            for (DictionaryValueOption option : (Iterable<DictionaryValueOption>) dictionaryOptionsList) {
                                Long cacheoption = (Long) cache.get(option);
                                if (cacheoption != null) {
                                    Logger3.error(ProxyUtils.buildMessage(cacheoption,
                                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                    return 0L;
                                }
                                long dictionaryOptionsColumnIndex = reportValueColumnInfo.dictionaryOptionsColumnIndex;
                                OsObjectSchemaInfo optionSchemaInfo = DictionaryValueOptionRealmProxy.schemaInfo;
                                kw3 optionProxy;
                                if (option instanceof kw3 && !hw3.isFrozen(option)
                                        && (br) (optionProxy = (kw3) option).b().g != null
                                        && ((br) optionProxy.b().g).Z.c.equals(configuration.c)) {
                                    ((ia4) optionProxy.b().e).O();
                                    continue;
                                }
                                long optionTableNativePtr = schema.g(DictionaryValueOption.class).X;
                                DictionaryValueOptionColumnInfo optionColumnInfo =
                                        (DictionaryValueOptionColumnInfo) schema.d(DictionaryValueOption.class);
                                long optionRowIndex = OsObject.createEmbeddedObject(reportValueTable,
                                        reportValueRowIndex, dictionaryOptionsColumnIndex);
                                cache.put(option, optionRowIndex);
                                String optionName = option.realmGet$name();
                                if (optionName != null) {
                                    Table.nativeSetString(optionTableNativePtr, optionColumnInfo.nameColumnIndex,
                                            optionRowIndex, optionName, false);
                                } else {
                                    Table.nativeSetNull(optionTableNativePtr, optionColumnInfo.nameColumnIndex,
                                            optionRowIndex, false);
                                }
                                Table.nativeSetLong(optionTableNativePtr, optionColumnInfo.weightColumnIndex,
                                        optionRowIndex, option.realmGet$weight(), false);
                                Table.nativeSetLong(optionTableNativePtr, optionColumnInfo.dictionaryIdColumnIndex,
                                        optionRowIndex, option.realmGet$dictionaryId(), false);
                            }
                        }
                        // A present SKU goes through SkuRealmProxy.insertOrUpdate; an absent one
                        // nullifies the sku link of the value.
                        Sku sku = reportValue.realmGet$sku();
                        if (sku != null) {
                            Long cachesku = (Long) cache.get(sku);
                            if (cachesku != null) {
                                Logger3.error(ProxyUtils.buildMessage(cachesku,
                                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                return 0L;
                            }
                            SkuRealmProxy.insertOrUpdate(realm, reportValueTable,
                                    reportValueColumnInfo.skuColumnIndex, reportValueRowIndex, sku, cache);
                        } else {
                            Table.nativeNullifyLink(reportValueTableNativePtr, reportValueColumnInfo.skuColumnIndex,
                                    reportValueRowIndex);
                        }
                    }
                }
                // Report-level media get L() and then RealmMediaProxy.insertOrUpdate for each
                // item.
                OsList reportMediaOsList = new OsList(reportTable.r(reportRowIndex),
                        reportColumnInfo.mediaListColumnIndex);
                xv3 reportMediaList = report.realmGet$mediaList();
                reportMediaOsList.L();
                if (reportMediaList != null) {
                    for (RealmMedia reportMedia : (Iterable<RealmMedia>) reportMediaList) {
                        Long cachereportMedia = (Long) cache.get(reportMedia);
                        if (cachereportMedia != null) {
                            Logger3.error(ProxyUtils.buildMessage(cachereportMedia,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        RealmMediaProxy.insertOrUpdate(realm, reportTable, reportColumnInfo.mediaListColumnIndex,
                                reportRowIndex, reportMedia, cache);
                    }
                }
                OsList reportGeolocationsOsList = new OsList(reportTable.r(reportRowIndex),
                        reportColumnInfo.geolocationsColumnIndex);
                xv3 reportGeolocations = report.realmGet$geolocations();
                // Geolocations are linked, so the list is updated by position when sizes match.
                // Example: three incoming items over a list whose a0() is 3 take X at positions 0,
                // 1 and 2. Two items over 3, or a null list, take the else branch.
                if (reportGeolocations != null && reportGeolocations.size() == reportGeolocationsOsList.a0()) {
                    int size = reportGeolocations.size();
                    for (int i = 0; i < size; i++) {
                        Geolocation geolocation = (Geolocation) reportGeolocations.get(i);
                        Long geolocationRowIndex = (Long) cache.get(geolocation);
                        if (geolocationRowIndex == null) {
                            geolocationRowIndex = GeolocationProxy.insertOrUpdate(realm, geolocation, cache);
                        }
                        // X receives the position together with the row index, so each slot is
                        // addressed by index instead of by appending.
                        reportGeolocationsOsList.X(i, geolocationRowIndex);
                    }
                } else {
                    // When the sizes differ or the source list is null, L() runs first; then each
                    // row index, cached or newly written, goes to l in source order.
                    reportGeolocationsOsList.L();
                    if (reportGeolocations != null) {
                        for (Geolocation geolocation : (Iterable<Geolocation>) reportGeolocations) {
                            Long geolocationRowIndex = (Long) cache.get(geolocation);
                            if (geolocationRowIndex == null) {
                                geolocationRowIndex = GeolocationProxy.insertOrUpdate(realm, geolocation, cache);
                            }
                            reportGeolocationsOsList.l(geolocationRowIndex);
                        }
                    }
                }
                // Planograms get L() and then AttachmentProxy.insertOrUpdate for each item.
                OsList planogramsOsList = new OsList(reportTable.r(reportRowIndex),
                        reportColumnInfo.planogramsColumnIndex);
                xv3 planogramsList = report.realmGet$planograms();
                planogramsOsList.L();
                if (planogramsList != null) {
                    for (Attachment planogram : (Iterable<Attachment>) planogramsList) {
                        Long cacheplanogram = (Long) cache.get(planogram);
                        if (cacheplanogram != null) {
                            Logger3.error(ProxyUtils.buildMessage(cacheplanogram,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        AttachmentProxy.insertOrUpdate(realm, reportTable, reportColumnInfo.planogramsColumnIndex,
                                reportRowIndex, planogram, cache);
                    }
                }
                OsList smartMerchTasksOsList = new OsList(reportTable.r(reportRowIndex),
                        reportColumnInfo.smartMerchTasksColumnIndex);
                xv3 smartMerchTasksList = report.realmGet$smartMerchTasks();
                smartMerchTasksOsList.L();
                if (smartMerchTasksList != null) {
                    for (SmartMerchTask task : (Iterable<SmartMerchTask>) smartMerchTasksList) {
                        Long cachetask = (Long) cache.get(task);
                        if (cachetask != null) {
                            Logger3.error(ProxyUtils.buildMessage(cachetask,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        long smartMerchTasksColumnIndex = reportColumnInfo.smartMerchTasksColumnIndex;
                        OsObjectSchemaInfo taskSchemaInfo = SmartMerchTaskRealmProxy.schemaInfo;
                        kw3 taskProxy;
                        // A task already managed in this realm is skipped by continue; others get
                        // a new inline row with every field written or nulled.
                        if (task instanceof kw3 && !hw3.isFrozen(task)
                                && (br) (taskProxy = (kw3) task).b().g != null
                                && ((br) taskProxy.b().g).Z.c.equals(configuration.c)) {
                            ((ia4) taskProxy.b().e).O();
                            continue;
                        }
                        long taskTableNativePtr = schema.g(SmartMerchTask.class).X;
                        SmartMerchTaskColumnInfo taskColumnInfo =
                                (SmartMerchTaskColumnInfo) schema.d(SmartMerchTask.class);
                        long taskRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                smartMerchTasksColumnIndex);
                        cache.put(task, taskRowIndex);
                        String sceneId = task.realmGet$sceneId();
                        if (sceneId != null) {
                            Table.nativeSetString(taskTableNativePtr, taskColumnInfo.sceneIdColumnIndex, taskRowIndex,
                                    sceneId, false);
                        } else {
                            Table.nativeSetNull(taskTableNativePtr, taskColumnInfo.sceneIdColumnIndex, taskRowIndex,
                                    false);
                        }
                        String sceneName = task.realmGet$sceneName();
                        if (sceneName != null) {
                            Table.nativeSetString(taskTableNativePtr, taskColumnInfo.sceneNameColumnIndex,
                                    taskRowIndex, sceneName, false);
                        } else {
                            Table.nativeSetNull(taskTableNativePtr, taskColumnInfo.sceneNameColumnIndex, taskRowIndex,
                                    false);
                        }
                        String taskName = task.realmGet$taskName();
                        if (taskName != null) {
                            Table.nativeSetString(taskTableNativePtr, taskColumnInfo.taskNameColumnIndex, taskRowIndex,
                                    taskName, false);
                        } else {
                            Table.nativeSetNull(taskTableNativePtr, taskColumnInfo.taskNameColumnIndex, taskRowIndex,
                                    false);
                        }
                        String taskDescription = task.realmGet$taskDescription();
                        if (taskDescription != null) {
                            Table.nativeSetString(taskTableNativePtr, taskColumnInfo.taskDescriptionColumnIndex,
                                    taskRowIndex, taskDescription, false);
                        } else {
                            Table.nativeSetNull(taskTableNativePtr, taskColumnInfo.taskDescriptionColumnIndex,
                                    taskRowIndex, false);
                        }
                        Table.nativeSetLong(taskTableNativePtr, taskColumnInfo.taskIdColumnIndex, taskRowIndex,
                                task.realmGet$taskId(), false);
                        Table.nativeSetBoolean(taskTableNativePtr, taskColumnInfo.completedColumnIndex, taskRowIndex,
                                task.realmGet$completed(), false);
                        Table.nativeSetLong(taskTableNativePtr, taskColumnInfo.rerunTimesColumnIndex, taskRowIndex,
                                task.realmGet$rerunTimes(), false);
                    }
                }
                // The shop-problem list gets L() before its items are written inline.
                OsList tanderShopProblemsOsList = new OsList(reportTable.r(reportRowIndex),
                        reportColumnInfo.tanderShopProblemsColumnIndex);
                xv3 tanderShopProblemsList = report.realmGet$tanderShopProblems();
                tanderShopProblemsOsList.L();
                if (tanderShopProblemsList != null) {
                    for (TanderShopProblem problem : (Iterable<TanderShopProblem>) tanderShopProblemsList) {
                        Long cacheproblem = (Long) cache.get(problem);
                        if (cacheproblem != null) {
                            Logger3.error(ProxyUtils.buildMessage(cacheproblem,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        long tanderShopProblemsColumnIndex = reportColumnInfo.tanderShopProblemsColumnIndex;
                        OsObjectSchemaInfo problemSchemaInfo = TanderShopProblemProxy.schemaInfo;
                        // The managed test is split into two ifs here, but it reaches the same
                        // continue as the combined test used for the other children.
                        if (problem instanceof kw3 && !hw3.isFrozen(problem)) {
                            kw3 problemProxy = (kw3) problem;
                            if ((br) problemProxy.b().g != null
                                    && ((br) problemProxy.b().g).Z.c.equals(configuration.c)) {
                                ((ia4) problemProxy.b().e).O();
                                continue;
                            }
                        }
                        long problemTableNativePtr = schema.g(TanderShopProblem.class).X;
                        TanderShopProblemColumnInfo problemColumnInfo =
                                (TanderShopProblemColumnInfo) schema.d(TanderShopProblem.class);
                        long problemRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                tanderShopProblemsColumnIndex);
                        cache.put(problem, problemRowIndex);
                        Table.nativeSetLong(problemTableNativePtr, problemColumnInfo.idColumnIndex, problemRowIndex,
                                problem.realmGet$id(), false);
                        String code = problem.realmGet$code();
                        long codeColumnIndex = problemColumnInfo.codeColumnIndex;
                        if (code != null) {
                            Table.nativeSetString(problemTableNativePtr, codeColumnIndex, problemRowIndex, code,
                                    false);
                        } else {
                            Table.nativeSetNull(problemTableNativePtr, codeColumnIndex, problemRowIndex, false);
                        }
                        String problemName = problem.realmGet$name();
                        long nameColumnIndex = problemColumnInfo.nameColumnIndex;
                        // When name is present, continue ends this item, so the nativeSetNull
                        // below runs only for a null name.
                        if (problemName != null) {
                            Table.nativeSetString(problemTableNativePtr, nameColumnIndex, problemRowIndex,
                                    problemName, false);
                            continue;
                        }
                        Table.nativeSetNull(problemTableNativePtr, nameColumnIndex, problemRowIndex, false);
                    }
                }
                // Same layout and control flow as the shop-problem list above, under the
                // product-problem column.
                OsList tanderProductProblemsOsList = new OsList(reportTable.r(reportRowIndex),
                        reportColumnInfo.tanderProductProblemsColumnIndex);
                xv3 tanderProductProblemsList = report.realmGet$tanderProductProblems();
                tanderProductProblemsOsList.L();
                if (tanderProductProblemsList != null) {
                    for (TanderProductProblem problem : (Iterable<TanderProductProblem>) tanderProductProblemsList) {
                        Long cacheproblem = (Long) cache.get(problem);
                        if (cacheproblem != null) {
                            Logger3.error(ProxyUtils.buildMessage(cacheproblem,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        long tanderProductProblemsColumnIndex = reportColumnInfo.tanderProductProblemsColumnIndex;
                        OsObjectSchemaInfo problemSchemaInfo = TanderProductProblemProxy.schemaInfo;
                        if (problem instanceof kw3 && !hw3.isFrozen(problem)) {
                            kw3 problemProxy = (kw3) problem;
                            if ((br) problemProxy.b().g != null
                                    && ((br) problemProxy.b().g).Z.c.equals(configuration.c)) {
                                ((ia4) problemProxy.b().e).O();
                                continue;
                            }
                        }
                        long problemTableNativePtr = schema.g(TanderProductProblem.class).X;
                        TanderProductProblemColumnInfo problemColumnInfo =
                                (TanderProductProblemColumnInfo) schema.d(TanderProductProblem.class);
                        long problemRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                tanderProductProblemsColumnIndex);
                        cache.put(problem, problemRowIndex);
                        Table.nativeSetLong(problemTableNativePtr, problemColumnInfo.idColumnIndex, problemRowIndex,
                                problem.realmGet$id(), false);
                        String code = problem.realmGet$code();
                        long codeColumnIndex = problemColumnInfo.codeColumnIndex;
                        if (code != null) {
                            Table.nativeSetString(problemTableNativePtr, codeColumnIndex, problemRowIndex, code,
                                    false);
                        } else {
                            Table.nativeSetNull(problemTableNativePtr, codeColumnIndex, problemRowIndex, false);
                        }
                        String problemName = problem.realmGet$name();
                        long nameColumnIndex = problemColumnInfo.nameColumnIndex;
                        if (problemName != null) {
                            Table.nativeSetString(problemTableNativePtr, nameColumnIndex, problemRowIndex,
                                    problemName, false);
                            continue;
                        }
                        Table.nativeSetNull(problemTableNativePtr, nameColumnIndex, problemRowIndex, false);
                    }
                }
                // The credentials child keeps the duplicate check and, like the contract, is left
                // alone when already managed and nullified when absent.
                EmRouteCredentials credentials = report.realmGet$emRouteCredentials();
                if (credentials != null) {
                    Long cachecredentials = (Long) cache.get(credentials);
                    if (cachecredentials != null) {
                        Logger3.error(ProxyUtils.buildMessage(cachecredentials,
                                new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                        return 0L;
                    }
                    long emRouteCredentialsColumnIndex = reportColumnInfo.emRouteCredentialsColumnIndex;
                    OsObjectSchemaInfo credentialsSchemaInfo = EmRouteCredentialsProxy.schemaInfo;
                    kw3 credentialsProxy;
                    if (credentials instanceof kw3 && !hw3.isFrozen(credentials)
                            && (br) (credentialsProxy = (kw3) credentials).b().g != null
                            && ((br) credentialsProxy.b().g).Z.c.equals(configuration.c)) {
                        ((ia4) credentialsProxy.b().e).O();
                    } else {
                        long credentialsTableNativePtr = schema.g(EmRouteCredentials.class).X;
                        EmRouteCredentialsColumnInfo credentialsColumnInfo =
                                (EmRouteCredentialsColumnInfo) schema.d(EmRouteCredentials.class);
                        long credentialsRowIndex = OsObject.createEmbeddedObject(reportTable, reportRowIndex,
                                emRouteCredentialsColumnIndex);
                        cache.put(credentials, credentialsRowIndex);
                        Table.nativeSetLong(credentialsTableNativePtr, credentialsColumnInfo.shopIdColumnIndex,
                                credentialsRowIndex, credentials.realmGet$shopId(), false);
                        Table.nativeSetLong(credentialsTableNativePtr, credentialsColumnInfo.userIdColumnIndex,
                                credentialsRowIndex, credentials.realmGet$userId(), false);
                        String login = credentials.realmGet$login();
                        long loginColumnIndex = credentialsColumnInfo.loginColumnIndex;
                        if (login != null) {
                            Table.nativeSetString(credentialsTableNativePtr, loginColumnIndex, credentialsRowIndex,
                                    login, false);
                        } else {
                            Table.nativeSetNull(credentialsTableNativePtr, loginColumnIndex, credentialsRowIndex,
                                    false);
                        }
                        String password = credentials.realmGet$password();
                        long passwordColumnIndex = credentialsColumnInfo.passwordColumnIndex;
                        if (password != null) {
                            Table.nativeSetString(credentialsTableNativePtr, passwordColumnIndex, credentialsRowIndex,
                                    password, false);
                        } else {
                            Table.nativeSetNull(credentialsTableNativePtr, passwordColumnIndex, credentialsRowIndex,
                                    false);
                        }
                    }
                } else {
                    Table.nativeNullifyLink(reportTableNativePtr, reportColumnInfo.emRouteCredentialsColumnIndex,
                            reportRowIndex);
                }
                // skuList gets L() and then SkuRealmProxy.insertOrUpdate for each item.
                OsList skuListOsList = new OsList(reportTable.r(reportRowIndex), reportColumnInfo.skuListColumnIndex);
                xv3 skuList = report.realmGet$skuList();
                skuListOsList.L();
                if (skuList != null) {
                    for (Sku skuItem : (Iterable<Sku>) skuList) {
                        Long cacheskuItem = (Long) cache.get(skuItem);
                        if (cacheskuItem != null) {
                            Logger3.error(ProxyUtils.buildMessage(cacheskuItem,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        SkuRealmProxy.insertOrUpdate(realm, reportTable, reportColumnInfo.skuListColumnIndex,
                                reportRowIndex, skuItem, cache);
                    }
                }
                String lastUploadError = report.realmGet$lastUploadError();
                long lastUploadErrorColumnIndex = reportColumnInfo.lastUploadErrorColumnIndex;
                if (lastUploadError != null) {
                    Table.nativeSetString(reportTableNativePtr, lastUploadErrorColumnIndex, reportRowIndex,
                            lastUploadError, false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, lastUploadErrorColumnIndex, reportRowIndex, false);
                }
                // Here L() runs before the source list is fetched, unlike the other lists, but it
                // still runs in every case. Null entries go through i() and the rest through
                // m(String).
                OsList customerFilesOsList = new OsList(reportTable.r(reportRowIndex),
                        reportColumnInfo.customerFilesColumnIndex);
                customerFilesOsList.L();
                xv3 customerFiles = report.realmGet$customerFiles();
                if (customerFiles != null) {
                    for (String customerFile : (Iterable<String>) customerFiles) {
                        if (customerFile == null) {
                            customerFilesOsList.i();
                            continue;
                        }
                        customerFilesOsList.m(customerFile);
                    }
                }
                OsList taskRulesOsList = new OsList(reportTable.r(reportRowIndex),
                        reportColumnInfo.taskRulesColumnIndex);
                xv3 taskRulesList = report.realmGet$taskRules();
                taskRulesOsList.L();
                if (taskRulesList != null) {
                    for (TaskRule rule : (Iterable<TaskRule>) taskRulesList) {
                        Long cacherule = (Long) cache.get(rule);
                        if (cacherule != null) {
                            Logger3.error(ProxyUtils.buildMessage(cacherule,
                                    new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                            return 0L;
                        }
                        // Unlike insert, which writes task rules inline three levels deep, this
                        // method delegates each rule to TaskRuleProxy.insertOrUpdate with the
                        // report as parent.
                        TaskRuleProxy.insertOrUpdate(realm, reportTable, reportColumnInfo.taskRulesColumnIndex,
                                reportRowIndex, rule, cache);
                    }
                }
                // clientId is written, or set to null when absent.
                String clientId = report.realmGet$clientId();
                long clientIdColumnIndex = reportColumnInfo.clientIdColumnIndex;
                if (clientId != null) {
                    Table.nativeSetString(reportTableNativePtr, clientIdColumnIndex, reportRowIndex, clientId, false);
                } else {
                    Table.nativeSetNull(reportTableNativePtr, clientIdColumnIndex, reportRowIndex, false);
                }
            }
        }
        // Store-level media get L() and then RealmMediaProxy.insertOrUpdate with the Store row as
        // parent.
        OsList mediasOsList = new OsList(table.r(objectRowIndex), columnInfo.mediasColumnIndex);
        xv3 mediasList = object.realmGet$medias();
        mediasOsList.L();
        if (mediasList != null) {
            for (RealmMedia media : (Iterable<RealmMedia>) mediasList) {
                Long cachemedia = (Long) cache.get(media);
                if (cachemedia != null) {
                    Logger3.error(ProxyUtils.buildMessage(cachemedia,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    return 0L;
                }
                RealmMediaProxy.insertOrUpdate(realm, table, columnInfo.mediasColumnIndex, objectRowIndex, media,
                        cache);
            }
        }
        OsList geolocationsOsList = new OsList(table.r(objectRowIndex), columnInfo.geolocationsColumnIndex);
        xv3 geolocationsList = object.realmGet$geolocations();
        // The same by-position rule as for report geolocations. Example: two incoming over a0() of
        // 2 take X at 0 and 1, while zero incoming over 2 take L() with nothing linked after it.
        if (geolocationsList != null && geolocationsList.size() == geolocationsOsList.a0()) {
            int size = geolocationsList.size();
            for (int i = 0; i < size; i++) {
                Geolocation geolocation = (Geolocation) geolocationsList.get(i);
                Long geolocationRowIndex = (Long) cache.get(geolocation);
                if (geolocationRowIndex == null) {
                    geolocationRowIndex = GeolocationProxy.insertOrUpdate(realm, geolocation, cache);
                }
                geolocationsOsList.X(i, geolocationRowIndex);
            }
        } else {
            geolocationsOsList.L();
            if (geolocationsList != null) {
                for (Geolocation geolocation : (Iterable<Geolocation>) geolocationsList) {
                    Long geolocationRowIndex = (Long) cache.get(geolocation);
                    if (geolocationRowIndex == null) {
                        geolocationRowIndex = GeolocationProxy.insertOrUpdate(realm, geolocation, cache);
                    }
                    geolocationsOsList.l(geolocationRowIndex);
                }
            }
        }
        // The caller receives the new Store row index, or 0 from any duplicate path above.
        return objectRowIndex;
    }

    // endregion

    // region PROXY

    // Binds this proxy to the object context prepared for the current thread.
    @Override
    public final void a() {
        // Binding happens once. A second call keeps the state and column info set by the first.
        if (proxyState != null) {
            return;
        }
        // The context comes from br.n0 rather than a parameter, so a() binds to whichever row that
        // context holds when it runs.
        zq context = (zq) br.n0.get();
        // context.c must be the StoreColumnInfo for this table, because every accessor indexes the
        // row through its fields.
        columnInfo = (StoreColumnInfo) context.c;
        nt0 state = new nt0(this);
        proxyState = state;
        // Fields are copied across: a becomes g, the realm used by the accessors; b becomes e, the
        // row; d becomes c, the flag the setters test; and e becomes h, the list of names the link
        // and list setters check.
        state.g = context.a;
        state.e = context.b;
        state.c = context.d;
        state.h = context.e;
    }

    /**
     * Returns the state that the static routines read on any kw3 to find that object's realm in g
     * and its row in e. It is null until a() has run.
     */
    @Override
    public final nt0 b() {
        return proxyState;
    }

    // endregion

    // region ACCESSORS

    @Override
    public final String realmGet$address() {
        ((br) proxyState.g).k();
        // Each getter calls k() on the realm in proxyState.g before reading, then reads the row in
        // proxyState.e at the column index taken from columnInfo.
        return ((ia4) proxyState.e).G(columnInfo.addressColumnIndex);
    }

    @Override
    public final String realmGet$chain() {
        ((br) proxyState.g).k();
        // Same path as address, reading the chain column through G.
        return ((ia4) proxyState.e).G(columnInfo.chainColumnIndex);
    }

    @Override
    public final boolean realmGet$checkInComplete() {
        ((br) proxyState.g).k();
        // The flag is read through k on the row, after k() on the realm.
        return ((ia4) proxyState.e).k(columnInfo.checkInCompleteColumnIndex);
    }

    @Override
    public final Coordinates realmGet$coordinates() {
        ((br) this.proxyState.g).k();
        // z() on the coordinates column decides the null case. Otherwise E() gives the linked
        // value and the realm's o() returns a Coordinates for it. There is no cache field for
        // coordinates, so this runs on every call, unlike the three lists.
        if (((ia4) this.proxyState.e).z(columnInfo.coordinatesColumnIndex)) {
            return null;
        }
        // A local of the same name shadows the field; both refer to the same state object.
        nt0 proxyState = this.proxyState;
        return (Coordinates) ((br) proxyState.g).o(Coordinates.class,
                ((ia4) proxyState.e).E(columnInfo.coordinatesColumnIndex), Collections.EMPTY_LIST);
    }

    @Override
    public final xv3 realmGet$geolocations() {
        ((br) proxyState.g).k();
        // The first call wraps the OsList from the geolocations column together with
        // Geolocation.class and keeps the wrapper; later calls return that same wrapper.
        xv3 cached = this.geolocationsCache;
        if (cached != null) {
            return cached;
        }
        OsList list = ((ia4) proxyState.e).n(columnInfo.geolocationsColumnIndex);
        return this.geolocationsCache = new xv3((br) proxyState.g, list, Geolocation.class);
    }

    @Override
    public final long realmGet$id() {
        ((br) proxyState.g).k();
        // id and posId are read through l as primitive longs.
        return ((ia4) proxyState.e).l(columnInfo.idColumnIndex);
    }

    @Override
    public final xv3 realmGet$medias() {
        ((br) proxyState.g).k();
        // Same lazy caching as geolocations, for the medias column and RealmMedia.class.
        xv3 cached = this.mediasCache;
        if (cached != null) {
            return cached;
        }
        OsList list = ((ia4) proxyState.e).n(columnInfo.mediasColumnIndex);
        return this.mediasCache = new xv3((br) proxyState.g, list, RealmMedia.class);
    }

    @Override
    public final long realmGet$posId() {
        ((br) proxyState.g).k();
        return ((ia4) proxyState.e).l(columnInfo.posIdColumnIndex);
    }

    @Override
    public final xv3 realmGet$reportList() {
        ((br) proxyState.g).k();
        // Same lazy caching for reportList, with Report.class as the item type.
        xv3 cached = this.reportListCache;
        if (cached != null) {
            return cached;
        }
        OsList list = ((ia4) proxyState.e).n(columnInfo.reportListColumnIndex);
        return this.reportListCache = new xv3((br) proxyState.g, list, Report.class);
    }

    @Override
    public final ww3 realmGet$users() {
        // k() runs on the realm and then C() on the row. The result is built once from the realm,
        // the row, User.class and "storeList", then kept in usersCache.
        br baseRealm = (br) proxyState.g;
        baseRealm.k();
        ((ia4) proxyState.e).C();
        ww3 cached = this.usersCache;
        if (cached == null) {
            return this.usersCache = ww3.b(baseRealm, (ia4) proxyState.e, User.class, "storeList");
        }
        return cached;
    }

    @Override
    public final void realmSet$address(String value) {
        nt0 proxyState = this.proxyState;
        // proxyState.b selects the path. When it is set, writes go through row.d() with row.O() as
        // the second argument and are dropped with no message when proxyState.c is false. When it
        // is clear, k() runs first and the row's own setter is used.
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            if (value != null) {
                row.d().H(columnInfo.addressColumnIndex, row.O(), value);
                return;
            }
            // Null is never stored for address. Both paths log an error and return with the column
            // unchanged.
            Logger3.error("Trying to set non-nullable field 'address' to null.");
            return;
        }
        ((br) proxyState.g).k();
        if (value != null) {
            ((ia4) this.proxyState.e).b(columnInfo.addressColumnIndex, value);
            return;
        }
        Logger3.error("Trying to set non-nullable field 'address' to null.");
    }

    @Override
    public final void realmSet$chain(String value) {
        nt0 proxyState = this.proxyState;
        // Same two paths and the same null refusal as realmSet$address, for the chain column.
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            if (value != null) {
                row.d().H(columnInfo.chainColumnIndex, row.O(), value);
                return;
            }
            Logger3.error("Trying to set non-nullable field 'chain' to null.");
            return;
        }
        ((br) proxyState.g).k();
        if (value != null) {
            ((ia4) this.proxyState.e).b(columnInfo.chainColumnIndex, value);
            return;
        }
        Logger3.error("Trying to set non-nullable field 'chain' to null.");
    }

    @Override
    public final void realmSet$checkInComplete(boolean value) {
        nt0 proxyState = this.proxyState;
        // A boolean cannot be null, so both paths write directly: B on the b path, and g after k()
        // otherwise.
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            row.d().B(columnInfo.checkInCompleteColumnIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) this.proxyState.e).g(columnInfo.checkInCompleteColumnIndex, value);
    }

    @Override
    public final void realmSet$coordinates(Coordinates coordinates) {
        nt0 proxyState = this.proxyState;
        br baseRealm = (br) proxyState.g;
        hv3 realm = (hv3) baseRealm;
        if (proxyState.b) {
            // On the b path, the setter returns early when c is false or when h contains
            // "coordinates".
            if (!proxyState.c || ((List) proxyState.h).contains("coordinates")) {
                return;
            }
            // An unmanaged Coordinates is not linked directly. realm.M is called for this Store's
            // coordinates field, updateEmbeddedObject copies the passed values into the object it
            // returns, and that object takes the argument's place.
            if (coordinates != null && !hw3.isManaged(coordinates)) {
                Coordinates managedCoordinates = (Coordinates) realm.M(Coordinates.class, this, "coordinates");
                new HashMap<>();
                CoordinatesProxy.updateEmbeddedObject(realm, coordinates, managedCoordinates,
                        Collections.EMPTY_SET);
                coordinates = managedCoordinates;
            }
            nt0 state = this.proxyState;
            ia4 row = (ia4) state.e;
            // A null value goes to t() on the column. Otherwise d() on the state is given the
            // object, and the link column then receives the O() value of the coordinates row.
            if (coordinates == null) {
                row.t(columnInfo.coordinatesColumnIndex);
                return;
            }
            state.d(coordinates);
            row.d().E(columnInfo.coordinatesColumnIndex, row.O(), ((ia4) ((kw3) coordinates).b().e).O());
            return;
        }
        // On the other path, k() runs first and a null value goes to t(). A non-null value,
        // managed or not, ends with realm.M and updateEmbeddedObject, so its values are copied
        // into the object that M returns. For a managed value, d() on the state runs first.
        baseRealm.k();
        if (coordinates == null) {
            ((ia4) this.proxyState.e).t(columnInfo.coordinatesColumnIndex);
            return;
        }
        if (hw3.isManaged(coordinates)) {
            this.proxyState.d(coordinates);
        }
        Coordinates managedCoordinates = (Coordinates) realm.M(Coordinates.class, this, "coordinates");
        new HashMap<>();
        CoordinatesProxy.updateEmbeddedObject(realm, coordinates, managedCoordinates, Collections.EMPTY_SET);
    }

    @Override
    public final void realmSet$geolocations(xv3 value) {
        nt0 proxyState = this.proxyState;
        int i = 0;
        // On the b path, the setter returns early when c is false or when h contains
        // "geolocations".
        if (proxyState.b) {
            if (!proxyState.c || ((List) proxyState.h).contains("geolocations")) {
                return;
            }
            // A list for which m() is false is rebuilt in source order. Non-null items that
            // hw3.isManaged reports as unmanaged are replaced by realm.I(item), and all other
            // items, nulls included, are kept. A list for which m() is true is used as it is.
            if (value != null && !value.m()) {
                hv3 realm = (hv3) (br) this.proxyState.g;
                xv3 original = value;
                value = new xv3();
                for (Geolocation geolocation : (Iterable<Geolocation>) original) {
                    if (geolocation != null && !hw3.isManaged(geolocation)) {
                        value.add((Geolocation) realm.I(geolocation));
                        continue;
                    }
                    value.add(geolocation);
                }
            }
        }
        ((br) this.proxyState.g).k();
        OsList list = ((ia4) this.proxyState.e).n(columnInfo.geolocationsColumnIndex);
        // When the new list has as many items as a0() reports for the stored list, items are
        // applied by position. Otherwise L() runs and the items go through ProxyUtils.addRow.
        // Example: 3 items over 3 stored use setRowAt at 0, 1 and 2; 2 items over 3 stored take
        // L() and two addRow calls.
        if (value != null && value.size() == list.a0()) {
            int size = value.size();
            Geolocation geolocation;
            // The update clause runs after the body, so it uses the item just read, which d() has
            // already seen. The return value of ProxyUtils.setRowAt becomes the next index and
            // drives the loop.
            for (int i1 = 0; i1 < size;
                 i1 = ProxyUtils.setRowAt((ia4) ((kw3) geolocation).b().e, list, i1, i1, 1)) {
                geolocation = (Geolocation) value.get(i1);
                this.proxyState.d(geolocation);
            }
        } else {
            // A null value also lands here, so only L() runs and nothing is added.
            list.L();
            if (value != null) {
                int size = value.size();
                Geolocation geolocation;
                // Here too the update clause uses the item assigned in the body, and the return
                // value of ProxyUtils.addRow becomes the next index.
                for (; i < size; i = ProxyUtils.addRow((ia4) ((kw3) geolocation).b().e, list, i, 1)) {
                    geolocation = (Geolocation) value.get(i);
                    this.proxyState.d(geolocation);
                }
            }
        }
    }

    @Override
    public final void realmSet$id(long value) {
        nt0 proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            // id has no null case: F on the b path, and o after k() otherwise.
            row.d().F(columnInfo.idColumnIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) this.proxyState.e).o(columnInfo.idColumnIndex, value);
    }

    @Override
    public final void realmSet$medias(xv3 value) {
        nt0 proxyState = this.proxyState;
        int i = 0;
        if (proxyState.b) {
            if (!proxyState.c || ((List) proxyState.h).contains("medias")) {
                return;
            }
            // Same conversion as for geolocations: unmanaged RealmMedia items are replaced by
            // realm.I(item) before anything is written.
            if (value != null && !value.m()) {
                hv3 realm = (hv3) (br) this.proxyState.g;
                xv3 original = value;
                value = new xv3();
                for (RealmMedia media : (Iterable<RealmMedia>) original) {
                    if (media != null && !hw3.isManaged(media)) {
                        value.add((RealmMedia) realm.I(media));
                        continue;
                    }
                    value.add(media);
                }
            }
        }
        ((br) this.proxyState.g).k();
        OsList list = ((ia4) this.proxyState.e).n(columnInfo.mediasColumnIndex);
        // Same by-position versus L() choice as for geolocations, based on a0() of the medias
        // list.
        if (value != null && value.size() == list.a0()) {
            int size = value.size();
            RealmMedia media;
            for (int i1 = 0; i1 < size;
                 i1 = ProxyUtils.setRowAt((ia4) ((kw3) media).b().e, list, i1, i1, 1)) {
                media = (RealmMedia) value.get(i1);
                this.proxyState.d(media);
            }
        } else {
            list.L();
            if (value != null) {
                int size = value.size();
                RealmMedia media;
                for (; i < size; i = ProxyUtils.addRow((ia4) ((kw3) media).b().e, list, i, 1)) {
                    media = (RealmMedia) value.get(i);
                    this.proxyState.d(media);
                }
            }
        }
    }

    @Override
    public final void realmSet$posId(long value) {
        nt0 proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            ia4 row = (ia4) proxyState.e;
            // posId follows the same two paths as id.
            row.d().F(columnInfo.posIdColumnIndex, row.O(), value);
            return;
        }
        ((br) proxyState.g).k();
        ((ia4) this.proxyState.e).o(columnInfo.posIdColumnIndex, value);
    }

    @Override
    public final void realmSet$reportList(xv3 value) {
        nt0 proxyState = this.proxyState;
        int i = 0;
        if (proxyState.b) {
            if (!proxyState.c || ((List) proxyState.h).contains("reportList")) {
                return;
            }
            // Same conversion for Report items: unmanaged reports are replaced by realm.I(report),
            // and managed items and nulls are kept in place.
            if (value != null && !value.m()) {
                hv3 realm = (hv3) (br) this.proxyState.g;
                xv3 original = value;
                value = new xv3();
                for (Report report : (Iterable<Report>) original) {
                    if (report != null && !hw3.isManaged(report)) {
                        value.add((Report) realm.I(report));
                        continue;
                    }
                    value.add(report);
                }
            }
        }
        ((br) this.proxyState.g).k();
        OsList list = ((ia4) this.proxyState.e).n(columnInfo.reportListColumnIndex);
        // Same choice as for the other lists. Example: 1 report over 0 stored takes L() and one
        // addRow call.
        if (value != null && value.size() == list.a0()) {
            int size = value.size();
            Report report;
            for (int i1 = 0; i1 < size;
                 i1 = ProxyUtils.setRowAt((ia4) ((kw3) report).b().e, list, i1, i1, 1)) {
                report = (Report) value.get(i1);
                this.proxyState.d(report);
            }
        } else {
            list.L();
            if (value != null) {
                int size = value.size();
                Report report;
                for (; i < size; i = ProxyUtils.addRow((ia4) ((kw3) report).b().e, list, i, 1)) {
                    report = (Report) value.get(i);
                    this.proxyState.d(report);
                }
            }
        }
    }

    // endregion

    @Override
    public final String toString() {
        // An invalid proxy reports only "Invalid object" and reads no field of its row.
        if (!hw3.isValid(this)) {
            return "Invalid object";
        }
        // Example output for id 5, posId 7, coordinates present, two reports and empty media and
        // geolocation lists: Store =
        // proxy[{id:5},{posId:7},{coordinates:Coordinates},{address:...},{chain:...},{checkInComplete:false},{reportList:RealmList<Report>[2]},{medias:RealmList<RealmMedia>[0]},{geolocations:RealmList<Geolocation>[0]}].
        // Coordinates appear only by type name and lists only by size.
        return new StringBuilder("Store = proxy[{id:").append(realmGet$id()).append("},{posId:")
                .append(realmGet$posId()).append("},{coordinates:")
                .append(realmGet$coordinates() != null ? "Coordinates" : "null").append("},{address:")
                .append(realmGet$address()).append("},{chain:").append(realmGet$chain()).append("},{checkInComplete:")
                .append(realmGet$checkInComplete()).append("},{reportList:RealmList<Report>[")
                .append(realmGet$reportList().size()).append("]},{medias:RealmList<RealmMedia>[")
                .append(realmGet$medias().size()).append("]},{geolocations:RealmList<Geolocation>[")
                .append(realmGet$geolocations().size()).append("]}]").toString();
    }
}
