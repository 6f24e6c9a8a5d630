/*
 * Binds one coin list row. A CoinEntity fills an icon, the name, a formatted price line and a 24h
 * percent change, and a click on the row hands the entity to the CoinListView. Setters OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes and clears the bits and rewrites
 * the row's views only when the data or the first pass is involved. No observable fields are
 * watched, so only the setters lead to new bindings.
 */
package com.galviria.crypto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galviria.crypto.BR;
import com.galviria.crypto.R;

public class FragmentCoinListItemBindingImpl extends FragmentCoinListItemBinding implements com.galviria.crypto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views for binding
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCoinListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the five row views at indices 0 to 4; none are found by id, since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCoinListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galviria.crypto.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the first full pass, which attaches the row click listener and
                // also fills the text, because 0x4 is inside the 0x6 mask.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.galviria.crypto.ui.coinlist.CoinListView) variable);
        }
        else if (BR.data == variableId) {
            setData((com.galviria.crypto.entity.CoinEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.galviria.crypto.ui.coinlist.CoinListView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 is checked by neither mask in executeBindings, so setting a view redraws
            // nothing; the click reads mView when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.galviria.crypto.entity.CoinEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so changes made while binding queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galviria.crypto.ui.coinlist.CoinListView view = mView;
        com.galviria.crypto.entity.CoinEntity data = mData;
        java.lang.String formattedPrice = null;
        java.lang.String priceText = null;
        java.lang.String dataName = null;
        double dataGetPriceChange24h = 0;
        java.lang.String dataSymbol = null;
        double dataGetCurrentPrice = 0;

        // Mask 0x6 is data (0x2) plus the first pass (0x4). Example: setData after binding leaves
        // 0x2, and 0x2 & 0x6 is nonzero, so every text is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data the name and symbol stay null and both numbers stay 0, so the row
                // still formats a price of 0 and a change of 0.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.getCurrentPrice()
                    dataGetCurrentPrice = data.getCurrentPrice();
                    // read data.getPriceChange24h()
                    dataGetPriceChange24h = data.getPriceChange24h();
                    // read data.symbol
                    dataSymbol = data.getSymbol();
                }


                // read com.galviria.crypto.utility.NumberUtility.formatPrice(data.getCurrentPrice())
                formattedPrice = com.galviria.crypto.utility.NumberUtility.formatPrice(dataGetCurrentPrice);


                // read @string/coin_list_item_price
                priceText = mboundView3.getResources().getString(R.string.coin_list_item_price, dataSymbol, formattedPrice);
        }
        // The click listener is attached only on the first pass, since nothing later replaces
        // mCallback2.
        if ((dirtyFlags & 0x4L) != 0) {

            org.soldevia.arch.utility.BindingUtility.setOnClick(this.mboundView0, mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.galviria.crypto.utility.BindingUtility.setCoinIcon(this.mboundView1, dataSymbol, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            // priceText comes from the coin_list_item_price string, with the symbol and the
            // formatted price as its two format arguments.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, priceText);
            com.galviria.crypto.utility.BindingUtility.setPercentChange(this.mboundView4, dataGetPriceChange24h);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.galviria.crypto.entity.CoinEntity data = mData;
        // view
        com.galviria.crypto.ui.coinlist.CoinListView view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // Copies mData and mView first, so one click uses one consistent pair; the entity passed
        // may be null if no data was set.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.onItemClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
