/*
 * Acts as the single dispatch point between the Realm library and the 24 model classes of the
 * default module. Every operation takes a model object or class, picks the matching branch by
 * exact class equality, and either delegates to that class's proxy or does the work inline. Column
 * keys recorded by createColumnInfo are read later by copyOrUpdate, insert and insertOrUpdate when
 * they write rows. A caller-supplied cache map runs through each copy or insert so that one source
 * object maps to one managed row. Proxy construction relies on the thread-local ObjectContext
 * being filled first and cleared afterwards.
 */
package io.realm;

import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.realm.dbmodel.Bearing;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.realm.dbmodel.Contract;
import com.fendavio.realm.dbmodel.Coordinates;
import com.fendavio.realm.dbmodel.DictionaryValueOption;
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
import com.fendavio.realm.dbmodel.TanderSignal;
import com.fendavio.realm.dbmodel.TaskRule;
import com.fendavio.realm.dbmodel.TaskRuleCondition;
import com.fendavio.realm.dbmodel.TaskRuleConditionGroup;
import com.fendavio.realm.dbmodel.TaskRuleNestedSubgroup;
import com.fendavio.realm.dbmodel.TaskRuleSubgroup;
import com.fendavio.realm.dbmodel.TempMedia;
import com.fendavio.realm.dbmodel.User;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import unnamed.ArgumentChecks;
import unnamed.AttachmentColumnInfo;
import unnamed.AttachmentProxy;
import unnamed.BaseRealm;
import unnamed.BearingColumnInfo;
import unnamed.BearingRealmProxy;
import unnamed.CacheEntry;
import unnamed.ClockColumnInfo;
import unnamed.ClockProxy;
import unnamed.ColumnInfo;
import unnamed.ContractColumnInfo;
import unnamed.ContractProxy;
import unnamed.CoordinatesColumnInfo;
import unnamed.CoordinatesProxy;
import unnamed.DictionaryValueOptionColumnInfo;
import unnamed.DictionaryValueOptionRealmProxy;
import unnamed.EmRouteCredentialsColumnInfo;
import unnamed.EmRouteCredentialsRealmProxy;
import unnamed.GeolocationColumnInfo;
import unnamed.GeolocationProxy;
import unnamed.ListItemCallback;
import unnamed.NativeRow;
import unnamed.NullChecks;
import unnamed.ObjectContext;
import unnamed.Realm;
import unnamed.RealmList;
import unnamed.RealmMediaColumnInfo;
import unnamed.RealmMediaProxy;
import unnamed.RealmModel;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;
import unnamed.RealmProxyMediator;
import unnamed.RealmSchema;
import unnamed.ReportColumnInfo;
import unnamed.ReportRealmProxy;
import unnamed.ReportValueColumnInfo;
import unnamed.ReportValueProxy;
import unnamed.SkuColumnInfo;
import unnamed.SkuRealmProxy;
import unnamed.SmartMerchTaskColumnInfo;
import unnamed.SmartMerchTaskRealmProxy;
import unnamed.StoreColumnInfo;
import unnamed.StoreProxy;
import unnamed.StringFormatter;
import unnamed.TanderProductProblemColumnInfo;
import unnamed.TanderProductProblemProxy;
import unnamed.TanderShopProblemColumnInfo;
import unnamed.TanderShopProblemRealmProxy;
import unnamed.TanderSignalColumnInfo;
import unnamed.TanderSignalRealmProxy;
import unnamed.TaskRuleColumnInfo;
import unnamed.TaskRuleConditionColumnInfo;
import unnamed.TaskRuleConditionGroupColumnInfo;
import unnamed.TaskRuleConditionGroupProxy;
import unnamed.TaskRuleConditionRealmProxy;
import unnamed.TaskRuleNestedSubgroupColumnInfo;
import unnamed.TaskRuleNestedSubgroupProxy;
import unnamed.TaskRuleProxy;
import unnamed.TaskRuleSubgroupColumnInfo;
import unnamed.TaskRuleSubgroupProxy;
import unnamed.TempMediaColumnInfo;
import unnamed.TempMediaRealmProxy;
import unnamed.UserColumnInfo;
import unnamed.UserRealmProxy;

