/*
 * Loads one coin's detail and its daily price history over REST and exposes both as observable
 * fields for data binding. onStart loads only what is not yet held. loadData and refreshData start
 * the detail call through restRxManager, keyed by a call-type string, so a call of the same type
 * is skipped while one is running. The detail callbacks store the coin, set state and end the
 * refreshing indicator, while the history callback replaces the list. onCleared disposes every
 * call, and getShareText builds a plain-text summary from the loaded coin.
 */
package com.galviria.crypto.ui.coindetail

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableList

import com.galviria.crypto.R
import com.galviria.crypto.entity.CoinEntity
import com.galviria.crypto.entity.HistoryEntity
import com.galviria.crypto.entity.response.DayHistoryResponse
import com.galviria.crypto.event.RefreshingEvent
import com.galviria.crypto.event.ToastEvent
import com.galviria.crypto.rest.RestHttpLogger
import com.galviria.crypto.rest.RestResponseHandler
import com.galviria.crypto.rest.router.CoinRouter
import com.galviria.crypto.rest.router.HistoryRouter
import com.galviria.crypto.ui.base.BaseViewModel
import com.galviria.crypto.utility.NumberUtility

import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver

import org.soldevia.rest.rx.RestRxManager
import org.soldevia.rx.SoldeviaDisposableSingleObserver
import org.soldevia.utility.Logcat
import org.soldevia.utility.NetworkUtility

import retrofit2.Response

class CoinDetailViewModel(val coinId: String, val coinSymbol: String) : BaseViewModel(), LifecycleObserver
{
    // Holds 1 while a loadData call runs and 2 when offline; when the detail call ends it becomes
    // 0 if a coin is held, or 3 if not.
    val state = ObservableField<Int>()
    // Key used to look up per-currency values in the market data maps; it stays null until the
    // first detail response with a body sets it to "usd".
    val currency = ObservableField<String>()
    val coin = ObservableField<CoinEntity>()

    // Each successful history response replaces this list, and whether it is empty decides if
    // onStart and refreshData ask for history again.
    val history: ObservableList<HistoryEntity> = ObservableArrayList()

    private val restRxManager = RestRxManager(RestResponseHandler(), RestHttpLogger())
    // Mirrors the last value sent as a RefreshingEvent.
    var refreshing = false


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart()
    {
        // On a repeated start, data already held is not fetched again; only the parts still
        // missing are loaded.
        if(coin.get() == null) {
            loadData()
        }

        if(history.isEmpty()) {
            loadHistoryData()
        }
    }

    override fun onCleared()
    {
        super.onCleared()

        // Disposes all subscriptions, so no response callback runs against this cleared view
        // model.
        restRxManager.disposeAll()
    }


    fun loadData()
    {
        // Is online?
        if(NetworkUtility.isOnline(applicationContext)) {
            // Data are not loading now?
            if (!restRxManager.isRunning("COIN_DETAIL_CALL_TYPE")) {
                // Only this path sets the loading state; refreshData shows the refreshing
                // indicator instead.
                state.set(1)

                // Load data
                subscribeCoinDetail("COIN_DETAIL_CALL_TYPE")
            }
        } else {
            // Send offline state
            state.set(2)
        }
    }

    // Runs silently: it sets no state and shows no offline message, and its failures are only
    // logged.
    fun loadHistoryData()
    {
        // Is online?
        if(NetworkUtility.isOnline(applicationContext)) {
            // Data are not loading now?
            if (!restRxManager.isRunning("DAY_HISTORY_CALL_TYPE")) {
                // Load data
                subscribeDayHistory("DAY_HISTORY_CALL_TYPE")
            }
        }
    }

    fun refreshData()
    {
        // Is online?
        if(NetworkUtility.isOnline(applicationContext)) {
            // A history not loaded yet (the screen opened offline) comes with the refresh.
            if(history.isEmpty()) {
                loadHistoryData()
            }

            // Data are not loading now?
            if (!restRxManager.isRunning("COIN_DETAIL_CALL_TYPE")) {
                // If a detail call is already running, the else branch turns the indicator off at
                // once instead of starting a second call, and the running call still delivers its
                // result.
                setRefreshingState(true)

                // Load data
                subscribeCoinDetail("COIN_DETAIL_CALL_TYPE")
            } else {
                // Update refreshing view
                setRefreshingState(false)
            }
        } else {
            // Update refreshing view and show message
            setRefreshingState(false)
            // Send event
            sendEvent(ToastEvent(applicationContext.getString(R.string.global_network_offline)))
        }
    }


    // Returns an empty string until a coin has loaded.
    fun getShareSubject(): String
    {
        val coinItem = coin.get()
        if (coinItem != null) {
            return coinItem.name
        } else {
            return ""
        }
    }

