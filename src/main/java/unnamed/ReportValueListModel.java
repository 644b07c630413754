/*
 * Builds the ordered list shown for one report. The constructor loads the report by the reportGuid
 * in saved state, publishes its value progress, attaches a change listener to the report's value
 * list, and runs rebuild; d removes that listener. rebuild narrows the values by category and
 * TaskRuleUtils.isActive, groups them by name, orders the names so that a value read by another
 * value's rule condition comes before it, and flattens each sorted group into items, following
 * each value that is not POS specific with its SKU.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.fendavio.app.FendavioApplication;
import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleTargetKind;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.TaskRule;
import com.fendavio.realm.dbmodel.TaskRuleCondition;
import com.fendavio.realm.dbmodel.TaskRuleConditionGroup;

import io.realm.RealmQuery;
import io.realm.internal.OsList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReportValueListModel extends ViewModel {
    public final ChangeSetDispatcher listener;
    public final MutableLiveData items = new MutableLiveData();
    public final Report keys;
    public final ReportSyncService mapper;
    public final MutableLiveData reportPair;
    public final ObservableLiveData state;
    public final boolean hasRules;
    /**
     * Requires saved state to hold a reportGuid; if the query yields null, found.getClass() throws
     * NullPointerException here instead of later.
     */
    public ReportValueListModel(SavedStateHandle ob) {
        this.reportPair = new MutableLiveData();
        this.state = new ObservableLiveData(1);
        ob.getClass();
        Context context = FendavioApplication.appContext;
        this.mapper = AppComponent.getInstance().getServices().reportSyncService;
        Database database = AppComponent.getInstance().getServices().database;
        RealmQuery query = database.getMainThreadRealm().f0(Report.class);
        query.k("guid", (String) ob.a("reportGuid"));
        RealmObject found = query.n();
        found.getClass();
        this.keys = (Report) found;
        this.listener = new ChangeSetDispatcher(2, this);
        ReportSyncService reportSyncService = this.mapper;
        reportSyncService.getClass();
        Pair<Integer, Integer> valueProgress = ReportSyncService.getValueProgress(this.keys);
        // reportPair receives the progress only here; rebuild does not update it.
        this.reportPair.i(new ProgressState(valueProgress.first, valueProgress.second));
        RealmList reportValues = this.keys.getReportValues();
        BaseRealm realm = reportValues.h0;
        // The same thread checks run before the listener is added to the underlying OsList as run
        // in d before it is removed.
        realm.k();
        ((b9) realm.i0.capabilities).e("Listeners cannot be used on current thread.");
        ((OsList) reportValues.Z.c).g(reportValues, this.listener);
        this.hasRules = reportSyncService.hasTaskRules(this.keys);
        rebuild();
    }
    // Depth-first: adds the name, then every name that depends on it
    public static final void visit(LinkedHashSet set, ArrayList list, LinkedHashMap map, String str) {
        // The shared set stops repeats, so a cycle where A lists B as dependent and B lists A
        // still ends after appending A then B.
        if (set.contains(str)) {
            return;
        }
        set.add(str);
        list.add(str);
        // Example: with map A to [B] and B to [C], visiting A appends A, B, C; a later visit of B
        // appends nothing.
        List dependents = (List) map.get(str);
        if (dependents != null) {
            Iterator iterator = CollectionsKt.H0(dependents).iterator();
            while (iterator.hasNext()) {
                visit(set, list, map, (String) iterator.next());
            }
        }
    }
    @Override
    public final void d() {
        RealmList reportValues = this.keys.getReportValues();
        BaseRealm realm = reportValues.h0;
        ChangeSetDispatcher changeSetDispatcher = this.listener;
        if (changeSetDispatcher != null) {
            realm.k();
            ((b9) realm.i0.capabilities).e("Listeners cannot be used on current thread.");
            ((OsList) reportValues.Z.c).M(reportValues, changeSetDispatcher);
            return;
        }
        qs.j("Listener should not be null");
    }
    public final void rebuild() {
        Object match;
        Report report = this.keys;
        // When the report or its value list is no longer valid nothing happens, and items keeps
        // its previous list.
        if (report.isValid() && report.getReportValues() != null && report.getReportValues().isValid()) {
            RealmQuery query = report.getReportValues().i();
            query.b.k();
            query.c.k();
            // Adds a category condition built from the ordinals of AFTER_REPORT and BEFORE_REPORT.
            query.p("category", new Integer[]{Integer.valueOf(TaskCategory.AFTER_REPORT.ordinal()), Integer.valueOf(TaskCategory.BEFORE_REPORT.ordinal())});
            RealmResults results = query.m();
            results.getClass();
            ArrayList filtered = new ArrayList();
            gf3 resultIterator = new ye3(results);
            // The loop filters values through isActive; once the iterator is exhausted, its else
            // branch does all remaining work and returns, so that branch runs exactly once.
            while (true) {
                if (resultIterator.hasNext()) {
                    Object next = resultIterator.next();
                    ((ReportValue) next).getClass();
                    if (TaskRuleUtils.isActive((ReportValue) next, report)) {
                        filtered.add(next);
                    }
                } else {
                    // Groups active values by name in the order first seen; this insertion order
                    // sets the base order of names later on.
                    LinkedHashMap valuesByName = new LinkedHashMap();
                    Iterator filteredIterator = filtered.iterator();
                    while (filteredIterator.hasNext()) {
                        Object value = filteredIterator.next();
                        String name = ((ReportValue) value).getName();
                        Object group = valuesByName.get(name);
                        if (group == null) {
                            group = new ArrayList();
                            valuesByName.put(name, group);
                        }
                        ((List) group).add(value);
                    }
                    // Maps each server id to its value's name; values without a server id are left
                    // out, and if two values share an id the name seen last wins.
                    LinkedHashMap namesByServerId = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) valuesByName.entrySet()) {
                        String key = (String) entry.getKey();
                        Iterator valueIterator = ((List) entry.getValue()).iterator();
                        while (valueIterator.hasNext()) {
                            Number serverId = ((ReportValue) valueIterator.next()).getServerId();
                            if (serverId != null) {
                                namesByServerId.put(Long.valueOf(serverId.longValue()), key);
                            }
                        }
                    }
                    // Maps a rule's target value name to the value name its service condition reads from
                    LinkedHashMap sourceByTarget = new LinkedHashMap();
                    RealmList taskRules = report.getTaskRules();
                    if (taskRules != null) {
                        Iterator ruleIterator = taskRules.iterator();
                        while (ruleIterator.hasNext()) {
                            TaskRule taskRule = (TaskRule) ruleIterator.next();
                            // Rules whose target id matches no active value are skipped.
                            String targetName = (String) namesByServerId.get(taskRule.getTargetElementId());
                            if (targetName != null) {
                                Iterator groupIterator = taskRule.getConditionGroups().iterator();
                                ArrayList conditions = new ArrayList();
                                while (groupIterator.hasNext()) {
                                    ag0.a0(conditions, ((TaskRuleConditionGroup) groupIterator.next()).getConditions());
                                }
                                Iterator conditionIterator = conditions.iterator();
                                // Takes the first condition whose source kind is CUSTOM_SERVICE or
                                // CONTRACT_ACTION; later matching conditions are ignored, and
                                // match is null when none qualifies.
                                while (true) {
                                    if (conditionIterator.hasNext()) {
                                        match = conditionIterator.next();
                                        TaskRuleCondition taskRuleCondition = (TaskRuleCondition) match;
                                        if (taskRuleCondition.getSourceKind() == MobileTaskRuleTargetKind.CUSTOM_SERVICE.ordinal() || taskRuleCondition.getSourceKind() == MobileTaskRuleTargetKind.CONTRACT_ACTION.ordinal()) {
                                            break;
                                        }
                                    } else {
                                        match = null;
                                        break;
                                    }
                                }
                                TaskRuleCondition sourceCondition = (TaskRuleCondition) match;
                                if (sourceCondition != null) {
                                    String sourceName = (String) namesByServerId.get(sourceCondition.getSourceElementId());
                                    // A rule that reads from its own target adds no dependency,
                                    // and when several rules target the same name the rule
                                    // processed last wins.
                                    if (sourceName != null && !targetName.equals(sourceName)) {
                                        sourceByTarget.put(targetName, sourceName);
                                    }
                                }
                            }
                        }
                    }
                    ArrayList<String> orderedNames = new ArrayList();
                    // With no dependencies the names are used in grouping order, as passed through
                    // CollectionsKt.H0.
                    if (sourceByTarget.isEmpty()) {
                        orderedNames.addAll(CollectionsKt.H0(valuesByName.keySet()));
                    } else {
                        // Inverts sourceByTarget into source-to-targets lists so visit can walk
                        // from a source to each value that reads it.
                        LinkedHashMap dependentsBySource = new LinkedHashMap();
                        for (Map.Entry entry : (Set<Map.Entry>) sourceByTarget.entrySet()) {
                            String target = (String) entry.getKey();
                            String source = (String) entry.getValue();
                            Object dependents = dependentsBySource.get(source);
                            if (dependents == null) {
                                dependents = new ArrayList();
                                dependentsBySource.put(source, dependents);
                            }
                            ((List) dependents).add(target);
                        }
                        // Values that depend on another value are placed after it
                        LinkedHashSet visited = new LinkedHashSet();
                        Iterator nameIterator = CollectionsKt.H0(valuesByName.keySet()).iterator();
                        while (nameIterator.hasNext()) {
                            String name = (String) nameIterator.next();
                            if (!visited.contains(name)) {
                                // A name whose source is active and not yet placed starts a visit
                                // from that source, which places the source and then its
                                // dependents, this name among them. Example: names [B, A] with B
                                // reading A visit A first, giving A then B.
                                String source = (String) sourceByTarget.get(name);
                                if (source != null && !visited.contains(source) && valuesByName.containsKey(source)) {
                                    visit(visited, orderedNames, dependentsBySource, source);
                                } else {
                                    visit(visited, orderedNames, dependentsBySource, name);
                                }
                            }
                        }
                    }
                    // The result mixes ReportValue and Sku objects, and a name without a group
                    // adds nothing.
                    ArrayList result = new ArrayList();
                    for (String name : orderedNames) {
                        List group = (List) valuesByName.get(name);
                        Iterable entries;
                        if (group == null) {
                            entries = EmptyList.X;
                        } else {
                            // Each value is followed by its SKU unless it is POS specific
                            ArrayList expanded = new ArrayList();
                            // Example: a group sorted to [v1, v2], where v1 is not POS specific
                            // and has SKU s while v2 is POS specific, expands to v1, s, v2.
                            for (ReportValue value : (List<ReportValue>) CollectionsKt.I0(group, new ReportValueComparator(24))) {
                                value.getClass();
                                expanded.add(value);
                                if (!value.getPosSpecific()) {
                                    Sku sku = value.getSku();
                                    if (sku != null) {
                                        expanded.add(sku);
                                    }
                                }
                            }
                            entries = expanded;
                        }
                        ag0.a0(result, entries);
                    }
                    // items receives the list only after it is fully built.
                    this.items.i(result);
                    return;
                }
            }
        }
    }
}
