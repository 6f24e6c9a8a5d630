/*
 * Marker shown over a highlighted chart point, showing that point's price and date. refreshContent
 * takes the close value for candle entries and y for all others. It derives the date from the
 * entry's x using ChartUtility together with totalValues and lastDate, which are fixed at
 * construction. getOffset places the marker centered above the point.
 */
package com.galviria.crypto.utility

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.galviria.crypto.R

import java.util.Date

/**
 * Custom chart marker view.
 */
class ChartMarkerView @JvmOverloads constructor(context: Context,
                    attrs: AttributeSet? = null,
                    defStyleAttr: Int = 0,
                    layoutResource: Int = 0,
                    private val totalValues: Int = 0,
                    private val lastDate: Date? = null)
    : MarkerView(context, layoutResource) {

    ///////////////////////////////////////////////////////////////////////////
    // VARIABLES
    ///////////////////////////////////////////////////////////////////////////

    private val textView: TextView = findViewById(R.id.chart_marker)

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////

    @SuppressLint("SetTextI18n")
    override fun refreshContent(entry: Entry, highlight: Highlight) {
        // Candle entries show their closing price, while line entries show their y value.
        val value: Float = if (entry is CandleEntry) entry.close else entry.y
        val date = ChartUtility.determineDate(entry.x, totalValues, lastDate)
        textView.text = "${NumberUtility.formatPrice(value.toDouble())}\n${NumberUtility.formatDate(date)}"
        // The base call comes after the text is set, so the base class sizes the marker from the
        // new content.
        super.refreshContent(entry, highlight)
    }

    override fun getOffset(): MPPointF {
        // The offset shifts the marker left by half its width and up by its full height. For
        // example, a 200 by 80 view gives (-100, -80).
        return MPPointF(-(width/2).toFloat(), -(height).toFloat())
    }
}
