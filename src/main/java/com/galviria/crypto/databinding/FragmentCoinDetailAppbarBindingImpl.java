/*
 * Keeps the coin-detail app bar views in step with a CoinDetailViewModel. It listens to the view
 * model and to its currency and coin observable fields, and records which of them changed as bits
 * in mDirtyFlags. On the next binding pass it writes the coin icon, a formatted price and three
 * percent-change labels. A change only sets bits and requests a rebind; executeBindings later
 * reads and clears the bits and recomputes just the outputs whose inputs changed. The price and
 * each change are looked up in per-currency maps using the currently selected currency string.
 */
package com.galviria.crypto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviria.crypto.BR;
import com.galviria.crypto.R;
import com.galviria.crypto.entity.CoinEntity;
import com.galviria.crypto.entity.MarketDataEntity;
import com.galviria.crypto.ui.coindetail.CoinDetailView;
import com.galviria.crypto.ui.coindetail.CoinDetailViewModel;
import com.galviria.crypto.utility.BindingUtility;
import com.galviria.crypto.utility.NumberUtility;

import java.util.Map;

public class FragmentCoinDetailAppbarBindingImpl extends FragmentCoinDetailAppbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar is the only view located by id and goes to slot 6 of the bindings array;
        // slots 0 to 5 hold the tagged views unpacked in the constructor.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    /**
     * Bits: 0x1 currency field, 0x2 coin field, 0x4 view model, 0x10 full invalidation. The field
     * starts with every bit set, and the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final AppBarLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public FragmentCoinDetailAppbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 7 entries, one per bound view
        // plus the toolbar, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCoinDetailAppbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by updateRegistration: 0 currency, 1 coin, 2
        // view model.
        super(bindingComponent, root, 3
            , (Toolbar) bindings[6]
            );
        this.mboundView0 = (AppBarLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every output is written once even if no variable
        // changes later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x10 alone already satisfies both masks checked in
                // executeBindings, so any earlier bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false, so a caller setting variables generically can tell
        // this layout does not declare them; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((CoinDetailView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CoinDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable CoinDetailView View) {
        // Only stores the reference; unlike setViewModel, it sets no dirty bit and requests no
        // rebind.
        this.mView = View;
    }

    @Override
    public void setViewModel(@Nullable CoinDetailViewModel ViewModel) {
        // Moves observer slot 2 onto the new view model so its notifications reach onFieldChange
        // case 2. The field must be assigned before the rebind reads it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and returning true tells
        // the base class the views need rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCoin((ObservableField<CoinEntity>) object, fieldId);
            case 2 :
                return onChangeViewModel((CoinDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrency(ObservableField<String> ViewModelCurrency, int fieldId) {
        // BR._all means the whole observable changed. Notifications for other property ids are
        // ignored and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new coin value marks bit 0x2, which falls inside both the icon mask 0x16 and the text mask
     * 0x17.
     */
    private boolean onChangeViewModelCoin(ObservableField<CoinEntity> ViewModelCoin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CoinDetailViewModel ViewModel, int fieldId) {
        // A whole-object notification from the view model sets the same bit as replacing the view
        // model through setViewModel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change arriving while views are being
        // written then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoinDetailViewModel viewModel = mViewModel;
        double priceChange7dUnboxed = 0.0;
        ObservableField<String> viewModelCurrency = null;
        String viewModelCurrencyGet = null;
        MarketDataEntity marketData = null;
        String formattedPrice = null;
        double priceChange24hUnboxed = 0.0;
        double priceChange1hUnboxed = 0.0;
        ObservableField<CoinEntity> viewModelCoin = null;
        CoinEntity viewModelCoinGet = null;
        String viewModelCoinGetSymbol = null;
        String viewModelCoinGetName = null;
        String priceText = null;
        Map<String, Double> priceChange7d = null;
        Map<String, Double> currentPrice = null;
        Map<String, Double> priceChange24h = null;
        Map<String, Double> priceChange1h = null;
        Double priceChange7dValue = null;
        Double currentPriceValue = null;
        Double priceChange24hValue = null;
        Double priceChange1hValue = null;

        // 0x17 covers currency, coin, view model and full invalidation. Any of them requires
        // rereading the whole chain, since every text depends on both the coin and the currency.
        if ((dirtyFlags & 0x17L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currency
                    viewModelCurrency = viewModel.getCurrency();
                    // read viewModel.coin
                    viewModelCoin = viewModel.getCoin();
                }
                // Registration happens even when the fields are null, so the listeners follow
                // whatever currency and coin objects the current view model holds.
                updateRegistration(0, viewModelCurrency);
                updateRegistration(1, viewModelCoin);

                if (viewModelCurrency != null) {
                    // read viewModel.currency.get()
                    viewModelCurrencyGet = viewModelCurrency.get();
                }
                if (viewModelCoin != null) {
                    // read viewModel.coin.get()
                    viewModelCoinGet = viewModelCoin.get();
                }
                // A null coin or null market data leaves the maps null, so the lookups below are
                // skipped and each value stays null.
                if (viewModelCoinGet != null) {
                    // read viewModel.coin.get().getName()
                    viewModelCoinGetName = viewModelCoinGet.getName();
                    // read viewModel.coin.get().getSymbol()
                    viewModelCoinGetSymbol = viewModelCoinGet.getSymbol();

                    // read viewModel.coin.get().getMarketData()
                    marketData = viewModelCoinGet.getMarketData();

                    if (marketData != null) {
                        // read viewModel.coin.get().getMarketData().getPriceChange7d()
                        priceChange7d = marketData.getPriceChange7d();
                        // read viewModel.coin.get().getMarketData().getCurrentPrice()
                        currentPrice = marketData.getCurrentPrice();
                        // read viewModel.coin.get().getMarketData().getPriceChange24h()
                        priceChange24h = marketData.getPriceChange24h();
                        // read viewModel.coin.get().getMarketData().getPriceChange1h()
                        priceChange1h = marketData.getPriceChange1h();
                    }
                }



                // Each map is keyed by the currency string, so a currency with no entry yields
                // null just as a missing map does.
                if (priceChange7d != null) {
                    // read viewModel.coin.get().getMarketData().getPriceChange7d().get(viewModel.currency.get())
                    priceChange7dValue = priceChange7d.get(viewModelCurrencyGet);
                }
                if (currentPrice != null) {
                    // read viewModel.coin.get().getMarketData().getCurrentPrice().get(viewModel.currency.get())
                    currentPriceValue = currentPrice.get(viewModelCurrencyGet);
                }
                if (priceChange24h != null) {
                    // read viewModel.coin.get().getMarketData().getPriceChange24h().get(viewModel.currency.get())
                    priceChange24hValue = priceChange24h.get(viewModelCurrencyGet);
                }
                if (priceChange1h != null) {
                    // read viewModel.coin.get().getMarketData().getPriceChange1h().get(viewModel.currency.get())
                    priceChange1hValue = priceChange1h.get(viewModelCurrencyGet);
                }

        // read safeUnbox(viewModel.coin.get().getMarketData().getPriceChange7d().get(viewModel.currency.get()))
        priceChange7dUnboxed = ViewDataBinding.safeUnbox(priceChange7dValue);
        // read NumberUtility.formatPrice(viewModel.coin.get().getMarketData().getCurrentPrice().get(viewModel.currency.get()))
        formattedPrice = NumberUtility.formatPrice(currentPriceValue);
        // read safeUnbox(viewModel.coin.get().getMarketData().getPriceChange24h().get(viewModel.currency.get()))
        priceChange24hUnboxed = ViewDataBinding.safeUnbox(priceChange24hValue);
        // read safeUnbox(viewModel.coin.get().getMarketData().getPriceChange1h().get(viewModel.currency.get()))
        priceChange1hUnboxed = ViewDataBinding.safeUnbox(priceChange1hValue);
        // read mboundView2.getResources().getString(R.string.coin_detail_price, NumberUtility.formatPrice(viewModel.coin.get().getMarketData().getCurrentPrice().get(viewModel.currency.get())))
        priceText = mboundView2.getResources().getString(R.string.coin_detail_price, formattedPrice);
        }
        // Mask 0x16 leaves out the currency bit because the icon uses only the symbol and name. A
        // currency switch alone (flags 0x1) therefore skips this call while still refreshing the
        // texts below. safeUnbox has already turned every missing percent change into 0.0 before
        // it reaches the labels.
        if ((dirtyFlags & 0x16L) != 0) {
            BindingUtility.setCoinIcon(this.mboundView1, viewModelCoinGetSymbol, viewModelCoinGetName, true);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Views are written only after every value is computed, so one pass reads the view
            // model's fields once and uses the same currency for all four texts.
            TextViewBindingAdapter.setText(this.mboundView2, priceText);
            BindingUtility.setPercentChange(this.mboundView3, priceChange1hUnboxed, mboundView3.getResources().getString(R.string.coin_detail_price_change_1h), true);
            BindingUtility.setPercentChange(this.mboundView4, priceChange24hUnboxed, mboundView4.getResources().getString(R.string.coin_detail_price_change_24h), true);
            BindingUtility.setPercentChange(this.mboundView5, priceChange7dUnboxed, mboundView5.getResources().getString(R.string.coin_detail_price_change_7d), true);
        }
    }
}
