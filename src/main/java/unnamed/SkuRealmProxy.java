/*
 * Maps a Sku object onto rows of a Realm table and back. The static block describes the expected
 * table: 27 stored properties and 2 computed backlinks. Once realm$injectObjectContext has copied
 * a thread-local context into proxyState and columnInfo, each realmGet$/realmSet$ pair reads or
 * writes one column of the bound row. The static insert and insertOrUpdateEmbedded methods write a
 * plain Sku as a new embedded row under a parent row, and updateEmbeddedObject writes one into an
 * existing managed row; all three recurse into the attachment, the signal and the media items,
 * passing one shared cache so the same child cannot end up under two parents. createDetachedCopy
 * does the reverse: it copies a managed Sku into a plain object down to a depth limit.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.TanderSignal;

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
import java.util.UUID;

/**
 * Stands in for a Sku bound to one table row, so every field access reads or writes the row and
 * the inherited fields are not used. Besides the context it receives at injection, it holds only
 * lazily built wrappers for its lists and backlinks.
 */
public final class SkuRealmProxy extends Sku implements RealmObjectProxy {

    /**
     * Shared by all instances and set once in the static block; the insert paths read the matching
     * field of TanderSignalRealmProxy in the same way.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys of the Sku table, taken from the context during injection; each accessor looks
     * up its column through this object, so it must be set before any get or set.
     */
    public SkuColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that method returns at once when this is
     * already set, so the context is applied only once per instance.
     */
    public ProxyState proxyState;
    /**
     * Built on the first realmGet$skuFields call and returned unchanged on later calls, so every
     * caller shares one wrapper over the row's integer list.
     */
    public RealmList skuFieldsList;
    /**
     * Cached wrapper over the mediaList link list, built on first access in the same way as
     * skuFieldsList.
     */
    public RealmList mediaListCache;
    /**
     * Backlink results for Report rows whose skuList contains this row, created on the first
     * realmGet$parentReports call.
     */
    public RealmResultsList parentReportsList;
    /**
     * Backlink results for ReportValue rows whose sku link points here, created on the first
     * realmGet$parentReportsValues call.
     */
    public RealmResultsList parentReportsValuesList;

    static {
        // The counts 27 and 2 match the 27 persisted add calls and the 2 computed add calls below.
        // A property added or removed here needs these numbers changed, and a matching column key
        // in SkuColumnInfo.
        SchemaBuilder schemaBuilder = new SchemaBuilder(27, 2, "Sku", true);
        // The last flag is true only for id, serverId, name, completed and the five *Id columns.
        // These are the setters that reject null (id, name) or take primitives (the others). The
        // middle flag is true for id, serverId, brand, category, skuPackage, group, name and
        // placement.
        schemaBuilder.addPersistedPropertyWithFlags("id", RealmFieldType.UUID, false, true, true);
        schemaBuilder.addPersistedPropertyWithFlags("serverId", RealmFieldType.INTEGER, false, true, true);
        schemaBuilder.addPersistedPropertyWithFlags("brand", RealmFieldType.STRING, false, true, false);
        schemaBuilder.addPersistedPropertyWithFlags("category", RealmFieldType.STRING, false, true, false);
        schemaBuilder.addPersistedPropertyWithFlags("skuPackage", RealmFieldType.STRING, false, true, false);
        schemaBuilder.addPersistedPropertyWithFlags("plu", RealmFieldType.STRING, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("group", RealmFieldType.STRING, false, true, false);
        schemaBuilder.addPersistedPropertyWithFlags("name", RealmFieldType.STRING, false, true, true);
        schemaBuilder.addPersistedPropertyWithFlags("placement", RealmFieldType.STRING, false, true, false);
        // Single link to an Attachment row. The insert paths write that row as a child of this
        // one, so one Attachment belongs to one Sku.
        schemaBuilder.addPersistedLinkProperty("attachement", RealmFieldType.OBJECT, "Attachment");
        // Integers stored inside the row. The insert paths branch on each item: null items go
        // through i() and the others go through h() with their long value.
        schemaBuilder.addPersistedProperty("skuFields", RealmFieldType.INTEGER_LIST);
        schemaBuilder.addPersistedPropertyWithFlags("face", RealmFieldType.STRING, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("aprice", RealmFieldType.STRING, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("price", RealmFieldType.STRING, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("remnants", RealmFieldType.STRING, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("remnantsType", RealmFieldType.INTEGER, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("hotline", RealmFieldType.STRING, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("barcode", RealmFieldType.STRING, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("completed", RealmFieldType.BOOLEAN, false, false, true);
        // Single link to a TanderSignal. insert writes the signal's own columns inline instead of
        // calling another proxy's insert.
        schemaBuilder.addPersistedLinkProperty("signal", RealmFieldType.OBJECT, "TanderSignal");
        // Ordered list of RealmMedia links; each item is written as a child row of this Sku.
        schemaBuilder.addPersistedLinkProperty("mediaList", RealmFieldType.LIST, "RealmMedia");
        schemaBuilder.addPersistedPropertyWithFlags("amountVirtualRestDetected", RealmFieldType.INTEGER, false, false, false);
        schemaBuilder.addPersistedPropertyWithFlags("brandId", RealmFieldType.INTEGER, false, false, true);
        schemaBuilder.addPersistedPropertyWithFlags("categoryId", RealmFieldType.INTEGER, false, false, true);
        schemaBuilder.addPersistedPropertyWithFlags("subcategoryId", RealmFieldType.INTEGER, false, false, true);
        schemaBuilder.addPersistedPropertyWithFlags("groupId", RealmFieldType.INTEGER, false, false, true);
        schemaBuilder.addPersistedPropertyWithFlags("subgroupId", RealmFieldType.INTEGER, false, false, true);
        // Neither backlink is stored in this table. Both are derived from Report.skuList and
        // ReportValue.sku pointing at this row, and only realmGet$parentReports and
        // realmGet$parentReportsValues serve them.
        schemaBuilder.addComputedLinkProperty("parentReports", "Report", "skuList");
        schemaBuilder.addComputedLinkProperty("parentReportsValues", "ReportValue", "sku");
        // Built once when the class loads; later code compares against this instance instead of
        // rebuilding it.
        expectedObjectSchemaInfo = schemaBuilder.build();
    }

    /**
     * newProxyInstance sets the thread-local context just before calling this constructor and
     * calls a() on the context just after it.
     */
    public SkuRealmProxy() {
        this.proxyState.p();
    }

    /**
     * Creates a new embedded row under the given parent column and row, then copies every field of
     * object into it. Optional fields that are null are skipped, so they keep whatever the new row
     * holds by default; insertOrUpdateEmbedded writes explicit nulls instead. cache maps each
     * source object to the row key it received, and it is shared with the nested inserts for the
     * attachment and media.
     */
    public static void insert(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, Sku object, HashMap cache) {
        RealmSchema schema = realm.o0;
        Table table = schema.g(Sku.class);
        // Raw table pointer; every static Table.nativeSet* call below takes this pointer, a column
        // key and rowIndex.
        long tableNativePtr = table.X;
        SkuColumnInfo columnInfo = (SkuColumnInfo)schema.d(Sku.class);
        // The key of the new row comes from createEmbeddedObject, which ties it to the parent's
        // column; no key of its own is passed in.
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        // Recorded before any child is written, so nested calls that share this cache find the Sku
        // already present.
        cache.put(object, rowIndex);
        // realmSet$id refuses null, but this path only skips the write when id is null.
        UUID idValue = object.realmGet$id();
        if(idValue != null) {
            // The UUID is passed in its string form. Every set call in this method ends with the
            // same false argument.
            Table.nativeSetUUID(tableNativePtr, columnInfo.idColKey, rowIndex, idValue.toString(), false);
        }

        // serverId is a primitive long, so it is written whether or not it is zero.
        Table.nativeSetLong(tableNativePtr, columnInfo.serverIdColKey, rowIndex, object.realmGet$serverId(), false);
        String brandValue = object.realmGet$brand();
        if(brandValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, rowIndex, brandValue, false);
        }

        String categoryValue = object.realmGet$category();
        if(categoryValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, rowIndex, categoryValue, false);
        }

        String skuPackageValue = object.realmGet$skuPackage();
        if(skuPackageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skuPackageColKey, rowIndex, skuPackageValue, false);
        }

        String pluValue = object.realmGet$plu();
        if(pluValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pluColKey, rowIndex, pluValue, false);
        }

        String groupValue = object.realmGet$group();
        if(groupValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupColKey, rowIndex, groupValue, false);
        }

        String nameValue = object.realmGet$name();
        if(nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
        }

        String placementValue = object.realmGet$placement();
        if(placementValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placementColKey, rowIndex, placementValue, false);
        }

        // An Attachment already in the cache was inserted under another parent during this pass.
        // The code logs an error and returns, so skuFields and every later column of this row stay
        // unwritten.
        Attachment attachementObj = object.realmGet$attachement();
        if(attachementObj != null) {
            Long cachedKey = (Long)cache.get(attachementObj);
            if(cachedKey != null) {
                Logger3.error(RealmProxyUtils.buildMessage(cachedKey,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                return;
            }

            // Recursive insert with this Sku's row as the parent and attachementColKey as the
            // parent column.
            AttachmentProxy.insert(realm, table, columnInfo.attachementColKey, rowIndex, attachementObj, cache);
        }

        RealmList skuFieldsValue = object.realmGet$skuFields();
        if(skuFieldsValue != null) {
            // List bound to the new row's skuFields column. Items are appended in source order;
            // for [3, null, 7] the calls are h(3), i(), h(7).
            OsList skuFieldsOsList = new OsList(table.r(rowIndex), columnInfo.skuFieldsColKey);
            for(Integer skuFieldItem : (Iterable<Integer>)skuFieldsValue) {
                if(skuFieldItem == null) {
                    skuFieldsOsList.i();
                    continue;
                }
                skuFieldsOsList.h(skuFieldItem.longValue());
            }
        }

        String faceValue = object.realmGet$face();
        if(faceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faceColKey, rowIndex, faceValue, false);
        }

        String apriceValue = object.realmGet$aprice();
        if(apriceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apriceColKey, rowIndex, apriceValue, false);
        }

        String priceValue = object.realmGet$price();
        if(priceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceColKey, rowIndex, priceValue, false);
        }

        String remnantsValue = object.realmGet$remnants();
        if(remnantsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remnantsColKey, rowIndex, remnantsValue, false);
        }

        // Boxed Integer, so null is possible and is skipped; otherwise the value is widened to
        // long for the native call.
        Integer remnantsTypeValue = object.realmGet$remnantsType();
        if(remnantsTypeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remnantsTypeColKey, rowIndex, remnantsTypeValue.longValue(), false);
        }

