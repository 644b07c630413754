package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.realm.dbmodel.Sku;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageButton;

public final class SkuViewHolder extends ReportViewHolder {

    public Sku selectedSku;

    public final AiShelfSkuAdapter owner;

    public final SkuViews views;

    public final SkuListAdapter topAdapter;

    public final SkuListAdapter bottomAdapter;

    public SkuViewHolder(final AiShelfSkuAdapter owner, final SkuViews views) {
        super((MaterialCardView) views.cardView);
        this.owner = owner;
        final View cardView = (MaterialCardView) views.cardView;
        this.views = views;
        // "^ true" is plain negation: both adapters are editable only when the owner is not
        // read-only.
        final boolean editable = owner.readOnly ^ true;
        this.topAdapter = new SkuListAdapter(editable, new SkuSelectionListener(this, owner),
                new SkuDispatchListener(this, 0, owner));
        this.bottomAdapter = new SkuListAdapter(editable, owner.topItems, owner.bottomItems);
        final TypeRegistry buttons = (TypeRegistry) views.buttons;
        ((IconicsImageButton) buttons.secondButton).setOnClickListener(
                new SkuButtonClickListener(this, owner, 0));
        ((IconicsImageButton) buttons.firstButton).setOnClickListener(
                new SkuButtonClickListener(this, owner, 1));
        final RecyclerView topList = (RecyclerView) views.topList;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and is not reversed, so both SKU lists
        // scroll sideways.
        topList.setLayoutManager(new LinearLayoutManager(cardView.getContext(), 0, false));
        topList.setAdapter(this.topAdapter);
        final RecyclerView bottomList = (RecyclerView) views.bottomList;
        bottomList.setLayoutManager(new LinearLayoutManager(cardView.getContext(), 0, false));
        bottomList.setAdapter(this.bottomAdapter);
    }
}
