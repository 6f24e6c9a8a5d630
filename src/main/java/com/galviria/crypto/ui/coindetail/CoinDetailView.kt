package com.galviria.crypto.ui.coindetail

import org.soldevia.arch.SoldeviaView

/**
 * Marker view type for the coin detail screen; it adds nothing to SoldeviaView.
 */
interface CoinDetailView: SoldeviaView
