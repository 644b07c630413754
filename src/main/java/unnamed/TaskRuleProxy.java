/*
 * Maps the TaskRule model onto one row of a database table with four integer columns and a list of
 * links to TaskRuleConditionGroup rows. createFromRow puts the realm, row and TaskRule column info
 * into the shared object context, and initProxyState copies them into proxyState and columnInfo;
 * every getter and setter then reads or writes that row directly. copyWithDepth builds detached
 * copies down to a depth limit. insertEmbedded and updateEmbedded write a rule's group tree into
 * rows created or reached from a parent row. All three share a caller-supplied cache keyed by
 * source object, which lets them spot an object that has already been handled.
 */
package unnamed;

import com.fendavio.realm.dbmodel.TaskRule;
import com.fendavio.realm.dbmodel.TaskRuleCondition;
import com.fendavio.realm.dbmodel.TaskRuleConditionGroup;
import com.fendavio.realm.dbmodel.TaskRuleNestedSubgroup;
import com.fendavio.realm.dbmodel.TaskRuleSubgroup;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Proxy subclass of TaskRule: each persisted accessor is overridden to go through proxyState and
 * columnInfo instead of the superclass's own fields.
 */
public final class TaskRuleProxy extends com.fendavio.realm.dbmodel.TaskRule implements RealmObjectProxy {

    /**
     * Built once when the class loads. It lists five persisted properties, the four integers and
     * the conditionGroups link list, in the order createExpectedObjectSchemaInfo adds them.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this table, taken from the object context in initProxyState; every getter
     * and setter finds its column through it.
     */
    public TaskRuleColumnInfo columnInfo;
    /**
     * Holds the realm, row, construction flag, acceptDefaultValue and excludeFields for this
     * proxy; assigned by initProxyState.
     */
    public ProxyState<TaskRuleProxy> proxyState;
    /**
     * The wrapper that realmGet$conditionGroups builds on first use and returns on every later
     * call.
     */
    public RealmList<TaskRuleConditionGroup> conditionGroupsCache;

    public TaskRuleProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a detached TaskRule holding object's four integers and, while depth is below
     * maxDepth, copies of its condition groups made by TaskRuleConditionGroupProxy.copyWithDepth
     * at depth+1. Returns null when object is null or depth is past maxDepth. cache maps each
     * source object to a CacheEntry holding its copy and the shallowest depth it was reached at.
     */
    public static TaskRule copyWithDepth(TaskRule object, int depth, int maxDepth, HashMap cache) {
        if (depth <= maxDepth && object != null) {
            CacheEntry cacheEntry = (CacheEntry) cache.get(object);
            TaskRule rule;
            // First visit: the copy is created and recorded at this depth before any recursion, so
            // a later visit finds the entry instead of building a second copy.
            if (cacheEntry == null) {
                rule = new TaskRule();
                cache.put(object, new CacheEntry(depth, rule));
            } else {
                // Already copied at the same or a shallower depth, so that copy reached at least
                // as deep; it is returned unchanged. Example: cached at depth 1 and met again at
                // depth 2, the depth-1 copy is returned.
                if (depth >= cacheEntry.depth) {
                    return (TaskRule) cacheEntry.object;
                }

                // Met at a shallower depth than before: the existing copy is reused and refilled
                // below so it reaches further, and the recorded depth is lowered. Example: cached
                // at depth 3 with maxDepth 3 (groups null), now met at depth 1, its groups get
                // copied.
                rule = (TaskRule) cacheEntry.object;
                cacheEntry.depth = depth;
            }

            // The source must be a RealmObjectProxy, or this cast throws ClassCastException.
            Realm realm = (Realm)(((RealmObjectProxy) object).getProxyState()).realm;
            rule.realmSet$serverId(object.realmGet$serverId());
            rule.realmSet$targetKind(object.realmGet$targetKind());
            rule.realmSet$targetElementId(object.realmGet$targetElementId());
            rule.realmSet$groupsCombineMode(object.realmGet$groupsCombineMode());
            // At the depth limit the group list is set to null, not to an empty list. Example:
            // depth 0 with maxDepth 0 gives a rule with only its four integers.
            if (depth == maxDepth) {
                rule.realmSet$conditionGroups(null);
                return rule;
            }
            // size() is called on this list, so the source's group list must not be null past the
            // depth check.
            RealmList<TaskRuleConditionGroup> realmList = object.realmGet$conditionGroups();
            // A new list is attached to the copy before it is filled, so the copy never holds the
            // source's own list object.
            RealmList<TaskRuleConditionGroup> realmList2 = new RealmList();
            rule.realmSet$conditionGroups(realmList2);
            int realmListLength = realmList.size();
            for(int i= 0;i<realmListLength;i++){
                TaskRuleConditionGroup conditionGroup = (TaskRuleConditionGroup) realmList.get(i);
                // The same cache is passed down, so entries made at deeper levels are visible to
                // every other branch of this copy.
                realmList2.add(TaskRuleConditionGroupProxy.copyWithDepth(conditionGroup,depth+1,maxDepth,cache));
            }
            return rule;
        } else {
            return null;
        }
    }

