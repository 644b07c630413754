/*
 * Binds EmRouteCredentials to a Realm row. A static schema describes four persisted columns and a
 * computed 'reports' backlink. createFromRow fills a thread-local context and constructs the
 * proxy, and injectRealmContext copies that context into proxyState and columnInfo. Every getter
 * checks the realm and then reads its column at the index cached in columnInfo, and every setter
 * branches on proxyState.managed. copyOrUpdate builds plain EmRouteCredentials copies through a
 * depth-keyed cache, and insert writes an object's four stored fields into the table through an
 * OsObjectBuilder.
 */
package unnamed;

import com.fendavio.realm.dbmodel.EmRouteCredentials;
import com.fendavio.realm.dbmodel.Report;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class EmRouteCredentialsRealmProxy extends EmRouteCredentials implements RealmObjectProxy
{
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    /**
     * Column indexes for this type, taken from the thread-local context in injectRealmContext;
     * every getter and setter uses them to find its column.
     */
    public EmRouteCredentialsColumnInfo columnInfo;
    /**
     * Holds the realm, row accessor, writable flag and excluded fields for this object; it stays
     * null until injectRealmContext runs, and the constructor dereferences it.
     */
    public ProxyState proxyState;
    /**
     * Backlink result list built on the first realmGet$reports call and returned on every later
     * call.
     */
    public RealmResultsList reportsCache;
    
    static {
        // The schema for the EmRouteCredentials class is built once, when the class loads, and all
        // instances share it.
        final SchemaInfoBuilder builder = new SchemaInfoBuilder(4, 1, "EmRouteCredentials", true);
        final RealmFieldType integer = RealmFieldType.INTEGER;
        builder.addPersistedPropertyWithFlags("shopId", integer, false, false, true);
        builder.addPersistedPropertyWithFlags("userId", integer, false, false, true);
        final RealmFieldType string = RealmFieldType.STRING;
        builder.addPersistedPropertyWithFlags("login", string, false, false, true);
        builder.addPersistedPropertyWithFlags("password", string, false, false, true);
        // 'reports' is not stored in this table: it is computed from Report objects whose
        // emRouteCredentials field points at this row, so insert and copyOrUpdate never write it.
        builder.addComputedLinkProperty("reports", "Report", "emRouteCredentials");
        SCHEMA_INFO = builder.build();
    }
    
    public EmRouteCredentialsRealmProxy() {
        // proxyState must already be set when this line runs; in this class only
        // injectRealmContext assigns it.
        this.proxyState.markConstructed();
    }
    
    /**
     * Returns a plain EmRouteCredentials copy of a proxy, or null when the source is null or the
     * depth n exceeds the limit n2. hashMap maps each source to its copy and the shallowest depth
     * it was copied at, so a shared object is copied once. Example: seen first at depth 2, then
     * again at depth 2 or 3, the cached copy is returned; seen again at depth 1, the same copy is
     * refilled and its depth lowered to 1. The source must be a RealmObjectProxy or the cast below
     * fails.
     */
    public static EmRouteCredentials copyOrUpdate(final EmRouteCredentials emRouteCredentials, final int n, final int n2, final HashMap hashMap) {
        if (n <= n2 && emRouteCredentials != null) {
            final CacheEntry cacheEntry = (CacheEntry)hashMap.get(emRouteCredentials);
            EmRouteCredentials emRouteCredentials2;
            if (cacheEntry == null) {
                emRouteCredentials2 = new EmRouteCredentials();
                hashMap.put(emRouteCredentials, new CacheEntry(n, emRouteCredentials2));
            }
            else {
                if (n >= cacheEntry.depth) {
                    return (EmRouteCredentials)cacheEntry.object;
                }
                emRouteCredentials2 = (EmRouteCredentials)cacheEntry.object;
                cacheEntry.depth = n;
            }
            final Realm realm = (Realm)(BaseRealm)((RealmObjectProxy)emRouteCredentials).getProxyState().realm;
            emRouteCredentials2.realmSet$shopId(emRouteCredentials.realmGet$shopId());
            emRouteCredentials2.realmSet$userId(emRouteCredentials.realmGet$userId());
            emRouteCredentials2.realmSet$login(emRouteCredentials.realmGet$login());
            // Only the four stored fields are copied; the reports backlink is not carried over to
            // the copy.
            emRouteCredentials2.realmSet$password(emRouteCredentials.realmGet$password());
            return emRouteCredentials2;
        }
        return null;
    }
    
    public static EmRouteCredentialsRealmProxy createFromRow(final BaseRealm baseRealm, final UncheckedRow uncheckedRow) {
        // injectRealmContext reads the realm, row and column info from this thread-local context.
        // The context is therefore filled before the proxy is constructed and cleared right after,
        // so this row doesn't leak to a later object on the same thread.
        final RealmObjectContext realmObjectContext = (RealmObjectContext)BaseRealm.LOCAL_CONTEXT.get();
        realmObjectContext.set(baseRealm, uncheckedRow, baseRealm.getSchema().getColumnInfo(EmRouteCredentials.class), false, Collections.emptyList());
        final EmRouteCredentialsRealmProxy emRouteCredentialsRealmProxy = new EmRouteCredentialsRealmProxy();
        realmObjectContext.clear();
        return emRouteCredentialsRealmProxy;
    }
    
    /**
     * Writes the four stored fields of emRouteCredentials into the EmRouteCredentials table, each
     * under its column index from the schema's column info. set is handed unchanged to the
     * builder, and emRouteCredentials2 goes to the builder's final call.
     */
    public static void insert(final Realm realm, final EmRouteCredentials emRouteCredentials, final EmRouteCredentials emRouteCredentials2, final Set set) {
        final EmRouteCredentialsColumnInfo emRouteCredentialsColumnInfo = (EmRouteCredentialsColumnInfo)realm.schema.getColumnInfo(EmRouteCredentials.class);
        final Table table = realm.schema.getTable(EmRouteCredentials.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, set);
        builder.u(emRouteCredentialsColumnInfo.shopIdIndex, emRouteCredentials.realmGet$shopId());
        builder.u(emRouteCredentialsColumnInfo.userIdIndex, emRouteCredentials.realmGet$userId());
        builder.E(emRouteCredentialsColumnInfo.loginIndex, emRouteCredentials.realmGet$login());
        builder.E(emRouteCredentialsColumnInfo.passwordIndex, emRouteCredentials.realmGet$password());
        builder.M((RealmObjectProxy)emRouteCredentials2);
    }
    
    @Override
    public final void injectRealmContext() {
        // Runs at most once per object: a second call keeps the existing state and column info.
        if (this.proxyState != null) {
            return;
        }
        final RealmObjectContext realmObjectContext = (RealmObjectContext)BaseRealm.LOCAL_CONTEXT.get();
        this.columnInfo = (EmRouteCredentialsColumnInfo)realmObjectContext.columnInfo;
        final ProxyState proxyState = new ProxyState(this);
        (this.proxyState = proxyState).realm = realmObjectContext.realm;
        proxyState.accessor = realmObjectContext.accessor;
        proxyState.writable = realmObjectContext.writable;
        proxyState.excludeFields = realmObjectContext.excludeFields;
    }
    
    @Override
    public final ProxyState getProxyState() {
        return this.proxyState;
    }
    
    /**
     * Every getter follows the same pattern: validate the realm, then read the column at the index
     * cached in columnInfo. shopId and userId read longs; login and password read strings.
     */
    @Override
    public final String realmGet$login() {
        ((BaseRealm)this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor)this.proxyState.accessor).getString(this.columnInfo.loginIndex);
    }
    
    @Override
    public final String realmGet$password() {
        ((BaseRealm)this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor)this.proxyState.accessor).getString(this.columnInfo.passwordIndex);
    }
    
    @Override
    public final RealmResultsList realmGet$reports() {
        final BaseRealm baseRealm = (BaseRealm)this.proxyState.realm;
        baseRealm.checkIfValid();
        ((RealmColumnAccessor)this.proxyState.accessor).verifyAttached();
        // verifyAttached above runs before the cache check, so even an already cached list is only
        // returned after that check passes.
        final RealmResultsList reportsCache = this.reportsCache;
        if (reportsCache != null) {
            return reportsCache;
        }
        // The list is built once and cached, so later calls get the same object; it holds the
        // Report rows whose emRouteCredentials link is this row.
        return this.reportsCache = RealmResultsList.createFromRow(baseRealm, (RealmColumnAccessor)this.proxyState.accessor, Report.class, "emRouteCredentials");
    }
    
    @Override
    public final long realmGet$shopId() {
        ((BaseRealm)this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor)this.proxyState.accessor).getLong(this.columnInfo.shopIdIndex);
    }
    
    @Override
    public final long realmGet$userId() {
        ((BaseRealm)this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor)this.proxyState.accessor).getLong(this.columnInfo.userIdIndex);
    }
    
    @Override
    public final void realmSet$login(final String s) {
        final ProxyState proxyState = this.proxyState;
        // When proxyState.managed is set, a non-writable state makes the call a silent no-op;
        // otherwise the value is written through the accessor's table at this row's index.
        if (proxyState.managed) {
            if (!proxyState.writable) {
                return;
            }
            final RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor)proxyState.accessor;
            if (s != null) {
                realmColumnAccessor.getTable().H(this.columnInfo.loginIndex, realmColumnAccessor.getRowIndex(), s);
                return;
            }
            // A null login never reaches the table: both branches send it to Logger3.fail with
            // this message.
            Logger3.fail("Trying to set non-nullable field 'login' to null.");
        }
        else {
            ((BaseRealm)proxyState.realm).checkIfValid();
            // In this branch the realm is validated first, and the value then goes through the
            // accessor's setStringValue.
            if (s != null) {
                ((RealmColumnAccessor)this.proxyState.accessor).setStringValue(this.columnInfo.loginIndex, s);
                return;
            }
            Logger3.fail("Trying to set non-nullable field 'login' to null.");
        }
    }
    
    /**
     * Mirrors realmSet$login for the password column, with the same silent return when not
     * writable and the same rejection of null.
     */
    @Override
    public final void realmSet$password(final String s) {
        final ProxyState proxyState = this.proxyState;
        if (proxyState.managed) {
            if (!proxyState.writable) {
                return;
            }
            final RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor)proxyState.accessor;
            if (s != null) {
                realmColumnAccessor.getTable().H(this.columnInfo.passwordIndex, realmColumnAccessor.getRowIndex(), s);
                return;
            }
            Logger3.fail("Trying to set non-nullable field 'password' to null.");
        }
        else {
            ((BaseRealm)proxyState.realm).checkIfValid();
            if (s != null) {
                ((RealmColumnAccessor)this.proxyState.accessor).setStringValue(this.columnInfo.passwordIndex, s);
                return;
            }
            Logger3.fail("Trying to set non-nullable field 'password' to null.");
        }
    }
    
    /**
     * Uses the same two branches as the string setters, but a long has no null case, so every
     * value is written.
     */
    @Override
    public final void realmSet$shopId(final long n) {
        final ProxyState proxyState = this.proxyState;
        if (proxyState.managed) {
            if (!proxyState.writable) {
                return;
            }
            final RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor)proxyState.accessor;
            realmColumnAccessor.getTable().F(this.columnInfo.shopIdIndex, realmColumnAccessor.getRowIndex(), n);
        }
        else {
            ((BaseRealm)proxyState.realm).checkIfValid();
            ((RealmColumnAccessor)this.proxyState.accessor).setLongValue(this.columnInfo.shopIdIndex, n);
        }
    }
    
    /**
     * Identical to realmSet$shopId except that it writes the userId column.
     */
    @Override
    public final void realmSet$userId(final long n) {
        final ProxyState proxyState = this.proxyState;
        if (proxyState.managed) {
            if (!proxyState.writable) {
                return;
            }
            final RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor)proxyState.accessor;
            realmColumnAccessor.getTable().F(this.columnInfo.userIdIndex, realmColumnAccessor.getRowIndex(), n);
        }
        else {
            ((BaseRealm)proxyState.realm).checkIfValid();
            ((RealmColumnAccessor)this.proxyState.accessor).setLongValue(this.columnInfo.userIdIndex, n);
        }
    }
    
    @Override
    public final String toString() {
        // Returns 'Invalid object' instead of reading any columns when the object fails
        // RealmObjectUtils.isValid.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("EmRouteCredentials = proxy[");
        sb.append("{shopId:");
        sb.append(this.realmGet$shopId());
        sb.append("},");
        sb.append("{userId:");
        sb.append(this.realmGet$userId());
        sb.append("},");
        sb.append("{login:");
        sb.append(this.realmGet$login());
        sb.append("},");
        sb.append("{password:");
        sb.append(this.realmGet$password());
        sb.append("}");
        sb.append("]");
        // For shopId 5, userId 7, login 'a' and password 'b', the result is EmRouteCredentials =
        // proxy[{shopId:5},{userId:7},{login:a},{password:b}].
        return sb.toString();
    }
}
