/*
 * Declares the binding type for the coin-detail app bar layout. It exposes the toolbar view and
 * holds two bindable variables, a CoinDetailView and a CoinDetailViewModel, whose setters are left
 * to a subclass. The static inflate and bind methods all resolve to DataBindingUtil with the
 * fragment_coin_detail_appbar layout, and fill in the default DataBindingComponent when none is
 * given. Callers therefore get a binding without naming the concrete class.
 */
package com.galviria.crypto.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galviria.crypto.R;
import com.galviria.crypto.ui.coindetail.CoinDetailView;
import com.galviria.crypto.ui.coindetail.CoinDetailViewModel;

public abstract class FragmentCoinDetailAppbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected CoinDetailView mView;

    @Bindable
    protected CoinDetailViewModel mViewModel;

    /**
     * The toolbar arrives already located from the layout, and _localFieldCount tells the base
     * class how many observable slots a subclass may register.
     */
    protected FragmentCoinDetailAppbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    /**
     * The setter is abstract so the concrete binding decides whether a new view marks anything
     * dirty; getView just returns the stored field.
     */
    public abstract void setView(@Nullable CoinDetailView view);

    @Nullable
    public CoinDetailView getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable CoinDetailViewModel viewModel);

    @Nullable
    public CoinDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCoinDetailAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoinDetailAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCoinDetailAppbarBinding)DataBindingUtil.<FragmentCoinDetailAppbarBinding>inflate(inflater, R.layout.fragment_coin_detail_appbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCoinDetailAppbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent given, the inflated view comes back unattached (null root, attachToRoot
     * false), so the caller must add binding.getRoot() to a container itself.
     */
    @NonNull
    public static FragmentCoinDetailAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCoinDetailAppbarBinding)DataBindingUtil.<FragmentCoinDetailAppbarBinding>inflate(inflater, R.layout.fragment_coin_detail_appbar, null, false, bindingComponent);
    }
    public static FragmentCoinDetailAppbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCoinDetailAppbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view, and the cast assumes that view was inflated from
        // fragment_coin_detail_appbar.
        return (FragmentCoinDetailAppbarBinding)bind(bindingComponent, view, R.layout.fragment_coin_detail_appbar);
    }
}
