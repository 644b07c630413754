/*
 * Backs TaskRuleNestedSubgroup objects with a Realm row that holds a combineMode integer and a
 * list of TaskRuleCondition links. newProxyInstance fills the thread-local object context,
 * constructs the proxy and clears the context again. realm$injectObjectContext copies that context
 * into proxyState and columnInfo, which every getter and setter then uses. createDetachedCopy and
 * updateEmbeddedObject move data between managed and unmanaged objects, sharing an identity cache
 * with the TaskRuleCondition proxy so that repeated objects are detected.
 */
package unnamed;

import com.fendavio.realm.dbmodel.TaskRuleCondition;
import com.fendavio.realm.dbmodel.TaskRuleNestedSubgroup;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TaskRuleNestedSubgroupProxy extends TaskRuleNestedSubgroup implements RealmObjectProxy {

	public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
	public TaskRuleNestedSubgroupColumnInfo columnInfo;
	public ProxyState proxyState;
	/**
	 * Lazily built wrapper for the conditions column, reused by later reads.
	 */
	public RealmList conditionsList;

	static {
		long[] computedProperties = new long[0];
		// Declares two persisted properties, the integer combineMode and the list link conditions
		// to TaskRuleCondition, and no computed ones.
		long[] persistedProperties = {Property.nativeCreatePersistedProperty("combineMode", "", Property.a(RealmFieldType.INTEGER, true), false, false), Property.nativeCreatePersistedLinkProperty("conditions", "", Property.a(RealmFieldType.LIST, false), "TaskRuleCondition")};
		OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("TaskRuleNestedSubgroup", true);
		OsObjectSchemaInfo.a(osObjectSchemaInfo.X, persistedProperties, computedProperties);
		expectedObjectSchemaInfo = osObjectSchemaInfo;
	}

	public TaskRuleNestedSubgroupProxy() {
		// Relies on proxyState already having been set by realm$injectObjectContext, using the
		// context that newProxyInstance fills.
		this.proxyState.setConstructionFinished();
	}

	/**
	 * Returns null when the input is null or currentDepth exceeds maxDepth. The cache maps each
	 * managed object to its copy and to the shallowest depth it was copied at, so a shared object
	 * becomes a single copy and cycles terminate.
	 */
	public static TaskRuleNestedSubgroup createDetachedCopy(TaskRuleNestedSubgroup taskRuleNestedSubgroup, int currentDepth, int maxDepth, HashMap cache) {
		TaskRuleNestedSubgroup unmanagedCopy;
		if (currentDepth <= maxDepth && taskRuleNestedSubgroup != null) {
			CacheEntry cacheEntry = (CacheEntry) cache.get(taskRuleNestedSubgroup);
			if (cacheEntry == null) {
				unmanagedCopy = new TaskRuleNestedSubgroup();
				cache.put(taskRuleNestedSubgroup, new CacheEntry(currentDepth, unmanagedCopy));
			} else if (currentDepth >= cacheEntry.minDepth) {
				return (TaskRuleNestedSubgroup) cacheEntry.object;
			} else {
				unmanagedCopy = (TaskRuleNestedSubgroup) cacheEntry.object;
				cacheEntry.minDepth = currentDepth;
			}
			Realm realm = (Realm) ((RealmObjectProxy) taskRuleNestedSubgroup).realmGet$proxyState().realm;
			unmanagedCopy.realmSet$combineMode(taskRuleNestedSubgroup.realmGet$combineMode());
			// At the depth limit the list is set to null instead of copied. Otherwise each
			// condition is copied one level deeper; for example, maxDepth 1 starting from depth 0
			// copies the conditions at depth 1.
			if (currentDepth == maxDepth) {
				unmanagedCopy.realmSet$conditions(null);
			} else {
				RealmList managedConditions = taskRuleNestedSubgroup.realmGet$conditions();
				RealmList unmanagedConditions = new RealmList();
				unmanagedCopy.realmSet$conditions(unmanagedConditions);
				int nextDepth = currentDepth + 1;
				int size = managedConditions.size();
				for (int i = 0; i < size; i++) {
					unmanagedConditions.add(TaskRuleConditionRealmProxy.createDetachedCopy((TaskRuleCondition) managedConditions.get(i), nextDepth, maxDepth, cache));
				}
			}
			return unmanagedCopy;
		}
		return null;
	}

	public static TaskRuleNestedSubgroupProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
		RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
		// The context must be filled before the constructor runs and cleared afterwards, because
		// injection reads it from the thread-local.
		objectContext.set(realm, row, realm.getSchema().getColumnInfo(TaskRuleNestedSubgroup.class), false, Collections.EMPTY_LIST);
		TaskRuleNestedSubgroupProxy proxy = new TaskRuleNestedSubgroupProxy();
		objectContext.clear();
		return proxy;
	}

	// Writes the values of an unmanaged source into an already embedded managed target.
	public static void updateEmbeddedObject(Realm realm, TaskRuleNestedSubgroup source, TaskRuleNestedSubgroup target, HashMap cache) {
		Set flags = Collections.EMPTY_SET;
		TaskRuleNestedSubgroupColumnInfo taskRuleNestedSubgroupColumnInfo = (TaskRuleNestedSubgroupColumnInfo) realm.schema.getColumnInfo(TaskRuleNestedSubgroup.class);
		RealmSchema schema = realm.schema;
		Table table = schema.getTable(TaskRuleNestedSubgroup.class);
		OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);
		// combineMode is always taken from the source.
		osObjectBuilder.s(taskRuleNestedSubgroupColumnInfo.combineModeIndex, source.realmGet$combineMode());
		RealmList sourceConditions = source.realmGet$conditions();
		if (sourceConditions != null) {
			RealmList managedConditions = new RealmList();
			OsList targetList = (OsList) target.realmGet$conditions().osListOperator.osList;
			targetList.r();
			for (int i = 0; i < sourceConditions.size(); i++) {
				TaskRuleCondition taskRuleCondition = (TaskRuleCondition) sourceConditions.get(i);
				// A condition already in the cache has been placed under another parent. Embedded
				// objects allow only one parent, so the method reports the failure and returns
				// without applying the builder.
				if ((TaskRuleCondition) cache.get(taskRuleCondition) != null) {
					Errors.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheconditions.toString()");
					return;
				}
				// Each condition gets a new row keyed from the target list, a proxy over that row
				// and a cache entry, and then receives its own fields from the source.
				long objectKey = targetList.o();
				TaskRuleConditionRealmProxy conditionProxy = TaskRuleConditionRealmProxy.newProxyInstance(realm, schema.getTable(TaskRuleCondition.class).r(objectKey));
				cache.put(taskRuleCondition, conditionProxy);
				managedConditions.add(conditionProxy);
				new HashMap<>();
				Set conditionFlags = Collections.EMPTY_SET;
				TaskRuleConditionRealmProxy.updateEmbeddedObject(realm, taskRuleCondition, conditionProxy);
			}
		} else {
			// A null source list results in an empty list for the column.
			osObjectBuilder.A(taskRuleNestedSubgroupColumnInfo.conditionsIndex, new RealmList());
		}
		osObjectBuilder.M((RealmObjectProxy) target);
	}

	@Override
	public final void realm$injectObjectContext() {
		// Injection happens once, and later calls keep the existing state.
		if (this.proxyState != null) {
			return;
		}
		RealmObjectContext realmObjectContext = (RealmObjectContext) BaseRealm.objectContext.get();
		this.columnInfo = (TaskRuleNestedSubgroupColumnInfo) realmObjectContext.columnInfo;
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
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null && TaskRuleNestedSubgroupProxy.class == obj.getClass()) {
			TaskRuleNestedSubgroupProxy taskRuleNestedSubgroupProxy = (TaskRuleNestedSubgroupProxy) obj;
			BaseRealm baseRealm = (BaseRealm) this.proxyState.realm;
			BaseRealm otherRealm = (BaseRealm) taskRuleNestedSubgroupProxy.proxyState.realm;
			String path = baseRealm.configuration.canonicalPath;
			String otherPath = otherRealm.configuration.canonicalPath;
			if (path == null ? otherPath == null : path.equals(otherPath)) {
				// Besides the same file, both realms must agree on w() and be at the same version,
				// so the same row seen at two different versions is not equal.
				if (baseRealm.w() == otherRealm.w() && baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
					String tableName = ((Row) this.proxyState.row).getTable().p();
					String otherTableName = ((Row) taskRuleNestedSubgroupProxy.proxyState.row).getTable().p();
					// Finally the table name and the object key must match; any mismatch returns
					// false.
					if ((tableName == null ? otherTableName == null : tableName.equals(otherTableName)) && ((Row) this.proxyState.row).getObjectKey() == ((Row) taskRuleNestedSubgroupProxy.proxyState.row).getObjectKey()) {
						return true;
					}
				}
				return false;
			}
			return false;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		ProxyState proxyState = this.proxyState;
		String realmPath = ((BaseRealm) proxyState.realm).configuration.canonicalPath;
		String tableName = ((Row) proxyState.row).getTable().p();
		long objectKey = ((Row) this.proxyState.row).getObjectKey();
		// Follows the 17-and-31 pattern (17*31 = 527) over path, table name and object key, which
		// are the same values that equals compares.
		return ((tableName != null ? tableName.hashCode() : 0) + (((realmPath != null ? realmPath.hashCode() : 0) + 527) * 31)) * 31 + ((int) ((objectKey >>> 32) ^ objectKey));
	}

	@Override
	public final int realmGet$combineMode() {
		((BaseRealm) this.proxyState.realm).checkIfValid();
		// The stored long is narrowed to an int.
		return (int) ((Row) this.proxyState.row).getLong(this.columnInfo.combineModeIndex);
	}

	@Override
	public final RealmList realmGet$conditions() {
		((BaseRealm) this.proxyState.realm).checkIfValid();
		RealmList realmList = this.conditionsList;
		if (realmList != null) {
			return realmList;
		}
		OsList osList = ((Row) this.proxyState.row).getModelList(this.columnInfo.conditionsIndex);
		this.conditionsList = new RealmList((BaseRealm) this.proxyState.realm, osList, TaskRuleCondition.class);
		return this.conditionsList;
	}

	@Override
	public final void realmSet$combineMode(int i) {
		ProxyState proxyState = this.proxyState;
		// Outside construction, the value is written after a validity check. During construction
		// it is dropped unless default values are accepted, in which case it goes through the
		// row's table with the row's object key.
		if (!proxyState.underConstruction) {
			((BaseRealm) this.proxyState.realm).checkIfValid();
			((Row) this.proxyState.row).setLong(this.columnInfo.combineModeIndex, i);
		} else if (!proxyState.acceptDefaultValue) {
		} else {
			Row row = (Row) proxyState.row;
			row.getTable().F(this.columnInfo.combineModeIndex, row.getObjectKey(), i);
		}
	}

	@Override
	public final void realmSet$conditions(RealmList realmList) {
		ProxyState proxyState = this.proxyState;
		int i = 0;
		if (proxyState.underConstruction) {
			// During construction the list is ignored when defaults are not accepted or when
			// "conditions" is excluded.
			if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("conditions")) {
				return;
			}
			// An unmanaged list is rebuilt so that each unmanaged, non-null element is first
			// copied into the Realm, while managed or null elements are kept as they are.
			if (realmList != null && !realmList.isManaged()) {
				Realm realm = (Realm) this.proxyState.realm;
				RealmList managedList = new RealmList();
				Iterator<TaskRuleCondition> it = realmList.iterator();
				while (it.hasNext()) {
					TaskRuleCondition next = it.next();
					if (next != null && !RealmObject.isManaged(next)) {
						managedList.add((TaskRuleCondition) realm.copyToRealm(next));
					} else {
						managedList.add(next);
					}
				}
				realmList = managedList;
			}
		}
		((BaseRealm) this.proxyState.realm).checkIfValid();
		OsList osList = ((Row) this.proxyState.row).getModelList(this.columnInfo.conditionsIndex);
		// When realmList.size() equals osList.a0(), each position is overwritten in place with
		// setRow. Otherwise the list goes through L() and every element is appended with addRow,
		// and a null list takes this second path and appends nothing. In both loops the index
		// advances by what the helper returns.
		if (realmList != null && realmList.size() == osList.a0()) {
			int size = realmList.size();
			while (i < size) {
				TaskRuleCondition condition = (TaskRuleCondition) realmList.get(i);
				this.proxyState.checkValidObject(condition);
				i = OsListRows.setRow((Row) ((RealmObjectProxy) condition).realmGet$proxyState().row, osList, i, i, 1);
			}
			return;
		}
		osList.L();
		if (realmList != null) {
			int size2 = realmList.size();
			while (i < size2) {
				TaskRuleCondition condition = (TaskRuleCondition) realmList.get(i);
				this.proxyState.checkValidObject(condition);
				i = OsListRows.addRow((Row) ((RealmObjectProxy) condition).realmGet$proxyState().row, osList, i, 1);
			}
		}
	}

	@Override
	public final String toString() {
		// An invalid object prints "Invalid object". A valid one shows combineMode and only the
		// size of the conditions list, not its elements.
		if (RealmObject.isValid(this)) {
			StringBuilder sb = new StringBuilder("TaskRuleNestedSubgroup = proxy[");
			sb.append("{combineMode:");
			sb.append(realmGet$combineMode());
			sb.append("}");
			sb.append(",");
			sb.append("{conditions:");
			sb.append("RealmList<TaskRuleCondition>[");
			sb.append(realmGet$conditions().size());
			sb.append("]");
			sb.append("}");
			sb.append("]");
			return sb.toString();
		}
		return "Invalid object";
	}
}
