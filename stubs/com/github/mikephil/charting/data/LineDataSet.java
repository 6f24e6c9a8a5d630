/*
 * Plain stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart, not served
 * here). It keeps the entries and the label.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> values;
    private final String label;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public int getEntryCount() {
        return values == null ? 0 : values.size();
    }

    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    public List<Entry> getValues() {
        return values;
    }
}
