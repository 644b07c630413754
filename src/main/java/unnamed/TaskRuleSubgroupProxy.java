/*
 * Backs a managed TaskRuleSubgroup embedded object with a native row. Accessors read and write
 * through proxyState.row at the column indices held in columnInfo, and the two list getters wrap
 * native lists in cached RealmList objects. newProxyInstance fills BaseRealm.objectContext just
 * before constructing a proxy and clears it right after; realm$injectObjectContext copies that
 * context into proxyState. updateEmbeddedObject writes an unmanaged object's values into a managed
 * one, and createDetachedCopy goes the other way under a depth limit. equals and hashCode identify
 * a proxy by realm path, table name and object key.
 */
package unnamed;

import com.fendavio.realm.dbmodel.TaskRuleCondition;
import com.fendavio.realm.dbmodel.TaskRuleNestedSubgroup;
import com.fendavio.realm.dbmodel.TaskRuleSubgroup;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class TaskRuleSubgroupProxy extends TaskRuleSubgroup implements RealmObjectProxy {
    /**
     * Native schema for TaskRuleSubgroup, built once in the static block below.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column indices for this class, taken from the object context when that context is injected.
     */
    public TaskRuleSubgroupColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; it stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState proxyState;
    /**
     * Lazily created wrapper around the native conditions list; once it is set,
     * realmGet$conditions returns this same instance.
     */
    public RealmList conditionsList;
    /**
     * Same lazy cache as conditionsList, for nestedSubgroups.
     */
    public RealmList nestedSubgroupsList;

    static {
        // Native schema: one integer column and two lists of embedded objects
        long[] computedProperties = new long[0];
        long combineModeProperty = Property.nativeCreatePersistedProperty("combineMode", "",
                Property.a(RealmFieldType.INTEGER, true), false, false);
        RealmFieldType listType = RealmFieldType.LIST;
        // Properties come in the order combineMode, conditions, nestedSubgroups; the two link
        // lists name their target classes by string, TaskRuleCondition and TaskRuleNestedSubgroup.
        long[] persistedProperties = {combineModeProperty,
                Property.nativeCreatePersistedLinkProperty("conditions", "", Property.a(listType, false),
                "TaskRuleCondition"),
                Property.nativeCreatePersistedLinkProperty("nestedSubgroups", "", Property.a(listType, false),
                "TaskRuleNestedSubgroup")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("TaskRuleSubgroup", true);
        // Registers the three persisted properties and the empty computed-property array on info
        // before info is published as schemaInfo.
        OsObjectSchemaInfo.a(info.X, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * proxyState is assigned only in realm$injectObjectContext, so it must already be set when
     * this constructor body runs, or the call below throws NullPointerException.
     */
    public TaskRuleSubgroupProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns at once when proxyState already exists, so a second call never replaces the row
        // or realm of a live proxy.
        if (this.proxyState != null) {
            return;
        }
        // Realm, row, default-value flag and excluded fields all come from the context that
        // newProxyInstance sets; columnInfo comes from the same context.
        RealmObjectContext context = (RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (TaskRuleSubgroupColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final int realmGet$combineMode() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967299
        // (2^32 + 3) reads back as 3.
        return (int) ((Row) this.proxyState.row).getLong(this.columnInfo.combineModeIndex);
    }

    @Override
    public final void realmSet$combineMode(int value) {
        // Once construction has finished, writes go straight to the row after a validity check.
        // While the object is under construction, the value is written only when
        // acceptDefaultValue is set, through the table's F with the row's object key; otherwise it
        // is dropped.
        if (!this.proxyState.underConstruction) {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            ((Row) this.proxyState.row).setLong(this.columnInfo.combineModeIndex, value);
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = (Row) this.proxyState.row;
            row.getTable().F(this.columnInfo.combineModeIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final RealmList realmGet$conditions() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // Returns the cached wrapper when there is one; the first call builds it from the row's
        // model list at conditionsIndex, after the realm validity check.
        if (this.conditionsList != null) {
            return this.conditionsList;
        }
        OsList osList = ((Row) this.proxyState.row).getModelList(this.columnInfo.conditionsIndex);
        this.conditionsList = new RealmList((BaseRealm) this.proxyState.realm, osList, TaskRuleCondition.class);
        return this.conditionsList;
    }

    @Override
    public final void realmSet$conditions(RealmList value) {
        // Index shared by whichever of the two write loops below runs.
        int i = 0;
        if (this.proxyState.underConstruction) {
            // During construction, nothing is written unless defaults are accepted and conditions
            // is not among the excluded fields.
            if (!this.proxyState.acceptDefaultValue || ((List) this.proxyState.excludeFields).contains("conditions")) {
                return;
            }
            // An unmanaged incoming list is rebuilt: null items and managed items are kept as they
            // are, and every other item is replaced by what realm.I returns for it.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList detachedList = new RealmList();
                for (TaskRuleCondition item : (Iterable<TaskRuleCondition>) value) {
                    if (item == null || RealmObjectUtils.isManaged(item)) {
                        detachedList.add(item);
                    } else {
                        detachedList.add((TaskRuleCondition) realm.I(item));
                    }
                }
                value = detachedList;
            }
        }

        ((BaseRealm) this.proxyState.realm).checkIfValid();
        OsList osList = ((Row) this.proxyState.row).getModelList(this.columnInfo.conditionsIndex);
        // When value.size() equals osList.a0(), each position is overwritten in order through
        // setAndAdvance; the loop moves forward only through the index that helper returns.
        if (value != null && value.size() == osList.a0()) {
            int objects = value.size();
            while (i < objects) {
                TaskRuleCondition object = (TaskRuleCondition) value.get(i);
                // Each element is cast to RealmObjectProxy to reach its row, so every element that
                // reaches this loop must be a managed proxy; checkValidObject runs on it first.
                this.proxyState.checkValidObject(object);
                i = ProxyListHelper.setAndAdvance((Row) ((RealmObjectProxy) object).realmGet$proxyState().row, osList, i, i, 1);
            }
        } else {
            // This branch calls osList.L() before the null check, so a null value still reaches
            // this call and then returns without adding anything.
            osList.L();
            if (value == null) {
                return;
            }
            int objects = value.size();
            while (i < objects) {
                TaskRuleCondition object = (TaskRuleCondition) value.get(i);
                this.proxyState.checkValidObject(object);
                // Appends each element's row through addAndAdvance, again taking the next index
                // from the helper.
                i = ProxyListHelper.addAndAdvance((Row) ((RealmObjectProxy) object).realmGet$proxyState().row, osList, i, 1);
            }
        }
    }

    @Override
    public final RealmList realmGet$nestedSubgroups() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // Same lazy caching as realmGet$conditions, keyed on nestedSubgroupsIndex.
        if (this.nestedSubgroupsList != null) {
            return this.nestedSubgroupsList;
        }
        OsList osList = ((Row) this.proxyState.row).getModelList(this.columnInfo.nestedSubgroupsIndex);
        this.nestedSubgroupsList = new RealmList((BaseRealm) this.proxyState.realm, osList, TaskRuleNestedSubgroup.class);
        return this.nestedSubgroupsList;
    }

    /**
     * Mirrors realmSet$conditions step for step, with nestedSubgroups as the excluded-field name
     * and TaskRuleNestedSubgroup as the element type.
     */
    @Override
    public final void realmSet$nestedSubgroups(RealmList value) {
        int i = 0;
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue || ((List) this.proxyState.excludeFields).contains("nestedSubgroups")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList detachedList = new RealmList();
                for (TaskRuleNestedSubgroup item : (Iterable<TaskRuleNestedSubgroup>) value) {
                    if (item == null || RealmObjectUtils.isManaged(item)) {
                        detachedList.add(item);
                    } else {
                        detachedList.add((TaskRuleNestedSubgroup) realm.I(item));
                    }
                }
                value = detachedList;
            }
        }

        ((BaseRealm) this.proxyState.realm).checkIfValid();
        OsList osList = ((Row) this.proxyState.row).getModelList(this.columnInfo.nestedSubgroupsIndex);
        // Equal sizes are rewritten in place; any other size, or a null value, goes through L()
        // and a full re-append below.
        if (value != null && value.size() == osList.a0()) {
            int objects = value.size();
            while (i < objects) {
                TaskRuleNestedSubgroup object = (TaskRuleNestedSubgroup) value.get(i);
                this.proxyState.checkValidObject(object);
                i = ProxyListHelper.setAndAdvance((Row) ((RealmObjectProxy) object).realmGet$proxyState().row, osList, i, i, 1);
            }
        } else {
            osList.L();
            if (value == null) {
                return;
            }
            int objects = value.size();
            while (i < objects) {
                TaskRuleNestedSubgroup object = (TaskRuleNestedSubgroup) value.get(i);
                this.proxyState.checkValidObject(object);
                i = ProxyListHelper.addAndAdvance((Row) ((RealmObjectProxy) object).realmGet$proxyState().row, osList, i, 1);
            }
        }
    }

    /**
     * Fills the object context with the realm, the row, the column info from the realm's schema,
     * acceptDefaultValue false and no excluded fields. It then constructs the proxy and clears the
     * context, so the context brackets just this one constructor call.
     */
    public static TaskRuleSubgroupProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TaskRuleSubgroup.class), false, Collections.EMPTY_LIST);
        TaskRuleSubgroupProxy proxyObject = new TaskRuleSubgroupProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Copies an unmanaged subgroup into an existing managed embedded one. combineMode goes into an
     * OsObjectBuilder, each list element gets a new embedded row and is filled recursively, and
     * builder.M writes the builder into managedObject at the end.
     */
    public static void updateEmbeddedObject(Realm realm, TaskRuleSubgroup unmanagedObject, TaskRuleSubgroup managedObject, HashMap cache) {
        Set flags = Collections.EMPTY_SET;
        TaskRuleSubgroupColumnInfo columnInfo = (TaskRuleSubgroupColumnInfo) realm.schema.getColumnInfo(TaskRuleSubgroup.class);
        RealmSchema schema = realm.schema;
        Table table = schema.getTable(TaskRuleSubgroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.s(columnInfo.combineModeIndex, unmanagedObject.realmGet$combineMode());

        RealmList conditionsList = unmanagedObject.realmGet$conditions();
        int i = 0;
        // A null source list puts an empty RealmList into the builder; a non-null one first has
        // r() called on the managed target list, then fills it element by element.
        if (conditionsList != null) {
            RealmList conditionsManagedCopy = new RealmList();
            OsList targetList = (OsList) managedObject.realmGet$conditions().osListOperator.osList;
            targetList.r();
            for (int j = 0; j < conditionsList.size(); j++) {
                TaskRuleCondition conditionsItem = (TaskRuleCondition) conditionsList.get(j);
                // cache maps the source items already copied. Finding an item again means two
                // parents point at the same embedded object, so ErrorHelper.illegalArgument is
                // called with the single-parent message and the method returns before builder.M
                // runs.
                if ((TaskRuleCondition) cache.get(conditionsItem) != null) {
                    ErrorHelper.illegalArgument("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheconditions.toString()");
                    return;
                }
                // The long from targetList.o() is looked up with r on the TaskRuleCondition table
                // to get the row for the new proxy, which is put into cache before it is filled.
                long objectKey = targetList.o();
                TaskRuleConditionRealmProxy proxyObject = TaskRuleConditionRealmProxy.newProxyInstance(realm, schema.getTable(TaskRuleCondition.class).r(objectKey));
                cache.put(conditionsItem, proxyObject);
                conditionsManagedCopy.add(proxyObject);
                new HashMap<>();
                Set itemFlags = Collections.EMPTY_SET;
                // Condition items are filled without a cache argument, while each nested subgroup
                // below gets a map of its own.
                TaskRuleConditionRealmProxy.updateEmbeddedObject(realm, conditionsItem, proxyObject);
            }
        } else {
            builder.A(columnInfo.conditionsIndex, new RealmList());
        }

        RealmList nestedSubgroupsList = unmanagedObject.realmGet$nestedSubgroups();
        if (nestedSubgroupsList != null) {
            RealmList nestedSubgroupsManagedCopy = new RealmList();
            OsList targetList = (OsList) managedObject.realmGet$nestedSubgroups().osListOperator.osList;
            targetList.r();
            // i is still 0 here because the conditions loop counted with j, so this loop starts at
            // the first nested subgroup.
            for (; i < nestedSubgroupsList.size(); i++) {
                TaskRuleNestedSubgroup nestedSubgroupsItem = (TaskRuleNestedSubgroup) nestedSubgroupsList.get(i);
                // Same single-parent check, against the same cache.
                if ((TaskRuleNestedSubgroup) cache.get(nestedSubgroupsItem) != null) {
                    ErrorHelper.illegalArgument("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachenestedSubgroups.toString()");
                    return;
                }
                long objectKey = targetList.o();
                TaskRuleNestedSubgroupProxy proxyObject = TaskRuleNestedSubgroupProxy.newProxyInstance(realm, schema.getTable(TaskRuleNestedSubgroup.class).r(objectKey));
                cache.put(nestedSubgroupsItem, proxyObject);
                nestedSubgroupsManagedCopy.add(proxyObject);
                HashMap itemCache = new HashMap<>();
                Set itemFlags = Collections.EMPTY_SET;
                // Each nested subgroup is filled with its own new HashMap rather than the cache
                // passed in here.
                TaskRuleNestedSubgroupProxy.updateEmbeddedObject(realm, nestedSubgroupsItem, proxyObject, itemCache);
            }
        } else {
            builder.A(columnInfo.nestedSubgroupsIndex, new RealmList());
        }
        // Reached only when no duplicate was found; writes the collected values into
        // managedObject.
        builder.M((RealmObjectProxy) managedObject);
    }

    /**
     * Builds an unmanaged copy down to maxDepth and shares cache across the whole walk, so each
     * managed object maps to one unmanaged copy. With maxDepth 1 and currentDepth 0, the copy gets
     * combineMode and both lists, and their items are copied at depth 1 with their own lists set
     * to null. A null input, or a currentDepth above maxDepth, returns null.
     */
    public static TaskRuleSubgroup createDetachedCopy(TaskRuleSubgroup realmObject, int currentDepth, int maxDepth, HashMap cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData cachedObject = (CacheData) cache.get(realmObject);
        TaskRuleSubgroup unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TaskRuleSubgroup();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a smaller depth is returned as it is. When this
            // visit is shallower, the same object is refilled and minDepth is lowered, so lists
            // cut off on the earlier, deeper visit are now filled: an object first seen at depth 2
            // with maxDepth 2 gets null lists, and a later visit at depth 1 fills them.
            if (currentDepth >= cachedObject.minDepth) {
                return (TaskRuleSubgroup) cachedObject.object;
            }
            unmanagedObject = (TaskRuleSubgroup) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.realmSet$combineMode(realmObject.realmGet$combineMode());
        // At the depth limit the lists are set to null rather than left empty.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$conditions(null);
        } else {
            RealmList conditionsList = realmObject.realmGet$conditions();
            RealmList conditionsByMaxDepthList = new RealmList();
            // Items are copied one level deeper with the same cache, so an item reached again
            // elsewhere in the walk yields the same unmanaged object.
            unmanagedObject.realmSet$conditions(conditionsByMaxDepthList);
            final int nextDepth = currentDepth + 1;
            final int objects = conditionsList.size();
            for (int i = 0; i < objects; i++) {
                TaskRuleCondition item = (TaskRuleCondition) conditionsList.get(i);
                TaskRuleCondition unmanagedItem = TaskRuleConditionRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                conditionsByMaxDepthList.add(unmanagedItem);
            }
        }

        // Repeats the depth-limit check for the second list and returns directly.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$nestedSubgroups(null);
            return unmanagedObject;
        }
        RealmList nestedSubgroupsList = realmObject.realmGet$nestedSubgroups();
        RealmList nestedSubgroupsByMaxDepthList = new RealmList();
        unmanagedObject.realmSet$nestedSubgroups(nestedSubgroupsByMaxDepthList);
        int nextDepth = currentDepth + 1;
        int objects = nestedSubgroupsList.size();
        for (int i = 0; i < objects; i++) {
            TaskRuleNestedSubgroup item = (TaskRuleNestedSubgroup) nestedSubgroupsList.get(i);
            TaskRuleNestedSubgroup unmanagedItem = TaskRuleNestedSubgroupProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
            nestedSubgroupsByMaxDepthList.add(unmanagedItem);
        }
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // A proxy that is no longer valid prints only Invalid object. Otherwise the lists are
        // shown as sizes, e.g. TaskRuleSubgroup =
        // proxy[{combineMode:2},{conditions:RealmList<TaskRuleCondition>[3]},{nestedSubgroups:RealmList<TaskRuleNestedSubgroup>[0]}].
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        return "TaskRuleSubgroup = proxy[" + "{combineMode:" + realmGet$combineMode() + "}" + "," + "{conditions:" + "RealmList<TaskRuleCondition>[" + realmGet$conditions().size() + "]" + "}" + "," + "{nestedSubgroups:" + "RealmList<TaskRuleNestedSubgroup>[" + realmGet$nestedSubgroups().size() + "]" + "}" + "]";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class aClass = o.getClass();
        // Requires the exact class, so a proxy never equals a plain TaskRuleSubgroup.
        if (TaskRuleSubgroupProxy.class != aClass) return false;
        TaskRuleSubgroupProxy another = (TaskRuleSubgroupProxy) o;
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        BaseRealm otherRealm = (BaseRealm) another.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        // Two proxies are equal only when they share canonical path (two nulls count as a match),
        // frozen state, version ID, table name and object key; the same row read at two versions
        // is therefore not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;
        String tableName = ((Row) this.proxyState.row).getTable().p();
        String otherTableName = ((Row) another.proxyState.row).getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (((Row) this.proxyState.row).getObjectKey() != ((Row) another.proxyState.row).getObjectKey()) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines path, table name and object key with 17 and 31. Version and frozen state are
        // left out, so equal proxies always hash alike. The key is folded to an int by xor-ing its
        // two halves, so key 5 contributes 5.
        String realmName = ((BaseRealm) this.proxyState.realm).configuration.canonicalPath;
        String tableName = ((Row) this.proxyState.row).getTable().p();
        long rowIndex = ((Row) this.proxyState.row).getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
