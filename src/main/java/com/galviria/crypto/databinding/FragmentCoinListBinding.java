/*
 * Declares the binding type for the coin list layout: it holds final references to five views of
 * R.layout.fragment_coin_list, a RecyclerView, a StatefulLayout, a LinearLayout, a
 * SwipeRefreshLayout and a FloatingActionButton, plus the bindable CoinListView and
 * CoinListViewModel variables. Getters return the variables as stored, while the setters are
 * abstract so a subclass decides how each change marks the binding dirty and triggers a rebind.
 * Every static inflate or bind overload ends with that layout id, passes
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
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galviria.crypto.R;
import com.galviria.crypto.ui.coinlist.CoinListView;
import com.galviria.crypto.ui.coinlist.CoinListViewModel;

import org.soldevia.view.StatefulLayout;

public abstract class FragmentCoinListBinding extends ViewDataBinding {

  /**
   * The view fields are public and final, assigned once in the constructor, so callers reach these
   * views directly without looking them up.
   */
  @NonNull
  public final RecyclerView coinListRecycler;

  @NonNull
  public final StatefulLayout coinListStatefulLayout;

  @NonNull
  public final LinearLayout containerAdmob;

  @NonNull
  public final SwipeRefreshLayout containerContentSwipeable;

  @NonNull
  public final FloatingActionButton fab;

  @Bindable
  protected CoinListView mView;
  @Bindable
  protected CoinListViewModel mViewModel;

  /**
   * The subclass passes the five views it mapped from the layout; localFieldCount is the number of
   * observable slots it will register.
   */
  protected FragmentCoinListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView coinListRecycler, StatefulLayout coinListStatefulLayout,
      LinearLayout containerAdmob, SwipeRefreshLayout containerContentSwipeable,
      FloatingActionButton fab) {
    super(bindingComponent, root, localFieldCount);
    this.coinListRecycler = coinListRecycler;
    this.coinListStatefulLayout = coinListStatefulLayout;
    this.containerAdmob = containerAdmob;
    this.containerContentSwipeable = containerContentSwipeable;
    this.fab = fab;
  }

  @Nullable
  public CoinListView getView() {
    return mView;
  }

  @Nullable
  public CoinListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setView(@Nullable CoinListView view);

  /**
   * Abstract: the subclass chooses whether a new value sets dirty bits and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CoinListViewModel viewModel);

  @NonNull
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return (FragmentCoinListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_coin_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and no attach: the caller must add the returned root view to a parent itself.
    return (FragmentCoinListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_coin_list, null, false, bindingComponent);
  }

  public static FragmentCoinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCoinListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return (FragmentCoinListBinding)bind(bindingComponent, view, R.layout.fragment_coin_list);
  }
}
