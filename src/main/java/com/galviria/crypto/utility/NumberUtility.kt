package com.galviria.crypto.utility

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Number and date formatting for the screens and the share text. Numbers use Locale.US symbols
 * (grouping "," and decimal point "."), rounding half up. A date and time uses the default time
 * zone; a calendar day (history rows and genesis dates, which the APIs give as UTC days) uses UTC.
 */
object NumberUtility {

    private const val DATE_PATTERN = "dd.MM.yyyy"
    private const val DATE_TIME_PATTERN = "dd.MM.yyyy HH:mm"
    private const val GENESIS_DATE_PATTERN = "yyyy-MM-dd"

    /**
     * Price in dollars: "$1,234.57" at 1 and above, up to 8 decimals below 1 ("$0.00012346",
     * "$0.50"), "$0.00" for null.
     */
    @JvmStatic
    fun formatPrice(value: Double?): String {
        val price = value ?: 0.0
        val pattern = if (Math.abs(price) >= 1.0) "$#,##0.00" else "$#,##0.00######"
        return decimalFormat(pattern).format(price)
    }

    /**
     * Percent with 2 decimals: "2.35%", "-1.20%".
     */
    @JvmStatic
    fun formatPercent(value: Double): String {
        return decimalFormat("#,##0.00").format(value) + "%"
    }

    /**
     * Large price in whole dollars: "$1,234,567,890".
     */
    @JvmStatic
    fun formatHighPrice(value: Double): String {
        return decimalFormat("$#,##0").format(value)
    }

    /**
     * Whole number with grouping: "18,500,000".
     */
    @JvmStatic
    fun formatNumber(value: Double): String {
        return decimalFormat("#,##0").format(value)
    }

    /**
     * Date and time in the default time zone, "03.01.2009 18:15"; "" for null.
     */
    @JvmStatic
    fun formatDateTime(date: Date?): String {
        return if (date != null) SimpleDateFormat(DATE_TIME_PATTERN, Locale.US).format(date) else ""
    }

    /**
     * Calendar day in UTC, "03.01.2009"; "" for null.
     */
    @JvmStatic
    fun formatDate(date: Date?): String {
        return if (date != null) utc(SimpleDateFormat(DATE_PATTERN, Locale.US)).format(date) else ""
    }

    /**
     * Genesis date "2009-01-03" shown as formatDate does, "03.01.2009"; "" for null; any text that
     * is not a whole yyyy-MM-dd date comes back as it is.
     */
    @JvmStatic
    fun formatGenesisDate(date: String?): String {
        if (date.isNullOrEmpty()) {
            return ""
        }
        val parser = utc(SimpleDateFormat(GENESIS_DATE_PATTERN, Locale.US))
        parser.isLenient = false
        val position = ParsePosition(0)
        val parsed = parser.parse(date, position)
        return if (parsed != null && position.index == date.length) formatDate(parsed) else date
    }

    private fun utc(format: SimpleDateFormat): SimpleDateFormat {
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format
    }

    private fun decimalFormat(pattern: String): DecimalFormat {
        val format = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
        format.roundingMode = RoundingMode.HALF_UP
        return format
    }
}