    fun getShareText(): String
    {
        val coinItem = coin.get()
        if (coinItem != null) {
            val context = applicationContext
            // The coin and currency are set together in the detail callback, so here the currency
            // is the one that came with the coin.
            val currency = currency.get()
            var text: String
            val marketData = coinItem.marketData

            text = coinItem.name + "\n"
            text += context.getString(R.string.coin_detail_symbol) + ": " + coinItem.symbol + "\n"

            if(marketData != null) {
                text += context.getString(R.string.coin_detail_share_price) + ": "
                text += NumberUtility.formatPrice(marketData.currentPrice?.get(currency))
                text += "\n"

                text += context.getString(R.string.coin_detail_share_price_change_1h) + ": "
                // A missing change value is shown as 0.0 percent rather than being left out.
                text += NumberUtility.formatPercent(marketData.priceChange1h?.get(currency) ?: 0.0)
                text += "\n"

                text += context.getString(R.string.coin_detail_share_price_change_24h) + ": "
                text += NumberUtility.formatPercent(marketData.priceChange24h?.get(currency) ?: 0.0)
                text += "\n"

                text += context.getString(R.string.coin_detail_share_price_change_7d) + ": "
                text += NumberUtility.formatPercent(marketData.priceChange7d?.get(currency) ?: 0.0)
                text += "\n"

                text += context.getString(R.string.coin_detail_rank) + ": " + context.getString(R.string.coin_detail_rank_value, marketData.marketCapRank.toString()) + "\n"

                // The -1.0 default makes a missing market cap fail the test, so the line is left
                // out; a cap of exactly 0.0 is left out too.
                if ((marketData.marketCap?.get(currency) ?: -1.0) > 0.0) {
                    text += context.getString(R.string.coin_detail_market_cap) + ": "
                    text += NumberUtility.formatHighPrice(marketData.marketCap?.get(currency) ?: 0.0)
                    text += "\n"
                }

                if ((marketData.totalVolume?.get(currency) ?: -1.0) > 0.0) {
                    text += context.getString(R.string.coin_detail_volume) + ": "
                    text += NumberUtility.formatHighPrice(marketData.totalVolume?.get(currency) ?: 0.0)
                    text += "\n"
                }

                // Supply values are plain numbers, so a zero or negative supply leaves the line
                // out.
                if (marketData.circulatingSupply > 0.0) {
                    text += context.getString(R.string.coin_detail_circulating_supply) + ": "
                    text += NumberUtility.formatNumber(marketData.circulatingSupply)
                    text += "\n"
                }

                if (marketData.totalSupply > 0.0) {
                    text += context.getString(R.string.coin_detail_total_supply) + ": "
                    text += NumberUtility.formatNumber(marketData.totalSupply)
                    text += "\n"
                }

                text += context.getString(R.string.coin_detail_last_updated) + ": "
                text += NumberUtility.formatDateTime(marketData.lastUpdated)
                text += "\n"
            }

            return text
        } else {
            return ""
        }
    }


    private fun subscribeCoinDetail(callType: String)
    {
        val apiService = CoinRouter.getService().getCoinDetail(coinId)

        // Uses the same call-type string that loadData and refreshData check with isRunning.
        restRxManager.setupRestSingleWithSchedulers(apiService, callType)
                .subscribeWith(createCoinDetailObserver())
    }

    private fun subscribeDayHistory(callType: String)
    {
        // History is requested by symbol, while the detail call uses coinId.
        val apiService = HistoryRouter.getService().getDayHistory(coinSymbol)

        restRxManager.setupRestSingleWithSchedulers(apiService, callType)
                .subscribeWith(createDayHistoryObserver())
    }

    private fun createCoinDetailObserver(): DisposableSingleObserver<Response<CoinEntity>>
    {
        return SoldeviaDisposableSingleObserver.newInstance<Response<CoinEntity>>(
            Consumer {
                // Retrofit gives a null body for unsuccessful responses, so the coin loaded
                // earlier stays in place.
                val body = it.body()
                if(body != null) {
                    // Update item
                    currency.set("usd")
                    coin.set(body)
                }

                // Update loading indicator
                setState(coin)
                // Both callbacks end the same way. A failed refresh still hides the indicator and
                // sets state to 0 when an earlier coin is kept, or 3 when none is held.
                setRefreshingState(false)
            },
            Consumer {
                val message = restRxManager.getHttpErrorMessage(it)
                // The message taken from the failed call is passed to handleError.
                handleError(message)

                // Update loading indicator
                setState(coin)
                setRefreshingState(false)
            }
        )
    }

    private fun createDayHistoryObserver(): DisposableSingleObserver<Response<DayHistoryResponse>>
    {
        return SoldeviaDisposableSingleObserver.newInstance<Response<DayHistoryResponse>>(
            Consumer {
                val body = it.body()
                if(body != null) {
                    val data = body.data
                    if(data != null) {
                        // Update items
                        history.clear()
                        history.addAll(data)
                    }
                }
            },
            Consumer {
                // A history failure leaves the list as it was. If the list is empty, the next
                // onStart or refresh tries again.
                Logcat.e(restRxManager.getHttpErrorMessage(it))
            }
        )
    }

    // For example, with a coin held the state is 0, and after a first load that fails it is 3.
    private fun setState(data: ObservableField<CoinEntity>)
    {
        if(data.get() != null) {
            state.set(0)
        } else {
            state.set(3)
        }
    }

    // Updates the field and sends the event together, so observers and the field agree.
    private fun setRefreshingState(refreshing: Boolean)
    {
        this.refreshing = refreshing
        sendEvent(RefreshingEvent(refreshing))
    }
}
