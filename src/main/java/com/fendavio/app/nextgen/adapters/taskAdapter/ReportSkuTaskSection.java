/*
 * Renders one SKU as a card in a sectioned FlexibleAdapter list, with the SKU's report values
 * shown as a nested list of ReportTaskSection items. The constructor builds one child section per
 * report value up front. A full bind attaches a fresh nested adapter over those children. A bind
 * with payloads only repaints the children whose completion or value may have changed, then asks
 * the outer adapter to refresh the header. A planogram button appears when the SKU has an
 * attachment, and unbinding drops the nested adapter so a recycled card starts clean.
 */
package com.fendavio.app.nextgen.adapters.taskAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.helpers.AdapterOnClickListener;
import com.fendavio.app.nextgen.uimodel.Planogram;
import com.fendavio.domain.services.AttachmentService;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.utils.CallableHelper;
import com.mikepenz.iconics.view.IconicsImageButton;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.Payload;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import io.realm.RealmResults;

import java.util.List;
import java.util.stream.Collectors;

public class ReportSkuTaskSection extends AdapterTaskSection<ReportSkuTaskSection.ReportSkuTaskHolder> implements ISectionable<ReportSkuTaskSection.ReportSkuTaskHolder, HeaderItem> {

    /**
     * Service looked up from the application at construction; it is used only to turn the SKU's
     * attachment into a storage path when the planogram button is clicked.
     */
    private AttachmentService attachmentService = FendavioApplication.getSelf().getServices().getAttachmentService();
    /**
     * All report values for this SKU; together with sku it is the only input to equals and
     * hashCode.
     */
    private final RealmResults<ReportValue> skuRvValues;
    /**
     * Child sections built once in the constructor and reused on every full bind, so their cached
     * completion flags survive rebinding.
     */
    private final List<ReportTaskSection> adapterTaskSections;
    private final Sku sku;
    private HeaderItem header;
    private final View.OnClickListener onClickListener;

