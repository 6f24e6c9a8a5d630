/*
 * Plain stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads SDK, not
 * served here): an empty class whose Class object is the key of the network extras in an
 * AdRequest.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
