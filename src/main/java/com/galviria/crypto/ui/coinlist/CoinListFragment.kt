package com.galviria.crypto.ui.coinlist

import android.arch.lifecycle.ViewModelProviders
import android.os.Build
import android.os.Bundle
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.google.android.gms.ads.AdSize
import com.galviria.crypto.CryptoConfig
import com.galviria.crypto.R
import com.galviria.crypto.ads.AdMobGdprHelper
import com.galviria.crypto.ads.AdMobUtility
import com.galviria.crypto.databinding.FragmentCoinListBinding
import com.galviria.crypto.entity.CoinEntity
import com.galviria.crypto.entity.SortEnum
import com.galviria.crypto.ui.base.BaseFragment
import com.galviria.crypto.ui.coindetail.CoinDetailActivity
import com.galviria.crypto.ui.dialog.AboutDialogFragment
import com.galviria.crypto.utility.extSetMargins
import org.soldevia.arch.widget.ToolbarIndicator
import org.soldevia.utility.IntentUtility
import org.soldevia.utility.NetworkUtility
import org.soldevia.utility.ResourcesUtility

/**
 * Coin list fragment.
 */
class CoinListFragment : BaseFragment<CoinListViewModel, FragmentCoinListBinding>(), CoinListView {
    //region BASE METHODS TO IMPLEMENT

    /**
     * Create view model.
     */
    override fun setupViewModel(): CoinListViewModel {
        val model = ViewModelProviders.of(this).get(CoinListViewModel::class.java)
        // The view model observes this fragment's lifecycle so it receives its lifecycle events.
        lifecycle.addObserver(model)
        return model
    }

    /**
     * Inflate binding layout.
     *
     * @param inflater Layout inflater.
     * @return Binding layout.
     */
    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentCoinListBinding {
        return FragmentCoinListBinding.inflate(inflater)
    }

    //endregion
    //region LIFE CYCLE METHODS

