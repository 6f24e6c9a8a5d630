package com.galviria.crypto.ui.coinlist

import com.galviria.crypto.entity.CoinEntity
import com.galviria.crypto.entity.SortEnum
import java.util.Comparator

/**
 * Coin list comparator.
 *
 * @property sort Sorting criteria.
 */
class CoinComparator(
    private val sort: SortEnum
) : Comparator<CoinEntity> {
    /**
     * Compares two objects.
     *
     * @param coin1 Coin 1 to be compared.
     * @param coin2 Coin 2 to be compared.
     * @return Comparison result.
     */
    override fun compare(coin1: CoinEntity?, coin2: CoinEntity?): Int {
        // Null checks
        if (coin1 == null) {
            // A null first coin always sorts before the other; a null second coin sorts after.
            return -1
        }
        if (coin2 == null) {
            return 1
        }

        // Swapping the operands (coin2 before coin1) gives descending order, largest first. Any
        // sort not listed orders by market cap rank, smallest first.
        return when (sort) {
            SortEnum.MARKET_CAP -> coin2.marketCap.compareTo(coin1.marketCap)
            SortEnum.LOWEST_CAP -> coin1.marketCap.compareTo(coin2.marketCap)
            SortEnum.BULL_CHANGE -> coin2.priceChange24h.compareTo(coin1.priceChange24h)
            SortEnum.BEAR_CHANGE -> coin1.priceChange24h.compareTo(coin2.priceChange24h)
            SortEnum.VOLUME -> coin2.totalVolume.compareTo(coin1.totalVolume)
            SortEnum.PRICE -> coin2.currentPrice.compareTo(coin1.currentPrice)
            // Names compare case-insensitively, so "bitcoin" and "Bitcoin" tie.
            SortEnum.ALPHABET -> coin1.name.compareTo(other = coin2.name, ignoreCase = true)
            else -> coin1.marketCapRank.compareTo(coin2.marketCapRank)
        }
    }
}
