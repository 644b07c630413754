/*
 * Maps a TaskRuleConditionGroup onto one database row: the accessors read and write that row
 * through the column keys in columnInfo, and the two link lists are wrapped once and then reused.
 * The static block registers the schema; createFromRow fills the context from BaseRealm.n0 with a
 * realm and row before constructing a proxy, and a() copies columnInfo and the ProxyState values
 * from that context. createDetachedCopy copies a managed object out into plain objects and
 * copyFieldsInto copies a plain object into a managed target; both recurse into conditions and
 * subgroups with a shared map of objects already copied.
 */
package unnamed;

import com.fendavio.realm.dbmodel.TaskRuleCondition;
import com.fendavio.realm.dbmodel.TaskRuleConditionGroup;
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

public final class TaskRuleConditionGroupProxy extends TaskRuleConditionGroup implements RealmObjectProxy {

    /**
     * Built once in the static block and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Set by a() from the context; each accessor finds its column through these keys.
     */
    public TaskRuleConditionGroupColumnInfo columnInfo;
    /**
     * a() creates this only while it is still null, so the first context it reads is kept.
     */
    public ProxyState proxyState;
    /**
     * Built on the first realmGet$conditions call and returned unchanged afterwards; nothing in
     * this class resets it, not even realmSet$conditions.
     */
    public RealmList conditionsCache;
    public RealmList subgroupsCache;

    static {
        long[] computedProperties = new long[0];
        long nativeCreatePersistedProperty = Property.nativeCreatePersistedProperty("combineMode", "",
                Property.a(RealmFieldType.INTEGER, true), false, false);
        RealmFieldType listType = RealmFieldType.LIST;
        // Three persisted properties in this order: integer combineMode, then conditions and
        // subgroups as lists linking to TaskRuleCondition and TaskRuleSubgroup; there are no
        // computed properties.
        long[] persistedProperties = {nativeCreatePersistedProperty,
                Property.nativeCreatePersistedLinkProperty("conditions", "", Property.a(listType, false),
                        "TaskRuleCondition"),
                Property.nativeCreatePersistedLinkProperty("subgroups", "", Property.a(listType, false),
                        "TaskRuleSubgroup")};
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("TaskRuleConditionGroup", true);
        OsObjectSchemaInfo.a(osObjectSchemaInfo.X, persistedProperties, computedProperties);
        schemaInfo = osObjectSchemaInfo;
    }

    public TaskRuleConditionGroupProxy() {
        proxyState.p();
    }

