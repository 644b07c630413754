/*
 * Fills a RecyclerView with two kinds of rows from one mixed list: header rows that show a title,
 * and SKU cards that show a product's shelf availability. getItemViewType maps each item to 0
 * (header) or 1 (SKU), and onCreateViewHolder inflates and binds the matching layout.
 * onBindViewHolder then derives an availability status for each SKU, which drives the card's
 * colours, label, buttons and two nested photo lists. Button clicks go back to the caller through
 * function fields, each invoked with the row's Sku; readOnly hides the confirm, hotline and photo
 * buttons.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.fendavio.realm.dbmodel.Sku;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class AiShelfSkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and meant to be reassigned as a whole; the starting list is Collections.emptyList,
     * which is immutable, so adding to it throws UnsupportedOperationException.
     */
    public List items;
    /**
     * When true, onBindViewHolder hides the confirm, hotline and tsd photo buttons, and with them
     * the secondary-actions row.
     */
    public final boolean readOnly;
    /**
     * Invoked with the bound Sku when the confirm/cancel-available button is clicked.
     */
    public final Function1 primaryButtonStyle;
    /**
     * Invoked with the bound Sku when the hotline button is clicked.
     */
    public final Function1 secondaryButtonStyle;
    public final Function1 photoStyle;
    public final Function1 skuNameStyle;
    /**
     * Invoked with the bound Sku when the tsd photo button is clicked.
     */
    public final Function1 photoLabelStyle;
    public final Function1 statusTextStyle;
    public final Function1 headerTextStyle;
    public final Function1 hotlineTextStyle;
    public final Function3 actionListener;

    /**
     * Parameter order differs from field order, so callers must match arguments to this signature:
     * the fourth argument feeds the tsd photo click and the seventh goes to actionListener.
     */
    public AiShelfSkuAdapter(boolean readOnly, Function1 primaryButtonStyle, Function1 secondaryButtonStyle, Function1 photoLabelStyle, Function1 skuNameStyle, Function1 statusTextStyle, Function3 actionListener, Function1 headerTextStyle, Function1 hotlineTextStyle, Function1 photoStyle) {
        this.readOnly = readOnly;
        this.primaryButtonStyle = primaryButtonStyle;
        this.secondaryButtonStyle = secondaryButtonStyle;
        this.photoLabelStyle = photoLabelStyle;
        this.skuNameStyle = skuNameStyle;
        this.statusTextStyle = statusTextStyle;
        this.actionListener = actionListener;
        this.headerTextStyle = headerTextStyle;
        this.hotlineTextStyle = hotlineTextStyle;
        this.photoStyle = photoStyle;
        this.items = Collections.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The cast throws ClassCastException for entries that are not ShelfListItem.
        // onCreateViewHolder tests only for 0, so any other type builds a SKU card.
        ShelfListItem item = (ShelfListItem) this.items.get(position);
        if (item instanceof SkuListItem) {
            return 1;
        }
        if (item instanceof HeaderListItem) {
            return 0;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, so the item at position must match the
        // kind of holder created for that position's type, or the cast below fails.
        if (holder instanceof SkuViewHolder) {
            SkuViewHolder skuViewHolder = (SkuViewHolder) holder;
            Object obj = this.items.get(position);
            SkuListItem skuItem = (SkuListItem) obj;
            AiShelfSkuAdapter owner = skuViewHolder.owner;
            AiShelfSkuItemBinding views = skuViewHolder.views;
            ArrayList tsdPhotos = skuItem.tsdPhotos;
            ArrayList availabilityPhotos = skuItem.availabilityPhotos;
            Sku sku = skuItem.sku;
            // Kept on the holder for the SKU this card now shows; a recycled holder overwrites it
            // on each bind.
            skuViewHolder.selectedSku = sku;
            String remnants = sku.getRemnants();
            Double parsedRemnants;
            double remnantsValue;
            // Null or non-numeric remnants count as 0: "abc" gives 0.0 and so no stock, while
            // "2.5" gives stock.
            if (remnants != null && (parsedRemnants = StringsKt.toDoubleOrNull(remnants)) != null) {
                remnantsValue = parsedRemnants;
            } else {
                remnantsValue = 0.0;
            }
            boolean hasStock = remnantsValue > 0.0;
            boolean isConfirmed = sku.isAiShelfCompleted();
            AvailabilityStatus hotline = AvailabilityStatus.HOTLINE;
            AvailabilityStatus confirmedManually = AvailabilityStatus.CONFIRMED_MANUALLY;
            AvailabilityStatus foundOnPhoto = AvailabilityStatus.FOUND_ON_PHOTO;
            AvailabilityStatus status;
            // Precedence is stock found on a photo, then stock confirmed by the user, then a
            // non-blank hotline on a confirmed SKU, else MISSING. Because confirmed stock is
            // caught earlier, HOTLINE only arises without stock. E.g. remnants "0", confirmed,
            // hotline "no delivery" gives HOTLINE; remnants "5", confirmed, not on a photo gives
            // CONFIRMED_MANUALLY.
            if (hasStock && skuItem.foundOnPhoto) {
                status = foundOnPhoto;
            } else if (hasStock && isConfirmed) {
                status = confirmedManually;
            } else {
                String hotlineText = sku.getHotline();
                if (hotlineText != null && !StringsKt.isBlank(hotlineText) && isConfirmed) {
                    status = hotline;
                } else {
                    status = AvailabilityStatus.MISSING;
                }
            }
            int statusColor = status.colorRes;
            MaterialCardView root = views.root;
            TextView hotlineReason = views.hotlineReason;
            TextView availabilityStatus = views.availabilityStatus;
            PlanogramBinding planogram = views.planogram;
            View tsdPhotoButton = views.tsdPhotoButton;
            MaterialButton markAvailableBtn = views.confirmAvailableButton;
            MaterialButton hotlineButton = views.hotlineButton;
            Context ctx = root.getContext();
            views.skuName.setText(sku.nameWithBrand());
            planogram.attachmentButton.setVisibility(sku.getAttachement() != null ? View.VISIBLE : View.GONE);
            View barcodeButton = planogram.barcodeButton;
            String barcode = sku.getBarcode();
            barcodeButton.setVisibility(barcode != null && !StringsKt.isBlank(barcode) ? View.VISIBLE : View.GONE);
            availabilityStatus.setText(status.labelRes);
            // The status holds resource IDs, so colours are resolved through the card's Context
            // before use; one colour serves both the label and the card stroke.
            availabilityStatus.setTextColor(ctx.getColor(statusColor));
            root.setCardBackgroundColor(ctx.getColor(status.backgroundRes));
            root.setStrokeColor(ctx.getColor(statusColor));
            hotlineReason.setVisibility(status == hotline ? View.VISIBLE : View.GONE);
            // Set on every bind, even while hidden, so a recycled card never keeps another SKU's
            // reason.
            hotlineReason.setText(sku.getHotline());
            boolean readOnly = owner.readOnly;
            // Shown unless read-only or found on a photo. The label flips to cancel once the SKU
            // is manually confirmed: CONFIRMED_MANUALLY shows cancel, while MISSING and HOTLINE
            // show confirm.
            markAvailableBtn.setVisibility(!readOnly && status != foundOnPhoto ? View.VISIBLE : View.GONE);
            markAvailableBtn.setText(status == confirmedManually ? R.string.ai_shelf_cancel_available : R.string.ai_shelf_confirm_available);
            // Listeners are reset on every bind and capture this position's Sku, so a recycled
            // card never reports the SKU it showed before.
            markAvailableBtn.setOnClickListener(v -> owner.primaryButtonStyle.invoke(sku));
            // Also hidden once the SKU is manually confirmed; the label offers to change an
            // existing hotline or to fill a new one.
            hotlineButton.setVisibility(!readOnly && status != foundOnPhoto && status != confirmedManually ? View.VISIBLE : View.GONE);
            hotlineButton.setText(status == hotline ? R.string.ai_shelf_change_hotline : R.string.ai_shelf_fill_hotline);
            hotlineButton.setOnClickListener(v -> owner.secondaryButtonStyle.invoke(sku));
            tsdPhotoButton.setVisibility(!readOnly && status != foundOnPhoto ? View.VISIBLE : View.GONE);
            tsdPhotoButton.setOnClickListener(v -> owner.photoLabelStyle.invoke(sku));
            // Must follow the two setVisibility calls above, because it reads their results. The
            // row hides when neither button shows, e.g. in read-only mode or for FOUND_ON_PHOTO,
            // but stays for CONFIRMED_MANUALLY because the photo button remains.
            views.secondaryActions.setVisibility(hotlineButton.getVisibility() == View.VISIBLE || tsdPhotoButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            boolean noAvailabilityPhotos = availabilityPhotos.isEmpty();
            views.availabilityPhotosLabel.setVisibility(!noAvailabilityPhotos ? View.VISIBLE : View.GONE);
            views.availabilityPhotos.setVisibility(!noAvailabilityPhotos ? View.VISIBLE : View.GONE);
            // The nested adapters belong to the holder and are re-fed on each bind; a full
            // notifyDataSetChanged is used because the whole list is swapped.
            PhotoAdapter adapter = skuViewHolder.topAdapter;
            // The item's list is assigned by reference, so the nested adapter reads the same list
            // object the item holds.
            adapter.items = availabilityPhotos;
            adapter.notifyDataSetChanged();
            boolean noTsdPhotos = tsdPhotos.isEmpty();
            views.tsdPhotosLabel.setVisibility(!noTsdPhotos ? View.VISIBLE : View.GONE);
            views.tsdPhotos.setVisibility(!noTsdPhotos ? View.VISIBLE : View.GONE);
            PhotoAdapter bottomAdapter = skuViewHolder.bottomAdapter;
            bottomAdapter.items = tsdPhotos;
            bottomAdapter.notifyDataSetChanged();
            return;
        }
        if (holder instanceof RouteHeaderViewHolder) {
            RouteHeaderViewHolder headerViewHolder = (RouteHeaderViewHolder) holder;
            Object obj = this.items.get(position);
            HeaderListItem header = (HeaderListItem) obj;
            headerViewHolder.binding.textView.setText(header.title);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 0) {
            // View type 0 gets the header layout, whose text view shows the item's title.
            ProgressDialogBinding inflateReportSkuTaskHeader = ProgressDialogBinding.inflateReportSkuTaskHeader(inflater, viewGroup);
            return new RouteHeaderViewHolder(inflateReportSkuTaskHeader);
        }
        // Any other view type gets the SKU card; attachToRoot is false because RecyclerView adds
        // the view to the parent itself.
        View itemView = inflater.inflate(R.layout.ai_shelf_sku_item, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first view the layout lacks.
        int missingId = R.id.availability_photos;
        RecyclerView availabilityPhotos = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.availability_photos);
        if (availabilityPhotos != null) {
            missingId = R.id.availability_photos_label;
            TextView availabilityPhotosLabel = (TextView) ViewBindings.findChildViewById(itemView, R.id.availability_photos_label);
            if (availabilityPhotosLabel != null) {
                missingId = R.id.availability_status;
                TextView availabilityStatus = (TextView) ViewBindings.findChildViewById(itemView, R.id.availability_status);
                if (availabilityStatus != null) {
                    missingId = R.id.confirm_available_button;
                    MaterialButton confirmAvailableButton = (MaterialButton) ViewBindings.findChildViewById(itemView, R.id.confirm_available_button);
                    if (confirmAvailableButton != null) {
                        missingId = R.id.hotline_button;
                        MaterialButton hotlineButton = (MaterialButton) ViewBindings.findChildViewById(itemView, R.id.hotline_button);
                        if (hotlineButton != null) {
                            missingId = R.id.hotline_reason;
                            TextView hotlineReason = (TextView) ViewBindings.findChildViewById(itemView, R.id.hotline_reason);
                            if (hotlineReason != null) {
                                missingId = R.id.planogram;
                                View planogram = ViewBindings.findChildViewById(itemView, R.id.planogram);
                                if (planogram != null) {
                                    // The planogram child is bound separately so its attachment
                                    // and barcode buttons can be reached.
                                    PlanogramBinding planogramBinding = PlanogramBinding.bind(planogram);
                                    missingId = R.id.secondary_actions;
                                    LinearLayout secondaryActions = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.secondary_actions);
                                    if (secondaryActions != null) {
                                        missingId = R.id.sku_name;
                                        TextView skuName = (TextView) ViewBindings.findChildViewById(itemView, R.id.sku_name);
                                        if (skuName != null) {
                                            missingId = R.id.tsd_photo_button;
                                            MaterialButton tsdPhotoButton = (MaterialButton) ViewBindings.findChildViewById(itemView, R.id.tsd_photo_button);
                                            if (tsdPhotoButton != null) {
                                                missingId = R.id.tsd_photos;
                                                RecyclerView tsdPhotos = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.tsd_photos);
                                                if (tsdPhotos != null) {
                                                    missingId = R.id.tsd_photos_label;
                                                    TextView tsdPhotosLabel = (TextView) ViewBindings.findChildViewById(itemView, R.id.tsd_photos_label);
                                                    if (tsdPhotosLabel != null) {
                                                        // The root view is cast to MaterialCardView, so the
                                                        // layout's root must be one.
                                                        return new SkuViewHolder(this, new AiShelfSkuItemBinding((MaterialCardView) itemView, availabilityPhotos, availabilityPhotosLabel, availabilityStatus, confirmAvailableButton, hotlineButton, hotlineReason, planogramBinding, secondaryActions, skuName, tsdPhotoButton, tsdPhotos, tsdPhotosLabel));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
