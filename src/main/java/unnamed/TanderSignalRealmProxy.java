/*
 * Maps the TanderSignal model onto a database row. Each getter calls realm.k() and then reads one
 * column through the row accessor, at an index taken from columnInfo; each setter writes that
 * column in the same way. While proxyState.underConstruction is set, setters return at once unless
 * acceptDefaultValue is true, and otherwise write through the accessor's d() result with O() as an
 * argument. injectContext fills columnInfo and proxyState from the thread-local context in
 * BaseRealm.n0, which createFromRow loads before constructing the proxy. The static helpers copy
 * field values into a builder or an unmanaged copy, and build the expected schema.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.TanderSignal;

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
import java.util.UUID;

public final class TanderSignalRealmProxy extends TanderSignal implements RealmObjectProxy {

    /**
     * Built once, when the class loads, from the property list in createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until injectContext assigns them from the shared
     * context.
     */
    public TanderSignalColumnInfo columnInfo;
    public ProxyState<TanderSignal> proxyState;
    /**
     * Caches for the list and link wrappers; each is created on the first getter call and reused
     * after that.
     */
    public RealmList<Integer> changesCache;
    public RealmResultsList<Sku> skusCache;

    /**
     * proxyState must already be set when this runs; injectContext is the only code shown here
     * that assigns it.
     */
    public TanderSignalRealmProxy(){
        proxyState.p();
    }

    @Override
    public final void injectContext(){
        // A second call keeps the existing state, so the shared context is read only the first
        // time.
        if(proxyState != null) return;

        // columnInfo, realm, row, acceptDefaultValue and excludeFields come from context fields c,
        // a, b, d and e, in that order.
        RealmObjectContext context = (RealmObjectContext) BaseRealm.n0.get();
        columnInfo = (TanderSignalColumnInfo) context.c;
        proxyState = new ProxyState<TanderSignal>(this);
        proxyState.realm = context.a;
        proxyState.row = context.b;
        proxyState.acceptDefaultValue = context.d;
        proxyState.excludeFields = context.e;
    }

    @Override
    public final ProxyState<?> getProxyState(){
        return (ProxyState<?>) proxyState;
    }

    @Override
    public final UUID realmGet$id(){
        ((BaseRealm) proxyState.realm).k();
        return ((RealmColumnAccessor) proxyState.row).j(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(UUID value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        // In both paths a null id is only logged through Logger3.j and nothing is written.
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            if(value != null){
                // During construction the write goes through d() with O(), rather than the row's
                // f() used after construction.
                realmColumnAccessor.d().I(columnInfo.idIndex, realmColumnAccessor.O(), value);
            } else Logger3.j("Trying to set non-nullable field 'id' to null.");
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        if(value != null){
            ((RealmColumnAccessor) proxyState.row).f(value, columnInfo.idIndex);
        } else Logger3.j("Trying to set non-nullable field 'id' to null.");
    }

    @Override
    public final long realmGet$serverId(){
        ((BaseRealm) proxyState.realm).k();
        return ((RealmColumnAccessor) proxyState.row).l(columnInfo.serverIdIndex);
    }

    @Override
    public final void realmSet$serverId(long value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        // Primitive fields have no null case, so both paths write the value directly.
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            realmColumnAccessor.d().F(columnInfo.serverIdIndex, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        ((RealmColumnAccessor) proxyState.row).o(columnInfo.serverIdIndex, value);
    }

    @Override
    public final String realmGet$productName(){
        ((BaseRealm) proxyState.realm).k();
        return ((RealmColumnAccessor) proxyState.row).G(columnInfo.productNameIndex);
    }

    @Override
    public final void realmSet$productName(String value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        // Required string: null is logged and dropped on both paths, the same as for id.
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            if(value != null){
                realmColumnAccessor.d().H(columnInfo.productNameIndex, realmColumnAccessor.O(), value);
            } else Logger3.j("Trying to set non-nullable field 'productName' to null.");
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        if(value != null){
            ((RealmColumnAccessor) proxyState.row).b(columnInfo.productNameIndex, value);
        } else Logger3.j("Trying to set non-nullable field 'productName' to null.");
    }

    @Override
    public final String realmGet$productCode(){
        ((BaseRealm) proxyState.realm).k();
        return ((RealmColumnAccessor) proxyState.row).G(columnInfo.productCodeIndex);
    }

    @Override
    public final void realmSet$productCode(String value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        // Follows the productName rules: nothing is written for null, and writes during
        // construction need acceptDefaultValue.
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            if(value != null){
                realmColumnAccessor.d().H(columnInfo.productCodeIndex, realmColumnAccessor.O(), value);
            } else Logger3.j("Trying to set non-nullable field 'productCode' to null.");
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        if(value != null){
            ((RealmColumnAccessor) proxyState.row).b(columnInfo.productCodeIndex, value);
        } else Logger3.j("Trying to set non-nullable field 'productCode' to null.");
    }

    @Override
    public final boolean realmGet$isVirtualRestRisk(){
        ((BaseRealm) proxyState.realm).k();
        return ((RealmColumnAccessor) proxyState.row).k(columnInfo.isVirtualRestRiskIndex);
    }

    @Override
    public final void realmSet$isVirtualRestRisk(boolean value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        // Booleans go through B() during construction and g() afterwards, with no null handling.
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            realmColumnAccessor.d().B(columnInfo.isVirtualRestRiskIndex, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        ((RealmColumnAccessor) proxyState.row).g(columnInfo.isVirtualRestRiskIndex, value);
    }

    @Override
    public final boolean realmGet$isAvailable(){
        ((BaseRealm) proxyState.realm).k();
        return ((RealmColumnAccessor) proxyState.row).k(columnInfo.isAvailableIndex);
    }

    @Override
    public final void realmSet$isAvailable(boolean value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            realmColumnAccessor.d().B(columnInfo.isAvailableIndex, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        ((RealmColumnAccessor) proxyState.row).g(columnInfo.isAvailableIndex, value);
    }

    @Override
    public final Boolean realmGet$isExpirationDateExceeded(){
        ((BaseRealm) proxyState.realm).k();
        // When s() is true for the column the getter returns null; otherwise k() supplies the
        // boolean, so this nullable column has three possible results.
        if(((RealmColumnAccessor) proxyState.row).s(columnInfo.isExpirationDateExceededIndex)){
            return null;
        } else return ((RealmColumnAccessor) proxyState.row).k(columnInfo.isExpirationDateExceededIndex);
    }

    @Override
    public final void realmSet$isExpirationDateExceeded(Boolean value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            // Nullable column: null goes through G() during construction and A() afterwards
            // instead of being logged, unlike the required fields.
            if(value == null){
                realmColumnAccessor.d().G(columnInfo.isExpirationDateExceededIndex, realmColumnAccessor.O());
            } else realmColumnAccessor.d().B(columnInfo.isExpirationDateExceededIndex, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        if(value == null){
            ((RealmColumnAccessor) proxyState.row).A(columnInfo.isExpirationDateExceededIndex);
        } else ((RealmColumnAccessor) proxyState.row).g(columnInfo.isExpirationDateExceededIndex, value);
    }

    @Override
    public final String realmGet$problemCode(){
        ((BaseRealm) proxyState.realm).k();
        return ((RealmColumnAccessor) proxyState.row).G(columnInfo.problemCodeIndex);
    }

    @Override
    public final void realmSet$problemCode(String value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            // Uses the same null handling as isExpirationDateExceeded, with H() and b() storing
            // non-null strings.
            if(value == null){
                realmColumnAccessor.d().G(columnInfo.problemCodeIndex, realmColumnAccessor.O());
            } else realmColumnAccessor.d().H(columnInfo.problemCodeIndex, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        if(value == null){
            ((RealmColumnAccessor) proxyState.row).A(columnInfo.problemCodeIndex);
        } else ((RealmColumnAccessor) proxyState.row).b(columnInfo.problemCodeIndex, value);
    }

    @Override
    public final String realmGet$problemComment(){
        ((BaseRealm) proxyState.realm).k();
        return ((RealmColumnAccessor) proxyState.row).G(columnInfo.problemCommentIndex);
    }

    @Override
    public final void realmSet$problemComment(String value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            // Identical to problemCode apart from the column index.
            if(value == null){
                realmColumnAccessor.d().G(columnInfo.problemCommentIndex, realmColumnAccessor.O());
            } else realmColumnAccessor.d().H(columnInfo.problemCommentIndex, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        if(value == null){
            ((RealmColumnAccessor) proxyState.row).A(columnInfo.problemCommentIndex);
        } else ((RealmColumnAccessor) proxyState.row).b(columnInfo.problemCommentIndex, value);
    }

    @Override
    public final Double realmGet$rest(){
        ((BaseRealm) proxyState.realm).k();
        // Nullable double, read the same way as isExpirationDateExceeded, with D() supplying the
        // value.
        if(((RealmColumnAccessor) proxyState.row).s(columnInfo.restIndex)){
            return null;
        } else return ((RealmColumnAccessor) proxyState.row).D(columnInfo.restIndex);
    }

    @Override
    public final void realmSet$rest(Double value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            // Doubles use C() during construction and L() afterwards; null uses the same G() and
            // A() pair as the other nullable fields.
            if(value == null){
                realmColumnAccessor.d().G(columnInfo.restIndex, realmColumnAccessor.O());
            } else realmColumnAccessor.d().C(columnInfo.restIndex, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        if(value == null){
            ((RealmColumnAccessor) proxyState.row).A(columnInfo.restIndex);
        } else ((RealmColumnAccessor) proxyState.row).L(columnInfo.restIndex, value);
    }

    @Override
    public final Double realmGet$akcPrice(){
        ((BaseRealm) proxyState.realm).k();
        if(((RealmColumnAccessor) proxyState.row).s(columnInfo.akcPriceIndex)){
            return null;
        } else return ((RealmColumnAccessor) proxyState.row).D(columnInfo.akcPriceIndex);
    }

    @Override
    public final void realmSet$akcPrice(Double value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            // Uses the same handling as rest, on the akcPrice column.
            if(value == null){
                realmColumnAccessor.d().G(columnInfo.akcPriceIndex, realmColumnAccessor.O());
            } else realmColumnAccessor.d().C(columnInfo.akcPriceIndex, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        if(value == null){
            ((RealmColumnAccessor) proxyState.row).A(columnInfo.akcPriceIndex);
        } else ((RealmColumnAccessor) proxyState.row).L(columnInfo.akcPriceIndex, value);
    }

    @Override
    public final int realmGet$priceListType(){
        ((BaseRealm) proxyState.realm).k();
        // l() returns a long that is narrowed to int, so a stored 2147483648 would come back as
        // -2147483648.
        return (int) ((RealmColumnAccessor) proxyState.row).l(columnInfo.priceListTypeIndex);
    }

    @Override
    public final void realmSet$priceListType(int value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        if(proxyState.underConstruction){
            if(!proxyState.acceptDefaultValue) return;
            RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            // The int is widened to long for F() and o(), the same calls that serverId uses.
            realmColumnAccessor.d().F(columnInfo.priceListTypeIndex, realmColumnAccessor.O(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        ((RealmColumnAccessor) proxyState.row).o(columnInfo.priceListTypeIndex, value);
    }

    @Override
    public final RealmList<Integer> realmGet$changes(){
        ((BaseRealm) proxyState.realm).k();
        // The wrapper is built once from the row's INTEGER_LIST column, and later calls return
        // that same RealmList; k() still runs on every call.
        if(changesCache != null) return changesCache;
        OsList osList = ((RealmColumnAccessor) proxyState.row).H(columnInfo.changesIndex, RealmFieldType.INTEGER_LIST);
        changesCache = new RealmList<>((BaseRealm) proxyState.realm, osList, Integer.class);
        return changesCache;
    }

    @Override
    public final void realmSet$changes(RealmList<Integer> value){
        ProxyState<TanderSignal> proxyState = this.proxyState;
        // Unlike the scalar setters, construction has no separate write path. Unless defaults are
        // refused or "changes" is in excludeFields, execution falls through to the normal write,
        // which calls k().
        if(proxyState.underConstruction && (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("changes"))) {
            return;
        }
        ((BaseRealm) proxyState.realm).k();
        OsList osList = ((RealmColumnAccessor) proxyState.row).H(columnInfo.changesIndex, RealmFieldType.INTEGER_LIST);
        // L() is called on the stored list before value is checked, so a null argument ends after
        // that call with no items written.
        osList.L();
        if(value == null) return;
        // Items are written in order: i() for a null element and h() with the long value
        // otherwise; for example, [3, null, 5] gives h(3), i(), h(5).
        for(Integer collectionItem : value){
            if(collectionItem == null){
                osList.i();
            } else osList.h(collectionItem.longValue());
        }
    }

    @Override
    public final RealmResultsList<Sku> realmGet$skus(){
        // k() and the row's C() run on every call, before the cache check. The list is built only
        // once, from Sku objects linked through their "signal" field, which matches the computed
        // link declared in the schema.
        BaseRealm realm = (BaseRealm) proxyState.realm;
        realm.k();
        ((RealmColumnAccessor) proxyState.row).C();
        if(skusCache != null) return skusCache;
        skusCache = RealmResultsList.createFromRow(realm, (RealmColumnAccessor) proxyState.row, Sku.class, "signal");
        return skusCache;
    }

    /**
     * Order matters here. The shared context is loaded with the realm, the row, the TanderSignal
     * column info from u().d(), false and an empty exclude list before the proxy is constructed.
     * a() is called on the context only after construction.
     */
    public static TanderSignalRealmProxy createFromRow(BaseRealm baseRealm, UncheckedRow uncheckedRow){
        RealmObjectContext realmObjectContext = (RealmObjectContext) BaseRealm.n0.get();
        realmObjectContext.b(baseRealm, uncheckedRow, baseRealm.u().d(TanderSignal.class), false, Collections.EMPTY_LIST);
        TanderSignalRealmProxy tanderSignalRealmProxy = new TanderSignalRealmProxy();
        realmObjectContext.a();
        return tanderSignalRealmProxy;
    }

    public static void updateRealmObject(Realm realm, TanderSignal from, TanderSignal proxy, Set flags){
        // Column info and table both come from realm.o0 for TanderSignal, so the indices match the
        // table the builder writes to.
        TanderSignalColumnInfo columnInfo = (TanderSignalColumnInfo) realm.o0.d(TanderSignal.class);
        Table table = realm.o0.g(TanderSignal.class);
        OsObjectBuilder objectBuilder = new OsObjectBuilder(table, flags);

        // Every persisted field is read from the source in schema order, from id through changes.
        // The skus link is not copied, and proxy is handed to M() only after all values are set.
        objectBuilder.F(from.realmGet$id(), columnInfo.idIndex);
        objectBuilder.u(columnInfo.serverIdIndex, from.realmGet$serverId());
        objectBuilder.E(columnInfo.productNameIndex, from.realmGet$productName());
        objectBuilder.E(columnInfo.productCodeIndex, from.realmGet$productCode());
        objectBuilder.m(columnInfo.isVirtualRestRiskIndex, from.realmGet$isVirtualRestRisk());
        objectBuilder.m(columnInfo.isAvailableIndex, from.realmGet$isAvailable());
        objectBuilder.m(columnInfo.isExpirationDateExceededIndex, from.realmGet$isExpirationDateExceeded());
        objectBuilder.E(columnInfo.problemCodeIndex, from.realmGet$problemCode());
        objectBuilder.E(columnInfo.problemCommentIndex, from.realmGet$problemComment());
        objectBuilder.o(columnInfo.restIndex, from.realmGet$rest());
        objectBuilder.o(columnInfo.akcPriceIndex, from.realmGet$akcPrice());
        objectBuilder.s(columnInfo.priceListTypeIndex, from.realmGet$priceListType());
        // changes goes through w() with the builder's Z and the constant OsObjectBuilder.l0,
        // unlike the single-value calls above.
        objectBuilder.w(objectBuilder.Z, columnInfo.changesIndex, from.realmGet$changes(), OsObjectBuilder.l0);

        objectBuilder.M((RealmObjectProxy) proxy);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 13 equals the number of persisted properties added below, and 1 the number of computed
        // links.
        SchemaBuilder builder = new SchemaBuilder(13, 1, "TanderSignal", true);
        // The last flag is true for every field whose setter rejects null or takes a primitive,
        // and false for the five fields whose setters can store null.
        builder.addPersistedPropertyWithFlags("id", RealmFieldType.UUID, false, false, true);
        builder.addPersistedPropertyWithFlags("serverId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedPropertyWithFlags("productName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedPropertyWithFlags("productCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedPropertyWithFlags("isVirtualRestRisk", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedPropertyWithFlags("isAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedPropertyWithFlags("isExpirationDateExceeded", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedPropertyWithFlags("problemCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedPropertyWithFlags("problemComment", RealmFieldType.STRING, false, false, false);
        // rest and akcPrice are nullable doubles; their getters return null when the column holds
        // no value.
        builder.addPersistedPropertyWithFlags("rest", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedPropertyWithFlags("akcPrice", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedPropertyWithFlags("priceListType", RealmFieldType.INTEGER, false, false, true);
        // changes is added without flags, as an integer list.
        builder.addPersistedProperty("changes", RealmFieldType.INTEGER_LIST);
        // skus is declared as a link from Sku objects through their "signal" field, the same field
        // that realmGet$skus uses.
        builder.addComputedLinkProperty("skus", "Sku", "signal");
        return builder.build();
    }

    /**
     * Returns an unmanaged copy, or null when depth exceeds maxDepth or the input is null. A
     * non-null input must be a RealmObjectProxy, because of the cast made further down.
     */
    public static TanderSignal copyWithDepth(TanderSignal tanderSignal, int depth, int maxDepth, HashMap<RealmObjectUtils, CacheEntry<RealmObjectUtils>> cache) {
        if(depth <= maxDepth && tanderSignal != null){
            // The cache maps each source to its copy and the depth the copy was made at. A copy
            // from the same or a shallower depth is returned untouched, while one made deeper is
            // refilled and its depth lowered. Example: an object cached at depth 2 and requested
            // at depth 1 is refilled and recorded as depth 1.
            CacheEntry<RealmObjectUtils> cacheEntry = cache.get(tanderSignal);
            TanderSignal foundTanderSignal;
            if(cacheEntry == null){
                foundTanderSignal = new TanderSignal();
                // The new copy is cached before its fields are filled.
                cache.put(tanderSignal, new CacheEntry<RealmObjectUtils>(depth, foundTanderSignal));
            } else {
                int depthCache = cacheEntry.cachedDepth;
                RealmObjectUtils objectProxy = cacheEntry.object;
                if(depth >= depthCache) return (TanderSignal) objectProxy;
                foundTanderSignal = (TanderSignal) objectProxy;
                cacheEntry.cachedDepth = depth;
            }
            Realm realm = (Realm) ((RealmObjectProxy) tanderSignal).getProxyState().realm;
            // Scalars are copied through the getters and setters, so nullable fields carry their
            // nulls across.
            foundTanderSignal.realmSet$id(tanderSignal.realmGet$id());
            foundTanderSignal.realmSet$serverId(tanderSignal.realmGet$serverId());

            foundTanderSignal.realmSet$productName(tanderSignal.realmGet$productName());
            foundTanderSignal.realmSet$productCode(tanderSignal.realmGet$productCode());
            foundTanderSignal.realmSet$isVirtualRestRisk(tanderSignal.realmGet$isVirtualRestRisk());
            foundTanderSignal.realmSet$isAvailable(tanderSignal.realmGet$isAvailable());
            foundTanderSignal.realmSet$isExpirationDateExceeded(tanderSignal.realmGet$isExpirationDateExceeded());
            foundTanderSignal.realmSet$problemCode(tanderSignal.realmGet$problemCode());
            foundTanderSignal.realmSet$problemComment(tanderSignal.realmGet$problemComment());
            foundTanderSignal.realmSet$rest(tanderSignal.realmGet$rest());
            foundTanderSignal.realmSet$akcPrice(tanderSignal.realmGet$akcPrice());
            foundTanderSignal.realmSet$priceListType(tanderSignal.realmGet$priceListType());

            // changes is set to a new empty RealmList before the source items are added to it
            // through the copy's getter.
            foundTanderSignal.realmSet$changes(new RealmList<Integer>());
            foundTanderSignal.realmGet$changes().addAll(tanderSignal.realmGet$changes());
            return foundTanderSignal;
        }
        return null;
    }

    @Override
    public final String toString() {
        // Invalid objects give a fixed text before any getter runs, since every getter reads the
        // row.
        if (!RealmObjectUtils.isValid(this)) return "Invalid object";

        StringBuilder stringBuilder = new StringBuilder("TanderSignal = proxy[");
        stringBuilder.append("{id:");
        // Each getter below calls realm.k() first, so toString is subject to the same access rules
        // as the getters.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverId:");
        stringBuilder.append(realmGet$serverId());

        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productName:");
        stringBuilder.append(realmGet$productName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productCode:");
        stringBuilder.append(realmGet$productCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVirtualRestRisk:");
        stringBuilder.append(realmGet$isVirtualRestRisk());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAvailable:");
        stringBuilder.append(realmGet$isAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isExpirationDateExceeded:");
        // A nullable field prints as null when no value is stored; the ternary calls each getter
        // twice.
        stringBuilder.append(realmGet$isExpirationDateExceeded() != null ? realmGet$isExpirationDateExceeded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{problemCode:");
        stringBuilder.append(realmGet$problemCode() != null ? realmGet$problemCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{problemComment:");
        stringBuilder.append(realmGet$problemComment() != null ? realmGet$problemComment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rest:");
        stringBuilder.append(realmGet$rest() != null ? realmGet$rest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{akcPrice:");
        stringBuilder.append(realmGet$akcPrice() != null ? realmGet$akcPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceListType:");
        stringBuilder.append(realmGet$priceListType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        // changes shows only its size, for example RealmList<Integer>[3] for three entries, not
        // the items themselves.
        stringBuilder.append("{changes:");
        stringBuilder.append("RealmList<Integer>[");
        stringBuilder.append(realmGet$changes().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        // Closes the proxy[ prefix, giving output shaped like TanderSignal =
        // proxy[{id:...},...,{changes:...}].
        stringBuilder.append("]");

        return stringBuilder.toString();
    }
}