    public static TaskRuleConditionGroup createDetachedCopy(TaskRuleConditionGroup taskRuleConditionGroup, int currentDepth,
            int maxDepth, HashMap cache) {
        // Returns null past maxDepth or for a null source. The cache maps each source to its copy
        // and the depth it was made at: an entry made at the same or a shallower depth is returned
        // as is, while one made deeper is refilled from this shallower depth, so its lists can
        // reach further, and its recorded depth is lowered.
        if (currentDepth <= maxDepth && taskRuleConditionGroup != null) {
            CacheData cachedData = (CacheData) cache.get(taskRuleConditionGroup);
            TaskRuleConditionGroup unmanagedCopy;
            if (cachedData == null) {
                unmanagedCopy = new TaskRuleConditionGroup();
                cache.put(taskRuleConditionGroup, new CacheData(currentDepth, unmanagedCopy));
            } else {
                int minDepth = cachedData.a;
                RealmObject cachedObject = cachedData.b;
                if (currentDepth >= minDepth) {
                    return (TaskRuleConditionGroup) cachedObject;
                }
                unmanagedCopy = (TaskRuleConditionGroup) cachedObject;
                cachedData.a = currentDepth;
            }
            Realm realm = (Realm) ((RealmObjectProxy) taskRuleConditionGroup).b().g;
            unmanagedCopy.realmSet$combineMode(taskRuleConditionGroup.realmGet$combineMode());
            int i = 0;
            // At maxDepth both lists are set to null instead of copied; with maxDepth 1, a group
            // at depth 0 copies its elements at depth 1, while a group copied at depth 1 gets null
            // lists.
            if (currentDepth == maxDepth) {
                unmanagedCopy.realmSet$conditions(null);
            } else {
                RealmList realmlist = taskRuleConditionGroup.realmGet$conditions();
                RealmList conditionsCopy = new RealmList();
                unmanagedCopy.realmSet$conditions(conditionsCopy);
                int nextDepth = currentDepth + 1;
                int size = realmlist.size();
                for (int j = 0; j < size; j++) {
                    conditionsCopy.add(TaskRuleConditionRealmProxy.copy((TaskRuleCondition) realmlist.get(j), nextDepth,
                            maxDepth, cache));
                }
            }
            if (currentDepth == maxDepth) {
                unmanagedCopy.realmSet$subgroups(null);
                return unmanagedCopy;
            }
            RealmList realmlist2 = taskRuleConditionGroup.realmGet$subgroups();
            RealmList subgroupsCopy = new RealmList();
            unmanagedCopy.realmSet$subgroups(subgroupsCopy);
            int nextDepth = currentDepth + 1;
            int size = realmlist2.size();
            for (; i < size; i++) {
                subgroupsCopy.add(TaskRuleSubgroupProxy.copyWithDepth((TaskRuleSubgroup) realmlist2.get(i), nextDepth,
                        maxDepth, cache));
            }
            return unmanagedCopy;
        }
        return null;
    }

    public static TaskRuleConditionGroupProxy createFromRow(BaseRealm baseRealm, UncheckedRow row) {
        // The realm, the row and baseRealm.u().d(TaskRuleConditionGroup.class) go into the context
        // through b() before the proxy is constructed, and the context's a() is called only after
        // it exists; the proxy's a() reads this same context.
        RealmObjectContext realmObjectContext = (RealmObjectContext) BaseRealm.n0.get();
        realmObjectContext.b(baseRealm, row, baseRealm.u().d(TaskRuleConditionGroup.class), false,
                Collections.EMPTY_LIST);
        TaskRuleConditionGroupProxy obj5 = new TaskRuleConditionGroupProxy();
        realmObjectContext.a();
        return obj5;
    }

