/*
 * Maps the Report model onto one row of a Realm table. The static block declares the schema this
 * class expects, and each realmGet$/realmSet$ pair reads or writes one column of the row held in
 * proxyState, using the column indexes in columnInfo. A proxy is made by newFromRow. It stages the
 * realm, row and column info in BaseRealm.objectContext, and realm$injectObjectContext copies them
 * into a ProxyState while the proxy is built. While proxyState.underConstruction is set, setters
 * take a separate path governed by acceptDefaultValue and excludeFields. copyOrUpdate and update
 * write an unmanaged or foreign Report into this realm, creating embedded children under its row
 * and sharing one cache that rejects an embedded child seen twice. createDetachedCopy goes the
 * other way and builds unmanaged copies down to a depth limit.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.realm.dbmodel.Contract;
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

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Subclasses the Report model, so code that expects a Report can be handed this proxy. The
 * overridden accessors send field reads and writes to the row in proxyState instead of to the
 * model's own Java fields. The static helpers at the end move data between unmanaged Report
 * objects and managed rows.
 */
public final class ReportRealmProxy extends Report implements RealmObjectProxy {

    /**
     * Built once in the static block below. It lists the column names, types, nullability flags
     * and link targets that the Report table is expected to have, and it ends with the computed
     * stores backlink.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column indexes for the Report table, taken from the staged context in
     * realm$injectObjectContext. Every column accessor looks up its index here, so this must be
     * set before any column is read or written.
     */
    public ReportColumnInfo columnInfo;
    /**
     * Holds the realm, row, construction flag, acceptDefaultValue and excludeFields for this
     * proxy. It is null until realm$injectObjectContext runs, and that null test is also what
     * stops the method from running a second time.
     */
    public ProxyState proxyState;
    /**
     * Lazily built wrapper over the reportValues link list. This field and the nine after it each
     * cache one RealmList per list column, so repeated getter calls return the same instance
     * instead of building a new wrapper each time.
     */
    public RealmList reportValues;
    public RealmList mediaList;
    public RealmList geolocations;
    public RealmList planograms;
    public RealmList smartMerchTasks;
    public RealmList tanderShopProblems;
    public RealmList tanderProductProblems;
    public RealmList skuList;
    public RealmList customerFiles;
    public RealmList taskRules;
    /**
     * Cached backlink results over Store objects that point at this row through their reportList
     * field. Built on the first call to realmGet$stores and reused afterwards.
     */
    public RealmResults stores;

