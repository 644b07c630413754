/*
 * Binds one SKU card in a list. Every click handler created in the constructor reads selectedSku
 * when the click happens, so binding a different SKU only needs to update that field. Each of the
 * two horizontal photo lists gets its own PhotoAdapter, and both forward taps and media to the
 * owning adapter's listeners.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.realm.dbmodel.Sku;

import kotlin.Unit;

public final class SkuViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor does not set this, so it stays null until assigned, and the handlers pass
     * whatever it holds at click time.
     */
    public Sku selectedSku;

    public final AiShelfSkuAdapter owner;

    public final AiShelfSkuItemBinding views;

    public final PhotoAdapter topAdapter;

    public final PhotoAdapter bottomAdapter;

    public SkuViewHolder(final AiShelfSkuAdapter owner, final AiShelfSkuItemBinding views) {
        super(views.root);
        this.owner = owner;
        final View cardView = views.root;
        this.views = views;
        // XOR with true negates the flag, so photos are editable only when the owner is not
        // read-only.
        final boolean editable = owner.readOnly ^ true;
        // The availability photos open from the tapped one; the TSD photos likewise. A long press
        // offers to delete one.
        this.topAdapter = new PhotoAdapter(editable, (photos, index) -> {
            owner.actionListener.invoke(selectedSku, photos, index);
            return Unit.INSTANCE;
        }, media -> {
            owner.photoStyle.invoke(media);
            return Unit.INSTANCE;
        });
        this.bottomAdapter = new PhotoAdapter(editable, (photos, index) -> {
            owner.actionListener.invoke(selectedSku, photos, index);
            return Unit.INSTANCE;
        }, media -> {
            owner.photoStyle.invoke(media);
            return Unit.INSTANCE;
        });
        final PlanogramBinding buttons = views.planogram;
        buttons.barcodeButton.setOnClickListener(
                v -> owner.statusTextStyle.invoke(selectedSku));
        buttons.attachmentButton.setOnClickListener(
                v -> owner.skuNameStyle.invoke(selectedSku));
        final RecyclerView topList = views.availabilityPhotos;
        // The 0 makes the list horizontal, and false keeps it in normal order; the TSD list below
        // uses the same setup.
        topList.setLayoutManager(new LinearLayoutManager(cardView.getContext(), 0, false));
        topList.setAdapter(this.topAdapter);
        final RecyclerView bottomList = views.tsdPhotos;
        bottomList.setLayoutManager(new LinearLayoutManager(cardView.getContext(), 0, false));
        bottomList.setAdapter(this.bottomAdapter);
    }
}
