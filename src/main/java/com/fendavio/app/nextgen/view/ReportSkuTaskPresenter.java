/*
 * Builds the grouped SKU task list for one report and keeps its rows in step with Realm changes.
 * On first attach it takes the report's SKUs, deduplicated by id, and shows them grouped by
 * category. displayTasks regroups them into header items, each holding name-sorted SkuTaskSection
 * rows. A change listener, registered while a view is attached, pushes changed SKUs to the
 * adapter. Row actions come back through the ReportSKUTaskInterface methods.
 */
package com.fendavio.app.nextgen.view;

import android.os.Parcelable;

import com.arellomobile.mvp.InjectViewState;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.adapters.taskAdapter.HeaderItem;
import com.fendavio.app.nextgen.adapters.taskAdapter.ReportSKUTaskInterface;
import com.fendavio.app.nextgen.adapters.taskAdapter.SkuTaskSection;
import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.Planogram;
import com.fendavio.app.nextgen.uimodel.TaskCategory;
import com.fendavio.realm.dbmodel.Sku;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@InjectViewState
public class ReportSkuTaskPresenter extends ReportFragmentPresenter<ReportSkuTaskView> implements ReportSKUTaskInterface {

    private OrderedRealmCollectionChangeListener<RealmResults<Sku>> mChangeListener;
    private static final String TAG = "ReportSkuTaskPresenter";
    private List<HeaderItem> headerItemList = new ArrayList<>();

    private Parcelable recylerViewState;
    private RealmResults<Sku> skuList;

    public ReportSkuTaskPresenter(String reportGuid) {
        super(reportGuid);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // distinct("id") keeps one SKU per id, so duplicates in the report's list yield a single
        // row.
        skuList = report.getSkuList().where().distinct("id").findAll();
        // getChanges holds only the indices of modified SKUs, so insertions and deletions do not
        // reach the adapter through this listener.
        mChangeListener = (results, changeSet) -> {
            // Refreshes the row of every changed index in each change set.
            for (int index : changeSet.getChanges()) {
                Sku updateSku = results.get(index);
                getViewState().updateAdapterItemBySKU(updateSku);
            }
        };
        displayTasks(TaskCategory.Category);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void attachView(ReportSkuTaskView view) {
        super.attachView(view);
        // The toolbar color is set from the read-only state on each attach.
        getViewState().setToolbarColor(isReadOnly().call());
        // The listener is registered on each attach and removed on each detach, so changes are
        // only pushed while a view is attached.
        skuList.addChangeListener(mChangeListener);
    }

    @Override
    public void detachView(ReportSkuTaskView view) {
        skuList.removeChangeListener(mChangeListener);
        super.detachView(view);
    }

    public void displayTasks(TaskCategory category) {
        headerItemList = generateTasksList(category);
        getViewState().setAdapter(headerItemList);
    }

    private List<HeaderItem> generateTasksList(TaskCategory category){
        // Each category maps to the Sku field it groups on. Any other category, such as ALL, gives
        // a single ungrouped header.
        if(category.equals(TaskCategory.Brand)){
            return generateFilterBySku(TaskCategory.Brand,"brand");
        }
        if(category.equals(TaskCategory.Category)){
            return generateFilterBySku(TaskCategory.Category,"category");
        }
        if(category.equals(TaskCategory.Group)){
            return generateFilterBySku(TaskCategory.Group,"group");
        }
        if(category.equals(TaskCategory.Package)){
            return generateFilterBySku(TaskCategory.Package,"skuPackage");
        }
        if(category.equals(TaskCategory.Place)){
            return generateFilterBySku(TaskCategory.Place,"placement");
        }
        return generateFilterBySku(TaskCategory.ALL,null);
    }

    private List<HeaderItem> generateFilterBySku(TaskCategory taskCategory,String filterString) {
        List<HeaderItem> rets = new ArrayList<>();
        // Example for Category: SKUs with categories Drinks, Drinks and Snacks, plus one with
        // none, give headers Drinks (2 rows) and Snacks (1 row). A goods header then holds the SKU
        // without a category.
        if (filterString != null) {
            // The switch reads the same field named by filterString, so each distinct value
            // becomes one header title.
            skuList.where().isNotNull(filterString).distinct(filterString).findAll().stream().map(x -> {
                switch (taskCategory){
                    case Package:
                        return x.getSkuPackage();
                    case Category:
                        return x.getCategory();
                    case Brand:
                        return x.getBrand();
                    case Place:
                        return x.getPlacement();
                    case Group:
                        return x.getGroup();
                    default:
                        return "";
                }
            }).map(x -> {
                // Every SKU with this value goes under the header, sorted by name with
                // String.compareTo, which is case sensitive.
                RealmQuery<Sku> realmQuery = skuList.where().equalTo(filterString, x);
                HeaderItem headerItem = new HeaderItem(x);
                realmQuery.findAll().stream().map(y -> new SkuTaskSection(isReadOnly(),y, headerItem, this)).
                        sorted((c1, c2) -> c1.getSku().getName().compareTo(c2.getSku().getName()))
                        .collect(Collectors.toCollection(headerItem::getSubItems));
                return headerItem;
            }).collect(Collectors.toCollection(() -> rets));
        }
        // SKUs whose grouping field is null, or all SKUs when no field is given, go under one
        // header titled with the goods string.
        RealmQuery<Sku> realmQuery = filterString != null ? skuList.where().isNull(filterString) : skuList.where();
        RealmResults<Sku> realmResults = realmQuery.findAll();
        // No goods header is added when no SKU falls into it.
        if (!realmResults.isEmpty()) {
            HeaderItem headerItem = new HeaderItem(mAppContext.getString(R.string.goods));
            realmResults.stream().sorted((x, y) -> x.getName().compareTo(y.getName())).forEach(x -> headerItem.addSubItem(new SkuTaskSection(isReadOnly(), x, headerItem, this)));
            rets.add(headerItem);
        }
        return rets;
    }

    @Override
    public void updateSkuValue(Sku sku, String value, com.fendavio.infrastructure.protocol.TaskCategory category) {
        // The value is written by report guid and SKU id, not through the managed objects.
        mReportService.updateSkuValue(report.getGuid(), sku.getId(), value, category);
    }

    @Override
    public void displayPlanogram(Planogram planogram) {
        getViewState().displayPlanogram(planogram);
    }


    @Override
    public void displayBarcode(BarCode code) {
        getViewState().displayBarcode(code);
    }

    @Override
    public void displayHotlineDialog(Sku sku) {
        getViewState().displayHotlineDialog(sku);
    }

    /**
     * The value is held as given; nothing in the presenter reads it.
     */
    public Parcelable getRecylerViewState() {
        return recylerViewState;
    }

    public void setRecylerViewState(Parcelable recylerViewState) {
        this.recylerViewState = recylerViewState;
    }
}
