/*
 * Declares the binding type for the coin-detail fundamentals layout: it holds the bindable
 * CoinDetailView and CoinDetailViewModel variables and returns them from plain getters, while the
 * setters are abstract so the subclass decides how a change marks the binding dirty. Every static
 * inflate or bind overload ends with layout R.layout.fragment_coin_detail_fundaments, passes
 * DataBindingUtil.getDefaultComponent() when no component is given, and casts the result to this
 * type.
 */
package com.galviria.crypto.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galviria.crypto.R;
import com.galviria.crypto.ui.coindetail.CoinDetailView;
import com.galviria.crypto.ui.coindetail.CoinDetailViewModel;

public abstract class FragmentCoinDetailFundamentsBinding extends ViewDataBinding {

  @Bindable
  protected CoinDetailView mView;
  @Bindable
  protected CoinDetailViewModel mViewModel;

  /**
   * localFieldCount is the number of observable slots the subclass will register through
   * updateRegistration.
   */
  protected FragmentCoinDetailFundamentsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Nullable
  public CoinDetailView getView() {
    return mView;
  }

  @Nullable
  public CoinDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract: the subclass chooses whether a new value sets dirty bits and requests a rebind.
   */
  public abstract void setView(@Nullable CoinDetailView view);

  public abstract void setViewModel(@Nullable CoinDetailViewModel viewModel);

  @NonNull
  public static FragmentCoinDetailFundamentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoinDetailFundamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentCoinDetailFundamentsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_coin_detail_fundaments, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCoinDetailFundamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoinDetailFundamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and no attach: the caller must add the returned root view itself.
    return (FragmentCoinDetailFundamentsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_coin_detail_fundaments, null, false, bindingComponent);
  }

  public static FragmentCoinDetailFundamentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCoinDetailFundamentsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return (FragmentCoinDetailFundamentsBinding)bind(bindingComponent, view, R.layout.fragment_coin_detail_fundaments);
  }
}
