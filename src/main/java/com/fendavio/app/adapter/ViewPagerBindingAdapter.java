/*
 * Pager adapter that turns each item of an observable list into a fragment page laid out by an
 * ItemBinder. getItem packs the position, layout, binding variable and item into the fragment's
 * argument Bundle. onAttach reads them back into fields, and onCreateView, which runs after
 * onAttach, inflates the layout and binds the item. Items must be Parcelable so they can travel in
 * that Bundle.
 */
package com.fendavio.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendavio.app.adapter.binder.ItemBinder;

import java.util.Collection;

/**
 * Adapter for View Pager
 * @param <T> type of the items
 */
@SuppressWarnings("unused")
public class ViewPagerBindingAdapter<T extends Parcelable> extends FragmentStatePagerAdapter {

    private final ItemBinder<T> mItemBinder;

    private ObservableList<T> mItems;

    public ViewPagerBindingAdapter(FragmentManager fm, ItemBinder<T> itemBinder,
                                   Collection<T> items) {
        super(fm);
        mItemBinder = itemBinder;
        setItems(items);
    }

    public ObservableList<T> getItems() {
        return mItems;
    }

    public void setItems(Collection<T> items) {
        if (mItems == items) {
            return;
        }
        // The list is replaced without any change notification; a plain collection is copied into
        // a new ObservableArrayList, and null makes getCount return 0.
        if (items instanceof ObservableList) {
            mItems = (ObservableList<T>) items;
        } else if (items != null) {
            mItems = new ObservableArrayList<>();
            mItems.addAll(items);
        } else {
            mItems = null;
        }
    }

    @Override
    public Fragment getItem(int position) {

        T item = mItems.get(position);

        // The binder is asked here, once per page, so the layout and variable chosen for an item
        // stay fixed in that fragment's arguments for its whole life.
        return ViewPagerFragment.newInstance(position,
                                               mItemBinder.getLayoutRes(item),
                                               mItemBinder.getBindingVariable(item),
                                               item);
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public static class ViewPagerFragment extends Fragment {

        private int mPosition;
        private int mLayoutId;
        private int mVariable;
        private Object mItem;
        private ViewDataBinding mBinding;

        static ViewPagerFragment newInstance(int position, int layoutId, int variable,
                                             Parcelable item) {
            ViewPagerFragment f = new ViewPagerFragment();

            Bundle args = new Bundle();
            // These keys must match the ones read in onAttach; a mismatched key would leave the
            // field at its default of 0 or null.
            args.putInt("position", position);
            args.putInt("layout", layoutId);
            args.putInt("variable", variable);
            args.putParcelable("item", item);
            f.setArguments(args);
            // Retaining the instance keeps the fragment object, and its fields, across
            // configuration changes.
            f.setRetainInstance(true);

            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            mBinding = DataBindingUtil.inflate(inflater, mLayoutId, container, false);
            mBinding.setVariable(mVariable, mItem);
            return mBinding.getRoot();
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            Bundle args = getArguments();
            // Reading the arguments here rather than in onCreateView means the fields are set
            // before the view is inflated.
            mLayoutId = args.getInt("layout");
            mPosition = args.getInt("position");
            mVariable = args.getInt("variable");
            mItem = args.getParcelable("item");
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }
}