/**
 * Mediator exposing methods for the model classes part of the module named 'default'.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 24 model classes registered in the static block below. getModelClasses returns
     * this same instance, so every caller shares it. Because it is wrapped with
     * Collections.unmodifiableSet, any attempt to add or remove a class through it throws
     * UnsupportedOperationException. HashSet iteration order is not the order of the add calls, so
     * nothing may rely on the order in which classes come back.
     */
    public static final Set modelClasses;

    static {
        // Filled once, when the class is loaded. The same 24 classes appear in each dispatch chain
        // of this mediator: getClazz, getTableName, isEmbedded, newInstance and the copy and
        // insert methods. A model added here but left out of one chain ends in
        // getMissingProxyClassException, or in the schema error of getClazz, the first time that
        // chain is asked about it.
        HashSet set = new HashSet<>(24);
        set.add(User.class);
        set.add(TempMedia.class);
        set.add(TaskRuleSubgroup.class);
        set.add(TaskRuleNestedSubgroup.class);
        set.add(TaskRuleConditionGroup.class);
        set.add(TaskRuleCondition.class);
        set.add(TaskRule.class);
        set.add(TanderSignal.class);
        set.add(TanderShopProblem.class);
        set.add(TanderProductProblem.class);
        set.add(Store.class);
        set.add(SmartMerchTask.class);
        set.add(Sku.class);
        set.add(ReportValue.class);
        set.add(Report.class);
        set.add(RealmMedia.class);
        set.add(Geolocation.class);
        set.add(EmRouteCredentials.class);
        set.add(DictionaryValueOption.class);
        set.add(Coordinates.class);
        set.add(Contract.class);
        set.add(Clock.class);
        set.add(Bearing.class);
        set.add(Attachment.class);
        // Wrapping happens after the last add, so the public field never exposes a mutable view.
        // The local HashSet is not stored anywhere else, so the wrapped set can no longer change.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Holds no instance state. The only shared data is the static class set and everything else
     * arrives through method arguments, so one instance can serve any number of calls.
     */
    public DefaultRealmModuleMediator() {}

    /**
     * Turns a model object into its managed form inside realm. Eleven classes are delegated to
     * their proxy's copyOrUpdate; the other thirteen are handled inline with the same steps. A
     * live managed object of this realm is returned unchanged, a copy already recorded in cache is
     * reused, and otherwise a new row is built and recorded. The cache maps each source object to
     * its managed proxy for the whole copy run. The update flag is forwarded only to the Bearing
     * proxy; the other branches do not read it.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags) {
        // Read once up front, so every branch compares against the same values. threadId guards
        // against objects from a realm on another thread. The c member of configuration is
        // compared with the source realm's to spot an object already stored here. schema supplies
        // the tables and column keys.
        a configuration = realm.configuration;
        long threadId = realm.threadId;
        RealmSchema schema = realm.schema;
        // Managed proxies subclass the model class, so take the superclass for them
        Class clazz;
        // For example, a managed TempMediaRealmProxy resolves to TempMedia, while a plain
        // TempMedia made with new resolves to itself; both then take the same TempMedia branch
        // below.
        if (object instanceof RealmObjectProxy) {
            clazz = object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }
        // User rows are built by the proxy itself. It receives the column keys looked up from the
        // schema, together with the shared cache and the flags.
        if (clazz.equals(User.class)) {
            return (RealmModel) clazz.cast(UserRealmProxy.copyOrUpdate(realm, (UserColumnInfo) schema.getColumnInfo(User.class), (User) object, cache, flags));
        }
        // Handled inline. TempMedia is not embedded (isEmbedded returns false) and has no primary
        // key (hasPrimaryKey is true only for Bearing). A copy that passes the checks below
        // therefore always produces a brand-new row rather than updating an existing one.
        if (clazz.equals(TempMedia.class)) {
            TempMediaColumnInfo columnInfo = (TempMediaColumnInfo) schema.getColumnInfo(TempMedia.class);
            TempMedia media = (TempMedia) object;
            OsObjectSchemaInfo schemaInfo = TempMediaRealmProxy.expectedObjectSchemaInfo;
            // Only a live proxy can be returned as is. A frozen proxy, a proxy whose state has no
            // realm and a plain unmanaged object all skip this block, and are copied into a new
            // row.
            if (media instanceof RealmObjectProxy && !RealmObject.isFrozen(media)) {
                RealmObjectProxy proxy = (RealmObjectProxy) media;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    // Objects that belong to a realm opened on a different thread are refused
                    // through ArgumentChecks.fail, and the branch returns null instead of copying.
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    // When the source realm's configuration has the same c value as this realm's,
                    // the object is already stored here, so it is returned without writing
                    // anything. A proxy from a realm with a different c value falls through and is
                    // copied.
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(media);
                    }
                }
            }
            // The thread-local context is needed once the row exists, because the
            // TempMediaRealmProxy constructor below runs while that context is filled.
            ThreadLocal objectContexts = BaseRealm.objectContext;
            ObjectContext objectContext = (ObjectContext) objectContexts.get();
            // A source object already copied earlier in this run is answered with the managed
            // proxy recorded then, so only one row is created for it. An example is a TempMedia
            // reached twice through one object graph.
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(media);
            if (cached != null) {
                media = (TempMedia) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(media);
                if (cachedCopy != null) {
                    media = (TempMedia) cachedCopy;
                } else {
                    // Builds the row. Each persisted field is handed to the builder together with
                    // its column key from columnInfo, which are the keys createColumnInfo recorded
                    // for TempMedia. The caller's flags go to the builder constructor unchanged.
                    Table table = schema.getTable(TempMedia.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.E(columnInfo.categoryColumn, media.realmGet$category());
                    builder.E(columnInfo.nameColumn, media.realmGet$name());
                    builder.E(columnInfo.pathColumn, media.realmGet$path());
                    builder.u(columnInfo.storeIdColumn, media.realmGet$storeId());
                    long reportValueIdColumn = columnInfo.reportValueIdColumn;
                    builder.F(media.realmGet$reportValueId(), reportValueIdColumn);
                    builder.E(columnInfo.reportGuidColumn, media.realmGet$reportGuid());
                    long skuGuidColumn = columnInfo.skuGuidColumn;
                    builder.F(media.realmGet$skuGuid(), skuGuidColumn);
                    builder.s(columnInfo.typeColumn, media.realmGet$type());
                    // The builder's final call returns the row. The context is then filled with
                    // this realm, that row, the TempMedia column info, false for accepting default
                    // values and an empty exclude list. Only after that is TempMediaRealmProxy
                    // constructed, the same sequence that newInstance uses.
                    UncheckedRow row = builder.I();
                    ObjectContext newContext = (ObjectContext) objectContexts.get();
                    newContext.set(realm, row, schema.getColumnInfo(TempMedia.class), false, Collections.EMPTY_LIST);
                    TempMedia copy = new TempMediaRealmProxy();
                    // Cleared right after construction, so the context does not keep this row or
                    // realm once the proxy exists.
                    newContext.clear();
                    // Recording the pair means any later reference to the same source object in
                    // this run resolves to this proxy at the lookup above.
                    cache.put(media, copy);
                    media = copy;
                }
            }
            return (RealmModel) clazz.cast(media);
        }
        // TaskRuleSubgroup is embedded and owns two lists of embedded children: conditions and
        // nestedSubgroups. Its own scalar value is written through the builder first. Each child
        // is then created inside the new parent's managed lists, so no child is written before the
        // parent row exists.
        if (clazz.equals(TaskRuleSubgroup.class)) {
            TaskRuleSubgroupColumnInfo columnInfo = (TaskRuleSubgroupColumnInfo) schema.getColumnInfo(TaskRuleSubgroup.class);
            TaskRuleSubgroup subgroup = (TaskRuleSubgroup) object;
            OsObjectSchemaInfo schemaInfo = TaskRuleSubgroupProxy.expectedObjectSchemaInfo;
            // The same guard as the TempMedia branch: a live proxy of this realm is returned as
            // is, one from another thread is refused, and anything else is copied.
            if (subgroup instanceof RealmObjectProxy && !RealmObject.isFrozen(subgroup)) {
                RealmObjectProxy proxy = (RealmObjectProxy) subgroup;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(subgroup);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            // A subgroup already cached in this run is returned as its managed copy instead of
            // being built again. The one-parent checks in the parent branches test this same map.
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(subgroup);
            if (cached != null) {
                subgroup = (TaskRuleSubgroup) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(subgroup);
                if (cachedCopy != null) {
                    subgroup = (TaskRuleSubgroup) cachedCopy;
                } else {
                    Table table = schema.getTable(TaskRuleSubgroup.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // combineMode is the subgroup's only scalar column. The two list columns are
                    // filled after the proxy exists, because the children have to be created
                    // inside the parent's managed lists.
                    builder.s(columnInfo.combineModeColumn, subgroup.realmGet$combineMode());
                    TaskRuleSubgroupProxy subgroupProxy = TaskRuleSubgroupProxy.newProxyInstance(realm, builder.I());
                    // The parent is recorded before its children are walked, so the cache holds
                    // every object of this subtree, parent first.
                    cache.put(subgroup, subgroupProxy);
                    RealmList conditions = subgroup.realmGet$conditions();
                    // A null source list leaves the managed list as the new row has it. An empty
                    // list clears the managed list, and the loop then runs zero times.
                    if (conditions != null) {
                        RealmList managedConditions = subgroupProxy.realmGet$conditions();
                        // Clearing first means the managed list ends with exactly the source
                        // elements. They are appended in source order, from index 0 upward.
                        managedConditions.clear();
                        for (int i = 0; i < conditions.size(); i++) {
                            TaskRuleCondition condition = (TaskRuleCondition) conditions.get(i);
                            // An embedded object may have only one parent. A condition instance
                            // already in the cache was copied under another parent or earlier in
                            // this list. For example, a list [c1, c1] copies c1 at index 0, then
                            // fails at index 1 with the one-parent message, and the branch returns
                            // null.
                            if ((TaskRuleCondition) cache.get(condition) != null) {
                                ArgumentChecks.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheconditions.toString()");
                                return null;
                            }
                            // For each element, a managed child is made over the TaskRuleCondition
                            // table at the key read from the managed list. It is recorded in the
                            // cache before its values are filled.
                            long objectKey = ((OsList) managedConditions.listOperator.osList).o();
                            TaskRuleConditionRealmProxy conditionProxy = TaskRuleConditionRealmProxy.newProxyInstance(realm, schema.getTable(TaskRuleCondition.class).r(objectKey));
                            cache.put(condition, conditionProxy);
                            new HashMap<>();
                            Set emptyFlags = Collections.EMPTY_SET;
                            // Copies the unmanaged condition's values into the new managed child.
                            // This overload takes no map: the condition branch further down writes
                            // all thirteen of its columns through the builder, with no list or
                            // link handling.
                            TaskRuleConditionRealmProxy.updateEmbeddedObject(realm, condition, conditionProxy);
                        }
                    }
                    // nestedSubgroups follows the same sequence of clear, check, create and fill.
                    // Each nested subgroup owns its own conditions list, so its copy goes through
                    // TaskRuleNestedSubgroupProxy.updateEmbeddedObject together with a map.
                    RealmList nestedSubgroups = subgroup.realmGet$nestedSubgroups();
                    if (nestedSubgroups != null) {
                        RealmList managedNestedSubgroups = subgroupProxy.realmGet$nestedSubgroups();
                        managedNestedSubgroups.clear();
                        for (int i = 0; i < nestedSubgroups.size(); i++) {
                            TaskRuleNestedSubgroup nestedSubgroup = (TaskRuleNestedSubgroup) nestedSubgroups.get(i);
                            if ((TaskRuleNestedSubgroup) cache.get(nestedSubgroup) != null) {
                                ArgumentChecks.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachenestedSubgroups.toString()");
                                return null;
                            }
                            long objectKey = ((OsList) managedNestedSubgroups.listOperator.osList).o();
                            TaskRuleNestedSubgroupProxy nestedProxy = TaskRuleNestedSubgroupProxy.newProxyInstance(realm, schema.getTable(TaskRuleNestedSubgroup.class).r(objectKey));
                            cache.put(nestedSubgroup, nestedProxy);
                            // A fresh map is passed for the nested subgroup's own children, so
                            // those conditions are recorded there and not in the outer cache.
                            HashMap nestedCache = new HashMap<>();
                            Set emptyFlags = Collections.EMPTY_SET;
                            TaskRuleNestedSubgroupProxy.updateEmbeddedObject(realm, nestedSubgroup, nestedProxy, nestedCache);
                        }
                    }
                    // The result is the new managed subgroup, cast to the requested class at the
                    // return below.
                    subgroup = subgroupProxy;
                }
            }
            return (RealmModel) clazz.cast(subgroup);
        }
        // TaskRuleNestedSubgroup is the lowest grouping level: it carries combineMode and a
        // conditions list, and no further subgroups. These branches build a rule tree of TaskRule,
        // then condition groups, then subgroups, then nested subgroups. Conditions can appear at
        // each of the three grouping levels.
        if (clazz.equals(TaskRuleNestedSubgroup.class)) {
            TaskRuleNestedSubgroupColumnInfo columnInfo = (TaskRuleNestedSubgroupColumnInfo) schema.getColumnInfo(TaskRuleNestedSubgroup.class);
            TaskRuleNestedSubgroup subgroup = (TaskRuleNestedSubgroup) object;
            OsObjectSchemaInfo schemaInfo = TaskRuleNestedSubgroupProxy.expectedObjectSchemaInfo;
            if (subgroup instanceof RealmObjectProxy && !RealmObject.isFrozen(subgroup)) {
                RealmObjectProxy proxy = (RealmObjectProxy) subgroup;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(subgroup);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(subgroup);
            if (cached != null) {
                subgroup = (TaskRuleNestedSubgroup) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(subgroup);
                if (cachedCopy != null) {
                    subgroup = (TaskRuleNestedSubgroup) cachedCopy;
                } else {
                    Table table = schema.getTable(TaskRuleNestedSubgroup.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The single scalar column is written before the proxy exists; the conditions
                    // list is filled afterwards, under the new managed row.
                    builder.s(columnInfo.combineModeColumn, subgroup.realmGet$combineMode());
                    TaskRuleNestedSubgroupProxy subgroupProxy = TaskRuleNestedSubgroupProxy.newProxyInstance(realm, builder.I());
                    cache.put(subgroup, subgroupProxy);
                    // Each condition is checked, created under the nested subgroup's managed list
                    // and filled exactly as in the subgroup branch. A condition instance already
                    // seen in this run fails the one-parent check.
                    RealmList conditions = subgroup.realmGet$conditions();
                    if (conditions != null) {
                        RealmList managedConditions = subgroupProxy.realmGet$conditions();
                        managedConditions.clear();
                        for (int i = 0; i < conditions.size(); i++) {
                            TaskRuleCondition condition = (TaskRuleCondition) conditions.get(i);
                            if ((TaskRuleCondition) cache.get(condition) != null) {
                                ArgumentChecks.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheconditions.toString()");
                                return null;
                            }
                            long objectKey = ((OsList) managedConditions.listOperator.osList).o();
                            TaskRuleConditionRealmProxy conditionProxy = TaskRuleConditionRealmProxy.newProxyInstance(realm, schema.getTable(TaskRuleCondition.class).r(objectKey));
                            cache.put(condition, conditionProxy);
                            new HashMap<>();
                            Set emptyFlags = Collections.EMPTY_SET;
                            TaskRuleConditionRealmProxy.updateEmbeddedObject(realm, condition, conditionProxy);
                        }
                    }
                    subgroup = subgroupProxy;
                }
            }
            return (RealmModel) clazz.cast(subgroup);
        }
        // TaskRuleConditionGroup holds combineMode, a conditions list and a subgroups list.
        // Conditions are created directly. Each subgroup is created, then filled by
        // TaskRuleSubgroupProxy.updateEmbeddedObject, which takes care of its conditions and
        // nested subgroups.
        if (clazz.equals(TaskRuleConditionGroup.class)) {
            TaskRuleConditionGroupColumnInfo columnInfo = (TaskRuleConditionGroupColumnInfo) schema.getColumnInfo(TaskRuleConditionGroup.class);
            TaskRuleConditionGroup group = (TaskRuleConditionGroup) object;
            OsObjectSchemaInfo schemaInfo = TaskRuleConditionGroupProxy.expectedObjectSchemaInfo;
            if (group instanceof RealmObjectProxy && !RealmObject.isFrozen(group)) {
                RealmObjectProxy proxy = (RealmObjectProxy) group;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(group);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            // A group copied earlier in this run, for example as a child of a TaskRule in the same
            // call, is returned as its recorded managed proxy.
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(group);
            if (cached != null) {
                group = (TaskRuleConditionGroup) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(group);
                if (cachedCopy != null) {
                    group = (TaskRuleConditionGroup) cachedCopy;
                } else {
                    Table table = schema.getTable(TaskRuleConditionGroup.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.s(columnInfo.combineModeColumn, group.realmGet$combineMode());
                    TaskRuleConditionGroupProxy groupProxy = TaskRuleConditionGroupProxy.newProxyInstance(realm, builder.I());
                    cache.put(group, groupProxy);
                    RealmList conditions = group.realmGet$conditions();
                    if (conditions != null) {
                        RealmList managedConditions = groupProxy.realmGet$conditions();
                        managedConditions.clear();
                        for (int i = 0; i < conditions.size(); i++) {
                            TaskRuleCondition condition = (TaskRuleCondition) conditions.get(i);
                            if ((TaskRuleCondition) cache.get(condition) != null) {
                                ArgumentChecks.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheconditions.toString()");
                                return null;
                            }
                            long objectKey = ((OsList) managedConditions.listOperator.osList).o();
                            TaskRuleConditionRealmProxy conditionProxy = TaskRuleConditionRealmProxy.newProxyInstance(realm, schema.getTable(TaskRuleCondition.class).r(objectKey));
                            cache.put(condition, conditionProxy);
                            new HashMap<>();
                            Set emptyFlags = Collections.EMPTY_SET;
                            TaskRuleConditionRealmProxy.updateEmbeddedObject(realm, condition, conditionProxy);
                        }
                    }
                    // Subgroup elements get the same one-parent check as conditions. A subgroup
                    // instance listed twice in subgroups fails on its second position.
                    RealmList subgroups = group.realmGet$subgroups();
                    if (subgroups != null) {
                        RealmList managedSubgroups = groupProxy.realmGet$subgroups();
                        managedSubgroups.clear();
                        for (int i = 0; i < subgroups.size(); i++) {
                            TaskRuleSubgroup subgroup = (TaskRuleSubgroup) subgroups.get(i);
                            if ((TaskRuleSubgroup) cache.get(subgroup) != null) {
                                ArgumentChecks.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesubgroups.toString()");
                                return null;
                            }
                            long objectKey = ((OsList) managedSubgroups.listOperator.osList).o();
                            TaskRuleSubgroupProxy subgroupProxy = TaskRuleSubgroupProxy.newProxyInstance(realm, schema.getTable(TaskRuleSubgroup.class).r(objectKey));
                            cache.put(subgroup, subgroupProxy);
                            // Each subgroup gets its own new map for the objects beneath it. Its
                            // conditions and nested subgroups are therefore tracked apart from the
                            // cache used at this level.
                            HashMap subgroupCache = new HashMap<>();
                            Set emptyFlags = Collections.EMPTY_SET;
                            TaskRuleSubgroupProxy.updateEmbeddedObject(realm, subgroup, subgroupProxy, subgroupCache);
                        }
                    }
                    group = groupProxy;
                }
            }
            return (RealmModel) clazz.cast(group);
        }
        // TaskRuleCondition has no children. All thirteen of its columns, the same thirteen that
        // createColumnInfo registers, are written through the builder, and the row is wrapped by
        // newProxyInstance.
        if (clazz.equals(TaskRuleCondition.class)) {
            TaskRuleConditionColumnInfo columnInfo = (TaskRuleConditionColumnInfo) schema.getColumnInfo(TaskRuleCondition.class);
            TaskRuleCondition condition = (TaskRuleCondition) object;
            OsObjectSchemaInfo schemaInfo = TaskRuleConditionRealmProxy.expectedObjectSchemaInfo;
            if (condition instanceof RealmObjectProxy && !RealmObject.isFrozen(condition)) {
                RealmObjectProxy proxy = (RealmObjectProxy) condition;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(condition);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(condition);
            if (cached != null) {
                condition = (TaskRuleCondition) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(condition);
                if (cachedCopy != null) {
                    condition = (TaskRuleCondition) cachedCopy;
                } else {
                    Table table = schema.getTable(TaskRuleCondition.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.s(columnInfo.sourceKindColumn, condition.realmGet$sourceKind());
                    builder.u(columnInfo.sourceElementIdColumn, condition.realmGet$sourceElementId());
                    builder.s(columnInfo.operatorColumn, condition.realmGet$operator());
                    builder.E(columnInfo.numberValueColumn, condition.realmGet$numberValue());
                    builder.E(columnInfo.numberValueToColumn, condition.realmGet$numberValueTo());
                    builder.E(columnInfo.stringValueColumn, condition.realmGet$stringValue());
                    builder.u(columnInfo.dictionaryEntryIdColumn, condition.realmGet$dictionaryEntryId());
                    builder.m(columnInfo.booleanValueColumn, condition.realmGet$booleanValue());
                    builder.m(columnInfo.hasBooleanValueColumn, condition.realmGet$hasBooleanValue());
                    builder.s(columnInfo.skuMetricColumn, condition.realmGet$skuMetric());
                    builder.s(columnInfo.skuScopeKindColumn, condition.realmGet$skuScopeKind());
                    builder.u(columnInfo.skuScopeIdColumn, condition.realmGet$skuScopeId());
                    builder.s(columnInfo.sourcePropertyColumn, condition.realmGet$sourceProperty());
                    // The proxy is cached against the source condition. The one-parent checks in
                    // the grouping branches test this same map, so a condition copied here first
                    // is refused if it later shows up as a child in the same run.
                    TaskRuleConditionRealmProxy conditionProxy = TaskRuleConditionRealmProxy.newProxyInstance(realm, builder.I());
                    cache.put(condition, conditionProxy);
                    condition = conditionProxy;
                }
            }
            return (RealmModel) clazz.cast(condition);
        }
        // TaskRule writes four scalar columns, then rebuilds its conditionGroups list. Each
        // group's conditions and subgroups are filled by
        // TaskRuleConditionGroupProxy.updateEmbeddedObject, so copying one rule copies its whole
        // condition tree.
        if (clazz.equals(TaskRule.class)) {
            TaskRuleColumnInfo columnInfo = (TaskRuleColumnInfo) schema.getColumnInfo(TaskRule.class);
            TaskRule rule = (TaskRule) object;
            OsObjectSchemaInfo schemaInfo = TaskRuleProxy.expectedObjectSchemaInfo;
            if (rule instanceof RealmObjectProxy && !RealmObject.isFrozen(rule)) {
                RealmObjectProxy proxy = (RealmObjectProxy) rule;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(rule);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(rule);
            if (cached != null) {
                rule = (TaskRule) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(rule);
                if (cachedCopy != null) {
                    rule = (TaskRule) cachedCopy;
                } else {
                    Table table = schema.getTable(TaskRule.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.u(columnInfo.serverIdColumn, rule.realmGet$serverId());
                    builder.s(columnInfo.targetKindColumn, rule.realmGet$targetKind());
                    builder.u(columnInfo.targetElementIdColumn, rule.realmGet$targetElementId());
                    builder.s(columnInfo.groupsCombineModeColumn, rule.realmGet$groupsCombineMode());
                    TaskRuleProxy ruleProxy = TaskRuleProxy.newProxyInstance(realm, builder.I());
                    cache.put(rule, ruleProxy);
                    RealmList conditionGroups = rule.realmGet$conditionGroups();
                    if (conditionGroups != null) {
                        RealmList managedGroups = ruleProxy.realmGet$conditionGroups();
                        managedGroups.clear();
                        for (int i = 0; i < conditionGroups.size(); i++) {
                            TaskRuleConditionGroup group = (TaskRuleConditionGroup) conditionGroups.get(i);
                            // A group already in the cache already has a parent, so it is refused.
                            // For example, the same group instance placed twice in conditionGroups
                            // fails on the second element.
                            if ((TaskRuleConditionGroup) cache.get(group) != null) {
                                ArgumentChecks.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheconditionGroups.toString()");
                                return null;
                            }
                            long objectKey = ((OsList) managedGroups.listOperator.osList).o();
                            TaskRuleConditionGroupProxy groupProxy = TaskRuleConditionGroupProxy.newProxyInstance(realm, schema.getTable(TaskRuleConditionGroup.class).r(objectKey));
                            cache.put(group, groupProxy);
                            // Each group's descendants are tracked in their own new map, handed to
                            // updateEmbeddedObject, rather than in cache.
                            HashMap groupCache = new HashMap<>();
                            Set emptyFlags = Collections.EMPTY_SET;
                            TaskRuleConditionGroupProxy.updateEmbeddedObject(realm, group, groupProxy, groupCache);
                        }
                    }
                    rule = ruleProxy;
                }
            }
            return (RealmModel) clazz.cast(rule);
        }
        // Computed before the branch so that stringItemCallback is fetched once. The same callback
        // is reused by the Sku branch for skuFields; this method reaches that branch only after
        // passing this one.
        boolean isTanderSignal = clazz.equals(TanderSignal.class);
        ListItemCallback stringItemCallback = OsObjectBuilder.l0;
        // The signal model is embedded. Its column info registers a skus backlink from Sku.signal,
        // and the Sku branch below creates signals inside a Sku row.
        if (isTanderSignal) {
            TanderSignalColumnInfo columnInfo = (TanderSignalColumnInfo) schema.getColumnInfo(TanderSignal.class);
            TanderSignal signal = (TanderSignal) object;
            OsObjectSchemaInfo schemaInfo = TanderSignalRealmProxy.expectedObjectSchemaInfo;
            if (signal instanceof RealmObjectProxy && !RealmObject.isFrozen(signal)) {
                RealmObjectProxy proxy = (RealmObjectProxy) signal;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(signal);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(signal);
            if (cached != null) {
                signal = (TanderSignal) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(signal);
                if (cachedCopy != null) {
                    signal = (TanderSignal) cachedCopy;
                } else {
                    Table table = schema.getTable(TanderSignal.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // Thirteen columns in all: twelve values go through the builder one call each,
                    // and the changes list goes through the list call at the end.
                    long idColumn = columnInfo.idColumn;
                    builder.F(signal.realmGet$id(), idColumn);
                    builder.u(columnInfo.serverIdColumn, signal.realmGet$serverId());
                    builder.E(columnInfo.productNameColumn, signal.realmGet$productName());
                    builder.E(columnInfo.productCodeColumn, signal.realmGet$productCode());
                    builder.m(columnInfo.isVirtualRestRiskColumn, signal.realmGet$isVirtualRestRisk());
                    builder.m(columnInfo.isAvailableColumn, signal.realmGet$isAvailable());
                    builder.m(columnInfo.isExpirationDateExceededColumn, signal.realmGet$isExpirationDateExceeded());
                    builder.E(columnInfo.problemCodeColumn, signal.realmGet$problemCode());
                    builder.E(columnInfo.problemCommentColumn, signal.realmGet$problemComment());
                    builder.o(columnInfo.restColumn, signal.realmGet$rest());
                    builder.o(columnInfo.akcPriceColumn, signal.realmGet$akcPrice());
                    builder.s(columnInfo.priceListTypeColumn, signal.realmGet$priceListType());
                    long changesColumn = columnInfo.changesColumn;
                    // changes is passed as a whole list, together with the shared item callback.
                    // No null check is made here, so a null or empty list is handed to the builder
                    // as it is.
                    RealmList changes = signal.realmGet$changes();
                    builder.w(builder.Z, changesColumn, changes, stringItemCallback);
                    // No child objects follow, so the signal proxy is complete once the row is
                    // wrapped and cached.
                    TanderSignalRealmProxy signalProxy = TanderSignalRealmProxy.newProxyInstance(realm, builder.I());
                    cache.put(signal, signalProxy);
                    signal = signalProxy;
                }
            }
            return (RealmModel) clazz.cast(signal);
        }
        // The shop-problem and product-problem models share one layout: id, code and name, each
        // written through the builder. Their column infos register backlinks named reports, fed
        // from the two matching Report list fields.
        if (clazz.equals(TanderShopProblem.class)) {
            TanderShopProblemColumnInfo columnInfo = (TanderShopProblemColumnInfo) schema.getColumnInfo(TanderShopProblem.class);
            TanderShopProblem problem = (TanderShopProblem) object;
            OsObjectSchemaInfo schemaInfo = TanderShopProblemRealmProxy.expectedObjectSchemaInfo;
            if (problem instanceof RealmObjectProxy && !RealmObject.isFrozen(problem)) {
                RealmObjectProxy proxy = (RealmObjectProxy) problem;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(problem);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(problem);
            if (cached != null) {
                problem = (TanderShopProblem) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(problem);
                if (cachedCopy != null) {
                    problem = (TanderShopProblem) cachedCopy;
                } else {
                    // All three columns are written in one pass. Nothing links out of this object,
                    // so no child step follows the cache entry.
                    Table table = schema.getTable(TanderShopProblem.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.u(columnInfo.idColumn, problem.realmGet$id());
                    builder.E(columnInfo.codeColumn, problem.realmGet$code());
                    builder.E(columnInfo.nameColumn, problem.realmGet$name());
                    TanderShopProblem problemProxy = TanderShopProblemRealmProxy.newProxyInstance(realm, builder.I());
                    cache.put(problem, problemProxy);
                    problem = problemProxy;
                }
            }
            return (RealmModel) clazz.cast(problem);
        }
        // Same three columns as the shop-problem branch, on its own table and proxy class.
        if (clazz.equals(TanderProductProblem.class)) {
            TanderProductProblemColumnInfo columnInfo = (TanderProductProblemColumnInfo) schema.getColumnInfo(TanderProductProblem.class);
            TanderProductProblem problem = (TanderProductProblem) object;
            OsObjectSchemaInfo schemaInfo = TanderProductProblemProxy.expectedObjectSchemaInfo;
            if (problem instanceof RealmObjectProxy && !RealmObject.isFrozen(problem)) {
                RealmObjectProxy proxy = (RealmObjectProxy) problem;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(problem);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(problem);
            if (cached != null) {
                problem = (TanderProductProblem) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(problem);
                if (cachedCopy != null) {
                    problem = (TanderProductProblem) cachedCopy;
                } else {
                    Table table = schema.getTable(TanderProductProblem.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.u(columnInfo.idColumn, problem.realmGet$id());
                    builder.E(columnInfo.codeColumn, problem.realmGet$code());
                    builder.E(columnInfo.nameColumn, problem.realmGet$name());
                    TanderProductProblem problemProxy = TanderProductProblemProxy.newProxyInstance(realm, builder.I());
                    cache.put(problem, problemProxy);
                    problem = problemProxy;
                }
            }
            return (RealmModel) clazz.cast(problem);
        }
        // Store is top-level and is copied by its own proxy, which receives the shared cache and
        // the flags.
        if (clazz.equals(Store.class)) {
            return (RealmModel) clazz.cast(StoreProxy.copyOrUpdate(realm, (StoreColumnInfo) schema.getColumnInfo(Store.class), (Store) object, cache, flags));
        }
        // The task model is embedded and flat: seven columns, matching the seven that
        // createColumnInfo registers, and no children.
        if (clazz.equals(SmartMerchTask.class)) {
            SmartMerchTaskColumnInfo columnInfo = (SmartMerchTaskColumnInfo) schema.getColumnInfo(SmartMerchTask.class);
            SmartMerchTask task = (SmartMerchTask) object;
            OsObjectSchemaInfo schemaInfo = SmartMerchTaskRealmProxy.expectedObjectSchemaInfo;
            if (task instanceof RealmObjectProxy && !RealmObject.isFrozen(task)) {
                RealmObjectProxy proxy = (RealmObjectProxy) task;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(task);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(task);
            if (cached != null) {
                task = (SmartMerchTask) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(task);
                if (cachedCopy != null) {
                    task = (SmartMerchTask) cachedCopy;
                } else {
                    Table table = schema.getTable(SmartMerchTask.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.E(columnInfo.sceneIdColumn, task.realmGet$sceneId());
                    builder.E(columnInfo.sceneNameColumn, task.realmGet$sceneName());
                    builder.E(columnInfo.taskNameColumn, task.realmGet$taskName());
                    builder.E(columnInfo.taskDescriptionColumn, task.realmGet$taskDescription());
                    builder.u(columnInfo.taskIdColumn, task.realmGet$taskId());
                    builder.m(columnInfo.completedColumn, task.realmGet$completed());
                    builder.s(columnInfo.rerunTimesColumn, task.realmGet$rerunTimes());
                    SmartMerchTaskRealmProxy taskProxy = SmartMerchTaskRealmProxy.newProxyInstance(realm, builder.I());
                    cache.put(task, taskProxy);
                    task = taskProxy;
                }
            }
            return (RealmModel) clazz.cast(task);
        }
        // Sku is embedded and is the largest inline branch. Twenty-four columns, including the
        // skuFields list, go through the builder. Three embedded parts are then built under the
        // new row: an attachment, a signal and a media list. Together these make up the 27 columns
        // that createColumnInfo registers for Sku.
        if (clazz.equals(Sku.class)) {
            SkuColumnInfo columnInfo = (SkuColumnInfo) schema.getColumnInfo(Sku.class);
            Sku sku = (Sku) object;
            OsObjectSchemaInfo schemaInfo = SkuRealmProxy.expectedObjectSchemaInfo;
            if (sku instanceof RealmObjectProxy && !RealmObject.isFrozen(sku)) {
                RealmObjectProxy proxy = (RealmObjectProxy) sku;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(sku);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(sku);
            if (cached != null) {
                sku = (Sku) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(sku);
                if (cachedCopy != null) {
                    sku = (Sku) cachedCopy;
                } else {
                    Table table = schema.getTable(Sku.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColumn = columnInfo.idColumn;
                    builder.F(sku.realmGet$id(), idColumn);
                    builder.u(columnInfo.serverIdColumn, sku.realmGet$serverId());
                    builder.E(columnInfo.brandColumn, sku.realmGet$brand());
                    builder.E(columnInfo.categoryColumn, sku.realmGet$category());
                    builder.E(columnInfo.skuPackageColumn, sku.realmGet$skuPackage());
                    builder.E(columnInfo.pluColumn, sku.realmGet$plu());
                    builder.E(columnInfo.groupColumn, sku.realmGet$group());
                    builder.E(columnInfo.nameColumn, sku.realmGet$name());
                    builder.E(columnInfo.placementColumn, sku.realmGet$placement());
                    long skuFieldsColumn = columnInfo.skuFieldsColumn;
                    RealmList skuFields = sku.realmGet$skuFields();
                    // skuFields goes through the same list call and shared callback as the
                    // signal's changes column.
                    builder.w(builder.Z, skuFieldsColumn, skuFields, stringItemCallback);
                    builder.E(columnInfo.faceColumn, sku.realmGet$face());
                    builder.E(columnInfo.apriceColumn, sku.realmGet$aprice());
                    builder.E(columnInfo.priceColumn, sku.realmGet$price());
                    builder.E(columnInfo.remnantsColumn, sku.realmGet$remnants());
                    builder.s(columnInfo.remnantsTypeColumn, sku.realmGet$remnantsType());
                    builder.E(columnInfo.hotlineColumn, sku.realmGet$hotline());
                    builder.E(columnInfo.barcodeColumn, sku.realmGet$barcode());
                    builder.m(columnInfo.completedColumn, sku.realmGet$completed());
                    builder.s(columnInfo.amountVirtualRestDetectedColumn, sku.realmGet$amountVirtualRestDetected());
                    builder.u(columnInfo.brandIdColumn, sku.realmGet$brandId());
                    builder.u(columnInfo.categoryIdColumn, sku.realmGet$categoryId());
                    builder.u(columnInfo.subcategoryIdColumn, sku.realmGet$subcategoryId());
                    builder.u(columnInfo.groupIdColumn, sku.realmGet$groupId());
                    builder.u(columnInfo.subgroupIdColumn, sku.realmGet$subgroupId());
                    // The proxy is wrapped and cached before the embedded parts are made, because
                    // those parts are created inside this managed row.
                    SkuRealmProxy skuProxy = SkuRealmProxy.newProxyInstance(realm, builder.I());
                    cache.put(sku, skuProxy);
                    // A null attachment is written as null on the managed Sku. Otherwise the
                    // one-parent check runs, and createEmbeddedObject makes a new object in the
                    // attachement column of the Sku row and returns its key. That object is
                    // wrapped in an AttachmentProxy and filled with the caller's flags.
                    Attachment attachment = sku.realmGet$attachement();
                    if (attachment == null) {
                        skuProxy.realmSet$attachement(null);
                    } else {
                        if ((Attachment) cache.get(attachment) != null) {
                            ArgumentChecks.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheattachement.toString()");
                            return null;
                        }
                        long objectKey = ((NativeRow) skuProxy.proxyState.row).createEmbeddedObject(columnInfo.attachementColumn, RealmFieldType.OBJECT);
                        AttachmentProxy attachmentProxy = AttachmentProxy.newProxyInstance(realm, schema.getTable(Attachment.class).r(objectKey));
                        cache.put(attachment, attachmentProxy);
                        AttachmentProxy.updateEmbeddedObject(realm, attachment, attachmentProxy, flags);
                    }
                    // The signal is handled like the attachment. Null clears the field, and a
                    // signal already in the cache fails the one-parent check. Otherwise a new
                    // embedded object is created in the signal column and filled by the signal
                    // proxy's updateEmbeddedObject.
                    TanderSignal signal = sku.realmGet$signal();
                    if (signal == null) {
                        skuProxy.realmSet$signal(null);
                    } else {
                        if ((TanderSignal) cache.get(signal) != null) {
                            ArgumentChecks.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesignal.toString()");
                            return null;
                        }
                        long objectKey = ((NativeRow) skuProxy.proxyState.row).createEmbeddedObject(columnInfo.signalColumn, RealmFieldType.OBJECT);
                        TanderSignalRealmProxy signalProxy = TanderSignalRealmProxy.newProxyInstance(realm, schema.getTable(TanderSignal.class).r(objectKey));
                        cache.put(signal, signalProxy);
                        TanderSignalRealmProxy.updateEmbeddedObject(realm, signal, signalProxy, flags);
                    }
                    // Media elements are rebuilt in source order under the cleared managed list.
                    // Each one is filled with an empty set rather than the caller's flags, unlike
                    // the attachment and signal above.
                    RealmList mediaList = sku.realmGet$mediaList();
                    if (mediaList != null) {
                        RealmList managedMediaList = skuProxy.realmGet$mediaList();
                        managedMediaList.clear();
                        for (int i = 0; i < mediaList.size(); i++) {
                            RealmMedia media = (RealmMedia) mediaList.get(i);
                            if ((RealmMedia) cache.get(media) != null) {
                                ArgumentChecks.fail("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemediaList.toString()");
                                return null;
                            }
                            long objectKey = ((OsList) managedMediaList.listOperator.osList).o();
                            RealmMediaProxy mediaProxy = RealmMediaProxy.newProxyInstance(realm, schema.getTable(RealmMedia.class).r(objectKey));
                            cache.put(media, mediaProxy);
                            new HashMap<>();
                            RealmMediaProxy.updateEmbeddedObject(realm, media, mediaProxy, Collections.EMPTY_SET);
                        }
                    }
                    sku = skuProxy;
                }
            }
            return (RealmModel) clazz.cast(sku);
        }
        // ReportValue and Report are embedded, but each has its own proxy copyOrUpdate, which
        // takes the column info, cache and flags.
        if (clazz.equals(ReportValue.class)) {
            return (RealmModel) clazz.cast(ReportValueProxy.copyOrUpdate(realm, (ReportValueColumnInfo) schema.getColumnInfo(ReportValue.class), (ReportValue) object, cache, flags));
        }
        if (clazz.equals(Report.class)) {
            return (RealmModel) clazz.cast(ReportRealmProxy.copyOrUpdate(realm, (ReportColumnInfo) schema.getColumnInfo(Report.class), (Report) object, cache, flags));
        }
        // RealmMedia is embedded and flat: six columns are written through the builder, matching
        // createColumnInfo. Its column info records backlinks from the mediaList fields of
        // ReportValue, Report and Sku, the lists under which the Sku branch above creates media.
        if (clazz.equals(RealmMedia.class)) {
            RealmMediaColumnInfo columnInfo = (RealmMediaColumnInfo) schema.getColumnInfo(RealmMedia.class);
            RealmMedia media = (RealmMedia) object;
            OsObjectSchemaInfo schemaInfo = RealmMediaProxy.expectedObjectSchemaInfo;
            if (media instanceof RealmObjectProxy && !RealmObject.isFrozen(media)) {
                RealmObjectProxy proxy = (RealmObjectProxy) media;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(media);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(media);
            if (cached != null) {
                media = (RealmMedia) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(media);
                if (cachedCopy != null) {
                    media = (RealmMedia) cachedCopy;
                } else {
                    Table table = schema.getTable(RealmMedia.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.E(columnInfo.etagColumn, media.realmGet$etag());
                    builder.u(columnInfo.createdColumn, media.realmGet$created());
                    builder.E(columnInfo.categoryColumn, media.realmGet$category());
                    builder.E(columnInfo.nameColumn, media.realmGet$name());
                    builder.E(columnInfo.pathColumn, media.realmGet$path());
                    builder.m(columnInfo.stubColumn, media.realmGet$stub());
                    RealmMedia mediaProxy = RealmMediaProxy.newProxyInstance(realm, builder.I());
                    cache.put(media, mediaProxy);
                    media = mediaProxy;
                }
            }
            return (RealmModel) clazz.cast(media);
        }
        // Geolocation is top-level and is delegated, like Store.
        if (clazz.equals(Geolocation.class)) {
            return (RealmModel) clazz.cast(GeolocationProxy.copyOrUpdate(realm, (GeolocationColumnInfo) schema.getColumnInfo(Geolocation.class), (Geolocation) object, cache, flags));
        }
        // The credentials model is embedded and flat. shopId, userId, login and password are
        // written through the builder, the four columns that createColumnInfo registers. Its
        // column info records a reports backlink from Report.
        if (clazz.equals(EmRouteCredentials.class)) {
            EmRouteCredentialsColumnInfo columnInfo = (EmRouteCredentialsColumnInfo) schema.getColumnInfo(EmRouteCredentials.class);
            EmRouteCredentials credentials = (EmRouteCredentials) object;
            OsObjectSchemaInfo schemaInfo = EmRouteCredentialsRealmProxy.expectedObjectSchemaInfo;
            if (credentials instanceof RealmObjectProxy && !RealmObject.isFrozen(credentials)) {
                RealmObjectProxy proxy = (RealmObjectProxy) credentials;
                if ((BaseRealm) proxy.getProxyState().realm != null) {
                    BaseRealm otherRealm = (BaseRealm) proxy.getProxyState().realm;
                    if (otherRealm.threadId != threadId) {
                        ArgumentChecks.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.configuration.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(credentials);
                    }
                }
            }
            ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(credentials);
            if (cached != null) {
                credentials = (EmRouteCredentials) cached;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(credentials);
                if (cachedCopy != null) {
                    credentials = (EmRouteCredentials) cachedCopy;
                } else {
                    Table table = schema.getTable(EmRouteCredentials.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.u(columnInfo.shopIdColumn, credentials.realmGet$shopId());
                    builder.u(columnInfo.userIdColumn, credentials.realmGet$userId());
                    builder.E(columnInfo.loginColumn, credentials.realmGet$login());
                    builder.E(columnInfo.passwordColumn, credentials.realmGet$password());
                    EmRouteCredentials credentialsProxy = EmRouteCredentialsRealmProxy.newProxyInstance(realm, builder.I());
                    cache.put(credentials, credentialsProxy);
                    credentials = credentialsProxy;
                }
            }
            return (RealmModel) clazz.cast(credentials);
        }
        // The remaining classes are delegated to their proxies. Across all branches of this
        // method, only the Bearing call forwards the update argument.
        if (clazz.equals(DictionaryValueOption.class)) {
            return (RealmModel) clazz.cast(DictionaryValueOptionRealmProxy.copyOrUpdate(realm, (DictionaryValueOptionColumnInfo) schema.getColumnInfo(DictionaryValueOption.class), (DictionaryValueOption) object,
                    cache, flags));
        }
        if (clazz.equals(Coordinates.class)) {
            return (RealmModel) clazz.cast(CoordinatesProxy.copyOrUpdate(realm, (CoordinatesColumnInfo) schema.getColumnInfo(Coordinates.class), (Coordinates) object, cache, flags));
        }
        if (clazz.equals(Contract.class)) {
            return (RealmModel) clazz.cast(ContractProxy.copyOrUpdate(realm, (ContractColumnInfo) schema.getColumnInfo(Contract.class), (Contract) object, cache, flags));
        }
        if (clazz.equals(Clock.class)) {
            return (RealmModel) clazz.cast(ClockProxy.copyOrUpdate(realm, (ClockColumnInfo) schema.getColumnInfo(Clock.class), (Clock) object, cache, flags));
        }
        if (clazz.equals(Bearing.class)) {
            // Bearing is the one class with a primary key, and the only call here that receives
            // the caller's update flag.
            return (RealmModel) clazz.cast(BearingRealmProxy.copyOrUpdate(realm, (BearingColumnInfo) schema.getColumnInfo(Bearing.class), (Bearing) object, update, cache, flags));
        }
        // A class that matched none of the 24 branches, such as a class outside this module, ends
        // in getMissingProxyClassException instead of being copied.
        if (!clazz.equals(Attachment.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return (RealmModel) clazz.cast(AttachmentProxy.copyOrUpdate(realm, (AttachmentColumnInfo) schema.getColumnInfo(Attachment.class), (Attachment) object, cache, flags));
    }

    /**
     * Builds the column-key table for one model class. Each addColumnDetails call gets the Java
     * field name and the stored column name, identical strings in every branch, plus the class's
     * schema entry. Its result is kept in the matching Column field, which the copy and insert
     * methods read. A null class goes to NullChecks.fail, and an unknown class throws
     * getMissingProxyClassException.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        if (clazz != null) {
            if (clazz.equals(User.class)) {
                OsObjectSchemaInfo expected = UserRealmProxy.expectedObjectSchemaInfo;
                // The first constructor argument, 12, equals the number of addColumnDetails calls
                // in this branch. Every branch keeps that match, for example 8 for TempMedia, 27
                // for Sku and 43 for Report. A change to a branch's columns keeps the match only
                // if the number changes with it.
                UserColumnInfo columnInfo = new UserColumnInfo(12, true);
                // schemaInfo.a is given the same string that getTableName returns for this class;
                // each branch follows that pairing.
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("User");
                columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
                columnInfo.loginColumn = columnInfo.addColumnDetails("login", "login", objectSchemaInfo);
                columnInfo.passwordColumn = columnInfo.addColumnDetails("password", "password", objectSchemaInfo);
                columnInfo.authHashColumn = columnInfo.addColumnDetails("authHash", "authHash", objectSchemaInfo);
                columnInfo.loggedColumn = columnInfo.addColumnDetails("logged", "logged", objectSchemaInfo);
                columnInfo.storeListColumn = columnInfo.addColumnDetails("storeList", "storeList", objectSchemaInfo);
                columnInfo.lastLoginDateColumn = columnInfo.addColumnDetails("lastLoginDate", "lastLoginDate", objectSchemaInfo);
                columnInfo.useAppCameraColumn = columnInfo.addColumnDetails("useAppCamera", "useAppCamera", objectSchemaInfo);
                columnInfo.useAlternativeGeoColumn = columnInfo.addColumnDetails("useAlternativeGeo", "useAlternativeGeo", objectSchemaInfo);
                columnInfo.dpiScaleStepColumn = columnInfo.addColumnDetails("dpiScaleStep", "dpiScaleStep", objectSchemaInfo);
                columnInfo.dpiTestColumn = columnInfo.addColumnDetails("dpiTest", "dpiTest", objectSchemaInfo);
                columnInfo.accountVersionColumn = columnInfo.addColumnDetails("accountVersion", "accountVersion", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(TempMedia.class)) {
                OsObjectSchemaInfo expected = TempMediaRealmProxy.expectedObjectSchemaInfo;
                TempMediaColumnInfo columnInfo = new TempMediaColumnInfo(8, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TempMedia");
                columnInfo.categoryColumn = columnInfo.addColumnDetails("category", "category", objectSchemaInfo);
                columnInfo.nameColumn = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
                columnInfo.pathColumn = columnInfo.addColumnDetails("path", "path", objectSchemaInfo);
                columnInfo.storeIdColumn = columnInfo.addColumnDetails("storeId", "storeId", objectSchemaInfo);
                columnInfo.reportValueIdColumn = columnInfo.addColumnDetails("reportValueId", "reportValueId", objectSchemaInfo);
                columnInfo.reportGuidColumn = columnInfo.addColumnDetails("reportGuid", "reportGuid", objectSchemaInfo);
                columnInfo.skuGuidColumn = columnInfo.addColumnDetails("skuGuid", "skuGuid", objectSchemaInfo);
                columnInfo.typeColumn = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(TaskRuleSubgroup.class)) {
                OsObjectSchemaInfo expected = TaskRuleSubgroupProxy.expectedObjectSchemaInfo;
                // Three columns: one scalar and the two embedded lists that the subgroup copy
                // branch rebuilds.
                TaskRuleSubgroupColumnInfo columnInfo = new TaskRuleSubgroupColumnInfo(3, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TaskRuleSubgroup");
                columnInfo.combineModeColumn = columnInfo.addColumnDetails("combineMode", "combineMode", objectSchemaInfo);
                columnInfo.conditionsColumn = columnInfo.addColumnDetails("conditions", "conditions", objectSchemaInfo);
                columnInfo.nestedSubgroupsColumn = columnInfo.addColumnDetails("nestedSubgroups", "nestedSubgroups", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(TaskRuleNestedSubgroup.class)) {
                OsObjectSchemaInfo expected = TaskRuleNestedSubgroupProxy.expectedObjectSchemaInfo;
                TaskRuleNestedSubgroupColumnInfo columnInfo = new TaskRuleNestedSubgroupColumnInfo(2, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TaskRuleNestedSubgroup");
                columnInfo.combineModeColumn = columnInfo.addColumnDetails("combineMode", "combineMode", objectSchemaInfo);
                columnInfo.conditionsColumn = columnInfo.addColumnDetails("conditions", "conditions", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(TaskRuleConditionGroup.class)) {
                OsObjectSchemaInfo expected = TaskRuleConditionGroupProxy.expectedObjectSchemaInfo;
                TaskRuleConditionGroupColumnInfo columnInfo = new TaskRuleConditionGroupColumnInfo(3, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TaskRuleConditionGroup");
                columnInfo.combineModeColumn = columnInfo.addColumnDetails("combineMode", "combineMode", objectSchemaInfo);
                columnInfo.conditionsColumn = columnInfo.addColumnDetails("conditions", "conditions", objectSchemaInfo);
                columnInfo.subgroupsColumn = columnInfo.addColumnDetails("subgroups", "subgroups", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(TaskRuleCondition.class)) {
                OsObjectSchemaInfo expected = TaskRuleConditionRealmProxy.expectedObjectSchemaInfo;
                // Thirteen columns, the same thirteen that the condition copy branch writes
                // through the builder.
                TaskRuleConditionColumnInfo columnInfo = new TaskRuleConditionColumnInfo(13, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TaskRuleCondition");
                columnInfo.sourceKindColumn = columnInfo.addColumnDetails("sourceKind", "sourceKind", objectSchemaInfo);
                columnInfo.sourceElementIdColumn = columnInfo.addColumnDetails("sourceElementId", "sourceElementId", objectSchemaInfo);
                columnInfo.operatorColumn = columnInfo.addColumnDetails("operator", "operator", objectSchemaInfo);
                columnInfo.numberValueColumn = columnInfo.addColumnDetails("numberValue", "numberValue", objectSchemaInfo);
                columnInfo.numberValueToColumn = columnInfo.addColumnDetails("numberValueTo", "numberValueTo", objectSchemaInfo);
                columnInfo.stringValueColumn = columnInfo.addColumnDetails("stringValue", "stringValue", objectSchemaInfo);
                columnInfo.dictionaryEntryIdColumn = columnInfo.addColumnDetails("dictionaryEntryId", "dictionaryEntryId", objectSchemaInfo);
                columnInfo.booleanValueColumn = columnInfo.addColumnDetails("booleanValue", "booleanValue", objectSchemaInfo);
                columnInfo.hasBooleanValueColumn = columnInfo.addColumnDetails("hasBooleanValue", "hasBooleanValue", objectSchemaInfo);
                columnInfo.skuMetricColumn = columnInfo.addColumnDetails("skuMetric", "skuMetric", objectSchemaInfo);
                columnInfo.skuScopeKindColumn = columnInfo.addColumnDetails("skuScopeKind", "skuScopeKind", objectSchemaInfo);
                columnInfo.skuScopeIdColumn = columnInfo.addColumnDetails("skuScopeId", "skuScopeId", objectSchemaInfo);
                columnInfo.sourcePropertyColumn = columnInfo.addColumnDetails("sourceProperty", "sourceProperty", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(TaskRule.class)) {
                OsObjectSchemaInfo expected = TaskRuleProxy.expectedObjectSchemaInfo;
                TaskRuleColumnInfo columnInfo = new TaskRuleColumnInfo(5, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TaskRule");
                columnInfo.serverIdColumn = columnInfo.addColumnDetails("serverId", "serverId", objectSchemaInfo);
                columnInfo.targetKindColumn = columnInfo.addColumnDetails("targetKind", "targetKind", objectSchemaInfo);
                columnInfo.targetElementIdColumn = columnInfo.addColumnDetails("targetElementId", "targetElementId", objectSchemaInfo);
                columnInfo.groupsCombineModeColumn = columnInfo.addColumnDetails("groupsCombineMode", "groupsCombineMode", objectSchemaInfo);
                columnInfo.conditionGroupsColumn = columnInfo.addColumnDetails("conditionGroups", "conditionGroups", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(TanderSignal.class)) {
                OsObjectSchemaInfo expected = TanderSignalRealmProxy.expectedObjectSchemaInfo;
                // Thirteen columns plus one backlink. Backlinks are registered with
                // addBacklinkDetails and are not among the addColumnDetails calls counted by the
                // 13.
                TanderSignalColumnInfo columnInfo = new TanderSignalColumnInfo(13, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TanderSignal");
                columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
                columnInfo.serverIdColumn = columnInfo.addColumnDetails("serverId", "serverId", objectSchemaInfo);
                columnInfo.productNameColumn = columnInfo.addColumnDetails("productName", "productName", objectSchemaInfo);
                columnInfo.productCodeColumn = columnInfo.addColumnDetails("productCode", "productCode", objectSchemaInfo);
                columnInfo.isVirtualRestRiskColumn = columnInfo.addColumnDetails("isVirtualRestRisk", "isVirtualRestRisk", objectSchemaInfo);
                columnInfo.isAvailableColumn = columnInfo.addColumnDetails("isAvailable", "isAvailable", objectSchemaInfo);
                columnInfo.isExpirationDateExceededColumn = columnInfo.addColumnDetails("isExpirationDateExceeded", "isExpirationDateExceeded", objectSchemaInfo);
                columnInfo.problemCodeColumn = columnInfo.addColumnDetails("problemCode", "problemCode", objectSchemaInfo);
                columnInfo.problemCommentColumn = columnInfo.addColumnDetails("problemComment", "problemComment", objectSchemaInfo);
                columnInfo.restColumn = columnInfo.addColumnDetails("rest", "rest", objectSchemaInfo);
                columnInfo.akcPriceColumn = columnInfo.addColumnDetails("akcPrice", "akcPrice", objectSchemaInfo);
                columnInfo.priceListTypeColumn = columnInfo.addColumnDetails("priceListType", "priceListType", objectSchemaInfo);
                columnInfo.changesColumn = columnInfo.addColumnDetails("changes", "changes", objectSchemaInfo);
                // Registers an inverse field named skus that gathers the Sku objects whose signal
                // field points at this object. No column key is stored for it.
                columnInfo.addBacklinkDetails(schemaInfo, "skus", "Sku", "signal");
                return columnInfo;
            }
            if (clazz.equals(TanderShopProblem.class)) {
                OsObjectSchemaInfo expected = TanderShopProblemRealmProxy.expectedObjectSchemaInfo;
                TanderShopProblemColumnInfo columnInfo = new TanderShopProblemColumnInfo(3, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TanderShopProblem");
                columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
                columnInfo.codeColumn = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
                columnInfo.nameColumn = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
                // Inverse field named reports, fed from Report's list of shop problems. The
                // product-problem branch below registers the same kind of field, fed from Report's
                // product-problem list.
                columnInfo.addBacklinkDetails(schemaInfo, "reports", "Report", "tanderShopProblems");
                return columnInfo;
            }
            if (clazz.equals(TanderProductProblem.class)) {
                OsObjectSchemaInfo expected = TanderProductProblemProxy.expectedObjectSchemaInfo;
                TanderProductProblemColumnInfo columnInfo = new TanderProductProblemColumnInfo(3, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TanderProductProblem");
                columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
                columnInfo.codeColumn = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
                columnInfo.nameColumn = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
                columnInfo.addBacklinkDetails(schemaInfo, "reports", "Report", "tanderProductProblems");
                return columnInfo;
            }
            if (clazz.equals(Store.class)) {
                OsObjectSchemaInfo expected = StoreProxy.expectedObjectSchemaInfo;
                StoreColumnInfo columnInfo = new StoreColumnInfo(9, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Store");
                columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
                columnInfo.posIdColumn = columnInfo.addColumnDetails("posId", "posId", objectSchemaInfo);
                columnInfo.coordinatesColumn = columnInfo.addColumnDetails("coordinates", "coordinates", objectSchemaInfo);
                columnInfo.addressColumn = columnInfo.addColumnDetails("address", "address", objectSchemaInfo);
                columnInfo.chainColumn = columnInfo.addColumnDetails("chain", "chain", objectSchemaInfo);
                columnInfo.checkInCompleteColumn = columnInfo.addColumnDetails("checkInComplete", "checkInComplete", objectSchemaInfo);
                columnInfo.reportListColumn = columnInfo.addColumnDetails("reportList", "reportList", objectSchemaInfo);
                columnInfo.mediasColumn = columnInfo.addColumnDetails("medias", "medias", objectSchemaInfo);
                columnInfo.geolocationsColumn = columnInfo.addColumnDetails("geolocations", "geolocations", objectSchemaInfo);
                // The inverse field users gathers the User objects whose storeList contains this
                // Store.
                columnInfo.addBacklinkDetails(schemaInfo, "users", "User", "storeList");
                return columnInfo;
            }
            if (clazz.equals(SmartMerchTask.class)) {
                OsObjectSchemaInfo expected = SmartMerchTaskRealmProxy.expectedObjectSchemaInfo;
                SmartMerchTaskColumnInfo columnInfo = new SmartMerchTaskColumnInfo(7, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SmartMerchTask");
                columnInfo.sceneIdColumn = columnInfo.addColumnDetails("sceneId", "sceneId", objectSchemaInfo);
                columnInfo.sceneNameColumn = columnInfo.addColumnDetails("sceneName", "sceneName", objectSchemaInfo);
                columnInfo.taskNameColumn = columnInfo.addColumnDetails("taskName", "taskName", objectSchemaInfo);
                columnInfo.taskDescriptionColumn = columnInfo.addColumnDetails("taskDescription", "taskDescription", objectSchemaInfo);
                columnInfo.taskIdColumn = columnInfo.addColumnDetails("taskId", "taskId", objectSchemaInfo);
                columnInfo.completedColumn = columnInfo.addColumnDetails("completed", "completed", objectSchemaInfo);
                columnInfo.rerunTimesColumn = columnInfo.addColumnDetails("rerunTimes", "rerunTimes", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(Sku.class)) {
                OsObjectSchemaInfo expected = SkuRealmProxy.expectedObjectSchemaInfo;
                // Twenty-seven columns. The Sku copy branch writes 24 of them through the builder,
                // and builds attachement, signal and mediaList as embedded parts.
                SkuColumnInfo columnInfo = new SkuColumnInfo(27, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Sku");
                columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
                columnInfo.serverIdColumn = columnInfo.addColumnDetails("serverId", "serverId", objectSchemaInfo);
                columnInfo.brandColumn = columnInfo.addColumnDetails("brand", "brand", objectSchemaInfo);
                columnInfo.categoryColumn = columnInfo.addColumnDetails("category", "category", objectSchemaInfo);
                columnInfo.skuPackageColumn = columnInfo.addColumnDetails("skuPackage", "skuPackage", objectSchemaInfo);
                columnInfo.pluColumn = columnInfo.addColumnDetails("plu", "plu", objectSchemaInfo);
                columnInfo.groupColumn = columnInfo.addColumnDetails("group", "group", objectSchemaInfo);
                columnInfo.nameColumn = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
                columnInfo.placementColumn = columnInfo.addColumnDetails("placement", "placement", objectSchemaInfo);
                columnInfo.attachementColumn = columnInfo.addColumnDetails("attachement", "attachement", objectSchemaInfo);
                columnInfo.skuFieldsColumn = columnInfo.addColumnDetails("skuFields", "skuFields", objectSchemaInfo);
                columnInfo.faceColumn = columnInfo.addColumnDetails("face", "face", objectSchemaInfo);
                columnInfo.apriceColumn = columnInfo.addColumnDetails("aprice", "aprice", objectSchemaInfo);
                columnInfo.priceColumn = columnInfo.addColumnDetails("price", "price", objectSchemaInfo);
                columnInfo.remnantsColumn = columnInfo.addColumnDetails("remnants", "remnants", objectSchemaInfo);
                columnInfo.remnantsTypeColumn = columnInfo.addColumnDetails("remnantsType", "remnantsType", objectSchemaInfo);
                columnInfo.hotlineColumn = columnInfo.addColumnDetails("hotline", "hotline", objectSchemaInfo);
                columnInfo.barcodeColumn = columnInfo.addColumnDetails("barcode", "barcode", objectSchemaInfo);
                columnInfo.completedColumn = columnInfo.addColumnDetails("completed", "completed", objectSchemaInfo);
                columnInfo.signalColumn = columnInfo.addColumnDetails("signal", "signal", objectSchemaInfo);
                columnInfo.mediaListColumn = columnInfo.addColumnDetails("mediaList", "mediaList", objectSchemaInfo);
                columnInfo.amountVirtualRestDetectedColumn = columnInfo.addColumnDetails("amountVirtualRestDetected", "amountVirtualRestDetected", objectSchemaInfo);
                columnInfo.brandIdColumn = columnInfo.addColumnDetails("brandId", "brandId", objectSchemaInfo);
                columnInfo.categoryIdColumn = columnInfo.addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
                columnInfo.subcategoryIdColumn = columnInfo.addColumnDetails("subcategoryId", "subcategoryId", objectSchemaInfo);
                columnInfo.groupIdColumn = columnInfo.addColumnDetails("groupId", "groupId", objectSchemaInfo);
                columnInfo.subgroupIdColumn = columnInfo.addColumnDetails("subgroupId", "subgroupId", objectSchemaInfo);
                // Two inverse fields: parentReports, fed from Report.skuList, and
                // parentReportsValues, fed from ReportValue.sku.
                columnInfo.addBacklinkDetails(schemaInfo, "parentReports", "Report", "skuList");
                columnInfo.addBacklinkDetails(schemaInfo, "parentReportsValues", "ReportValue", "sku");
                return columnInfo;
            }
            if (clazz.equals(ReportValue.class)) {
                OsObjectSchemaInfo expected = ReportValueProxy.expectedObjectSchemaInfo;
                ReportValueColumnInfo columnInfo = new ReportValueColumnInfo(19, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ReportValue");
                columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
                columnInfo.serverIdColumn = columnInfo.addColumnDetails("serverId", "serverId", objectSchemaInfo);
                columnInfo.nameColumn = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
                columnInfo.descriptionColumn = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
                columnInfo.attachementColumn = columnInfo.addColumnDetails("attachement", "attachement", objectSchemaInfo);
                columnInfo.valueColumn = columnInfo.addColumnDetails("value", "value", objectSchemaInfo);
                columnInfo.hotlineColumn = columnInfo.addColumnDetails("hotline", "hotline", objectSchemaInfo);
                columnInfo.posSpecificColumn = columnInfo.addColumnDetails("posSpecific", "posSpecific", objectSchemaInfo);
                columnInfo.requiresPhotoColumn = columnInfo.addColumnDetails("requiresPhoto", "requiresPhoto", objectSchemaInfo);
                columnInfo.completedColumn = columnInfo.addColumnDetails("completed", "completed", objectSchemaInfo);
                columnInfo.maxColumn = columnInfo.addColumnDetails("max", "max", objectSchemaInfo);
                columnInfo.minColumn = columnInfo.addColumnDetails("min", "min", objectSchemaInfo);
                columnInfo.typeColumn = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
                columnInfo.categoryColumn = columnInfo.addColumnDetails("category", "category", objectSchemaInfo);
                columnInfo.customServiceCategoryColumn = columnInfo.addColumnDetails("customServiceCategory", "customServiceCategory", objectSchemaInfo);
                columnInfo.weightPlanColumn = columnInfo.addColumnDetails("weightPlan", "weightPlan", objectSchemaInfo);
                columnInfo.mediaListColumn = columnInfo.addColumnDetails("mediaList", "mediaList", objectSchemaInfo);
                columnInfo.dictionaryOptionsColumn = columnInfo.addColumnDetails("dictionaryOptions", "dictionaryOptions", objectSchemaInfo);
                columnInfo.skuColumn = columnInfo.addColumnDetails("sku", "sku", objectSchemaInfo);
                columnInfo.addBacklinkDetails(schemaInfo, "reports", "Report", "reportValues");
                return columnInfo;
            }
            if (clazz.equals(Report.class)) {
                OsObjectSchemaInfo expected = ReportRealmProxy.expectedObjectSchemaInfo;
                // Forty-three columns, matching the 43 addColumnDetails calls, with one inverse
                // field, stores, fed from Store.reportList.
                ReportColumnInfo columnInfo = new ReportColumnInfo(43, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Report");
                columnInfo.guidColumn = columnInfo.addColumnDetails("guid", "guid", objectSchemaInfo);
                columnInfo.revisionColumn = columnInfo.addColumnDetails("revision", "revision", objectSchemaInfo);
                columnInfo.claimColumn = columnInfo.addColumnDetails("claim", "claim", objectSchemaInfo);
                columnInfo.recommendationColumn = columnInfo.addColumnDetails("recommendation", "recommendation", objectSchemaInfo);
                columnInfo.tanderColumn = columnInfo.addColumnDetails("tander", "tander", objectSchemaInfo);
                columnInfo.smartMerchColumn = columnInfo.addColumnDetails("smartMerch", "smartMerch", objectSchemaInfo);
                columnInfo.aiFullCheckColumn = columnInfo.addColumnDetails("aiFullCheck", "aiFullCheck", objectSchemaInfo);
                columnInfo.uploadedColumn = columnInfo.addColumnDetails("uploaded", "uploaded", objectSchemaInfo);
                columnInfo.forceClosedColumn = columnInfo.addColumnDetails("forceClosed", "forceClosed", objectSchemaInfo);
                columnInfo.byTrotterColumn = columnInfo.addColumnDetails("byTrotter", "byTrotter", objectSchemaInfo);
                columnInfo.alreadyExistOnServerColumn = columnInfo.addColumnDetails("alreadyExistOnServer", "alreadyExistOnServer", objectSchemaInfo);
                columnInfo.serverIdColumn = columnInfo.addColumnDetails("serverId", "serverId", objectSchemaInfo);
                columnInfo.uploadedDateColumn = columnInfo.addColumnDetails("uploadedDate", "uploadedDate", objectSchemaInfo);
                columnInfo.startDateColumn = columnInfo.addColumnDetails("startDate", "startDate", objectSchemaInfo);
                columnInfo.lastModifiedColumn = columnInfo.addColumnDetails("lastModified", "lastModified", objectSchemaInfo);
                columnInfo.reportDateColumn = columnInfo.addColumnDetails("reportDate", "reportDate", objectSchemaInfo);
                columnInfo.revisionDeclineDateColumn = columnInfo.addColumnDetails("revisionDeclineDate", "revisionDeclineDate", objectSchemaInfo);
                columnInfo.receiveDataColumn = columnInfo.addColumnDetails("receiveData", "receiveData", objectSchemaInfo);
                columnInfo.checkoutDateColumn = columnInfo.addColumnDetails("checkoutDate", "checkoutDate", objectSchemaInfo);
                columnInfo.projectIdColumn = columnInfo.addColumnDetails("projectId", "projectId", objectSchemaInfo);
                columnInfo.actionHotlineRangeColumn = columnInfo.addColumnDetails("actionHotlineRange", "actionHotlineRange", objectSchemaInfo);
                columnInfo.cvHotlineRangeColumn = columnInfo.addColumnDetails("cvHotlineRange", "cvHotlineRange", objectSchemaInfo);
                columnInfo.hotlineRangeColumn = columnInfo.addColumnDetails("hotlineRange", "hotlineRange", objectSchemaInfo);
                columnInfo.contractColumn = columnInfo.addColumnDetails("contract", "contract", objectSchemaInfo);
                columnInfo.userCommentColumn = columnInfo.addColumnDetails("userComment", "userComment", objectSchemaInfo);
                columnInfo.contractCommentColumn = columnInfo.addColumnDetails("contractComment", "contractComment", objectSchemaInfo);
                columnInfo.revisionCommentColumn = columnInfo.addColumnDetails("revisionComment", "revisionComment", objectSchemaInfo);
                columnInfo.notesColumn = columnInfo.addColumnDetails("notes", "notes", objectSchemaInfo);
                columnInfo.commentTypeColumn = columnInfo.addColumnDetails("commentType", "commentType", objectSchemaInfo);
                columnInfo.feedbackColumn = columnInfo.addColumnDetails("feedback", "feedback", objectSchemaInfo);
                columnInfo.reportValuesColumn = columnInfo.addColumnDetails("reportValues", "reportValues", objectSchemaInfo);
                columnInfo.mediaListColumn = columnInfo.addColumnDetails("mediaList", "mediaList", objectSchemaInfo);
                columnInfo.geolocationsColumn = columnInfo.addColumnDetails("geolocations", "geolocations", objectSchemaInfo);
                columnInfo.planogramsColumn = columnInfo.addColumnDetails("planograms", "planograms", objectSchemaInfo);
                columnInfo.smartMerchTasksColumn = columnInfo.addColumnDetails("smartMerchTasks", "smartMerchTasks", objectSchemaInfo);
                columnInfo.tanderShopProblemsColumn = columnInfo.addColumnDetails("tanderShopProblems", "tanderShopProblems", objectSchemaInfo);
                columnInfo.tanderProductProblemsColumn = columnInfo.addColumnDetails("tanderProductProblems", "tanderProductProblems", objectSchemaInfo);
                columnInfo.emRouteCredentialsColumn = columnInfo.addColumnDetails("emRouteCredentials", "emRouteCredentials", objectSchemaInfo);
                columnInfo.skuListColumn = columnInfo.addColumnDetails("skuList", "skuList", objectSchemaInfo);
                columnInfo.lastUploadErrorColumn = columnInfo.addColumnDetails("lastUploadError", "lastUploadError", objectSchemaInfo);
                columnInfo.customerFilesColumn = columnInfo.addColumnDetails("customerFiles", "customerFiles", objectSchemaInfo);
                columnInfo.taskRulesColumn = columnInfo.addColumnDetails("taskRules", "taskRules", objectSchemaInfo);
                columnInfo.clientIdColumn = columnInfo.addColumnDetails("clientId", "clientId", objectSchemaInfo);
                columnInfo.addBacklinkDetails(schemaInfo, "stores", "Store", "reportList");
                return columnInfo;
            }
            if (clazz.equals(RealmMedia.class)) {
                OsObjectSchemaInfo expected = RealmMediaProxy.expectedObjectSchemaInfo;
                RealmMediaColumnInfo columnInfo = new RealmMediaColumnInfo(6, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmMedia");
                columnInfo.etagColumn = columnInfo.addColumnDetails("etag", "etag", objectSchemaInfo);
                columnInfo.createdColumn = columnInfo.addColumnDetails("created", "created", objectSchemaInfo);
                columnInfo.categoryColumn = columnInfo.addColumnDetails("category", "category", objectSchemaInfo);
                columnInfo.nameColumn = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
                columnInfo.pathColumn = columnInfo.addColumnDetails("path", "path", objectSchemaInfo);
                columnInfo.stubColumn = columnInfo.addColumnDetails("stub", "stub", objectSchemaInfo);
                // Three inverse fields, one for each list that holds media: ReportValue.mediaList,
                // Report.mediaList and Sku.mediaList.
                columnInfo.addBacklinkDetails(schemaInfo, "reportValues", "ReportValue", "mediaList");
                columnInfo.addBacklinkDetails(schemaInfo, "reports", "Report", "mediaList");
                columnInfo.addBacklinkDetails(schemaInfo, "skus", "Sku", "mediaList");
                return columnInfo;
            }
            if (clazz.equals(Geolocation.class)) {
                OsObjectSchemaInfo expected = GeolocationProxy.expectedObjectSchemaInfo;
                // Nine columns and no inverse field, unlike most embedded classes in this method.
                GeolocationColumnInfo columnInfo = new GeolocationColumnInfo(9, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Geolocation");
                columnInfo.longitudeColumn = columnInfo.addColumnDetails("longitude", "longitude", objectSchemaInfo);
                columnInfo.latitudeColumn = columnInfo.addColumnDetails("latitude", "latitude", objectSchemaInfo);
                columnInfo.accuracyColumn = columnInfo.addColumnDetails("accuracy", "accuracy", objectSchemaInfo);
                columnInfo.dateColumn = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
                columnInfo.typeColumn = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
                columnInfo.cheatedColumn = columnInfo.addColumnDetails("cheated", "cheated", objectSchemaInfo);
                columnInfo.correctColumn = columnInfo.addColumnDetails("correct", "correct", objectSchemaInfo);
                columnInfo.photoColumn = columnInfo.addColumnDetails("photo", "photo", objectSchemaInfo);
                columnInfo.errorColumn = columnInfo.addColumnDetails("error", "error", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(EmRouteCredentials.class)) {
                OsObjectSchemaInfo expected = EmRouteCredentialsRealmProxy.expectedObjectSchemaInfo;
                EmRouteCredentialsColumnInfo columnInfo = new EmRouteCredentialsColumnInfo(4, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("EmRouteCredentials");
                columnInfo.shopIdColumn = columnInfo.addColumnDetails("shopId", "shopId", objectSchemaInfo);
                columnInfo.userIdColumn = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
                columnInfo.loginColumn = columnInfo.addColumnDetails("login", "login", objectSchemaInfo);
                columnInfo.passwordColumn = columnInfo.addColumnDetails("password", "password", objectSchemaInfo);
                // The credentials can be reached from Report through the emRouteCredentials field,
                // recorded here as the reports inverse field.
                columnInfo.addBacklinkDetails(schemaInfo, "reports", "Report", "emRouteCredentials");
                return columnInfo;
            }
            if (clazz.equals(DictionaryValueOption.class)) {
                OsObjectSchemaInfo expected = DictionaryValueOptionRealmProxy.expectedObjectSchemaInfo;
                DictionaryValueOptionColumnInfo columnInfo = new DictionaryValueOptionColumnInfo(3, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DictionaryValueOption");
                columnInfo.nameColumn = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
                columnInfo.weightColumn = columnInfo.addColumnDetails("weight", "weight", objectSchemaInfo);
                columnInfo.dictionaryIdColumn = columnInfo.addColumnDetails("dictionaryId", "dictionaryId", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(Coordinates.class)) {
                OsObjectSchemaInfo expected = CoordinatesProxy.expectedObjectSchemaInfo;
                CoordinatesColumnInfo columnInfo = new CoordinatesColumnInfo(2, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Coordinates");
                columnInfo.longitudeColumn = columnInfo.addColumnDetails("longitude", "longitude", objectSchemaInfo);
                columnInfo.latitudeColumn = columnInfo.addColumnDetails("latitude", "latitude", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(Contract.class)) {
                OsObjectSchemaInfo expected = ContractProxy.expectedObjectSchemaInfo;
                ContractColumnInfo columnInfo = new ContractColumnInfo(2, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Contract");
                columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
                columnInfo.titleColumn = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
                return columnInfo;
            }
            if (clazz.equals(Clock.class)) {
                OsObjectSchemaInfo expected = ClockProxy.expectedObjectSchemaInfo;
                ClockColumnInfo columnInfo = new ClockColumnInfo(2, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Clock");
                columnInfo.ntpColumn = columnInfo.addColumnDetails("ntp", "ntp", objectSchemaInfo);
                columnInfo.referenceColumn = columnInfo.addColumnDetails("reference", "reference", objectSchemaInfo);
                return columnInfo;
            }
            // Bearing's ten columns include id, the primary-key column that insert and
            // insertOrUpdate search, and user, the link they fill with a User row key.
            if (clazz.equals(Bearing.class)) {
                OsObjectSchemaInfo expected = BearingRealmProxy.expectedObjectSchemaInfo;
                BearingColumnInfo columnInfo = new BearingColumnInfo(10, true);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Bearing");
                columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
                columnInfo.geolocationTypeColumn = columnInfo.addColumnDetails("geolocationType", "geolocationType", objectSchemaInfo);
                columnInfo.posIdColumn = columnInfo.addColumnDetails("posId", "posId", objectSchemaInfo);
                columnInfo.accuracyColumn = columnInfo.addColumnDetails("accuracy", "accuracy", objectSchemaInfo);
                columnInfo.cheatedColumn = columnInfo.addColumnDetails("cheated", "cheated", objectSchemaInfo);
                columnInfo.uploadedColumn = columnInfo.addColumnDetails("uploaded", "uploaded", objectSchemaInfo);
                columnInfo.dateColumn = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
                columnInfo.longitudeColumn = columnInfo.addColumnDetails("longitude", "longitude", objectSchemaInfo);
                columnInfo.latitudeColumn = columnInfo.addColumnDetails("latitude", "latitude", objectSchemaInfo);
                columnInfo.userColumn = columnInfo.addColumnDetails("user", "user", objectSchemaInfo);
                return columnInfo;
            }
            // Attachment is the last class tested, so any class not matched by then throws before
            // a column info is built.
            if (!clazz.equals(Attachment.class)) {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            OsObjectSchemaInfo expected = AttachmentProxy.expectedObjectSchemaInfo;
            AttachmentColumnInfo columnInfo = new AttachmentColumnInfo(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Attachment");
            columnInfo.etagColumn = columnInfo.addColumnDetails("etag", "etag", objectSchemaInfo);
            columnInfo.urlColumn = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            // Attachment has three possible parents, each with its own inverse field:
            // Sku.attachement, ReportValue.attachement and Report.planograms.
            columnInfo.addBacklinkDetails(schemaInfo, "parentSkus", "Sku", "attachement");
            columnInfo.addBacklinkDetails(schemaInfo, "parentReportValues", "ReportValue", "attachement");
            columnInfo.addBacklinkDetails(schemaInfo, "parentReports", "Report", "planograms");
            return columnInfo;
        }
        // Reached only when clazz is null.
        NullChecks.fail("A class extending RealmObject must be provided");
        return null;
    }

    /**
     * Makes an unmanaged copy of a managed object, limited to maxDepth levels of links. The class
     * is always taken from the superclass, so object must be a managed proxy; a plain model
     * instance resolves to its own parent class, matches no branch and ends in
     * getMissingProxyClassException. The cache maps managed objects to CacheEntry pairs of depth
     * and copy. Delegated branches start at depth 0, while TempMedia, Clock and Bearing are copied
     * inline.
     */
    @Override
    public final RealmModel createDetachedCopy(RealmModel object, int maxDepth, HashMap cache) {
        Class clazz = object.getClass().getSuperclass();
        if (clazz.equals(User.class)) {
            return (RealmModel) clazz.cast(UserRealmProxy.createDetachedCopy((User) object, 0, maxDepth, cache));
        }
        // TempMedia holds no links, so depth matters only for the negative check. With maxDepth at
        // -1, detached stays null and null is returned.
        boolean isTempMedia = clazz.equals(TempMedia.class);
        RealmObject detached = null;
        if (isTempMedia) {
            TempMedia media = (TempMedia) object;
            OsObjectSchemaInfo schemaInfo = TempMediaRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                CacheEntry entry = (CacheEntry) cache.get(media);
                TempMedia copy;
                // First visit: a new TempMedia is made and cached at depth 0 before its fields are
                // copied, so a later visit in the same call finds it.
                if (entry == null) {
                    copy = new TempMedia();
                    cache.put(media, new CacheEntry(0, copy));
                    detached = copy;
                } else {
                    int minDepth = entry.minDepth;
                    RealmObject cachedObject = entry.object;
                    // A cached copy made at depth 0 or less is already as full as this call can
                    // make it, and is returned as is. A copy cached at a greater depth, for
                    // example 2 when first reached through other objects, is reused, lowered to
                    // depth 0 and refilled below.
                    if (minDepth <= 0) {
                        detached = (TempMedia) cachedObject;
                        return (RealmModel) clazz.cast(detached);
                    }
                    copy = (TempMedia) cachedObject;
                    entry.minDepth = 0;
                    detached = copy;
                }
                Realm sourceRealm = (Realm) (BaseRealm) ((RealmObjectProxy) media).getProxyState().realm;
                // Values are read from the managed proxy and set on the plain copy. All eight
                // TempMedia columns are copied.
                copy.realmSet$category(media.realmGet$category());
                copy.realmSet$name(media.realmGet$name());
                copy.realmSet$path(media.realmGet$path());
                copy.realmSet$storeId(media.realmGet$storeId());
                copy.realmSet$reportValueId(media.realmGet$reportValueId());
                copy.realmSet$reportGuid(media.realmGet$reportGuid());
                copy.realmSet$skuGuid(media.realmGet$skuGuid());
                copy.realmSet$type(media.realmGet$type());
            }
            return (RealmModel) clazz.cast(detached);
        }
        // The remaining classes other than Clock and Bearing go to their proxy's
        // createDetachedCopy, with the current depth 0 and the shared cache.
        if (clazz.equals(TaskRuleSubgroup.class)) {
            return (RealmModel) clazz.cast(TaskRuleSubgroupProxy.createDetachedCopy((TaskRuleSubgroup) object, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskRuleNestedSubgroup.class)) {
            return (RealmModel) clazz.cast(TaskRuleNestedSubgroupProxy.createDetachedCopy((TaskRuleNestedSubgroup) object, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskRuleConditionGroup.class)) {
            return (RealmModel) clazz.cast(TaskRuleConditionGroupProxy.createDetachedCopy((TaskRuleConditionGroup) object, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskRuleCondition.class)) {
            return (RealmModel) clazz.cast(TaskRuleConditionRealmProxy.createDetachedCopy((TaskRuleCondition) object, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskRule.class)) {
            return (RealmModel) clazz.cast(TaskRuleProxy.createDetachedCopy((TaskRule) object, 0, maxDepth, cache));
        }
        if (clazz.equals(TanderSignal.class)) {
            return (RealmModel) clazz.cast(TanderSignalRealmProxy.createDetachedCopy((TanderSignal) object, 0, maxDepth, cache));
        }
        if (clazz.equals(TanderShopProblem.class)) {
            return (RealmModel) clazz.cast(TanderShopProblemRealmProxy.createDetachedCopy((TanderShopProblem) object, 0, maxDepth, cache));
        }
        if (clazz.equals(TanderProductProblem.class)) {
            return (RealmModel) clazz.cast(TanderProductProblemProxy.createDetachedCopy((TanderProductProblem) object, 0, maxDepth, cache));
        }
        if (clazz.equals(Store.class)) {
            return (RealmModel) clazz.cast(StoreProxy.createDetachedCopy((Store) object, 0, maxDepth, cache));
        }
        if (clazz.equals(SmartMerchTask.class)) {
            return (RealmModel) clazz.cast(SmartMerchTaskRealmProxy.createDetachedCopy((SmartMerchTask) object, 0, maxDepth, cache));
        }
        if (clazz.equals(Sku.class)) {
            return (RealmModel) clazz.cast(SkuRealmProxy.createDetachedCopy((Sku) object, 0, maxDepth, cache));
        }
        if (clazz.equals(ReportValue.class)) {
            return (RealmModel) clazz.cast(ReportValueProxy.createDetachedCopy((ReportValue) object, 0, maxDepth, cache));
        }
        if (clazz.equals(Report.class)) {
            return (RealmModel) clazz.cast(ReportRealmProxy.createDetachedCopy((Report) object, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmMedia.class)) {
            return (RealmModel) clazz.cast(RealmMediaProxy.createDetachedCopy((RealmMedia) object, 0, maxDepth, cache));
        }
        if (clazz.equals(Geolocation.class)) {
            return (RealmModel) clazz.cast(GeolocationProxy.createDetachedCopy((Geolocation) object, 0, maxDepth, cache));
        }
        if (clazz.equals(EmRouteCredentials.class)) {
            return (RealmModel) clazz.cast(EmRouteCredentialsRealmProxy.createDetachedCopy((EmRouteCredentials) object, 0, maxDepth, cache));
        }
        if (clazz.equals(DictionaryValueOption.class)) {
            return (RealmModel) clazz.cast(DictionaryValueOptionRealmProxy.createDetachedCopy((DictionaryValueOption) object, 0, maxDepth, cache));
        }
        if (clazz.equals(Coordinates.class)) {
            return (RealmModel) clazz.cast(CoordinatesProxy.createDetachedCopy((Coordinates) object, 0, maxDepth, cache));
        }
        if (clazz.equals(Contract.class)) {
            return (RealmModel) clazz.cast(ContractProxy.createDetachedCopy((Contract) object, 0, maxDepth, cache));
        }
        // Clock makes the same three-way choice as TempMedia, arranged as nested branches: a new
        // copy, a cached copy returned unchanged, or a cached copy refreshed at depth 0. Both
        // filling paths copy ntp and reference.
        if (clazz.equals(Clock.class)) {
            Clock clock = (Clock) object;
            OsObjectSchemaInfo schemaInfo = ClockProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                CacheEntry entry = (CacheEntry) cache.get(clock);
                Clock copy;
                if (entry == null) {
                    copy = new Clock();
                    cache.put(clock, new CacheEntry(0, copy));
                    detached = copy;
                    Realm sourceRealm = (Realm) (BaseRealm) ((RealmObjectProxy) clock).getProxyState().realm;
                    copy.realmSet$ntp(clock.realmGet$ntp());
                    copy.realmSet$reference(clock.realmGet$reference());
                } else {
                    int minDepth = entry.minDepth;
                    RealmObject cachedObject = entry.object;
                    // A depth of 0 or less means the cached Clock was already filled at this
                    // level, so it is returned without copying the values again.
                    if (minDepth <= 0) {
                        detached = (Clock) cachedObject;
                    } else {
                        copy = (Clock) cachedObject;
                        entry.minDepth = 0;
                        detached = copy;
                        Realm sourceRealm = (Realm) (BaseRealm) ((RealmObjectProxy) clock).getProxyState().realm;
                        copy.realmSet$ntp(clock.realmGet$ntp());
                        copy.realmSet$reference(clock.realmGet$reference());
                    }
                }
            }
            return (RealmModel) clazz.cast(detached);
        }
        // Bearing follows the TempMedia pattern for its nine value columns, then copies its user
        // link.
        if (clazz.equals(Bearing.class)) {
            Bearing bearing = (Bearing) object;
            OsObjectSchemaInfo schemaInfo = BearingRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                CacheEntry entry = (CacheEntry) cache.get(bearing);
                Bearing copy;
                if (entry == null) {
                    copy = new Bearing();
                    cache.put(bearing, new CacheEntry(0, copy));
                    detached = copy;
                } else {
                    int minDepth = entry.minDepth;
                    RealmObject cachedObject = entry.object;
                    if (minDepth <= 0) {
                        detached = (Bearing) cachedObject;
                        return (RealmModel) clazz.cast(detached);
                    }
                    copy = (Bearing) cachedObject;
                    entry.minDepth = 0;
                    detached = copy;
                }
                Realm sourceRealm = (Realm) (BaseRealm) ((RealmObjectProxy) bearing).getProxyState().realm;
                copy.realmSet$id(bearing.realmGet$id());
                copy.realmSet$geolocationType(bearing.realmGet$geolocationType());
                copy.realmSet$posId(bearing.realmGet$posId());
                copy.realmSet$accuracy(bearing.realmGet$accuracy());
                copy.realmSet$cheated(bearing.realmGet$cheated());
                copy.realmSet$uploaded(bearing.realmGet$uploaded());
                copy.realmSet$date(bearing.realmGet$date());
                copy.realmSet$longitude(bearing.realmGet$longitude());
                copy.realmSet$latitude(bearing.realmGet$latitude());
                // The user is copied at depth 1, one level below the bearing, through
                // UserRealmProxy, with the same cache map that this call uses.
                copy.realmSet$user(UserRealmProxy.createDetachedCopy(bearing.realmGet$user(), 1, maxDepth, cache));
            }
            return (RealmModel) clazz.cast(detached);
        }
        // Attachment is delegated; any other class throws here.
        if (!clazz.equals(Attachment.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return (RealmModel) clazz.cast(AttachmentProxy.createDetachedCopy((Attachment) object, 0, maxDepth, cache));
    }

    /**
     * Maps a table name to its model class by exact, case-sensitive comparison. Sku returns
     * Sku.class, while sku throws a RealmException whose message is 'sku' is not part of the
     * schema for this Realm. Null and the empty string both go to NullChecks.fail instead.
     */
    @Override
    public final Class getClazz(String className) {
        if (className != null && !className.isEmpty()) {
            if (className.equals("User")) {
                return User.class;
            }
            if (className.equals("TempMedia")) {
                return TempMedia.class;
            }
            if (className.equals("TaskRuleSubgroup")) {
                return TaskRuleSubgroup.class;
            }
            if (className.equals("TaskRuleNestedSubgroup")) {
                return TaskRuleNestedSubgroup.class;
            }
            if (className.equals("TaskRuleConditionGroup")) {
                return TaskRuleConditionGroup.class;
            }
            if (className.equals("TaskRuleCondition")) {
                return TaskRuleCondition.class;
            }
            if (className.equals("TaskRule")) {
                return TaskRule.class;
            }
            if (className.equals("TanderSignal")) {
                return TanderSignal.class;
            }
            if (className.equals("TanderShopProblem")) {
                return TanderShopProblem.class;
            }
            if (className.equals("TanderProductProblem")) {
                return TanderProductProblem.class;
            }
            if (className.equals("Store")) {
                return Store.class;
            }
            if (className.equals("SmartMerchTask")) {
                return SmartMerchTask.class;
            }
            if (className.equals("Sku")) {
                return Sku.class;
            }
            if (className.equals("ReportValue")) {
                return ReportValue.class;
            }
            if (className.equals("Report")) {
                return Report.class;
            }
            if (className.equals("RealmMedia")) {
                return RealmMedia.class;
            }
            if (className.equals("Geolocation")) {
                return Geolocation.class;
            }
            if (className.equals("EmRouteCredentials")) {
                return EmRouteCredentials.class;
            }
            if (className.equals("DictionaryValueOption")) {
                return DictionaryValueOption.class;
            }
            if (className.equals("Coordinates")) {
                return Coordinates.class;
            }
            if (className.equals("Contract")) {
                return Contract.class;
            }
            if (className.equals("Clock")) {
                return Clock.class;
            }
            if (className.equals("Bearing")) {
                return Bearing.class;
            }
            if (!className.equals("Attachment")) {
                throw new RealmException(StringFormatter.concat("'", className, "' is not part of the schema for this Realm."));
            }
            return Attachment.class;
        }
        NullChecks.fail("A class extending RealmObject must be provided");
        return null;
    }

    /**
     * Builds a new map on each call, pairing each of the 24 classes with the expected schema info
     * held by its proxy. Callers may change the returned map without affecting this mediator.
     */
    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        HashMap infoMap = new HashMap<>(24);
        infoMap.put(User.class, UserRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(TempMedia.class, TempMediaRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(TaskRuleSubgroup.class, TaskRuleSubgroupProxy.expectedObjectSchemaInfo);
        infoMap.put(TaskRuleNestedSubgroup.class, TaskRuleNestedSubgroupProxy.expectedObjectSchemaInfo);
        infoMap.put(TaskRuleConditionGroup.class, TaskRuleConditionGroupProxy.expectedObjectSchemaInfo);
        infoMap.put(TaskRuleCondition.class, TaskRuleConditionRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(TaskRule.class, TaskRuleProxy.expectedObjectSchemaInfo);
        infoMap.put(TanderSignal.class, TanderSignalRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(TanderShopProblem.class, TanderShopProblemRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(TanderProductProblem.class, TanderProductProblemProxy.expectedObjectSchemaInfo);
        infoMap.put(Store.class, StoreProxy.expectedObjectSchemaInfo);
        infoMap.put(SmartMerchTask.class, SmartMerchTaskRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Sku.class, SkuRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(ReportValue.class, ReportValueProxy.expectedObjectSchemaInfo);
        infoMap.put(Report.class, ReportRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(RealmMedia.class, RealmMediaProxy.expectedObjectSchemaInfo);
        infoMap.put(Geolocation.class, GeolocationProxy.expectedObjectSchemaInfo);
        infoMap.put(EmRouteCredentials.class, EmRouteCredentialsRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(DictionaryValueOption.class, DictionaryValueOptionRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Coordinates.class, CoordinatesProxy.expectedObjectSchemaInfo);
        infoMap.put(Contract.class, ContractProxy.expectedObjectSchemaInfo);
        infoMap.put(Clock.class, ClockProxy.expectedObjectSchemaInfo);
        infoMap.put(Bearing.class, BearingRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Attachment.class, AttachmentProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    @Override
    public final Set getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy.
        return modelClasses;
    }

    /**
     * Returns the class's simple name, the same string that getClazz accepts and that
     * createColumnInfo passes to schemaInfo.a. Matching uses equals, so a proxy class such as
     * BearingRealmProxy.class matches no branch and throws; callers must pass the model class.
     */
    @Override
    public final String getTableName(Class clazz) {
        if (clazz.equals(User.class)) {
            return "User";
        } else if (clazz.equals(TempMedia.class)) {
            return "TempMedia";
        } else if (clazz.equals(TaskRuleSubgroup.class)) {
            return "TaskRuleSubgroup";
        } else if (clazz.equals(TaskRuleNestedSubgroup.class)) {
            return "TaskRuleNestedSubgroup";
        } else if (clazz.equals(TaskRuleConditionGroup.class)) {
            return "TaskRuleConditionGroup";
        } else if (clazz.equals(TaskRuleCondition.class)) {
            return "TaskRuleCondition";
        } else if (clazz.equals(TaskRule.class)) {
            return "TaskRule";
        } else if (clazz.equals(TanderSignal.class)) {
            return "TanderSignal";
        } else if (clazz.equals(TanderShopProblem.class)) {
            return "TanderShopProblem";
        } else if (clazz.equals(TanderProductProblem.class)) {
            return "TanderProductProblem";
        } else if (clazz.equals(Store.class)) {
            return "Store";
        } else if (clazz.equals(SmartMerchTask.class)) {
            return "SmartMerchTask";
        } else if (clazz.equals(Sku.class)) {
            return "Sku";
        } else if (clazz.equals(ReportValue.class)) {
            return "ReportValue";
        } else if (clazz.equals(Report.class)) {
            return "Report";
        } else if (clazz.equals(RealmMedia.class)) {
            return "RealmMedia";
        } else if (clazz.equals(Geolocation.class)) {
            return "Geolocation";
        } else if (clazz.equals(EmRouteCredentials.class)) {
            return "EmRouteCredentials";
        } else if (clazz.equals(DictionaryValueOption.class)) {
            return "DictionaryValueOption";
        } else if (clazz.equals(Coordinates.class)) {
            return "Coordinates";
        } else if (clazz.equals(Contract.class)) {
            return "Contract";
        } else if (clazz.equals(Clock.class)) {
            return "Clock";
        } else if (clazz.equals(Bearing.class)) {
            return "Bearing";
        } else if (clazz.equals(Attachment.class)) {
            return "Attachment";
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * isAssignableFrom also accepts subclasses. Bearing.class and BearingRealmProxy.class both
     * give true, while Clock.class gives false.
     */
    @Override
    public final boolean hasPrimaryKey(Class clazz) {
        // Bearing is the only model class with a primary key
        return Bearing.class.isAssignableFrom(clazz);
    }

    /**
     * Writes an object graph straight into table cells without building proxies, and returns the
     * new row's key. Only the six top-level classes are accepted: User, Store and Geolocation are
     * delegated, TempMedia, Clock and Bearing are written inline, and every embedded class is
     * refused. The cache maps each source object to its row key as a Long.
     */
    @Override
    public final long insert(Realm realm, RealmModel object, HashMap cache) {
        a configuration = realm.configuration;
        RealmSchema schema = realm.schema;
        // Managed proxies subclass the model class, so take the superclass for them
        Class clazz;
        if (object instanceof RealmObjectProxy) {
            clazz = object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }

        long returnValue;
        if (clazz.equals(User.class)) {
            returnValue = UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(TempMedia.class)) {
            TempMedia object_ = (TempMedia) object;

            OsObjectSchemaInfo schemaInfo = TempMediaRealmProxy.expectedObjectSchemaInfo;
            if (object_ instanceof RealmObjectProxy && !RealmObject.isFrozen(object_)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object_;
                // A live proxy of a realm with the same configuration c value is already stored,
                // so its existing row key is returned and nothing is written. Unlike copyOrUpdate,
                // no thread check is made here.
                if ((BaseRealm) proxy.getProxyState().realm != null && ((BaseRealm) proxy.getProxyState().realm).configuration.c.equals(configuration.c)) {
                    return ((NativeRow) proxy.getProxyState().row).getObjectKey();
                }
            }

            Table table = schema.getTable(TempMedia.class);
            // table.X is read once and passed as the first argument to every Table native call in
            // this branch.
            long tableNativePtr = table.X;
            TempMediaColumnInfo columnInfo = (TempMediaColumnInfo) schema.getColumnInfo(TempMedia.class);
            // The row is created and cached before any field is written, so a recursive insert
            // that meets this object again gets this key.
            long rowIndex = OsObject.createRow(table);
            cache.put(object_, rowIndex);
            String realmGet$category = object_.realmGet$category();
            // insert skips null values, leaving those cells as createRow left them. insertOrUpdate
            // writes explicit nulls instead.
            if (realmGet$category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryColumn, rowIndex, realmGet$category, false);
            }
            String realmGet$name = object_.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
            }
            String realmGet$path = object_.realmGet$path();
            if (realmGet$path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pathColumn, rowIndex, realmGet$path, false);
            }
            Number realmGet$storeId = object_.realmGet$storeId();
            if (realmGet$storeId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.storeIdColumn, rowIndex, realmGet$storeId.longValue(), false);
            }
            UUID realmGet$reportValueId = object_.realmGet$reportValueId();
            if (realmGet$reportValueId != null) {
                // UUIDs are passed in their standard string form, produced by toString.
                Table.nativeSetUUID(tableNativePtr, columnInfo.reportValueIdColumn, rowIndex, realmGet$reportValueId.toString(), false);
            }
            String realmGet$reportGuid = object_.realmGet$reportGuid();
            if (realmGet$reportGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reportGuidColumn, rowIndex, realmGet$reportGuid, false);
            }
            UUID realmGet$skuGuid = object_.realmGet$skuGuid();
            if (realmGet$skuGuid != null) {
                Table.nativeSetUUID(tableNativePtr, columnInfo.skuGuidColumn, rowIndex, realmGet$skuGuid.toString(), false);
            }
            // type is written without a null check, unlike the seven columns above.
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColumn, rowIndex, object_.realmGet$type(), false);
            returnValue = rowIndex;
        } else if (clazz.equals(TaskRuleSubgroup.class)) {
            // Embedded classes are refused here, consistently with isEmbedded: the eighteen
            // classes it marks as embedded are exactly the ones that reach ArgumentChecks.fail in
            // this chain.
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TaskRuleNestedSubgroup.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TaskRuleConditionGroup.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TaskRuleCondition.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TaskRule.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TanderSignal.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TanderShopProblem.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TanderProductProblem.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Store.class)) {
            // Store rows are written by the proxy's own insert, which shares this cache.
            returnValue = StoreProxy.insert(realm, (Store) object, cache);
        } else if (clazz.equals(SmartMerchTask.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Sku.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(ReportValue.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Report.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(RealmMedia.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Geolocation.class)) {
            returnValue = GeolocationProxy.insert(realm, (Geolocation) object, cache);
        } else if (clazz.equals(EmRouteCredentials.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(DictionaryValueOption.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Coordinates.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Contract.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Clock.class)) {
            // Clock has no primary key and two columns, ntp and reference, both written without
            // null checks.
            Clock object_ = (Clock) object;

            OsObjectSchemaInfo schemaInfo = ClockProxy.expectedObjectSchemaInfo;
            if (object_ instanceof RealmObjectProxy && !RealmObject.isFrozen(object_)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object_;
                if ((BaseRealm) proxy.getProxyState().realm != null && ((BaseRealm) proxy.getProxyState().realm).configuration.c.equals(configuration.c)) {
                    return ((NativeRow) proxy.getProxyState().row).getObjectKey();
                }
            }

            Table table = schema.getTable(Clock.class);
            long tableNativePtr = table.X;
            ClockColumnInfo columnInfo = (ClockColumnInfo) schema.getColumnInfo(Clock.class);
            long rowIndex = OsObject.createRow(table);
            cache.put(object_, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.ntpColumn, rowIndex, object_.realmGet$ntp(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.referenceColumn, rowIndex, object_.realmGet$reference(), false);
            returnValue = rowIndex;
        } else if (clazz.equals(Bearing.class)) {
            Bearing object_ = (Bearing) object;

            OsObjectSchemaInfo schemaInfo = BearingRealmProxy.expectedObjectSchemaInfo;
            if (object_ instanceof RealmObjectProxy && !RealmObject.isFrozen(object_)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object_;
                if ((BaseRealm) proxy.getProxyState().realm != null && ((BaseRealm) proxy.getProxyState().realm).configuration.c.equals(configuration.c)) {
                    return ((NativeRow) proxy.getProxyState().row).getObjectKey();
                }
            }

            // Bearing is keyed on id, so insert checks the key before creating the row.
            Table table = schema.getTable(Bearing.class);
            long tableNativePtr = table.X;
            BearingColumnInfo columnInfo = (BearingColumnInfo) schema.getColumnInfo(Bearing.class);
            long pkColumnIndex = columnInfo.idColumn;
            Long primaryKeyValue = object_.realmGet$id();
            // The lookup uses the null search when id is null and the integer search otherwise;
            // any result other than -1 is a clash. For example, with a row already holding id 5,
            // inserting another Bearing with id 5 throws RealmPrimaryKeyConstraintException with
            // the message Value already exists: 5. A second null id gives Value already exists:
            // null.
            if ((primaryKeyValue == null
                    ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex)
                    : Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_.realmGet$id().longValue()))
                    != -1L) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + primaryKeyValue);
            }
            // The row is created with its key value already set, then cached before the other
            // columns are written.
            long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_.realmGet$id());
            cache.put(object_, rowIndex);
            String realmGet$geolocationType = object_.realmGet$geolocationType();
            if (realmGet$geolocationType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.geolocationTypeColumn, rowIndex, realmGet$geolocationType, false);
            }
            Number realmGet$posId = object_.realmGet$posId();
            if (realmGet$posId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.posIdColumn, rowIndex, realmGet$posId.longValue(), false);
            }
            // The boxed Float and Double values are unboxed by the native setters, and only after
            // the null check, so a null never reaches unboxing.
            Float realmGet$accuracy = object_.realmGet$accuracy();
            if (realmGet$accuracy != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.accuracyColumn, rowIndex, realmGet$accuracy, false);
            }
            // cheated and uploaded are written with no null check.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.cheatedColumn, rowIndex, object_.realmGet$cheated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadedColumn, rowIndex, object_.realmGet$uploaded(), false);
            Number realmGet$date = object_.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.dateColumn, rowIndex, realmGet$date.longValue(), false);
            }
            Double realmGet$longitude = object_.realmGet$longitude();
            if (realmGet$longitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColumn, rowIndex, realmGet$longitude, false);
            }
            Double realmGet$latitude = object_.realmGet$latitude();
            if (realmGet$latitude != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColumn, rowIndex, realmGet$latitude, false);
            }

            // A User already in the cache is linked by its recorded key. Otherwise
            // UserRealmProxy.insert is called with the same cache, and the key it returns is
            // linked. A null user leaves the link unset.
            User userObj = object_.realmGet$user();
            if (userObj != null) {
                Long cachedUser = (Long) cache.get(userObj);
                Long cache_user = cachedUser == null
                        ? Long.valueOf(UserRealmProxy.insert(realm, userObj, cache))
                        : cachedUser;
                Table.nativeSetLink(tableNativePtr, columnInfo.userColumn, rowIndex, cache_user, false);
            }
            returnValue = rowIndex;
        } else if (clazz.equals(Attachment.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return returnValue;
    }

    /**
     * Works like insert, with two differences. Every nullable column is written even when null,
     * and for Bearing the row that already holds the same id is updated instead of raising an
     * error. The parameter is declared as User, and each branch casts it through Object to the
     * class found at run time.
     */
    @Override
    public final long insertOrUpdate(Realm realm, User obj, HashMap cache) {
        a configuration = realm.configuration;
        RealmSchema schema = realm.schema;
        // Managed proxies subclass the model class, so take the superclass for them
        Class clazz;
        if (obj instanceof RealmObjectProxy) {
            clazz = obj.getClass().getSuperclass();
        } else {
            clazz = obj.getClass();
        }

        long returnValue;
        if (clazz.equals(User.class)) {
            returnValue = UserRealmProxy.insertOrUpdate(realm, obj, cache);
        } else if (clazz.equals(TempMedia.class)) {
            TempMedia obj_ = (TempMedia) (Object) obj;

            OsObjectSchemaInfo schemaInfo = TempMediaRealmProxy.expectedObjectSchemaInfo;
            if (obj_ instanceof RealmObjectProxy && !RealmObject.isFrozen(obj_)) {
                RealmObjectProxy proxy = (RealmObjectProxy) obj_;
                if ((BaseRealm) proxy.getProxyState().realm != null && ((BaseRealm) proxy.getProxyState().realm).configuration.c.equals(configuration.c)) {
                    return ((NativeRow) proxy.getProxyState().row).getObjectKey();
                }
            }

            Table table = schema.getTable(TempMedia.class);
            long tableNativePtr = table.X;
            TempMediaColumnInfo columnInfo = (TempMediaColumnInfo) schema.getColumnInfo(TempMedia.class);
            // TempMedia has no primary key, so this always creates a new row, exactly as insert
            // does. The only difference is that null values are written explicitly.
            long rowIndex = OsObject.createRow(table);
            cache.put(obj_, rowIndex);
            String realmGet$category = obj_.realmGet$category();
            if (realmGet$category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryColumn, rowIndex, realmGet$category, false);
            } else {
                // An explicit null, so the cell ends up null whatever the new row held.
                Table.nativeSetNull(tableNativePtr, columnInfo.categoryColumn, rowIndex, false);
            }
            String realmGet$name = obj_.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
            }
            String realmGet$path = obj_.realmGet$path();
            if (realmGet$path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pathColumn, rowIndex, realmGet$path, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pathColumn, rowIndex, false);
            }
            Number realmGet$storeId = obj_.realmGet$storeId();
            if (realmGet$storeId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.storeIdColumn, rowIndex, realmGet$storeId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storeIdColumn, rowIndex, false);
            }
            UUID realmGet$reportValueId = obj_.realmGet$reportValueId();
            if (realmGet$reportValueId != null) {
                Table.nativeSetUUID(tableNativePtr, columnInfo.reportValueIdColumn, rowIndex, realmGet$reportValueId.toString(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reportValueIdColumn, rowIndex, false);
            }
            String realmGet$reportGuid = obj_.realmGet$reportGuid();
            if (realmGet$reportGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reportGuidColumn, rowIndex, realmGet$reportGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reportGuidColumn, rowIndex, false);
            }
            UUID realmGet$skuGuid = obj_.realmGet$skuGuid();
            if (realmGet$skuGuid != null) {
                Table.nativeSetUUID(tableNativePtr, columnInfo.skuGuidColumn, rowIndex, realmGet$skuGuid.toString(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.skuGuidColumn, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColumn, rowIndex, obj_.realmGet$type(), false);
            returnValue = rowIndex;
        } else if (clazz.equals(TaskRuleSubgroup.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TaskRuleNestedSubgroup.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TaskRuleConditionGroup.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TaskRuleCondition.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TaskRule.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TanderSignal.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TanderShopProblem.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(TanderProductProblem.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Store.class)) {
            // Store and Geolocation are delegated to their proxies' insertOrUpdate, with the same
            // cache.
            returnValue = StoreProxy.insertOrUpdate(realm, (Store) (Object) obj, cache);
        } else if (clazz.equals(SmartMerchTask.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Sku.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(ReportValue.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Report.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(RealmMedia.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Geolocation.class)) {
            returnValue = GeolocationProxy.insertOrUpdate(realm, (Geolocation) (Object) obj, cache);
        } else if (clazz.equals(EmRouteCredentials.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(DictionaryValueOption.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Coordinates.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Contract.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else if (clazz.equals(Clock.class)) {
            // Clock is written as in insert: a new row holding ntp and reference.
            Clock obj_ = (Clock) (Object) obj;

            OsObjectSchemaInfo schemaInfo = ClockProxy.expectedObjectSchemaInfo;
            if (obj_ instanceof RealmObjectProxy && !RealmObject.isFrozen(obj_)) {
                RealmObjectProxy proxy = (RealmObjectProxy) obj_;
                if ((BaseRealm) proxy.getProxyState().realm != null && ((BaseRealm) proxy.getProxyState().realm).configuration.c.equals(configuration.c)) {
                    return ((NativeRow) proxy.getProxyState().row).getObjectKey();
                }
            }

            Table table = schema.getTable(Clock.class);
            long tableNativePtr = table.X;
            ClockColumnInfo columnInfo = (ClockColumnInfo) schema.getColumnInfo(Clock.class);
            long rowIndex = OsObject.createRow(table);
            cache.put(obj_, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.ntpColumn, rowIndex, obj_.realmGet$ntp(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.referenceColumn, rowIndex, obj_.realmGet$reference(), false);
            returnValue = rowIndex;
        } else if (clazz.equals(Bearing.class)) {
            Bearing obj_ = (Bearing) (Object) obj;

            OsObjectSchemaInfo schemaInfo = BearingRealmProxy.expectedObjectSchemaInfo;
            if (obj_ instanceof RealmObjectProxy && !RealmObject.isFrozen(obj_)) {
                RealmObjectProxy proxy = (RealmObjectProxy) obj_;
                if ((BaseRealm) proxy.getProxyState().realm != null && ((BaseRealm) proxy.getProxyState().realm).configuration.c.equals(configuration.c)) {
                    return ((NativeRow) proxy.getProxyState().row).getObjectKey();
                }
            }

            Table table = schema.getTable(Bearing.class);
            long tableNativePtr = table.X;
            BearingColumnInfo columnInfo = (BearingColumnInfo) schema.getColumnInfo(Bearing.class);
            long pkColumnIndex = columnInfo.idColumn;
            long foundRowIndex;
            // Looks for a row already holding this id, using the null search when id is null.
            if (obj_.realmGet$id() == null) {
                foundRowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                foundRowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, obj_.realmGet$id());
            }
            // -1 means no row has this id, so a new keyed row is created; otherwise the found row
            // is reused and every column below is overwritten. For example, with id 5 already
            // stored, the existing row is updated in place rather than raising the constraint
            // error that insert throws.
            long rowIndex = foundRowIndex == -1L
                    ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, obj_.realmGet$id())
                    : foundRowIndex;
            // Cached before the columns and the user link are written, as in insert.
            cache.put(obj_, rowIndex);
            String realmGet$geolocationType = obj_.realmGet$geolocationType();
            long geolocationTypeColumn = columnInfo.geolocationTypeColumn;
            // Each nullable column is written either with its value or with an explicit null. A
            // value removed from the source object is therefore also removed from a reused row.
            if (realmGet$geolocationType != null) {
                Table.nativeSetString(tableNativePtr, geolocationTypeColumn, rowIndex, realmGet$geolocationType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, geolocationTypeColumn, rowIndex, false);
            }
            Number realmGet$posId = obj_.realmGet$posId();
            long posIdColumn = columnInfo.posIdColumn;
            if (realmGet$posId != null) {
                Table.nativeSetLong(tableNativePtr, posIdColumn, rowIndex, realmGet$posId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, posIdColumn, rowIndex, false);
            }
            Float realmGet$accuracy = obj_.realmGet$accuracy();
            long accuracyColumn = columnInfo.accuracyColumn;
            if (realmGet$accuracy != null) {
                Table.nativeSetFloat(tableNativePtr, accuracyColumn, rowIndex, realmGet$accuracy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, accuracyColumn, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.cheatedColumn, rowIndex, obj_.realmGet$cheated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadedColumn, rowIndex, obj_.realmGet$uploaded(), false);
            Number realmGet$date = obj_.realmGet$date();
            long dateColumn = columnInfo.dateColumn;
            if (realmGet$date != null) {
                Table.nativeSetLong(tableNativePtr, dateColumn, rowIndex, realmGet$date.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, dateColumn, rowIndex, false);
            }
            Double realmGet$longitude = obj_.realmGet$longitude();
            long longitudeColumn = columnInfo.longitudeColumn;
            if (realmGet$longitude != null) {
                Table.nativeSetDouble(tableNativePtr, longitudeColumn, rowIndex, realmGet$longitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, longitudeColumn, rowIndex, false);
            }
            Double realmGet$latitude = obj_.realmGet$latitude();
            long latitudeColumn = columnInfo.latitudeColumn;
            if (realmGet$latitude != null) {
                Table.nativeSetDouble(tableNativePtr, latitudeColumn, rowIndex, realmGet$latitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, latitudeColumn, rowIndex, false);
            }

            // The user link goes through UserRealmProxy.insertOrUpdate when the User is not yet in
            // the cache; a cached User is linked by its recorded key.
            User userObj = obj_.realmGet$user();
            if (userObj != null) {
                Long cachedUser = (Long) cache.get(userObj);
                Long cache_user = cachedUser == null
                        ? Long.valueOf(UserRealmProxy.insertOrUpdate(realm, userObj, cache))
                        : cachedUser;
                Table.nativeSetLink(tableNativePtr, columnInfo.userColumn, rowIndex, cache_user, false);
            } else {
                // A null user clears the link. This matters when the row was reused and previously
                // pointed at a User.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userColumn, rowIndex);
            }
            returnValue = rowIndex;
        } else if (clazz.equals(Attachment.class)) {
            ArgumentChecks.fail("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            returnValue = 0L;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return returnValue;
    }

    /**
     * Reports whether a class can exist only inside a parent. Six classes answer false: User,
     * TempMedia, Store, Geolocation, Clock and Bearing. These are exactly the ones that insert and
     * insertOrUpdate write as rows, and the ones for which updateEmbeddedObject throws
     * getUnsupportedCopyException. The other 18 answer true.
     */
    @Override
    public final boolean isEmbedded(Class clazz) {
        if (clazz.equals(User.class)) {
            return false;
        } else if (clazz.equals(TempMedia.class)) {
            return false;
        } else if (clazz.equals(TaskRuleSubgroup.class)) {
            return true;
        } else if (clazz.equals(TaskRuleNestedSubgroup.class)) {
            return true;
        } else if (clazz.equals(TaskRuleConditionGroup.class)) {
            return true;
        } else if (clazz.equals(TaskRuleCondition.class)) {
            return true;
        } else if (clazz.equals(TaskRule.class)) {
            return true;
        } else if (clazz.equals(TanderSignal.class)) {
            return true;
        } else if (clazz.equals(TanderShopProblem.class)) {
            return true;
        } else if (clazz.equals(TanderProductProblem.class)) {
            return true;
        } else if (clazz.equals(Store.class)) {
            return false;
        } else if (clazz.equals(SmartMerchTask.class)) {
            return true;
        } else if (clazz.equals(Sku.class)) {
            return true;
        } else if (clazz.equals(ReportValue.class)) {
            return true;
        } else if (clazz.equals(Report.class)) {
            return true;
        } else if (clazz.equals(RealmMedia.class)) {
            return true;
        } else if (clazz.equals(Geolocation.class)) {
            return false;
        } else if (clazz.equals(EmRouteCredentials.class)) {
            return true;
        } else if (clazz.equals(DictionaryValueOption.class)) {
            return true;
        } else if (clazz.equals(Coordinates.class)) {
            return true;
        } else if (clazz.equals(Contract.class)) {
            return true;
        } else if (clazz.equals(Clock.class)) {
            return false;
        } else if (clazz.equals(Bearing.class)) {
            return false;
        } else if (clazz.equals(Attachment.class)) {
            return true;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy for an existing row. The thread-local ObjectContext is filled with the
     * realm, row, column info, default-value flag and excluded fields before the proxy constructor
     * runs, and is cleared in finally.
     */
    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, NativeRow row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        ObjectContext objectContext = (ObjectContext) BaseRealm.objectContext.get();
        try {
            // The context is filled before the null check, so a null clazz still passes through
            // the finally block and leaves the thread-local cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }

            // Each class maps to its own proxy type. The cast to clazz makes the return fail with
            // ClassCastException if a proxy were not an instance of the requested model class.
            if (clazz.equals(User.class)) {
                return (RealmModel) clazz.cast(new UserRealmProxy());

            } else if (clazz.equals(TempMedia.class)) {
                return (RealmModel) clazz.cast(new TempMediaRealmProxy());

            } else if (clazz.equals(TaskRuleSubgroup.class)) {
                return (RealmModel) clazz.cast(new TaskRuleSubgroupProxy());

            } else if (clazz.equals(TaskRuleNestedSubgroup.class)) {
                return (RealmModel) clazz.cast(new TaskRuleNestedSubgroupProxy());

            } else if (clazz.equals(TaskRuleConditionGroup.class)) {
                return (RealmModel) clazz.cast(new TaskRuleConditionGroupProxy());

            } else if (clazz.equals(TaskRuleCondition.class)) {
                return (RealmModel) clazz.cast(new TaskRuleConditionRealmProxy());

            } else if (clazz.equals(TaskRule.class)) {
                return (RealmModel) clazz.cast(new TaskRuleProxy());

            } else if (clazz.equals(TanderSignal.class)) {
                return (RealmModel) clazz.cast(new TanderSignalRealmProxy());

            } else if (clazz.equals(TanderShopProblem.class)) {
                return (RealmModel) clazz.cast(new TanderShopProblemRealmProxy());

            } else if (clazz.equals(TanderProductProblem.class)) {
                return (RealmModel) clazz.cast(new TanderProductProblemProxy());

            } else if (clazz.equals(Store.class)) {
                return (RealmModel) clazz.cast(new StoreProxy());

            } else if (clazz.equals(SmartMerchTask.class)) {
                return (RealmModel) clazz.cast(new SmartMerchTaskRealmProxy());

            } else if (clazz.equals(Sku.class)) {
                return (RealmModel) clazz.cast(new SkuRealmProxy());

            } else if (clazz.equals(ReportValue.class)) {
                return (RealmModel) clazz.cast(new ReportValueProxy());

            } else if (clazz.equals(Report.class)) {
                return (RealmModel) clazz.cast(new ReportRealmProxy());

            } else if (clazz.equals(RealmMedia.class)) {
                return (RealmModel) clazz.cast(new RealmMediaProxy());

            } else if (clazz.equals(Geolocation.class)) {
                return (RealmModel) clazz.cast(new GeolocationProxy());

            } else if (clazz.equals(EmRouteCredentials.class)) {
                return (RealmModel) clazz.cast(new EmRouteCredentialsRealmProxy());

            } else if (clazz.equals(DictionaryValueOption.class)) {
                return (RealmModel) clazz.cast(new DictionaryValueOptionRealmProxy());

            } else if (clazz.equals(Coordinates.class)) {
                return (RealmModel) clazz.cast(new CoordinatesProxy());

            } else if (clazz.equals(Contract.class)) {
                return (RealmModel) clazz.cast(new ContractProxy());

            } else if (clazz.equals(Clock.class)) {
                return (RealmModel) clazz.cast(new ClockProxy());

            } else if (clazz.equals(Bearing.class)) {
                return (RealmModel) clazz.cast(new BearingRealmProxy());

            } else if (clazz.equals(Attachment.class)) {
                return (RealmModel) clazz.cast(new AttachmentProxy());

            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every path, including the NullPointerException and the missing-proxy
            // exception, so the context never keeps this call's row after the method exits.
            objectContext.clear();
        }
    }

    @Override
    public final boolean supportsCreateUsingRow() {
        // Returns true unconditionally, whatever the class.
        return true;
    }

    /**
     * Copies values from an unmanaged embedded object into an already managed one of the same
     * class. The class is taken from managedTarget's superclass, so the target must be a proxy,
     * and unmanagedSource is cast to that class. Top-level classes throw
     * getUnsupportedCopyException with the class's full name.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedSource, RealmModel managedTarget, HashMap cache) {
        // The same empty set goes to every proxy overload below that accepts a set.
        Set excludeFields = Collections.EMPTY_SET;
        Class clazz = managedTarget.getClass().getSuperclass();

        if (clazz.equals(User.class)) {
            throw RealmProxyMediator.getUnsupportedCopyException("com.fendavio.realm.dbmodel.User");
        } else if (clazz.equals(TempMedia.class)) {
            throw RealmProxyMediator.getUnsupportedCopyException("com.fendavio.realm.dbmodel.TempMedia");
        } else if (clazz.equals(TaskRuleSubgroup.class)) {
            TaskRuleSubgroupProxy.updateEmbeddedObject(realm, (TaskRuleSubgroup) unmanagedSource, (TaskRuleSubgroup) managedTarget, cache);
        } else if (clazz.equals(TaskRuleNestedSubgroup.class)) {
            TaskRuleNestedSubgroupProxy.updateEmbeddedObject(realm, (TaskRuleNestedSubgroup) unmanagedSource, (TaskRuleNestedSubgroup) managedTarget, cache);
        } else if (clazz.equals(TaskRuleConditionGroup.class)) {
            TaskRuleConditionGroupProxy.updateEmbeddedObject(realm, (TaskRuleConditionGroup) unmanagedSource, (TaskRuleConditionGroup) managedTarget, cache);
        } else if (clazz.equals(TaskRuleCondition.class)) {
            // The condition, shop-problem, product-problem, task and dictionary-option proxies
            // take neither the cache nor the set.
            TaskRuleConditionRealmProxy.updateEmbeddedObject(realm, (TaskRuleCondition) unmanagedSource, (TaskRuleCondition) managedTarget);
        } else if (clazz.equals(TaskRule.class)) {
            TaskRuleProxy.updateEmbeddedObject(realm, (TaskRule) unmanagedSource, (TaskRule) managedTarget, cache);
        } else if (clazz.equals(TanderSignal.class)) {
            TanderSignalRealmProxy.updateEmbeddedObject(realm, (TanderSignal) unmanagedSource, (TanderSignal) managedTarget, excludeFields);
        } else if (clazz.equals(TanderShopProblem.class)) {
            TanderShopProblemRealmProxy.updateEmbeddedObject(realm, (TanderShopProblem) unmanagedSource, (TanderShopProblem) managedTarget);
        } else if (clazz.equals(TanderProductProblem.class)) {
            TanderProductProblemProxy.updateEmbeddedObject(realm, (TanderProductProblem) unmanagedSource, (TanderProductProblem) managedTarget);
        } else if (clazz.equals(Store.class)) {
            throw RealmProxyMediator.getUnsupportedCopyException("com.fendavio.realm.dbmodel.Store");
        } else if (clazz.equals(SmartMerchTask.class)) {
            SmartMerchTaskRealmProxy.updateEmbeddedObject(realm, (SmartMerchTask) unmanagedSource, (SmartMerchTask) managedTarget);
        } else if (clazz.equals(Sku.class)) {
            // Sku is the one proxy here that receives both the cache and the set.
            SkuRealmProxy.updateEmbeddedObject(realm, (Sku) unmanagedSource, (Sku) managedTarget, cache, excludeFields);
        } else if (clazz.equals(ReportValue.class)) {
            ReportValueProxy.updateEmbeddedObject(realm, (ReportValue) unmanagedSource, (ReportValue) managedTarget, cache);
        } else if (clazz.equals(Report.class)) {
            ReportRealmProxy.updateEmbeddedObject(realm, (Report) unmanagedSource, (Report) managedTarget, cache);
        } else if (clazz.equals(RealmMedia.class)) {
            RealmMediaProxy.updateEmbeddedObject(realm, (RealmMedia) unmanagedSource, (RealmMedia) managedTarget, excludeFields);
        } else if (clazz.equals(Geolocation.class)) {
            throw RealmProxyMediator.getUnsupportedCopyException("com.fendavio.realm.dbmodel.Geolocation");
        } else if (clazz.equals(EmRouteCredentials.class)) {
            EmRouteCredentialsRealmProxy.updateEmbeddedObject(realm, (EmRouteCredentials) unmanagedSource, (EmRouteCredentials) managedTarget, excludeFields);
        } else if (clazz.equals(DictionaryValueOption.class)) {
            DictionaryValueOptionRealmProxy.updateEmbeddedObject(realm, (DictionaryValueOption) unmanagedSource, (DictionaryValueOption) managedTarget);
        } else if (clazz.equals(Coordinates.class)) {
            CoordinatesProxy.updateEmbeddedObject(realm, (Coordinates) unmanagedSource, (Coordinates) managedTarget, excludeFields);
        } else if (clazz.equals(Contract.class)) {
            ContractProxy.updateEmbeddedObject(realm, (Contract) unmanagedSource, (Contract) managedTarget, excludeFields);
        } else if (clazz.equals(Clock.class)) {
            throw RealmProxyMediator.getUnsupportedCopyException("com.fendavio.realm.dbmodel.Clock");
        } else if (clazz.equals(Bearing.class)) {
            throw RealmProxyMediator.getUnsupportedCopyException("com.fendavio.realm.dbmodel.Bearing");
        } else if (clazz.equals(Attachment.class)) {
            AttachmentProxy.updateEmbeddedObject(realm, (Attachment) unmanagedSource, (Attachment) managedTarget, excludeFields);
        } else {
            // Reached only by a class outside the 24, since every model class above either copies
            // or throws its own exception.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

}
