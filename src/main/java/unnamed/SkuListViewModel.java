/*
 * Backs an SKU list screen for one Report, found by the "reportGuid" saved-state value on the
 * main-thread Realm. The constructor sets the report's SKU progress on groupedLiveData, registers
 * skuListener on the report's SKU list and builds the first list in Category mode. d hands the
 * same listener to the list's OsList again, after the same thread check. setGroupMode rebuilds
 * itemsLiveData into two recognition sections split by excludedSkuIds, or into groups keyed by one
 * Sku attribute. setExcludedSkuIds forces a Recognition rebuild even when that mode is already
 * set.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.fendavio.app.FendavioApplication;
import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Sku;

import io.realm.RealmQuery;
import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SkuListViewModel extends de5 {
    /**
     * Null before the first setGroupMode and briefly inside setExcludedSkuIds; the equality guard
     * in setGroupMode relies on this.
     */
    public GroupMode groupMode;
    public final ReportSyncService repository;
    public final z13 itemsLiveData = new z13();
    public final z13 groupedLiveData = new z13();
    public final ObservableLiveData loadingState = new ObservableLiveData(1);
    public final Report report;
    /**
     * Computed once in the constructor from isRevisionExpired and not refreshed later.
     */
    public final boolean isManaged;
    public final ChangeSetDispatcher skuListener;
    /**
     * SKUs whose server id is in this set go to the first Recognition section; setExcludedSkuIds
     * replaces it.
     */
    public Set excludedSkuIds = ia1.X;

    public SkuListViewModel(ob4 savedStateHandle) {
        Context context = FendavioApplication.appContext;
        this.repository = AppContainer.getComponent().getServices().reportSyncService;
        Database database = AppContainer.getComponent().getServices().database;
        database.getClass();
        RealmQuery query = database.getMainThreadRealm().f0(Report.class);
        // Only the first report with this guid is used; getClass below throws if none exists, so a
        // missing report fails construction.
        query.k("guid", (String) savedStateHandle.a("reportGuid"));
        cw3 firstReport = query.n();
        firstReport.getClass();
        this.report = (Report) firstReport;
        this.skuListener = new ChangeSetDispatcher(1, this);
        this.repository.getClass();
        Pair skuProgressPair = ReportSyncService.getSkuProgress(this.report);
        // Progress is read once here and wrapped in a ProgressPair.
        this.groupedLiveData.k(new ProgressPair(skuProgressPair.first, skuProgressPair.second));
        xv3 skuList = this.report.getSkuList();
        br realm = skuList.h0;
        realm.k();
        ((b9) realm.i0.capabilities).e("Listeners cannot be used on current thread.");
        ((OsList) skuList.Z.c).g(skuList, this.skuListener);
        this.isManaged = repository.isRevisionExpired(this.report);
        // groupMode is still null here, so the same-mode guard cannot skip this first build.
        setGroupMode(GroupMode.Category);
    }

    @Override
    public final void d() {
        xv3 skuList = this.report.getSkuList();
        br realm = skuList.h0;
        ChangeSetDispatcher listener = this.skuListener;
        // Without a listener, d only logs a warning and leaves the list alone.
        if (listener != null) {
            realm.k();
            ((b9) realm.i0.capabilities).e("Listeners cannot be used on current thread.");
            ((OsList) skuList.Z.c).M(skuList, listener);
            return;
        }
        Logger3.warn("Listener should not be null");
    }

    public final LinkedHashSet getServerIds() {
        xv3 skuList = this.report.getSkuList();
        skuList.getClass();
        LinkedHashSet serverIds = new LinkedHashSet<>();
        // LinkedHashSet keeps the first-seen order and drops repeated server ids.
        for (Sku sku : (Iterable<Sku>) skuList) {
            serverIds.add(sku.getServerId());
        }
        return serverIds;
    }

    public final Set getSkuFlow() {
        xv3 skuList = this.report.getSkuList();
        skuList.getClass();
        return SequenceUtils.toSet(new MappedSequence(new FilteredSequence(new BinaryFunction(1, skuList), true, new SkuFunctions(8)), new SkuFunctions(9)));
    }

    public final void setGroupMode(GroupMode value) {
        // Asking for the current mode again does nothing; setExcludedSkuIds clears groupMode to
        // get past this.
        if (this.groupMode == value) {
            return;
        }
        this.groupMode = value;
        AbstractList list;
        // Example: 5 SKUs A to E, with the server ids of A and B in excludedSkuIds, give
        // [header(2, true), A, B, header(3, false), C, D, E].
        if (value == GroupMode.Recognition) {
            // Recognized SKUs first, then the rest, each under a header with its count.
            xv3 skuList = this.report.getSkuList();
            skuList.getClass();
            ArrayList collection = new ArrayList();
            ArrayList collection2 = new ArrayList();
            for (Object element : skuList) {
                Sku sku = (Sku) element;
                if (this.excludedSkuIds.contains(sku.getServerId())) {
                    collection.add(element);
                } else {
                    collection2.add(element);
                }
            }
            mq2 builder = ya6.t();
            builder.add(new RecognitionHeader(collection.size(), true));
            builder.addAll(collection);
            builder.add(new RecognitionHeader(collection2.size(), false));
            builder.addAll(collection2);
            list = ya6.d(builder);
        } else {
            // Groups SKUs by the attribute selected by the mode, each group preceded by its key.
            xv3 skuList2 = this.report.getSkuList();
            skuList2.getClass();
            LinkedHashMap groups = new LinkedHashMap();
            for (Object element2 : skuList2) {
                String category;
                // Ordinals 1 to 5 pick an attribute; any other ordinal puts every SKU under one
                // null key.
                switch (value.ordinal()) {
                    case 1:
                        category = ((Sku) element2).getCategory();
                        break;
                    case 2:
                        category = ((Sku) element2).getGroup();
                        break;
                    case 3:
                        category = ((Sku) element2).getBrand();
                        break;
                    case 4:
                        category = ((Sku) element2).getSkuPackage();
                        break;
                    case 5:
                        category = ((Sku) element2).getPlacement();
                        break;
                    default:
                        category = null;
                        break;
                }
                // LinkedHashMap keeps groups in the order of their first SKU and accepts a null
                // key, so SKUs without the attribute form one group.
                Object obj = groups.get(category);
                if (obj == null) {
                    obj = new ArrayList();
                    groups.put(category, obj);
                }
                ((List) obj).add(element2);
            }
            list = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                String str = (String) entry.getKey();
                // Each group adds its key, then its SKUs; for SKUs 1, 2, 3 with categories A, B, A
                // the list is [A, 1, 3, B, 2].
                CollectionsUtils.addAll(list, uf0.y0(ya6.E(str), (List) entry.getValue()));
            }
        }
        this.itemsLiveData.k(list);
    }

    public final void setExcludedSkuIds(Set value) {
        value.getClass();
        // Stored through uf0.T0 rather than as the caller's set.
        this.excludedSkuIds = uf0.T0(value);
        // Clearing the mode defeats the same-mode guard, so the sections are rebuilt with the new
        // ids.
        this.groupMode = null;
        setGroupMode(GroupMode.Recognition);
    }
}
