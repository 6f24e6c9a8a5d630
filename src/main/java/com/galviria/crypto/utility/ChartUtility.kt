package com.galviria.crypto.utility

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.galviria.crypto.R
import com.galviria.crypto.entity.HistoryEntity

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Price history chart helpers.
 */
object ChartUtility {

    /**
     * Shows the close prices of the history rows, one entry per row in order (x = row index), with
     * a marker that dates each entry back from the last row's time.
     */
    @JvmStatic
    fun setupLineChart(chart: LineChart, history: List<HistoryEntity>) {
        val entries = ArrayList<Entry>(history.size)
        history.forEachIndexed { index, row ->
            entries.add(Entry(index.toFloat(), row.close.toFloat()))
        }
        val dataSet = LineDataSet(entries, "")
        chart.setData(LineData(dataSet))
        chart.setMarker(ChartMarkerView(chart.context, null, 0, R.layout.view_chart_marker,
            history.size, history.lastOrNull()?.time))
        chart.invalidate()
    }

    /**
     * Date of the entry at x: lastDate minus (totalValues - 1 - x) days, counted in UTC like the
     * history's days; null when lastDate is null.
     */
    @JvmStatic
    fun determineDate(x: Float, totalValues: Int, lastDate: Date?): Date? {
        if (lastDate == null) {
            return null
        }
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = lastDate
        calendar.add(Calendar.DAY_OF_MONTH, -(totalValues - 1 - x.roundToInt()))
        return calendar.time
    }
}