    /**
     * Called when activity is created.
     *
     * @param savedInstanceState Activity state bundle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setup binding
        binding.executePendingBindings()

        // Setup action bar
        soldeviaActivity?.setupActionBar(ToolbarIndicator.NONE)

        // Configure
        setupAdapter()
        setupPlaceholders()
        // Consent is requested before setupAdMob creates the banner.
        setupGdpr()
        setupAdMob()

        // Pull to refresh
        setupSwipeRefreshLayout {
            viewModel.refreshData()
        }
        // The view model outlives configuration changes, so a refresh still in progress shows its
        // spinner again after recreation.
        showRefreshingProgress(viewModel.refreshing)
    }

    /**
     * Returns and inflates options menu to the appbar.
     */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.fragment_coin_list, menu)
    }

    /**
     * Handles a tap on an options menu item.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {
            R.id.menu_coin_list_sort_market_cap -> viewModel.sort(SortEnum.MARKET_CAP)
            R.id.menu_coin_list_sort_lowest_cap -> viewModel.sort(SortEnum.LOWEST_CAP)
            R.id.menu_coin_list_sort_bull_change -> viewModel.sort(SortEnum.BULL_CHANGE)
            R.id.menu_coin_list_sort_bear_change -> viewModel.sort(SortEnum.BEAR_CHANGE)
            R.id.menu_coin_list_sort_volume -> viewModel.sort(SortEnum.VOLUME)
            R.id.menu_coin_list_sort_price -> viewModel.sort(SortEnum.PRICE)
            R.id.menu_coin_list_sort_alphabet -> viewModel.sort(SortEnum.ALPHABET)
            // Without a context (fragment detached) the tap is consumed but does nothing.
            R.id.menu_coin_list_rate -> context?.let {
                IntentUtility.startStoreActivity(it)
            }
            R.id.menu_coin_list_about -> showAboutDialog()
            R.id.menu_coin_list_privacy_policy -> context?.let {
                IntentUtility.startWebActivity(it, CryptoConfig.PRIVACY_POLICY_URL)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the item as handled; ids not matched above go to the superclass
        // instead.
        return true
    }

    /**
     * Handles a tap back to go back to a previous fragment.
     *
     * @return True if back action was handled in the fragment, false otherwise.
     */
    override fun onBackPressed(): Boolean {
        // Cancel search mode when back was clicked
        if (viewModel.search) {
            viewModel.cancelSearchMode()
            // Returning true consumes the back press, so the first back only leaves search mode
            // and the next one reaches the activity.
            return true
        }
        return false
    }

    //endregion
    //region ADAPTER METHODS

    /**
     * Called when a coin item is clicked.
     *
     * @param coin Coin detail data.
     */
    override fun onItemClick(coin: CoinEntity) {
        // Only the id, symbol and name travel to the detail screen.
        startCoinDetailActivity(coin.id, coin.symbol, coin.name)
    }

    //endregion
    //region SEARCH ACTION MODE METHODS

    /**
     * Floating action button was clicked.
     */
    override fun onFabClick() {
        // This cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.startSupportActionMode(SearchActionModeCallback(activity, this))
    }

    /**
     * Called when the action mode is started.
     */
    override fun onPrepareActionMode() {
        // The FAB is hidden while search mode is up; onDestroyActionMode shows it again and
        // restores the normal status bar color.
        binding.fab.visibility = View.GONE
        setStatusBarColor(R.color.theme_status_bar_action_mode)
    }

    /**
     * Destroyed when the action mode is closed.
     */
    override fun onDestroyActionMode() {
        viewModel.cancelSearchMode()
        binding.fab.visibility = View.VISIBLE
        setStatusBarColor(R.color.theme_status_bar)
    }

    //endregion
    //region SEARCH ACTION MODE CALLBACK METHODS

    /**
     *  Returns search suggestions for the query.
     *
     *  @param query Query string.
     */
    override fun onSuggest(query: String): ArrayList<Array<String>> {
        return viewModel.suggest(query)
    }

    /**
     * Search was activated.
     *
     * @param query Query string.
     */
    override fun onSearch(query: String) {
        viewModel.searchData(query)
    }

    //endregion
    //region PRIVATE HELPER METHODS

    /**
     * Setup RecyclerView adapter.
     */
    private fun setupAdapter() {
        // The adapter is bound to the view model's coin collection, so sorting and searching there
        // update the list.
        val adapter = CoinListAdapter(R.layout.fragment_coin_list_item, this, viewModel.coins)
        binding.coinListRecycler.adapter = adapter
    }

    /**
     * Setup placeholders.
     */
    private fun setupPlaceholders() {
        val containerProgress = binding.root.findViewById<LinearLayout>(R.id.container_progress)
        // A ScrollView holds a single child, so the margin goes on that child rather than on the
        // ScrollView.
        val containerOffline = binding.root.findViewById<ScrollView>(R.id.container_offline).getChildAt(0)
        val containerEmpty = binding.root.findViewById<ScrollView>(R.id.container_empty).getChildAt(0)

        // Offset placeholders at the bottom by the action bar height
        val root = binding.root
        // The attribute resolves to pixels; for example, an action bar height of 56dp at density
        // 2.0 gives a 112px bottom margin.
        val marginBottom = ResourcesUtility.getDimensionPixelSizeValueOfAttribute(root.context, android.R.attr.actionBarSize)
        containerProgress.extSetMargins(0, 0, 0, marginBottom)
        containerOffline.extSetMargins(0, 0, 0, marginBottom)
        containerEmpty.extSetMargins(0, 0, 0, marginBottom)
    }

    /**
     * Request consent before setting up and loading AdMob.
     */
    private fun setupGdpr() {
        context?.let {
            val gdprHelper = AdMobGdprHelper(it, CryptoConfig.ADMOB_PUBLISHER_ID, CryptoConfig.PRIVACY_POLICY_URL)
            gdprHelper.requestConsent()
        }
    }

    /**
     * Setup and load AdMob.
     */
    private fun setupAdMob() {
        val context = this.context
        // The banner is created only while a context exists and the device is online; offline at
        // creation means no ad for this view.
        if (context != null && CryptoConfig.ADMOB_UNIT_ID_COIN_LIST != "" && NetworkUtility.isOnline(context)) {
            AdMobUtility.createAdView(context, CryptoConfig.ADMOB_UNIT_ID_COIN_LIST, AdSize.BANNER, binding.containerAdmob)
        }
    }

    /**
     * Sets the status bar color to a Material Design color, a feature added in the Lollipop release.
     * @param colorRes Color resource ID.
     */
    private fun setStatusBarColor(@ColorRes colorRes: Int) {
        // Window.statusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context?.let {
                activity?.window?.let { window ->
                    window.statusBarColor = ContextCompat.getColor(it, colorRes)
                }
            }
        }
    }

    /**
     * Shows about us dialog fragment.
     */
    private fun showAboutDialog() {
        val dialog = AboutDialogFragment.newInstance()
        // Setting this fragment as the target lets the dialog reach it through getTargetFragment.
        dialog.setTargetFragment(this, 0)
        dialog.show(fragmentManager, "about")
    }

    /**
     * Start coin detail activity with a bundle containing selected coin details.
     *
     * @param coinId Selected coin ID.
     * @param coinSymbol Selected coin symbol.
     * @param coinName Selected coin name.
     */
    private fun startCoinDetailActivity(coinId: String, coinSymbol: String, coinName: String) {
        context?.let {
            startActivity(CoinDetailActivity.newIntent(it, coinId, coinSymbol, coinName))
        }
    }

    //endregion
}
