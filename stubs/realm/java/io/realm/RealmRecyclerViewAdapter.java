// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over RealmResults or a managed RealmList (realm android-adapters). With
 * autoUpdate it listens to the collection while attached and notifies the removed, inserted and
 * (with updateOnModification) changed rows.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final boolean hasAutoUpdates;
    private final boolean updateOnModification;
    private final OrderedRealmCollectionChangeListener<OrderedRealmCollection<T>> listener;
    private OrderedRealmCollection<T> adapterData;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this(data, autoUpdate, true);
    }

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        if (data != null && !data.isManaged()) {
            throw new IllegalStateException("Only use this adapter with managed RealmCollection, for un-managed lists you can just use the BaseRecyclerViewAdapter");
        }
        this.adapterData = data;
        this.hasAutoUpdates = autoUpdate;
        this.updateOnModification = updateOnModification;
        this.listener = autoUpdate ? this::onCollectionChange : null;
    }

    private void onCollectionChange(OrderedRealmCollection<T> collection, OrderedCollectionChangeSet changeSet) {
        // The library adapter first checks the change set's state and answers an INITIAL one with
        // a single notifyDataSetChanged; this stub has no such check and always notifies the
        // deletion, insertion and change ranges as given.
        OrderedCollectionChangeSet.Range[] deletions = changeSet.getDeletionRanges();
        for (int i = deletions.length - 1; i >= 0; i--) {
            notifyItemRangeRemoved(deletions[i].startIndex, deletions[i].length);
        }
        for (OrderedCollectionChangeSet.Range range : changeSet.getInsertionRanges()) {
            notifyItemRangeInserted(range.startIndex, range.length);
        }
        if (updateOnModification) {
            for (OrderedCollectionChangeSet.Range range : changeSet.getChangeRanges()) {
                notifyItemRangeChanged(range.startIndex, range.length);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (hasAutoUpdates && isDataValid()) {
            addListener(adapterData);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (hasAutoUpdates && isDataValid()) {
            removeListener(adapterData);
        }
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    /** The item at the position, or null when the data is gone or the position is past its end. */
    public T getItem(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("Only indexes >= 0 are allowed. Input was: " + index);
        }
        return isDataValid() && index < adapterData.size() ? adapterData.get(index) : null;
    }

    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    /** Shows other data: moves the listener to it and redraws everything. */
    public void updateData(OrderedRealmCollection<T> data) {
        if (hasAutoUpdates) {
            if (isDataValid()) {
                removeListener(adapterData);
            }
            if (data != null) {
                addListener(data);
            }
        }
        this.adapterData = data;
        notifyDataSetChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addListener(OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults results) {
            results.addChangeListener((OrderedRealmCollectionChangeListener) listener);
        } else if (data instanceof RealmList list) {
            list.addChangeListener((OrderedRealmCollectionChangeListener) listener);
        } else {
            throw new IllegalArgumentException("RealmCollection not supported: " + data.getClass());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void removeListener(OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults results) {
            results.removeChangeListener((OrderedRealmCollectionChangeListener) listener);
        } else if (data instanceof RealmList list) {
            list.removeChangeListener((OrderedRealmCollectionChangeListener) listener);
        } else {
            throw new IllegalArgumentException("RealmCollection not supported: " + data.getClass());
        }
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }
}
