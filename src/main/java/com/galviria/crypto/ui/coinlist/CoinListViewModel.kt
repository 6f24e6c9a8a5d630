/*
 * Loads the coin markets list and keeps what the screen shows in observables. allCoins holds the
 * last loaded rows, and showCoins derives coins from them. It filters by the query while searching
 * and sorts with the chosen SortEnum, so sort, searchData and cancelSearchMode reorder rows
 * without a new request. loadData and refreshData start one request under a fixed call type
 * through RestRxManager. The observer then replaces allCoins, sets state and ends the refresh
 * indicator.
 */
package com.galviria.crypto.ui.coinlist

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.databinding.ObservableArrayList
import android.databinding.ObservableField

import com.galviria.crypto.R
import com.galviria.crypto.entity.CoinEntity
import com.galviria.crypto.entity.SortEnum
import com.galviria.crypto.event.RefreshingEvent
import com.galviria.crypto.event.ToastEvent
import com.galviria.crypto.rest.RestHttpLogger
import com.galviria.crypto.rest.RestResponseHandler
import com.galviria.crypto.rest.router.CoinRouter
import com.galviria.crypto.ui.base.BaseViewModel

import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver

import org.soldevia.rest.rx.RestRxManager
import org.soldevia.rx.SoldeviaDisposableSingleObserver
import org.soldevia.utility.NetworkUtility

import retrofit2.Response

/**
 * Coin list view model. State: 0 content, 1 progress, 2 offline, 3 empty.
 */
class CoinListViewModel : BaseViewModel(), LifecycleObserver
{
    // Cleared and refilled wholesale by showCoins, so list observers see a removal followed by an
    // insertion.
    val coins = ObservableArrayList<CoinEntity>()
    // Holds null until the first load sets it.
    val state = ObservableField<Int>()
    var refreshing = false
    var search = false

    // All loaded coins; coins holds the sorted (and, while searching, filtered) rows shown.
    private val allCoins = ArrayList<CoinEntity>()
    private var sort = SortEnum.MARKET_CAP
    private var query = ""
    private val restRxManager = RestRxManager(RestResponseHandler(), RestHttpLogger())


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart()
    {
        // Loads only while nothing is loaded, so returning to the screen keeps the list; an empty
        // result leads to a new request at the next start.
        if(allCoins.isEmpty()) {
            loadData()
        }
    }

    override fun onCleared()
    {
        super.onCleared()
        // Disposes a request still running so its observer no longer updates this model.
        restRxManager.disposeAll()
    }


    fun loadData()
    {
        if(NetworkUtility.isOnline(applicationContext)) {
            // A request already running under this call type is not started twice, and the state
            // is then left as it is.
            if (!restRxManager.isRunning(COIN_LIST_CALL_TYPE)) {
                state.set(1)
                subscribeCoinList(COIN_LIST_CALL_TYPE)
            }
        } else {
            // Offline sets state 2 whether or not coins were loaded before.
            state.set(2)
        }
    }

    fun refreshData()
    {
        if(NetworkUtility.isOnline(applicationContext)) {
            if (!restRxManager.isRunning(COIN_LIST_CALL_TYPE)) {
                setRefreshingState(true)
                subscribeCoinList(COIN_LIST_CALL_TYPE)
            } else {
                // Only the indicator stops here; the running request still updates the list when
                // it ends.
                setRefreshingState(false)
            }
        } else {
            setRefreshingState(false)
            sendEvent(ToastEvent(applicationContext.getString(R.string.global_network_offline)))
        }
    }

    fun sort(sort: SortEnum)
    {
        this.sort = sort
        showCoins()
    }

    /**
     * Suggestion rows for a cursor with the columns _id and the suggestion text (the coin name).
     */
    fun suggest(query: String): ArrayList<Array<String>>
    {
        val suggestions = ArrayList<Array<String>>()
        // The match index fills the _id column, starting at 0; a coin matched by its symbol still
        // shows its name.
        filter(query).forEachIndexed { index, coin -> suggestions.add(arrayOf(index.toString(), coin.name)) }
        return suggestions
    }

    fun searchData(query: String)
    {
        search = true
        this.query = query
        showCoins()
    }

    fun cancelSearchMode()
    {
        search = false
        query = ""
        showCoins()
    }


    private fun filter(query: String): List<CoinEntity>
    {
        // Case-insensitive substring match on name or symbol; an empty query matches every coin.
        return allCoins.filter { it.name.contains(query, true) || it.symbol.contains(query, true) }
    }

    private fun showCoins()
    {
        val shown = if (search) filter(query) else allCoins
        coins.clear()
        coins.addAll(shown.sortedWith(CoinComparator(sort)))
    }

    private fun subscribeCoinList(callType: String)
    {
        val apiService = CoinRouter.getService().getCoinList()

        restRxManager.setupRestSingleWithSchedulers(apiService, callType)
                .subscribeWith(createCoinListObserver())
    }

    private fun createCoinListObserver(): DisposableSingleObserver<Response<List<CoinEntity>>>
    {
        return SoldeviaDisposableSingleObserver.newInstance<Response<List<CoinEntity>>>(
            Consumer {
                val body = it.body()
                // With no body, the previous coins stay, but state and refreshing still end below.
                if(body != null) {
                    allCoins.clear()
                    allCoins.addAll(body)
                    showCoins()
                }

                setState()
                setRefreshingState(false)
            },
            Consumer {
                // The coins already shown are kept.
                handleError(restRxManager.getHttpErrorMessage(it))

                setState()
                setRefreshingState(false)
            }
        )
    }

    private fun setState()
    {
        // 3 only while nothing is loaded, so a failed request after a good one keeps state 0 and
        // the old list.
        state.set(if (allCoins.isEmpty()) 3 else 0)
    }

    private fun setRefreshingState(refreshing: Boolean)
    {
        this.refreshing = refreshing
        sendEvent(RefreshingEvent(refreshing))
    }

    companion object {
        private const val COIN_LIST_CALL_TYPE = "COIN_LIST_CALL_TYPE"
    }
}
