/*
 * Keeps the coin-detail fundamentals views in step with a CoinDetailViewModel: setViewModel and
 * observable callbacks set bits in mDirtyFlags, and executeBindings later reads the view model's
 * currency and coin fields, derives display strings and visibility flags, and writes them to
 * nineteen mapped views. Three observable slots are used, 0 for the currency field, 1 for the coin
 * field and 2 for the view model itself, and onFieldChange routes each to a handler that sets its
 * own bit. Bits 0x1, 0x2 and 0x4 mark those slots and 0x10 marks a full refresh. executeBindings
 * snapshots and clears the mask under the object's lock before reading any data.
 */
package com.galviria.crypto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.galviria.crypto.BR;
import com.galviria.crypto.R;
import com.galviria.crypto.entity.CoinEntity;
import com.galviria.crypto.entity.MarketDataEntity;
import com.galviria.crypto.ui.coindetail.CoinDetailViewModel;
import com.galviria.crypto.utility.NumberUtility;

import java.util.Date;
import java.util.Map;

import org.soldevia.arch.utility.BindingUtility;

public class FragmentCoinDetailFundamentsBindingImpl extends FragmentCoinDetailFundamentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x10 before
   * any binding pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView10;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.view.View mboundView12;
  @NonNull
  private final android.widget.LinearLayout mboundView13;
  @NonNull
  private final android.widget.TextView mboundView14;
  @NonNull
  private final android.view.View mboundView15;
  @NonNull
  private final android.widget.LinearLayout mboundView16;
  @NonNull
  private final android.widget.TextView mboundView17;
  @NonNull
  private final android.widget.TextView mboundView18;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.view.View mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.view.View mboundView6;
  @NonNull
  private final android.widget.LinearLayout mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.view.View mboundView9;

  public FragmentCoinDetailFundamentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an array of 19 views indexed as the private constructor reads them; with
    // sIncludes and sViewsWithIds null, no included layouts or id-only views are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentCoinDetailFundamentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots, matching ids 0 to 2 handled in onFieldChange.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.view.View) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.LinearLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (android.view.View) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.LinearLayout) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.widget.TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (android.widget.TextView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.view.View) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.view.View) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // The first pass therefore fills every view even before a view model is set; with a null view
    // model the texts are formatted from zero and null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assignment, not OR: earlier bits are replaced by the full-refresh bit, which both test
          // masks (0x16 and 0x17) contain.
          mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, including a lone currency bit, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.view and BR.viewModel route to setView and setViewModel. Any other id returns false, telling the
    // caller this layout has no such variable.
    if (BR.view == variableId) {
      setView((com.galviria.crypto.ui.coindetail.CoinDetailView) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.galviria.crypto.ui.coindetail.CoinDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference: no dirty bit is set and no rebind requested, and executeBindings
   * reads nothing from mView.
   */
  public void setView(@Nullable com.galviria.crypto.ui.coindetail.CoinDetailView View) {
    this.mView = View;
  }

  public void setViewModel(@Nullable com.galviria.crypto.ui.coindetail.CoinDetailViewModel ViewModel) {
    // Slot 2 is re-registered first so the new view model is observed and the previous one dropped
    // before the field changes; a null argument only drops the old listener.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in both test masks, so a new view model refreshes every view.
      mDirtyFlags |= 0x4L;
    }
    // Listeners on this binding hear about the variable change, then requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration; an unknown slot returns false,
    // meaning no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCurrency((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelCoin((ObservableField<com.galviria.crypto.entity.CoinEntity>) object, fieldId);
      case 2 :
        return onChangeViewModel((com.galviria.crypto.ui.coindetail.CoinDetailViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all sets the currency bit. Any other property change is reported as unhandled and
   * causes no rebind.
   */
  private boolean onChangeViewModelCurrency(ObservableField<String> ViewModelCurrency, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same rule as the currency handler for slot 1: only BR._all sets 0x2, which both masks contain,
   * so a changed coin refreshes every view.
   */
  private boolean onChangeViewModelCoin(ObservableField<CoinEntity> ViewModelCoin, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 2: a BR._all change on the view model sets 0x4 just as setViewModel does; other property
   * ids are ignored because currency and coin are observed through their own slots.
   */
  private boolean onChangeViewModel(com.galviria.crypto.ui.coindetail.CoinDetailViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means bits set by callbacks while this pass runs
      // survive for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CoinDetailViewModel viewModel = mViewModel;
    boolean circulatingSupplyPositive = false;
    boolean totalSupplyPositive = false;
    java.lang.String circulatingSupplyText = null;
    boolean marketCapPositive = false;
    java.lang.String coinSymbol = null;
    boolean genesisDateNotEmpty = false;
    java.lang.String totalVolumeText = null;
    java.lang.String rankText = null;
    java.lang.String totalSupplyText = null;
    boolean totalVolumePositive = false;
    java.lang.String marketCapText = null;
    java.lang.String lastUpdatedText = null;
    java.lang.String genesisDateText = null;

    // 0x17 covers every input bit, so this block runs on any change; a currency-only change (0x1)
    // enters here but skips the 0x16 sub-blocks, so only market cap and volume are refreshed.
    if ((dirtyFlags & 0x17L) != 0) {
        ObservableField<String> viewModelCurrency = null;
        ObservableField<CoinEntity> viewModelCoin = null;
        if (viewModel != null) {
            // read viewModel.currency
            viewModelCurrency = viewModel.getCurrency();
            // read viewModel.coin
            viewModelCoin = viewModel.getCoin();
        }
        // Registering on every pass keeps the observed fields matched to the current view model;
        // with a null view model both slots receive null and stop observing the old fields.
        updateRegistration(0, viewModelCurrency);
        updateRegistration(1, viewModelCoin);

        java.lang.String viewModelCurrencyGet = null;
        if (viewModelCurrency != null) {
            // read viewModel.currency.get()
            viewModelCurrencyGet = viewModelCurrency.get();
        }
        CoinEntity viewModelCoinGet = null;
        if (viewModelCoin != null) {
            // read viewModel.coin.get()
            viewModelCoinGet = viewModelCoin.get();
        }
        // A null at any step (view model, field, coin, market data) leaves later values null, so
        // the formatting below runs on null or zero values instead of failing.
        MarketDataEntity marketData = null;
        if (viewModelCoinGet != null) {
            // read viewModel.coin.get().getMarketData()
            marketData = viewModelCoinGet.getMarketData();
        }

        // Rank, last update and supplies do not depend on the currency, so they are recomputed
        // only when the coin, view model or full-refresh bit is set.
        if ((dirtyFlags & 0x16L) != 0) {
            int marketCapRank = 0;
            Date lastUpdated = null;
            double totalSupply = 0;
            double circulatingSupply = 0;
            // Without market data, rank stays 0, the date null and both supplies 0, so both
            // supply-positive flags end up false.
            if (marketData != null) {
                marketCapRank = marketData.getMarketCapRank();
                lastUpdated = marketData.getLastUpdated();
                totalSupply = marketData.getTotalSupply();
                circulatingSupply = marketData.getCirculatingSupply();
            }

            // read @string/coin_detail_rank_value
            rankText = mboundView2.getResources().getString(R.string.coin_detail_rank_value, marketCapRank);
            lastUpdatedText = NumberUtility.formatDateTime(lastUpdated);
            totalSupplyPositive = totalSupply > 0;
            totalSupplyText = NumberUtility.formatNumber(totalSupply);
            circulatingSupplyText = NumberUtility.formatNumber(circulatingSupply);
            circulatingSupplyPositive = circulatingSupply > 0;
            // The bits from 0x20 to 0x4000 record in the local copy which side of each condition
            // was taken; they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x16L) != 0) {
                if(totalSupplyPositive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x16L) != 0) {
                if(circulatingSupplyPositive) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        Map<java.lang.String, java.lang.Double> totalVolume = null;
        Map<java.lang.String, java.lang.Double> marketCap = null;
        if (marketData != null) {
            marketCap = marketData.getMarketCap();
            totalVolume = marketData.getTotalVolume();
        }
        // values for the selected currency
        java.lang.Double marketCapValue = marketCap != null ? marketCap.get(viewModelCurrencyGet) : null;
        java.lang.Double totalVolumeValue = totalVolume != null ? totalVolume.get(viewModelCurrencyGet) : null;
        // Example: currency "usd" with a market cap map {usd=2.5E9} gives 2.5E9 and
        // marketCapPositive true; if the key is absent or the map is null, the Double is null,
        // safeUnbox turns it into 0.0 and the flag is false.
        double marketCapUnboxed = ViewDataBinding.safeUnbox(marketCapValue);
        double totalVolumeUnboxed = ViewDataBinding.safeUnbox(totalVolumeValue);
        marketCapText = NumberUtility.formatHighPrice(marketCapUnboxed);
        marketCapPositive = marketCapUnboxed > 0;
        totalVolumePositive = totalVolumeUnboxed > 0;
        totalVolumeText = NumberUtility.formatHighPrice(totalVolumeUnboxed);
        if((dirtyFlags & 0x17L) != 0) {
            if(marketCapPositive) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x17L) != 0) {
            if(totalVolumePositive) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // Genesis date and symbol come from the coin itself, so a currency-only change skips them;
        // a null coin leaves both null.
        if ((dirtyFlags & 0x16L) != 0) {
            java.lang.String genesisDate = null;
            if (viewModelCoinGet != null) {
                // read viewModel.coin.get().getGenesisDate()
                genesisDate = viewModelCoinGet.getGenesisDate();
                // read viewModel.coin.get().getSymbol()
                coinSymbol = viewModelCoinGet.getSymbol();
            }

            genesisDateText = NumberUtility.formatGenesisDate(genesisDate);
            // TextUtils.isEmpty treats null and "" alike, so a missing genesis date sets
            // genesisDateNotEmpty false for both of its views.
            boolean genesisDateEmpty = TextUtils.isEmpty(genesisDate);
            if((dirtyFlags & 0x16L) != 0) {
                if(genesisDateEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            genesisDateNotEmpty = !genesisDateEmpty;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x16L) != 0) {
        // Coin-level views: symbol, rank, supplies, genesis date and last update; circulating
        // supply drives mboundView9 and mboundView10, total supply mboundView12 and mboundView13,
        // and the genesis date mboundView15 and mboundView16, each pair sharing one flag.
        TextViewBindingAdapter.setText(this.mboundView1, coinSymbol);
        this.mboundView10.setVisibility(BindingUtility.convertBooleanToVisibility(circulatingSupplyPositive));
        TextViewBindingAdapter.setText(this.mboundView11, circulatingSupplyText);
        this.mboundView12.setVisibility(BindingUtility.convertBooleanToVisibility(totalSupplyPositive));
        this.mboundView13.setVisibility(BindingUtility.convertBooleanToVisibility(totalSupplyPositive));
        TextViewBindingAdapter.setText(this.mboundView14, totalSupplyText);
        this.mboundView15.setVisibility(BindingUtility.convertBooleanToVisibility(genesisDateNotEmpty));
        this.mboundView16.setVisibility(BindingUtility.convertBooleanToVisibility(genesisDateNotEmpty));
        TextViewBindingAdapter.setText(this.mboundView17, genesisDateText);
        TextViewBindingAdapter.setText(this.mboundView18, lastUpdatedText);
        TextViewBindingAdapter.setText(this.mboundView2, rankText);
        this.mboundView9.setVisibility(BindingUtility.convertBooleanToVisibility(circulatingSupplyPositive));
    }
    // Currency-dependent views, written on any input bit: market cap drives mboundView3 and
    // mboundView4 with text in mboundView5, total volume drives mboundView6 and mboundView7 with
    // text in mboundView8.
    if ((dirtyFlags & 0x17L) != 0) {
        this.mboundView3.setVisibility(BindingUtility.convertBooleanToVisibility(marketCapPositive));
        this.mboundView4.setVisibility(BindingUtility.convertBooleanToVisibility(marketCapPositive));
        TextViewBindingAdapter.setText(this.mboundView5, marketCapText);
        this.mboundView6.setVisibility(BindingUtility.convertBooleanToVisibility(totalVolumePositive));
        this.mboundView7.setVisibility(BindingUtility.convertBooleanToVisibility(totalVolumePositive));
        TextViewBindingAdapter.setText(this.mboundView8, totalVolumeText);
    }
  }
}