    public ReportSkuTaskSection(CallableHelper<Boolean> callableHelper, RealmResults<ReportValue> skuRvValues, Sku sku, HeaderItem header, boolean isCompleted, ReportTaskInterface taskInterface) {
        super(isCompleted, callableHelper);
        this.skuRvValues = skuRvValues;
        this.sku = sku;
        this.header = header;
        // Each child gets a query narrowed to the values sharing this value's id, plus a null sku
        // and header, so children show only the value's own name; the child's completed flag is
        // copied from the value at construction.
        adapterTaskSections = skuRvValues.stream().map(rvId -> {
            return new ReportTaskSection(callableHelper, skuRvValues.where().equalTo("id", rvId.getId()).findAll(), null, null, rvId.isCompleted(), taskInterface);
        }).collect(Collectors.toList());
        // Only the planogram button is routed here; clicks from any other view do nothing.
        onClickListener = new AdapterOnClickListener() {
            @Override
            public void onClick(View v, int groupPosition, int childPosition) {
                if (v.getId() == R.id.planogram_button) {
                    // The path is resolved from the SKU's attachment at click time and paired with
                    // the SKU's name and barcode.
                    taskInterface.displayPlanogram(new Planogram(attachmentService.getStorageFilePath(sku.getAttachement()), sku.getName(), sku.getBarcode()));
                }

            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReportSkuTaskSection that = (ReportSkuTaskSection) o;

        // Equality ignores the header and the completion state, so two sections over the same
        // values and SKU are treated as the same item.
        if (skuRvValues != null ? !skuRvValues.equals(that.skuRvValues) : that.skuRvValues != null)
            return false;
        return sku != null ? sku.equals(that.sku) : that.sku == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals with the usual factor of 31, so equal sections hash
        // alike.
        int result = skuRvValues != null ? skuRvValues.hashCode() : 0;
        result = 31 * result + (sku != null ? sku.hashCode() : 0);
        return result;
    }

    @Override
    public HeaderItem getHeader() {
        return header;
    }

    @Override
    public void setHeader(HeaderItem header) {
        this.header = header;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.report_sku_tasks_item;
    }

    @Override
    public ReportSkuTaskHolder createViewHolder(View view, FlexibleAdapter adapter) {
        // The parent passed as view must be a ViewGroup or the cast throws; the inflated card is
        // not attached here, since the RecyclerView attaches it.
        return new ReportSkuTaskHolder(LayoutInflater.from(view.getContext()).inflate(R.layout.report_sku_tasks_item, (ViewGroup) view, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ReportSkuTaskHolder holder, int position, List<Object> payloads) {

        // An empty payload list means a full bind: a new nested adapter over the same child
        // sections replaces whatever this holder showed before.
        if (payloads.isEmpty()) {
            FlexibleAdapter flexibleAdapter = new FlexibleAdapter(adapterTaskSections);
            holder.name.setText(sku.getName());
            // Reuses the holder's own layout manager, which is created once per holder.
            holder.recyclerView.setLayoutManager(holder.layoutManager);
            holder.recyclerView.setAdapter(flexibleAdapter);
        } else {
            // The payload path depends on a nested adapter set by an earlier full bind on this
            // holder, and the unchecked cast assumes every nested item is a ReportTaskSection.
            FlexibleAdapter taskAdapter = (FlexibleAdapter) holder.recyclerView.getAdapter();
            final List<ReportTaskSection> currentItems = taskAdapter.getCurrentItems();
            for (ReportTaskSection taskSection : currentItems) {
                // Only children whose value belongs to this SKU are considered.
                if (taskSection.getRv().getSku().equals(sku)) {
                    boolean oldVal = taskSection.isCompleted();
                    boolean newVal = taskSection.getRv().isCompleted();
                    // Bool and photo values repaint even when completion is unchanged, because
                    // their yes/no selection and photo state come from the value itself. For
                    // example, a text value that was completed before and after skips the repaint.
                    boolean isBoolType = taskSection.getRv().getType() == DataType.bool.ordinal() || taskSection.getRv().getType() == DataType.photo.ordinal();
                    // just repaint task
                    if (isBoolType || oldVal != newVal) {
                        // Syncs the cached flag before notifying, so the child's card colour
                        // matches the stored value.
                        taskSection.setCompleted(newVal);
                        // With the CHANGE payload the child rebinds without resetting an edit
                        // field's text, since the child calls setText only on a full bind.
                        taskAdapter.notifyItemChanged(taskAdapter.getGlobalPositionOf(taskSection), Payload.CHANGE);
                        // Posted to run after the current pass, so the outer adapter is not
                        // notified while it is still binding this item.
                        holder.itemView.post(() -> adapter.notifyItemChanged(adapter.getGlobalPositionOf(header), Payload.CHANGE));
                        Log.d("", "ReportTaskSectionUpdate UI Called");
                    } else {
                        Log.d("", "ReportTaskSection Update UI skipped");
                    }
                }
            }
        }
        // Runs on both full and payload binds, so the planogram row follows the SKU's current
        // attachment.
        if (sku.hasAttachment()) {
            holder.mPlanogramLayout.setVisibility(View.VISIBLE);
            holder.planogram.setOnClickListener(onClickListener);
        } else {
            holder.mPlanogramLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        // A fixed view type for SKU cards, distinct from the 0 to 3 used by ReportTaskSection, so
        // the two kinds never share recycled holders.
        return 500;
    }

    public RealmResults<ReportValue> getSkuRvValues() {
        return skuRvValues;
    }

    public Sku getSku() {
        return sku;
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter adapter, ReportSkuTaskHolder holder, int position) {
        // Detaching the nested adapter releases the child rows; the next full bind sets a new
        // adapter.
        holder.recyclerView.setAdapter(null);
    }

    /**
     * Holds the card's views; the layout manager is created here once and handed to the nested
     * list on each full bind.
     */
    class ReportSkuTaskHolder extends FlexibleViewHolder {
        TextView name;
        CardView mCardView;
        RecyclerView recyclerView;
        IconicsImageButton planogram;
        RecyclerView.LayoutManager layoutManager;
        LinearLayout mPlanogramLayout;


        ReportSkuTaskHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            name = view.findViewById(R.id.name);
            mCardView = view.findViewById(R.id.card);
            planogram = view.findViewById(R.id.planogram_button);
            mPlanogramLayout = view.findViewById(R.id.planogram_layout);
            recyclerView = view.findViewById(R.id.tasks);
            layoutManager = new SmoothScrollLinearLayoutManager(recyclerView.getContext());
        }
    }

    /**
     * Takes the full row when the list uses a grid layout.
     */
    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    /**
     * Drag, swipe, enabled, selection and hiding are all fixed off, and their setters ignore the
     * argument, so these flags cannot be changed from outside.
     */
    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public void setDraggable(boolean draggable) {

    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public void setSwipeable(boolean b) {

    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setEnabled(boolean b) {

    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void setSelectable(boolean b) {

    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void setHidden(boolean b) {

    }

    @Override
    public boolean shouldNotifyChange(IFlexible iFlexible) {
        return false;
    }

    @Override
    public void onViewAttached(FlexibleAdapter adapter, ReportSkuTaskHolder holder, int position) {

    }

    @Override
    public void onViewDetached(FlexibleAdapter adapter, ReportSkuTaskHolder holder, int position) {

    }

    @Override
    public String getBubbleText(int position) {
        return null;
    }
}
