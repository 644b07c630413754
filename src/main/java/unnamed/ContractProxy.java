/*
 * Acts as the Realm proxy for Contract, mapping a nullable integer id column and a string title
 * column of the "Contract" table. Getters and setters read and write straight through the proxy's
 * row, using columnInfo.start as the id column and columnInfo.end as the title column.
 * copyOrUpdate inserts unmanaged objects into a realm, createDetachedCopy builds unmanaged copies,
 * and updateFromObject overwrites an existing row. createFromRow sets the thread-local
 * objectContext before constructing a proxy so that injectObjectContext can pick up the realm, row
 * and column info, and it clears the context afterwards.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Contract;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class ContractProxy extends Contract implements RealmObjectProxy {
   /**
    * start holds the id column key and end holds the title column key, as the accessors below use
    * them.
    */
   public TimeRange columnInfo;
   public ProxyState proxyState;
   public static final OsObjectSchemaInfo schemaInfo;

   // Schema with the persisted "id" and "title" columns
   static {
      long[] computedProperties = new long[0];
      long[] persistedProperties = {Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, false), false,
            false),
            Property.nativeCreatePersistedProperty("title", "", Property.a(RealmFieldType.STRING, false), false,
            false)};
      OsObjectSchemaInfo info = new OsObjectSchemaInfo("Contract", true);
      OsObjectSchemaInfo.a(info.X, persistedProperties, computedProperties);
      schemaInfo = info;
   }

   public ContractProxy() {
      this.proxyState.finishConstruction();
   }

   public static Contract copyOrUpdate(Realm realm, TimeRange columnInfo, Contract object, HashMap cache, Set excludeFields) {
      // Only a proxy that is already managed and not frozen can skip the copy.
      if (object instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(object)) {
         RealmObjectProxy cachedProxy = (RealmObjectProxy)object;
         if (((BaseRealm)cachedProxy.getProxyState().realm) != null) {
            BaseRealm otherRealm = (BaseRealm)cachedProxy.getProxyState().realm;
            // An object owned by a realm on another thread is logged and yields null instead of a
            // copy.
            if (otherRealm.threadId != realm.threadId) {
               String message = "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.";
               Logger3.error(message);
               return null;
            }

            // A proxy from a realm with the same file path already lives here, so it is returned
            // unchanged.
            if (otherRealm.configuration.path.equals(realm.configuration.path)) {
               return object;
            }
         }
      }

      RealmObjectContext objectContext = (RealmObjectContext)BaseRealm.objectContext.get();
      // The cache maps each source object to its managed copy, so an object reached twice inside
      // one copy operation is inserted only once.
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
      if (cachedRealmObject != null) {
         return (Contract)cachedRealmObject;
      } else {
         cachedRealmObject = (RealmObjectProxy)cache.get(object);
         if (cachedRealmObject != null) {
            return (Contract)cachedRealmObject;
         } else {
            Table table = realm.schema.getTable(Contract.class);
            // Fields listed in excludeFields are handed to the builder with the table; id and
            // title are then passed with their column keys.
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            builder.u(columnInfo.start, object.realmGet$id());
            builder.E(columnInfo.end, object.realmGet$title());
            ContractProxy realmObject = createFromRow(realm, builder.I());
            // The new proxy is recorded so later references to the same source reuse it.
            cache.put(object, realmObject);
            return realmObject;
         }
      }
   }

   public static Contract createDetachedCopy(Contract object, int currentDepth, int maxDepth, HashMap cache) {
      // A null object, or a depth past maxDepth, yields null, which cuts off deep copies.
      if (currentDepth <= maxDepth && object != null) {
         CacheEntry cacheEntry = (CacheEntry)cache.get(object);
         Contract unmanagedObject;
         if (cacheEntry == null) {
            unmanagedObject = new Contract();
            cache.put(object, new CacheEntry(currentDepth, unmanagedObject));
         } else {
            // If the object was already copied at this depth or a shallower one, that copy is
            // reused. If it is now reached shallower (for example depth 1 after an earlier depth
            // 2), minDepth drops to 1 and the fields are filled in again.
            if (currentDepth >= cacheEntry.minDepth) {
               return (Contract)cacheEntry.object;
            }

            unmanagedObject = (Contract)cacheEntry.object;
            cacheEntry.minDepth = currentDepth;
         }

         // object must be a RealmObjectProxy, or this cast throws ClassCastException.
         Realm realm = (Realm)((BaseRealm)((RealmObjectProxy)object).getProxyState().realm);
         unmanagedObject.realmSet$id(object.realmGet$id());
         unmanagedObject.realmSet$title(object.realmGet$title());
         return unmanagedObject;
      } else {
         return null;
      }
   }

   public static ContractProxy createFromRow(BaseRealm realm, UncheckedRow row) {
      RealmObjectContext objectContext = (RealmObjectContext)BaseRealm.objectContext.get();
      // The context has to be in place before construction, because the constructor relies on
      // proxyState, which injectObjectContext fills from this context. acceptDefault is false and
      // no fields are excluded.
      objectContext.set(realm, row, realm.getSchema().getColumnInfo(Contract.class), false, Collections.emptyList());
      ContractProxy obj = new ContractProxy();
      // Clearing the context stops a later construction on this thread from picking up this row.
      objectContext.clear();
      return obj;
   }

   public static void updateFromObject(Realm realm, Contract source, Contract target, Set flags) {
      // source's id and title are written into target's existing row. flags is the exclude set
      // handed to the builder.
      TimeRange columnInfo = (TimeRange)realm.schema.getColumnInfo(Contract.class);
      Table table = realm.schema.getTable(Contract.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.u(columnInfo.start, source.realmGet$id());
      builder.E(columnInfo.end, source.realmGet$title());
      builder.M((RealmObjectProxy)target);
   }

   @Override
   public final void injectObjectContext() {
      // Only the first call takes values from the context; later calls keep the proxy bound to its
      // original row.
      if (this.proxyState != null) {
         return;
      }

      RealmObjectContext objectContext = (RealmObjectContext)BaseRealm.objectContext.get();
      this.columnInfo = (TimeRange)objectContext.columnInfo;
      this.proxyState = new ProxyState(this);
      this.proxyState.realm = objectContext.realm;
      this.proxyState.row = objectContext.row;
      this.proxyState.acceptDefault = objectContext.acceptDefault;
      this.proxyState.excludeFields = objectContext.excludeFields;
   }

   @Override
   public final ProxyState getProxyState() {
      return this.proxyState;
   }

   @Override
   public final Long realmGet$id() {
      ((BaseRealm)this.proxyState.realm).checkIfValid();
      // id is stored as a nullable Long, so the null check comes before getLong.
      return ((RealmColumnAccessor)this.proxyState.row).isNull(this.columnInfo.start) ? null : ((RealmColumnAccessor)this.proxyState.row).getLong(this.columnInfo.start);
   }

   @Override
   public final String realmGet$title() {
      ((BaseRealm)this.proxyState.realm).checkIfValid();
      return ((RealmColumnAccessor)this.proxyState.row).getString(this.columnInfo.end);
   }

   @Override
   public final void realmSet$id(Long value) {
      ProxyState state;
      // With managed set, writes are dropped unless acceptDefault is true. When they are allowed,
      // they go through the table with the row index, using separate calls for null and non-null
      // values.
      if (this.proxyState.managed) {
         if (!this.proxyState.acceptDefault) {
            return;
         }

         state = this.proxyState;
         RealmColumnAccessor row = (RealmColumnAccessor)state.row;
         if (value == null) {
            row.getTable().G(this.columnInfo.start, row.getRowIndex());
         } else {
            row.getTable().F(this.columnInfo.start, row.getRowIndex(), value);
         }

      } else {
         ((BaseRealm)this.proxyState.realm).checkIfValid();
         state = this.proxyState;
         if (value == null) {
            ((RealmColumnAccessor)state.row).setNull(this.columnInfo.start);
         } else {
            ((RealmColumnAccessor)state.row).setLong(this.columnInfo.start, value);
         }

      }
   }

   @Override
   public final void realmSet$title(String value) {
      ProxyState state;
      // Follows the same managed/acceptDefault rules as realmSet$id, but for the title column.
      if (this.proxyState.managed) {
         if (!this.proxyState.acceptDefault) {
            return;
         }

         state = this.proxyState;
         RealmColumnAccessor row = (RealmColumnAccessor)state.row;
         if (value == null) {
            row.getTable().G(this.columnInfo.end, row.getRowIndex());
         } else {
            row.getTable().H(this.columnInfo.end, row.getRowIndex(), value);
         }

      } else {
         ((BaseRealm)this.proxyState.realm).checkIfValid();
         state = this.proxyState;
         if (value == null) {
            ((RealmColumnAccessor)state.row).setNull(this.columnInfo.end);
         } else {
            ((RealmColumnAccessor)state.row).setString(this.columnInfo.end, value);
         }

      }
   }

   @Override
   public final String toString() {
      // An invalid object prints a fixed marker and never touches its row.
      if (!RealmObjectUtils.isValid(this)) {
         return "Invalid object";
      }

      StringBuilder sb = new StringBuilder();
      sb.append("Contract = proxy[");
      // A null id prints as "null"; title is handled the same way.
      sb.append("{id:").append(this.realmGet$id() != null ? (Object)this.realmGet$id() : "null").append("}");
      sb.append(",");
      sb.append("{title:").append(this.realmGet$title() != null ? (Object)this.realmGet$title() : "null").append("}");
      sb.append("]");
      return sb.toString();
   }
}
