/*
 * Exercises the coin detail screen against the local API server. It covers the app bar's price and
 * change texts and their colors, the fundamentals rows, the price chart and its marker, and the
 * hiding of zero values. It also covers recovery from an offline start by pulling, and the empty
 * state with a toast for an unknown coin. DetailScreen launches CoinDetailActivity through
 * newIntent and reads views out of the fragment's binding by child position, so it depends on the
 * layout's child order. Each test starts its own server, and tearDown stops it and clears the URL
 * property.
 */
package com.galviria.crypto.ui.coindetail

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v4.content.ContextCompat
import android.support.v7.app.ActionBar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galviria.crypto.R
import com.galviria.crypto.TestSupport
import com.galviria.crypto.ui.started
import com.galviria.crypto.ui.tapMenu
import com.galviria.crypto.utility.ChartMarkerView
import com.galviria.crypto.utility.NumberUtility
import com.github.mikephil.charting.highlight.Highlight
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CoinDetailTest {
    private var server: com.galviria.crypto.server.LocalApiServer? = null

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("crypto.api.server")
    }

    @Test
    fun showsCoinPricesFundamentalsAndChart() {
        server = TestSupport.startServer()
        val screen = DetailScreen.launch("litecoin", "ltc", "Litecoin")
        // The price and the chart data may arrive at different times, so waitForChart waits for
        // both.
        screen.waitForChart()
        val activity = screen.activity
        val context = activity
        val actionBar = activity.supportActionBar!!
        assertEquals("Litecoin", actionBar.title)
        // The up arrow must be enabled, since the test below uses it to finish the activity.
        assertTrue(actionBar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)

        val bar = screen.appBarTexts()
        assertEquals("$81.42", bar[0].text.toString())
        // A positive change ends in ▲ and a negative one in ▼, and the colors follow the sign:
        // bull inverse for 1h at 0.12%, bear inverse for 24h at -1.87%.
        assertEquals(listOf("1h: 0.12% ▲", "24h: -1.87% ▼", "7d: -4.30% ▼"), bar.drop(1).map { it.text.toString() })
        assertEquals(ContextCompat.getColor(context, R.color.global_text_bull_inverse), bar[1].currentTextColor)
        assertEquals(ContextCompat.getColor(context, R.color.global_text_bear_inverse), bar[2].currentTextColor)

        val lastUpdate = NumberUtility.formatDateTime(Date(1714910400000L)) // 2024-05-05T12:00:00Z
        // The genesis date shows as day, month and year joined by dots, and the last update uses
        // NumberUtility so the zone matches.
        assertEquals(listOf("ltc", "#4", "$6,080,000,000", "$312,000,000", "74,660,000", "84,000,000",
            "07.10.2011", lastUpdate), screen.visibleFundamentals())

        val entries = screen.chartEntries()
        // The y values are the history prices in order, and x is each entry's index 0 to 4 rather
        // than a time, so the marker has to map an index back to a date.
        assertEquals(listOf(79.9f, 80.6f, 82.1f, 82.95f, 81.42f), entries.map { it.y })
        assertEquals(listOf(0f, 1f, 2f, 3f, 4f), entries.map { it.x })

        // Up acts as back.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun markerShowsPriceAndDateOfEntry() {
        server = TestSupport.startServer()
        val screen = DetailScreen.launch("bitcoin", "btc", "Bitcoin")
        screen.waitForChart()
        val entries = screen.chartEntries()
        val marker = screen.fragment.binding.coinDetailChart.marker as ChartMarkerView
        val text = marker.findViewById<TextView>(R.id.chart_marker)!!
        // The last history row is the day 2024-05-05 (00:00 UTC); west of UTC it is the same day.
        val zone = TimeZone.getDefault()
        // Set before refreshContent and restored in finally, so later tests in the same JVM see
        // the original default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // Highlight takes x, y and data set index 0, matching the single data set the chart
            // holds.
            marker.refreshContent(entries[4], Highlight(4f, entries[4].y, 0))
            assertEquals("$63,850.00\n05.05.2024", text.text.toString())
            marker.refreshContent(entries[3], Highlight(3f, entries[3].y, 0))
            assertEquals("$63,250.00\n04.05.2024", text.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun zeroValuesAreLeftOutOfRowsAndShareTextAndNoHistoryHidesChart() {
        val root = JsonParser().parse(TestSupport.SAMPLE.readText()).asJsonObject
        val coin = root.getAsJsonArray("coins").map { it.asJsonObject }.first { it.get("id").asString == "bitcoin" }
        // Zeroes four numeric fields and drops genesis_date and history for one coin, then serves
        // the edited JSON from a temporary file.
        listOf("market_cap", "total_volume", "circulating_supply", "total_supply").forEach { coin.addProperty(it, 0) }
        coin.remove("genesis_date")
        coin.remove("history")
        val file = File(Files.createTempDirectory("coins").toFile(), "coins.json")
        file.writeText(root.toString())
        file.deleteOnExit()
        server = TestSupport.startServer(file)

        val screen = DetailScreen.launch("bitcoin", "btc", "Bitcoin")
        TestSupport.waitUntil { screen.appBarTexts()[0].text.isNotEmpty() }
        val fundamentals = screen.fragment.binding.coinDetailFundaments.root as ViewGroup
        // Symbol, rank and last update stay; each hidden row takes its separator with it.
        assertEquals(listOf(0, 1, 12), (0 until fundamentals.childCount).filter { fundamentals.getChildAt(it).visibility == View.VISIBLE })
        // Without history the chart is GONE rather than shown empty.
        assertEquals(View.GONE, screen.fragment.binding.coinDetailChart.visibility)

        // The share text leaves out the same values.
        screen.activity.tapMenu(R.id.menu_coin_detail_share)
        val send = screen.activity.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Bitcoin\nSymbol: btc\nPrice: $63,850.00\nChange 1h: 0.08%\nChange 24h: 0.95%\n" +
            "Change 7d: 3.60%\nRank: #1\nLast update: " + NumberUtility.formatDateTime(Date(1714910400000L)) + "\n",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun pullAfterOfflineStartLoadsCoinAndChart() {
        server = TestSupport.startServer()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the same network can be restored before the pull below.
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(null)
        val screen = DetailScreen.launch("bitcoin", "btc", "Bitcoin")
        TestSupport.idle()
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(screen.activity.findViewById<View>(R.id.container_offline_swipeable)!!.isShown)

        connectivity.setActiveNetworkInfo(network)
        // The pull runs the offline container's refresh listener, which now finds a network and
        // must load both the coin and the chart.
        TestSupport.pull(screen.activity.findViewById(R.id.container_offline_swipeable)!!)
        screen.waitForChart()
        assertEquals(View.VISIBLE, screen.fragment.binding.coinDetailChart.visibility)
    }

    @Test
    fun unknownCoinToastsServerErrorAndShowsEmptyState() {
        server = TestSupport.startServer()
        val screen = DetailScreen.launch("nocoin", "xyz", "Nocoin")
        // The toast is posted once the error answer arrives on the main looper, so the test waits
        // for it rather than idling once.
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("coin not found", ShadowToast.getTextOfLatestToast())
        val containers = listOf(R.id.container_content_swipeable, R.id.container_progress,
            R.id.container_offline_swipeable, R.id.container_empty_swipeable)
        // StatefulLayout shows only the state container at its index and hides the other three;
        // the toolbar is outside them and stays shown.
        assertEquals(listOf(false, false, false, true), containers.map { screen.activity.findViewById<View>(it)!!.isShown })
        assertTrue(screen.activity.findViewById<View>(R.id.toolbar)!!.isShown)
    }
}

/** The running detail screen and what it shows. */
class DetailScreen(val activity: CoinDetailActivity) {
    /**
     * Resolved when DetailScreen is built, so it must be built after setup() has attached the
     * fragment.
     */
    val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_coin_detail) as CoinDetailFragment

    fun waitForChart() = TestSupport.waitUntil {
        appBarTexts()[0].text.isNotEmpty() && fragment.binding.coinDetailChart.data != null
    }

    /** Price, 1h, 24h and 7d texts under the icon. */
    fun appBarTexts(): List<TextView> {
        // Child 1 of the app bar root holds the texts at positions 1 to 4; position 0 is not read.
        val box = (fragment.binding.coinDetailAppbar.root as ViewGroup).getChildAt(1) as ViewGroup
        return (1..4).map { box.getChildAt(it) as TextView }
    }

    /** The value of each visible fundamentals row, top to bottom. */
    fun visibleFundamentals(): List<String> {
        val rows = fragment.binding.coinDetailFundaments.root as ViewGroup
        // Separator views are not ViewGroups, so the filter drops them; each remaining row shows
        // its value in child 1.
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .filter { it is ViewGroup && it.visibility == View.VISIBLE }
            .map { ((it as ViewGroup).getChildAt(1) as TextView).text.toString() }
    }

    /**
     * Reads data set 0 and throws when the chart has no data, so call it only after waitForChart.
     */
    fun chartEntries() = fragment.binding.coinDetailChart.data.getDataSetByIndex(0).let { set ->
        (0 until set.entryCount).map { set.getEntryForIndex(it) }
    }

    companion object {
        fun launch(id: String, symbol: String, name: String): DetailScreen {
            // setup() creates, starts and resumes the activity before DetailScreen looks up its
            // fragment.
            val intent = CoinDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id, symbol, name)
            return DetailScreen(Robolectric.buildActivity(CoinDetailActivity::class.java, intent).setup().get())
        }
    }
}
