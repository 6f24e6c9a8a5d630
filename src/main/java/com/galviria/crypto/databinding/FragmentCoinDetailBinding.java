/*
 * Declares the binding type for the full coin-detail screen. It exposes the chart, stateful
 * layout, ad container and swipe-refresh container, and holds the two included bindings for the
 * app bar and the fundamentals section. Like the app bar binding, it carries CoinDetailView and
 * CoinDetailViewModel variables with abstract setters. Its static inflate and bind methods all
 * reach DataBindingUtil with the fragment_coin_detail layout, using the default component when
 * none is given.
 */
package com.galviria.crypto.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.galviria.crypto.R;
import com.galviria.crypto.ui.coindetail.CoinDetailView;
import com.galviria.crypto.ui.coindetail.CoinDetailViewModel;

import org.soldevia.view.StatefulLayout;

public abstract class FragmentCoinDetailBinding extends ViewDataBinding {
    /**
     * Included layouts appear as their own binding objects rather than views, so their variables
     * must be set on them; the concrete class forwards this binding's variables to them.
     */
    @NonNull
    public final FragmentCoinDetailAppbarBinding coinDetailAppbar;
    @NonNull
    public final LineChart coinDetailChart;
    @NonNull
    public final FragmentCoinDetailFundamentsBinding coinDetailFundaments;
    @NonNull
    public final StatefulLayout coinDetailStatefulLayout;
    @NonNull
    public final LinearLayout containerAdmob;
    @NonNull
    public final SwipeRefreshLayout containerContentSwipeable;

    @Bindable
    protected CoinDetailView mView;

    @Bindable
    protected CoinDetailViewModel mViewModel;

    protected FragmentCoinDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FragmentCoinDetailAppbarBinding coinDetailAppbar
        , LineChart coinDetailChart
        , FragmentCoinDetailFundamentsBinding coinDetailFundaments
        , StatefulLayout coinDetailStatefulLayout
        , LinearLayout containerAdmob
        , SwipeRefreshLayout containerContentSwipeable
    ) {
        // The views and child bindings arrive already located by the subclass, and because the
        // fields are final they are assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.coinDetailAppbar = coinDetailAppbar;
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding rather than scheduled on its own.
        setContainedBinding(this.coinDetailAppbar);
        this.coinDetailChart = coinDetailChart;
        this.coinDetailFundaments = coinDetailFundaments;
        setContainedBinding(this.coinDetailFundaments);
        this.coinDetailStatefulLayout = coinDetailStatefulLayout;
        this.containerAdmob = containerAdmob;
        this.containerContentSwipeable = containerContentSwipeable;
    }
    /**
     * The view and view model setters are abstract; the concrete class passes both values down to
     * the included bindings during its binding pass.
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
    public static FragmentCoinDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoinDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCoinDetailBinding)DataBindingUtil.<FragmentCoinDetailBinding>inflate(inflater, R.layout.fragment_coin_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoinDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the returned root is unattached, so the caller must add it to a
        // container.
        return (FragmentCoinDetailBinding)DataBindingUtil.<FragmentCoinDetailBinding>inflate(inflater, R.layout.fragment_coin_detail, null, false, bindingComponent);
    }
    public static FragmentCoinDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCoinDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view, and the cast assumes it came from fragment_coin_detail.
        return (FragmentCoinDetailBinding)bind(bindingComponent, view, R.layout.fragment_coin_detail);
    }
}