    static {
        // The first two arguments match the calls below: 43 persisted properties from guid to
        // clientId, and 1 computed property, stores. Keep both counts in step with the list
        // whenever a property is added or removed.
        ObjectSchemaInfoBuilder builder = new ObjectSchemaInfoBuilder(43, 1, "Report", true);
        // The last boolean is false for every column whose accessors use a nullable type (String
        // or Long) and true for every column whose accessors use a primitive (boolean or long). It
        // therefore matches whether the getter can return null.
        builder.addPersistedProperty("guid", RealmFieldType.STRING, false, false, false);
        // The ten BOOLEAN columns from revision to alreadyExistOnServer are declared non-nullable.
        // That is why their getters read with getBoolean and no isNull test, and why their setters
        // take a primitive and have no null branch.
        builder.addPersistedProperty("revision", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("claim", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("recommendation", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("tander", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("smartMerch", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("aiFullCheck", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("uploaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("forceClosed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("byTrotter", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("alreadyExistOnServer", RealmFieldType.BOOLEAN, false, false, true);
        // serverId and the seven date-style columns after it are INTEGER but nullable. Their
        // getters therefore test isNull before getLong, and their setters branch on null before
        // anything else.
        builder.addPersistedProperty("serverId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("uploadedDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("startDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("lastModified", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("reportDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("revisionDeclineDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("receiveData", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("checkoutDate", RealmFieldType.INTEGER, false, false, false);
        // projectId is the only INTEGER column declared non-nullable. This matches its primitive
        // long getter and setter, which have no null handling.
        builder.addPersistedProperty("projectId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("actionHotlineRange", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cvHotlineRange", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hotlineRange", RealmFieldType.STRING, false, false, false);
        // contract is a single OBJECT link to Contract. The setters, copyOrUpdate and update all
        // build its target as an embedded object created under this Report's row, rather than
        // pointing at a Contract that exists on its own.
        builder.addPersistedLinkProperty("contract", RealmFieldType.OBJECT, "Contract");
        builder.addPersistedProperty("userComment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contractComment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("revisionComment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("commentType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("feedback", RealmFieldType.STRING, false, false, false);
        // Each LIST link from here on is read through getModelList and cached in the field of the
        // same name. The copy methods treat all of these lists except geolocations as embedded
        // lists, creating the elements under this row.
        builder.addPersistedLinkProperty("reportValues", RealmFieldType.LIST, "ReportValue");
        builder.addPersistedLinkProperty("mediaList", RealmFieldType.LIST, "RealmMedia");
        builder.addPersistedLinkProperty("geolocations", RealmFieldType.LIST, "Geolocation");
        builder.addPersistedLinkProperty("planograms", RealmFieldType.LIST, "Attachment");
        builder.addPersistedLinkProperty("smartMerchTasks", RealmFieldType.LIST, "SmartMerchTask");
        builder.addPersistedLinkProperty("tanderShopProblems", RealmFieldType.LIST, "TanderShopProblem");
        builder.addPersistedLinkProperty("tanderProductProblems", RealmFieldType.LIST, "TanderProductProblem");
        // The second single OBJECT link. It is handled like contract throughout, with
        // EmRouteCredentialsRealmProxy.insert doing the filling where
        // ContractRealmProxy.updateEmbeddedObject does it for contract.
        builder.addPersistedLinkProperty("emRouteCredentials", RealmFieldType.OBJECT, "EmRouteCredentials");
        builder.addPersistedLinkProperty("skuList", RealmFieldType.LIST, "Sku");
        builder.addPersistedProperty("lastUploadError", RealmFieldType.STRING, false, false, false);
        // A list of plain strings rather than links. Its accessors use getValueList with
        // STRING_LIST and write the entries one at a time, with separate handling for null
        // entries.
        builder.addPersistedValueListProperty("customerFiles", RealmFieldType.STRING_LIST);
        builder.addPersistedLinkProperty("taskRules", RealmFieldType.LIST, "TaskRule");
        builder.addPersistedProperty("clientId", RealmFieldType.STRING, false, false, false);
        // A computed property, not stored in the Report table: it is derived from the reportList
        // link on Store. It has no setter and is served by RealmResults.createBacklinkResults in
        // realmGet$stores.
        builder.addComputedLinkProperty("stores", "Store", "reportList");
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * This line dereferences proxyState, so realm$injectObjectContext must already have filled it
     * when the line runs. newFromRow stages the context that method reads before it calls this
     * constructor.
     */
    public ReportRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the context staged by newFromRow into a new ProxyState: column info, realm, row,
     * acceptDefaultValue and excludeFields. The null check at the top turns a second call into a
     * no-op, so a state set once is never replaced by a context staged later for another row.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Reads the context that newFromRow placed with objectContext.set just before constructing
        // this proxy. The values have to be copied out here, because newFromRow clears the context
        // as soon as the constructor returns.
        RealmObjectContext context = (RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ReportColumnInfo) context.columnInfo;
        ProxyState state = new ProxyState(this);
        proxyState = state;
        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludeFields;
    }

    /**
     * Gives other proxies and the static helpers access to this object's realm and row. The link
     * setters and copyOrUpdate use it to reach the row behind an element when they take its object
     * key or check its realm.
     */
    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Like every column getter in this class, it calls checkIfValid on the owning realm before
     * touching the row. It then reads the guid column using the index held in columnInfo.
     */
    @Override
    public final String realmGet$guid() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.guidIndex);
    }

    /**
     * The setters take one of two paths. During construction, the value is dropped unless
     * acceptDefaultValue is set; otherwise it is written through the row's table, addressed by
     * getObjectKey. After construction, the realm is validated and the row's own setters are used.
     * Null has its own branch on both paths.
     */
    @Override
    public final void realmSet$guid(String value) {
        if (proxyState.underConstruction) {
            // With acceptDefaultValue false, any value assigned while the proxy is still under
            // construction is ignored. The column keeps whatever the row already holds.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            // Null and non-null values go to different table calls, G with no value and H with the
            // string. A null guid is therefore never passed to H.
            if (value == null) {
                row.getTable().G(columnInfo.guidIndex, row.getObjectKey());
                return;
            }
            // Both table calls are given getObjectKey, so they address this object's row within
            // the table returned by getTable.
            row.getTable().H(columnInfo.guidIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        // After construction, a null guid is stored through setNull instead of setString.
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.guidIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.guidIndex, value);
    }

    /**
     * A non-nullable boolean column, read directly with getBoolean and no isNull test. The other
     * nine boolean getters down to alreadyExistOnServer follow the same shape.
     */
    @Override
    public final boolean realmGet$revision() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getBoolean(columnInfo.revisionIndex);
    }

    /**
     * Boolean setters have no null branch because the parameter is primitive. During construction
     * the value goes to the table's B call with this row's object key; otherwise it goes to
     * setBoolean on the row. claim through alreadyExistOnServer repeat this exactly, with only the
     * column index changed.
     */
    @Override
    public final void realmSet$revision(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            // B gets the column index, the object key and the raw boolean. A default assigned
            // during construction is written only when acceptDefaultValue allowed the code to
            // reach this point.
            row.getTable().B(columnInfo.revisionIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setBoolean(columnInfo.revisionIndex, value);
    }

    @Override
    public final boolean realmGet$claim() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getBoolean(columnInfo.claimIndex);
    }

    @Override
    public final void realmSet$claim(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            row.getTable().B(columnInfo.claimIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setBoolean(columnInfo.claimIndex, value);
    }

    @Override
    public final boolean realmGet$recommendation() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getBoolean(columnInfo.recommendationIndex);
    }

    @Override
    public final void realmSet$recommendation(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            row.getTable().B(columnInfo.recommendationIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setBoolean(columnInfo.recommendationIndex, value);
    }

    @Override
    public final boolean realmGet$tander() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getBoolean(columnInfo.tanderIndex);
    }

    @Override
    public final void realmSet$tander(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            row.getTable().B(columnInfo.tanderIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setBoolean(columnInfo.tanderIndex, value);
    }

    @Override
    public final boolean realmGet$smartMerch() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getBoolean(columnInfo.smartMerchIndex);
    }

    @Override
    public final void realmSet$smartMerch(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            row.getTable().B(columnInfo.smartMerchIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setBoolean(columnInfo.smartMerchIndex, value);
    }

    @Override
    public final boolean realmGet$aiFullCheck() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getBoolean(columnInfo.aiFullCheckIndex);
    }

    @Override
    public final void realmSet$aiFullCheck(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            row.getTable().B(columnInfo.aiFullCheckIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setBoolean(columnInfo.aiFullCheckIndex, value);
    }

    @Override
    public final boolean realmGet$uploaded() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getBoolean(columnInfo.uploadedIndex);
    }

    @Override
    public final void realmSet$uploaded(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            row.getTable().B(columnInfo.uploadedIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setBoolean(columnInfo.uploadedIndex, value);
    }

    @Override
    public final boolean realmGet$forceClosed() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getBoolean(columnInfo.forceClosedIndex);
    }

    @Override
    public final void realmSet$forceClosed(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            row.getTable().B(columnInfo.forceClosedIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setBoolean(columnInfo.forceClosedIndex, value);
    }

    @Override
    public final boolean realmGet$byTrotter() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getBoolean(columnInfo.byTrotterIndex);
    }

    @Override
    public final void realmSet$byTrotter(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            row.getTable().B(columnInfo.byTrotterIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setBoolean(columnInfo.byTrotterIndex, value);
    }

    @Override
    public final boolean realmGet$alreadyExistOnServer() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getBoolean(columnInfo.alreadyExistOnServerIndex);
    }

    @Override
    public final void realmSet$alreadyExistOnServer(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            row.getTable().B(columnInfo.alreadyExistOnServerIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setBoolean(columnInfo.alreadyExistOnServerIndex, value);
    }

    /**
     * A nullable INTEGER column. isNull is checked first because getLong yields a primitive, which
     * is then boxed, and a primitive cannot carry null. Example: a row whose serverId cell is null
     * returns null here rather than a number.
     */
    @Override
    public final Long realmGet$serverId() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (((Row) proxyState.row).isNull(columnInfo.serverIdIndex)) {
            return null;
        }
        return ((Row) proxyState.row).getLong(columnInfo.serverIdIndex);
    }

    /**
     * The same two-path shape as the String setters, with F used during construction and setLong
     * after it. A null Long is sent to G or setNull before it could be unboxed; setLong takes a
     * primitive long, so unboxing a null would throw NullPointerException.
     */
    @Override
    public final void realmSet$serverId(Long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.serverIdIndex, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.serverIdIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.serverIdIndex);
            return;
        }
        ((Row) proxyState.row).setLong(columnInfo.serverIdIndex, value);
    }

    /**
     * uploadedDate and the six date columns after it (startDate, lastModified, reportDate,
     * revisionDeclineDate, receiveData, checkoutDate) copy the serverId getter and setter exactly.
     * Only the columnInfo index differs.
     */
    @Override
    public final Long realmGet$uploadedDate() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (((Row) proxyState.row).isNull(columnInfo.uploadedDateIndex)) {
            return null;
        }
        return ((Row) proxyState.row).getLong(columnInfo.uploadedDateIndex);
    }

    @Override
    public final void realmSet$uploadedDate(Long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.uploadedDateIndex, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.uploadedDateIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.uploadedDateIndex);
            return;
        }
        ((Row) proxyState.row).setLong(columnInfo.uploadedDateIndex, value);
    }

    @Override
    public final Long realmGet$startDate() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (((Row) proxyState.row).isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return ((Row) proxyState.row).getLong(columnInfo.startDateIndex);
    }

    @Override
    public final void realmSet$startDate(Long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.startDateIndex, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.startDateIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.startDateIndex);
            return;
        }
        ((Row) proxyState.row).setLong(columnInfo.startDateIndex, value);
    }

    @Override
    public final Long realmGet$lastModified() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (((Row) proxyState.row).isNull(columnInfo.lastModifiedIndex)) {
            return null;
        }
        return ((Row) proxyState.row).getLong(columnInfo.lastModifiedIndex);
    }

    @Override
    public final void realmSet$lastModified(Long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.lastModifiedIndex, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.lastModifiedIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.lastModifiedIndex);
            return;
        }
        ((Row) proxyState.row).setLong(columnInfo.lastModifiedIndex, value);
    }

    @Override
    public final Long realmGet$reportDate() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (((Row) proxyState.row).isNull(columnInfo.reportDateIndex)) {
            return null;
        }
        return ((Row) proxyState.row).getLong(columnInfo.reportDateIndex);
    }

    @Override
    public final void realmSet$reportDate(Long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.reportDateIndex, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.reportDateIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.reportDateIndex);
            return;
        }
        ((Row) proxyState.row).setLong(columnInfo.reportDateIndex, value);
    }

    @Override
    public final Long realmGet$revisionDeclineDate() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (((Row) proxyState.row).isNull(columnInfo.revisionDeclineDateIndex)) {
            return null;
        }
        return ((Row) proxyState.row).getLong(columnInfo.revisionDeclineDateIndex);
    }

    @Override
    public final void realmSet$revisionDeclineDate(Long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.revisionDeclineDateIndex, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.revisionDeclineDateIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.revisionDeclineDateIndex);
            return;
        }
        ((Row) proxyState.row).setLong(columnInfo.revisionDeclineDateIndex, value);
    }

    @Override
    public final Long realmGet$receiveData() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (((Row) proxyState.row).isNull(columnInfo.receiveDataIndex)) {
            return null;
        }
        return ((Row) proxyState.row).getLong(columnInfo.receiveDataIndex);
    }

    @Override
    public final void realmSet$receiveData(Long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.receiveDataIndex, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.receiveDataIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.receiveDataIndex);
            return;
        }
        ((Row) proxyState.row).setLong(columnInfo.receiveDataIndex, value);
    }

    @Override
    public final Long realmGet$checkoutDate() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (((Row) proxyState.row).isNull(columnInfo.checkoutDateIndex)) {
            return null;
        }
        return ((Row) proxyState.row).getLong(columnInfo.checkoutDateIndex);
    }

    @Override
    public final void realmSet$checkoutDate(Long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.checkoutDateIndex, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.checkoutDateIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.checkoutDateIndex);
            return;
        }
        ((Row) proxyState.row).setLong(columnInfo.checkoutDateIndex, value);
    }

    /**
     * A non-nullable INTEGER read as a primitive long. Unlike the date getters above, there is no
     * isNull test and null can never be returned.
     */
    @Override
    public final long realmGet$projectId() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getLong(columnInfo.projectIdIndex);
    }

    /**
     * No null branch is needed because the parameter is a primitive. During construction it still
     * goes through the same F table call the nullable Long setters use for their non-null case.
     */
    @Override
    public final void realmSet$projectId(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            row.getTable().F(columnInfo.projectIdIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((Row) proxyState.row).setLong(columnInfo.projectIdIndex, value);
    }

    /**
     * actionHotlineRange, cvHotlineRange and hotlineRange are nullable String columns. Their
     * getters and setters follow the guid pattern, with G for null and H for a value during
     * construction, and setNull or setString afterwards.
     */
    @Override
    public final String realmGet$actionHotlineRange() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.actionHotlineRangeIndex);
    }

    @Override
    public final void realmSet$actionHotlineRange(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.actionHotlineRangeIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.actionHotlineRangeIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.actionHotlineRangeIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.actionHotlineRangeIndex, value);
    }

    @Override
    public final String realmGet$cvHotlineRange() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.cvHotlineRangeIndex);
    }

    @Override
    public final void realmSet$cvHotlineRange(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.cvHotlineRangeIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.cvHotlineRangeIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.cvHotlineRangeIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.cvHotlineRangeIndex, value);
    }

    @Override
    public final String realmGet$hotlineRange() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.hotlineRangeIndex);
    }

    @Override
    public final void realmSet$hotlineRange(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.hotlineRangeIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.hotlineRangeIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.hotlineRangeIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.hotlineRangeIndex, value);
    }

    /**
     * Returns null when the link cell is empty, tested with isNullLink. Otherwise it asks the
     * realm for a Contract at the linked key through BaseRealm.get, passing an empty list as the
     * last argument. Unlike the list getters, nothing is cached, so each call goes back to the
     * realm.
     */
    @Override
    public final Contract realmGet$contract() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (((Row) proxyState.row).isNullLink(columnInfo.contractIndex)) {
            return null;
        }
        return (Contract) ((BaseRealm) proxyState.realm).get(Contract.class, ((Row) proxyState.row).getLink(columnInfo.contractIndex), Collections.EMPTY_LIST);
    }

    /**
     * Sets the embedded contract. Both paths make sure an unmanaged Contract is never linked
     * directly: a managed embedded Contract is created under this row and filled from value. A
     * null value unlinks the field through nullifyLink.
     */
    @Override
    public final void realmSet$contract(Contract value) {
        // realm and realmProxy are the same object, seen once as BaseRealm and once as Realm. The
        // Realm view is needed for createEmbeddedObject, and the BaseRealm view for checkIfValid.
        ProxyState proxyState = this.proxyState;
        BaseRealm realm = (BaseRealm) proxyState.realm;
        final Realm realmProxy = (Realm) realm;
        if (proxyState.underConstruction) {
            // The construction path checks excludeFields as well as acceptDefaultValue. If
            // contract is named in excludeFields, the field is left as it is during construction.
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("contract")) {
                return;
            }
            // An unmanaged Contract cannot be linked as it is. A new embedded Contract is created
            // in this object's contract field and filled from value by
            // ContractRealmProxy.updateEmbeddedObject. value is then replaced by that managed
            // copy, so the steps below see a proxy.
            if (value != null && !RealmObject.isManaged(value)) {
                Contract managedValue = (Contract) realmProxy.createEmbeddedObject(Contract.class, this, "contract");
                new HashMap<>();
                ContractRealmProxy.updateEmbeddedObject(realmProxy, value, managedValue, Collections.EMPTY_SET);
                value = managedValue;
            }
            final Row row = (Row) this.proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.contractIndex);
                return;
            }
            // At this point value is either the managed object passed in or the embedded copy just
            // made. It is validated against this proxy's realm before its key is written.
            this.proxyState.checkValidObject(value);
            // Links by object key, taken from the row inside value's own proxyState. This cast
            // only works because value is guaranteed to be a RealmObjectProxy once the conversion
            // above has run.
            row.getTable().E(columnInfo.contractIndex, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
            return;
        }
        // After construction, the realm is validated first. A null value only unlinks the field,
        // and no Contract row is created.
        realm.checkIfValid();
        if (value == null) {
            ((Row) this.proxyState.row).nullifyLink(columnInfo.contractIndex);
            return;
        }
        // A managed value is only validated here and is never linked itself. The code below always
        // creates a new embedded Contract and copies value into it, so the stored contract is a
        // separate object owned by this Report even when a managed Contract was passed in.
        if (RealmObject.isManaged(value)) {
            this.proxyState.checkValidObject(value);
        }
        Contract realmObject = (Contract) realmProxy.createEmbeddedObject(Contract.class, this, "contract");
        new HashMap<>();
        ContractRealmProxy.updateEmbeddedObject(realmProxy, value, realmObject, Collections.EMPTY_SET);
    }

    /**
     * userComment, contractComment, revisionComment, notes, commentType and feedback are six
     * nullable String columns. Each repeats the guid getter and setter pattern, with only the
     * column index changed.
     */
    @Override
    public final String realmGet$userComment() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.userCommentIndex);
    }

    @Override
    public final void realmSet$userComment(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.userCommentIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.userCommentIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.userCommentIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.userCommentIndex, value);
    }

    @Override
    public final String realmGet$contractComment() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.contractCommentIndex);
    }

    @Override
    public final void realmSet$contractComment(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.contractCommentIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.contractCommentIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.contractCommentIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.contractCommentIndex, value);
    }

    @Override
    public final String realmGet$revisionComment() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.revisionCommentIndex);
    }

    @Override
    public final void realmSet$revisionComment(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.revisionCommentIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.revisionCommentIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.revisionCommentIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.revisionCommentIndex, value);
    }

    @Override
    public final String realmGet$notes() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.notesIndex);
    }

    @Override
    public final void realmSet$notes(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.notesIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.notesIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.notesIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.notesIndex, value);
    }

    @Override
    public final String realmGet$commentType() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.commentTypeIndex);
    }

    @Override
    public final void realmSet$commentType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.commentTypeIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.commentTypeIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.commentTypeIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.commentTypeIndex, value);
    }

    @Override
    public final String realmGet$feedback() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.feedbackIndex);
    }

    @Override
    public final void realmSet$feedback(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.feedbackIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.feedbackIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.feedbackIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.feedbackIndex, value);
    }

    /**
     * Validates the realm, then returns the cached reportValues list if one exists. Otherwise it
     * wraps the row's model list once and stores it. Later calls return the same RealmList until
     * this proxy goes away.
     */
    @Override
    public final RealmList realmGet$reportValues() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // use the cached value if available
        if (reportValues != null) {
            return reportValues;
        }
        // getModelList fetches the link list held in this row's reportValues column.
        // ReportValue.class gives the RealmList its element type.
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.reportValuesIndex);
        reportValues = new RealmList((BaseRealm) proxyState.realm, osList, ReportValue.class);
        return reportValues;
    }

    /**
     * Replaces the whole reportValues list. During construction the call is ignored when defaults
     * are not accepted or the field is excluded, and an unmanaged input list is first rebuilt from
     * managed objects. On both paths, the stored list is then either overwritten slot by slot or
     * started over and refilled from value.
     */
    @Override
    public final void realmSet$reportValues(RealmList value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("reportValues")) {
                return;
            }
            // Each unmanaged element is copied into the realm with realm.copyToRealm. Managed
            // elements and null entries are added to managedCopy unchanged, so the element order
            // is kept. Outside construction there is no such conversion, and every element must
            // already be a proxy for the casts below to work.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList managedCopy = new RealmList();
                for (ReportValue item : (Iterable<ReportValue>) value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedCopy.add((ReportValue) realm.copyToRealm(item));
                    } else {
                        managedCopy.add(item);
                    }
                }
                value = managedCopy;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.reportValuesIndex);
        // The first branch runs only when value.size() equals osList.a0(). Example: if a0()
        // returns 3 and value holds 3 items, the loop makes three setLinkAndAdvance calls. With 4
        // items, the else branch calls L() and then makes four addLinkAndAdvance calls.
        if (value != null && value.size() == osList.a0()) {
            // same length: overwrite each link in place
            int size = value.size();
            ReportValue linkedObject;
            // The loop body only fetches and validates element i. The update clause then passes
            // that element's row, the list and i twice to LinkListHelper.setLinkAndAdvance, and
            // takes the next index from its return value. The loop moves forward only through that
            // helper.
            for (int i = 0; i < size; i = LinkListHelper.setLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (ReportValue) value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Reached when value is null or the sizes differ. L() is called on the stored list
            // before any additions, and when value is null it is the only call made.
            osList.L();
            if (value != null) {
                int size = value.size();
                ReportValue linkedObject;
                // The same pattern as the branch above, using addLinkAndAdvance. This helper gets
                // the element's row, the list and i, but no separate target index.
                for (int i = 0; i < size; i = LinkListHelper.addLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1)) {
                    linkedObject = (ReportValue) value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    /**
     * The getters for mediaList, geolocations, planograms, smartMerchTasks, tanderShopProblems,
     * tanderProductProblems, skuList and taskRules repeat realmGet$reportValues. Each has its own
     * cache field, column index and element class.
     */
    @Override
    public final RealmList realmGet$mediaList() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // use the cached value if available
        if (mediaList != null) {
            return mediaList;
        }
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.mediaListIndex);
        mediaList = new RealmList((BaseRealm) proxyState.realm, osList, RealmMedia.class);
        return mediaList;
    }

    /**
     * This setter and the ones for geolocations, planograms, smartMerchTasks, tanderShopProblems,
     * tanderProductProblems, skuList and taskRules repeat realmSet$reportValues step for step.
     * Only the element class, the excludeFields name and the column index change.
     */
    @Override
    public final void realmSet$mediaList(RealmList value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("mediaList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList managedCopy = new RealmList();
                for (RealmMedia item : (Iterable<RealmMedia>) value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedCopy.add((RealmMedia) realm.copyToRealm(item));
                    } else {
                        managedCopy.add(item);
                    }
                }
                value = managedCopy;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.mediaListIndex);
        if (value != null && value.size() == osList.a0()) {
            // same length: overwrite each link in place
            int size = value.size();
            RealmMedia linkedObject;
            for (int i = 0; i < size; i = LinkListHelper.setLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (RealmMedia) value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            osList.L();
            if (value != null) {
                int size = value.size();
                RealmMedia linkedObject;
                for (int i = 0; i < size; i = LinkListHelper.addLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1)) {
                    linkedObject = (RealmMedia) value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    @Override
    public final RealmList realmGet$geolocations() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // use the cached value if available
        if (geolocations != null) {
            return geolocations;
        }
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.geolocationsIndex);
        geolocations = new RealmList((BaseRealm) proxyState.realm, osList, Geolocation.class);
        return geolocations;
    }

    @Override
    public final void realmSet$geolocations(RealmList value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("geolocations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList managedCopy = new RealmList();
                for (Geolocation item : (Iterable<Geolocation>) value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedCopy.add((Geolocation) realm.copyToRealm(item));
                    } else {
                        managedCopy.add(item);
                    }
                }
                value = managedCopy;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.geolocationsIndex);
        if (value != null && value.size() == osList.a0()) {
            // same length: overwrite each link in place
            int size = value.size();
            Geolocation linkedObject;
            for (int i = 0; i < size; i = LinkListHelper.setLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (Geolocation) value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            osList.L();
            if (value != null) {
                int size = value.size();
                Geolocation linkedObject;
                for (int i = 0; i < size; i = LinkListHelper.addLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1)) {
                    linkedObject = (Geolocation) value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    @Override
    public final RealmList realmGet$planograms() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // use the cached value if available
        if (planograms != null) {
            return planograms;
        }
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.planogramsIndex);
        planograms = new RealmList((BaseRealm) proxyState.realm, osList, Attachment.class);
        return planograms;
    }

    @Override
    public final void realmSet$planograms(RealmList value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("planograms")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList managedCopy = new RealmList();
                for (Attachment item : (Iterable<Attachment>) value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedCopy.add((Attachment) realm.copyToRealm(item));
                    } else {
                        managedCopy.add(item);
                    }
                }
                value = managedCopy;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.planogramsIndex);
        if (value != null && value.size() == osList.a0()) {
            // same length: overwrite each link in place
            int size = value.size();
            Attachment linkedObject;
            for (int i = 0; i < size; i = LinkListHelper.setLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (Attachment) value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            osList.L();
            if (value != null) {
                int size = value.size();
                Attachment linkedObject;
                for (int i = 0; i < size; i = LinkListHelper.addLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1)) {
                    linkedObject = (Attachment) value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    @Override
    public final RealmList realmGet$smartMerchTasks() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // use the cached value if available
        if (smartMerchTasks != null) {
            return smartMerchTasks;
        }
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.smartMerchTasksIndex);
        smartMerchTasks = new RealmList((BaseRealm) proxyState.realm, osList, SmartMerchTask.class);
        return smartMerchTasks;
    }

    @Override
    public final void realmSet$smartMerchTasks(RealmList value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("smartMerchTasks")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList managedCopy = new RealmList();
                for (SmartMerchTask item : (Iterable<SmartMerchTask>) value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedCopy.add((SmartMerchTask) realm.copyToRealm(item));
                    } else {
                        managedCopy.add(item);
                    }
                }
                value = managedCopy;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.smartMerchTasksIndex);
        if (value != null && value.size() == osList.a0()) {
            // same length: overwrite each link in place
            int size = value.size();
            SmartMerchTask linkedObject;
            for (int i = 0; i < size; i = LinkListHelper.setLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (SmartMerchTask) value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            osList.L();
            if (value != null) {
                int size = value.size();
                SmartMerchTask linkedObject;
                for (int i = 0; i < size; i = LinkListHelper.addLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1)) {
                    linkedObject = (SmartMerchTask) value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    @Override
    public final RealmList realmGet$tanderShopProblems() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // use the cached value if available
        if (tanderShopProblems != null) {
            return tanderShopProblems;
        }
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.tanderShopProblemsIndex);
        tanderShopProblems = new RealmList((BaseRealm) proxyState.realm, osList, TanderShopProblem.class);
        return tanderShopProblems;
    }

    @Override
    public final void realmSet$tanderShopProblems(RealmList value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("tanderShopProblems")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList managedCopy = new RealmList();
                for (TanderShopProblem item : (Iterable<TanderShopProblem>) value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedCopy.add((TanderShopProblem) realm.copyToRealm(item));
                    } else {
                        managedCopy.add(item);
                    }
                }
                value = managedCopy;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.tanderShopProblemsIndex);
        if (value != null && value.size() == osList.a0()) {
            // same length: overwrite each link in place
            int size = value.size();
            TanderShopProblem linkedObject;
            for (int i = 0; i < size; i = LinkListHelper.setLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (TanderShopProblem) value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            osList.L();
            if (value != null) {
                int size = value.size();
                TanderShopProblem linkedObject;
                for (int i = 0; i < size; i = LinkListHelper.addLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1)) {
                    linkedObject = (TanderShopProblem) value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    @Override
    public final RealmList realmGet$tanderProductProblems() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // use the cached value if available
        if (tanderProductProblems != null) {
            return tanderProductProblems;
        }
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.tanderProductProblemsIndex);
        tanderProductProblems = new RealmList((BaseRealm) proxyState.realm, osList, TanderProductProblem.class);
        return tanderProductProblems;
    }

    @Override
    public final void realmSet$tanderProductProblems(RealmList value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("tanderProductProblems")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList managedCopy = new RealmList();
                for (TanderProductProblem item : (Iterable<TanderProductProblem>) value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedCopy.add((TanderProductProblem) realm.copyToRealm(item));
                    } else {
                        managedCopy.add(item);
                    }
                }
                value = managedCopy;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.tanderProductProblemsIndex);
        if (value != null && value.size() == osList.a0()) {
            // same length: overwrite each link in place
            int size = value.size();
            TanderProductProblem linkedObject;
            for (int i = 0; i < size; i = LinkListHelper.setLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (TanderProductProblem) value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            osList.L();
            if (value != null) {
                int size = value.size();
                TanderProductProblem linkedObject;
                for (int i = 0; i < size; i = LinkListHelper.addLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1)) {
                    linkedObject = (TanderProductProblem) value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    /**
     * Mirrors realmGet$contract. An empty link gives null; otherwise BaseRealm.get resolves the
     * linked key to an EmRouteCredentials, with no caching between calls.
     */
    @Override
    public final EmRouteCredentials realmGet$emRouteCredentials() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (((Row) proxyState.row).isNullLink(columnInfo.emRouteCredentialsIndex)) {
            return null;
        }
        return (EmRouteCredentials) ((BaseRealm) proxyState.realm).get(EmRouteCredentials.class, ((Row) proxyState.row).getLink(columnInfo.emRouteCredentialsIndex), Collections.EMPTY_LIST);
    }

    /**
     * Mirrors realmSet$contract for the emRouteCredentials field: the same checks for
     * construction, excludeFields and null, and the same embedded-object creation. The new object
     * is filled by EmRouteCredentialsRealmProxy.insert.
     */
    @Override
    public final void realmSet$emRouteCredentials(EmRouteCredentials value) {
        ProxyState proxyState = this.proxyState;
        BaseRealm realm = (BaseRealm) proxyState.realm;
        final Realm realmProxy = (Realm) realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("emRouteCredentials")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The embedded object is created in this Report's emRouteCredentials field and
                // filled from the unmanaged value by EmRouteCredentialsRealmProxy.insert. value is
                // then replaced by the managed copy, whose object key is the one written below.
                EmRouteCredentials managedValue = (EmRouteCredentials) realmProxy.createEmbeddedObject(EmRouteCredentials.class, this,
                        "emRouteCredentials");
                new HashMap<>();
                EmRouteCredentialsRealmProxy.insert(realmProxy, value, managedValue, Collections.EMPTY_SET);
                value = managedValue;
            }
            final Row row = (Row) this.proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.emRouteCredentialsIndex);
                return;
            }
            this.proxyState.checkValidObject(value);
            row.getTable().E(columnInfo.emRouteCredentialsIndex, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
            return;
        }
        realm.checkIfValid();
        if (value == null) {
            ((Row) this.proxyState.row).nullifyLink(columnInfo.emRouteCredentialsIndex);
            return;
        }
        if (RealmObject.isManaged(value)) {
            this.proxyState.checkValidObject(value);
        }
        // Outside construction, every non-null set creates a new embedded EmRouteCredentials and
        // fills it from value, whether value was managed or not. The stored link never points to
        // the object that was passed in.
        EmRouteCredentials realmObject = (EmRouteCredentials) realmProxy.createEmbeddedObject(EmRouteCredentials.class, this,
                "emRouteCredentials");
        new HashMap<>();
        EmRouteCredentialsRealmProxy.insert(realmProxy, value, realmObject, Collections.EMPTY_SET);
    }

    /**
     * Besides checkIfValid, this also calls checkIfAttached on the row, because the backlink
     * results are built from the row itself. The results are created once and kept in stores, so
     * later calls return the same RealmResults object.
     */
    @Override
    public final RealmResults realmGet$stores() {
        BaseRealm realm = (BaseRealm) proxyState.realm;
        realm.checkIfValid();
        ((Row) proxyState.row).checkIfAttached();
        if (stores == null) {
            // Asks for Store objects whose reportList field links to this row. Since the field
            // name is passed as a string, renaming reportList on Store requires this literal to
            // change too.
            stores = RealmResults.createBacklinkResults(realm, (Row) proxyState.row, Store.class, "reportList");
        }
        return stores;
    }

    @Override
    public final RealmList realmGet$skuList() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // use the cached value if available
        if (skuList != null) {
            return skuList;
        }
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.skuListIndex);
        skuList = new RealmList((BaseRealm) proxyState.realm, osList, Sku.class);
        return skuList;
    }

    @Override
    public final void realmSet$skuList(RealmList value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("skuList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList managedCopy = new RealmList();
                for (Sku item : (Iterable<Sku>) value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedCopy.add((Sku) realm.copyToRealm(item));
                    } else {
                        managedCopy.add(item);
                    }
                }
                value = managedCopy;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.skuListIndex);
        if (value != null && value.size() == osList.a0()) {
            // same length: overwrite each link in place
            int size = value.size();
            Sku linkedObject;
            for (int i = 0; i < size; i = LinkListHelper.setLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (Sku) value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            osList.L();
            if (value != null) {
                int size = value.size();
                Sku linkedObject;
                for (int i = 0; i < size; i = LinkListHelper.addLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1)) {
                    linkedObject = (Sku) value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    /**
     * lastUploadError is a nullable String column handled exactly like guid: G or H during
     * construction, setNull or setString afterwards.
     */
    @Override
    public final String realmGet$lastUploadError() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.lastUploadErrorIndex);
    }

    @Override
    public final void realmSet$lastUploadError(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.lastUploadErrorIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.lastUploadErrorIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.lastUploadErrorIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.lastUploadErrorIndex, value);
    }

    /**
     * A value list of strings: it uses getValueList with STRING_LIST instead of getModelList. It
     * is wrapped as a RealmList with String.class as the element type and cached in customerFiles
     * after the first call.
     */
    @Override
    public final RealmList realmGet$customerFiles() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // use the cached value if available
        if (customerFiles != null) {
            return customerFiles;
        }
        OsList osList = ((Row) proxyState.row).getValueList(columnInfo.customerFilesIndex, RealmFieldType.STRING_LIST);
        customerFiles = new RealmList((BaseRealm) proxyState.realm, osList, String.class);
        return customerFiles;
    }

    /**
     * Runs when the proxy is not under construction, or when it is, defaults are accepted and
     * customerFiles is not excluded; otherwise it returns without touching the row. Unlike the
     * link-list setters it never compares sizes. It calls L() first, then makes one call per item
     * in the given order.
     */
    @Override
    public final void realmSet$customerFiles(RealmList value) {
        if (!proxyState.underConstruction
                || proxyState.acceptDefaultValue && !((List) proxyState.excludeFields).contains("customerFiles")) {
            ((BaseRealm) proxyState.realm).checkIfValid();
            // The value list is fetched fresh from the row here, not through the cached
            // customerFiles field, so the writes go to the row's current list.
            OsList osList = ((Row) proxyState.row).getValueList(columnInfo.customerFilesIndex, RealmFieldType.STRING_LIST);
            osList.L();
            if (value != null) {
                for (String item : (Iterable<String>) value) {
                    // Null entries take the no-argument i() call and non-null strings take
                    // m(item), so a string is never passed to m as null. A null list results in
                    // the L() call alone.
                    if (item == null) {
                        osList.i();
                    } else {
                        osList.m(item);
                    }
                }
            }
        }
    }

    @Override
    public final RealmList realmGet$taskRules() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // use the cached value if available
        if (taskRules != null) {
            return taskRules;
        }
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.taskRulesIndex);
        taskRules = new RealmList((BaseRealm) proxyState.realm, osList, TaskRule.class);
        return taskRules;
    }

    @Override
    public final void realmSet$taskRules(RealmList value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("taskRules")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList managedCopy = new RealmList();
                for (TaskRule item : (Iterable<TaskRule>) value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedCopy.add((TaskRule) realm.copyToRealm(item));
                    } else {
                        managedCopy.add(item);
                    }
                }
                value = managedCopy;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        OsList osList = ((Row) proxyState.row).getModelList(columnInfo.taskRulesIndex);
        if (value != null && value.size() == osList.a0()) {
            // same length: overwrite each link in place
            int size = value.size();
            TaskRule linkedObject;
            for (int i = 0; i < size; i = LinkListHelper.setLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (TaskRule) value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            osList.L();
            if (value != null) {
                int size = value.size();
                TaskRule linkedObject;
                for (int i = 0; i < size; i = LinkListHelper.addLinkAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1)) {
                    linkedObject = (TaskRule) value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    /**
     * clientId is the last nullable String column. It follows the guid getter and setter pattern
     * exactly.
     */
    @Override
    public final String realmGet$clientId() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((Row) proxyState.row).getString(columnInfo.clientIdIndex);
    }

    @Override
    public final void realmSet$clientId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().G(columnInfo.clientIdIndex, row.getObjectKey());
                return;
            }
            row.getTable().H(columnInfo.clientIdIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((Row) proxyState.row).setNull(columnInfo.clientIdIndex);
            return;
        }
        ((Row) proxyState.row).setString(columnInfo.clientIdIndex, value);
    }

    /**
     * Returns a managed Report for object. A live proxy already in a realm with the same canonical
     * path comes back unchanged, and one from another thread gives null. Otherwise scalar and
     * customerFiles columns go into an OsObjectBuilder and a row is made from it. The proxy is
     * cached against object and the links are filled. contract, emRouteCredentials and all lists
     * but geolocations become embedded children, and geolocations go through
     * GeolocationRealmProxy.copyOrUpdate. An embedded child already in cache ends the copy with
     * null.
     */
    public static Report copyOrUpdate(Realm realm, ReportColumnInfo columnInfo, Report object, HashMap cache, Set flags) {
        // Frozen proxies skip this shortcut. Their data is copied into a new row like an unmanaged
        // object's would be.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A proxy with no realm in its proxyState falls through to the copy below, just like
            // an unmanaged Report.
            if ((BaseRealm) objProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = (BaseRealm) objProxy.realmGet$proxyState().realm;
                // Objects may not cross threads. The message is passed to Logger3.error and null
                // is returned, so callers must be ready for a null result.
                if (otherRealm.threadId != realm.threadId) {
                    Logger3.error("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }
                // Same realm file and same thread: object already lives in this realm. It is
                // returned unchanged, with no copy and no cache entry.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies for the whole copy run. A Report
        // already copied in this run is returned from here instead of being written a second time.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Report) cachedRealmObject;
        }
        RealmObjectProxy parentProxy = (RealmObjectProxy) cache.get(object);
        if (parentProxy != null) {
            return (Report) parentProxy;
        }
        RealmSchema schema = realm.schema;
        final Table table = schema.getTable(Report.class);
        // flags go to the builder and to the nested copies for contract, emRouteCredentials and
        // geolocations. The other list elements are filled with Collections.EMPTY_SET or with no
        // flags at all.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder call depends on the column type: E for string columns, m for booleans, and u
        // for the Long and long columns. Each is given the column index from columnInfo and the
        // value read through object's getter.
        builder.E(columnInfo.guidIndex, object.realmGet$guid());
        builder.m(columnInfo.revisionIndex, object.realmGet$revision());
        builder.m(columnInfo.claimIndex, object.realmGet$claim());
        builder.m(columnInfo.recommendationIndex, object.realmGet$recommendation());
        builder.m(columnInfo.tanderIndex, object.realmGet$tander());
        builder.m(columnInfo.smartMerchIndex, object.realmGet$smartMerch());
        builder.m(columnInfo.aiFullCheckIndex, object.realmGet$aiFullCheck());
        builder.m(columnInfo.uploadedIndex, object.realmGet$uploaded());
        builder.m(columnInfo.forceClosedIndex, object.realmGet$forceClosed());
        builder.m(columnInfo.byTrotterIndex, object.realmGet$byTrotter());
        builder.m(columnInfo.alreadyExistOnServerIndex, object.realmGet$alreadyExistOnServer());
        builder.u(columnInfo.serverIdIndex, object.realmGet$serverId());
        builder.u(columnInfo.uploadedDateIndex, object.realmGet$uploadedDate());
        builder.u(columnInfo.startDateIndex, object.realmGet$startDate());
        builder.u(columnInfo.lastModifiedIndex, object.realmGet$lastModified());
        builder.u(columnInfo.reportDateIndex, object.realmGet$reportDate());
        builder.u(columnInfo.revisionDeclineDateIndex, object.realmGet$revisionDeclineDate());
        builder.u(columnInfo.receiveDataIndex, object.realmGet$receiveData());
        builder.u(columnInfo.checkoutDateIndex, object.realmGet$checkoutDate());
        // projectId is passed as a primitive long through the same u call that the nullable Long
        // columns use.
        builder.u(columnInfo.projectIdIndex, object.realmGet$projectId());
        builder.E(columnInfo.actionHotlineRangeIndex, object.realmGet$actionHotlineRange());
        builder.E(columnInfo.cvHotlineRangeIndex, object.realmGet$cvHotlineRange());
        builder.E(columnInfo.hotlineRangeIndex, object.realmGet$hotlineRange());
        builder.E(columnInfo.userCommentIndex, object.realmGet$userComment());
        builder.E(columnInfo.contractCommentIndex, object.realmGet$contractComment());
        builder.E(columnInfo.revisionCommentIndex, object.realmGet$revisionComment());
        builder.E(columnInfo.notesIndex, object.realmGet$notes());
        builder.E(columnInfo.commentTypeIndex, object.realmGet$commentType());
        builder.E(columnInfo.feedbackIndex, object.realmGet$feedback());
        builder.E(columnInfo.lastUploadErrorIndex, object.realmGet$lastUploadError());
        long customerFilesIndex = columnInfo.customerFilesIndex;
        RealmList customerFilesList = object.realmGet$customerFiles();
        // customerFiles is a list of strings, so it goes to w together with builder.Z and
        // OsObjectBuilder.k0 instead of one of the scalar calls. Links are not put into the
        // builder at all; they are written after the row exists.
        builder.w(builder.Z, customerFilesIndex, customerFilesList, OsObjectBuilder.k0);
        builder.E(columnInfo.clientIdIndex, object.realmGet$clientId());

        // newFromRow wraps the UncheckedRow returned by builder.I(). The embedded children below
        // are created under this row, so it must exist before any of them is made.
        ReportRealmProxy realmObject = newFromRow(realm, builder.I());
        // Cached before any child is copied. A nested copyOrUpdate that reaches object again
        // therefore hits the cache lookup near the top and gets realmObject back, instead of
        // starting a second copy.
        cache.put(object, realmObject);

        // Embedded one-to-one and one-to-many references.
        Contract contractObj = object.realmGet$contract();
        // A null source contract is passed on as realmSet$contract(null), so the new row's
        // contract link goes through the setter's null handling.
        if (contractObj == null) {
            realmObject.realmSet$contract(null);
        } else {
            // An embedded object may have only one parent. Finding contractObj in cache means it
            // was already copied under another parent in this run, so the method passes a message
            // to Logger3.error and returns null. Rows written before this point, including the new
            // Report, are not removed here.
            if ((Contract) cache.get(contractObj) != null) {
                Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecontract.toString()");
                return null;
            }
            // The Contract row is created as an embedded object in the contract column of the new
            // Report row. The returned key is made into a proxy, cached against contractObj, and
            // then filled by ContractRealmProxy.updateEmbeddedObject.
            long embeddedObjectKey = ((Row) realmObject.proxyState.row).createEmbeddedObject(columnInfo.contractIndex, RealmFieldType.OBJECT);
            ContractRealmProxy contractRealmProxy = ContractRealmProxy.createFromRow(realm, schema.getTable(Contract.class).r(embeddedObjectKey));
            cache.put(contractObj, contractRealmProxy);
            ContractRealmProxy.updateEmbeddedObject(realm, contractObj, contractRealmProxy, flags);
        }

        // reportValues: the new row's list is cleared, then one embedded element key is taken from
        // the list's o() for each source item, in source order. Example: a source list of three
        // values produces three ReportValue proxies, each filled by
        // ReportValueRealmProxy.updateNested.
        RealmList reportValuesList = object.realmGet$reportValues();
        if (reportValuesList != null) {
            RealmList reportValuesRealmList = realmObject.realmGet$reportValues();
            reportValuesRealmList.clear();
            for (int i = 0; i < reportValuesList.size(); i++) {
                ReportValue reportValuesItem = (ReportValue) reportValuesList.get(i);
                if ((ReportValue) cache.get(reportValuesItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachereportValues.toString()");
                    return null;
                }
                // The key comes from o() on the OsList behind the managed list, reached through
                // osListOperator. That same key is used to build the element proxy and to fill it.
                long embeddedObjectKey = ((OsList) reportValuesRealmList.osListOperator.osList).o();
                ReportValueRealmProxy reportValueRealmProxy = ReportValueRealmProxy.createFromRow(realm, schema.getTable(ReportValue.class).r(embeddedObjectKey));
                cache.put(reportValuesItem, reportValueRealmProxy);
                HashMap nestedCache = new HashMap<>();
                Set emptyFlags = Collections.EMPTY_SET;
                // Each element gets a new HashMap as its cache, not the outer one. Identity checks
                // inside one ReportValue therefore do not see objects copied elsewhere in this
                // Report.
                ReportValueRealmProxy.updateNested(realm, reportValuesItem, reportValueRealmProxy, nestedCache);
            }
        }

        // The same embedded-list procedure as reportValues. RealmMediaRealmProxy builds each
        // element proxy, and its update call is given Collections.EMPTY_SET as flags.
        RealmList mediaListList = object.realmGet$mediaList();
        if (mediaListList != null) {
            RealmList mediaListRealmList = realmObject.realmGet$mediaList();
            mediaListRealmList.clear();
            for (int i = 0; i < mediaListList.size(); i++) {
                RealmMedia mediaListItem = (RealmMedia) mediaListList.get(i);
                if ((RealmMedia) cache.get(mediaListItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemediaList.toString()");
                    return null;
                }
                long embeddedObjectKey = ((OsList) mediaListRealmList.osListOperator.osList).o();
                RealmMediaRealmProxy realmMediaRealmProxy = RealmMediaRealmProxy.createFromRow(realm, schema.getTable(RealmMedia.class).r(embeddedObjectKey));
                cache.put(mediaListItem, realmMediaRealmProxy);
                new HashMap<>();
                RealmMediaRealmProxy.update(realm, mediaListItem, realmMediaRealmProxy, Collections.EMPTY_SET);
            }
        }

        // Geolocation elements are not embedded. An item already in cache is linked again, which
        // is allowed here, and any other item is copied by GeolocationRealmProxy.copyOrUpdate with
        // the same cache and flags. Example: one Geolocation listed twice becomes one managed
        // object linked twice.
        RealmList geolocationsList = object.realmGet$geolocations();
        if (geolocationsList != null) {
            RealmList geolocationsRealmList = realmObject.realmGet$geolocations();
            geolocationsRealmList.clear();
            for (int i = 0; i < geolocationsList.size(); i++) {
                Geolocation geolocationsItem = (Geolocation) geolocationsList.get(i);
                Geolocation cachegeolocations = (Geolocation) cache.get(geolocationsItem);
                if (cachegeolocations != null) {
                    geolocationsRealmList.add(cachegeolocations);
                } else {
                    geolocationsRealmList.add(GeolocationRealmProxy.copyOrUpdate(realm, (GeolocationColumnInfo) schema.getColumnInfo(Geolocation.class), geolocationsItem, cache, flags));
                }
            }
        }

        // The same embedded-list procedure. AttachmentRealmProxy.createProxyFromRow builds each
        // element proxy, and AttachmentRealmProxy.update fills it with empty flags.
        RealmList planogramsList = object.realmGet$planograms();
        if (planogramsList != null) {
            RealmList planogramsRealmList = realmObject.realmGet$planograms();
            planogramsRealmList.clear();
            for (int i = 0; i < planogramsList.size(); i++) {
                Attachment planogramsItem = (Attachment) planogramsList.get(i);
                if ((Attachment) cache.get(planogramsItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheplanograms.toString()");
                    return null;
                }
                long embeddedObjectKey = ((OsList) planogramsRealmList.osListOperator.osList).o();
                AttachmentRealmProxy attachmentRealmProxy = AttachmentRealmProxy.createProxyFromRow(realm, schema.getTable(Attachment.class).r(embeddedObjectKey));
                cache.put(planogramsItem, attachmentRealmProxy);
                new HashMap<>();
                AttachmentRealmProxy.update(realm, planogramsItem, attachmentRealmProxy, Collections.EMPTY_SET);
            }
        }

        // smartMerchTasks uses SmartMerchTaskRealmProxy.fromRow and insertRecord in place of
        // createFromRow and update. insertRecord receives neither a cache nor flags.
        RealmList smartMerchTasksList = object.realmGet$smartMerchTasks();
        if (smartMerchTasksList != null) {
            RealmList smartMerchTasksRealmList = realmObject.realmGet$smartMerchTasks();
            smartMerchTasksRealmList.clear();
            for (int i = 0; i < smartMerchTasksList.size(); i++) {
                SmartMerchTask smartMerchTasksItem = (SmartMerchTask) smartMerchTasksList.get(i);
                if ((SmartMerchTask) cache.get(smartMerchTasksItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesmartMerchTasks.toString()");
                    return null;
                }
                long embeddedObjectKey = ((OsList) smartMerchTasksRealmList.osListOperator.osList).o();
                SmartMerchTaskRealmProxy smartMerchTaskRealmProxy = SmartMerchTaskRealmProxy.fromRow(realm, schema.getTable(SmartMerchTask.class).r(embeddedObjectKey));
                cache.put(smartMerchTasksItem, smartMerchTaskRealmProxy);
                new HashMap<>();
                Set emptyFlags = Collections.EMPTY_SET;
                SmartMerchTaskRealmProxy.insertRecord(realm, smartMerchTasksItem, smartMerchTaskRealmProxy);
            }
        }

        // tanderShopProblems follows the embedded-list procedure, with
        // TanderShopProblemRealmProxy.insertRow filling each new element.
        RealmList tanderShopProblemsList = object.realmGet$tanderShopProblems();
        if (tanderShopProblemsList != null) {
            RealmList tanderShopProblemsRealmList = realmObject.realmGet$tanderShopProblems();
            tanderShopProblemsRealmList.clear();
            for (int i = 0; i < tanderShopProblemsList.size(); i++) {
                TanderShopProblem tanderShopProblemsItem = (TanderShopProblem) tanderShopProblemsList.get(i);
                if ((TanderShopProblem) cache.get(tanderShopProblemsItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachetanderShopProblems.toString()");
                    return null;
                }
                long embeddedObjectKey = ((OsList) tanderShopProblemsRealmList.osListOperator.osList).o();
                TanderShopProblemRealmProxy tanderShopProblemRealmProxy = TanderShopProblemRealmProxy.createFromRow(realm, schema.getTable(TanderShopProblem.class).r(embeddedObjectKey));
                cache.put(tanderShopProblemsItem, tanderShopProblemRealmProxy);
                new HashMap<>();
                Set emptyFlags = Collections.EMPTY_SET;
                TanderShopProblemRealmProxy.insertRow(realm, tanderShopProblemsItem, tanderShopProblemRealmProxy);
            }
        }

        // tanderProductProblems is the same as tanderShopProblems, using
        // TanderProductProblemRealmProxy.createFromRow and insertRow.
        RealmList tanderProductProblemsList = object.realmGet$tanderProductProblems();
        if (tanderProductProblemsList != null) {
            RealmList tanderProductProblemsRealmList = realmObject.realmGet$tanderProductProblems();
            tanderProductProblemsRealmList.clear();
            for (int i = 0; i < tanderProductProblemsList.size(); i++) {
                TanderProductProblem tanderProductProblemsItem = (TanderProductProblem) tanderProductProblemsList.get(i);
                if ((TanderProductProblem) cache.get(tanderProductProblemsItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachetanderProductProblems.toString()");
                    return null;
                }
                long embeddedObjectKey = ((OsList) tanderProductProblemsRealmList.osListOperator.osList).o();
                TanderProductProblemRealmProxy tanderProductProblemRealmProxy = TanderProductProblemRealmProxy.createFromRow(realm, schema.getTable(TanderProductProblem.class).r(embeddedObjectKey));
                cache.put(tanderProductProblemsItem, tanderProductProblemRealmProxy);
                new HashMap<>();
                Set emptyFlags = Collections.EMPTY_SET;
                TanderProductProblemRealmProxy.insertRow(realm, tanderProductProblemsItem, tanderProductProblemRealmProxy);
            }
        }

        // emRouteCredentials is handled like contract: null is passed to the setter, a cached
        // duplicate ends the copy with null, and otherwise an embedded row is created under the
        // new Report and filled by EmRouteCredentialsRealmProxy.insert with flags.
        EmRouteCredentials emRouteCredentialsObj = object.realmGet$emRouteCredentials();
        if (emRouteCredentialsObj == null) {
            realmObject.realmSet$emRouteCredentials(null);
        } else {
            if ((EmRouteCredentials) cache.get(emRouteCredentialsObj) != null) {
                Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheemRouteCredentials.toString()");
                return null;
            }
            long embeddedObjectKey = ((Row) realmObject.proxyState.row).createEmbeddedObject(columnInfo.emRouteCredentialsIndex, RealmFieldType.OBJECT);
            EmRouteCredentialsRealmProxy emRouteCredentialsRealmProxy = EmRouteCredentialsRealmProxy.createFromRow(realm, schema.getTable(EmRouteCredentials.class).r(embeddedObjectKey));
            cache.put(emRouteCredentialsObj, emRouteCredentialsRealmProxy);
            EmRouteCredentialsRealmProxy.insert(realm, emRouteCredentialsObj, emRouteCredentialsRealmProxy, flags);
        }

        // skuList builds each element with SkuRealmProxy.newInstance and fills it through
        // updateEmbeddedObject. That call gets both a new HashMap and Collections.EMPTY_SET.
        RealmList skuListList = object.realmGet$skuList();
        if (skuListList != null) {
            RealmList skuListRealmList = realmObject.realmGet$skuList();
            skuListRealmList.clear();
            for (int i = 0; i < skuListList.size(); i++) {
                Sku skuListItem = (Sku) skuListList.get(i);
                if ((Sku) cache.get(skuListItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheskuList.toString()");
                    return null;
                }
                long embeddedObjectKey = ((OsList) skuListRealmList.osListOperator.osList).o();
                SkuRealmProxy skuRealmProxy = SkuRealmProxy.newInstance(realm, schema.getTable(Sku.class).r(embeddedObjectKey));
                cache.put(skuListItem, skuRealmProxy);
                SkuRealmProxy.updateEmbeddedObject(realm, skuListItem, skuRealmProxy, new HashMap<>(), Collections.EMPTY_SET);
            }
        }

        // taskRules is the last embedded list. TaskRuleRealmProxy.updateEmbedded fills each
        // element with its own fresh cache.
        RealmList taskRulesList = object.realmGet$taskRules();
        if (taskRulesList != null) {
            RealmList taskRulesRealmList = realmObject.realmGet$taskRules();
            taskRulesRealmList.clear();
            for (int i = 0; i < taskRulesList.size(); i++) {
                TaskRule taskRulesItem = (TaskRule) taskRulesList.get(i);
                if ((TaskRule) cache.get(taskRulesItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachetaskRules.toString()");
                    return null;
                }
                long embeddedObjectKey = ((OsList) taskRulesRealmList.osListOperator.osList).o();
                TaskRuleRealmProxy taskRuleRealmProxy = TaskRuleRealmProxy.createFromRow(realm, schema.getTable(TaskRule.class).r(embeddedObjectKey));
                cache.put(taskRulesItem, taskRuleRealmProxy);
                HashMap nestedCache = new HashMap<>();
                Set emptyFlags = Collections.EMPTY_SET;
                TaskRuleRealmProxy.updateEmbedded(realm, taskRulesItem, taskRuleRealmProxy, nestedCache);
            }
        }
        // Reached only when no embedded child hit a cache duplicate, since every such case returns
        // null earlier.
        return realmObject;
    }

    /**
     * Builds an unmanaged Report from a managed one. Scalars are copied directly, and links are
     * followed at nextDepth, which is currentDepth + 1. Lists become null when currentDepth equals
     * maxDepth. contract and emRouteCredentials are always handed to their own createDetachedCopy,
     * and customerFiles is copied at every depth. Example: maxDepth 0 gives scalars, customerFiles
     * and null lists; maxDepth 1 also fills each list with copies made at depth 1.
     */
    public static Report createDetachedCopy(Report realmObject, int currentDepth, int maxDepth, HashMap cache) {
        // Beyond the depth limit, or for a null input, there is nothing to copy and the caller
        // receives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed object to a CacheData that holds the shallowest depth at which
        // it was copied and the unmanaged copy. Shared objects and link cycles therefore resolve
        // to a single copy.
        CacheData cachedObject = (CacheData) cache.get(realmObject);
        Report unmanagedObject;
        if (cachedObject == null) {
            // The new object is registered in cache before its fields are filled. A link cycle
            // leading back here arrives at a greater depth and gets this object back, instead of
            // recursing without end.
            unmanagedObject = new Report();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else {
            // Example: a Report first copied at depth 2 and met again at depth 1 has minDepth 2,
            // which is greater than 1. The same unmanaged object is refilled from here, and
            // minDepth becomes 1, so its lists can reach one level deeper. Met again at depth 3,
            // it is returned as it is.
            int minDepth = cachedObject.minDepth;
            RealmObject cached = cachedObject.object;
            // Reuse the cached object unless it was encountered at a greater depth.
            if (currentDepth >= minDepth) {
                return (Report) cached;
            }
            unmanagedObject = (Report) cached;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.realmSet$guid(realmObject.realmGet$guid());
        unmanagedObject.realmSet$revision(realmObject.realmGet$revision());
        unmanagedObject.realmSet$claim(realmObject.realmGet$claim());
        unmanagedObject.realmSet$recommendation(realmObject.realmGet$recommendation());
        unmanagedObject.realmSet$tander(realmObject.realmGet$tander());
        unmanagedObject.realmSet$smartMerch(realmObject.realmGet$smartMerch());
        unmanagedObject.realmSet$aiFullCheck(realmObject.realmGet$aiFullCheck());
        unmanagedObject.realmSet$uploaded(realmObject.realmGet$uploaded());
        unmanagedObject.realmSet$forceClosed(realmObject.realmGet$forceClosed());
        unmanagedObject.realmSet$byTrotter(realmObject.realmGet$byTrotter());
        unmanagedObject.realmSet$alreadyExistOnServer(realmObject.realmGet$alreadyExistOnServer());
        unmanagedObject.realmSet$serverId(realmObject.realmGet$serverId());
        unmanagedObject.realmSet$uploadedDate(realmObject.realmGet$uploadedDate());
        unmanagedObject.realmSet$startDate(realmObject.realmGet$startDate());
        unmanagedObject.realmSet$lastModified(realmObject.realmGet$lastModified());
        unmanagedObject.realmSet$reportDate(realmObject.realmGet$reportDate());
        unmanagedObject.realmSet$revisionDeclineDate(realmObject.realmGet$revisionDeclineDate());
        unmanagedObject.realmSet$receiveData(realmObject.realmGet$receiveData());
        unmanagedObject.realmSet$checkoutDate(realmObject.realmGet$checkoutDate());
        unmanagedObject.realmSet$projectId(realmObject.realmGet$projectId());
        unmanagedObject.realmSet$actionHotlineRange(realmObject.realmGet$actionHotlineRange());
        unmanagedObject.realmSet$cvHotlineRange(realmObject.realmGet$cvHotlineRange());
        unmanagedObject.realmSet$hotlineRange(realmObject.realmGet$hotlineRange());

        // Deep copy of contract
        int nextDepth = currentDepth + 1;
        // contract is given the next depth even when currentDepth equals maxDepth. Whatever
        // ContractRealmProxy.createDetachedCopy returns for that depth is stored.
        unmanagedObject.realmSet$contract(ContractRealmProxy.createDetachedCopy(realmObject.realmGet$contract(), nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$userComment(realmObject.realmGet$userComment());
        unmanagedObject.realmSet$contractComment(realmObject.realmGet$contractComment());
        unmanagedObject.realmSet$revisionComment(realmObject.realmGet$revisionComment());
        unmanagedObject.realmSet$notes(realmObject.realmGet$notes());
        unmanagedObject.realmSet$commentType(realmObject.realmGet$commentType());
        unmanagedObject.realmSet$feedback(realmObject.realmGet$feedback());

        // Deep copy of reportValues
        if (currentDepth == maxDepth) {
            // At the depth limit the list becomes null rather than empty, so a detached Report can
            // hold null lists and code reading it must allow for that.
            unmanagedObject.realmSet$reportValues(null);
        } else {
            RealmList managedList = realmObject.realmGet$reportValues();
            RealmList unmanagedList = new RealmList();
            // The empty list is attached to the copy before any element is added. The loop below
            // then fills that same instance.
            unmanagedObject.realmSet$reportValues(unmanagedList);
            // Each element is copied at nextDepth with the shared cache, keeping the original
            // order of the managed list.
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                unmanagedList.add(ReportValueRealmProxy.createDetachedCopy((ReportValue) managedList.get(i), nextDepth, maxDepth, cache));
            }
        }

        // Deep copy of mediaList
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$mediaList(null);
        } else {
            RealmList managedList = realmObject.realmGet$mediaList();
            RealmList unmanagedList = new RealmList();
            unmanagedObject.realmSet$mediaList(unmanagedList);
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                // mediaList elements go through RealmMediaRealmProxy.copy, with the same depth and
                // cache arguments the other lists use.
                unmanagedList.add(RealmMediaRealmProxy.copy((RealmMedia) managedList.get(i), nextDepth, maxDepth, cache));
            }
        }

        // Deep copy of geolocations
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$geolocations(null);
        } else {
            RealmList managedList = realmObject.realmGet$geolocations();
            RealmList unmanagedList = new RealmList();
            unmanagedObject.realmSet$geolocations(unmanagedList);
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                unmanagedList.add(GeolocationRealmProxy.createDetachedCopy((Geolocation) managedList.get(i), nextDepth, maxDepth, cache));
            }
        }

        // Deep copy of planograms
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$planograms(null);
        } else {
            RealmList managedList = realmObject.realmGet$planograms();
            RealmList unmanagedList = new RealmList();
            unmanagedObject.realmSet$planograms(unmanagedList);
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                unmanagedList.add(AttachmentRealmProxy.createDetachedCopy((Attachment) managedList.get(i), nextDepth, maxDepth, cache));
            }
        }

        // Deep copy of smartMerchTasks
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$smartMerchTasks(null);
        } else {
            RealmList managedList = realmObject.realmGet$smartMerchTasks();
            RealmList unmanagedList = new RealmList();
            unmanagedObject.realmSet$smartMerchTasks(unmanagedList);
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                unmanagedList.add(SmartMerchTaskRealmProxy.createDetachedCopy((SmartMerchTask) managedList.get(i), nextDepth, maxDepth, cache));
            }
        }

        // Deep copy of tanderShopProblems
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$tanderShopProblems(null);
        } else {
            RealmList managedList = realmObject.realmGet$tanderShopProblems();
            RealmList unmanagedList = new RealmList();
            unmanagedObject.realmSet$tanderShopProblems(unmanagedList);
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                unmanagedList.add(TanderShopProblemRealmProxy.createDetachedCopy((TanderShopProblem) managedList.get(i), nextDepth, maxDepth, cache));
            }
        }

        // Deep copy of tanderProductProblems
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$tanderProductProblems(null);
        } else {
            RealmList managedList = realmObject.realmGet$tanderProductProblems();
            RealmList unmanagedList = new RealmList();
            unmanagedObject.realmSet$tanderProductProblems(unmanagedList);
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                unmanagedList.add(TanderProductProblemRealmProxy.createDetachedCopy((TanderProductProblem) managedList.get(i), nextDepth, maxDepth, cache));
            }
        }

        // Deep copy of emRouteCredentials
        unmanagedObject.realmSet$emRouteCredentials(EmRouteCredentialsRealmProxy.createDetachedCopy(realmObject.realmGet$emRouteCredentials(), nextDepth, maxDepth, cache));

        // Deep copy of skuList
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$skuList(null);
        } else {
            RealmList managedList = realmObject.realmGet$skuList();
            RealmList unmanagedList = new RealmList();
            unmanagedObject.realmSet$skuList(unmanagedList);
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                unmanagedList.add(SkuRealmProxy.createDetachedCopy((Sku) managedList.get(i), nextDepth, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$lastUploadError(realmObject.realmGet$lastUploadError());
        // customerFiles gets a fresh list filled with addAll from the managed value list. Unlike
        // the link lists, this happens at every depth, including maxDepth.
        unmanagedObject.realmSet$customerFiles(new RealmList());
        unmanagedObject.realmGet$customerFiles().addAll(realmObject.realmGet$customerFiles());

        // Deep copy of taskRules
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$taskRules(null);
        } else {
            RealmList managedList = realmObject.realmGet$taskRules();
            RealmList unmanagedList = new RealmList();
            unmanagedObject.realmSet$taskRules(unmanagedList);
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                unmanagedList.add(TaskRuleRealmProxy.createDetachedCopy((TaskRule) managedList.get(i), nextDepth, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$clientId(realmObject.realmGet$clientId());
        return unmanagedObject;
    }

    /**
     * Stages the realm, the row and the Report column info in objectContext, runs the constructor,
     * then clears the context. The order matters: the proxy's realm$injectObjectContext reads the
     * staged values, and clearing afterwards keeps the next proxy from seeing this row.
     */
    public static ReportRealmProxy newFromRow(BaseRealm realm, UncheckedRow row) {
        RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        // The column info is looked up from the realm's schema on each call. The fourth and fifth
        // arguments are false and an empty list.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Report.class), false, Collections.EMPTY_LIST);
        ReportRealmProxy proxy = new ReportRealmProxy();
        objectContext.clear();
        return proxy;
    }

    /**
     * Overwrites the managed realmObject with newObject's values. Scalars and strings are put into
     * an OsObjectBuilder. Single embedded links are recreated under realmObject's row, or passed
     * to builder.y when null. Embedded lists call r() on the existing list and take one new key
     * per source item, and null lists reach builder.A as empty lists. Geolocations are reused or
     * copied and passed to builder.A. The final M call on realmObject runs only if no embedded
     * duplicate returned first.
     */
    public static void update(Realm realm, Report newObject, Report realmObject, HashMap cache) {
        // flags is always the empty set here, so the builder and the embedded single-link copies
        // in this method get no flags, whatever the caller had.
        Set flags = Collections.EMPTY_SET;
        ReportColumnInfo columnInfo = (ReportColumnInfo) realm.schema.getColumnInfo(Report.class);
        RealmSchema schema = realm.schema;
        Table table = schema.getTable(Report.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.E(columnInfo.guidIndex, newObject.realmGet$guid());
        builder.m(columnInfo.revisionIndex, newObject.realmGet$revision());
        builder.m(columnInfo.claimIndex, newObject.realmGet$claim());
        builder.m(columnInfo.recommendationIndex, newObject.realmGet$recommendation());
        builder.m(columnInfo.tanderIndex, newObject.realmGet$tander());
        builder.m(columnInfo.smartMerchIndex, newObject.realmGet$smartMerch());
        builder.m(columnInfo.aiFullCheckIndex, newObject.realmGet$aiFullCheck());
        builder.m(columnInfo.uploadedIndex, newObject.realmGet$uploaded());
        builder.m(columnInfo.forceClosedIndex, newObject.realmGet$forceClosed());
        builder.m(columnInfo.byTrotterIndex, newObject.realmGet$byTrotter());
        builder.m(columnInfo.alreadyExistOnServerIndex, newObject.realmGet$alreadyExistOnServer());
        builder.u(columnInfo.serverIdIndex, newObject.realmGet$serverId());
        builder.u(columnInfo.uploadedDateIndex, newObject.realmGet$uploadedDate());
        builder.u(columnInfo.startDateIndex, newObject.realmGet$startDate());
        builder.u(columnInfo.lastModifiedIndex, newObject.realmGet$lastModified());
        builder.u(columnInfo.reportDateIndex, newObject.realmGet$reportDate());
        builder.u(columnInfo.revisionDeclineDateIndex, newObject.realmGet$revisionDeclineDate());
        builder.u(columnInfo.receiveDataIndex, newObject.realmGet$receiveData());
        builder.u(columnInfo.checkoutDateIndex, newObject.realmGet$checkoutDate());
        builder.u(columnInfo.projectIdIndex, newObject.realmGet$projectId());
        builder.E(columnInfo.actionHotlineRangeIndex, newObject.realmGet$actionHotlineRange());
        builder.E(columnInfo.cvHotlineRangeIndex, newObject.realmGet$cvHotlineRange());
        builder.E(columnInfo.hotlineRangeIndex, newObject.realmGet$hotlineRange());

        Contract contractObj = newObject.realmGet$contract();
        if (contractObj == null) {
            // A null contract is passed to builder.y with the contract index. A non-null one is
            // created directly on realmObject's row, without going through the builder.
            builder.y(columnInfo.contractIndex);
        } else {
            // The same one-parent rule as in copyOrUpdate, but here the method returns without a
            // value, and the final builder.M call is skipped.
            if ((Contract) cache.get(contractObj) != null) {
                Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecontract.toString()");
                return;
            }
            // The embedded Contract is created on the row of the existing realmObject, not on a
            // new row, and is then filled from contractObj through updateEmbeddedObject.
            long embeddedObjectKey = ((Row) ((RealmObjectProxy) realmObject).realmGet$proxyState().row).createEmbeddedObject(columnInfo.contractIndex, RealmFieldType.OBJECT);
            ContractRealmProxy contractRealmProxy = ContractRealmProxy.createFromRow(realm, schema.getTable(Contract.class).r(embeddedObjectKey));
            cache.put(contractObj, contractRealmProxy);
            ContractRealmProxy.updateEmbeddedObject(realm, contractObj, contractRealmProxy, flags);
        }
        builder.E(columnInfo.userCommentIndex, newObject.realmGet$userComment());
        builder.E(columnInfo.contractCommentIndex, newObject.realmGet$contractComment());
        builder.E(columnInfo.revisionCommentIndex, newObject.realmGet$revisionComment());
        builder.E(columnInfo.notesIndex, newObject.realmGet$notes());
        builder.E(columnInfo.commentTypeIndex, newObject.realmGet$commentType());
        builder.E(columnInfo.feedbackIndex, newObject.realmGet$feedback());

        RealmList reportValuesList = newObject.realmGet$reportValues();
        if (reportValuesList != null) {
            RealmList reportValuesManagedCopy = new RealmList();
            OsList reportValuesOsList = (OsList) realmObject.realmGet$reportValues().osListOperator.osList;
            // r() is called on realmObject's existing reportValues list, and then the loop takes
            // one new key per source item from o(). Each key becomes a ReportValue proxy that is
            // cached and filled by updateNested.
            reportValuesOsList.r();
            for (int i = 0; i < reportValuesList.size(); i++) {
                ReportValue reportValuesItem = (ReportValue) reportValuesList.get(i);
                if ((ReportValue) cache.get(reportValuesItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachereportValues.toString()");
                    return;
                }
                long embeddedObjectKey = reportValuesOsList.o();
                ReportValueRealmProxy reportValueRealmProxy = ReportValueRealmProxy.createFromRow(realm, schema.getTable(ReportValue.class).r(embeddedObjectKey));
                cache.put(reportValuesItem, reportValueRealmProxy);
                reportValuesManagedCopy.add(reportValueRealmProxy);
                HashMap nestedCache = new HashMap<>();
                Set emptyFlags = Collections.EMPTY_SET;
                ReportValueRealmProxy.updateNested(realm, reportValuesItem, reportValueRealmProxy, nestedCache);
            }
        } else {
            // A null source list reaches the builder as an empty RealmList for this column, rather
            // than being left out.
            builder.A(columnInfo.reportValuesIndex, new RealmList());
        }

        // mediaList, planograms, smartMerchTasks, tanderShopProblems, tanderProductProblems,
        // skuList and taskRules below repeat the reportValues procedure with their own proxy
        // classes and fill calls.
        RealmList mediaListList = newObject.realmGet$mediaList();
        if (mediaListList != null) {
            RealmList mediaListManagedCopy = new RealmList();
            OsList mediaListOsList = (OsList) realmObject.realmGet$mediaList().osListOperator.osList;
            mediaListOsList.r();
            for (int i = 0; i < mediaListList.size(); i++) {
                RealmMedia mediaListItem = (RealmMedia) mediaListList.get(i);
                if ((RealmMedia) cache.get(mediaListItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemediaList.toString()");
                    return;
                }
                long embeddedObjectKey = mediaListOsList.o();
                RealmMediaRealmProxy realmMediaRealmProxy = RealmMediaRealmProxy.createFromRow(realm, schema.getTable(RealmMedia.class).r(embeddedObjectKey));
                cache.put(mediaListItem, realmMediaRealmProxy);
                mediaListManagedCopy.add(realmMediaRealmProxy);
                new HashMap<>();
                RealmMediaRealmProxy.update(realm, mediaListItem, realmMediaRealmProxy, Collections.EMPTY_SET);
            }
        } else {
            builder.A(columnInfo.mediaListIndex, new RealmList());
        }

        RealmList geolocationsList = newObject.realmGet$geolocations();
        if (geolocationsList != null) {
            // Unlike the embedded lists, the collected Geolocations are handed to builder.A, and
            // the existing list is not touched directly. Cached items are reused, and new ones
            // come from GeolocationRealmProxy.copyOrUpdate with the shared cache.
            RealmList geolocationsManagedCopy = new RealmList();
            for (int i = 0; i < geolocationsList.size(); i++) {
                Geolocation geolocationsItem = (Geolocation) geolocationsList.get(i);
                Geolocation cachegeolocations = (Geolocation) cache.get(geolocationsItem);
                if (cachegeolocations != null) {
                    geolocationsManagedCopy.add(cachegeolocations);
                } else {
                    geolocationsManagedCopy.add(GeolocationRealmProxy.copyOrUpdate(realm, (GeolocationColumnInfo) schema.getColumnInfo(Geolocation.class), geolocationsItem, cache, flags));
                }
            }
            builder.A(columnInfo.geolocationsIndex, geolocationsManagedCopy);
        } else {
            builder.A(columnInfo.geolocationsIndex, new RealmList());
        }

        RealmList planogramsList = newObject.realmGet$planograms();
        if (planogramsList != null) {
            RealmList planogramsManagedCopy = new RealmList();
            OsList planogramsOsList = (OsList) realmObject.realmGet$planograms().osListOperator.osList;
            planogramsOsList.r();
            for (int i = 0; i < planogramsList.size(); i++) {
                Attachment planogramsItem = (Attachment) planogramsList.get(i);
                if ((Attachment) cache.get(planogramsItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheplanograms.toString()");
                    return;
                }
                long embeddedObjectKey = planogramsOsList.o();
                AttachmentRealmProxy attachmentRealmProxy = AttachmentRealmProxy.createProxyFromRow(realm, schema.getTable(Attachment.class).r(embeddedObjectKey));
                cache.put(planogramsItem, attachmentRealmProxy);
                planogramsManagedCopy.add(attachmentRealmProxy);
                new HashMap<>();
                AttachmentRealmProxy.update(realm, planogramsItem, attachmentRealmProxy, Collections.EMPTY_SET);
            }
        } else {
            builder.A(columnInfo.planogramsIndex, new RealmList());
        }

        RealmList smartMerchTasksList = newObject.realmGet$smartMerchTasks();
        if (smartMerchTasksList != null) {
            RealmList smartMerchTasksManagedCopy = new RealmList();
            OsList smartMerchTasksOsList = (OsList) realmObject.realmGet$smartMerchTasks().osListOperator.osList;
            smartMerchTasksOsList.r();
            for (int i = 0; i < smartMerchTasksList.size(); i++) {
                SmartMerchTask smartMerchTasksItem = (SmartMerchTask) smartMerchTasksList.get(i);
                if ((SmartMerchTask) cache.get(smartMerchTasksItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesmartMerchTasks.toString()");
                    return;
                }
                long embeddedObjectKey = smartMerchTasksOsList.o();
                SmartMerchTaskRealmProxy smartMerchTaskRealmProxy = SmartMerchTaskRealmProxy.fromRow(realm, schema.getTable(SmartMerchTask.class).r(embeddedObjectKey));
                cache.put(smartMerchTasksItem, smartMerchTaskRealmProxy);
                smartMerchTasksManagedCopy.add(smartMerchTaskRealmProxy);
                new HashMap<>();
                Set emptyFlags = Collections.EMPTY_SET;
                SmartMerchTaskRealmProxy.insertRecord(realm, smartMerchTasksItem, smartMerchTaskRealmProxy);
            }
        } else {
            builder.A(columnInfo.smartMerchTasksIndex, new RealmList());
        }

        RealmList tanderShopProblemsList = newObject.realmGet$tanderShopProblems();
        if (tanderShopProblemsList != null) {
            RealmList tanderShopProblemsManagedCopy = new RealmList();
            OsList tanderShopProblemsOsList = (OsList) realmObject.realmGet$tanderShopProblems().osListOperator.osList;
            tanderShopProblemsOsList.r();
            for (int i = 0; i < tanderShopProblemsList.size(); i++) {
                TanderShopProblem tanderShopProblemsItem = (TanderShopProblem) tanderShopProblemsList.get(i);
                if ((TanderShopProblem) cache.get(tanderShopProblemsItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachetanderShopProblems.toString()");
                    return;
                }
                long embeddedObjectKey = tanderShopProblemsOsList.o();
                TanderShopProblemRealmProxy tanderShopProblemRealmProxy = TanderShopProblemRealmProxy.createFromRow(realm, schema.getTable(TanderShopProblem.class).r(embeddedObjectKey));
                cache.put(tanderShopProblemsItem, tanderShopProblemRealmProxy);
                tanderShopProblemsManagedCopy.add(tanderShopProblemRealmProxy);
                new HashMap<>();
                Set emptyFlags = Collections.EMPTY_SET;
                TanderShopProblemRealmProxy.insertRow(realm, tanderShopProblemsItem, tanderShopProblemRealmProxy);
            }
        } else {
            builder.A(columnInfo.tanderShopProblemsIndex, new RealmList());
        }

        RealmList tanderProductProblemsList = newObject.realmGet$tanderProductProblems();
        if (tanderProductProblemsList != null) {
            RealmList tanderProductProblemsManagedCopy = new RealmList();
            OsList tanderProductProblemsOsList = (OsList) realmObject.realmGet$tanderProductProblems().osListOperator.osList;
            tanderProductProblemsOsList.r();
            for (int i = 0; i < tanderProductProblemsList.size(); i++) {
                TanderProductProblem tanderProductProblemsItem = (TanderProductProblem) tanderProductProblemsList.get(i);
                if ((TanderProductProblem) cache.get(tanderProductProblemsItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachetanderProductProblems.toString()");
                    return;
                }
                long embeddedObjectKey = tanderProductProblemsOsList.o();
                TanderProductProblemRealmProxy tanderProductProblemRealmProxy = TanderProductProblemRealmProxy.createFromRow(realm, schema.getTable(TanderProductProblem.class).r(embeddedObjectKey));
                cache.put(tanderProductProblemsItem, tanderProductProblemRealmProxy);
                tanderProductProblemsManagedCopy.add(tanderProductProblemRealmProxy);
                new HashMap<>();
                Set emptyFlags = Collections.EMPTY_SET;
                TanderProductProblemRealmProxy.insertRow(realm, tanderProductProblemsItem, tanderProductProblemRealmProxy);
            }
        } else {
            builder.A(columnInfo.tanderProductProblemsIndex, new RealmList());
        }

        EmRouteCredentials emRouteCredentialsObj = newObject.realmGet$emRouteCredentials();
        if (emRouteCredentialsObj == null) {
            // A null emRouteCredentials goes to builder.y, just as a null contract does above.
            builder.y(columnInfo.emRouteCredentialsIndex);
        } else {
            if ((EmRouteCredentials) cache.get(emRouteCredentialsObj) != null) {
                Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheemRouteCredentials.toString()");
                return;
            }
            // Like contract, a non-null value creates a new embedded row on realmObject's own row.
            // EmRouteCredentialsRealmProxy.insert then fills it with flags.
            long embeddedObjectKey = ((Row) ((RealmObjectProxy) realmObject).realmGet$proxyState().row).createEmbeddedObject(columnInfo.emRouteCredentialsIndex, RealmFieldType.OBJECT);
            EmRouteCredentialsRealmProxy emRouteCredentialsRealmProxy = EmRouteCredentialsRealmProxy.createFromRow(realm, schema.getTable(EmRouteCredentials.class).r(embeddedObjectKey));
            cache.put(emRouteCredentialsObj, emRouteCredentialsRealmProxy);
            EmRouteCredentialsRealmProxy.insert(realm, emRouteCredentialsObj, emRouteCredentialsRealmProxy, flags);
        }

        RealmList skuListList = newObject.realmGet$skuList();
        if (skuListList != null) {
            RealmList skuListManagedCopy = new RealmList();
            OsList skuListOsList = (OsList) realmObject.realmGet$skuList().osListOperator.osList;
            skuListOsList.r();
            for (int i = 0; i < skuListList.size(); i++) {
                Sku skuListItem = (Sku) skuListList.get(i);
                if ((Sku) cache.get(skuListItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheskuList.toString()");
                    return;
                }
                long embeddedObjectKey = skuListOsList.o();
                SkuRealmProxy skuRealmProxy = SkuRealmProxy.newInstance(realm, schema.getTable(Sku.class).r(embeddedObjectKey));
                cache.put(skuListItem, skuRealmProxy);
                skuListManagedCopy.add(skuRealmProxy);
                SkuRealmProxy.updateEmbeddedObject(realm, skuListItem, skuRealmProxy, new HashMap<>(), Collections.EMPTY_SET);
            }
        } else {
            builder.A(columnInfo.skuListIndex, new RealmList());
        }
        builder.E(columnInfo.lastUploadErrorIndex, newObject.realmGet$lastUploadError());
        long customerFilesIndex = columnInfo.customerFilesIndex;
        RealmList customerFilesList = newObject.realmGet$customerFiles();
        // customerFiles is passed to w with builder.Z and OsObjectBuilder.k0, the same way
        // copyOrUpdate passes it.
        builder.w(builder.Z, customerFilesIndex, customerFilesList, OsObjectBuilder.k0);

        RealmList taskRulesList = newObject.realmGet$taskRules();
        if (taskRulesList != null) {
            RealmList taskRulesManagedCopy = new RealmList();
            OsList taskRulesOsList = (OsList) realmObject.realmGet$taskRules().osListOperator.osList;
            taskRulesOsList.r();
            for (int i = 0; i < taskRulesList.size(); i++) {
                TaskRule taskRulesItem = (TaskRule) taskRulesList.get(i);
                if ((TaskRule) cache.get(taskRulesItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachetaskRules.toString()");
                    return;
                }
                long embeddedObjectKey = taskRulesOsList.o();
                TaskRuleRealmProxy taskRuleRealmProxy = TaskRuleRealmProxy.createFromRow(realm, schema.getTable(TaskRule.class).r(embeddedObjectKey));
                cache.put(taskRulesItem, taskRuleRealmProxy);
                taskRulesManagedCopy.add(taskRuleRealmProxy);
                HashMap nestedCache = new HashMap<>();
                Set emptyFlags = Collections.EMPTY_SET;
                TaskRuleRealmProxy.updateEmbedded(realm, taskRulesItem, taskRuleRealmProxy, nestedCache);
            }
        } else {
            builder.A(columnInfo.taskRulesIndex, new RealmList());
        }
        builder.E(columnInfo.clientIdIndex, newObject.realmGet$clientId());
        // The final step hands realmObject to M on the filled builder. It is reached only when
        // none of the early returns above has fired.
        builder.M((RealmObjectProxy) realmObject);
    }
}
