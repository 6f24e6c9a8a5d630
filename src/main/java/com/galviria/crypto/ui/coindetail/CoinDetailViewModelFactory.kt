/*
 * Builds a CoinDetailViewModel for the given coin id and symbol, whatever model class is
 * requested.
 */
package com.galviria.crypto.ui.coindetail

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class CoinDetailViewModelFactory(private val coinId: String, private val coinSymbol: String) : ViewModelProvider.NewInstanceFactory()
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        return CoinDetailViewModel(coinId, coinSymbol) as T
    }
}
