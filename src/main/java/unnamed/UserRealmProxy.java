/*
 * Binds the User model to a Realm table row, covering schema setup, writing into the table,
 * copying into and out of the database, and per-field access. The static schema block declares the
 * twelve persisted properties, with storeList as a list link to Store. insert and insertOrUpdate
 * write a User straight into a new table row. copyOrUpdate builds a managed proxy instead.
 * createDetachedCopy builds a plain User down to a depth limit. All of them pass one shared map
 * through their nested StoreProxy calls so that repeated objects are looked up rather than handled
 * again. Every instance getter and setter works through proxyState's realm and row plus
 * columnInfo's column keys, so all three must be set before any field access.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Store;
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
import java.util.List;
import java.util.Set;

/**
 * Subclasses the model class, so a managed row can be passed wherever a User is expected while its
 * realmGet$ and realmSet$ overrides read and write the database row.
 */
public final class UserRealmProxy
        extends com.fendavio.realm.dbmodel.User
        implements RealmObjectProxy {


    /**
     * Built once when the class loads, by the static block that follows.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The first argument, 12, equals the number of properties added below, eleven plain ones
        // plus the storeList link.
        SchemaBuilder builder = new SchemaBuilder(12, 0, "User", false);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("login", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("password", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("authHash", RealmFieldType.STRING, false, false, false);
        // The fifth argument is true for exactly the six properties whose getters return
        // primitives (logged, useAppCamera, useAlternativeGeo, dpiScaleStep, dpiTest,
        // accountVersion) and false for the nullable Long and String properties.
        builder.addPersistedProperty("logged", RealmFieldType.BOOLEAN, false, false, true);
        // storeList is declared through the link method with target "Store", unlike the scalar
        // columns.
        builder.addPersistedLinkProperty("storeList", RealmFieldType.LIST, "Store");
        builder.addPersistedProperty("lastLoginDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("useAppCamera", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("useAlternativeGeo", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("dpiScaleStep", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dpiTest", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("accountVersion", RealmFieldType.INTEGER, false, false, true);
        schemaInfo = builder.build();
    }

    public UserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call fills the state; later calls leave the existing realm, row and
        // column info alone. The values come from the thread-local object context, which
        // copyOrUpdate fills just before creating a proxy.
        if (this.proxyState == null) {
            RealmObjectContext realmObjectContext = (RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (UserColumnInfo) realmObjectContext.columnInfo;
            ProxyState proxyState = new ProxyState(this);
            this.proxyState = proxyState;
            proxyState.realm = realmObjectContext.realm;
            proxyState.row = realmObjectContext.row;
            proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
            proxyState.excludeFields = realmObjectContext.excludeFields;
        }
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Holds the column keys that every getter and setter passes to the row.
     */
    public UserColumnInfo columnInfo;
    /**
     * Set by realm$injectObjectContext. Holds the owning realm, the backing row, and the
     * construction flags that the setters test.
     */
    public ProxyState proxyState;
    /**
     * Filled lazily by realmGet$storeList so that repeated reads return one wrapper.
     */
    public RealmList storeListCache;

    /**
     * Writes the fields of object into a new row of the User table and returns the new row's key.
     * Nullable fields that are null are skipped, so those columns keep whatever the new row
     * already holds.
     */
    public static long insert(final Realm realm, final User object, final HashMap map) {
        // A live proxy already stored in a realm with the same canonical path is not written
        // again; its existing row key is returned.
        if (object instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(object)){
            final RealmObjectProxy obj = (RealmObjectProxy)object;
            if ((BaseRealm)obj.realmGet$proxyState().realm != null && ((BaseRealm)obj.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return ((RealmColumnAccessor)obj.realmGet$proxyState().row).getObjectKey();
            }
        }

        Table table = realm.schema.getTable((Class) User.class);
        long tableNativePtr = table.X;
        final UserColumnInfo columnInfo = (UserColumnInfo)realm.schema.getColumnInfo((Class) User.class);
        long nativeAddEmptyRow = OsObject.createRow(table);
        // The row key is recorded before the store list is processed, and the same map is passed
        // to StoreProxy.insert.
        map.put(object, nativeAddEmptyRow);

        final Number id = object.realmGet$id();
        // A null id is skipped rather than written as null; insertOrUpdate differs here.
        if (id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, nativeAddEmptyRow, id.longValue(), false);
        }
        final String login = object.realmGet$login();
        if (login != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginColumn, nativeAddEmptyRow, login, false);
        }
        final String password = object.realmGet$password();
        if (password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColumn, nativeAddEmptyRow, password, false);
        }
        final String authHash = object.realmGet$authHash();
        if (authHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authHashColumn, nativeAddEmptyRow, authHash, false);
        }

        // Primitive fields have no null case, so they are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.loggedColumn, nativeAddEmptyRow, object.realmGet$logged(), false);

        final RealmList storeList = object.realmGet$storeList();
        // A null storeList leaves the link list untouched.
        if (storeList != null) {
            OsList list = new OsList(table.r(nativeAddEmptyRow), columnInfo.storeListColumn);
            for (Store item : (Iterable<Store>) storeList) {
                // A Store already in map reuses its recorded key. Only stores without an entry go
                // through StoreProxy.insert.
                Long cacheIndex = (Long) map.get(item);
                if (cacheIndex == null) {
                    cacheIndex = StoreProxy.insert(realm, item, map);
                }
                list.l(cacheIndex);
            }
        }

        final Number lastLoginDate = object.realmGet$lastLoginDate();
        if (lastLoginDate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastLoginDateColumn, nativeAddEmptyRow, lastLoginDate.longValue(), false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.useAppCameraColumn, nativeAddEmptyRow, object.realmGet$useAppCamera(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useAlternativeGeoColumn, nativeAddEmptyRow, object.realmGet$useAlternativeGeo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dpiScaleStepColumn, nativeAddEmptyRow, object.realmGet$dpiScaleStep(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dpiTestColumn, nativeAddEmptyRow, object.realmGet$dpiTest(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.accountVersionColumn, nativeAddEmptyRow, object.realmGet$accountVersion(), false);

        return nativeAddEmptyRow;
    }

    /**
     * Follows the same steps as insert, but every nullable column is written explicitly, with null
     * when the field is null. The store list is also written through either positional or
     * appending calls, depending on sizes.
     */
    public static long insertOrUpdate(final Realm realm, final User object, final HashMap map) {
        if (object instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(object)) {
                final RealmObjectProxy obj = (RealmObjectProxy) object;
                // Same shortcut as insert: a live proxy from the same realm file returns its own
                // row key.
                if ((BaseRealm)obj.realmGet$proxyState().realm != null && ((BaseRealm)obj.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return ((RealmColumnAccessor)obj.realmGet$proxyState().row).getObjectKey();
            }
        }
        Table table = realm.schema.getTable((Class)User.class);
        long tableNativePtr = table.X;
        final UserColumnInfo columnInfo = (UserColumnInfo)realm.schema.getColumnInfo((Class)User.class);
        long nativeAddEmptyRow = OsObject.createRow(table);
        map.put(object, nativeAddEmptyRow);

        final Number id = object.realmGet$id();
        if (id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, nativeAddEmptyRow, id.longValue(), false);
        } else {
            // Unlike insert, a null id is stored as an explicit null.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, nativeAddEmptyRow, false);
        }
        final String login = object.realmGet$login();
        if (login != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginColumn, nativeAddEmptyRow, login, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loginColumn, nativeAddEmptyRow, false);
        }
        final String password = object.realmGet$password();
        if (password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColumn, nativeAddEmptyRow, password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordColumn, nativeAddEmptyRow, false);
        }
        final String authHash = object.realmGet$authHash();
        if (authHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authHashColumn, nativeAddEmptyRow, authHash, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authHashColumn, nativeAddEmptyRow, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.loggedColumn, nativeAddEmptyRow, object.realmGet$logged(), false);
        OsList list = new OsList(table.r(nativeAddEmptyRow), columnInfo.storeListColumn);
        final RealmList storeList = object.realmGet$storeList();
        // The positional branch runs only when storeList is non-null and its size equals
        // list.a0(). For example, three stores against a0() of 3 lead to list.X at indexes 0, 1
        // and 2.
        if (storeList != null && storeList.size() == list.a0()) {
            for (int i = 0; i < storeList.size(); ++i) {
                Store item = (Store) storeList.get(i);
                Long cacheIndex = (Long) map.get(item);
                if (cacheIndex == null) {
                    cacheIndex = StoreProxy.insertOrUpdate(realm, item, map);
                }
                list.X(i, cacheIndex);
            }
        }
        else {
            // Taken when storeList is null or the sizes differ. After list.L(), each store is
            // appended with list.l; a null storeList appends nothing.
            list.L();
            if (storeList != null) {
                for (Store item : (Iterable<Store>) storeList) {
                    Long cacheIndex = (Long) map.get(item);
                    if (cacheIndex == null) {
                        cacheIndex = StoreProxy.insertOrUpdate(realm, item, map);
                    }
                    list.l(cacheIndex);
                }
            }
        }
        final Number lastLoginDate = object.realmGet$lastLoginDate();
        if (lastLoginDate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastLoginDateColumn, nativeAddEmptyRow, lastLoginDate.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastLoginDateColumn, nativeAddEmptyRow, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.useAppCameraColumn, nativeAddEmptyRow, object.realmGet$useAppCamera(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useAlternativeGeoColumn, nativeAddEmptyRow, object.realmGet$useAlternativeGeo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dpiScaleStepColumn, nativeAddEmptyRow, object.realmGet$dpiScaleStep(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dpiTestColumn, nativeAddEmptyRow, object.realmGet$dpiTest(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.accountVersionColumn, nativeAddEmptyRow, object.realmGet$accountVersion(), false);

        return nativeAddEmptyRow;
    }

    /**
     * Returns a managed User for object. If object is already a live proxy of another realm
     * instance, an error is logged and null is returned. If it belongs to a realm at the same
     * canonical path, it is returned unchanged. If map2 already holds a copy of object, that copy
     * is returned. Otherwise a new row is built from the scalar fields, wrapped in a new proxy,
     * and its store list is filled.
     */
    public static com.fendavio.realm.dbmodel.User copyOrUpdate(final Realm realm, final UserColumnInfo columnInfo, final User object, final HashMap map2, final Set set) {
        final Schema schema = realm.schema;
        if (object instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if ((BaseRealm)realmObjectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm baseRealm = (BaseRealm)realmObjectProxy.realmGet$proxyState().realm;
                // A proxy owned by a realm on another thread is rejected here, before any path
                // comparison.
                if (baseRealm.threadId != realm.threadId) {
                    Logger3.error("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        final ThreadLocal objectContext = BaseRealm.objectContext;
        final RealmObjectContext realmObjectContext = (RealmObjectContext)objectContext.get();
        // map2 maps source objects to their managed copies, so an object reached again through the
        // store graph resolves to the proxy created the first time.
        RealmObjectProxy obj = (RealmObjectProxy) map2.get(object);
        if (obj != null) {
            return (com.fendavio.realm.dbmodel.User)obj;
        }
        obj = (RealmObjectProxy) map2.get(object);
        if (obj != null) {
            return (com.fendavio.realm.dbmodel.User)obj;
        }

        final Table table = schema.getTable(User.class);
        OsObjectBuilder  builder = new OsObjectBuilder(table, set);
        // Only the scalar columns pass through the builder; storeList is filled on the finished
        // proxy after the row exists.
        builder.u(columnInfo.idColumn, object.realmGet$id());
        builder.E(columnInfo.loginColumn, object.realmGet$login());
        builder.E(columnInfo.passwordColumn, object.realmGet$password());
        builder.E(columnInfo.authHashColumn, object.realmGet$authHash());
        builder.m(columnInfo.loggedColumn, object.realmGet$logged());
        builder.u(columnInfo.lastLoginDateColumn, object.realmGet$lastLoginDate());
        builder.m(columnInfo.useAppCameraColumn, object.realmGet$useAppCamera());
        builder.m(columnInfo.useAlternativeGeoColumn, object.realmGet$useAlternativeGeo());
        builder.s(columnInfo.dpiScaleStepColumn, object.realmGet$dpiScaleStep());
        builder.m(columnInfo.dpiTestColumn, object.realmGet$dpiTest());
        builder.s(columnInfo.accountVersionColumn, object.realmGet$accountVersion());

        UncheckedRow builtRow = builder.I();
        RealmObjectContext context = (RealmObjectContext) objectContext.get();
        // The context is filled before the proxy is created and cleared right after.
        // realm$injectObjectContext copies the realm, row and column info from this thread-local
        // context.
        context.set(realm, builtRow, schema.getColumnInfo((Class) User.class), false, Collections.EMPTY_LIST);

        com.fendavio.realm.dbmodel.User toReturn = new UserRealmProxy();
        context.clear();
        // The new proxy is registered before the stores are copied, and the same map2 goes to
        // StoreProxy.copyOrUpdate.
        map2.put(object, toReturn);

        final RealmList storeList = object.realmGet$storeList();
        if (storeList != null) {
            final RealmList copiedStoreList = toReturn.realmGet$storeList();
            // The new proxy's list is cleared first, so it ends up holding exactly the copied
            // stores in source order.
            copiedStoreList.clear();
            for (int i = 0; i < storeList.size(); ++i) {
                final Store store = (Store) storeList.get(i);
                // A store already copied during this call is reused instead of being copied a
                // second time.
                final Store cachedStore = (Store) map2.get(store);
                if (cachedStore != null) {
                    copiedStoreList.add(cachedStore);
                } else {
                    copiedStoreList.add(StoreProxy.copyOrUpdate(realm, (StoreColumnInfo)schema.getColumnInfo(Store.class), store, map2, set));
                }
            }
        }
        return toReturn;
    }

    /**
     * Makes a plain, non-proxy User copy of user. i is the current depth and j the deepest level
     * to copy. It returns null when user is null or i exceeds j. user must be a RealmObjectProxy,
     * because its proxy state is read through a cast. map ties each source object to a CacheEntry
     * holding the copy and the shallowest depth at which it was filled.
     */
    public static User createDetachedCopy(final User user, final int i, final int j, final HashMap map) {
        if (i <= j && user != null) {
            CacheEntry entry = (CacheEntry)map.get(user);
            User unmanaged;
            RealmObjectUtils realmModel;
            // First visit: a new User is created and recorded at depth i before its fields are
            // filled.
            if (entry == null) {
                unmanaged = new User();
                map.put(user, new CacheEntry(i, (RealmObjectUtils) unmanaged));
            }
            else {
                final int first = entry.minDepth;
                realmModel = entry.object;
                // Already filled at this depth or a shallower one, so the cached copy is returned
                // as is.
                if (i >= first) {
                    return (com.fendavio.realm.dbmodel.User)realmModel;
                }
                unmanaged = (User)realmModel;
                // Reached more shallowly than before, for example at depth 0 after an earlier fill
                // at depth 1. The same object is filled again, because its links may now reach one
                // level deeper.
                entry.minDepth = i;
            }
            BaseRealm baseRealm = (BaseRealm) ((RealmObjectProxy)user).realmGet$proxyState().realm;
            Realm ownerRealm = (Realm) baseRealm;
            unmanaged.realmSet$id(user.realmGet$id());
            unmanaged.realmSet$login(user.realmGet$login());
            unmanaged.realmSet$password(user.realmGet$password());
            unmanaged.realmSet$authHash(user.realmGet$authHash());
            unmanaged.realmSet$logged(user.realmGet$logged());
            // At the depth limit the store list is set to null instead of being followed. For
            // example, i = 0 and j = 0 yields a copy with no store list.
            if (i == j) {
                unmanaged.realmSet$storeList((RealmList)null);
            }
            else {
                final RealmList storeList = user.realmGet$storeList();
                final RealmList detachedStoreList = new RealmList();
                unmanaged.realmSet$storeList(detachedStoreList);
                // Each Store is copied one level deeper with the same limit and map. For i = 0 and
                // j = 1, stores are copied at depth 1, where their own depth limit is reached.
                final int nextDepth = i + 1;
                final int storeCount = storeList.size();
                for (int index = 0; index < storeCount; index++) {
                    detachedStoreList.add(StoreProxy.createDetachedCopy((Store) storeList.get(index), nextDepth, j, map));
                }
            }
           unmanaged.realmSet$lastLoginDate(user.realmGet$lastLoginDate());
            unmanaged.realmSet$useAppCamera(user.realmGet$useAppCamera());
            unmanaged.realmSet$useAlternativeGeo(user.realmGet$useAlternativeGeo());
            unmanaged.realmSet$dpiScaleStep(user.realmGet$dpiScaleStep());
            unmanaged.realmSet$dpiTest(user.realmGet$dpiTest());
            unmanaged.realmSet$accountVersion(user.realmGet$accountVersion());
            return unmanaged;
        }
        return null;
    }

    @Override
    public final Long realmGet$id() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // The id column is nullable, so isNull is checked first; a stored null becomes a null Long
        // instead of a number.
        return ((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.idColumn) ? null : ((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.idColumn);
    }

    @Override
    public final String realmGet$login() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.loginColumn);
    }

    @Override
    public final String realmGet$password() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.passwordColumn);
    }

    @Override
    public final String realmGet$authHash() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.authHashColumn);
    }

    @Override
    public final boolean realmGet$logged() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getBoolean(this.columnInfo.loggedColumn);
    }

    @Override
    public final RealmList realmGet$storeList() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // The first call wraps the row's model list in a RealmList and caches it; later calls
        // return that cached wrapper without checking the row again.
        RealmList storeList = this.storeListCache;
        if (storeList != null) {
            return storeList;
        }
        OsList list = ((RealmColumnAccessor) this.proxyState.row).getModelList(this.columnInfo.storeListColumn);
        final RealmList storeListCache = new RealmList((BaseRealm)this.proxyState.realm, list, Store.class);
        return this.storeListCache = storeListCache;
    }

    @Override
    public final Long realmGet$lastLoginDate() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // Like id, this nullable column maps a stored null to a null Long.
        return ((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.lastLoginDateColumn) ? null : ((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.lastLoginDateColumn);
    }

    @Override
    public final boolean realmGet$useAppCamera() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getBoolean(this.columnInfo.useAppCameraColumn);
    }

    @Override
    public final boolean realmGet$useAlternativeGeo() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getBoolean(this.columnInfo.useAlternativeGeoColumn);
    }

    @Override
    public final int realmGet$dpiScaleStep() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // The column holds a long, and the cast keeps only the low 32 bits; a stored 4294967297
        // reads back as 1.
        return (int)((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.dpiScaleStepColumn);
    }

    @Override
    public final boolean realmGet$dpiTest() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getBoolean(this.columnInfo.dpiTestColumn);
    }

    @Override
    public final int realmGet$accountVersion() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // Narrowed from long to int like dpiScaleStep, so values outside the int range wrap.
        return (int)((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.accountVersionColumn);
    }

    @Override
    public final void realmSet$id(final Long value) {
        // Every setter branches on whether the proxy is still being constructed. During
        // construction, the write goes through the table using the row's object key, and only when
        // acceptDefaultValue is set. Otherwise, the realm is validated and the row is written
        // directly.
        if (this.proxyState.underConstruction) {
            // During construction without acceptDefaultValue, the value is dropped and the column
            // is not written.
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                ((RealmColumnAccessor) this.proxyState.row).getTable().G(this.columnInfo.idColumn, ((RealmColumnAccessor) this.proxyState.row).getObjectKey());
                return;
            }
            ((RealmColumnAccessor) this.proxyState.row).getTable().F(this.columnInfo.idColumn, ((RealmColumnAccessor) this.proxyState.row).getObjectKey(), (long)value);
        }
        else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            // A null Long is written as a null cell, not as zero.
            if (value == null) {
                ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.idColumn);
                return;
            }
            ((RealmColumnAccessor) this.proxyState.row).setLong(this.columnInfo.idColumn, (long)value);
        }
    }

    @Override
    public final void realmSet$login(String s) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (s == null) {
                ((RealmColumnAccessor) proxyState.row).getTable().G(columnInfo.loginColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey());
            } else {
                ((RealmColumnAccessor) proxyState.row).getTable().H(columnInfo.loginColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey(), s);
            }
        } else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            // Null clears the column to null; any other string, including an empty one, is stored
            // as given.
            if (s == null) {
                ((RealmColumnAccessor) proxyState.row).setNull(columnInfo.loginColumn);
            } else {
                ((RealmColumnAccessor) proxyState.row).setString(columnInfo.loginColumn, s);
            }
        }
    }

    @Override
    public final void realmSet$password(String s) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (s == null) {
                ((RealmColumnAccessor) proxyState.row).getTable().G(columnInfo.passwordColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey());
            } else {
                ((RealmColumnAccessor) proxyState.row).getTable().H(columnInfo.passwordColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey(), s);
            }
        } else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            if (s == null) {
                ((RealmColumnAccessor) proxyState.row).setNull(columnInfo.passwordColumn);
            } else {
                ((RealmColumnAccessor) proxyState.row).setString(columnInfo.passwordColumn, s);
            }
        }
    }

    @Override
    public final void realmSet$authHash(String s) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (s == null) {
                ((RealmColumnAccessor) proxyState.row).getTable().G(columnInfo.authHashColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey());
            } else {
                ((RealmColumnAccessor) proxyState.row).getTable().H(columnInfo.authHashColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey(), s);
            }
        } else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            if (s == null) {
                ((RealmColumnAccessor) proxyState.row).setNull(columnInfo.authHashColumn);
            } else {
                ((RealmColumnAccessor) proxyState.row).setString(columnInfo.authHashColumn, s);
            }
        }
    }

    @Override
    public final void realmSet$logged(boolean b) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().B(columnInfo.loggedColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey(), b);
        } else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setBoolean(columnInfo.loggedColumn, b);
        }
    }

    @Override
    public final void realmSet$storeList(RealmList realmList) {
        if (proxyState.underConstruction) {
            // Besides acceptDefaultValue, this setter also skips the write during construction
            // when excludeFields contains "storeList".
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("storeList")) {
                return;
            }
            // An unmanaged list is rebuilt into a managed list before linking. Null items and
            // already managed items are kept as they are; every other item is copied into the
            // realm with copyToRealm.
            if (realmList != null && !realmList.isManaged()) {
                final Realm realm = (Realm)proxyState.realm;
                RealmList managed = new RealmList();
                for (Store item : (Iterable<Store>) realmList) {
                    if (item == null || RealmObjectUtils.isManaged(item)) {
                        managed.add(item);
                    } else {
                        Store store = (Store) realm.copyToRealm(item);
                        managed.add(store);
                    }
                }
                realmList = managed;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        // From here on, both the construction path and the normal path validate the realm and
        // write to the row's link list.
        OsList osList = ((RealmColumnAccessor) proxyState.row).getModelList(columnInfo.storeListColumn);
        // When realmList is null or its size differs from osList.a0(), osList.L() runs first and
        // each item's object key is then appended with osList.l. A null realmList returns right
        // after osList.L().
        if (realmList == null || realmList.size() != osList.a0()) {
            osList.L();
            if (realmList == null) {
                return;
            }
            for (int size = realmList.size(), i = 0; i < size; ++i) {
                Store realGet = (Store) realmList.get(i);
                // checkValidObject runs on every item before its object key is read from that
                // item's proxy state.
                proxyState.checkValidObject(realGet);
                osList.l(((RealmColumnAccessor) ((RealmObjectProxy)realGet).realmGet$proxyState().row).getObjectKey());
            }
        }
        else {
            // When the sizes match, each index is written in place with osList.X. For example, two
            // stores against an a0() of 2 lead to writes at 0 and 1.
            for (int size = realmList.size(), j = 0; j < size; ++j) {
                Store realGet = (Store) realmList.get(j);
                proxyState.checkValidObject(realGet);
                osList.X(j, ((RealmColumnAccessor) ((RealmObjectProxy)realGet).realmGet$proxyState().row).getObjectKey());
            }
        }
    }

    @Override
    public final void realmSet$lastLoginDate(Long l) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (l == null) {
                ((RealmColumnAccessor) proxyState.row).getTable().G(columnInfo.lastLoginDateColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey());
            } else {
                ((RealmColumnAccessor) proxyState.row).getTable().F(columnInfo.lastLoginDateColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey(), (long)l);
            }
        } else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            // A null Long becomes a null cell, as in realmSet$id.
            if (l == null) {
                ((RealmColumnAccessor) proxyState.row).setNull(columnInfo.lastLoginDateColumn);
            } else {
                ((RealmColumnAccessor) proxyState.row).setLong(columnInfo.lastLoginDateColumn, (long)l);
            }
        }
    }

    @Override
    public final void realmSet$useAppCamera(boolean b) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().B(columnInfo.useAppCameraColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey(), b);
        } else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setBoolean(columnInfo.useAppCameraColumn, b);
        }
    }

    @Override
    public final void realmSet$useAlternativeGeo(boolean b) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().B(columnInfo.useAlternativeGeoColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey(), b);
        } else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setBoolean(columnInfo.useAlternativeGeoColumn, b);
        }
    }

    @Override
    public final void realmSet$dpiScaleStep(int i) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().F(columnInfo.dpiScaleStepColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey(), (long)i);
        } else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setLong(columnInfo.dpiScaleStepColumn, (long)i);
        }
    }

    @Override
    public final void realmSet$dpiTest(boolean b) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().B(columnInfo.dpiTestColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey(), b);
        } else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setBoolean(columnInfo.dpiTestColumn, b);
        }
    }

    @Override
    public final void realmSet$accountVersion(int i) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().F(columnInfo.accountVersionColumn, ((RealmColumnAccessor) proxyState.row).getObjectKey(), (long)i);
        } else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setLong(columnInfo.accountVersionColumn, (long)i);
        }
    }

}
