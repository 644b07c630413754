package com.fendavio.app.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.adapter.binder.ItemBinder;

import java.util.Collection;

/**
 * SpinnerAdapter over an ObservableList that is also the spinner's selection listener. A selected
 * item that implements View.OnClickListener receives onClick with the selected view.
 */
@SuppressWarnings("unused")
public class SpinnerBindingAdapter<T> implements SpinnerAdapter, AdapterView.OnItemSelectedListener {

    private final ItemBinder<T> mItemBinder;

    private LayoutInflater mLayoutInflater;
    private ObservableList<T> mItems;
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public SpinnerBindingAdapter(ItemBinder<T> itemBinder, Collection<T> items) {
        mItemBinder = itemBinder;
        setItems(items);
    }

    public ObservableList<T> getItems() {
        return mItems;
    }

    public void setItems(Collection<T> items) {
        // Same reference: returns without notifying observers.
        if (mItems == items) {
            return;
        }
        if (items instanceof ObservableList) {
            // No callback is registered on the list, so later edits to it only show after
            // notifyDataSetChanged is called.
            mItems = (ObservableList<T>) items;
        } else if (items != null) {
            mItems = new ObservableArrayList<>();
            mItems.addAll(items);
        } else {
            mItems = null;
        }
        // Observers are notified on every real change, including a switch to null, which gives a
        // count of 0.
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows use the same layouts and binding as the closed spinner.
        return getView(position, convertView, parent);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Returns the size of the Adapter.
     *
     * @return an int representing the number of elements currently in the data
     * set.
     */
    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Returns an element of the Adapter.
     *
     * @param position an int representing the index position of the element in
     *                 the data set.
     * @return The element associated to the index position.
     */
    @Override
    public Object getItem(int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    /**
     * Returns the identifier for an element of its index position in the
     * Adapter. In other words, returns the id representing the element at the
     * index position.
     *
     * @param position an int representing the index position of the element in
     *                 the data set.
     * @return The id associated to the index position, which is the position
     * itself.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Ask if the items in the Adapter have stable ids. Stable ids tells whether
     * the data set elements and their identifiers can change over time.
     *
     * @return false by default, unless overriden.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Returns the view that gets displayed at the specified index position in
     * the data set.
     *
     * @param position    an integer representing the index position of the view
     *                    to be returned.
     * @param convertView the old view to reuse, if possible.
     * @param parent      the ViewGroup that will contain the returned view.
     * @return The view at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For position 7 with 3 items the message reads "Invalid item position 7(7). Item
        // count:3".
        if (position < 0 || position >= mItems.size()) {
            throw new IndexOutOfBoundsException("Invalid item position " + position +
                    "(" + position + "). Item count:" + mItems.size());
        }

        ViewHolder holder;
        View view;
        // A new view is inflated when there is nothing to reuse or the reused view has another
        // layout. Its layout comes from the item at this position, and the holder is kept in the
        // view's tag.
        T item = mItems.get(position);
        int layoutRes = mItemBinder.getLayoutRes(item);
        if (convertView == null || ((ViewHolder) convertView.getTag()).mLayoutRes != layoutRes) {
            holder = createViewHolder(parent, layoutRes);
            view =holder.getBinding().getRoot();
            view.setTag(holder);
        } else {
            // A reused view must come from this adapter, since its tag is expected to hold a
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Binding runs on both paths, so a reused view always shows the item at this position.
        bindViewHolder(holder, position);

        return view;
    }


    @Override
    public int getItemViewType(int position) {
        return mItemBinder.getLayoutRes(mItems.get(position));
    }


    /**
     * @return count of layouts items (e.g. heterogeneous items in views)
     */
    @Override
    public int getViewTypeCount() {
        // One view type per layout known to the binder.
        return mItemBinder.size();
    }

    /**
     * Checks if the Adapter is empty.
     *
     * @return true if the Adapter is empty or false if it has at least one
     * element.
     */
    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    private ViewHolder createViewHolder(ViewGroup parent, int layoutId) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutId, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        holder.mLayoutRes = layoutId;
        return holder;
    }

    private void bindViewHolder(ViewHolder holder, int position) {
        T item = mItems.get(position);
        holder.getBinding().setVariable(mItemBinder.getBindingVariable(item), item);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selection is forwarded only for items that are click listeners. Other items are ignored.
        final T item = mItems.get(position);
        if (item instanceof View.OnClickListener) {
            ((View.OnClickListener) item).onClick(view);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    public static class ViewHolder {

        private final ViewDataBinding mBinding;
        private int mLayoutRes;

        ViewHolder(ViewDataBinding binding) {
            mBinding = binding;
        }

        ViewDataBinding getBinding() {
            return mBinding;
        }
    }
}
