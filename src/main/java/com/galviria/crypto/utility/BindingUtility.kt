/*
 * Binding adapters that map layout attributes onto image views, text views and a line chart.
 * Remote images go through GlideUtility, and coin icons are SVGs read from bundled assets with a
 * generated placeholder. Percent changes become arrow-marked, colored text, and chart history is
 * passed to ChartUtility. Each shorter overload only fills in default arguments and delegates to
 * the fuller one.
 */
package com.galviria.crypto.utility

import android.databinding.BindingAdapter
import android.databinding.ObservableList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.galviria.crypto.CryptoApplication
import com.galviria.crypto.R
import com.galviria.crypto.entity.HistoryEntity

import java.util.Locale

import org.soldevia.graphics.drawable.PlaceholderDrawable

/**
 * Binding adapters.
 */
class BindingUtility {

    companion object {

        @BindingAdapter("imageUrl")
        @JvmStatic
        fun setImageUrl(imageView: ImageView, imageUrl: String) {
            GlideUtility.loadBitmap(imageView, imageUrl, null, null)
        }

        @BindingAdapter("coinIconSymbol", "coinIconName")
        @JvmStatic
        fun setCoinIcon(imageView: ImageView, symbol: String?, name: String?) {
            // The two-attribute form passes white = false, so colored icons are the default.
            setCoinIcon(imageView, symbol, name, false)
        }

        @BindingAdapter("coinIconSymbol", "coinIconName", "coinIconWhite")
        @JvmStatic
        fun setCoinIcon(imageView: ImageView, symbol: String?, name: String?, white: Boolean) {
            // With a null name nothing is loaded, and the view keeps whatever image it already
            // had.
            if (name != null) {
                val folder: String
                val placeholder: Drawable
                if (white) {
                    folder = "white"
                    // White icons get a placeholder built with the app's primary color and white
                    // as extra arguments; the colored variant uses the shorter constructor.
                    placeholder = PlaceholderDrawable(name, "$", 60, true, ContextCompat.getColor(CryptoApplication.context, R.color.global_color_primary), Color.parseColor("white"))
                } else {
                    folder = "color"
                    placeholder = PlaceholderDrawable(name, "$", 60, true)
                }
                GlideUtility.loadSvg(imageView, "file:///android_asset/icon/$folder/${symbol?.toLowerCase(Locale.US)}.svg", null, placeholder)
            }
        }

        @BindingAdapter("percentChange")
        @JvmStatic
        fun setPercentChange(textView: TextView, change: Double) {
            // The single-attribute form uses an empty prefix and the non-inverse colors.
            setPercentChange(textView, change, "", false)
        }

        @BindingAdapter("percentChange", "percentChangePrefix", "percentChangeInverse")
        @JvmStatic
        fun setPercentChange(textView: TextView, change: Double, prefix: String, inverse: Boolean) {
            val context = textView.context
            val arrow: String
            val color: Int
            // Zero counts as a rise, so 0.0 gets the up arrow and the bull color. The inverse flag
            // only switches to the alternate bull or bear color.
            if (change >= 0) {
                arrow = context.getString(R.string.global_arrow_up)
                color = if (inverse) ContextCompat.getColor(context, R.color.global_text_bull_inverse) else ContextCompat.getColor(context, R.color.global_text_bull)
            } else {
                arrow = context.getString(R.string.global_arrow_down)
                color = if (inverse) ContextCompat.getColor(context, R.color.global_text_bear_inverse) else ContextCompat.getColor(context, R.color.global_text_bear)
            }
            // For example, prefix "24h" and change -1.5 give "24h", then the formatted percent,
            // then the down arrow, separated by spaces.
            textView.text = "$prefix ${NumberUtility.formatPercent(change)} $arrow"
            textView.setTextColor(color)
        }

        @BindingAdapter("chartData")
        @JvmStatic
        fun setChartData(lineChart: LineChart, history: ObservableList<HistoryEntity>) {
            // An empty list hides the chart with GONE, so it takes no layout space. Otherwise a
            // copy of the list made by toList is handed to ChartUtility.
            if (history.size > 0) {
                ChartUtility.setupLineChart(lineChart, history.toList())
                lineChart.visibility = View.VISIBLE
            } else {
                lineChart.visibility = View.GONE
            }
        }
    }
}