    /**
     * Writes object as a new embedded row under row objKey of table at columnKey, then descends
     * through its condition groups, subgroups and nested subgroups. The cache maps each source
     * object to the row key it was given. Any object already in the cache has a parent, so meeting
     * it again logs an error and throws an IllegalArgumentException. Rows written up to that point
     * stay, and later siblings and outer levels are skipped.
     */
    public static void insertEmbedded(Realm realm, Table table , long columnKey , long objKey , TaskRule object , HashMap cache){
        // Its c field is compared with the c of each source object's realm configuration to decide
        // whether that object is already stored in this realm.
        io.realm.a realmConfig = realm.configuration;
        // A proxy that is not frozen and whose realm configuration's c equals this realm's counts
        // as already stored here; the method returns without creating a row.
        if (object instanceof RealmObjectProxy
                && !RealmObjectUtils.isFrozen(object)
                && ((RealmObjectProxy) object).getProxyState().realm != null
                && ((BaseRealm) ((RealmObjectProxy) object).getProxyState().realm).configuration.c.equals(realmConfig.c)) {
            ((RealmColumnAccessor) ((RealmObjectProxy) object).getProxyState().row).getObjectKey();
            return;
        }

        // The TaskRule table and column info are looked up once and used for all the rule-level
        // writes below.
        RealmSchema rs = realm.schema;
        Table table2 = rs.getTable(TaskRule.class);

        long nativePtr = table2.X;
        final TaskRuleColumnInfo taskRuleColumnInfo = (TaskRuleColumnInfo) rs.getColumnInfo(TaskRule.class);

        //找到父table，然后嵌套的object，保存。
        long rowIndex = OsObject.createEmbeddedObject(table,objKey,columnKey);
        // Recorded right after the row is created and before any child is visited, so meeting this
        // object again anywhere in the tree takes a duplicate branch.
        cache.put(object, rowIndex);
        // Each scalar goes straight through Table.nativeSetLong with the final flag false; the int
        // fields widen to long.
        Table.nativeSetLong(nativePtr, taskRuleColumnInfo.serverIdColKey, rowIndex, object.realmGet$serverId(), false);
        Table.nativeSetLong(nativePtr, taskRuleColumnInfo.targetKindColKey, rowIndex, object.realmGet$targetKind(), false);
        Table.nativeSetLong(nativePtr, taskRuleColumnInfo.targetElementIdColKey, rowIndex, object.realmGet$targetElementId(), false);
        Table.nativeSetLong(nativePtr, taskRuleColumnInfo.groupsCombineModeColKey, rowIndex, object.realmGet$groupsCombineMode(), false);
        // Opened on the new row's conditionGroups column; each group written below gets its row
        // from createEmbeddedObject with this row as parent.
        OsList olConditionGroups = new OsList(table2.r(rowIndex),taskRuleColumnInfo.conditionGroupsColKey);
        RealmList<TaskRuleConditionGroup> cacheconditionGroups = object.realmGet$conditionGroups();
        olConditionGroups.L();
        // A null group list writes no groups, the same as an empty one.
        if (cacheconditionGroups != null) {
            for (TaskRuleConditionGroup cachedconditionGroupsElement : cacheconditionGroups){
                // Null means this group has not been written yet in this call; a stored key means
                // another parent already took it.
                Long cacheTaskRuleConditionGroupKey = (Long)cache.get(cachedconditionGroupsElement);
                if(cacheTaskRuleConditionGroupKey == null){
                    // Column under which each new group row is created, with rowIndex as its
                    // parent row.
                    long eo = taskRuleColumnInfo.conditionGroupsColKey;
                    OsObjectSchemaInfo si = TaskRuleConditionGroupProxy.schemaInfo;
                    // Same already-stored test as for the rule. A group that passes it gets no new
                    // row here.
                    if (cachedconditionGroupsElement instanceof RealmObjectProxy
                            && !RealmObjectUtils.isFrozen(cachedconditionGroupsElement)
                            && ((RealmObjectProxy) cachedconditionGroupsElement).getProxyState().realm != null
                            && ((BaseRealm) ((RealmObjectProxy) cachedconditionGroupsElement).getProxyState().realm).configuration.c.equals(realmConfig.c)) {
                        ((RealmColumnAccessor) ((RealmObjectProxy) cachedconditionGroupsElement).getProxyState().row).getObjectKey();
                    } else {
                        // The group row is written inline, repeating the rule-level steps one
                        // level down: create the row, cache its key, set combineMode, then fill
                        // conditions and subgroups.
                        Table table1 = rs.getTable(TaskRuleConditionGroup.class);

                        long nativePtr1 = table1.X;
                        final TaskRuleConditionGroupColumnInfo taskRuleCColumnInfo = (TaskRuleConditionGroupColumnInfo) rs.getColumnInfo(TaskRuleConditionGroup.class);

                        //找到父table，然后嵌套的object，保存。
                        long rowIndex1 = OsObject.createEmbeddedObject(table2,rowIndex,eo);
                        // Cached before its conditions and subgroups are visited, so a repeat of
                        // this group deeper in the tree is caught.
                        cache.put(cachedconditionGroupsElement, rowIndex1);

                        // combineMode is the only scalar column written for a group.
                        Table.nativeSetLong(nativePtr1, taskRuleCColumnInfo.combineModeColKey, rowIndex1, cachedconditionGroupsElement.realmGet$combineMode(), false);
                        OsList osConditionsList = new OsList(table1.r(rowIndex1),taskRuleCColumnInfo.conditionsColKey);
                        RealmList<TaskRuleCondition> cachedConditions = cachedconditionGroupsElement.realmGet$conditions();
                        osConditionsList.L();
                        // A null conditions list writes no conditions.
                        if (cachedConditions != null) {
                            for (TaskRuleCondition element : cachedConditions){
                                Long cacheTaskRuleConditionKey = (Long)cache.get(element);
                                if(cacheTaskRuleConditionKey == null){
                                    //ConditionGroup 里面的TaskRuleCondition
                                    TaskRuleConditionRealmProxy.insertOrUpdate(realm,table1,taskRuleCColumnInfo.conditionsColKey,rowIndex1,element,cache);
                                }else {
                                    // The message ends with the row key recorded for the earlier
                                    // copy, read from the cache.
                                    Logger3.error(ProxyHelpers.buildMessage(cacheTaskRuleConditionKey, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheTaskRuleConditionKey);
                                }
                            }
                        }

                        // Subgroups are filled after the group's conditions, into the group row's
                        // subgroups column.
                        OsList osSubGroupsList = new OsList(table1.r(rowIndex1),taskRuleCColumnInfo.subgroupsColKey);
                        RealmList<TaskRuleSubgroup> cachedSubGroups = cachedconditionGroupsElement.realmGet$subgroups();
                        osSubGroupsList.L();
                        if (cachedSubGroups != null) {
                            for (TaskRuleSubgroup cachedSubGroupsElement : cachedSubGroups){
                                Long cacheSubGroupsElementKey = (Long)cache.get(cachedSubGroupsElement);
                                if(cacheSubGroupsElementKey == null){
                                    // Column under which each new subgroup row is created, with
                                    // the group row as its parent.
                                    long eo2 = taskRuleCColumnInfo.subgroupsColKey;
                                    OsObjectSchemaInfo si2 = TaskRuleSubgroupProxy.schemaInfo;
                                    // Same already-stored test, applied to the subgroup.
                                    if (cachedSubGroupsElement instanceof RealmObjectProxy
                                            && !RealmObjectUtils.isFrozen(cachedSubGroupsElement)
                                            && ((RealmObjectProxy) cachedSubGroupsElement).getProxyState().realm != null
                                            && ((BaseRealm) ((RealmObjectProxy) cachedSubGroupsElement).getProxyState().realm).configuration.c.equals(realmConfig.c)) {
                                        ((RealmColumnAccessor) ((RealmObjectProxy) cachedSubGroupsElement).getProxyState().row).getObjectKey();
                                    } else {
                                        // Subgroup level: combineMode first, then its conditions,
                                        // then its nested subgroups, in that order.
                                        Table table5 = rs.getTable(TaskRuleSubgroup.class);

                                        long nativePtr5 = table5.X;
                                        final TaskRuleSubgroupColumnInfo taskRuleCColumnInfo2 = (TaskRuleSubgroupColumnInfo) rs.getColumnInfo(TaskRuleSubgroup.class);

                                        //找到父row index，然后嵌套的object，保存。
                                        long rowIndex5 = OsObject.createEmbeddedObject(table1,rowIndex1,eo2);
                                        // Cached before descending, like the levels above.
                                        cache.put(cachedSubGroupsElement, rowIndex5);
                                        Table.nativeSetLong(nativePtr5, taskRuleCColumnInfo2.combineModeColKey, rowIndex5, cachedSubGroupsElement.realmGet$combineMode(), false);
                                        OsList osSubConditionsList = new OsList(table5.r(rowIndex5),taskRuleCColumnInfo2.conditionsColKey);
                                        RealmList<TaskRuleCondition> cachedSubConditions = cachedSubGroupsElement.realmGet$conditions();
                                        osSubConditionsList.L();
                                        // Conditions of the subgroup go through the same
                                        // insertOrUpdate call, given the subgroup's table, column
                                        // and row key.
                                        if (cachedSubConditions != null) {
                                            for (TaskRuleCondition subConditionElement : cachedSubConditions){
                                                Long cacheTaskRuleConditionKey = (Long)cache.get(subConditionElement);
                                                if(cacheTaskRuleConditionKey == null){
                                                    //Subgroup 里面的TaskRuleCondition
                                                    TaskRuleConditionRealmProxy.insertOrUpdate(realm,table5,taskRuleCColumnInfo2.conditionsColKey,rowIndex5,subConditionElement,cache);
                                                }else {
                                                    Logger3.error(ProxyHelpers.buildMessage(cacheTaskRuleConditionKey, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheTaskRuleConditionKey);
                                                }
                                            }
                                        }

                                        // Nested subgroups hang from the subgroup row's
                                        // nestedSubgroups column.
                                        OsList osNestedSubGroupsList = new OsList(table5.r(rowIndex5),taskRuleCColumnInfo2.nestedSubgroupsColKey);
                                        RealmList<TaskRuleNestedSubgroup> cachedNestedSubGroups = cachedSubGroupsElement.realmGet$nestedSubgroups();
                                        osNestedSubGroupsList.L();
                                        if (cachedNestedSubGroups != null) {
                                            for (TaskRuleNestedSubgroup cachedSubGroupsElement1 : cachedNestedSubGroups){
                                                Long cacheSubGroupsElementKey1 = (Long)cache.get(cachedSubGroupsElement1);
                                                if(cacheSubGroupsElementKey1 == null){
                                                    long eo3 = taskRuleCColumnInfo2.nestedSubgroupsColKey;
                                                    OsObjectSchemaInfo si3 = TaskRuleNestedSubgroupProxy.schemaInfo;
                                                    // Same already-stored test, applied to the nested
                                                    // subgroup.
                                                    if (cachedSubGroupsElement1 instanceof RealmObjectProxy
                                                            && !RealmObjectUtils.isFrozen(cachedSubGroupsElement1)
                                                            && ((RealmObjectProxy) cachedSubGroupsElement1).getProxyState().realm != null
                                                            && ((BaseRealm) ((RealmObjectProxy) cachedSubGroupsElement1).getProxyState().realm).configuration.c.equals(realmConfig.c)) {
                                                        ((RealmColumnAccessor) ((RealmObjectProxy) cachedSubGroupsElement1).getProxyState().row).getObjectKey();
                                                    } else {
                                                        // Deepest level written here: a nested subgroup gets
                                                        // combineMode and its conditions, and no further
                                                        // list.
                                                        Table table7 = rs.getTable(TaskRuleNestedSubgroup.class);

                                                        long nativePtr7 = table7.X;
                                                        final TaskRuleNestedSubgroupColumnInfo taskRuleCColumnInfo3 = (TaskRuleNestedSubgroupColumnInfo) rs.getColumnInfo(TaskRuleNestedSubgroup.class);

                                                        //找到父table，然后嵌套的object，保存。
                                                        long rowIndex7 = OsObject.createEmbeddedObject(table5,rowIndex5,eo3);
                                                        // Cached before its conditions, as at every other
                                                        // level.
                                                        cache.put(cachedSubGroupsElement1, rowIndex7);
                                                        Table.nativeSetLong(nativePtr7, taskRuleCColumnInfo3.combineModeColKey, rowIndex7, cachedSubGroupsElement1.realmGet$combineMode(), false);
                                                        OsList osNestedSubConditionsList = new OsList(table7.r(rowIndex7),taskRuleCColumnInfo3.conditionsColKey);
                                                        RealmList<TaskRuleCondition> cachedNestedSubConditions = cachedSubGroupsElement1.realmGet$conditions();
                                                        osNestedSubConditionsList.L();
                                                        if (cachedNestedSubConditions != null) {
                                                            for (TaskRuleCondition cachedNestedSubConditionElement : cachedNestedSubConditions){
                                                                Long cacheTaskRuleConditionKey = (Long)cache.get(cachedNestedSubConditionElement);
                                                                if(cacheTaskRuleConditionKey == null){
                                                                    //NestedSubgroup 里面的TaskRuleCondition
                                                                    TaskRuleConditionRealmProxy.insertOrUpdate(realm,table7,taskRuleCColumnInfo3.conditionsColKey,rowIndex7,cachedNestedSubConditionElement,cache);
                                                                }else {
                                                                    Logger3.error(ProxyHelpers.buildMessage(cacheTaskRuleConditionKey, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                                                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheTaskRuleConditionKey);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }else {
                                                    // Duplicate nested subgroup: the message carries
                                                    // that subgroup's earlier row key.
                                                    Logger3.error(ProxyHelpers.buildMessage(cacheSubGroupsElementKey1, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheSubGroupsElementKey1);
                                                }
                                            }
                                        }
                                    }
                                }else {
                                    // Duplicate subgroup: the message carries the subgroup's
                                    // earlier row key.
                                    Logger3.error(ProxyHelpers.buildMessage(cacheSubGroupsElementKey, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheSubGroupsElementKey);
                                }
                            }
                        }
                    }
                }else {
                    // Duplicate group at the top list: the message carries the group's earlier row
                    // key.
                    Logger3.error(ProxyHelpers.buildMessage(cacheTaskRuleConditionGroupKey, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheTaskRuleConditionGroupKey);
                }
            }
        }
    }


    /**
     * Builds a proxy bound to row. The realm, row and TaskRule column info are placed in the
     * object context with acceptDefaultValue false and no excluded fields. initProxyState reads
     * them from that context, so it only sees this row if it runs between the set and the clear.
     */
    @SuppressWarnings("cast")
    public static TaskRuleProxy createFromRow(BaseRealm realm, UncheckedRow row) {
        final RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TaskRule.class), false, Collections.<String>emptyList());
        TaskRuleProxy obj = new TaskRuleProxy();
        // Cleared right after construction, so a proxy created later does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Puts cached's four integers into a builder for the TaskRule table and walks cached's groups.
     * For each group, oL.o() supplies a key into the TaskRuleConditionGroup table; that row is
     * wrapped with TaskRuleConditionGroupProxy.createFromRow and filled by copyFieldsInto. The
     * builder is handed newObject only after every group has passed the duplicate check.
     */
    public static void updateEmbedded(Realm realm, TaskRule cached, TaskRule newObject, HashMap cache){

        // The builder is given no flags.
        Set flags = Collections.EMPTY_SET;

        TaskRuleColumnInfo taskRuleCollumnInfo = (TaskRuleColumnInfo) realm.schema.getColumnInfo(TaskRule.class);

        final Table table = realm.schema.getTable(TaskRule.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Values are read from cached; newObject is only reached through its group list and
        // through the builder call at the end.
        builder.u(taskRuleCollumnInfo.serverIdColKey,cached.realmGet$serverId());
        builder.s(taskRuleCollumnInfo.targetKindColKey,cached.realmGet$targetKind());
        builder.u(taskRuleCollumnInfo.targetElementIdColKey,cached.realmGet$targetElementId());
        builder.s(taskRuleCollumnInfo.groupsCombineModeColKey,cached.realmGet$groupsCombineMode());

        RealmList<TaskRuleConditionGroup> conditionGroups = cached.realmGet$conditionGroups();
        if(conditionGroups != null){
            RealmList<TaskRuleConditionGroup> cacheconditionGroups = new RealmList<>();
            // Reached through newObject's osListOperator, so newObject must already have a
            // non-null managed group list.
            OsList oL = (OsList) newObject.realmGet$conditionGroups().osListOperator.osList;
            oL.r();
            int objects = conditionGroups.size();
            for (int i=0;i<objects;i++){
                TaskRuleConditionGroup item = conditionGroups.get(i);
                // A group already in the cache is treated as having another parent. Throwing
                // skips the builder call at the end.
                if((TaskRuleConditionGroup)cache.get(item) == null){
                    // The value from oL.o() is used as the row key in the TaskRuleConditionGroup
                    // table for this group.
                    long itemKey = oL.o();
                    TaskRuleConditionGroupProxy cacheTaskRuleConditionGroup = TaskRuleConditionGroupProxy.createFromRow(realm,realm.schema.getTable(TaskRuleConditionGroup.class).r(itemKey));
                    // Here the cache maps a source group to its new proxy, so the same group
                    // appearing twice in this list throws.
                    cache.put(item,cacheTaskRuleConditionGroup);
                    cacheconditionGroups.add(cacheTaskRuleConditionGroup);
                    HashMap vm = new HashMap<>();
                    Set flags2 = Collections.EMPTY_SET;
                    // copyFieldsInto gets a new empty map, not cache, so duplicate tracking below
                    // the group level is local to each group.
                    TaskRuleConditionGroupProxy.copyFieldsInto(realm,item,cacheTaskRuleConditionGroup,vm);
                }else {
                    Logger3.error("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheconditionGroups.toString()");
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheconditionGroups.toString()");
                }
            }
        }else {
            // With no source groups, the builder is given an empty list for the groups column.
            builder.A(taskRuleCollumnInfo.conditionGroupsColKey,new RealmList<TaskRuleConditionGroup>());
        }
        builder.M((RealmObjectProxy) newObject);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 5 matches the five properties added below, and the order matches the fields
        // read by the accessors.
        final SchemaInfoBuilder builder = new SchemaInfoBuilder(5, 0, "TaskRule", true);
        builder.addPersistedProperty("serverId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("targetKind", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("targetElementId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("groupsCombineMode", RealmFieldType.INTEGER, false, false, true);
        // A link list whose target name must match the TaskRuleConditionGroup table's schema name.
        builder.addPersistedLinkProperty("conditionGroups", RealmFieldType.LIST, "TaskRuleConditionGroup");
        return builder.build();
    }

    @Override
    public final void initProxyState(){
        // Runs at most once per proxy: a proxy whose state is already set keeps it.
        if(proxyState != null){
            return;
        }
        // Reads the realm, row, column info and default settings that createFromRow placed in the
        // context; it takes whatever the context holds at that moment.
        RealmObjectContext context = (RealmObjectContext) BaseRealm.objectContext.get();
        TaskRuleColumnInfo columnChild = (TaskRuleColumnInfo) context.columnInfo;
        columnInfo = columnChild;

        ProxyState<TaskRuleProxy> proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
        // Assigned last, so proxyState stays null until all its fields are filled.
        this.proxyState = proxyState;
    }

    @Override
    public final ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if ((o != null) && this.getClass() == o.getClass()) {
                TaskRuleProxy tp = (TaskRuleProxy) o;
                BaseRealm tpBase = (BaseRealm) this.proxyState.realm;
                BaseRealm tpBase2 = (BaseRealm) tp.proxyState.realm;
                String tpRealmPath = tpBase.configuration.c;
                String tpRealmPath2 = tpBase2.configuration.c;
                if (tpRealmPath == null ? tpRealmPath2 == null : tpRealmPath.equals(tpRealmPath2)) {
                    if (tpBase.isFrozen() == tpBase2.isFrozen()) {
                        // Proxies read at different versions of the same realm compare unequal
                        // even for the same row.
                        if (tpBase.sharedRealm.getVersionID().equals(tpBase2.sharedRealm.getVersionID())) {
                            String tpObjError = ((RealmColumnAccessor) this.proxyState.row).getTable().p();
                            String tpObjError2 = ((RealmColumnAccessor) tp.proxyState.row).getTable().p();

                            return (tpObjError == null ? tpObjError2 == null : tpObjError.equals(tpObjError2)) && ((RealmColumnAccessor) this.proxyState.row).getObjectKey() == ((RealmColumnAccessor) tp.proxyState.row).getObjectKey();
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the realm's c, the table's p() and the object key, with the usual 17/31 mix. Frozen
        // state and version are left out; equal proxies still hash alike because they agree on
        // these three values.
        String realm = ((BaseRealm) proxyState.realm).configuration.c;
        String tableName = ((RealmColumnAccessor) proxyState.row).getTable().p();
        long rowIndex = ((RealmColumnAccessor) proxyState.row).getObjectKey();

        int result = 17;

        result = 31 * result + (realm != null ? realm.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits as high XOR low. Example: key 0x100000002 gives
        // 0x100000003, which becomes 3 after the int cast.
        result = 31 * result + (int)(rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final long realmGet$serverId() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getLong(columnInfo.serverIdColKey);
    }

    @Override
    public final void realmSet$serverId(long value) {
        if (!proxyState.underConstruction) {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setLong(columnInfo.serverIdColKey, value);
            return;
        }
        if (proxyState.acceptDefaultValue) {
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            row.getTable().F(columnInfo.serverIdColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final int realmGet$targetKind() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // The column holds a long; the cast keeps only its low 32 bits.
        return (int) ((RealmColumnAccessor) proxyState.row).getLong(columnInfo.targetKindColKey);
    }

    @Override
    public final void realmSet$targetKind(int value) {
        if (!proxyState.underConstruction) {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setLong(columnInfo.targetKindColKey, value);
            return;
        }
        if (proxyState.acceptDefaultValue) {
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            row.getTable().F(columnInfo.targetKindColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final long realmGet$targetElementId() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // Read as a full long, with no narrowing.
        return ((RealmColumnAccessor) proxyState.row).getLong(columnInfo.targetElementIdColKey);
    }

    @Override
    public final void realmSet$targetElementId(long value) {
        if (!proxyState.underConstruction) {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setLong(columnInfo.targetElementIdColKey, value);
            return;
        }
        if (proxyState.acceptDefaultValue) {
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            row.getTable().F(columnInfo.targetElementIdColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final int realmGet$groupsCombineMode() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // Narrowed to int like targetKind, so only the low 32 bits come back.
        return (int) ((RealmColumnAccessor) proxyState.row).getLong(columnInfo.groupsCombineModeColKey);
    }

    @Override
    public final void realmSet$groupsCombineMode(int value) {
        if (!proxyState.underConstruction) {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setLong(columnInfo.groupsCombineModeColKey, value);
            return;
        }
        if (proxyState.acceptDefaultValue) {
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            row.getTable().F(columnInfo.groupsCombineModeColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final RealmList<TaskRuleConditionGroup> realmGet$conditionGroups() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (conditionGroupsCache != null) {
            return conditionGroupsCache;
        }
        OsList osList = ((RealmColumnAccessor) proxyState.row).getModelList(columnInfo.conditionGroupsColKey);
        conditionGroupsCache = new RealmList<>((BaseRealm) proxyState.realm, osList, TaskRuleConditionGroup.class);
        return conditionGroupsCache;
    }

    @SuppressWarnings({"cast", "RedundantSuppression", "unchecked"})
    @Override
    public final void realmSet$conditionGroups(RealmList<TaskRuleConditionGroup> tRCG) {
        RealmList<TaskRuleConditionGroup> value = tRCG;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("conditionGroups")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                RealmList<TaskRuleConditionGroup> cacheList = new RealmList<>();
                Iterator<TaskRuleConditionGroup> it = value.iterator();
                while (it.hasNext()) {
                    TaskRuleConditionGroup item = it.next();

                    if (item == null || RealmObjectUtils.isManaged(item)) {
                        cacheList.add(item);
                    } else {
                        cacheList.add((TaskRuleConditionGroup) realm.copyToRealm(item));
                    }
                }
                value = cacheList;
            }
        }
        ((BaseRealm) proxyState.realm).checkIfValid();

        OsList cachedList = ((RealmColumnAccessor) proxyState.row).getModelList(columnInfo.conditionGroupsColKey);
        // Despite its name, this only means value is not null.
        final boolean isManaged = value != null;

        // Equal sizes: each slot is set in place. Example: three groups into a three-slot list set
        // slots 0, 1 and 2.
        if (isManaged && value.size() == cachedList.a0()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            // The loop advances by the index returned from ProxyHelpers.setRowAndAdvance, with
            // step 1, not by i++.
            for (int i = 0; i < objects; ) {
                TaskRuleConditionGroup linkedObject = value.get(i);
                // Each element goes through proxyState.checkValidObject before its row is read.
                proxyState.checkValidObject(linkedObject);
                i = ProxyHelpers.setRowAndAdvance((RealmColumnAccessor) ((RealmObjectProxy) linkedObject).getProxyState().row, cachedList, i, i, 1);
            }
        } else {
            // Different sizes or a null value: cachedList.L() runs first. A null value stops
            // there; otherwise each element is passed in order to ProxyHelpers.addRowAndAdvance.
            cachedList.L();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                TaskRuleConditionGroup linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = ProxyHelpers.addRowAndAdvance((RealmColumnAccessor) ((RealmObjectProxy) linkedObject).getProxyState().row, cachedList, i, 1);
            }
        }
    }

    @Override
    public final String toString() {
        if (!RealmObjectUtils.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("TaskRule = proxy[");
        stringBuilder.append("{serverId:");
        stringBuilder.append(realmGet$serverId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetKind:");
        stringBuilder.append(realmGet$targetKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetElementId:");
        stringBuilder.append(realmGet$targetElementId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupsCombineMode:");
        stringBuilder.append(realmGet$groupsCombineMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionGroups:");
        stringBuilder.append("RealmList<TaskRuleConditionGroup>[").append(realmGet$conditionGroups().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
