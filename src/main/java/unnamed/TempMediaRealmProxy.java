/*
 * Realm-backed TempMedia object whose fields live in a database row rather than in Java fields.
 * injectObjectContext first binds the proxy to the current realm, row and column keys. After that,
 * each getter checks the realm and reads the row column whose key is held in columnInfo. Each
 * setter either writes through the table by object key while the object is under construction or,
 * after construction, checks the realm and writes to the row. Equality and hashing go by realm,
 * table and object key, not by field values.
 */
package unnamed;

import com.fendavio.realm.dbmodel.TempMedia;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;

import java.util.UUID;

public final class TempMediaRealmProxy extends TempMedia implements RealmObjectProxy {
    /**
     * Describes the eight persisted TempMedia properties the database schema is expected to have;
     * it is built once, when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this object's table. The TempMedia fields use key fields with unrelated
     * names: for example category reads totalTime, path reads minTime and storeId reads
     * sampleCount.
     */
    public TimingStats columnInfo;
    /**
     * Holds the realm, the row and the construction flags. It stays null until injectObjectContext
     * runs, and every accessor dereferences it.
     */
    public ProxyState proxyState;

    public TempMediaRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final void injectObjectContext() {
        // Returns early once a proxy state exists, so the context is taken only on the first call
        // and later calls cannot rebind the object.
        if (this.proxyState != null) {
            return;
        }
        // The realm, row, column info and the default-value and excluded-field settings all come
        // from the object context published by BaseRealm.
        RealmObjectContext realmObjectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (TimingStats) realmObjectContext.columnInfo;
        this.proxyState = new ProxyState(this);
        this.proxyState.realm = realmObjectContext.realm;
        this.proxyState.row = realmObjectContext.row;
        this.proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        this.proxyState.excludeFields = realmObjectContext.excludeFields;
    }

    @Override
    public final ProxyState getProxyState() {
        // Null until injectObjectContext has run.
        return this.proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 given to the builder equals the number of properties added below. The last flag is
        // true only for category, name, path and type, the fields whose setters refuse null or
        // take a primitive.
        SchemaBuilder schemaBuilder = new SchemaBuilder(8, 0, "TempMedia", false);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        schemaBuilder.addPersistedPropertyWithFlags("category", realmFieldType, false, false, true);
        schemaBuilder.addPersistedPropertyWithFlags("name", realmFieldType, false, false, true);
        schemaBuilder.addPersistedPropertyWithFlags("path", realmFieldType, false, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.INTEGER;
        schemaBuilder.addPersistedPropertyWithFlags("storeId", realmFieldType2, false, false, false);
        RealmFieldType realmFieldType3 = RealmFieldType.UUID;
        // reportValueId and skuGuid are UUID columns, while reportGuid is a string column despite
        // its similar name.
        schemaBuilder.addPersistedPropertyWithFlags("reportValueId", realmFieldType3, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("reportGuid", realmFieldType, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("skuGuid", realmFieldType3, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("type", realmFieldType2, false, false, true);
        return schemaBuilder.build();
    }

    @Override
    public final String realmGet$category() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.totalTime);
    }

    @Override
    public final String realmGet$name() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.maxTime);
    }