        String hotlineValue = object.realmGet$hotline();
        if(hotlineValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotlineColKey, rowIndex, hotlineValue, false);
        }

        String barcodeValue = object.realmGet$barcode();
        if(barcodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, barcodeValue, false);
        }

        // Primitive boolean, always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, object.realmGet$completed(), false);
        // Held through the ProductRealmInterface type, but read with the same getters as
        // TanderSignal below.
        ProductRealmInterface signalValue = object.realmGet$signal();
        if(signalValue != null) {
            // Same one-parent check as the attachment. Here an early return leaves mediaList,
            // amountVirtualRestDetected and the five *Id columns unwritten.
            Long cachedKey = (Long)cache.get(signalValue);
            if(cachedKey != null) {
                Logger3.error(RealmProxyUtils.buildMessage(cachedKey,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                return;
            }

            // The signal is written as an embedded object of this row.
            long signalColumnKey = columnInfo.signalColKey;
            OsObjectSchemaInfo signalSchemaInfo = TanderSignalRealmProxy.expectedObjectSchemaInfo;
            // Everything from here to the end of the block writes into the signal's own table
            // through signalTableNativePtr and signalRowIndex, not into the Sku table.
            Table signalTable = schema.g(TanderSignal.class);
            long signalTableNativePtr = signalTable.X;
            TanderSignalColumnInfo signalColumnInfo = (TanderSignalColumnInfo)schema.d(TanderSignal.class);
            // The signal row is created under this Sku row through signalColKey, the same way the
            // Sku row was created under its parent.
            long signalRowIndex = OsObject.createEmbeddedObject(table, rowIndex, signalColumnKey);
            // Cached with its new row key so a later reference to the same signal in this pass
            // hits the duplicate check.
            cache.put(signalValue, signalRowIndex);
            UUID signalIdValue = signalValue.realmGet$id();
            if(signalIdValue != null) {
                Table.nativeSetUUID(signalTableNativePtr, signalColumnInfo.idColKey, signalRowIndex, signalIdValue.toString(), false);
            }

            // serverId and priceListType are primitives and always written; the boxed and String
            // fields of the signal are skipped when null.
            Table.nativeSetLong(signalTableNativePtr, signalColumnInfo.serverIdColKey, signalRowIndex, signalValue.realmGet$serverId(), false);
            String productNameValue = signalValue.realmGet$productName();
            if(productNameValue != null) {
                Table.nativeSetString(signalTableNativePtr, signalColumnInfo.productNameColKey, signalRowIndex, productNameValue, false);
            }

            String productCodeValue = signalValue.realmGet$productCode();
            if(productCodeValue != null) {
                Table.nativeSetString(signalTableNativePtr, signalColumnInfo.productCodeColKey, signalRowIndex, productCodeValue, false);
            }

            // isVirtualRestRisk and isAvailable are primitive booleans, while
            // isExpirationDateExceeded below is a boxed Boolean and may be absent.
            Table.nativeSetBoolean(signalTableNativePtr, signalColumnInfo.isVirtualRestRiskColKey, signalRowIndex, signalValue.realmGet$isVirtualRestRisk(), false);
            Table.nativeSetBoolean(signalTableNativePtr, signalColumnInfo.isAvailableColKey, signalRowIndex, signalValue.realmGet$isAvailable(), false);
            Boolean expirationDateExceededValue = signalValue.realmGet$isExpirationDateExceeded();
            if(expirationDateExceededValue != null) {
                Table.nativeSetBoolean(signalTableNativePtr, signalColumnInfo.isExpirationDateExceededColKey, signalRowIndex, expirationDateExceededValue, false);
            }

            String problemCodeValue = signalValue.realmGet$problemCode();
            if(problemCodeValue != null) {
                Table.nativeSetString(signalTableNativePtr, signalColumnInfo.problemCodeColKey, signalRowIndex, problemCodeValue, false);
            }

            String problemCommentValue = signalValue.realmGet$problemComment();
            if(problemCommentValue != null) {
                Table.nativeSetString(signalTableNativePtr, signalColumnInfo.problemCommentColKey, signalRowIndex, problemCommentValue, false);
            }

            // rest and akcPrice are boxed Doubles written with nativeSetDouble only when present.
            Double restValue = signalValue.realmGet$rest();
            if(restValue != null) {
                Table.nativeSetDouble(signalTableNativePtr, signalColumnInfo.restColKey, signalRowIndex, restValue, false);
            }

            Double akcPriceValue = signalValue.realmGet$akcPrice();
            if(akcPriceValue != null) {
                Table.nativeSetDouble(signalTableNativePtr, signalColumnInfo.akcPriceColKey, signalRowIndex, akcPriceValue, false);
            }

            Table.nativeSetLong(signalTableNativePtr, signalColumnInfo.priceListTypeColKey, signalRowIndex, signalValue.realmGet$priceListType(), false);
            RealmList changesValue = signalValue.realmGet$changes();
            if(changesValue != null) {
                // The changes list is filled like skuFields, with i() for null items and h() for
                // the others, bound to the signal's row rather than the Sku row.
                OsList changesOsList = new OsList(signalTable.r(signalRowIndex), signalColumnInfo.changesColKey);
                for(Integer changeItem : (Iterable<Integer>)changesValue) {
                    if(changeItem == null) {
                        changesOsList.i();
                        continue;
                    }
                    changesOsList.h(changeItem.longValue());
                }
            }
        }

        // Each media item is inserted through RealmMediaProxy.insert with this row as its parent.
        RealmList mediaListValue = object.realmGet$mediaList();
        if(mediaListValue != null) {
            new OsList(table.r(rowIndex), columnInfo.mediaListColKey);
            for(RealmMedia mediaItem : (Iterable<RealmMedia>)mediaListValue) {
                // If the list holds the same object twice, for example [m1, m2, m1], then m1 and
                // m2 are inserted, the second m1 is found in the cache, an error is logged and the
                // method returns before the remaining columns.
                Long cachedKey = (Long)cache.get(mediaItem);
                if(cachedKey == null) {
                    RealmMediaProxy.insert(realm, table, columnInfo.mediaListColKey, rowIndex, mediaItem, cache);
                    continue;
                }
                Logger3.error(RealmProxyUtils.buildMessage(cachedKey,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                return;
            }
        }

        // Optional Integer; skipped when null, otherwise widened to long.
        Integer amountVirtualRestDetectedValue = object.realmGet$amountVirtualRestDetected();
        if(amountVirtualRestDetectedValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.amountVirtualRestDetectedColKey, rowIndex, amountVirtualRestDetectedValue.longValue(), false);
        }

        // The five *Id columns are primitive longs written last, so they are only reached when no
        // duplicate embedded object caused an early return.
        Table.nativeSetLong(tableNativePtr, columnInfo.brandIdColKey, rowIndex, object.realmGet$brandId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowIndex, object.realmGet$categoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subcategoryIdColKey, rowIndex, object.realmGet$subcategoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, object.realmGet$groupId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subgroupIdColKey, rowIndex, object.realmGet$subgroupId(), false);
    }

    /**
     * Copies the thread-local context from BaseRealm.n0 into a new ProxyState: a into g, b into e,
     * d into c and e into h. The getters cast g to BaseRealm and e to RealmColumnAccessor, and the
     * setters use h as a List of field names checked with contains().
     */
    @Override
    public final void realm$injectObjectContext() {
        // Makes repeated calls harmless; the first context applied wins.
        if(this.proxyState != null) {
            return;
        }

        RealmObjectContext context = (RealmObjectContext)BaseRealm.n0.get();
        // Column info comes from the context's c and must describe the Sku table, since the cast
        // is unchecked beyond the type.
        this.columnInfo = (SkuColumnInfo)context.c;
        this.proxyState = new ProxyState(this);
        this.proxyState.g = context.a;
        this.proxyState.e = context.b;
        this.proxyState.c = context.d;
        this.proxyState.h = context.e;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Each getter follows this pattern: k() on the realm in g, then a typed read through the
     * accessor in e, using the column key from columnInfo. Here j() returns the UUID.
     */
    @Override
    public final UUID realmGet$id() {
        ((BaseRealm)this.proxyState.g).k();
        return ((RealmColumnAccessor)this.proxyState.e).j(this.columnInfo.idColKey);
    }

    /**
     * Each setter has two paths. While proxyState.b is false, it calls k() and writes through the
     * accessor. When b is true, it writes only if c is also true, going through the table from d()
     * at the row key O(). With b true and c false the call does nothing.
     */
    @Override
    public final void realmSet$id(UUID value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value != null) {
                ((RealmColumnAccessor)this.proxyState.e).f(value, this.columnInfo.idColKey);
            } else {
                // id is non-nullable, so a null value is logged and the stored id is left as it
                // was.
                Logger3.error("Trying to set non-nullable field 'id' to null.");
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value != null) {
                // I() on the table takes the column key, the row key and the UUID; nothing is
                // converted to a string on this path.
                value1.d().I(this.columnInfo.idColKey, value1.O(), value);
            } else {
                Logger3.error("Trying to set non-nullable field 'id' to null.");
            }
        }
    }

    @Override
    public final long realmGet$serverId() {
        ((BaseRealm)this.proxyState.g).k();
        // l() reads the column as a long; serverId has no null check because the column is marked
        // with the last flag in the schema.
        return ((RealmColumnAccessor)this.proxyState.e).l(this.columnInfo.serverIdColKey);
    }

    @Override
    public final void realmSet$serverId(long value) {
        // No null case exists for a primitive, so both paths only differ in how they reach the
        // row: o() on the accessor or F() on the table.
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            ((RealmColumnAccessor)this.proxyState.e).o(this.columnInfo.serverIdColKey, value);
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            value1.d().F(this.columnInfo.serverIdColKey, value1.O(), value);
        }
    }

    @Override
    public final String realmGet$brand() {
        ((BaseRealm)this.proxyState.g).k();
        // G() returns the stored string, or null when the column holds no value.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.brandColKey);
    }

    @Override
    public final void realmSet$brand(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            // On the accessor path a null value clears the column with A(), and any other value is
            // written with b().
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.brandColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.brandColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                // On the table path a null value goes through G() with the row key O(), and any
                // other value through H().
                value1.d().G(this.columnInfo.brandColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.brandColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final String realmGet$category() {
        ((BaseRealm)this.proxyState.g).k();
        // category is read and written exactly like brand, with categoryColKey.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.categoryColKey);
    }

    @Override
    public final void realmSet$category(String value) {
        // Same two-path write as brand; null clears the column instead of being rejected.
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.categoryColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.categoryColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.categoryColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.categoryColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final String realmGet$skuPackage() {
        ((BaseRealm)this.proxyState.g).k();
        // skuPackage is nullable; its setter follows the brand pattern.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.skuPackageColKey);
    }

    @Override
    public final void realmSet$skuPackage(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.skuPackageColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.skuPackageColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.skuPackageColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.skuPackageColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final String realmGet$plu() {
        ((BaseRealm)this.proxyState.g).k();
        // plu is nullable; its setter follows the brand pattern.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.pluColKey);
    }

    @Override
    public final void realmSet$plu(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.pluColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.pluColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.pluColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.pluColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final String realmGet$group() {
        ((BaseRealm)this.proxyState.g).k();
        // group is nullable; its setter follows the brand pattern.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.groupColKey);
    }

    @Override
    public final void realmSet$group(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.groupColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.groupColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.groupColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.groupColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final String realmGet$name() {
        ((BaseRealm)this.proxyState.g).k();
        // name is read like the other strings, but its setter refuses null.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.nameColKey);
    }

    @Override
    public final void realmSet$name(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            // Unlike the other string setters, null is not turned into a cleared column here; it
            // is logged as an error on both paths and the stored name stays unchanged.
            if(value != null) {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.nameColKey, value);
            } else {
                Logger3.error("Trying to set non-nullable field 'name' to null.");
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value != null) {
                value1.d().H(this.columnInfo.nameColKey, value1.O(), value);
            } else {
                Logger3.error("Trying to set non-nullable field 'name' to null.");
            }
        }
    }

    @Override
    public final String realmGet$placement() {
        ((BaseRealm)this.proxyState.g).k();
        // placement is nullable; its setter follows the brand pattern.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.placementColKey);
    }

    @Override
    public final void realmSet$placement(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.placementColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.placementColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.placementColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.placementColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final Attachment realmGet$attachement() {
        ((BaseRealm)this.proxyState.g).k();
        // z() tells whether the link is empty, in which case null is returned. Otherwise o()
        // builds an Attachment for the target row key from E(); the result is not kept in a field,
        // unlike the list wrappers.
        return ((RealmColumnAccessor)this.proxyState.e).z(this.columnInfo.attachementColKey)?null:(Attachment)((BaseRealm)this.proxyState.g).o(Attachment.class, ((RealmColumnAccessor)this.proxyState.e).E(this.columnInfo.attachementColKey), Collections.EMPTY_LIST);
    }

    /**
     * Replaces the embedded Attachment instead of linking to the given object. The given object's
     * values are copied into a managed Attachment that realm.M returns for the property
     * "attachement" of this Sku.
     */
    @Override
    public final void realmSet$attachement(Attachment value) {
        Realm realm = (Realm)this.proxyState.g;
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            // Null removes the link through t() and ends the call.
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).t(this.columnInfo.attachementColKey);
                return;
            }

            // A value that is already managed is first passed to proxyState.d before its fields
            // are copied.
            if(RealmObjectUtils.isManaged(value)) {
                this.proxyState.d(value);
            }

            Attachment managedAttachment = (Attachment)realm.M(Attachment.class, this, "attachement");
            new HashMap<>();
            // Copies value's fields into the managed Attachment with an empty flag set.
            AttachmentProxy.updateEmbeddedObject(realm, value, managedAttachment, Collections.EMPTY_SET);
        } else if(this.proxyState.c && !((List)this.proxyState.h).contains("attachement")) {
            // An unmanaged value is first copied into a managed embedded object, then replaced by
            // it, so the link written below always targets a managed row.
            if(value != null && !RealmObjectUtils.isManaged(value)) {
                Attachment managedAttachment = (Attachment)realm.M(Attachment.class, this, "attachement");
                new HashMap<>();
                AttachmentProxy.updateEmbeddedObject(realm, value, managedAttachment, Collections.EMPTY_SET);
                value = managedAttachment;
            }

            RealmColumnAccessor target1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                target1.t(this.columnInfo.attachementColKey);
            } else {
                this.proxyState.d(value);
                // The link is set with E() on the table at this row's key O(), pointing at the
                // target row's key read from the target's own proxy state.
                target1.d().E(this.columnInfo.attachementColKey, target1.O(), ((RealmColumnAccessor)((RealmObjectProxy)value).realmGet$proxyState().e).O());
            }
        }

    }

    @Override
    public final RealmList realmGet$skuFields() {
        ((BaseRealm)this.proxyState.g).k();
        // After the first call the cached wrapper is returned, so no new OsList is opened.
        if(this.skuFieldsList != null) {
            return this.skuFieldsList;
        } else {
            // H() with INTEGER_LIST opens the row's integer list for skuFields; the wrapper built
            // on it is typed for Integer.
            OsList osList = ((RealmColumnAccessor)this.proxyState.e).H(this.columnInfo.skuFieldsColKey, RealmFieldType.INTEGER_LIST);
            this.skuFieldsList = new RealmList((BaseRealm)this.proxyState.g, osList, Integer.class);
            return this.skuFieldsList;
        }
    }

    @Override
    public final void realmSet$skuFields(RealmList value) {
        // Runs either while proxyState.b is false, or when c is true and h does not list
        // "skuFields". k() is called in both cases before the list is touched.
        if(!this.proxyState.b || this.proxyState.c && !((List)this.proxyState.h).contains("skuFields")) {
            ((BaseRealm)this.proxyState.g).k();
            OsList skuFieldsOsList = ((RealmColumnAccessor)this.proxyState.e).H(this.columnInfo.skuFieldsColKey, RealmFieldType.INTEGER_LIST);
            // L() is called on the stored list before anything is appended, so its old items do
            // not remain next to the new ones. With a null value, the method returns right after
            // this call.
            skuFieldsOsList.L();
            if(value == null) {
                return;
            }

            // Items are appended in order; [5, null] gives h(5) then i().
            for(Integer skuFieldItem : (Iterable<Integer>)value) {
                if(skuFieldItem == null) {
                    skuFieldsOsList.i();
                } else {
                    skuFieldsOsList.h(skuFieldItem.longValue());
                }
            }
        }

    }

    @Override
    public final String realmGet$face() {
        ((BaseRealm)this.proxyState.g).k();
        // face is nullable; its setter follows the brand pattern.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.faceColKey);
    }

    @Override
    public final void realmSet$face(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.faceColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.faceColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.faceColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.faceColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final String realmGet$aprice() {
        ((BaseRealm)this.proxyState.g).k();
        // aprice is nullable; its setter follows the brand pattern.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.apriceColKey);
    }

    @Override
    public final void realmSet$aprice(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.apriceColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.apriceColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.apriceColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.apriceColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final String realmGet$price() {
        ((BaseRealm)this.proxyState.g).k();
        // price is nullable; its setter follows the brand pattern.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.priceColKey);
    }

    @Override
    public final void realmSet$price(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.priceColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.priceColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.priceColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.priceColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final String realmGet$remnants() {
        ((BaseRealm)this.proxyState.g).k();
        // remnants is nullable; its setter follows the brand pattern.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.remnantsColKey);
    }

    @Override
    public final void realmSet$remnants(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.remnantsColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.remnantsColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.remnantsColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.remnantsColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final Integer realmGet$remnantsType() {
        ((BaseRealm)this.proxyState.g).k();
        // s() reports an empty column, which maps to null. Otherwise the long from l() is narrowed
        // with an int cast, so a stored 4294967297 would come back as 1.
        return ((RealmColumnAccessor)this.proxyState.e).s(this.columnInfo.remnantsTypeColKey)?null:Integer.valueOf((int)((RealmColumnAccessor)this.proxyState.e).l(this.columnInfo.remnantsTypeColKey));
    }

    /**
     * Nullable Integer. Null clears the column on either path; any other value is widened from
     * intValue() to long through o() or F().
     */
    @Override
    public final void realmSet$remnantsType(Integer value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.remnantsTypeColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).o(this.columnInfo.remnantsTypeColKey, value.intValue());
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.remnantsTypeColKey, value1.O());
            } else {
                value1.d().F(this.columnInfo.remnantsTypeColKey, value1.O(), value.intValue());
            }
        }
    }

    @Override
    public final String realmGet$hotline() {
        ((BaseRealm)this.proxyState.g).k();
        // hotline is nullable; its setter follows the brand pattern.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.hotlineColKey);
    }

    @Override
    public final void realmSet$hotline(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.hotlineColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.hotlineColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.hotlineColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.hotlineColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final String realmGet$barcode() {
        ((BaseRealm)this.proxyState.g).k();
        // barcode is nullable; its setter follows the brand pattern.
        return ((RealmColumnAccessor)this.proxyState.e).G(this.columnInfo.barcodeColKey);
    }

    @Override
    public final void realmSet$barcode(String value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.barcodeColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).b(this.columnInfo.barcodeColKey, value);
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.barcodeColKey, value1.O());
            } else {
                value1.d().H(this.columnInfo.barcodeColKey, value1.O(), value);
            }
        }
    }

    @Override
    public final boolean realmGet$completed() {
        ((BaseRealm)this.proxyState.g).k();
        // k() reads the boolean column; completed has no null state.
        return ((RealmColumnAccessor)this.proxyState.e).k(this.columnInfo.completedColKey);
    }

    @Override
    public final void realmSet$completed(boolean value) {
        // The accessor path writes with g() and the table path with B(), at the row key O().
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            ((RealmColumnAccessor)this.proxyState.e).g(this.columnInfo.completedColKey, value);
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            value1.d().B(this.columnInfo.completedColKey, value1.O(), value);
        }
    }

    @Override
    public final TanderSignal realmGet$signal() {
        ((BaseRealm)this.proxyState.g).k();
        // Same link read as realmGet$attachement: empty gives null, otherwise a TanderSignal is
        // built from the target row key.
        return ((RealmColumnAccessor)this.proxyState.e).z(this.columnInfo.signalColKey)?null:(TanderSignal)((BaseRealm)this.proxyState.g).o(TanderSignal.class, ((RealmColumnAccessor)this.proxyState.e).E(this.columnInfo.signalColKey), Collections.EMPTY_LIST);
    }

    /**
     * Mirrors realmSet$attachement. The given signal's values are copied into the managed
     * TanderSignal that realm.M returns for the property "signal", with
     * TanderSignalRealmProxy.updateEmbeddedObject doing the copy.
     */
    @Override
    public final void realmSet$signal(TanderSignal value) {
        Realm realm = (Realm)this.proxyState.g;
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).t(this.columnInfo.signalColKey);
                return;
            }

            if(RealmObjectUtils.isManaged(value)) {
                this.proxyState.d(value);
            }

            TanderSignal managedSignal = (TanderSignal)realm.M(TanderSignal.class, this, "signal");
            new HashMap<>();
            TanderSignalRealmProxy.updateEmbeddedObject(realm, value, managedSignal, Collections.EMPTY_SET);
        } else if(this.proxyState.c && !((List)this.proxyState.h).contains("signal")) {
            if(value != null && !RealmObjectUtils.isManaged(value)) {
                TanderSignal managedSignal = (TanderSignal)realm.M(TanderSignal.class, this, "signal");
                new HashMap<>();
                TanderSignalRealmProxy.updateEmbeddedObject(realm, value, managedSignal, Collections.EMPTY_SET);
                value = managedSignal;
            }

            RealmColumnAccessor target1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                target1.t(this.columnInfo.signalColKey);
            } else {
                this.proxyState.d(value);
                // The link points at the row key of the managed signal, which is either the given
                // managed value or the copy made just above.
                target1.d().E(this.columnInfo.signalColKey, target1.O(), ((RealmColumnAccessor)((RealmObjectProxy)value).realmGet$proxyState().e).O());
            }
        }

    }

    @Override
    public final RealmList realmGet$mediaList() {
        ((BaseRealm)this.proxyState.g).k();
        // Returns the cached wrapper once it exists; n() opens the link list only on the first
        // call.
        if(this.mediaListCache != null) {
            return this.mediaListCache;
        } else {
            OsList osList = ((RealmColumnAccessor)this.proxyState.e).n(this.columnInfo.mediaListColKey);
            this.mediaListCache = new RealmList((BaseRealm)this.proxyState.g, osList, RealmMedia.class);
            return this.mediaListCache;
        }
    }

    @Override
    public final void realmSet$mediaList(RealmList value) {
        // While proxyState.b is true, the call does nothing unless c is true and h does not list
        // "mediaList". In that case a value for which m() is false is rebuilt before it is
        // written.
        if(this.proxyState.b) {
            if(!this.proxyState.c || ((List)this.proxyState.h).contains("mediaList")) {
                return;
            }

            if(value != null && !value.m()) {
                Realm realm = (Realm)this.proxyState.g;
                RealmList managedList = new RealmList();

                for(RealmMedia realmMediaItem : (Iterable<RealmMedia>)value) {
                    // Null items and already managed items are kept as they are; other items are
                    // replaced by what realm.I returns for them, and their order is kept.
                    if(realmMediaItem == null || RealmObjectUtils.isManaged(realmMediaItem)) {
                        managedList.add(realmMediaItem);
                    } else {
                        managedList.add((RealmMedia)realm.I(realmMediaItem));
                    }
                }

                value = managedList;
            }
        }

        ((BaseRealm)this.proxyState.g).k();
        OsList mediaListOsList = ((RealmColumnAccessor)this.proxyState.e).n(this.columnInfo.mediaListColKey);
        // When the new list has the same size as the stored one (a0()), links are replaced
        // position by position without L(); for example 3 stored and 3 given overwrites positions
        // 0, 1 and 2.
        if(value != null && value.size() == mediaListOsList.a0()) {
            int size = value.size();
            RealmMedia mediaItem;
            // Same size: links are replaced in place.
            for(int i = 0; i < size; i = RealmProxyUtils.setLinkAt((RealmColumnAccessor)((RealmObjectProxy)mediaItem).realmGet$proxyState().e, mediaListOsList, i, i, 1)) {
                mediaItem = (RealmMedia)value.get(i);
                this.proxyState.d(mediaItem);
            }
        } else {
            // Different sizes, or a null value, lead to L() on the stored list; null returns right
            // after it, and otherwise each item is appended through addLink.
            mediaListOsList.L();
            if(value == null) {
                return;
            }

            int size = value.size();
            RealmMedia mediaItem;
            for(int i = 0; i < size; i = RealmProxyUtils.addLink((RealmColumnAccessor)((RealmObjectProxy)mediaItem).realmGet$proxyState().e, mediaListOsList, i, 1)) {
                mediaItem = (RealmMedia)value.get(i);
                this.proxyState.d(mediaItem);
            }
        }

    }

    @Override
    public final Integer realmGet$amountVirtualRestDetected() {
        ((BaseRealm)this.proxyState.g).k();
        // Read like remnantsType: an empty column gives null, and the stored long is narrowed to
        // int.
        return ((RealmColumnAccessor)this.proxyState.e).s(this.columnInfo.amountVirtualRestDetectedColKey)?null:Integer.valueOf((int)((RealmColumnAccessor)this.proxyState.e).l(this.columnInfo.amountVirtualRestDetectedColKey));
    }

    /**
     * Nullable Integer setter with the same paths as remnantsType.
     */
    @Override
    public final void realmSet$amountVirtualRestDetected(Integer value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            if(value == null) {
                ((RealmColumnAccessor)this.proxyState.e).A(this.columnInfo.amountVirtualRestDetectedColKey);
            } else {
                ((RealmColumnAccessor)this.proxyState.e).o(this.columnInfo.amountVirtualRestDetectedColKey, value.intValue());
            }
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            if(value == null) {
                value1.d().G(this.columnInfo.amountVirtualRestDetectedColKey, value1.O());
            } else {
                value1.d().F(this.columnInfo.amountVirtualRestDetectedColKey, value1.O(), value.intValue());
            }
        }
    }

    @Override
    public final long realmGet$brandId() {
        ((BaseRealm)this.proxyState.g).k();
        // The five *Id getters each return a long read with l(); none of them has a null state.
        return ((RealmColumnAccessor)this.proxyState.e).l(this.columnInfo.brandIdColKey);
    }

    @Override
    public final void realmSet$brandId(long value) {
        // Primitive setter shared in form by all five *Id columns: o() on the accessor path, F()
        // on the table path, and nothing when b is true and c is false.
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            ((RealmColumnAccessor)this.proxyState.e).o(this.columnInfo.brandIdColKey, value);
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            value1.d().F(this.columnInfo.brandIdColKey, value1.O(), value);
        }
    }

    @Override
    public final long realmGet$categoryId() {
        ((BaseRealm)this.proxyState.g).k();
        return ((RealmColumnAccessor)this.proxyState.e).l(this.columnInfo.categoryIdColKey);
    }

    @Override
    public final void realmSet$categoryId(long value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            ((RealmColumnAccessor)this.proxyState.e).o(this.columnInfo.categoryIdColKey, value);
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            value1.d().F(this.columnInfo.categoryIdColKey, value1.O(), value);
        }
    }

    @Override
    public final long realmGet$subcategoryId() {
        ((BaseRealm)this.proxyState.g).k();
        return ((RealmColumnAccessor)this.proxyState.e).l(this.columnInfo.subcategoryIdColKey);
    }

    @Override
    public final void realmSet$subcategoryId(long value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            ((RealmColumnAccessor)this.proxyState.e).o(this.columnInfo.subcategoryIdColKey, value);
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            value1.d().F(this.columnInfo.subcategoryIdColKey, value1.O(), value);
        }
    }

    @Override
    public final long realmGet$groupId() {
        ((BaseRealm)this.proxyState.g).k();
        return ((RealmColumnAccessor)this.proxyState.e).l(this.columnInfo.groupIdColKey);
    }

    @Override
    public final void realmSet$groupId(long value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            ((RealmColumnAccessor)this.proxyState.e).o(this.columnInfo.groupIdColKey, value);
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            value1.d().F(this.columnInfo.groupIdColKey, value1.O(), value);
        }
    }

    @Override
    public final long realmGet$subgroupId() {
        ((BaseRealm)this.proxyState.g).k();
        return ((RealmColumnAccessor)this.proxyState.e).l(this.columnInfo.subgroupIdColKey);
    }

    @Override
    public final void realmSet$subgroupId(long value) {
        if(!this.proxyState.b) {
            ((BaseRealm)this.proxyState.g).k();
            ((RealmColumnAccessor)this.proxyState.e).o(this.columnInfo.subgroupIdColKey, value);
        } else if(this.proxyState.c) {
            RealmColumnAccessor value1 = (RealmColumnAccessor)this.proxyState.e;
            value1.d().F(this.columnInfo.subgroupIdColKey, value1.O(), value);
        }
    }

    @Override
    public final RealmResultsList realmGet$parentReports() {
        // Besides k() on the realm, the backlink getters call C() on the accessor before the
        // results are built or returned.
        BaseRealm realm = (BaseRealm)this.proxyState.g;
        realm.k();
        ((RealmColumnAccessor)this.proxyState.e).C();
        // Created once with createFromRow for Report rows whose "skuList" contains this row, then
        // kept in parentReportsList.
        return this.parentReportsList != null?this.parentReportsList:(this.parentReportsList = RealmResultsList.createFromRow(realm, (RealmColumnAccessor)this.proxyState.e, Report.class, "skuList"));
    }

    @Override
    public final RealmResultsList realmGet$parentReportsValues() {
        BaseRealm realm = (BaseRealm)this.proxyState.g;
        realm.k();
        ((RealmColumnAccessor)this.proxyState.e).C();
        // Same as realmGet$parentReports, but for ReportValue rows whose "sku" field points at
        // this row.
        return this.parentReportsValuesList != null?this.parentReportsValuesList:(this.parentReportsValuesList = RealmResultsList.createFromRow(realm, (RealmColumnAccessor)this.proxyState.e, ReportValue.class, "sku"));
    }

    /**
     * Checks RealmObjectUtils.isValid first and returns "Invalid object" for a proxy that fails
     * it, so no getter runs in that case.
     */
    @Override
    public final String toString() {
        if(!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        } else {
            // Output has the form Sku = proxy[{id:...},{serverId:...},...]. Nullable strings are
            // printed as the text null when absent, and nullable fields call their getter twice:
            // once for the test and once for the value.
            StringBuilder stringBuilder = new StringBuilder("Sku = proxy[");
            stringBuilder.append("{id:"); stringBuilder.append(this.realmGet$id()); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{serverId:"); stringBuilder.append(this.realmGet$serverId()); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{brand:"); stringBuilder.append(this.realmGet$brand() != null?this.realmGet$brand():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{category:"); stringBuilder.append(this.realmGet$category() != null?this.realmGet$category():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{skuPackage:"); stringBuilder.append(this.realmGet$skuPackage() != null?this.realmGet$skuPackage():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{plu:"); stringBuilder.append(this.realmGet$plu() != null?this.realmGet$plu():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{group:"); stringBuilder.append(this.realmGet$group() != null?this.realmGet$group():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{name:"); stringBuilder.append(this.realmGet$name()); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{placement:"); stringBuilder.append(this.realmGet$placement() != null?this.realmGet$placement():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            // Links show only a type name or null, never their contents.
            stringBuilder.append("{attachement:"); stringBuilder.append(this.realmGet$attachement() != null?"Attachment":"null"); stringBuilder.append("}"); stringBuilder.append(",");
            // Lists show their type and size only; three integers print as
            // {skuFields:RealmList<Integer>[3]}.
            stringBuilder.append("{skuFields:"); stringBuilder.append("RealmList<Integer>["); stringBuilder.append(this.realmGet$skuFields().size()); stringBuilder.append("]"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{face:"); stringBuilder.append(this.realmGet$face() != null?this.realmGet$face():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{aprice:"); stringBuilder.append(this.realmGet$aprice() != null?this.realmGet$aprice():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{price:"); stringBuilder.append(this.realmGet$price() != null?this.realmGet$price():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{remnants:"); stringBuilder.append(this.realmGet$remnants() != null?this.realmGet$remnants():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{remnantsType:"); stringBuilder.append(this.realmGet$remnantsType() != null?(Object)this.realmGet$remnantsType():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{hotline:"); stringBuilder.append(this.realmGet$hotline() != null?this.realmGet$hotline():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{barcode:"); stringBuilder.append(this.realmGet$barcode() != null?this.realmGet$barcode():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{completed:"); stringBuilder.append(this.realmGet$completed()); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{signal:"); stringBuilder.append(this.realmGet$signal() != null?"TanderSignal":"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{mediaList:"); stringBuilder.append("RealmList<RealmMedia>["); stringBuilder.append(this.realmGet$mediaList().size()); stringBuilder.append("]"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{amountVirtualRestDetected:"); stringBuilder.append(this.realmGet$amountVirtualRestDetected() != null?(Object)this.realmGet$amountVirtualRestDetected():"null"); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{brandId:"); stringBuilder.append(this.realmGet$brandId()); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{categoryId:"); stringBuilder.append(this.realmGet$categoryId()); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{subcategoryId:"); stringBuilder.append(this.realmGet$subcategoryId()); stringBuilder.append("}"); stringBuilder.append(",");
            stringBuilder.append("{groupId:"); stringBuilder.append(this.realmGet$groupId()); stringBuilder.append("}"); stringBuilder.append(",");
            // The last entry closes with "]" instead of a trailing comma.
            stringBuilder.append("{subgroupId:"); stringBuilder.append(this.realmGet$subgroupId()); stringBuilder.append("}"); stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Like insert, but each optional field that is null is written as an explicit null, empty
     * links are cleared, and lists are emptied with L() before refilling. The result is that the
     * row holds exactly the source's values. Objects already tied to a realm with the same
     * configuration value c are not written again.
     */
    public static void insertOrUpdateEmbedded(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, Sku object, HashMap cache) {
        // The configuration's field c is the value compared below to decide whether an object
        // already belongs to this realm.
        io.realm.a configuration = realm.Z;
        if(object instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            // A proxy whose realm field g is set and whose configuration c equals this one's only
            // has O() called on its accessor, with the result discarded; no row is created and the
            // cache is not touched.
            if(objectProxy.realmGet$proxyState().g != null && ((BaseRealm)objectProxy.realmGet$proxyState().g).Z.c.equals(configuration.c)) {
                ((RealmColumnAccessor)objectProxy.realmGet$proxyState().e).O();
                return;
            }
        }

        RealmSchema schema = realm.o0;
        Table table = schema.g(Sku.class);
        long tableNativePtr = table.X;
        SkuColumnInfo columnInfo = (SkuColumnInfo)schema.d(Sku.class);
        // From here on, the same order of steps as insert: create the child row, record it in the
        // cache, then write the columns.
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        cache.put(object, rowIndex);
        UUID idValue = object.realmGet$id();
        if(idValue != null) {
            Table.nativeSetUUID(tableNativePtr, columnInfo.idColKey, rowIndex, idValue.toString(), false);
        } else {
            // A null id is written as an explicit null instead of being skipped as in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.serverIdColKey, rowIndex, object.realmGet$serverId(), false);
        String brandValue = object.realmGet$brand();
        if(brandValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, rowIndex, brandValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandColKey, rowIndex, false);
        }

        String categoryValue = object.realmGet$category();
        if(categoryValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, rowIndex, categoryValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryColKey, rowIndex, false);
        }

        String skuPackageValue = object.realmGet$skuPackage();
        if(skuPackageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skuPackageColKey, rowIndex, skuPackageValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuPackageColKey, rowIndex, false);
        }

        String pluValue = object.realmGet$plu();
        if(pluValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pluColKey, rowIndex, pluValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pluColKey, rowIndex, false);
        }

        String groupValue = object.realmGet$group();
        if(groupValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupColKey, rowIndex, groupValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupColKey, rowIndex, false);
        }

        String nameValue = object.realmGet$name();
        if(nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }

        String placementValue = object.realmGet$placement();
        if(placementValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placementColKey, rowIndex, placementValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placementColKey, rowIndex, false);
        }

        Attachment attachementObj = object.realmGet$attachement();
        if(attachementObj != null) {
            Long cachedKey = (Long)cache.get(attachementObj);
            if(cachedKey != null) {
                Logger3.error(RealmProxyUtils.buildMessage(cachedKey,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                // The same one-parent rule as insert applies: a cached Attachment logs an error
                // and stops, leaving skuFields onward as they were.
                return;
            }

            // Recurses with the update variant, so the Attachment row also gets explicit nulls for
            // its empty fields.
            AttachmentProxy.insertOrUpdateEmbedded(realm, table, columnInfo.attachementColKey, rowIndex, attachementObj, cache);
        } else {
            // A missing Attachment clears the link instead of leaving the column untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.attachementColKey, rowIndex);
        }

        // The OsList is opened and L() is called on it even when the source list is null, so a
        // null list ends up empty after this step.
        OsList skuFieldsOsList = new OsList(table.r(rowIndex), columnInfo.skuFieldsColKey);
        skuFieldsOsList.L();
        RealmList skuFieldsValue = object.realmGet$skuFields();
        if(skuFieldsValue != null) {
            for(Integer skuFieldItem : (Iterable<Integer>)skuFieldsValue) {
                if(skuFieldItem == null) {
                    skuFieldsOsList.i();
                } else {
                    skuFieldsOsList.h(skuFieldItem.longValue());
                }
            }
        }

        String faceValue = object.realmGet$face();
        if(faceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faceColKey, rowIndex, faceValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faceColKey, rowIndex, false);
        }

        String apriceValue = object.realmGet$aprice();
        if(apriceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apriceColKey, rowIndex, apriceValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apriceColKey, rowIndex, false);
        }

        String priceValue = object.realmGet$price();
        if(priceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceColKey, rowIndex, priceValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, rowIndex, false);
        }

        String remnantsValue = object.realmGet$remnants();
        if(remnantsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remnantsColKey, rowIndex, remnantsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remnantsColKey, rowIndex, false);
        }

        Integer remnantsTypeValue = object.realmGet$remnantsType();
        if(remnantsTypeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remnantsTypeColKey, rowIndex, remnantsTypeValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remnantsTypeColKey, rowIndex, false);
        }

        String hotlineValue = object.realmGet$hotline();
        if(hotlineValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotlineColKey, rowIndex, hotlineValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hotlineColKey, rowIndex, false);
        }

        String barcodeValue = object.realmGet$barcode();
        if(barcodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, barcodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeColKey, rowIndex, false);
        }

        // completed is always written; a false value overwrites a true one.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, object.realmGet$completed(), false);
        TanderSignal signalValue = object.realmGet$signal();
        if(signalValue != null) {
            Long cachedKey = (Long)cache.get(signalValue);
            if(cachedKey != null) {
                Logger3.error(RealmProxyUtils.buildMessage(cachedKey,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                return;
            }

            long signalColumnKey = columnInfo.signalColKey;
            OsObjectSchemaInfo signalSchemaInfo = TanderSignalRealmProxy.expectedObjectSchemaInfo;
            // A signal that already belongs to a realm with the same configuration c only has O()
            // called on its accessor, and nothing is written for it under this Sku.
            RealmObjectProxy signalProxy;
            if(signalValue instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(signalValue) && (signalProxy = (RealmObjectProxy)signalValue).realmGet$proxyState().g != null
                    && ((BaseRealm)signalProxy.realmGet$proxyState().g).Z.c.equals(configuration.c)) {
                ((RealmColumnAccessor)signalProxy.realmGet$proxyState().e).O();
            } else {
                // The signal is written as an embedded object of this row.
                Table signalTable = schema.g(TanderSignal.class);
                long signalTableNativePtr = signalTable.X;
                TanderSignalColumnInfo signalColumnInfo = (TanderSignalColumnInfo)schema.d(TanderSignal.class);
                // Otherwise a new signal row is created under this Sku row and filled with
                // explicit nulls for its empty optional fields.
                long signalRowIndex = OsObject.createEmbeddedObject(table, rowIndex, signalColumnKey);
                cache.put(signalValue, signalRowIndex);
                UUID signalIdValue = signalValue.realmGet$id();
                if(signalIdValue != null) {
                    Table.nativeSetUUID(signalTableNativePtr, signalColumnInfo.idColKey, signalRowIndex, signalIdValue.toString(), false);
                } else {
                    Table.nativeSetNull(signalTableNativePtr, signalColumnInfo.idColKey, signalRowIndex, false);
                }

                Table.nativeSetLong(signalTableNativePtr, signalColumnInfo.serverIdColKey, signalRowIndex, signalValue.realmGet$serverId(), false);
                String productNameValue = signalValue.realmGet$productName();
                if(productNameValue != null) {
                    Table.nativeSetString(signalTableNativePtr, signalColumnInfo.productNameColKey, signalRowIndex, productNameValue, false);
                } else {
                    Table.nativeSetNull(signalTableNativePtr, signalColumnInfo.productNameColKey, signalRowIndex, false);
                }

                String productCodeValue = signalValue.realmGet$productCode();
                if(productCodeValue != null) {
                    Table.nativeSetString(signalTableNativePtr, signalColumnInfo.productCodeColKey, signalRowIndex, productCodeValue, false);
                } else {
                    Table.nativeSetNull(signalTableNativePtr, signalColumnInfo.productCodeColKey, signalRowIndex, false);
                }

                Table.nativeSetBoolean(signalTableNativePtr, signalColumnInfo.isVirtualRestRiskColKey, signalRowIndex, signalValue.realmGet$isVirtualRestRisk(), false);
                Table.nativeSetBoolean(signalTableNativePtr, signalColumnInfo.isAvailableColKey, signalRowIndex, signalValue.realmGet$isAvailable(), false);
                Boolean expirationDateExceededValue = signalValue.realmGet$isExpirationDateExceeded();
                if(expirationDateExceededValue != null) {
                    Table.nativeSetBoolean(signalTableNativePtr, signalColumnInfo.isExpirationDateExceededColKey, signalRowIndex, expirationDateExceededValue, false);
                } else {
                    Table.nativeSetNull(signalTableNativePtr, signalColumnInfo.isExpirationDateExceededColKey, signalRowIndex, false);
                }

                String problemCodeValue = signalValue.realmGet$problemCode();
                if(problemCodeValue != null) {
                    Table.nativeSetString(signalTableNativePtr, signalColumnInfo.problemCodeColKey, signalRowIndex, problemCodeValue, false);
                } else {
                    Table.nativeSetNull(signalTableNativePtr, signalColumnInfo.problemCodeColKey, signalRowIndex, false);
                }

                String problemCommentValue = signalValue.realmGet$problemComment();
                if(problemCommentValue != null) {
                    Table.nativeSetString(signalTableNativePtr, signalColumnInfo.problemCommentColKey, signalRowIndex, problemCommentValue, false);
                } else {
                    Table.nativeSetNull(signalTableNativePtr, signalColumnInfo.problemCommentColKey, signalRowIndex, false);
                }

                Double restValue = signalValue.realmGet$rest();
                if(restValue != null) {
                    Table.nativeSetDouble(signalTableNativePtr, signalColumnInfo.restColKey, signalRowIndex, restValue, false);
                } else {
                    Table.nativeSetNull(signalTableNativePtr, signalColumnInfo.restColKey, signalRowIndex, false);
                }

                Double akcPriceValue = signalValue.realmGet$akcPrice();
                if(akcPriceValue != null) {
                    Table.nativeSetDouble(signalTableNativePtr, signalColumnInfo.akcPriceColKey, signalRowIndex, akcPriceValue, false);
                } else {
                    Table.nativeSetNull(signalTableNativePtr, signalColumnInfo.akcPriceColKey, signalRowIndex, false);
                }

                Table.nativeSetLong(signalTableNativePtr, signalColumnInfo.priceListTypeColKey, signalRowIndex, signalValue.realmGet$priceListType(), false);
                // The changes list is emptied with L() before refilling, even when the source list
                // is null.
                OsList changesOsList = new OsList(signalTable.r(signalRowIndex), signalColumnInfo.changesColKey);
                changesOsList.L();
                RealmList changesValue = signalValue.realmGet$changes();
                if(changesValue != null) {
                    for(Integer changeItem : (Iterable<Integer>)changesValue) {
                        if(changeItem == null) {
                            changesOsList.i();
                        } else {
                            changesOsList.h(changeItem.longValue());
                        }
                    }
                }
            }
        } else {
            // A null signal clears the link column.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.signalColKey, rowIndex);
        }

        OsList mediaListOsList = new OsList(table.r(rowIndex), columnInfo.mediaListColKey);
        RealmList mediaListValue = object.realmGet$mediaList();
        // L() runs before the null check, so a null source list leaves the stored media list
        // empty.
        mediaListOsList.L();
        if(mediaListValue != null) {
            for(RealmMedia realmMediaItem : (Iterable<RealmMedia>)mediaListValue) {
                // Items are inserted through RealmMediaProxy.insertOrUpdateEmbedded in order. A
                // repeated item logs an error and returns before amountVirtualRestDetected and the
                // *Id columns are written.
                Long cachedKey = (Long)cache.get(realmMediaItem);
                if(cachedKey == null) {
                    RealmMediaProxy.insertOrUpdateEmbedded(realm, table, columnInfo.mediaListColKey, rowIndex, realmMediaItem, cache);
                    continue;
                }
                Logger3.error(RealmProxyUtils.buildMessage(cachedKey,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                return;
            }
        }

        Integer amountVirtualRestDetectedValue = object.realmGet$amountVirtualRestDetected();
        if(amountVirtualRestDetectedValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.amountVirtualRestDetectedColKey, rowIndex, amountVirtualRestDetectedValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountVirtualRestDetectedColKey, rowIndex, false);
        }

        // The *Id columns are the last writes and only run when no duplicate caused an early
        // return.
        Table.nativeSetLong(tableNativePtr, columnInfo.brandIdColKey, rowIndex, object.realmGet$brandId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowIndex, object.realmGet$categoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subcategoryIdColKey, rowIndex, object.realmGet$subcategoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, object.realmGet$groupId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subgroupIdColKey, rowIndex, object.realmGet$subgroupId(), false);
    }

    /**
     * Copies a managed Sku into a new plain Sku, reading every field through the proxy's getters.
     * It returns null when realmObject is null or currentDepth exceeds maxDepth. cache maps each
     * managed object to a CacheEntry holding the depth it was copied at and the copy itself.
     */
    public static Sku createDetachedCopy(Sku realmObject, int currentDepth, int maxDepth, HashMap cache) {
        if(currentDepth <= maxDepth && realmObject != null) {
            CacheEntry cachedEntry = (CacheEntry)cache.get(realmObject);
            Sku standaloneObject;
            if(cachedEntry == null) {
                standaloneObject = new Sku();
                // The entry is stored before the fields are copied, so a child that leads back to
                // this Sku gets the same copy instead of recursing again.
                cache.put(realmObject, new CacheEntry(currentDepth, standaloneObject));
            } else {
                int minDepth = cachedEntry.depth;
                RealmObjectUtils cachedObject = cachedEntry.object;
                // An object already copied at this depth or shallower is returned as it is. For
                // example, an entry at depth 1 reached again at depth 2 returns the cached copy
                // without copying again.
                if(currentDepth >= minDepth) {
                    return (Sku)cachedObject;
                }

                // Reached at a shallower depth than before: the same copy is filled again and its
                // depth is lowered, so children get the extra levels that the shallower position
                // allows.
                standaloneObject = (Sku)cachedObject;
                cachedEntry.depth = currentDepth;
            }

            Realm sourceRealm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().g;
            standaloneObject.realmSet$id(realmObject.realmGet$id());
            standaloneObject.realmSet$serverId(realmObject.realmGet$serverId());
            standaloneObject.realmSet$brand(realmObject.realmGet$brand());
            standaloneObject.realmSet$category(realmObject.realmGet$category());
            standaloneObject.realmSet$skuPackage(realmObject.realmGet$skuPackage());
            standaloneObject.realmSet$plu(realmObject.realmGet$plu());
            standaloneObject.realmSet$group(realmObject.realmGet$group());
            standaloneObject.realmSet$name(realmObject.realmGet$name());
            standaloneObject.realmSet$placement(realmObject.realmGet$placement());
            // Children are copied at currentDepth + 1; when that exceeds maxDepth the nested call
            // returns null and the copy's attachment is set to null.
            standaloneObject.realmSet$attachement(AttachmentProxy.createDetachedCopy(realmObject.realmGet$attachement(), currentDepth + 1, maxDepth, cache));
            // The integers are copied into a new list, so the copy does not share the managed
            // list.
            standaloneObject.realmSet$skuFields(new RealmList());
            standaloneObject.realmGet$skuFields().addAll(realmObject.realmGet$skuFields());
            standaloneObject.realmSet$face(realmObject.realmGet$face());
            standaloneObject.realmSet$aprice(realmObject.realmGet$aprice());
            standaloneObject.realmSet$price(realmObject.realmGet$price());
            standaloneObject.realmSet$remnants(realmObject.realmGet$remnants());
            standaloneObject.realmSet$remnantsType(realmObject.realmGet$remnantsType());
            standaloneObject.realmSet$hotline(realmObject.realmGet$hotline());
            standaloneObject.realmSet$barcode(realmObject.realmGet$barcode());
            standaloneObject.realmSet$completed(realmObject.realmGet$completed());
            // The signal follows the same depth rule as the attachment.
            standaloneObject.realmSet$signal(TanderSignalRealmProxy.createDetachedCopy(realmObject.realmGet$signal(), currentDepth + 1, maxDepth, cache));
            // At the depth limit mediaList is set to null rather than to an empty list. With
            // maxDepth 0, for example, the top-level copy has no media list, no attachment and no
            // signal.
            if(currentDepth == maxDepth) {
                standaloneObject.realmSet$mediaList((RealmList)null);
            } else {
                RealmList managedMediaListList = realmObject.realmGet$mediaList();
                RealmList standaloneMediaListList = new RealmList();
                standaloneObject.realmSet$mediaList(standaloneMediaListList);
                int size = managedMediaListList.size();

                for(int i = 0; i < size; ++i) {
                    // Each media item is copied one level deeper and added in the source's order.
                    standaloneMediaListList.add(RealmMediaProxy.createDetachedCopy((RealmMedia)managedMediaListList.get(i), currentDepth + 1, maxDepth, cache));
                }
            }

            standaloneObject.realmSet$amountVirtualRestDetected(realmObject.realmGet$amountVirtualRestDetected());
            standaloneObject.realmSet$brandId(realmObject.realmGet$brandId());
            standaloneObject.realmSet$categoryId(realmObject.realmGet$categoryId());
            standaloneObject.realmSet$subcategoryId(realmObject.realmGet$subcategoryId());
            standaloneObject.realmSet$groupId(realmObject.realmGet$groupId());
            standaloneObject.realmSet$subgroupId(realmObject.realmGet$subgroupId());
            return standaloneObject;
        } else {
            return null;
        }
    }

    /**
     * Builds a proxy bound to row. The thread-local context is set with the realm, the row, the
     * Sku column info from u().d(Sku.class), false and an empty list before the constructor runs,
     * and a() is called on the context afterwards. realm$injectObjectContext reads this same
     * context from BaseRealm.n0.
     */
    public static SkuRealmProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        RealmObjectContext objectContext = (RealmObjectContext)BaseRealm.n0.get();
        objectContext.b(realm, row, realm.u().d(Sku.class), false, Collections.EMPTY_LIST);
        SkuRealmProxy obj = new SkuRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes the values of a plain Sku into an existing managed embedded Sku. Scalar and list
     * values are queued on an OsObjectBuilder created with flags and applied to managedObject only
     * by M() at the end. Here the cache maps each source child to its managed proxy, unlike
     * insert, where it maps to a row key.
     */
    public static void updateEmbeddedObject(Realm realm, Sku unmanagedObject, Sku managedObject, HashMap cache, Set flags) {
        SkuColumnInfo columnInfo = (SkuColumnInfo)realm.o0.d(Sku.class);
        RealmSchema schema = realm.o0;
        Table table = schema.g(Sku.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        long idColumnKey = columnInfo.idColKey;
        // Queued values go to the builder: F() for the UUID, u() for longs, E() for strings, s()
        // for nullable integers and m() for booleans.
        builder.F(unmanagedObject.realmGet$id(), idColumnKey);
        builder.u(columnInfo.serverIdColKey, unmanagedObject.realmGet$serverId());
        builder.E(columnInfo.brandColKey, unmanagedObject.realmGet$brand());
        builder.E(columnInfo.categoryColKey, unmanagedObject.realmGet$category());
        builder.E(columnInfo.skuPackageColKey, unmanagedObject.realmGet$skuPackage());
        builder.E(columnInfo.pluColKey, unmanagedObject.realmGet$plu());
        builder.E(columnInfo.groupColKey, unmanagedObject.realmGet$group());
        builder.E(columnInfo.nameColKey, unmanagedObject.realmGet$name());
        builder.E(columnInfo.placementColKey, unmanagedObject.realmGet$placement());
        Attachment attachementObj = unmanagedObject.realmGet$attachement();
        if(attachementObj == null) {
            // A null attachment queues y() for the link column instead of writing an Attachment.
            builder.y(columnInfo.attachementColKey);
        } else {
            // A child already in the cache logs an error and returns. Because this happens before
            // M(), none of the values queued so far reach the row.
            if((Attachment)cache.get(attachementObj) != null) {
                Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheattachement.toString()");
                return;
            }

            // e() with OBJECT yields the key of the managed Sku's Attachment row, which is wrapped
            // with newProxyInstance, cached and filled recursively with the same flags.
            long attachementObjectKey = ((RealmColumnAccessor)((RealmObjectProxy)managedObject).realmGet$proxyState().e).e(columnInfo.attachementColKey, RealmFieldType.OBJECT);
            AttachmentProxy attachementProxy = AttachmentProxy.newProxyInstance(realm, schema.g(Attachment.class).r(attachementObjectKey));
            cache.put(attachementObj, attachementProxy);
            AttachmentProxy.updateEmbeddedObject(realm, attachementObj, attachementProxy, flags);
        }

        long skuFieldsColumnKey = columnInfo.skuFieldsColKey;
        RealmList skuFieldsValue = unmanagedObject.realmGet$skuFields();
        // The integer list is queued with the builder's own field Z and the constant l0 as extra
        // arguments.
        builder.w(builder.Z, skuFieldsColumnKey, skuFieldsValue, OsObjectBuilder.l0);
        builder.E(columnInfo.faceColKey, unmanagedObject.realmGet$face());
        builder.E(columnInfo.apriceColKey, unmanagedObject.realmGet$aprice());
        builder.E(columnInfo.priceColKey, unmanagedObject.realmGet$price());
        builder.E(columnInfo.remnantsColKey, unmanagedObject.realmGet$remnants());
        // remnantsType is queued with s(), which takes the boxed value, including null.
        builder.s(columnInfo.remnantsTypeColKey, unmanagedObject.realmGet$remnantsType());
        builder.E(columnInfo.hotlineColKey, unmanagedObject.realmGet$hotline());
        builder.E(columnInfo.barcodeColKey, unmanagedObject.realmGet$barcode());
        // completed is queued with m() and always written when M() runs.
        builder.m(columnInfo.completedColKey, unmanagedObject.realmGet$completed());
        TanderSignal signalObj = unmanagedObject.realmGet$signal();
        if(signalObj == null) {
            // A null signal queues y() for its column, matching the attachment case.
            builder.y(columnInfo.signalColKey);
        } else {
            if((TanderSignal)cache.get(signalObj) != null) {
                Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesignal.toString()");
                return;
            }

            // The managed signal row is found through the Sku's own row, wrapped, cached and
            // updated with the same flags.
            long signalObjectKey = ((RealmColumnAccessor)((RealmObjectProxy)managedObject).realmGet$proxyState().e).e(columnInfo.signalColKey, RealmFieldType.OBJECT);
            TanderSignalRealmProxy signalProxy = TanderSignalRealmProxy.newProxyInstance(realm, schema.g(TanderSignal.class).r(signalObjectKey));
            cache.put(signalObj, signalProxy);
            TanderSignalRealmProxy.updateEmbeddedObject(realm, signalObj, signalProxy, flags);
        }

        RealmList mediaListValue = unmanagedObject.realmGet$mediaList();
        if(mediaListValue != null) {
            RealmList managedMediaList = new RealmList();
            // The managed list's underlying OsList, reached through Z.c; r() is called on it
            // before the items are added.
            OsList targetOsList = (OsList)managedObject.realmGet$mediaList().Z.c;
            targetOsList.r();

            for(int i = 0; i < mediaListValue.size(); ++i) {
                RealmMedia mediaItem = (RealmMedia)mediaListValue.get(i);
                if((RealmMedia)cache.get(mediaItem) != null) {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemediaList.toString()");
                    return;
                }

                // o() on the target list yields a row key for each item in turn; that row is
                // wrapped with newProxyInstance and filled from the source item.
                long mediaObjectKey = targetOsList.o();
                RealmMediaProxy mediaProxy = RealmMediaProxy.newProxyInstance(realm, schema.g(RealmMedia.class).r(mediaObjectKey));
                cache.put(mediaItem, mediaProxy);
                managedMediaList.add(mediaProxy);
                new HashMap<>();
                // Media items are updated with an empty flag set, not with the flags this method
                // received.
                RealmMediaProxy.updateEmbeddedObject(realm, mediaItem, mediaProxy, Collections.EMPTY_SET);
            }
        } else {
            // A null source mediaList queues an empty list for the column.
            builder.A(columnInfo.mediaListColKey, new RealmList());
        }

        builder.s(columnInfo.amountVirtualRestDetectedColKey, unmanagedObject.realmGet$amountVirtualRestDetected());
        builder.u(columnInfo.brandIdColKey, unmanagedObject.realmGet$brandId());
        builder.u(columnInfo.categoryIdColKey, unmanagedObject.realmGet$categoryId());
        builder.u(columnInfo.subcategoryIdColKey, unmanagedObject.realmGet$subcategoryId());
        builder.u(columnInfo.groupIdColKey, unmanagedObject.realmGet$groupId());
        builder.u(columnInfo.subgroupIdColKey, unmanagedObject.realmGet$subgroupId());
        // Applies every queued value to managedObject's row; none of the scalar or list values
        // above are written before this call.
        builder.M((RealmObjectProxy)managedObject);
    }
}
