/*
 * Binds the coin list screen's views to a CoinListView and a CoinListViewModel. Setters and
 * observed-field changes OR bits into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views that the set bits
 * affect. The view model's integer state drives both the stateful layout and the fab's visibility.
 * A fab click goes through mCallback2 to _internalCallbackOnClick and then to the CoinListView.
 */
package com.galviria.crypto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galviria.crypto.BR;
import com.galviria.crypto.R;

/**
 * Implements the click listener interface so that mCallback2 can hand fab clicks back to
 * _internalCallbackOnClick.
 */
public class FragmentCoinListBindingImpl extends FragmentCoinListBinding implements com.galviria.crypto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The swipe refresh container is found by id and stored at slot 5 of the bindings array;
        // the other bound views fill slots 0 to 4.
        sViewsWithIds.put(R.id.container_content_swipeable, 5);
    }
    // views for binding
    @NonNull
    private final android.support.design.widget.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCoinListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the layout's views, which the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCoinListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 (state) and 1 (view model)
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (org.soldevia.view.StatefulLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[5]
            , (android.support.design.widget.FloatingActionButton) bindings[4]
            );
        this.coinListRecycler.setTag(null);
        this.coinListStatefulLayout.setTag(null);
        this.containerAdmob.setTag(null);
        this.fab.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galviria.crypto.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x8 set, so the first executeBindings does the one-time recycler and
        // click setup and also reads the state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Unknown variable ids leave variableSet false, so the caller learns the id does not
        // belong to this layout.
        if (BR.view == variableId) {
            setView((com.galviria.crypto.ui.coinlist.CoinListView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galviria.crypto.ui.coinlist.CoinListViewModel) variable);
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
            // Bit 0x4 is outside the 0xb mask in executeBindings, so a new view changes no views;
            // the click handler reads mView when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galviria.crypto.ui.coinlist.CoinListViewModel ViewModel) {
        // Registers the view model as observed field 1, so its notifications arrive at
        // onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galviria.crypto.ui.coinlist.CoinListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(android.databinding.ObservableField<java.lang.Integer> ViewModelState, int fieldId) {
        // Only the _all field id sets bit 0x1; any other id returns false and binds nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galviria.crypto.ui.coinlist.CoinListViewModel ViewModel, int fieldId) {
        // Only BR._all marks the model dirty. Notifications with any other field id return false
        // and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateGet = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelState = null;
        java.lang.Integer viewModelStateGetBoxed = null;
        boolean fabVisible = false;
        com.galviria.crypto.ui.coinlist.CoinListView view = mView;
        com.galviria.crypto.ui.coinlist.CoinListViewModel viewModel = mViewModel;

        // Mask 0xb covers state (0x1), view model (0x2) and the initial pass (0x8). Example:
        // setViewModel leaves 0x2, and 0x2 & 0xb = 0x2, so the state is read again.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Moves observation id 0 to the current state field, so after a view model swap
                // the new model's state is the one watched.
                updateRegistration(0, viewModelState);


                // With no view model or a null state, the boxed value stays null and safeUnbox
                // gives 0, so the fab is shown.
                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGetBoxed = viewModelState.get();
                }


                // read safeUnbox(viewModel.state.get())
                viewModelStateGet = android.databinding.ViewDataBinding.safeUnbox(viewModelStateGetBoxed);


                // fab is visible only while the state is 0
                fabVisible = (viewModelStateGet) == (0);
            if((dirtyFlags & 0xbL) != 0) {
                if(fabVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Runs only on passes with 0x8 set, that is after invalidateAll, so the recycler setup and
        // fab listener are not reapplied on every state change.
        if ((dirtyFlags & 0x8L) != 0) {

            org.soldevia.adapter.utility.BindingUtility.setRecyclerAnimator(this.coinListRecycler, true);
            org.soldevia.adapter.utility.BindingUtility.setRecyclerDecoration(this.coinListRecycler, 1, 0.0f, 0.0f);
            org.soldevia.adapter.utility.BindingUtility.setRecyclerLayout(this.coinListRecycler, 5, 0, 0f);
            org.soldevia.arch.utility.BindingUtility.setOnClick(this.fab, mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // State 0 shows the fab; any other value, for example 2, hides it through
            // convertBooleanToVisibility(false).
            this.coinListStatefulLayout.setState(viewModelStateGet);
            this.fab.setVisibility(org.soldevia.arch.utility.BindingUtility.convertBooleanToVisibility(fabVisible));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.galviria.crypto.ui.coinlist.CoinListView view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // mView is copied to a local first, so the null check and the call use the same reference;
        // with no view set the click does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.onFabClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): view
        flag 3 (0x8L): null
        flag 4 (0x10L): fabVisible
        flag 5 (0x20L): !fabVisible
    flag mapping end*/
}
