/*
 * Realm proxy that backs TanderShopProblem with a native row. The static schema declares an
 * integer id, non-null string code and name, and a computed link, reports, built from Report's
 * tanderShopProblems. createFromRow puts the realm, row and column info in a thread-local context,
 * and realm$injectObjectContext moves them into proxyState. The getters and setters then read and
 * write the row through the column keys. copy builds standalone copies with a depth-limited cache,
 * and equals and hashCode identify an object by realm path, table and object key.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.TanderShopProblem;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class ShopProblemRealmProxy extends TanderShopProblem implements RealmObjectProxy {
    /**
     * Schema the proxy expects, with three persisted properties and one computed linking property.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public ShopProblemColumnInfo columnInfo;
    public ProxyState proxyState;
    /**
     * The linked reports list, built lazily on the first call to realmGet$reports and then reused.
     */
    public RealmResultsList reportsList;

    static {
        long id = Property.nativeCreatePersistedProperty("id", "", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        long[] nativeKey = {id, Property.nativeCreatePersistedProperty("code", "", Property.convertFromRealmFieldType(realmFieldType, true), false, false), Property.nativeCreatePersistedProperty("name", "", Property.convertFromRealmFieldType(realmFieldType, true), false, false)};
        long[] NativeLinkingObject = {Property.nativeCreateComputedLinkProperty("reports", "Report", "tanderShopProblems")};
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("TanderShopProblem", true);
        OsObjectSchemaInfo.nativeAddProperties(osObjectSchemaInfo.nativePtr, nativeKey, NativeLinkingObject);
        expectedObjectSchemaInfo = osObjectSchemaInfo;
    }

    public ShopProblemRealmProxy() {
        // proxyState must already be set at this point, filled by realm$injectObjectContext from
        // the thread-local context; otherwise this call throws.
        ProxyState proxyState = this.proxyState;
        proxyState.setConstructionFinished();
    }

    public static ShopProblemRealmProxy createFromRow(BaseRealm realm, UncheckedRow row) {
        ThreadLocal<RealmObjectContext> threadLocal = BaseRealm.objectContext;
        RealmObjectContext realmObjectContext = threadLocal.get();
        // The context is filled before construction and cleared right after, so only this
        // construction sees this realm and row.
        realmObjectContext.set(realm, row, realm.getSchema().getColumnInfo(TanderShopProblem.class), false, Collections.emptyList());
        ShopProblemRealmProxy proxy = new ShopProblemRealmProxy();
        realmObjectContext.clear();
        return proxy;
    }

    /**
     * Writes the id, code and name of object into a row-building step aimed at the proxy passed as
     * cache; any ignored-field set is empty.
     */
    public static void insertRow(Realm realm, TanderShopProblem object, TanderShopProblem cache) {
        Set ignoredFieldNames = Collections.EMPTY_SET;
        ShopProblemColumnInfo columnInfo = (ShopProblemColumnInfo) realm.schema.getColumnInfo(TanderShopProblem.class);
        Table table = realm.schema.getTable(TanderShopProblem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, ignoredFieldNames);
        builder.addInteger(columnInfo.idColKey, object.realmGet$id());
        builder.addString(columnInfo.codeColKey, object.realmGet$code());
        builder.addString(columnInfo.nameColKey, object.realmGet$name());
        builder.updateExistingEmbeddedObject((RealmObjectProxy) cache);
    }

    /**
     * Returns null when currentDepth is past maxDepth or the source is null; with maxDepth 2, a
     * call at depth 3 copies nothing.
     */
    public static TanderShopProblem copy(TanderShopProblem newObject, int currentDepth, int maxDepth, HashMap cache) {
        TanderShopProblem standaloneObject;
        if (currentDepth > maxDepth || newObject == null) {
            return null;
        }
        // The cache is keyed by source object, so an object reached twice yields one copy.
        CacheEntry cacheEntry = (CacheEntry) cache.get(newObject);
        if (cacheEntry == null) {
            standaloneObject = new TanderShopProblem();
            cache.put(newObject, new CacheEntry(currentDepth, standaloneObject));
        } else {
            int cachedDepth = cacheEntry.minDepth;
            RealmObject realmObject = cacheEntry.object;
            // A copy already made at this depth or a shallower one is returned as is; one made
            // deeper, say cached at 2 and now reached at 1, is refilled and its minDepth drops to
            // 1.
            if (currentDepth >= cachedDepth) {
                return (TanderShopProblem) realmObject;
            }
            standaloneObject = (TanderShopProblem) realmObject;
            cacheEntry.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((BaseRealm) ((RealmObjectProxy) newObject).realmGet$proxyState().realm);
        standaloneObject.realmSet$id(newObject.realmGet$id());
        standaloneObject.realmSet$code(newObject.realmGet$code());
        standaloneObject.realmSet$name(newObject.realmGet$name());
        return standaloneObject;
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        RealmObjectContext realmObjectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ShopProblemColumnInfo) realmObjectContext.columnInfo;
        ProxyState proxyState = new ProxyState(this);
        this.proxyState = proxyState;
        proxyState.realm = realmObjectContext.realm;
        proxyState.row = realmObjectContext.row;
        proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        proxyState.excludeFields = realmObjectContext.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ShopProblemRealmProxy.class != o.getClass()) {
            return false;
        }
        ShopProblemRealmProxy otherObj = (ShopProblemRealmProxy) o;
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        BaseRealm otherRealm = (BaseRealm) otherObj.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        // Two proxies are equal only if they share realm path, frozen state and realm version, and
        // then table name and object key.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            String tableName = ((NativeRow) this.proxyState.row).getTable().getName();
            String otherTableName = ((NativeRow) otherObj.proxyState.row).getTable().getName();
            if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
                return false;
            }
            if (((NativeRow) this.proxyState.row).getObjectKey() == ((NativeRow) otherObj.proxyState.row).getObjectKey()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProxyState proxyState = this.proxyState;
        String realmName = ((BaseRealm) proxyState.realm).configuration.canonicalPath;
        String tableName = ((NativeRow) proxyState.row).getTable().getName();
        long rowIndex = ((NativeRow) this.proxyState.row).getObjectKey();
        // Starts from 527, which is 17 times 31, folds in path and table hashes, then the key's
        // high 32 bits XORed with its low bits; frozen state and version are left out, and objects
        // that are equal still hash the same.
        int i = ((527 + (realmName != null ? realmName.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0);
        return (i * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    @Override
    public final String realmGet$code() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((NativeRow) this.proxyState.row).getString(this.columnInfo.codeColKey);
    }

    @Override
    public final long realmGet$id() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((NativeRow) this.proxyState.row).getLong(this.columnInfo.idColKey);
    }

    @Override
    public final String realmGet$name() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((NativeRow) this.proxyState.row).getString(this.columnInfo.nameColKey);
    }

    @Override
    public final RealmResultsList realmGet$reports() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        ((NativeRow) this.proxyState.row).checkIfAttached();
        RealmResultsList realmResultsList = this.reportsList;
        if (realmResultsList != null) {
            return realmResultsList;
        }
        RealmResultsList createFromRow = RealmResultsList.createFromRow((BaseRealm) this.proxyState.realm, (NativeRow) this.proxyState.row, Report.class, "tanderShopProblems");
        this.reportsList = createFromRow;
        return createFromRow;
    }

    @Override
    public final void realmSet$code(String value) {
        ProxyState proxyState = this.proxyState;
        // During construction, writes go straight to the table by object key, and only when
        // default values are accepted; otherwise the value is dropped.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                NativeRow row = (NativeRow) proxyState.row;
                // code cannot be null: a null value is logged and nothing is written, in both the
                // construction and normal paths.
                if (value == null) {
                    Logger3.error("Trying to set non-nullable field 'code' to null.");
                    return;
                } else {
                    row.getTable().setString(this.columnInfo.codeColKey, row.getObjectKey(), value);
                    return;
                }
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            Logger3.error("Trying to set non-nullable field 'code' to null.");
        } else {
            ((NativeRow) this.proxyState.row).setString(this.columnInfo.codeColKey, value);
        }
    }

    @Override
    public final void realmSet$id(long value) {
        ProxyState proxyState = this.proxyState;
        // Same construction rule as the string setters, but a long cannot be null, so there is no
        // null check.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                NativeRow row = (NativeRow) proxyState.row;
                row.getTable().setLong(this.columnInfo.idColKey, row.getObjectKey(), value);
                return;
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((NativeRow) this.proxyState.row).setLong(this.columnInfo.idColKey, value);
    }

    @Override
    public final void realmSet$name(String value) {
        ProxyState proxyState = this.proxyState;
        // name follows the same rules as code: writes during construction only when default values
        // are accepted, and a null value is logged and skipped.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                NativeRow row = (NativeRow) proxyState.row;
                if (value == null) {
                    Logger3.error("Trying to set non-nullable field 'name' to null.");
                    return;
                } else {
                    row.getTable().setString(this.columnInfo.nameColKey, row.getObjectKey(), value);
                    return;
                }
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            Logger3.error("Trying to set non-nullable field 'name' to null.");
        } else {
            ((NativeRow) this.proxyState.row).setString(this.columnInfo.nameColKey, value);
        }
    }

    @Override
    public final String toString() {
        // An invalid object prints a fixed marker; a valid one prints like TanderShopProblem =
        // proxy[{id:5},{code:A},{name:B}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("TanderShopProblem = proxy[");
        sb.append("{id:");
        sb.append(realmGet$id());
        sb.append("}");
        sb.append(",");
        sb.append("{code:");
        sb.append(realmGet$code());
        sb.append("}");
        sb.append(",");
        sb.append("{name:");
        sb.append(realmGet$name());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