    public static void copyFieldsInto(Realm realm, TaskRuleConditionGroup taskRuleConditionGroup,
            TaskRuleConditionGroup taskRuleConditionGroup3, HashMap map4) {
        // Copies the source (second argument) into the managed target (third): combineMode goes
        // through an OsObjectBuilder, each list element gets a new element on the target's native
        // list, wrapped by createFromRow and filled recursively, and the builder is applied to the
        // target last with M.
        Set emptySet = Collections.EMPTY_SET;
        TaskRuleConditionGroupColumnInfo taskRuleConditionGroupColumnInfo =
                (TaskRuleConditionGroupColumnInfo) realm.o0.d(TaskRuleConditionGroup.class);
        RealmSchema schema = realm.o0;
        Table table = schema.g(TaskRuleConditionGroup.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, emptySet);
        osObjectBuilder.s(taskRuleConditionGroupColumnInfo.combineModeKey, taskRuleConditionGroup.realmGet$combineMode());
        RealmList realmlist = taskRuleConditionGroup.realmGet$conditions();
        int i = 0;
        if (realmlist != null) {
            RealmList managedConditions = new RealmList();
            OsList osList = (OsList) taskRuleConditionGroup3.realmGet$conditions().Z.c;
            osList.r();
            for (int j = 0; j < realmlist.size(); j++) {
                TaskRuleCondition condition = (TaskRuleCondition) realmlist.get(j);
                // map4 records every source element already copied; meeting one again means it
                // would get a second parent, so Failures.fail is called and the method returns
                // before the builder reaches the target.
                if ((TaskRuleCondition) map4.get(condition) != null) {
                    Failures.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheconditions.toString()");
                    return;
                }
                // The long from osList.o() is used as a row key in the TaskRuleCondition table,
                // and the wrapped row is recorded in map4 before its fields are copied.
                long objectKey = osList.o();
                TaskRuleConditionRealmProxy conditionProxy =
                        TaskRuleConditionRealmProxy.createFromRow(realm, schema.g(TaskRuleCondition.class).r(objectKey));
                map4.put(condition, conditionProxy);
                managedConditions.add(conditionProxy);
                new HashMap<>();
                Set unusedFlags = Collections.EMPTY_SET;
                TaskRuleConditionRealmProxy.copyFieldsInto(realm, condition, conditionProxy);
            }
        } else {
            // A null source list hands the builder an empty RealmList for that column instead.
            osObjectBuilder.A(taskRuleConditionGroupColumnInfo.conditionsKey, new RealmList());
        }
        RealmList realmlist2 = taskRuleConditionGroup.realmGet$subgroups();
        if (realmlist2 != null) {
            RealmList managedSubgroups = new RealmList();
            OsList osList = (OsList) taskRuleConditionGroup3.realmGet$subgroups().Z.c;
            osList.r();
            for (; i < realmlist2.size(); i++) {
                TaskRuleSubgroup subgroup = (TaskRuleSubgroup) realmlist2.get(i);
                if ((TaskRuleSubgroup) map4.get(subgroup) != null) {
                    Failures.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesubgroups.toString()");
                    return;
                }
                long objectKey = osList.o();
                TaskRuleSubgroupProxy subgroupProxy =
                        TaskRuleSubgroupProxy.createFromRow(realm, schema.g(TaskRuleSubgroup.class).r(objectKey));
                map4.put(subgroup, subgroupProxy);
                managedSubgroups.add(subgroupProxy);
                // Unlike conditions, each subgroup is filled with a new empty map rather than
                // map4.
                HashMap subgroupCache = new HashMap<>();
                Set unusedFlags = Collections.EMPTY_SET;
                TaskRuleSubgroupProxy.copyFieldsInto(realm, subgroup, subgroupProxy, subgroupCache);
            }
        } else {
            osObjectBuilder.A(taskRuleConditionGroupColumnInfo.subgroupsKey, new RealmList());
        }
        osObjectBuilder.M((RealmObjectProxy) taskRuleConditionGroup3);
    }

    @Override
    public final void a() {
        // Only the first call sets up state; columnInfo and the ProxyState fields g, e, c and h
        // come from the context object that createFromRow fills before construction.
        if (proxyState != null) {
            return;
        }
        RealmObjectContext realmObjectContext = (RealmObjectContext) BaseRealm.n0.get();
        columnInfo = (TaskRuleConditionGroupColumnInfo) realmObjectContext.c;
        ProxyState state = new ProxyState(this);
        proxyState = state;
        state.g = realmObjectContext.a;
        state.e = realmObjectContext.b;
        state.c = realmObjectContext.d;
        state.h = realmObjectContext.e;
    }

