/*
 * RecyclerView adapter that renders an observable list through an ItemBinder and data binding.
 * getItemViewType returns the layout resource the binder picks for an item, and onCreateViewHolder
 * inflates that same value as its layout, so each distinct layout gets its own view type. List
 * changes reach RecyclerView through a callback that holds the adapter only by weak reference, so
 * a long-lived list does not keep the adapter alive. The callback is registered when items are set
 * and when the adapter attaches, and removed on detach or when the list is replaced.
 */
package com.fendavio.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.adapter.binder.ItemBinder;

import java.lang.ref.WeakReference;
import java.util.Collection;

@SuppressWarnings({"unused", "WeakerAccess"})
public class RecyclerViewBindingAdapter<T> extends RecyclerView.Adapter<RecyclerViewBindingAdapter.ViewHolder> {

    private final ItemBinder<T> mItemBinder;

    private LayoutInflater mLayoutInflater;
    private RecyclerView mRecyclerView;
    private ObservableList<T> mItems;
    private final WeakReferenceOnListChangedCallback mOnListChangedCallback;

    public RecyclerViewBindingAdapter(ItemBinder<T> itemBinder, Collection<T> items,
                                      RecyclerView recyclerView) {
        mItemBinder = itemBinder;
        mOnListChangedCallback = new WeakReferenceOnListChangedCallback<T>(this);
        setItems(items);
    }

    public ObservableList<T> getItems() {
        return mItems;
    }

    public void setItems(Collection<T> items) {
        // Setting the same list instance again does nothing, so its callback is not registered a
        // second time and no remove and insert notifications are sent.
        if (mItems == items) {
            return;
        }
        if (mItems != null) {
            // The old list is unhooked and all of its rows are reported removed before the new
            // list is installed.
            mItems.removeOnListChangedCallback(mOnListChangedCallback);
            notifyItemRangeRemoved(0, mItems.size());
        }
        if (items instanceof ObservableList) {
            mItems = (ObservableList<T>) items;
            notifyItemRangeInserted(0, mItems.size());
            mItems.addOnListChangedCallback(mOnListChangedCallback);
        } else if (items != null) {
            mItems = new ObservableArrayList<>();
            // The callback is added before addAll, so the copy itself fires onItemRangeInserted
            // and RecyclerView learns of the new rows; null instead leaves getItemCount at 0.
            mItems.addOnListChangedCallback(mOnListChangedCallback);
            mItems.addAll(items);
        } else {
            mItems = null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (mItems != null) {
            mItems.addOnListChangedCallback(mOnListChangedCallback);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (mItems != null) {
            mItems.removeOnListChangedCallback(mOnListChangedCallback);
        }
    }

    @Override
    public RecyclerViewBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup
                                                                            parent, int layoutId) {
        // The inflater is created once from the first parent's context and reused for all later
        // rows.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mItems.get(position);
        // executePendingBindings applies the new item at once rather than on the next frame, so
        // the row is measured with its real content.
        holder.getBinding().setVariable(mItemBinder.getBindingVariable(item), item);
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemViewType(int position) {
        // For example, if the binder maps a topic to R.layout.topic_image, that id is both the
        // view type here and the layoutId passed to onCreateViewHolder.
        return mItemBinder.getLayoutRes(mItems.get(position));
    }


    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    private static class WeakReferenceOnListChangedCallback<T>
            extends ObservableList.OnListChangedCallback {

        private final WeakReference<RecyclerViewBindingAdapter<T>> mAdapterWeakReference;

        public WeakReferenceOnListChangedCallback(RecyclerViewBindingAdapter<T> adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList observableList) {
            // Each callback first resolves the weak reference; once the adapter has been
            // garbage-collected, the notification is dropped.
            RecyclerView.Adapter adapter = mAdapterWeakReference.get();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList observableList, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = mAdapterWeakReference.get();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList observableList, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = mAdapterWeakReference.get();
            if (adapter != null) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
            RecyclerView.Adapter adapter = mAdapterWeakReference.get();
            if (adapter != null) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList observableList, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = mAdapterWeakReference.get();
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding mBinding;

        /**
         * The binding's root view becomes the holder's itemView, and the binding is kept so
         * onBindViewHolder can rebind it.
         */
        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        ViewDataBinding getBinding() {
            return mBinding;
        }
    }
}
