/*
 * Binds Bearing objects to rows of a Realm table: the getters and setters read or write one column
 * of the row held in proxyState, using column keys from columnInfo. copyOrUpdate turns a plain
 * Bearing into a managed one. It either reuses the row with the same id when updating or creates a
 * new row. It copies the linked User through UserRealmProxy with a shared cache, so a source
 * object seen twice in one copy maps to one proxy. A proxy takes its realm, row and column info
 * from the thread-local ObjectContext, which is set just before construction and cleared
 * afterwards. equals and hashCode identify a proxy by realm path, table name and object key, and
 * the static block declares the table's ten properties.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Bearing;
import com.fendavio.realm.dbmodel.User;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Every accessor casts proxyState.realm to RealmBase and proxyState.row to RealmColumnAccessor, so
 * a proxy is usable only after inject has filled proxyState.
 */
public final class BearingRealmProxy extends Bearing implements ProxiedObject {
    /**
     * Schema for the Bearing table, built once in the static block at the end of the class.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    /**
     * Assigned by inject from the ObjectContext and null before that; the constructor dereferences
     * it.
     */
    public ObjectProxyState proxyState;
    /**
     * Column keys for the Bearing table, taken from the ObjectContext in inject and used by the
     * getters and setters to address a column of the row.
     */
    public ViewStateSnapshot columnInfo;

