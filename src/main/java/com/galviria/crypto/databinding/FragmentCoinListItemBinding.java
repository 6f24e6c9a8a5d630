/*
 * Declares the typed binding for a coin list row. It holds a CoinListView and a CoinEntity as
 * bindable fields and offers inflate and bind entry points for the fragment_coin_list_item layout.
 * The row implementation's setters store these values and schedule a rebind.
 */
package com.galviria.crypto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galviria.crypto.R;

public abstract class FragmentCoinListItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.galviria.crypto.ui.coinlist.CoinListView mView;
    @Bindable
    protected com.galviria.crypto.entity.CoinEntity mData;

    // methods
    public abstract void setView(@Nullable com.galviria.crypto.ui.coinlist.CoinListView View);
    @Nullable
    public com.galviria.crypto.ui.coinlist.CoinListView getView(){
        return mView;
    }
    public abstract void setData(@Nullable com.galviria.crypto.entity.CoinEntity Data);
    @Nullable
    public com.galviria.crypto.entity.CoinEntity getData(){
        return mData;
    }
    // inflate
    @NonNull
    public static FragmentCoinListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component, so callers
        // only supply one when they use their own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoinListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentCoinListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_coin_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCoinListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoinListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no layout params from a parent are
        // applied.
        return (FragmentCoinListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_coin_list_item, null, false, bindingComponent);
    }
    public static FragmentCoinListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCoinListItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated row view in a binding for the fragment_coin_list_item layout
        // instead of inflating a new one.
        return (FragmentCoinListItemBinding)bind(bindingComponent, view, R.layout.fragment_coin_list_item);
    }

    protected FragmentCoinListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable fields the subclass watches; the row
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
    }
}
