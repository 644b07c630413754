/*
 * Maps the ReportValue model onto a Realm table row. It provides a static schema description, a
 * copy routine that writes a ReportValue into a Realm as a new row, a depth-limited routine that
 * copies a managed one back out as plain objects, an update routine that rewrites an existing
 * embedded row, and per-field accessors that read and write the row through column indices. Each
 * proxy is bound to one row through proxyState and columnInfo, which injectObjectContext fills
 * from a thread-local object context that newProxyInstance sets and clears around construction.
 * The attachement and sku links and the mediaList and dictionaryOptions items are handled as
 * embedded objects, so every copy creates fresh child rows and refuses a child already present in
 * the identity cache.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.realm.dbmodel.DictionaryValueOption;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;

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

/**
 * Stands in for a ReportValue that lives in a Realm, so every realmGet$ and realmSet$ call goes to
 * the bound row instead of to Java fields. Setters run in two modes: while proxyState is under
 * construction they write through the table only if default values are accepted, and afterwards
 * they check the owning Realm and write to the row.
 */
public final class ReportValueProxy extends ReportValue
 implements RealmObjectProxy {
  /**
   * Built once in the static block below. It lists 19 persisted properties and 1 computed
   * backlink, which matches the two counts passed to the builder.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Column indices for this class's fields, taken from the object context in injectObjectContext;
   * every accessor looks up its column through it.
   */
  public ReportValueColumnInfo columnInfo;
  /**
   * Holds the Realm, the row, the under-construction flag, acceptDefaultValue and excludeFields,
   * which the accessors consult on each call.
   */
  public ProxyState proxyState;

  /**
   * Lazily created by the matching getter and then reused, so repeated calls return the same live
   * list over the row's OsList.
   */
  public RealmList mediaListCache;
  public RealmList dictionaryOptionsCache;
  /**
   * Backlink results for reports, built on the first realmGet$reports call and reused after that.
   */
  public RealmResultsList reportsCache;

  static {
    // The counts 19 and 1 must stay equal to the persisted and computed properties added below, so
    // adding or removing a field means changing them too.
    ObjectSchemaInfoBuilder builder = new ObjectSchemaInfoBuilder(19, 1, "ReportValue", true);
    // Look at the last flag on each property. serverId, description, value, hotline and weightPlan
    // pass false, while id, name and the primitive fields pass true. The setters follow this: only
    // the false ones store null, and the others log an error instead.
    builder.addPersistedProperty("id", RealmFieldType.UUID, false, true, true);
    RealmFieldType integerType = RealmFieldType.INTEGER;
    builder.addPersistedProperty("serverId", integerType, false, false, false);
    RealmFieldType stringType = RealmFieldType.STRING;
    builder.addPersistedProperty("name", stringType, false, false, true);
    builder.addPersistedProperty("description", stringType, false, false, false);
    RealmFieldType objectType = RealmFieldType.OBJECT;
    // The property name is spelled "attachement" here and everywhere it is looked up by string,
    // including the excludeFields check in its setter, so these must stay identical.
    builder.addPersistedLinkProperty("attachement", objectType, "Attachment");
    builder.addPersistedProperty("value", stringType, false, false, false);
    builder.addPersistedProperty("hotline", stringType, false, false, false);
    RealmFieldType booleanType = RealmFieldType.BOOLEAN;
    builder.addPersistedProperty("posSpecific", booleanType, false, false, true);
    builder.addPersistedProperty("requiresPhoto", booleanType, false, false, true);
    builder.addPersistedProperty("completed", booleanType, false, false, true);
    builder.addPersistedProperty("max", integerType, false, false, true);
    builder.addPersistedProperty("min", integerType, false, false, true);
    builder.addPersistedProperty("type", integerType, false, false, true);
    // category and id are the only properties whose second flag is true.
    builder.addPersistedProperty("category", integerType, false, true, true);
    builder.addPersistedProperty("customServiceCategory", integerType, false, false, true);
    builder.addPersistedProperty("weightPlan", stringType, false, false, false);
    RealmFieldType listType = RealmFieldType.LIST;
    // Both list properties hold links to other classes; copies fill them with newly created
    // embedded rows rather than references to existing ones.
    builder.addPersistedLinkProperty("mediaList", listType, "RealmMedia");
    builder.addPersistedLinkProperty("dictionaryOptions", listType, "DictionaryValueOption");
    builder.addPersistedLinkProperty("sku", objectType, "Sku");
    // reports is not stored on this row. It is derived from Report objects whose reportValues list
    // points here, and realmGet$reports reads it through that relation.
    builder.addComputedLinkProperty("reports", "Report", "reportValues");
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * Closes the construction phase. After this, setters stop using the table-level write path and
   * go through the validity-checked row path. newProxyInstance sets the thread's object context
   * before calling this.
   */
  public ReportValueProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies newObject into realm as a new row and returns the managed copy. It returns newObject
   * unchanged if it is a live proxy already in a Realm with the same file path. It returns null,
   * after logging, if newObject belongs to a Realm on another thread or if an embedded child was
   * already copied. cache maps each source object to its copy, so the same source met twice in one
   * copy yields one row. flags goes to the row builder and to the attachment and sku copies.
   */
  public static ReportValue copyOrUpdate(Realm realm, ReportValueColumnInfo columnInfo, ReportValue newObject, HashMap cache, Set flags) {
    // Frozen proxies skip the thread and path checks and are always copied as new rows.
    if (newObject instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(newObject)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
      if ((BaseRealm) proxy.realmGet$proxyState().realm != null) {
        final BaseRealm otherRealm = (BaseRealm) proxy.realmGet$proxyState().realm;
        // Compares thread ids because a Realm instance may only be used on the thread that opened
        // it.
        if (otherRealm.threadId != realm.threadId) {
          Logger3.error("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
          return null;
        }
        // Same file path means the object is already stored here, so no copy is made.
        if (otherRealm.configuration.path.equals(realm.configuration.path)) {
          return newObject;
        }
      }
    }
    RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
    // A source already copied during this operation returns its earlier copy instead of inserting
    // a second row.
    RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObjectProxy != null) {
      return (ReportValue) cachedRealmObjectProxy;
    }
    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(newObject);
    if (cachedCopy != null) {
      return (ReportValue) cachedCopy;
    }
    // Scalar columns are collected in the builder first. Links and lists are added only after
    // createNewObject, because embedded children need an existing parent row.
    Table table = realm.schema.getTable(ReportValue.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addUUID(newObject.realmGet$id(), columnInfo.idIndex);
    builder.addInteger(columnInfo.serverIdIndex, newObject.realmGet$serverId());
    builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
    builder.addString(columnInfo.descriptionIndex, newObject.realmGet$description());
    builder.addString(columnInfo.valueIndex, newObject.realmGet$value());
    builder.addString(columnInfo.hotlineIndex, newObject.realmGet$hotline());
    builder.addBoolean(columnInfo.posSpecificIndex, newObject.realmGet$posSpecific());
    builder.addBoolean(columnInfo.requiresPhotoIndex, newObject.realmGet$requiresPhoto());
    builder.addBoolean(columnInfo.completedIndex, newObject.realmGet$completed());
    builder.addInteger(columnInfo.maxIndex, newObject.realmGet$max());
    builder.addInteger(columnInfo.minIndex, newObject.realmGet$min());
    builder.addInteger(columnInfo.typeIndex, newObject.realmGet$type());
    builder.addInteger(columnInfo.categoryIndex, newObject.realmGet$category());
    builder.addInteger(columnInfo.customServiceCategoryIndex, newObject.realmGet$customServiceCategory());
    builder.addString(columnInfo.weightPlanIndex, newObject.realmGet$weightPlan());
    // createNewObject inserts the row with the collected values; newProxyInstance wraps it in a
    // proxy bound to that row.
    ReportValueProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // The copy is registered before its children are visited, so any later reference to this same
    // source resolves to this row.
    cache.put(newObject, realmObjectCopy);

    Attachment attachementObj = newObject.realmGet$attachement();
    if (attachementObj == null) {
      realmObjectCopy.realmSet$attachement(null);
    } else {
      // A cache hit on a child means another parent in this copy already took it. An embedded
      // object may have only one parent, so the copy stops here and returns null.
      if ((Attachment) cache.get(attachementObj) != null) {
        Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheattachement.toString()");
        return null;
      }
      // createEmbeddedObject creates a new child row owned by the attachement column of the copy
      // and returns its object key. That key is then used to fetch the row for the proxy.
      long objKey = ((Row) realmObjectCopy.proxyState.row).createEmbeddedObject(columnInfo.attachementIndex, RealmFieldType.OBJECT);
      AttachmentProxy attachementProxy = AttachmentProxy.newProxyInstance(realm, realm.schema.getTable(Attachment.class).getUncheckedRow(objKey));
      cache.put(attachementObj, attachementProxy);
      // Fills the new embedded child from the source attachment, using the caller's flags.
      AttachmentProxy.updateEmbeddedObject(realm, attachementObj, attachementProxy, flags);
    }

    // A null source list leaves the target list untouched. A non-null one, even if empty, replaces
    // the target's contents.
    RealmList mediaListList = newObject.realmGet$mediaList();
    if (mediaListList != null) {
      RealmList mediaListRealmList = realmObjectCopy.realmGet$mediaList();
      // Clearing first makes the target hold exactly the source items in source order. For
      // example, 2 source items give a 2-item list no matter what was there before.
      mediaListRealmList.clear();
      for (int i = 0; i < mediaListList.size(); i++) {
        RealmMedia mediaListItem = (RealmMedia) mediaListList.get(i);
        if ((RealmMedia) cache.get(mediaListItem) != null) {
          Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemediaList.toString()");
          return null;
        }
        // Appends a new embedded row at the end of the list and returns its key, so list order
        // follows loop order.
        long objIndex_mediaList = ((OsList) mediaListRealmList.listOperator.osList).createAndAddEmbeddedObject();
        RealmMediaProxy mediaListProxy = RealmMediaProxy.newProxyInstance(realm, realm.schema.getTable(RealmMedia.class).getUncheckedRow(objIndex_mediaList));
        cache.put(mediaListItem, mediaListProxy);
        new HashMap<>();
        // List items are filled with an empty flag set, not the caller's flags.
        RealmMediaProxy.updateEmbeddedObject(realm, mediaListItem, mediaListProxy, Collections.EMPTY_SET);
      }
    }
    RealmList dictionaryOptionsList = newObject.realmGet$dictionaryOptions();
    if (dictionaryOptionsList != null) {
      RealmList dictionaryOptionsRealmList = realmObjectCopy.realmGet$dictionaryOptions();
      dictionaryOptionsRealmList.clear();
      for (int i = 0; i < dictionaryOptionsList.size(); i++) {
        DictionaryValueOption dictionaryOptionsItem = (DictionaryValueOption) dictionaryOptionsList.get(i);
        if ((DictionaryValueOption) cache.get(dictionaryOptionsItem) != null) {
          Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachedictionaryOptions.toString()");
          return null;
        }
        long objIndex_dictionaryOptions = ((OsList) dictionaryOptionsRealmList.listOperator.osList).createAndAddEmbeddedObject();
        DictionaryValueOptionProxy dictionaryOptionsProxy = DictionaryValueOptionProxy.newProxyInstance(realm, realm.schema.getTable(DictionaryValueOption.class).getUncheckedRow(objIndex_dictionaryOptions));
        cache.put(dictionaryOptionsItem, dictionaryOptionsProxy);
        new HashMap<>();
        Set ignoredFlags = Collections.EMPTY_SET;
        // The dictionary option update takes no flags or cache argument.
        DictionaryValueOptionProxy.updateEmbeddedObject(realm, dictionaryOptionsItem, dictionaryOptionsProxy);
      }
    }

    // sku is handled last. A null sku clears the link and finishes the copy with the new proxy.
    Sku skuObj = newObject.realmGet$sku();
    if (skuObj == null) {
      realmObjectCopy.realmSet$sku(null);
      return realmObjectCopy;
    }
    if ((Sku) cache.get(skuObj) != null) {
      Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesku.toString()");
      return null;
    }
    long objKey = ((Row) realmObjectCopy.proxyState.row).createEmbeddedObject(columnInfo.skuIndex, RealmFieldType.OBJECT);
    SkuProxy skuProxy = SkuProxy.newProxyInstance(realm, realm.schema.getTable(Sku.class).getUncheckedRow(objKey));
    cache.put(skuObj, skuProxy);
    // Unlike the attachment and list items, the sku copy receives the shared cache and the
    // caller's flags.
    SkuProxy.updateEmbeddedObject(realm, skuObj, skuProxy, cache, flags);
    return realmObjectCopy;
  }

  /**
   * Builds an unmanaged copy of a managed ReportValue, following links and lists at most maxDepth
   * levels below the starting depth. cache maps each managed object to CacheData holding its copy
   * and the shallowest depth it was copied at. Example with maxDepth 1: the object at depth 0 gets
   * full lists of items copied at depth 1, while an object reached at depth 1 gets null lists.
   */
  public static ReportValue createDetachedCopy(ReportValue realmObject, int currentDepth, int maxDepth, HashMap cache) {
    // Beyond the depth limit, or for a null object, the result is null rather than an empty
    // object.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData cachedObject = (CacheData) cache.get(realmObject);
    ReportValue unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ReportValue();
      // The new copy is cached before its fields are filled, so a reference back to this object
      // during the recursion reuses it.
      cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
    } else {
      // The cached copy is reused as-is if it was filled at this depth or a shallower one. If it
      // was filled deeper, it is refilled from the current depth so fields cut off before are now
      // included. Example: first met at depth 2 with maxDepth 2, its lists are null; met again at
      // depth 0, minDepth drops to 0 and the lists get filled.
      if (currentDepth >= cachedObject.minDepth) {
        return (ReportValue) cachedObject.object;
      }
      unmanagedObject = (ReportValue) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // realmObject must be a proxy, otherwise this cast throws ClassCastException.
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$serverId(realmObject.realmGet$serverId());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$description(realmObject.realmGet$description());
    // Children are copied one level deeper than this object, so the limit is checked in their own
    // calls.
    int nextDepth = currentDepth + 1;
    unmanagedObject.realmSet$attachement(AttachmentProxy.createDetachedCopy(realmObject.realmGet$attachement(), nextDepth, maxDepth, cache));
    unmanagedObject.realmSet$value(realmObject.realmGet$value());
    unmanagedObject.realmSet$hotline(realmObject.realmGet$hotline());
    unmanagedObject.realmSet$posSpecific(realmObject.realmGet$posSpecific());
    unmanagedObject.realmSet$requiresPhoto(realmObject.realmGet$requiresPhoto());
    unmanagedObject.realmSet$completed(realmObject.realmGet$completed());
    unmanagedObject.realmSet$max(realmObject.realmGet$max());
    unmanagedObject.realmSet$min(realmObject.realmGet$min());
    unmanagedObject.realmSet$type(realmObject.realmGet$type());
    unmanagedObject.realmSet$category(realmObject.realmGet$category());
    unmanagedObject.realmSet$customServiceCategory(realmObject.realmGet$customServiceCategory());
    unmanagedObject.realmSet$weightPlan(realmObject.realmGet$weightPlan());
    // At the depth limit, the lists are set to null instead of empty, so callers can tell cut-off
    // data from an empty list.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$mediaList(null);
    } else {
      RealmList managedmediaListList = realmObject.realmGet$mediaList();
      // The unmanaged list is attached before it is filled, so the copy's field already points at
      // the list being built.
      RealmList unmanagedmediaListList = new RealmList();
      unmanagedObject.realmSet$mediaList(unmanagedmediaListList);
      int size = managedmediaListList.size();
      for (int i = 0; i < size; i++) {
        RealmMedia item = RealmMediaProxy.createDetachedCopy((RealmMedia) managedmediaListList.get(i), nextDepth, maxDepth, cache);
        unmanagedmediaListList.add(item);
      }
    }
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$dictionaryOptions(null);
    } else {
      RealmList manageddictionaryOptionsList = realmObject.realmGet$dictionaryOptions();
      RealmList unmanageddictionaryOptionsList = new RealmList();
      unmanagedObject.realmSet$dictionaryOptions(unmanageddictionaryOptionsList);
      int size = manageddictionaryOptionsList.size();
      for (int i = 0; i < size; i++) {
        DictionaryValueOption item = DictionaryValueOptionProxy.createDetachedCopy((DictionaryValueOption) manageddictionaryOptionsList.get(i), nextDepth, maxDepth, cache);
        unmanageddictionaryOptionsList.add(item);
      }
    }
    // sku is passed nextDepth even at the depth limit, so the child method decides whether
    // anything is copied.
    unmanagedObject.realmSet$sku(SkuProxy.createDetachedCopy(realmObject.realmGet$sku(), nextDepth, maxDepth, cache));
    return unmanagedObject;
  }

  /**
   * Creates a proxy bound to row. The realm, row and column info are placed in the thread-local
   * object context, so the constructor and injectObjectContext can pick them up.
   * acceptDefaultValue is false, so setter calls made while the proxy is still under construction
   * return without writing.
   */
  public static ReportValueProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
    final RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ReportValue.class), false, Collections.EMPTY_LIST);
    ReportValueProxy obj = new ReportValueProxy();
    // Clears the context after construction, so later constructions on this thread do not pick up
    // this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Rewrites the existing embedded row updated with the values of realmObject. Scalar values and
   * null markers are collected in a builder and applied at the end by
   * updateExistingEmbeddedObject. Embedded children are created directly on updated's row as they
   * are met. An early return on a duplicate child skips that final apply, so the collected scalar
   * values are not written.
   */
  public static void updateNested(Realm realm, ReportValue realmObject, ReportValue updated, HashMap cache) {
    // No fields are excluded, so every collected column is written by the final apply.
    final Set excludeFields = Collections.EMPTY_SET;
    ReportValueColumnInfo columnInfo = (ReportValueColumnInfo) realm.schema.getColumnInfo(ReportValue.class);
    Table table = realm.schema.getTable(ReportValue.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
    builder.addUUID(realmObject.realmGet$id(), columnInfo.idIndex);
    builder.addInteger(columnInfo.serverIdIndex, realmObject.realmGet$serverId());
    builder.addString(columnInfo.nameIndex, realmObject.realmGet$name());
    builder.addString(columnInfo.descriptionIndex, realmObject.realmGet$description());

    Attachment attachementObj = realmObject.realmGet$attachement();
    if (attachementObj == null) {
      // A null attachment is recorded in the builder, so the final apply clears the link.
      builder.addNull(columnInfo.attachementIndex);
    } else {
      if ((Attachment) cache.get(attachementObj) != null) {
        Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheattachement.toString()");
        return;
      }
      // The new child row is created under updated's own row, not under a new parent.
      long objKey = ((Row) ((RealmObjectProxy) updated).realmGet$proxyState().row).createEmbeddedObject(columnInfo.attachementIndex, RealmFieldType.OBJECT);
      AttachmentProxy attachementProxy = AttachmentProxy.newProxyInstance(realm, realm.schema.getTable(Attachment.class).getUncheckedRow(objKey));
      cache.put(attachementObj, attachementProxy);
      // The attachment is filled with the empty exclude set, so no child fields are skipped.
      AttachmentProxy.updateEmbeddedObject(realm, attachementObj, attachementProxy, excludeFields);
    }
    builder.addString(columnInfo.valueIndex, realmObject.realmGet$value());
    builder.addString(columnInfo.hotlineIndex, realmObject.realmGet$hotline());
    builder.addBoolean(columnInfo.posSpecificIndex, realmObject.realmGet$posSpecific());
    builder.addBoolean(columnInfo.requiresPhotoIndex, realmObject.realmGet$requiresPhoto());
    builder.addBoolean(columnInfo.completedIndex, realmObject.realmGet$completed());
    builder.addInteger(columnInfo.maxIndex, realmObject.realmGet$max());
    builder.addInteger(columnInfo.minIndex, realmObject.realmGet$min());
    builder.addInteger(columnInfo.typeIndex, realmObject.realmGet$type());
    builder.addInteger(columnInfo.categoryIndex, realmObject.realmGet$category());
    builder.addInteger(columnInfo.customServiceCategoryIndex, realmObject.realmGet$customServiceCategory());
    builder.addString(columnInfo.weightPlanIndex, realmObject.realmGet$weightPlan());

    RealmList managedmediaListList = realmObject.realmGet$mediaList();
    if (managedmediaListList != null) {
      RealmList mediaListList = new RealmList();
      // Works on updated's existing list, so that list must already exist on the row.
      OsList mediaListOsList = (OsList) updated.realmGet$mediaList().listOperator.osList;
      // Remove all entries and add the items back.
      mediaListOsList.deleteAll();
      for (int i = 0; i < managedmediaListList.size(); i++) {
        RealmMedia mediaListItem = (RealmMedia) managedmediaListList.get(i);
        if ((RealmMedia) cache.get(mediaListItem) != null) {
          Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemediaList.toString()");
          return;
        }
        long objIndex_mediaList = mediaListOsList.createAndAddEmbeddedObject();
        RealmMediaProxy mediaListProxy = RealmMediaProxy.newProxyInstance(realm, realm.schema.getTable(RealmMedia.class).getUncheckedRow(objIndex_mediaList));
        cache.put(mediaListItem, mediaListProxy);
        mediaListList.add(mediaListProxy);
        new HashMap<>();
        RealmMediaProxy.updateEmbeddedObject(realm, mediaListItem, mediaListProxy, Collections.EMPTY_SET);
      }
    } else {
      // A null source list is recorded as an empty list, so the final apply leaves the column with
      // no items.
      builder.addObjectList(columnInfo.mediaListIndex, new RealmList());
    }

    RealmList manageddictionaryOptionsList = realmObject.realmGet$dictionaryOptions();
    if (manageddictionaryOptionsList != null) {
      RealmList dictionaryOptionsList = new RealmList();
      OsList dictionaryOptionsOsList = (OsList) updated.realmGet$dictionaryOptions().listOperator.osList;
      // Remove all entries and add the items back.
      dictionaryOptionsOsList.deleteAll();
      for (int i = 0; i < manageddictionaryOptionsList.size(); i++) {
        DictionaryValueOption dictionaryOptionsItem = (DictionaryValueOption) manageddictionaryOptionsList.get(i);
        if ((DictionaryValueOption) cache.get(dictionaryOptionsItem) != null) {
          Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachedictionaryOptions.toString()");
          return;
        }
        long objIndex_dictionaryOptions = dictionaryOptionsOsList.createAndAddEmbeddedObject();
        DictionaryValueOptionProxy dictionaryOptionsProxy = DictionaryValueOptionProxy.newProxyInstance(realm, realm.schema.getTable(DictionaryValueOption.class).getUncheckedRow(objIndex_dictionaryOptions));
        cache.put(dictionaryOptionsItem, dictionaryOptionsProxy);
        dictionaryOptionsList.add(dictionaryOptionsProxy);
        new HashMap<>();
        Set ignoredFlags = Collections.EMPTY_SET;
        // As in copyOrUpdate, the dictionary option update takes no flags or cache.
        DictionaryValueOptionProxy.updateEmbeddedObject(realm, dictionaryOptionsItem, dictionaryOptionsProxy);
      }
    } else {
      builder.addObjectList(columnInfo.dictionaryOptionsIndex, new RealmList());
    }

    Sku skuObj = realmObject.realmGet$sku();
    if (skuObj == null) {
      builder.addNull(columnInfo.skuIndex);
    } else {
      if ((Sku) cache.get(skuObj) != null) {
        Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesku.toString()");
        return;
      }
      long objKey = ((Row) ((RealmObjectProxy) updated).realmGet$proxyState().row).createEmbeddedObject(columnInfo.skuIndex, RealmFieldType.OBJECT);
      SkuProxy skuProxy = SkuProxy.newProxyInstance(realm, realm.schema.getTable(Sku.class).getUncheckedRow(objKey));
      cache.put(skuObj, skuProxy);
      // The sku update receives the shared cache, so its own children take part in the same
      // one-parent check.
      SkuProxy.updateEmbeddedObject(realm, skuObj, skuProxy, cache, excludeFields);
    }
    // Writes the collected scalar values and null markers onto updated's row in one step.
    builder.updateExistingEmbeddedObject((RealmObjectProxy) updated);
  }

  /**
   * Binds the proxy to the row described by the current object context. It only does this once: if
   * proxyState is already set, a later call changes nothing.
   */
  @Override
  public final void injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (ReportValueColumnInfo) objectContext.columnInfo;
    ProxyState state = new ProxyState(this);
    this.proxyState = state;
    state.realm = objectContext.realm;
    state.row = objectContext.row;
    state.acceptDefaultValue = objectContext.acceptDefaultValue;
    // The exclude list comes from the context; newProxyInstance passes an empty list.
    state.excludeFields = objectContext.excludeFields;
  }

  @Override
  public final ProxyState realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Each getter first calls checkIfValid on the owning Realm, then reads its column from the bound
   * row.
   */
  @Override
  public final UUID realmGet$id() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return ((Row) proxyState.row).getUUID(columnInfo.idIndex);
  }

  /**
   * Setter pattern used below. During construction it writes through the table by row index, and
   * only if acceptDefaultValue is set. Afterwards it checks the Realm and writes through the row.
   * id is non-nullable, so null is logged and nothing is written in either mode.
   */
  @Override
  public final void realmSet$id(UUID value) {
    if (proxyState.underConstruction) {
      // With acceptDefaultValue false, as set by newProxyInstance, construction-time assignments
      // are dropped.
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      if (value != null) {
        row.getTable().setUUID(columnInfo.idIndex, row.getIndex(), value);
      } else {
        Logger3.error("Trying to set non-nullable field 'id' to null.");
      }
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    if (value != null) {
      ((Row) proxyState.row).setUUID(value, columnInfo.idIndex);
    } else {
      Logger3.error("Trying to set non-nullable field 'id' to null.");
    }
  }

  /**
   * serverId is nullable. A null column gives null, otherwise the stored long is boxed, so callers
   * must handle null.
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
   * null is stored with setNull rather than as 0, which keeps "no server id" apart from an id of
   * 0.
   */
  @Override
  public final void realmSet$serverId(Long value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.serverIdIndex, row.getIndex());
      } else {
        row.getTable().setLong(columnInfo.serverIdIndex, row.getIndex(), value);
      }
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    if (value == null) {
      ((Row) proxyState.row).setNull(columnInfo.serverIdIndex);
    } else {
      ((Row) proxyState.row).setLong(columnInfo.serverIdIndex, value);
    }
  }

  @Override
  public final String realmGet$name() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return ((Row) proxyState.row).getString(columnInfo.nameIndex);
  }

  /**
   * name is non-nullable. A null value only logs an error and leaves the stored name unchanged.
   */
  @Override
  public final void realmSet$name(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      if (value != null) {
        row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value);
      } else {
        Logger3.error("Trying to set non-nullable field 'name' to null.");
      }
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    if (value != null) {
      ((Row) proxyState.row).setString(columnInfo.nameIndex, value);
    } else {
      Logger3.error("Trying to set non-nullable field 'name' to null.");
    }
  }

  @Override
  public final String realmGet$description() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return ((Row) proxyState.row).getString(columnInfo.descriptionIndex);
  }

  /**
   * description accepts null and stores it with setNull.
   */
  @Override
  public final void realmSet$description(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex());
      } else {
        row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value);
      }
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    if (value == null) {
      ((Row) proxyState.row).setNull(columnInfo.descriptionIndex);
    } else {
      ((Row) proxyState.row).setString(columnInfo.descriptionIndex, value);
    }
  }

  /**
   * Returns null for an empty link. Otherwise it returns a proxy for the Attachment row whose key
   * is stored in the link column.
   */
  @Override
  public final Attachment realmGet$attachement() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    if (((Row) proxyState.row).isNullLink(columnInfo.attachementIndex)) {
      return null;
    }
    return (Attachment) ((BaseRealm) proxyState.realm).get(Attachment.class, ((Row) proxyState.row).getLink(columnInfo.attachementIndex), Collections.EMPTY_LIST);
  }

  /**
   * During construction, it does nothing if defaults are refused or the field is excluded. An
   * unmanaged value is first copied into a new embedded Attachment owned by this row, and the link
   * is then set to that row. After construction, null clears the link. Any other value, managed or
   * not, is copied into a newly created embedded Attachment, so the caller's object is never
   * shared.
   */
  @Override
  public final void realmSet$attachement(Attachment value) {
    Realm realm = (Realm) proxyState.realm;
    if (proxyState.underConstruction) {
      // excludeFields is cast to List here, so the context must supply a List.
      if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("attachement")) {
        return;
      }
      // An unmanaged value is copied into a new embedded object first
      if (value != null && !RealmObjectUtils.isManaged(value)) {
        Attachment embeddedValue = (Attachment) realm.createEmbeddedObject(Attachment.class, this, "attachement");
        new HashMap<>();
        AttachmentProxy.updateEmbeddedObject(realm, value, embeddedValue, Collections.EMPTY_SET);
        value = embeddedValue;
      }

      Row row = (Row) proxyState.row;
      if (value == null) {
        row.nullifyLink(columnInfo.attachementIndex);
        return;
      }
      // Checks that the value belongs to a Realm this proxy can link to before its row index is
      // stored.
      proxyState.checkValidObject(value);
      // Stores the child's row index in this row's link column.
      row.getTable().setLink(columnInfo.attachementIndex, row.getIndex(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getIndex());
      return;
    }

    realm.checkIfValid();
    if (value == null) {
      ((Row) proxyState.row).nullifyLink(columnInfo.attachementIndex);
      return;
    }
    // Only managed values are checked against this Realm; unmanaged values are simply copied.
    if (RealmObjectUtils.isManaged(value)) {
      proxyState.checkValidObject(value);
    }
    // createEmbeddedObject makes the new child this row's attachement, and the update then copies
    // the value's fields into it.
    Attachment embeddedValue = (Attachment) realm.createEmbeddedObject(Attachment.class, this, "attachement");
    new HashMap<>();
    AttachmentProxy.updateEmbeddedObject(realm, value, embeddedValue, Collections.EMPTY_SET);
  }

  @Override
  public final String realmGet$value() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return ((Row) proxyState.row).getString(columnInfo.valueIndex);
  }

  /**
   * value is nullable and follows the same two-mode pattern as description.
   */
  @Override
  public final void realmSet$value(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.valueIndex, row.getIndex());
      } else {
        row.getTable().setString(columnInfo.valueIndex, row.getIndex(), value);
      }
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    if (value == null) {
      ((Row) proxyState.row).setNull(columnInfo.valueIndex);
    } else {
      ((Row) proxyState.row).setString(columnInfo.valueIndex, value);
    }
  }

  @Override
  public final String realmGet$hotline() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return ((Row) proxyState.row).getString(columnInfo.hotlineIndex);
  }

  /**
   * hotline is nullable and follows the same pattern as description.
   */
  @Override
  public final void realmSet$hotline(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.hotlineIndex, row.getIndex());
      } else {
        row.getTable().setString(columnInfo.hotlineIndex, row.getIndex(), value);
      }
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    if (value == null) {
      ((Row) proxyState.row).setNull(columnInfo.hotlineIndex);
    } else {
      ((Row) proxyState.row).setString(columnInfo.hotlineIndex, value);
    }
  }

  @Override
  public final boolean realmGet$posSpecific() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return ((Row) proxyState.row).getBoolean(columnInfo.posSpecificIndex);
  }

  /**
   * Primitive booleans cannot be null, so there is no null branch; the value is written directly
   * in either mode.
   */
  @Override
  public final void realmSet$posSpecific(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      row.getTable().setBoolean(columnInfo.posSpecificIndex, row.getIndex(), value);
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    ((Row) proxyState.row).setBoolean(columnInfo.posSpecificIndex, value);
  }

  @Override
  public final boolean realmGet$requiresPhoto() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return ((Row) proxyState.row).getBoolean(columnInfo.requiresPhotoIndex);
  }

  @Override
  public final void realmSet$requiresPhoto(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      row.getTable().setBoolean(columnInfo.requiresPhotoIndex, row.getIndex(), value);
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    ((Row) proxyState.row).setBoolean(columnInfo.requiresPhotoIndex, value);
  }

  @Override
  public final boolean realmGet$completed() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return ((Row) proxyState.row).getBoolean(columnInfo.completedIndex);
  }

  @Override
  public final void realmSet$completed(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      row.getTable().setBoolean(columnInfo.completedIndex, row.getIndex(), value);
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    ((Row) proxyState.row).setBoolean(columnInfo.completedIndex, value);
  }

  /**
   * Stored as long and narrowed to int on read, so a stored value outside the int range wraps. For
   * example, 4294967297 is read as 1.
   */
  @Override
  public final int realmGet$max() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return (int) ((Row) proxyState.row).getLong(columnInfo.maxIndex);
  }

  /**
   * The int is widened to long on write, so any int round-trips unchanged.
   */
  @Override
  public final void realmSet$max(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      row.getTable().setLong(columnInfo.maxIndex, row.getIndex(), value);
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    ((Row) proxyState.row).setLong(columnInfo.maxIndex, value);
  }

  @Override
  public final int realmGet$min() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return (int) ((Row) proxyState.row).getLong(columnInfo.minIndex);
  }

  @Override
  public final void realmSet$min(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      row.getTable().setLong(columnInfo.minIndex, row.getIndex(), value);
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    ((Row) proxyState.row).setLong(columnInfo.minIndex, value);
  }

  @Override
  public final int realmGet$type() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return (int) ((Row) proxyState.row).getLong(columnInfo.typeIndex);
  }

  @Override
  public final void realmSet$type(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value);
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    ((Row) proxyState.row).setLong(columnInfo.typeIndex, value);
  }

  @Override
  public final int realmGet$category() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return (int) ((Row) proxyState.row).getLong(columnInfo.categoryIndex);
  }

  @Override
  public final void realmSet$category(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      row.getTable().setLong(columnInfo.categoryIndex, row.getIndex(), value);
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    ((Row) proxyState.row).setLong(columnInfo.categoryIndex, value);
  }

  @Override
  public final int realmGet$customServiceCategory() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return (int) ((Row) proxyState.row).getLong(columnInfo.customServiceCategoryIndex);
  }

  @Override
  public final void realmSet$customServiceCategory(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      row.getTable().setLong(columnInfo.customServiceCategoryIndex, row.getIndex(), value);
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    ((Row) proxyState.row).setLong(columnInfo.customServiceCategoryIndex, value);
  }

  @Override
  public final String realmGet$weightPlan() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    return ((Row) proxyState.row).getString(columnInfo.weightPlanIndex);
  }

  /**
   * weightPlan is nullable and follows the same pattern as description.
   */
  @Override
  public final void realmSet$weightPlan(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;

      Row row = (Row) proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.weightPlanIndex, row.getIndex());
      } else {
        row.getTable().setString(columnInfo.weightPlanIndex, row.getIndex(), value);
      }
      return;
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    if (value == null) {
      ((Row) proxyState.row).setNull(columnInfo.weightPlanIndex);
    } else {
      ((Row) proxyState.row).setString(columnInfo.weightPlanIndex, value);
    }
  }

  /**
   * Returns a live list over the row's OsList, so changes through it go straight to the row. The
   * wrapper is built once and reused.
   */
  @Override
  public final RealmList realmGet$mediaList() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    if (mediaListCache != null) {
      return mediaListCache;
    }
    OsList osList = ((Row) proxyState.row).getList(columnInfo.mediaListIndex);
    mediaListCache = new RealmList((BaseRealm) proxyState.realm, osList, RealmMedia.class);
    return mediaListCache;
  }

  /**
   * During construction, it does nothing if defaults are refused or mediaList is excluded. An
   * unmanaged list is rebuilt with its unmanaged items copied into the Realm and managed items
   * kept as they are. The construction path then falls through to the common write below instead
   * of returning.
   */
  @Override
  public final void realmSet$mediaList(RealmList value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("mediaList")) {
        return;
      }
      // Unmanaged items are copied into the Realm first
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.realm;
        final RealmList original = value;
        value = new RealmList();
        for (RealmMedia item : (Iterable<RealmMedia>) original) {
          if (item != null && !RealmObjectUtils.isManaged(item)) {
            // copyToRealm turns each unmanaged item into a managed one, because only managed rows
            // can be placed in the OsList.
            value.add((RealmMedia) realm.copyToRealm(item));
            continue;
          }
          value.add(item);
        }
      }
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    OsList osList = ((Row) proxyState.row).getList(columnInfo.mediaListIndex);
    // When the sizes match, items are replaced in place position by position. For example, 3 new
    // items over 3 stored ones overwrite indices 0, 1 and 2.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        RealmMedia linkedObject = (RealmMedia) value.get(i);
        proxyState.checkValidObject(linkedObject);
        // The loop advances by the index the helper returns, not by a fixed step.
        i = ListRowHelper.setRow((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
      }
    } else {
      // When the sizes differ, or the value is null, the list is emptied first. A null value
      // leaves it empty, and 2 new items over 3 stored ones give a 2-item list.
      osList.removeAll();
      if (value != null) {
        int objects = value.size();
        for (int i = 0; i < objects; ) {
          RealmMedia linkedObject = (RealmMedia) value.get(i);
          // Each item must belong to a Realm this proxy can link to before its row is added.
          proxyState.checkValidObject(linkedObject);
          i = ListRowHelper.addRow((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
        }
      }
    }
  }

  /**
   * Same lazily cached live list as mediaList, over the dictionaryOptions column.
   */
  @Override
  public final RealmList realmGet$dictionaryOptions() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    if (dictionaryOptionsCache != null) {
      return dictionaryOptionsCache;
    }
    OsList osList = ((Row) proxyState.row).getList(columnInfo.dictionaryOptionsIndex);
    dictionaryOptionsCache = new RealmList((BaseRealm) proxyState.realm, osList, DictionaryValueOption.class);
    return dictionaryOptionsCache;
  }

  /**
   * Same rules as realmSet$mediaList: unmanaged items are copied in during construction, matching
   * sizes replace in place, and other sizes clear the list and append.
   */
  @Override
  public final void realmSet$dictionaryOptions(RealmList value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("dictionaryOptions")) {
        return;
      }
      // Unmanaged items are copied into the Realm first
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.realm;
        final RealmList original = value;
        value = new RealmList();
        for (DictionaryValueOption item : (Iterable<DictionaryValueOption>) original) {
          if (item != null && !RealmObjectUtils.isManaged(item)) {
            value.add((DictionaryValueOption) realm.copyToRealm(item));
            continue;
          }
          value.add(item);
        }
      }
    }

    ((BaseRealm) proxyState.realm).checkIfValid();
    OsList osList = ((Row) proxyState.row).getList(columnInfo.dictionaryOptionsIndex);
    // Equal sizes overwrite positions in place; anything else clears the list and appends.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        DictionaryValueOption linkedObject = (DictionaryValueOption) value.get(i);
        proxyState.checkValidObject(linkedObject);
        i = ListRowHelper.setRow((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
      }
    } else {
      osList.removeAll();
      if (value != null) {
        int objects = value.size();
        for (int i = 0; i < objects; ) {
          DictionaryValueOption linkedObject = (DictionaryValueOption) value.get(i);
          proxyState.checkValidObject(linkedObject);
          i = ListRowHelper.addRow((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
        }
      }
    }
  }

  /**
   * Returns null for an empty sku link, otherwise a proxy for the linked Sku row.
   */
  @Override
  public final Sku realmGet$sku() {
    ((BaseRealm) proxyState.realm).checkIfValid();
    if (((Row) proxyState.row).isNullLink(columnInfo.skuIndex)) {
      return null;
    }
    return (Sku) ((BaseRealm) proxyState.realm).get(Sku.class, ((Row) proxyState.row).getLink(columnInfo.skuIndex), Collections.EMPTY_LIST);
  }

  /**
   * Mirrors realmSet$attachement. During construction, an unmanaged sku is copied into a new
   * embedded Sku and the link is set to it. After construction, null clears the link and any other
   * value is copied into a freshly created embedded Sku.
   */
  @Override
  public final void realmSet$sku(Sku value) {
    Realm realm = (Realm) proxyState.realm;
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("sku")) {
        return;
      }
      // An unmanaged value is copied into a new embedded object first
      if (value != null && !RealmObjectUtils.isManaged(value)) {
        Sku embeddedValue = (Sku) realm.createEmbeddedObject(Sku.class, this, "sku");
        // A new empty cache is passed, so this copy does not share identity checks with any other
        // copy in progress.
        SkuProxy.updateEmbeddedObject(realm, value, embeddedValue, new HashMap<>(), Collections.EMPTY_SET);
        value = embeddedValue;
      }

      Row row = (Row) proxyState.row;
      if (value == null) {
        row.nullifyLink(columnInfo.skuIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.skuIndex, row.getIndex(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getIndex());
      return;
    }

    realm.checkIfValid();
    if (value == null) {
      ((Row) proxyState.row).nullifyLink(columnInfo.skuIndex);
      return;
    }
    if (RealmObjectUtils.isManaged(value)) {
      proxyState.checkValidObject(value);
    }
    // Managed values are first checked against this Realm. Then a new embedded Sku is created as
    // this row's sku and filled from the value.
    SkuProxy.updateEmbeddedObject(realm, value, (Sku) realm.createEmbeddedObject(Sku.class, this, "sku"), new HashMap<>(), Collections.EMPTY_SET);
  }

  /**
   * Returns the Report objects whose reportValues list contains this row. Both the Realm and the
   * row must still be valid before the result is built or returned.
   */
  @Override
  public final RealmResultsList realmGet$reports() {
    final BaseRealm baseRealm = (BaseRealm) proxyState.realm;
    baseRealm.checkIfValid();
    ((Row) proxyState.row).checkValid();
    if (reportsCache == null) {
      // Built once per proxy. Later calls return this same object instead of rebuilding it.
      reportsCache = RealmResultsList.createFromRow(baseRealm, (Row) proxyState.row, Report.class, "reportValues");
    }
    return reportsCache;
  }
}
