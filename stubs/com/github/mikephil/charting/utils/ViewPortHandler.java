/*
 * Plain stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart, not
 * served here). Empty: only its type is used.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
