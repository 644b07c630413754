/*
 * Builds the grouped task list for one report and keeps the view in step with changes to the
 * report's values. Values are read from the report's Realm list, filtered by category or by an SKU
 * field, and wrapped into sections under HeaderItem headers. The finished list is handed to the
 * view through setAdapter. A Realm change listener, created on first attach and registered only
 * while a view is attached, forwards each modified value to the view. Callbacks from the sections
 * come back through ReportTaskInterface: planogram, barcode, hotline and photo requests are passed
 * on to the view state, while value updates go to the report service.
 */
package com.fendavio.app.nextgen.view;

import android.os.Parcelable;
import android.util.Pair;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.adapters.taskAdapter.HeaderItem;
import com.fendavio.app.nextgen.adapters.taskAdapter.ReportSkuTaskSection;
import com.fendavio.app.nextgen.adapters.taskAdapter.ReportTaskInterface;
import com.fendavio.app.nextgen.adapters.taskAdapter.ReportTaskSection;
import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.Planogram;
import com.fendavio.app.nextgen.uimodel.TaskCategory;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.utils.ArraysUtils;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ReportTasksPresenter extends ReportFragmentPresenter<ReportTasksView> implements ReportTaskInterface {

    /**
     * Stored so the view can save and later restore it; the presenter itself never reads or
     * changes it.
     */
    private Parcelable recyclerViewState;
    private RealmList<ReportValue> reportValues;
    /**
     * The list last handed to setAdapter; calcTasks reads it, so displayTasks must have run first.
     */
    private List<HeaderItem> items;
    private OrderedRealmCollectionChangeListener<RealmList<ReportValue>> mChangeListener;
    /**
     * Matches the run of digits at the start of a string, if there is one.
     */
    private final Pattern p = Pattern.compile("^\\d+");
    /**
     * Orders strings by their leading number when both start with digits, and falls back to plain
     * string order otherwise or on a tie. For example, "9 Pears" sorts before "10 Apples" because
     * 9 < 10, while "Milk" against "2 Eggs" falls back to string order and "2 Eggs" comes first.
     */
    private final Comparator<String> comparator = (left, right) -> {
        Matcher leftMatcher = p.matcher(left);
        if (!leftMatcher.find())
            return left.compareTo(right);
        Integer leftInt = Integer.parseInt(leftMatcher.group());
        Matcher rightMatcher = p.matcher(right);
        if (!rightMatcher.find())
            return left.compareTo(right);
        Integer rightInt = Integer.parseInt(rightMatcher.group());
        int i = leftInt.compareTo(rightInt);
        if (i != 0)
            return i;
        return left.compareTo(right);
    };

    public ReportTasksPresenter(String reportGuid) {
        super(reportGuid);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // attachView and detachView both use reportValues and mChangeListener, which are set only
        // here, so this must have run before the listener is added.
        reportValues = report.getReportValues();
        mChangeListener = (reportValues1, changeSet) -> {
            // Only modified rows are handled, and every modified index is forwarded.
            // Insertions and deletions do not update the view.
            for (int changedIndex : changeSet.getChanges()) {
                ReportValue changedValue = reportValues1.get(changedIndex);
                getViewState().updateAdapterItemByRV(changedValue);
            }
        };
        this.displayTasks(TaskCategory.ALL);
    }

    @Override
    public void setViewState(MvpViewState<ReportTasksView> viewState) {
        super.setViewState(viewState);
    }

    @Override
    public void onDestroy() {
        // items is null if displayTasks never ran; clearing it empties the same list object that
        // was passed to setAdapter.
        if (items != null) {
            items.clear();
        }
        super.onDestroy();
    }

    public void displayTasks(TaskCategory category) {
        items = generateTasksList(category);
        getViewState().setAdapter(items);
    }

    @Override
    public void attachView(ReportTasksView view) {
        super.attachView(view);
        // Sent on every attach, so each newly attached view gets the current read-only colouring.
        getViewState().setToolbarColor(isReadOnly().call());
        // The listener is added on each attach and removed on each detach, so Realm delivers
        // changes only while a view is attached.
        reportValues.addChangeListener(mChangeListener);
    }

    @Override
    public void detachView(ReportTasksView view) {
        // The listener is removed first so that no item update is pushed during detachment, and
        // hideHotlineDialog is sent before super.detachView, while this view is still attached.
        reportValues.removeChangeListener(mChangeListener);
        getViewState().hideHotlineDialog();
        super.detachView(view);
    }

    @Override
    public void destroyView(ReportTasksView view) {
        super.destroyView(view);
    }

    /**
     * A category not matched below yields an empty list, and the view then shows no headers.
     */
    private List<HeaderItem> generateTasksList(TaskCategory category) {
        List<HeaderItem> result = new ArrayList<>();

        if (category.equals(TaskCategory.Brand)) {
            generateFilterBySku(result, TaskCategory.Brand, "brand");
        }
        else if (category.equals(TaskCategory.Category)) {
            generateFilterBySku(result, TaskCategory.Category, "category");
        }
        else if (category.equals(TaskCategory.Group)) {
            generateFilterBySku(result, TaskCategory.Group, "group");
        }
        else if (category.equals(TaskCategory.Package)) {
            generateFilterBySku(result, TaskCategory.Package, "skuPackage");
        }
        else if (category.equals(TaskCategory.Place)) {
            generateFilterBySku(result, TaskCategory.Place, "placement");
        }
        else if (category.equals(TaskCategory.ALL)) {
            createDefaultFilter(result);
        }

        return result;
    }

    /**
     * Builds a tasks header for values without an SKU, one header per distinct non-empty value of
     * the given SKU field in order of first appearance, and an other header for SKU values whose
     * field is null or empty. For example, SKUs with brands A, B, A and one blank give headers A,
     * B and other, with the blank one under other.
     */
    private void generateFilterBySku(List<HeaderItem> result, TaskCategory category, String fieldPath) {
        // Values in the before-report and after-report categories never appear in any of these
        // groups.
        RealmResults<ReportValue> filtered = reportValues.where().not().in("category", getNotInFilter()).findAll();

        HeaderItem htm1 = new HeaderItem(mAppContext.getString(R.string.tasks));
        RealmResults<ReportValue> rtasks = filtered.where().isNull("sku").findAll();
        createReportTaskSection(rtasks, htm1);
        if (!htm1.getSubItems().isEmpty()) {
            result.add(htm1);
        }

        // Ids of every value placed under a field header, used to keep those values out of the
        // other header.
        List<Long> ids = new ArrayList<>();

        filtered.where()
                .isNotNull("sku")
                .isNotNull("sku." + fieldPath)
                .isNotEmpty("sku." + fieldPath)
                .findAll().stream()
                .map(rv -> {
                    switch (category) {
                        case Group: return rv.getSku().getGroup();
                        case Brand: return rv.getSku().getBrand();
                        case Place: return rv.getSku().getPlacement();
                        case Category: return rv.getSku().getCategory();
                        case Package: return rv.getSku().getSkuPackage();
                        default: return "";
                    }
                }).distinct()
                .forEach(g -> {
                    HeaderItem hi = new HeaderItem(g);
                    // Re-queries by the field value, so every value sharing it lands under this
                    // one header.
                    RealmResults<ReportValue> skuTasks = filtered.where().equalTo("sku." + fieldPath, g).findAll();
                    skuTasks.stream().forEach(s -> ids.add(s.getId()));
                    createReportTaskSKUSection(skuTasks, hi);
                    if (!hi.getSubItems().isEmpty()) {
                        result.add(hi);
                    }
                });

        HeaderItem htm2 = new HeaderItem(mAppContext.getString(R.string.tasks_other));
        RealmQuery<ReportValue> skuTasks = filtered.where().isNotNull("sku");
        // The exclusion is added only when something was grouped; with no ids, every SKU value
        // goes under other.
        if (!ids.isEmpty()) {
            skuTasks = skuTasks.not().in("id", ArraysUtils.convertToArray(Long.class, ids));
        }
        RealmResults<ReportValue> skuTAsks = skuTasks.findAll();
        createReportTaskSKUSection(skuTAsks, htm2);
        if (!htm2.getSubItems().isEmpty()) {
            result.add(htm2);
        }
    }

    private Integer[] getNotInFilter() {
        // Matched against the stored category numbers, so these depend on the order of the
        // protocol enum.
        return new Integer[] {com.fendavio.infrastructure.protocol.TaskCategory.AFTER_REPORT.ordinal(), com.fendavio.infrastructure.protocol.TaskCategory.BEFORE_REPORT.ordinal()};
    }

    /**
     * Produces up to three headers, action, default and special, in that order, and drops each one
     * that has no sections.
     */
    private void createDefaultFilter(List<HeaderItem> result) {
        HeaderItem htm1 = new HeaderItem(mAppContext.getString(R.string.tasks_action));
        createSections(htm1, com.fendavio.infrastructure.protocol.TaskCategory.ACTION);
        if (!htm1.getSubItems().isEmpty()) {
            result.add(htm1);
        }

        HeaderItem htm2 = new HeaderItem(mAppContext.getString(R.string.tasks));
        createSections(htm2, com.fendavio.infrastructure.protocol.TaskCategory.DEFAULT);
        if (!htm2.getSubItems().isEmpty()) {
            result.add(htm2);
        }

        HeaderItem htm3 = new HeaderItem(mAppContext.getString(R.string.tasks_special));
        createSections(htm3, com.fendavio.infrastructure.protocol.TaskCategory.SPECIAL);
        if (!htm3.getSubItems().isEmpty()) {
            result.add(htm3);
        }
    }

    private void createSections(HeaderItem htm, com.fendavio.infrastructure.protocol.TaskCategory category) {
        // Values without an SKU are added first, so inside a header the plain tasks come before
        // the SKU sections.
        RealmResults<ReportValue> rtasks = reportValues.where().equalTo("category", category.ordinal()).isNull("sku").findAll();
        createReportTaskSection(rtasks, htm);
        RealmResults<ReportValue> skuTAsks = report.getReportValues().where().equalTo("category", category.ordinal()).isNotNull("sku").findAll();
        createReportTaskSKUSection(skuTAsks, htm);
    }

    private void createReportTaskSection(RealmResults<ReportValue> rtasks, HeaderItem htm) {
        // Each value is re-queried by id so that its section holds a one-element Realm result
        // rather than the bare row. The sections are sorted by name and appended to the header's
        // existing sub-items, not collected into a new list.
        rtasks.stream().map(v -> {
            RealmResults<ReportValue> vals = reportValues.where().equalTo("id", v.getId()).findAll();
            ReportValue rv = vals.first();
            return new ReportTaskSection(isReadOnly(), vals, rv.getSku(), htm, rv.isCompleted(), this);
        }).sorted((l, r) -> comparator.compare(l.getRv().getName(), r.getRv().getName()))
          .collect(Collectors.toCollection(htm::getSubItems));
    }

    private void createReportTaskSKUSection(RealmResults<ReportValue> skuTAsks, HeaderItem htm) {
        // Groups the values by SKU and keeps each SKU's value ids, so that one section is made per
        // SKU.
        Map<Sku, List<Long>> values = skuTAsks.stream().collect(Collectors.groupingBy(ReportValue::getSku, Collectors.mapping(ReportValue::getId, Collectors.toList())));
        values.keySet().stream()
                .sorted((l, r) -> comparator.compare(l.getName(), r.getName()))
                .map(sku -> {
                    RealmResults<ReportValue> skuVal = reportValues.where().in("id", ArraysUtils.convertToArray(Long.class, values.get(sku))).findAll();
                    // An SKU counts as completed only when none of its values is incomplete; with
                    // three values and one still open, the count is 1 and the section is not
                    // completed.
                    boolean isCompleted = skuVal.where().equalTo("completed", false).count() == 0;
                    return new ReportSkuTaskSection(isReadOnly(), skuVal, sku, htm, isCompleted, this);
                })
                .collect(Collectors.toCollection(htm::getSubItems));
    }

    @Override
    public void updateReportTaskValue(ReportValue reportTask, String isChecked) {
        // Always passes DEFAULT as the category to the service, whatever category the value itself
        // has.
        mReportService.updateReportTaskValue(report.getGuid(), reportTask.getId(), isChecked, com.fendavio.infrastructure.protocol.TaskCategory.DEFAULT);
    }

    @Override
    public void displayPlanogram(Planogram planogram) {
        getViewState().displayPlanogram(planogram);
    }

    @Override
    public void displayBarcode(BarCode barcode) {
        getViewState().displayBarcode(barcode);
    }

    @Override
    public void displayHotlineDialog(ReportValue reportValue) {
        getViewState().displayHotlineDialog(reportValue);
    }

    @Override
    public void makePhoto(ReportValue reportValue) {
        getViewState().makePhoto(report, reportValue);
    }

    @Override
    public boolean isAllTasksCompletedForSku(RealmResults<ReportValue> results) {
        return false;
    }

    /**
     * Returns the pair (total, completed): total is the number of sections across all headers, and
     * completed is the sum that each header reports. Headers with 3 and 2 sections and 4 done give
     * (5, 4).
     */
    public Pair<Long, Long> calcTasks() {
        long tasksCompletedCount = Collection$_EL.stream(items).mapToLong(s -> s.countCompletedTasks()).sum();
        long tasksCount = Collection$_EL.stream(items).mapToLong(q -> q.getSubItems().size()).sum();
        return new Pair<>(tasksCount, tasksCompletedCount);
    }

    public Parcelable getRecyclerViewState() {
        return recyclerViewState;
    }

    public void setRecyclerViewState(Parcelable recyclerViewState) {
        this.recyclerViewState = recyclerViewState;
    }
}
