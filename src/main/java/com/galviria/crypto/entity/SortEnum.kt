/*
 * Declares seven sort choices as bare constants with no ordering logic.
 */
package com.galviria.crypto.entity

enum class SortEnum {
    MARKET_CAP,
    LOWEST_CAP,
    BULL_CHANGE,
    BEAR_CHANGE,
    VOLUME,
    PRICE,
    ALPHABET
}