    @Override
    public final ProxyState b() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Equal only for the exact same class, realms with the same name (realm.Z.c), equal w()
        // results and version IDs, the same table name and the same O() value on both rows; a null
        // name or table name matches only another null.
        Class oClass = other.getClass();
        if (TaskRuleConditionGroupProxy.class != oClass) {
            return false;
        }
        TaskRuleConditionGroupProxy aTaskRuleConditionGroup = (TaskRuleConditionGroupProxy) other;
        BaseRealm realm = (BaseRealm) proxyState.g;
        BaseRealm realm2 = (BaseRealm) aTaskRuleConditionGroup.proxyState.g;
        String name = realm.Z.c;
        String name2 = realm2.Z.c;
        if (name != null ? !name.equals(name2) : name2 != null) {
            return false;
        }
        if (realm.w() != realm2.w() || !realm.i0.getVersionID().equals(realm2.i0.getVersionID())) {
            return false;
        }
        String tableName = ((Row) proxyState.e).d().p();
        String tableName2 = ((Row) aTaskRuleConditionGroup.proxyState.e).d().p();
        if (tableName != null ? !tableName.equals(tableName2) : tableName2 != null) {
            return false;
        }
        return ((Row) proxyState.e).O() == ((Row) aTaskRuleConditionGroup.proxyState.e).O();
    }

    @Override
    public final int hashCode() {
        ProxyState proxyState = this.proxyState;
        String name = ((BaseRealm) proxyState.g).Z.c;
        String tableName = ((Row) proxyState.e).d().p();
        long objectKey = ((Row) this.proxyState.e).O();
        // Hashes only the name, table name and row key that equals also compares, so equal proxies
        // hash alike; the key is folded as high bits XOR low. With both names null and key 5: 527
        // * 31 * 31 + 5 = 506452.
        return ((527 + (name != null ? name.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final int realmGet$combineMode() {
        ((BaseRealm) proxyState.g).k();
        return (int) ((Row) proxyState.e).l(columnInfo.combineModeKey);
    }

    @Override
    public final RealmList realmGet$conditions() {
        ((BaseRealm) proxyState.g).k();
        // The wrapper is built from the row's list at conditionsKey on the first call and reused
        // afterwards, so every caller shares one RealmList.
        RealmList cached = this.conditionsCache;
        if (cached != null) {
            return cached;
        }
        OsList list = ((Row) proxyState.e).n(columnInfo.conditionsKey);
        return this.conditionsCache = new RealmList((BaseRealm) proxyState.g, list, TaskRuleCondition.class);
    }

    @Override
    public final RealmList realmGet$subgroups() {
        ((BaseRealm) proxyState.g).k();
        RealmList cached = this.subgroupsCache;
        if (cached != null) {
            return cached;
        }
        OsList list = ((Row) proxyState.e).n(columnInfo.subgroupsKey);
        return this.subgroupsCache = new RealmList((BaseRealm) proxyState.g, list, TaskRuleSubgroup.class);
    }

    @Override
    public final void realmSet$combineMode(int i) {
        ProxyState proxyState = this.proxyState;
        // When proxyState.b is set, the value goes through the row's table with the row's O() key,
        // or is dropped if proxyState.c is clear; otherwise k() runs and the row is written
        // directly.
        if (proxyState.b) {
            if (!proxyState.c) {
                return;
            }
            Row row$realm = (Row) proxyState.e;
            row$realm.d().F(this.columnInfo.combineModeKey, row$realm.O(), i);
            return;
        }
        ((BaseRealm) proxyState.g).k();
        ((Row) this.proxyState.e).o(this.columnInfo.combineModeKey, i);
    }

    @Override
    public final void realmSet$conditions(RealmList realmList) {
        ProxyState proxyState = this.proxyState;
        int i = 0;
        if (proxyState.b) {
            // While proxyState.b is set, the call is dropped if proxyState.c is clear or the name
            // list in proxyState.h contains "conditions".
            if (!proxyState.c || ((List) proxyState.h).contains("conditions")) {
                return;
            }
            // A list for which m() is false is rebuilt: non-null unmanaged conditions are replaced
            // by realm.I(condition), and all others, null included, are kept as they are.
            if (realmList != null && !realmList.m()) {
                Realm realm = (Realm) this.proxyState.g;
                RealmList realmList2 = new RealmList();
                for (TaskRuleCondition condition : (Iterable<TaskRuleCondition>) realmList) {
                    if (condition != null && !RealmObject.isManaged(condition)) {
                        realmList2.add((TaskRuleCondition) realm.I(condition));
                        continue;
                    }
                    realmList2.add(condition);
                }
                realmList = realmList2;
            }
        }
        ((BaseRealm) this.proxyState.g).k();
        OsList linkList = ((Row) this.proxyState.e).n(this.columnInfo.conditionsKey);
        // When realmList.size() equals linkList.a0(), links are replaced position by position;
        // otherwise linkList.L() runs and the list is refilled with addLink, and a null list takes
        // this second branch and adds nothing. In both loops the index advances only by the value
        // setLink or addLink returns.
        if (realmList != null && realmList.size() == linkList.a0()) {
            int size = realmList.size();
            for (int j = 0; j < size; ) {
                TaskRuleCondition condition = (TaskRuleCondition) realmList.get(j);
                this.proxyState.d(condition);
                j = LinkListHelper.setLink((Row) ((RealmObjectProxy) condition).b().e, linkList, j, j, 1);
            }
        } else {
            linkList.L();
            if (realmList != null) {
                int size = realmList.size();
                while (i < size) {
                    TaskRuleCondition condition = (TaskRuleCondition) realmList.get(i);
                    this.proxyState.d(condition);
                    i = LinkListHelper.addLink((Row) ((RealmObjectProxy) condition).b().e, linkList, i, 1);
                }
            }
        }
    }

    @Override
    public final void realmSet$subgroups(RealmList realmList) {
        ProxyState proxyState = this.proxyState;
        int i = 0;
        if (proxyState.b) {
            // Same steps as realmSet$conditions, using "subgroups", subgroupsKey and
            // TaskRuleSubgroup.
            if (!proxyState.c || ((List) proxyState.h).contains("subgroups")) {
                return;
            }
            if (realmList != null && !realmList.m()) {
                Realm realm = (Realm) this.proxyState.g;
                RealmList realmList2 = new RealmList();
                for (TaskRuleSubgroup subgroup : (Iterable<TaskRuleSubgroup>) realmList) {
                    if (subgroup != null && !RealmObject.isManaged(subgroup)) {
                        realmList2.add((TaskRuleSubgroup) realm.I(subgroup));
                        continue;
                    }
                    realmList2.add(subgroup);
                }
                realmList = realmList2;
            }
        }
        ((BaseRealm) this.proxyState.g).k();
        OsList linkList = ((Row) this.proxyState.e).n(this.columnInfo.subgroupsKey);
        if (realmList != null && realmList.size() == linkList.a0()) {
            int size = realmList.size();
            for (int j = 0; j < size; ) {
                TaskRuleSubgroup subgroup = (TaskRuleSubgroup) realmList.get(j);
                this.proxyState.d(subgroup);
                j = LinkListHelper.setLink((Row) ((RealmObjectProxy) subgroup).b().e, linkList, j, j, 1);
            }
        } else {
            linkList.L();
            if (realmList != null) {
                int size = realmList.size();
                while (i < size) {
                    TaskRuleSubgroup subgroup = (TaskRuleSubgroup) realmList.get(i);
                    this.proxyState.d(subgroup);
                    i = LinkListHelper.addLink((Row) ((RealmObjectProxy) subgroup).b().e, linkList, i, 1);
                }
            }
        }
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: TaskRuleConditionGroup =
        // proxy[{combineMode:2},{conditions:RealmList<TaskRuleCondition>[3]},{subgroups:RealmList<TaskRuleSubgroup>[0]}];
        // an invalid object prints only "Invalid object".
        StringBuilder sb2 = new StringBuilder();
        sb2.append("TaskRuleConditionGroup = proxy[");
        sb2.append("{combineMode:");
        sb2.append(realmGet$combineMode());
        String str3 = "}";
        sb2.append(str3);
        sb2.append(",");
        sb2.append("{conditions:");
        sb2.append("RealmList<TaskRuleCondition>[");
        sb2.append(realmGet$conditions().size());
        sb2.append("]");
        sb2.append(str3);
        sb2.append(",");
        sb2.append("{subgroups:");
        sb2.append("RealmList<TaskRuleSubgroup>[");
        sb2.append(realmGet$subgroups().size());
        sb2.append("]");
        sb2.append(str3);
        sb2.append("]");
        return sb2.toString();
    }
}