    /**
     * proxyState is dereferenced here, so it must already have been assigned by inject from a
     * populated ObjectContext when this body runs. After this call the setters no longer take
     * their under-construction branch.
     */
    public BearingRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed Bearing for object in one of four ways. It returns the object itself if a
     * realm at the same path on this thread already manages it. It returns a cached proxy if this
     * source was already copied in the same call tree. When update is true and a row with the same
     * id exists, it returns a proxy for that row; otherwise it returns a proxy over a newly
     * created row. It reports and returns null when the object belongs to a realm on another
     * thread. cache maps sources to proxies and is shared with the recursive User copy.
     */
    public static Bearing copyOrUpdate(RealmInstance realm, ViewStateSnapshot columnInfo, Bearing object, boolean update, HashMap cache, Set excludeFields) {
        RealmSchemaStore schema = realm.schema;
        // Frozen objects skip this check and are copied like unmanaged ones; an unmanaged Bearing
        // fails the instanceof test.
        if (object instanceof ProxiedObject && !RealmObjectUtils.isFrozen(object)) {
            ProxiedObject proxy = (ProxiedObject)object;
            if ((RealmBase) proxy.getProxyState().realm != null) {
                RealmBase otherRealm = (RealmBase) proxy.getProxyState().realm;
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when both realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    Logger3.report("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }

                // Same path on the same thread means the object already lives in this realm, so it
                // is returned unchanged and nothing is written.
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }

        // A new BearingRealmProxy reads this thread-local context in inject, so the context must
        // hold the target row whenever a proxy is constructed below.
        ThreadLocal objectContextHolder = RealmBase.objectContext;
        ObjectContext objectContext = (ObjectContext) objectContextHolder.get();
        // A hit means this source was already copied during the current call tree, for example
        // when a linked object leads back to it, so the earlier proxy is reused instead of writing
        // a second row.
        ProxiedObject cachedProxy = (ProxiedObject)cache.get(object);
        if (cachedProxy != null) {
            return (Bearing)cachedProxy;
        } else {
            BearingRealmProxy realmObject = null;
            boolean updateExisting;
            // updateExisting ends up true only when update is set and a row with the same id is
            // found. Example: with update true and a matching id, updateExisting is true. With
            // update true and no match, rowKey is -1 and the object is inserted. With update
            // false, it is always inserted.
            if (update) {
                Table table = schema.getTable(Bearing.class);
                long idColKey = columnInfo.idColKey;
                Number id = object.realmGet$id();
                long rowKey;
                // A null id is searched as a null key; calling longValue on it would throw.
                if (id == null) {
                    rowKey = Table.nativeFindFirstNull(table.X, idColKey);
                } else {
                    rowKey = Table.nativeFindFirstInt(table.X, idColKey, id.longValue());
                }

                // -1 is the not-found result of the native search and sends the copy to the insert
                // branch.
                if (rowKey != -1L) {
                    try {
                        // The context must hold the found row before the proxy is constructed so
                        // inject binds the proxy to that row; the proxy is cached at once under
                        // the source object.
                        objectContext.set(realm, table.r(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                        realmObject = new BearingRealmProxy();
                        cache.put(object, realmObject);
                        updateExisting = update;
                    } finally {
                        // Cleared in finally so a failed construction does not leave this row in
                        // the thread-local context for the next proxy built on this thread.
                        objectContext.clear();
                    }
                } else {
                    updateExisting = false;
                }
            } else {
                updateExisting = update;
            }

            // Rewrites the found row from the source: the same nine plain properties and then the
            // user link are handed to a builder for the Bearing table. realmObject was bound to
            // that row above and is returned after the builder's last call.
            if (updateExisting) {
                Table updateTable = schema.getTable(Bearing.class);
                OsObjectBuilder builder = new OsObjectBuilder(updateTable, excludeFields);
                builder.u(columnInfo.idColKey, object.realmGet$id());
                builder.E(columnInfo.geolocationTypeColKey, object.realmGet$geolocationType());
                builder.u(columnInfo.posIdColKey, object.realmGet$posId());
                builder.r(columnInfo.accuracyColKey, object.realmGet$accuracy());
                builder.m(columnInfo.cheatedColKey, object.realmGet$cheated());
                builder.m(columnInfo.uploadedColKey, object.realmGet$uploaded());
                builder.u(columnInfo.dateColKey, object.realmGet$date());
                builder.o(columnInfo.longitudeColKey, object.realmGet$longitude());
                builder.o(columnInfo.latitudeColKey, object.realmGet$latitude());
                // A null user, a cached user or a freshly copied user each feed the builder's user
                // column; the recursive copy gets the same cache and excludeFields.
                User user = object.realmGet$user();
                if (user == null) {
                    builder.y(columnInfo.userColKey);
                } else {
                    User cachedUser = (User)cache.get(user);
                    long userColKey = columnInfo.userColKey;
                    if (cachedUser != null) {
                        builder.z(userColKey, cachedUser);
                    } else {
                        builder.z(userColKey, UserRealmProxy.copyOrUpdate(realm, (UserColumnInfo)schema.getColumnInfo(User.class), user, cache, excludeFields));
                    }
                }

                builder.U();
                return realmObject;
            } else {
                ProxiedObject cachedAfterLookup = (ProxiedObject)cache.get(object);
                if (cachedAfterLookup != null) {
                    return (Bearing)cachedAfterLookup;
                } else {
                    // Insert path: the plain properties, id included, go to the builder first; the
                    // user link is set afterwards on the new proxy, not through the builder.
                    Table table = schema.getTable(Bearing.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                    builder.u(columnInfo.idColKey, object.realmGet$id());
                    builder.E(columnInfo.geolocationTypeColKey, object.realmGet$geolocationType());
                    builder.u(columnInfo.posIdColKey, object.realmGet$posId());
                    builder.r(columnInfo.accuracyColKey, object.realmGet$accuracy());
                    builder.m(columnInfo.cheatedColKey, object.realmGet$cheated());
                    builder.m(columnInfo.uploadedColKey, object.realmGet$uploaded());
                    builder.u(columnInfo.dateColKey, object.realmGet$date());
                    builder.o(columnInfo.longitudeColKey, object.realmGet$longitude());
                    builder.o(columnInfo.latitudeColKey, object.realmGet$latitude());
                    UncheckedRow row = builder.I();
                    // The row returned by the builder is placed in the thread-local context so the
                    // following constructor binds the new proxy to it; the column info here comes
                    // from the schema, not from the columnInfo parameter.
                    ObjectContext context = (ObjectContext)objectContextHolder.get();
                    context.set(realm, row, schema.getColumnInfo(Bearing.class), false, Collections.EMPTY_LIST);
                    BearingRealmProxy newObject = new BearingRealmProxy();
                    // Cleared before the User copy below can construct other proxies on this
                    // thread.
                    context.clear();
                    // Caching before the User copy means any lookup of this source in the shared
                    // cache during that copy already finds newObject.
                    cache.put(object, newObject);
                    // The link goes through realmSet$user after construction has finished, so that
                    // setter's row-accessor branch stores the User's object key; an uncached User
                    // is copied first so it has a row.
                    User user = object.realmGet$user();
                    if (user == null) {
                        newObject.realmSet$user((User)null);
                        return newObject;
                    } else {
                        User cachedUser = (User)cache.get(user);
                        if (cachedUser != null) {
                            newObject.realmSet$user(cachedUser);
                            return newObject;
                        } else {
                            newObject.realmSet$user(UserRealmProxy.copyOrUpdate(realm, (UserColumnInfo)schema.getColumnInfo(User.class), user, cache, excludeFields));
                            return newObject;
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds this proxy to whatever the thread-local ObjectContext currently holds: realm, row,
     * column info, the acceptDefaultValue flag and the excluded columns. It does nothing once
     * proxyState is set, so later calls keep the first binding.
     */
    @Override
    public final void inject() {
        if (this.proxyState == null) {
            ObjectContext context = (ObjectContext)RealmBase.objectContext.get();
            this.columnInfo = (ViewStateSnapshot)context.columnInfo;
            this.proxyState = new ObjectProxyState(this);
            this.proxyState.realm = context.realm;
            this.proxyState.row = context.row;
            this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
            this.proxyState.excludeFields = context.excludedColumns;
        }
    }

    @Override
    public final ObjectProxyState getProxyState() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal only when they have the same class and point at the same object key in
     * the same table, in realms with the same path, frozen state and version. Example: the same
     * row read through a frozen realm and a live realm compares unequal, yet hashCode gives both
     * the same value.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            Class otherClass = o.getClass();
            Class thisClass = this.getClass();
            if (thisClass != otherClass) {
                return false;
            } else {
                BearingRealmProxy other = (BearingRealmProxy)o;
                RealmBase realm = (RealmBase) this.proxyState.realm;
                RealmBase otherRealm = (RealmBase) other.proxyState.realm;
                String path = realm.configuration.path;
                String otherPath = otherRealm.configuration.path;
                // A null path matches only another null path; the table-name check below follows
                // the same rule.
                if (path == null) {
                    if (otherPath != null) {
                        return false;
                    }
                } else if (!path.equals(otherPath)) {
                    return false;
                }

                if (realm.isFrozen() != otherRealm.isFrozen()) {
                    return false;
                } else if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                    return false;
                } else {
                    String tableName = ((RealmColumnAccessor) this.proxyState.row).getTable().p();
                    String otherTableName = ((RealmColumnAccessor) other.proxyState.row).getTable().p();
                    if (tableName == null) {
                        if (otherTableName != null) {
                            return false;
                        }
                    } else if (!tableName.equals(otherTableName)) {
                        return false;
                    }

                    // Object keys are compared as primitives; with path, version and table already
                    // equal, an equal key means the same row.
                    return ((RealmColumnAccessor) this.proxyState.row).getObjectKey() == ((RealmColumnAccessor) other.proxyState.row).getObjectKey();
                }
            }
        }
    }

    /**
     * Combines path, table name and object key with the multiplier 31, starting from 17 * 31 =
     * 527. It leaves out frozen state and version, which equals also checks, so equal proxies
     * always hash alike. Example: a null path, a null table name and object key 5 give ((527 + 0)
     * * 31 + 0) * 31 + 5 = 506452.
     */
    @Override
    public final int hashCode() {
        RealmBase realm = (RealmBase) this.proxyState.realm;
        String path = realm.configuration.path;
        String tableName = ((RealmColumnAccessor) this.proxyState.row).getTable().p();
        long objectKey = ((RealmColumnAccessor) this.proxyState.row).getObjectKey();
        // Folds the high 32 bits of the key into the low ones before the int cast; >>> binds
        // tighter than ^. Example: key 2^32 + 1 shifted gives 1, the xor gives 2^32, and the cast
        // below turns that into 0.
        long keyBits = objectKey ^ objectKey >>> 32;
        int pathHash;
        if (path != null) {
            pathHash = path.hashCode();
        } else {
            pathHash = 0;
        }

        int tableNameHash = 0;
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }

        return ((527 + pathHash) * 31 + tableNameHash) * 31 + (int)keyBits;
    }

    /**
     * Each nullable getter validates the realm and then asks the row whether the column is null,
     * so an empty column comes back as null rather than a stored default. date, id, latitude,
     * longitude and posId follow the same shape.
     */
    @Override
    public final Float realmGet$accuracy() {
        ((RealmBase) this.proxyState.realm).checkIfValid();
        Float value;
        if (((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.accuracyColKey)) {
            value = null;
        } else {
            value = ((RealmColumnAccessor) this.proxyState.row).getFloat(this.columnInfo.accuracyColKey);
        }

        return value;
    }

    /**
     * cheated and uploaded are read without a null check; in the schema below they are the two
     * properties with the last boolean set.
     */
    @Override
    public final boolean realmGet$cheated() {
        ((RealmBase) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getBoolean(this.columnInfo.cheatedColKey);
    }

    @Override
    public final Long realmGet$date() {
        ((RealmBase) this.proxyState.realm).checkIfValid();
        Long value;
        if (((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.dateColKey)) {
            value = null;
        } else {
            value = ((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.dateColKey);
        }

        return value;
    }

    @Override
    public final String realmGet$geolocationType() {
        ((RealmBase) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.geolocationTypeColKey);
    }

    @Override
    public final Long realmGet$id() {
        ((RealmBase) this.proxyState.realm).checkIfValid();
        Long value;
        if (((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.idColKey)) {
            value = null;
        } else {
            value = ((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.idColKey);
        }

        return value;
    }

    @Override
    public final Double realmGet$latitude() {
        ((RealmBase) this.proxyState.realm).checkIfValid();
        Double value;
        if (((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.latitudeColKey)) {
            value = null;
        } else {
            value = ((RealmColumnAccessor) this.proxyState.row).getDouble(this.columnInfo.latitudeColKey);
        }

        return value;
    }

    @Override
    public final Double realmGet$longitude() {
        ((RealmBase) this.proxyState.realm).checkIfValid();
        Double value;
        if (((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.longitudeColKey)) {
            value = null;
        } else {
            value = ((RealmColumnAccessor) this.proxyState.row).getDouble(this.columnInfo.longitudeColKey);
        }

        return value;
    }

    @Override
    public final Long realmGet$posId() {
        ((RealmBase) this.proxyState.realm).checkIfValid();
        Long value;
        if (((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.posIdColKey)) {
            value = null;
        } else {
            value = ((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.posIdColKey);
        }

        return value;
    }

    @Override
    public final boolean realmGet$uploaded() {
        ((RealmBase) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getBoolean(this.columnInfo.uploadedColKey);
    }

    /**
     * A null link gives null; otherwise the stored object key is resolved to a User through the
     * realm on every call, so the result follows the current link target.
     */
    @Override
    public final User realmGet$user() {
        ((RealmBase) this.proxyState.realm).checkIfValid();
        User value;
        if (((RealmColumnAccessor) this.proxyState.row).isNullLink(this.columnInfo.userColKey)) {
            value = null;
        } else {
            RealmBase realm = (RealmBase) this.proxyState.realm;
            value = (User)realm.get(User.class, ((RealmColumnAccessor) this.proxyState.row).getLink(this.columnInfo.userColKey), Collections.EMPTY_LIST);
        }

        return value;
    }

    /**
     * Setters have three cases. After construction they validate the realm and write through the
     * row accessor. During construction they write through the row's table only when
     * acceptDefaultValue is set, and otherwise drop the value. A null argument clears the column
     * instead of being unboxed.
     */
    @Override
    public final void realmSet$accuracy(Float object) {
        ObjectProxyState state;
        RealmColumnAccessor row;
        if (!this.proxyState.underConstruction) {
            ((RealmBase) this.proxyState.realm).checkIfValid();
            if (object == null) {
                ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.accuracyColKey);
            } else {
                ((RealmColumnAccessor) this.proxyState.row).setFloat(this.columnInfo.accuracyColKey, (float)object);
            }

        } else if (this.proxyState.acceptDefaultValue) {
            state = this.proxyState;
            row = (RealmColumnAccessor) state.row;
            if (object == null) {
                row.getTable().G(this.columnInfo.accuracyColKey, row.getObjectKey());
            } else {
                Table table = row.getTable();
                long columnKey = this.columnInfo.accuracyColKey;
                long objectKey = row.getObjectKey();
                float value = (float)object;
                table.d();
                Table.nativeSetFloat(table.X, columnKey, objectKey, value, true);
            }
        }
    }

    /**
     * A primitive boolean cannot be null, so this setter has no clearing branch.
     */
    @Override
    public final void realmSet$cheated(boolean object) {
        ObjectProxyState state;
        RealmColumnAccessor row;
        if (!this.proxyState.underConstruction) {
            ((RealmBase) this.proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) this.proxyState.row).setBoolean(this.columnInfo.cheatedColKey, object);
        } else if (this.proxyState.acceptDefaultValue) {
            state = this.proxyState;
            row = (RealmColumnAccessor) state.row;
            row.getTable().B(this.columnInfo.cheatedColKey, row.getObjectKey(), object);
        }
    }

    @Override
    public final void realmSet$date(Long value) {
        ObjectProxyState state;
        RealmColumnAccessor row;
        if (!this.proxyState.underConstruction) {
            ((RealmBase) this.proxyState.realm).checkIfValid();
            if (value == null) {
                ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.dateColKey);
            } else {
                ((RealmColumnAccessor) this.proxyState.row).setLong(this.columnInfo.dateColKey, value);
            }

        } else if (this.proxyState.acceptDefaultValue) {
            state = this.proxyState;
            row = (RealmColumnAccessor) state.row;
            if (value == null) {
                row.getTable().G(this.columnInfo.dateColKey, row.getObjectKey());
            } else {
                row.getTable().F(this.columnInfo.dateColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final void realmSet$geolocationType(String object) {
        ObjectProxyState state;
        RealmColumnAccessor row;
        if (!this.proxyState.underConstruction) {
            ((RealmBase) this.proxyState.realm).checkIfValid();
            if (object == null) {
                ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.geolocationTypeColKey);
            } else {
                ((RealmColumnAccessor) this.proxyState.row).setString(this.columnInfo.geolocationTypeColKey, object);
            }

        } else if (this.proxyState.acceptDefaultValue) {
            state = this.proxyState;
            row = (RealmColumnAccessor) state.row;
            if (object == null) {
                row.getTable().G(this.columnInfo.geolocationTypeColKey, row.getObjectKey());
            } else {
                row.getTable().H(this.columnInfo.geolocationTypeColKey, row.getObjectKey(), object);
            }
        }
    }

    /**
     * Once construction has finished, any call throws RealmException after the validity check,
     * even with an unchanged value. During construction the call is ignored; copyOrUpdate gives
     * the row its id through the builder.
     */
    @Override
    public final void realmSet$id(Long value) {
        if (!this.proxyState.underConstruction) {
            ((RealmBase) this.proxyState.realm).checkIfValid();
            throw new RealmException("Primary key field \'id\' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$latitude(Double object) {
        ObjectProxyState state;
        RealmColumnAccessor row;
        if (!this.proxyState.underConstruction) {
            ((RealmBase) this.proxyState.realm).checkIfValid();
            if (object == null) {
                ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.latitudeColKey);
            } else {
                ((RealmColumnAccessor) this.proxyState.row).setDouble(this.columnInfo.latitudeColKey, (double)object);
            }

        } else if (this.proxyState.acceptDefaultValue) {
            state = this.proxyState;
            row = (RealmColumnAccessor) state.row;
            if (object == null) {
                row.getTable().G(this.columnInfo.latitudeColKey, row.getObjectKey());
            } else {
                row.getTable().C(this.columnInfo.latitudeColKey, row.getObjectKey(), object);
            }
        }
    }

    @Override
    public final void realmSet$longitude(Double object) {
        ObjectProxyState state;
        RealmColumnAccessor row;
        if (!this.proxyState.underConstruction) {
            ((RealmBase) this.proxyState.realm).checkIfValid();
            if (object == null) {
                ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.longitudeColKey);
            } else {
                ((RealmColumnAccessor) this.proxyState.row).setDouble(this.columnInfo.longitudeColKey, (double)object);
            }

        } else if (this.proxyState.acceptDefaultValue) {
            state = this.proxyState;
            row = (RealmColumnAccessor) state.row;
            if (object == null) {
                row.getTable().G(this.columnInfo.longitudeColKey, row.getObjectKey());
            } else {
                row.getTable().C(this.columnInfo.longitudeColKey, row.getObjectKey(), object);
            }
        }
    }

    @Override
    public final void realmSet$posId(Long value) {
        ObjectProxyState state;
        RealmColumnAccessor row;
        if (!this.proxyState.underConstruction) {
            ((RealmBase) this.proxyState.realm).checkIfValid();
            if (value == null) {
                ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.posIdColKey);
            } else {
                ((RealmColumnAccessor) this.proxyState.row).setLong(this.columnInfo.posIdColKey, value);
            }

        } else if (this.proxyState.acceptDefaultValue) {
            state = this.proxyState;
            row = (RealmColumnAccessor) state.row;
            if (value == null) {
                row.getTable().G(this.columnInfo.posIdColKey, row.getObjectKey());
            } else {
                row.getTable().F(this.columnInfo.posIdColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final void realmSet$uploaded(boolean object) {
        ObjectProxyState state;
        RealmColumnAccessor row;
        if (!this.proxyState.underConstruction) {
            ((RealmBase) this.proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) this.proxyState.row).setBoolean(this.columnInfo.uploadedColKey, object);
        } else if (this.proxyState.acceptDefaultValue) {
            state = this.proxyState;
            row = (RealmColumnAccessor) state.row;
            row.getTable().B(this.columnInfo.uploadedColKey, row.getObjectKey(), object);
        }
    }

    /**
     * Links this Bearing's row to the row of object, or clears the link when object is null.
     */
    @Override
    public final void realmSet$user(User object) {
        ObjectProxyState state = this.proxyState;
        RealmBase baseRealm = (RealmBase) state.realm;
        RealmInstance realm = (RealmInstance)baseRealm;
        if (!state.underConstruction) {
            baseRealm.checkIfValid();
            if (object == null) {
                ((RealmColumnAccessor) this.proxyState.row).nullifyLink(this.columnInfo.userColKey);
            } else {
                // The target's object key is read through a ProxiedObject cast, so a managed User
                // is expected here.
                this.proxyState.checkValidObject(object);
                ((RealmColumnAccessor)this.proxyState.row).setLink(this.columnInfo.userColKey, ((RealmColumnAccessor)((ProxiedObject)object).getProxyState().row).getObjectKey());
            }

        } else if (this.proxyState.acceptDefaultValue) {
            // During construction a field listed in excludeFields is left untouched; excludeFields
            // is read as a List here.
            if (!((List)state.excludeFields).contains("user")) {
                // An unmanaged User is first copied into this realm so it has a row whose key can
                // be stored.
                if (object != null && !RealmObjectUtils.isManaged(object)) {
                    object = (User) realm.copyToRealm(object);
                }

                state = this.proxyState;
                RealmColumnAccessor row = (RealmColumnAccessor) state.row;
                if (object == null) {
                    row.nullifyLink(this.columnInfo.userColKey);
                } else {
                    state.checkValidObject(object);
                    row.getTable().E(this.columnInfo.userColKey, row.getObjectKey(), ((RealmColumnAccessor)((ProxiedObject)object).getProxyState().row).getObjectKey());
                }

            }
        }
    }

    /**
     * Builds text such as Bearing = proxy[{id:1},{geolocationType:null},...,{user:User}], writing
     * null for empty fields. The user appears only as the word User or null, so printing never
     * walks into the linked object.
     */
    @Override
    public final String toString() {
        // Invalid objects are caught here, before any getter reaches checkIfValid.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder builder = new StringBuilder("Bearing = proxy[");
            builder.append("{id:");
            Object value;
            if (this.realmGet$id() != null) {
                value = this.realmGet$id();
            } else {
                value = "null";
            }

            builder.append(value);
            builder.append("}");
            builder.append(",");
            builder.append("{geolocationType:");
            if (this.realmGet$geolocationType() != null) {
                value = this.realmGet$geolocationType();
            } else {
                value = "null";
            }

            builder.append((String)value);
            builder.append("}");
            builder.append(",");
            builder.append("{posId:");
            if (this.realmGet$posId() != null) {
                value = this.realmGet$posId();
            } else {
                value = "null";
            }

            builder.append(value);
            builder.append("}");
            builder.append(",");
            builder.append("{accuracy:");
            if (this.realmGet$accuracy() != null) {
                value = this.realmGet$accuracy();
            } else {
                value = "null";
            }

            builder.append(value);
            builder.append("}");
            builder.append(",");
            builder.append("{cheated:");
            builder.append(this.realmGet$cheated());
            builder.append("}");
            builder.append(",");
            builder.append("{uploaded:");
            builder.append(this.realmGet$uploaded());
            builder.append("}");
            builder.append(",");
            builder.append("{date:");
            if (this.realmGet$date() != null) {
                value = this.realmGet$date();
            } else {
                value = "null";
            }

            builder.append(value);
            builder.append("}");
            builder.append(",");
            builder.append("{longitude:");
            if (this.realmGet$longitude() != null) {
                value = this.realmGet$longitude();
            } else {
                value = "null";
            }

            builder.append(value);
            builder.append("}");
            builder.append(",");
            builder.append("{latitude:");
            if (this.realmGet$latitude() != null) {
                value = this.realmGet$latitude();
            } else {
                value = "null";
            }

            builder.append(value);
            builder.append("}");
            builder.append(",");
            builder.append("{user:");
            String userText;
            if (this.realmGet$user() != null) {
                userText = "User";
            } else {
                userText = "null";
            }

            return StringConcat.appendAndBuild(builder, userText, "}]");
        }
    }

    static {
        // The first argument, 10, equals the ten properties added below. id is the only property
        // with the first boolean set. cheated and uploaded, whose getters skip the null check, are
        // the only ones with the last boolean set.
        SchemaBuilder schemaBuilder = new SchemaBuilder(10, 0, "Bearing", false);
        schemaBuilder.addPersistedPropertyWithFlags("id", RealmFieldType.INTEGER, true, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("geolocationType", RealmFieldType.STRING, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("posId", RealmFieldType.INTEGER, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("accuracy", RealmFieldType.FLOAT, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("cheated", RealmFieldType.BOOLEAN, false, false, true);
        schemaBuilder.addPersistedPropertyWithFlags("uploaded", RealmFieldType.BOOLEAN, false, false, true);
        schemaBuilder.addPersistedPropertyWithFlags("date", RealmFieldType.INTEGER, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("longitude", RealmFieldType.DOUBLE, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("latitude", RealmFieldType.DOUBLE, false, false, false);
        // user is a link to the User table; its getter and setter use link calls on the row
        // instead of value calls.
        schemaBuilder.addPersistedLinkProperty("user", RealmFieldType.OBJECT, "User");
        SCHEMA_INFO = schemaBuilder.build();
    }
}
