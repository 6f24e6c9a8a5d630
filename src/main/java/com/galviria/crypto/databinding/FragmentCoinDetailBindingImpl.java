/*
 * Drives the coin-detail screen from a CoinDetailViewModel. It observes the view model, its state
 * field and its history list, and relays the view and view model to the included app bar and
 * fundamentals bindings. A change sets bits in mDirtyFlags; executeBindings clears them, updates
 * the stateful layout's state and the chart data where needed, passes the variables to the two
 * children and then runs their pending bindings. A single pass thus brings the whole screen up to
 * date. invalidateAll, hasPendingBindings and setLifecycleOwner also reach both children.
 */
package com.galviria.crypto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.galviria.crypto.BR;
import com.galviria.crypto.R;
import com.galviria.crypto.entity.HistoryEntity;
import com.galviria.crypto.ui.coindetail.CoinDetailView;
import com.galviria.crypto.ui.coindetail.CoinDetailViewModel;
import com.galviria.crypto.utility.BindingUtility;

import org.soldevia.view.StatefulLayout;

public class FragmentCoinDetailBindingImpl extends FragmentCoinDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. The app bar layout is included inside slot 1 and stored
        // at slot 4, the fundamentals layout inside slot 2 and stored at slot 5, and the swipe
        // container is found by id into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"fragment_coin_detail_fundaments"},
            new int[] {5},
            new int[] {R.layout.fragment_coin_detail_fundaments});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_coin_detail_appbar"},
            new int[] {4},
            new int[] {R.layout.fragment_coin_detail_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_content_swipeable, 6);
    }
    /**
     * Bits: 0x1 state, 0x2 app bar child, 0x4 history, 0x8 fundamentals child, 0x10 view model,
     * 0x20 view, 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CoordinatorLayout mboundView1;

    public FragmentCoinDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCoinDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: 0 state, 1 app bar, 2 history, 3 fundamentals, 4 view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (FragmentCoinDetailAppbarBinding) bindings[4]
            , (LineChart) bindings[3]
            , (FragmentCoinDetailFundamentsBinding) bindings[5]
            , (StatefulLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[6]
            );
        this.coinDetailChart.setTag(null);
        this.coinDetailStatefulLayout.setTag(null);
        this.containerAdmob.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, since their own dirty bits are kept apart from this
        // binding's.
        coinDetailAppbar.invalidateAll();
        coinDetailFundaments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, because this binding runs the children's bindings
        // at the end of its own pass.
        if (coinDetailAppbar.hasPendingBindings()) {
            return true;
        }
        if (coinDetailFundaments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Unlike the app bar binding, this one marks bit 0x20 for a new view, so the next pass
        // hands it to both children.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CoinDetailViewModel ViewModel) {
        // Observer slot 4 follows the new view model, so its whole-object notifications reach
        // onFieldChange case 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any lifecycle-aware observation in them follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        coinDetailAppbar.setLifecycleOwner(lifecycleOwner);
        coinDetailFundaments.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeCoinDetailAppbar((FragmentCoinDetailAppbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHistory((ObservableList<HistoryEntity>) object, fieldId);
            case 3 :
                return onChangeCoinDetailFundaments((FragmentCoinDetailFundamentsBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((CoinDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableField<Integer> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinDetailAppbar(FragmentCoinDetailAppbarBinding CoinDetailAppbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistory(ObservableList<HistoryEntity> ViewModelHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinDetailFundaments(FragmentCoinDetailFundamentsBinding CoinDetailFundaments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CoinDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps any change made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoinDetailView view = mView;
        CoinDetailViewModel viewModel = mViewModel;
        int viewModelStateGet = 0;
        ObservableField<Integer> viewModelState = null;
        ObservableList<HistoryEntity> viewModelHistory = null;

        // 0x55 combines full invalidation, view model, history and state. A child-only change (0x2
        // or 0x8) skips all reads here and only reaches the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x55L) != 0) {


                // Example: a history change sets only 0x4, so 0x51 fails, the state is not reread
                // and the setState call below is skipped too, leaving the layout's state
                // untouched.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getState();
                        }
                        // A null view model or null state field gives a null value, which
                        // safeUnbox turns into 0 before it reaches setState.
                        updateRegistration(0, viewModelState);

                        // read safeUnbox(viewModel.state.get())
                        viewModelStateGet = ViewDataBinding.safeUnbox(viewModelState != null ? viewModelState.get() : null);
                }
                if ((dirtyFlags & 0x54L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.history
                            viewModelHistory = viewModel.getHistory();
                        }
                        // Observing the list itself lets its change notifications set bit 0x4
                        // independently of the view model.
                        updateRegistration(2, viewModelHistory);
                }
        }

        // The variables go down to the children before their pending bindings run at the end, so
        // the children render with the values set in this same pass.
        if ((dirtyFlags & 0x60L) != 0) {
            this.coinDetailAppbar.setView(view);
            this.coinDetailFundaments.setView(view);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.coinDetailAppbar.setViewModel(viewModel);
            this.coinDetailFundaments.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The chart receives the list even when it is null, for example when no view model is
            // set.
            BindingUtility.setChartData(this.coinDetailChart, viewModelHistory);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.coinDetailStatefulLayout.setState(viewModelStateGet);
        }
        // Runs each child's pending bindings now, inside this pass, so the child views are current
        // when this method returns.
        executeBindingsOn(coinDetailAppbar);
        executeBindingsOn(coinDetailFundaments);
    }

}
