/*
 * Managed-object proxy for Attachment: each instance is bound to one row of a Realm table through
 * ProxyState, and it reads and writes etag and url directly on that row after checking that the
 * realm is still valid. The static block describes the schema: two string columns plus three
 * computed backlinks from Sku, ReportValue and Report. Static helpers move data between plain
 * Attachments and the database. insert and insertEmbedded fill a new embedded object under a
 * parent, copyOrUpdate copies a plain object in through OsObjectBuilder and wraps the result,
 * update rewrites an existing object, and createDetachedCopy copies values out. createProxyFromRow
 * fills the thread-local object context that initProxyState reads.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Attachment;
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

public final class AttachmentProxy extends Attachment implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    public AttachmentColumnInfo columnInfo;
    public ProxyState proxyState;
    /**
     * Backlink result lists stay null until the matching realmGet$ method first runs, then are
     * reused for the life of this proxy.
     */
    public RealmResults parentSkusList;
    public RealmResults parentReportValuesList;
    public RealmResults parentReportsList;

    static {
        // The numbers 2 and 3 match the counts of persisted properties and computed link
        // properties added below; adding or removing a property means keeping them in step.
        SchemaInfoBuilder builder = new SchemaInfoBuilder(2, 3, "Attachment", true);
        builder.addPersistedPropertyWithFlags("etag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedPropertyWithFlags("url", RealmFieldType.STRING, false, false, false);
        // Each backlink names the source class and the field in that class pointing here; these
        // names must match the ones passed to createBacklinkResults in the getters.
        builder.addComputedLinkProperty("parentSkus", "Sku", "attachement");
        builder.addComputedLinkProperty("parentReportValues", "ReportValue", "attachement");
        builder.addComputedLinkProperty("parentReports", "Report", "planograms");
        schemaInfo = builder.build();
    }

    public AttachmentProxy() {
        // proxyState must already be non-null when this runs, or this line throws.
        this.proxyState.setConstructionFinished();
    }

    public static AttachmentProxy createProxyFromRow(BaseRealm baseRealm, UncheckedRow uncheckedRow) {
        RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.localObjectContext.get();
        // The context is filled before construction so the new proxy can pick up realm, row and
        // column info from it, and cleared afterwards so the next proxy built on this thread does
        // not inherit stale values.
        objectContext.init(baseRealm, uncheckedRow, baseRealm.getSchema().getColumnInfo(Attachment.class), false, Collections.emptyList());
        AttachmentProxy attachmentProxy = new AttachmentProxy();
        objectContext.clear();
        return attachmentProxy;
    }

    @Override
    public final void initProxyState() {
        // The null guard makes repeated calls keep the first state rather than rebinding to
        // whatever the thread-local context holds later.
        if (this.proxyState == null) {
            RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.localObjectContext.get();
            this.columnInfo = (AttachmentColumnInfo) objectContext.columnInfo;
            this.proxyState = new ProxyState(this);
            this.proxyState.realm = objectContext.realm;
            this.proxyState.row = objectContext.row;
            this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
            this.proxyState.excludeFields = objectContext.excludeFields;
        }
    }

    @Override
    public final ProxyState getProxyState() {
        return this.proxyState;
    }

    @Override
    public final String realmGet$etag() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.etagIndex);
    }

    @Override
    public final void realmSet$etag(String value) {
        ProxyState state = this.proxyState;
        // While the proxy is still being constructed, a value is applied only when
        // acceptDefaultValue is set; otherwise the call returns without changing anything.
        if (state.isUnderConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) state.row;
            if (value == null) {
                row.getTable().G(this.columnInfo.etagIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(this.columnInfo.etagIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) state.realm).checkIfValid();
        if (value == null) {
            ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.etagIndex);
            return;
        }
        ((RealmColumnAccessor) this.proxyState.row).setString(this.columnInfo.etagIndex, value);
    }

    @Override
    public final String realmGet$url() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.urlIndex);
    }

    @Override
    public final void realmSet$url(String value) {
        ProxyState state = this.proxyState;
        // Same construction-phase rule as realmSet$etag, applied to the url column.
        if (state.isUnderConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) state.row;
            if (value == null) {
                row.getTable().G(this.columnInfo.urlIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(this.columnInfo.urlIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) state.realm).checkIfValid();
        if (value == null) {
            ((RealmColumnAccessor) this.proxyState.row).setNull(this.columnInfo.urlIndex);
            return;
        }
        ((RealmColumnAccessor) this.proxyState.row).setString(this.columnInfo.urlIndex, value);
    }

    @Override
    public final RealmResults realmGet$parentSkus() {
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        // Both the realm and the row are checked on every call, even when a cached list is
        // returned, so a deleted row or a closed realm still fails.
        realm.checkIfValid();
        ((RealmColumnAccessor) this.proxyState.row).checkIfValid();
        if (this.parentSkusList != null) {
            return this.parentSkusList;
        }
        this.parentSkusList = RealmResults.createBacklinkResults(realm, (RealmColumnAccessor) this.proxyState.row, Sku.class, "attachement");
        return this.parentSkusList;
    }

    @Override
    public final RealmResults realmGet$parentReportValues() {
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        realm.checkIfValid();
        ((RealmColumnAccessor) this.proxyState.row).checkIfValid();
        if (this.parentReportValuesList != null) {
            return this.parentReportValuesList;
        }
        this.parentReportValuesList = RealmResults.createBacklinkResults(realm, (RealmColumnAccessor) this.proxyState.row, ReportValue.class, "attachement");
        return this.parentReportValuesList;
    }

    @Override
    public final RealmResults realmGet$parentReports() {
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        realm.checkIfValid();
        ((RealmColumnAccessor) this.proxyState.row).checkIfValid();
        if (this.parentReportsList != null) {
            return this.parentReportsList;
        }
        this.parentReportsList = RealmResults.createBacklinkResults(realm, (RealmColumnAccessor) this.proxyState.row, Report.class, "planograms");
        return this.parentReportsList;
    }

    /**
     * If attachment is already a live proxy from a realm at the same file path, nothing is written
     * and the method returns early. Otherwise a new embedded object is created under the given
     * parent row and column.
     */
    public static void insert(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, Attachment attachment, HashMap map) {
        RealmSchema schema = realm.schema;
        if ((attachment instanceof RealmObjectProxy) && !RealmObjectUtils.isFrozen(attachment)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) attachment;
            if (realmObjectProxy.getProxyState().realm != null && ((BaseRealm) realmObjectProxy.getProxyState().realm).configuration.path.equals(realm.configuration.path)) {
                ((RealmColumnAccessor) realmObjectProxy.getProxyState().row).getObjectKey();
                return;
            }
        }
        long tableNativePtr = schema.getTable(Attachment.class).X;
        AttachmentColumnInfo attachmentColumnInfo = (AttachmentColumnInfo) schema.getColumnInfo(Attachment.class);
        long objectKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        // The new object key is recorded against the source object before the fields are written.
        map.put(attachment, objectKey);
        String etag = attachment.realmGet$etag();
        // Unlike insertEmbedded, a null etag or url is written as an explicit null.
        if (etag != null) {
            Table.nativeSetString(tableNativePtr, attachmentColumnInfo.etagIndex, objectKey, etag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, attachmentColumnInfo.etagIndex, objectKey, false);
        }
        String url = attachment.realmGet$url();
        if (url != null) {
            Table.nativeSetString(tableNativePtr, attachmentColumnInfo.urlIndex, objectKey, url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, attachmentColumnInfo.urlIndex, objectKey, false);
        }
    }

    /**
     * Works like insert, but without the early return for managed objects, and null values are
     * skipped rather than written, so those columns keep whatever the new embedded object starts
     * with.
     */
    public static void insertEmbedded(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, Attachment attachment, HashMap map) {
        RealmSchema schema = realm.schema;
        long tableNativePtr = schema.getTable(Attachment.class).X;
        AttachmentColumnInfo attachmentColumnInfo = (AttachmentColumnInfo) schema.getColumnInfo(Attachment.class);
        long objectKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        map.put(attachment, objectKey);
        String etag = attachment.realmGet$etag();
        if (etag != null) {
            Table.nativeSetString(tableNativePtr, attachmentColumnInfo.etagIndex, objectKey, etag, false);
        }
        String url = attachment.realmGet$url();
        if (url != null) {
            Table.nativeSetString(tableNativePtr, attachmentColumnInfo.urlIndex, objectKey, url, false);
        }
    }

    /**
     * Returns one of three things: null for an object owned by another thread, the same object
     * when it already lives in a realm at this file path, or a new managed copy built from its
     * etag and url. Frozen objects always take the copy path.
     */
    public static Attachment copyOrUpdate(Realm realm, AttachmentColumnInfo attachmentColumnInfo, Attachment attachment, HashMap map, Set set) {
        if ((attachment instanceof RealmObjectProxy) && !RealmObjectUtils.isFrozen(attachment)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) attachment;
            if (realmObjectProxy.getProxyState().realm != null) {
                BaseRealm otherRealm = (BaseRealm) realmObjectProxy.getProxyState().realm;
                // The thread check runs before the path check, so an object from another thread
                // yields null even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    Logger.warn("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return attachment;
                }
            }
        }
        RealmObjectContext realmObjectContext = (RealmObjectContext) BaseRealm.localObjectContext.get();
        // map holds sources already copied during this pass; a hit returns the proxy made earlier,
        // so a shared object is copied only once.
        RealmObjectProxy cached = (RealmObjectProxy) map.get(attachment);
        if (cached != null) {
            return (Attachment) cached;
        }
        cached = (RealmObjectProxy) map.get(attachment);
        if (cached != null) {
            return (Attachment) cached;
        }
        Table table = realm.schema.getTable(Attachment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, set);
        builder.E(attachmentColumnInfo.etagIndex, attachment.realmGet$etag());
        builder.E(attachmentColumnInfo.urlIndex, attachment.realmGet$url());
        AttachmentProxy attachmentProxy = createProxyFromRow(realm, builder.I());
        // The mapping is stored only after the proxy exists, so later references to the same
        // source reuse this proxy.
        map.put(attachment, attachmentProxy);
        return attachmentProxy;
    }

    /**
     * Returns null once currentDepth exceeds maxDepth, for example depth 4 with a maximum of 3.
     * For each source it keeps one copy, tagged with the shallowest depth it has been reached at.
     */
    public static Attachment createDetachedCopy(Attachment attachment, int currentDepth, int maxDepth, HashMap map) {
        Attachment detached;
        if (currentDepth > maxDepth || attachment == null) {
            return null;
        }
        CacheData cacheData = (CacheData) map.get(attachment);
        if (cacheData == null) {
            detached = new Attachment();
            map.put(attachment, new CacheData(currentDepth, detached));
        } else if (currentDepth >= cacheData.minDepth) {
            return (Attachment) cacheData.object;
        } else {
            detached = (Attachment) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        Realm realm = (Realm) (BaseRealm) ((RealmObjectProxy) attachment).getProxyState().realm;
        detached.realmSet$etag(attachment.realmGet$etag());
        detached.realmSet$url(attachment.realmGet$url());
        return detached;
    }

    /**
     * attachment is only read; its etag and url are collected into a builder that is then handed
     * existing, the managed object whose row is rewritten.
     */
    public static void update(Realm realm, Attachment attachment, Attachment existing, Set set) {
        AttachmentColumnInfo attachmentColumnInfo = (AttachmentColumnInfo) realm.schema.getColumnInfo(Attachment.class);
        OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(Attachment.class), set);
        builder.E(attachmentColumnInfo.etagIndex, attachment.realmGet$etag());
        builder.E(attachmentColumnInfo.urlIndex, attachment.realmGet$url());
        builder.M((RealmObjectProxy) existing);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AttachmentProxy.class != obj.getClass()) {
            return false;
        }
        AttachmentProxy attachmentProxy = (AttachmentProxy) obj;
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        BaseRealm otherRealm = (BaseRealm) attachmentProxy.proxyState.realm;
        String path = realm.configuration.path;
        String otherPath = otherRealm.configuration.path;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // Both the version number and the version ID must match, so the same row seen through two
        // realm snapshots at different versions is not equal.
        if (realm.getVersion() != otherRealm.getVersion() || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = ((RealmColumnAccessor) this.proxyState.row).getTable().p();
        String otherTableName = ((RealmColumnAccessor) attachmentProxy.proxyState.row).getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Identity comes from file path, table name and object key, not from etag or url values.
        if (((RealmColumnAccessor) this.proxyState.row).getObjectKey() != ((RealmColumnAccessor) attachmentProxy.proxyState.row).getObjectKey()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        java.lang.String path = ((BaseRealm) this.proxyState.realm).configuration.path;
        java.lang.String name = ((RealmColumnAccessor) this.proxyState.row).getTable().p();
        long objectKey = ((RealmColumnAccessor) this.proxyState.row).getObjectKey();
        // Starts from 17 times 31 (527), then folds in path, table name and the object key, with
        // its high and low 32 bits combined by XOR. The realm version is not included, so objects
        // that equals treats as equal still share a hash.
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32))));
    }

    @Override
    public final java.lang.String toString() {
        // An invalid object never reaches the getters, which would otherwise throw.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        // Null fields are shown as the text null rather than left out.
        return StringBuilderUtils.appendAndBuild(new StringBuilder("Attachment = proxy[{etag:")
                .append(realmGet$etag() != null ? realmGet$etag() : "null").append("},{url:"),
                realmGet$url() != null ? realmGet$url() : "null", "}]");
    }
}
