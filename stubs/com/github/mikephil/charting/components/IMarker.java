/*
 * Plain stand-in for com.github.mikephil.charting.components.IMarker (MPAndroidChart, not served
 * here). The marker shown over a touched point.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    void refreshContent(Entry entry, Highlight highlight);

    MPPointF getOffset();
}
