/*
 * Coin detail fragment built on BaseFragment. It reads the coin id, symbol and name from the host
 * activity's intent extras, builds its view model from the first two, and titles the back-arrow
 * action bar with the name. Once the activity exists it sets up the action bar, a banner ad, an
 * interstitial ad, and pull-to-refresh that calls refreshData on the view model. Its menu opens
 * the affiliate or privacy pages, a share sheet built from view-model text, the store listing, or
 * an about dialog.
 */
package com.galviria.crypto.ui.coindetail

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.github.mikephil.charting.jobs.MoveViewJob
import com.google.android.gms.ads.AdSize
import com.galviria.crypto.CryptoConfig
import com.galviria.crypto.R
import com.galviria.crypto.ads.AdMobInterstitialHelper
import com.galviria.crypto.ads.AdMobUtility
import com.galviria.crypto.databinding.FragmentCoinDetailBinding
import com.galviria.crypto.ui.base.BaseFragment
import com.galviria.crypto.ui.dialog.AboutDialogFragment
import com.galviria.crypto.utility.extCenterTitle

import org.soldevia.arch.widget.ToolbarIndicator
import org.soldevia.utility.IntentUtility
import org.soldevia.utility.NetworkUtility

class CoinDetailFragment: BaseFragment<CoinDetailViewModel, FragmentCoinDetailBinding>(),
    CoinDetailView {

    override fun setupViewModel(): CoinDetailViewModel {
        val coinId = activity?.intent?.extras?.getString(CoinDetailActivity.EXTRA_COIN_ID)
        val coinSymbol = activity?.intent?.extras?.getString(CoinDetailActivity.EXTRA_COIN_SYMBOL)
        // Both extras are required: newIntent always sets them, but an intent without them makes
        // !! throw here.
        val factory = CoinDetailViewModelFactory(coinId!!, coinSymbol!!)
        // The provider scopes the model to this fragment, so a recreated fragment gets the same
        // instance and the factory is used only when none exists yet.
        val model = ViewModelProviders.of(this, factory).get(CoinDetailViewModel::class.java)
        // Registers the model as an observer of this fragment's lifecycle so it receives the
        // fragment's lifecycle callbacks.
        lifecycle.addObserver(model)
        return model
    }

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentCoinDetailBinding {
        return FragmentCoinDetailBinding.inflate(inflater)
    }

    /**
     * LifeCycle
     */

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupActionBar()
        setupAdMob()
        setupAdMobInterstitial()
        setupSwipeRefreshLayout {
            viewModel.refreshData()
        }
        // Syncs the spinners with the model's current refreshing flag, so a view rebuilt during a
        // refresh still shows progress.
        showRefreshingProgress(viewModel.refreshing)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset the chart library's MoveViewJob instance
        MoveViewJob.getInstance(null, 0f, 0f, null, null)
    }

    /**
     * Menu
     */

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.fragment_coin_detail, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Handled items return true even when context is null and nothing is launched, while
        // unknown ids fall through to the superclass.
        return when (item?.itemId) {
            R.id.menu_coin_detail_buy -> {
                context?.let {
                    IntentUtility.startWebActivity(it,
                        CryptoConfig.AFFILIATE_URL)
                }
                return true
            }
            R.id.menu_coin_detail_share -> {
                context?.let {
                    IntentUtility.startShareActivity(it, viewModel.getShareSubject(),
                        viewModel.getShareText())
                }
                return true
            }
            R.id.menu_coin_detail_rate -> {
                context?.let {
                    IntentUtility.startStoreActivity(it)
                }
                return true
            }
            R.id.menu_coin_detail_about -> {
                showAboutDialog()
                return true
            }
            R.id.menu_coin_detail_privacy_policy -> {
                context?.let {
                    IntentUtility.startWebActivity(it,
                        CryptoConfig.PRIVACY_POLICY_URL)
                }
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Private functions
     */

    private fun setupActionBar() {
        val coinName = activity?.intent?.extras?.getString(CoinDetailActivity.EXTRA_COIN_NAME)
        // As with the extras in setupViewModel, a missing name makes !! throw.
        soldeviaActivity?.setupActionBar(ToolbarIndicator.BACK, coinName!!)
        binding.coinDetailAppbar?.toolbar?.extCenterTitle(0, 70)
    }

    private fun setupAdMob() {
        val context = context ?: return
        // The banner is built only when the unit id is non-empty and the device is online at this
        // moment; otherwise the container stays as inflated.
        if (CryptoConfig.ADMOB_UNIT_ID_COIN_DETAIL != "" && NetworkUtility.isOnline(context)) {
            val marginBottom = context.resources.getDimensionPixelSize(R.dimen.global_spacing_16)
            val adSize = AdSize.LARGE_BANNER
            val container = binding.containerAdmob
            AdMobUtility.createAdView(context, CryptoConfig.ADMOB_UNIT_ID_COIN_DETAIL, adSize, container,
                1, marginBottom)
        }
    }

    private fun setupAdMobInterstitial() {
        val context = context ?: return
        val adMobInterstitialHelper = AdMobInterstitialHelper()
        adMobInterstitialHelper.setupAd(context)
    }

    private fun showAboutDialog() {
        val dialog = AboutDialogFragment.newInstance()
        // Makes this fragment the dialog's target with request code 0, so the dialog can reach it
        // through targetFragment.
        dialog.setTargetFragment(this, 0)
        dialog.show(fragmentManager, "about")
    }
}
