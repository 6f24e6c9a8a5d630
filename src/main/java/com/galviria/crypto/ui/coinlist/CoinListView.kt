package com.galviria.crypto.ui.coinlist

import com.galviria.crypto.entity.CoinEntity
import org.soldevia.adapter.AdapterView
import org.soldevia.arch.SoldeviaView

/**
 * Coin list view.
 */
interface CoinListView : SoldeviaView, AdapterView {
    //region ADAPTER METHODS

    fun onItemClick(coin: CoinEntity)

    //endregion
    //region SEARCH ACTION MODE METHODS

    /**
     * Floating action button was clicked.
     */
    fun onFabClick()

    /**
     * Called when the action mode is started.
     */
    fun onPrepareActionMode()

    /**
     * Destroyed when the action mode is closed.
     */
    fun onDestroyActionMode()

    //endregion
    //region SEARCH ACTION MODE CALLBACK METHODS

    /**
     *  Returns search suggestions for the query.
     *
     *  @param query Query string.
     *
     *  @return suggestion array list.
     */
    fun onSuggest(query: String): ArrayList<Array<String>>

    /**
     * Search was activated.
     *
     * @param query Query string.
     */
    fun onSearch(query: String)

    //endregion
}
