/*
 * Binds live Realm Store results to store_item rows with the address, the retail chain and three
 * status icons, and updates them as the results change. Every view holder keeps the
 * StoreSelectFragment passed to the adapter. Each bind sets a ClickHandler given that holder, the
 * number 12 and the row's store.
 */
package com.fendavio.app.nextgen.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.StoreSelectFragment;
import com.fendavio.realm.dbmodel.Store;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import org.apache.commons.lang3.BooleanUtils;

import unnamed.ClickHandler;

public class StoreSelectAdapter extends RealmRecyclerViewAdapter<Store, StoreSelectAdapter.StoreViewHolder> {

  /**
   * One fragment shared by every view holder this adapter creates.
   */
  private final StoreSelectFragment mFragment;

  public StoreSelectAdapter(OrderedRealmCollection<Store> realmResults, StoreSelectFragment fragment) {
    super(realmResults, true, true);

    mFragment = fragment;
  }

  @NonNull
  @Override
  public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.store_item, parent, false);
    return new StoreViewHolder(view, mFragment);
  }

  @Override
  public void onBindViewHolder(@NonNull  StoreViewHolder storeViewHolder, int position) {
    Store store = getItem(position);

    storeViewHolder.address.setText(store.getAddress());
    storeViewHolder.chain.setText(store.getChain());

    // BooleanUtils.toBoolean maps a null flag to false, so the in-store icon shows only when
    // check-in is true.
    storeViewHolder.inStoreImage.setVisibility(
        BooleanUtils.toBoolean(store.getCheckInComplete()) ? View.VISIBLE : View.GONE);

    // Queries the store's report list on every bind for any report whose revision field is true;
    // findFirst returns null when there is none, which hides the icon.
    storeViewHolder.claimImage.setVisibility(
        store.getReportList().where().equalTo("revision", true)
            .findFirst() != null ? View.VISIBLE : View.GONE);

    // Completion is decided by the store's reports (Store.isStoreReady), not by flags on the store.
    storeViewHolder.completeStoreImage.setVisibility(
        store.isStoreReady() ? View.VISIBLE : View.GONE);

    // The listener is set on every bind so that it carries this row's store.
    storeViewHolder.itemView.setOnClickListener(new ClickHandler(storeViewHolder, 12, store));
  }

  public static class StoreViewHolder extends RecyclerView.ViewHolder {

    /**
     * The same fragment instance is in every holder; onCreateViewHolder passes it in.
     */
    public final StoreSelectFragment fragment;

    TextView address;
    TextView chain;

    ImageView inStoreImage;
    ImageView claimImage;
    ImageView completeStoreImage;

    /**
     * Looks up the two text views and three icons once per inflated row, so binds only set their
     * values.
     */
    StoreViewHolder(@NonNull View itemView, StoreSelectFragment fragment) {
      super(itemView);
      this.fragment = fragment;

      address = itemView.findViewById(R.id.text_address);
      chain = itemView.findViewById(R.id.text_retailchain);

      inStoreImage = itemView.findViewById(R.id.in_this_store_image);
      claimImage = itemView.findViewById(R.id.store_with_claim_image);
      completeStoreImage = itemView.findViewById(R.id.complete_store_image);
    }
  }
}