    @Override
    public final String realmGet$path() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.minTime);
    }

    @Override
    public final String realmGet$reportGuid() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.reportGuidKey);
    }

    @Override
    public final UUID realmGet$reportValueId() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // The null test comes first so that the UUID is read only from a non-null cell; an empty
        // cell yields null.
        if (((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.startTime)) {
            return null;
        }
        return ((RealmColumnAccessor) this.proxyState.row).getUuid(this.columnInfo.startTime);
    }

    @Override
    public final UUID realmGet$skuGuid() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.lastTime)) {
            return null;
        }
        return ((RealmColumnAccessor) this.proxyState.row).getUuid(this.columnInfo.lastTime);
    }

    @Override
    public final Long realmGet$storeId() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // storeId is nullable, so it is returned boxed and null stands for an empty cell.
        if (((RealmColumnAccessor) this.proxyState.row).isNull(this.columnInfo.sampleCount)) {
            return null;
        }
        return Long.valueOf(((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.sampleCount));
    }

    @Override
    public final int realmGet$type() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // The stored long is narrowed to int and keeps only its low 32 bits, so a stored
        // 4294967297 comes back as 1.
        return (int) ((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.offset);
    }

    @Override
    public final void realmSet$category(String str) {
        // While under construction, a value is written only when default values are accepted, and
        // then through the table by object key with no realm check. Without that flag the call
        // does nothing.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                if (str != null) {
                    realmColumnAccessor.getTable().setString(this.columnInfo.totalTime, realmColumnAccessor.getObjectKey(), str);
                    return;
                }
                // Null for a required column is rejected with an exception, and the column keeps
                // its previous value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // After construction the realm is checked before the row is written, and null is still
        // refused with the same exception.
        if (str != null) {
            ((RealmColumnAccessor) this.proxyState.row).setString(this.columnInfo.totalTime, str);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
    }

    @Override
    public final void realmSet$name(String str) {
        // A null name only goes to Logger3.error and nothing is written, so the column keeps its
        // previous value. This holds both during and after construction.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                if (str != null) {
                    realmColumnAccessor.getTable().setString(this.columnInfo.maxTime, realmColumnAccessor.getObjectKey(), str);
                    return;
                }
                Logger3.error("Trying to set non-nullable field 'name' to null.");
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (str != null) {
            ((RealmColumnAccessor) this.proxyState.row).setString(this.columnInfo.maxTime, str);
            return;
        }
        Logger3.error("Trying to set non-nullable field 'name' to null.");
    }

    @Override
    public final void realmSet$path(String str) {
        // A null path is logged and skipped in the same way as a null name.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                if (str != null) {
                    realmColumnAccessor.getTable().setString(this.columnInfo.minTime, realmColumnAccessor.getObjectKey(), str);
                    return;
                }
                Logger3.error("Trying to set non-nullable field 'path' to null.");
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (str != null) {
            ((RealmColumnAccessor) this.proxyState.row).setString(this.columnInfo.minTime, str);
            return;
        }
        Logger3.error("Trying to set non-nullable field 'path' to null.");
    }

    @Override
    public final void realmSet$reportGuid(String str) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                // Nullable column: null clears the cell with setNull instead of writing a string.
                if (str == null) {
                    realmColumnAccessor.getTable().setNull(this.columnInfo.reportGuidKey, realmColumnAccessor.getObjectKey());
                    return;
                } else {
                    realmColumnAccessor.getTable().setString(this.columnInfo.reportGuidKey, realmColumnAccessor.getObjectKey(), str);
                    return;
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // After construction the same choice between null and string is made on the row, once the
        // realm has been checked.
        if (str == null) {
            ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.reportGuidKey);
        } else {
            ((RealmColumnAccessor) this.proxyState.row).setString(this.columnInfo.reportGuidKey, str);
        }
    }

    @Override
    public final void realmSet$reportValueId(UUID uuid) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                if (uuid == null) {
                    realmColumnAccessor.getTable().setNull(this.columnInfo.startTime, realmColumnAccessor.getObjectKey());
                    return;
                } else {
                    realmColumnAccessor.getTable().setUuid(this.columnInfo.startTime, realmColumnAccessor.getObjectKey(), uuid);
                    return;
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // On the row, the UUID setter takes the value before the column key, the reverse of the
        // table call's order.
        if (uuid == null) {
            ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.startTime);
        } else {
            ((RealmColumnAccessor) this.proxyState.row).setUuid(uuid, this.columnInfo.startTime);
        }
    }

    @Override
    public final void realmSet$skuGuid(UUID uuid) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                if (uuid == null) {
                    realmColumnAccessor.getTable().setNull(this.columnInfo.lastTime, realmColumnAccessor.getObjectKey());
                    return;
                } else {
                    realmColumnAccessor.getTable().setUuid(this.columnInfo.lastTime, realmColumnAccessor.getObjectKey(), uuid);
                    return;
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (uuid == null) {
            ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.lastTime);
        } else {
            ((RealmColumnAccessor) this.proxyState.row).setUuid(uuid, this.columnInfo.lastTime);
        }
    }

    @Override
    public final void realmSet$storeId(Long l) {
        // A null Long clears the cell; otherwise the unboxed value is written.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                if (l == null) {
                    realmColumnAccessor.getTable().setNull(this.columnInfo.sampleCount, realmColumnAccessor.getObjectKey());
                    return;
                } else {
                    realmColumnAccessor.getTable().setLong(this.columnInfo.sampleCount, realmColumnAccessor.getObjectKey(), l.longValue());
                    return;
                }
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (l == null) {
            ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.sampleCount);
        } else {
            ((RealmColumnAccessor) this.proxyState.row).setLong(this.columnInfo.sampleCount, l.longValue());
        }
    }

    @Override
    public final void realmSet$type(int i) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                // The int is widened to long for the integer column, so any int set here reads
                // back unchanged through realmGet$type.
                realmColumnAccessor.getTable().setLong(this.columnInfo.offset, realmColumnAccessor.getObjectKey(), i);
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        ((RealmColumnAccessor) this.proxyState.row).setLong(this.columnInfo.offset, i);
    }

    @Override
    public final String toString() {
        // An invalid object prints only "Invalid object", and no field is read.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as TempMedia =
        // proxy[{category:a},{name:b},{path:c},{storeId:null},...,{type:0}]. An empty nullable
        // field prints "null", and the getters of nullable fields run twice.
        StringBuilder sb = new StringBuilder("TempMedia = proxy[");
        sb.append("{category:");
        sb.append(realmGet$category());
        sb.append("}");
        sb.append(",");
        sb.append("{name:");
        sb.append(realmGet$name());
        sb.append("}");
        sb.append(",");
        sb.append("{path:");
        sb.append(realmGet$path());
        sb.append("}");
        sb.append(",");
        sb.append("{storeId:");
        sb.append(realmGet$storeId() != null ? realmGet$storeId() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{reportValueId:");
        sb.append(realmGet$reportValueId() != null ? realmGet$reportValueId() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{reportGuid:");
        sb.append(realmGet$reportGuid() != null ? realmGet$reportGuid() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{skuGuid:");
        sb.append(realmGet$skuGuid() != null ? realmGet$skuGuid() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{type:");
        sb.append(realmGet$type());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the realm file path, the table name and the object key; a null path or table
        // name counts as 0.
        String realmGetPath = ((BaseRealm) this.proxyState.realm).configuration.path;
        String tableName = ((RealmColumnAccessor) this.proxyState.row).getTable().getName();
        long objectKey = ((RealmColumnAccessor) this.proxyState.row).getObjectKey();
        // Starts from 527, which is 17 * 31. The 64-bit key is folded to an int by xoring its high
        // and low halves, so key 5 contributes 5.
        return ((((527 + (realmGetPath != null ? realmGetPath.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the proxy class, so a subclass or a plain TempMedia never compares
        // equal.
        if (obj == null || TempMediaRealmProxy.class != obj.getClass()) {
            return false;
        }
        TempMediaRealmProxy tempMediaRealmProxy = (TempMediaRealmProxy) obj;
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        BaseRealm otherRealm = (BaseRealm) tempMediaRealmProxy.proxyState.realm;
        String realmGetPath = realm.configuration.path;
        String realmGetPath2 = otherRealm.configuration.path;
        // Two proxies match only when they have the same realm path, the same frozen state and the
        // same version. The table name and object key must then match too; field values are never
        // compared.
        if ((realmGetPath == null ? realmGetPath2 != null : !realmGetPath.equals(realmGetPath2)) || realm.isFrozen() != otherRealm.isFrozen() || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String p3 = ((RealmColumnAccessor) this.proxyState.row).getTable().getName();
        String p4 = ((RealmColumnAccessor) tempMediaRealmProxy.proxyState.row).getTable().getName();
        if ((p3 == null ? p4 != null : !p3.equals(p4)) || ((RealmColumnAccessor) this.proxyState.row).getObjectKey() != ((RealmColumnAccessor) tempMediaRealmProxy.proxyState.row).getObjectKey()) {
            return false;
        }
        return true;
    }
}
