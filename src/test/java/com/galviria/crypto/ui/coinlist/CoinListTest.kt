/*
 * Exercises the coin list screen. It covers row texts and colors, the seven sort menu items,
 * opening a coin's detail and the release of the old activity after recreation. It also covers
 * pull to refresh, the offline placeholder, and the empty, HTTP error, non-JSON and
 * unreachable-server cases. The sample data is served as is or edited with Gson and written to a
 * temporary file first, using TestSupport's local server. For error answers a JDK HttpServer is
 * used instead, and its reply can be changed between launches. The clear method removes the URL
 * property after each test.
 */
package com.galviria.crypto.ui.coinlist

import android.content.Context
import android.net.ConnectivityManager
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galviria.crypto.R
import com.galviria.crypto.TestSupport
import com.galviria.crypto.ui.coindetail.CoinDetailActivity
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.soldevia.graphics.drawable.PlaceholderDrawable
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CoinListTest {
    @get:Rule val tmp = TemporaryFolder()

    @After fun clear() { System.clearProperty("crypto.api.server") }

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun launch() = Robolectric.buildActivity(CoinListActivity::class.java).setup().get()

    private fun <T : View> CoinListActivity.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Reads column 0 after TestSupport.rows has measured and laid out the list.
     */
    private fun names(a: CoinListActivity) = TestSupport.rows(a.find(R.id.coin_list_recycler)).map { it[0] }

    private fun loaded(a: CoinListActivity): CoinListActivity {
        // Only the adapter's item count is awaited; rows() lays out the list itself before reading
        // children.
        TestSupport.waitUntil { (a.find<RecyclerView>(R.id.coin_list_recycler).adapter?.itemCount ?: 0) > 0 }
        return a
    }

    private fun shown(a: CoinListActivity, id: Int) = a.find<View>(id).isShown

    @Test
    fun listShowsCoinsSortsAndOpensDetail() {
        // Dogecoin gets the largest volume, so every sort gives its own order.
        val json = JsonParser().parse(TestSupport.SAMPLE.readText()).asJsonObject
        // Raising the volume to 3e10 makes this coin first by volume, so the volume sort differs
        // from the market-cap order.
        json.getAsJsonArray("coins").first { it.asJsonObject["id"].asString == "dogecoin" }.asJsonObject.addProperty("total_volume", 3e10)
        val server = TestSupport.startServer(tmp.newFile("coins.json").apply { writeText(json.toString()) })
        try {
            val a = loaded(launch())
            val recycler = a.find<RecyclerView>(R.id.coin_list_recycler)
            assertEquals(listOf(
                listOf("Bitcoin", context.getString(R.string.coin_list_item_price, "btc", "$63,850.00"), " 0.95% ▲"),
                listOf("Dogecoin", context.getString(R.string.coin_list_item_price, "doge", "$0.1612"), " -3.22% ▼")),
                TestSupport.rows(recycler).filterIndexed { i, _ -> i == 0 || i == 2 })
            val bull = ContextCompat.getColor(a, R.color.global_text_bull)
            val bear = ContextCompat.getColor(a, R.color.global_text_bear)
            val row = { i: Int -> recycler.getChildAt(i) as ViewGroup }
            // In the initial order the first two coins rose and the last two fell, so the change
            // text colors are bull, bull, bear, bear.
            assertEquals(listOf(bull, bull, bear, bear), (0..3).map { (row(it).getChildAt(3) as TextView).currentTextColor })
            // The first row's icon must hold a PlaceholderDrawable.
            assertTrue((row(0).getChildAt(0) as ImageView).drawable is PlaceholderDrawable)
            assertTrue(shown(a, R.id.coin_list_recycler) && shown(a, R.id.fab))

            val menu = a.find<Toolbar>(R.id.toolbar).menu
            listOf(R.id.menu_coin_list_sort_lowest_cap to "Litecoin Dogecoin Ethereum Bitcoin",
                R.id.menu_coin_list_sort_bull_change to "Ethereum Bitcoin Litecoin Dogecoin",
                R.id.menu_coin_list_sort_bear_change to "Dogecoin Litecoin Bitcoin Ethereum",
                R.id.menu_coin_list_sort_price to "Bitcoin Ethereum Litecoin Dogecoin",
                R.id.menu_coin_list_sort_volume to "Dogecoin Bitcoin Ethereum Litecoin",
                R.id.menu_coin_list_sort_alphabet to "Bitcoin Dogecoin Ethereum Litecoin",
                R.id.menu_coin_list_sort_market_cap to "Bitcoin Ethereum Dogecoin Litecoin").forEach { (id, order) ->
                assertTrue(menu.performIdentifierAction(id, 0))
                // Lets the re-sort reach the adapter before the rows are read.
                TestSupport.idle()
                assertEquals(order, names(a).joinToString(" "))
            }

            // The last sort applied was by market cap, so row 1 is the second coin in that order
            // and the intent must carry its id, symbol and name.
            row(1).performClick()
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(CoinDetailActivity::class.java.name, intent.component!!.className)
            assertEquals(listOf("ethereum", "eth", "Ethereum"), listOf(CoinDetailActivity.EXTRA_COIN_ID,
                CoinDetailActivity.EXTRA_COIN_SYMBOL, CoinDetailActivity.EXTRA_COIN_NAME).map { intent.getStringExtra(it) })
        } finally {
            server.stop()
        }
    }

    @Test
    fun recreatedListLetsTheOldScreenGo() {
        val server = TestSupport.startServer()
        try {
            val controller = Robolectric.buildActivity(CoinListActivity::class.java).setup()
            // The weak reference lets the test see whether the first activity can be collected
            // once it is replaced.
            val old = WeakReference(loaded(controller.get()))
            // The controller destroys the current activity and creates a new one in its place.
            controller.recreate()
            assertEquals(4, names(loaded(controller.get())).size)
            // Up to 50 collection rounds with 20 ms pauses, about one second, before concluding
            // that the old activity is still held.
            for (i in 0 until 50) { if (old.get() == null) break; System.gc(); Thread.sleep(20) }
            // Fails if anything still reachable holds the replaced activity strongly.
            assertNull(old.get())
        } finally {
            server.stop()
        }
    }

    @Test
    fun pullToRefreshReloadsWithSpinner() {
        val data = tmp.newFile("coins.json").apply { writeText(TestSupport.SAMPLE.readText()) }
        val server = TestSupport.startServer(data)
        try {
            val a = loaded(launch())
            val json = JsonParser().parse(data.readText()).asJsonObject
            // The refresh only sees three coins if the server reads the file again for the new
            // request.
            json.getAsJsonArray("coins").remove(0) // Litecoin
            data.writeText(json.toString())
            val swipe = a.find<SwipeRefreshLayout>(R.id.container_content_swipeable)
            TestSupport.pull(swipe)
            // The spinner must be on at once, before the answer arrives.
            assertTrue(swipe.isRefreshing)
            // Waiting for the spinner to stop also means the answer has been applied to the list.
            TestSupport.waitUntil { !swipe.isRefreshing }
            assertEquals(listOf("Bitcoin", "Ethereum", "Dogecoin"), names(a))
        } finally {
            server.stop()
        }
    }

    @Test
    fun offlineShowsPlaceholderAndRefreshStopsWithToast() {
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val a = launch()
        TestSupport.idle()
        assertTrue(shown(a, R.id.container_offline_swipeable))
        assertFalse(shown(a, R.id.coin_list_recycler) || shown(a, R.id.fab))
        val swipe = a.find<SwipeRefreshLayout>(R.id.container_offline_swipeable)
        // Turned on by hand so the test can see the offline refresh turn it off again.
        swipe.isRefreshing = true
        TestSupport.pull(swipe)
        TestSupport.idle()
        assertFalse(swipe.isRefreshing)
        assertEquals(context.getString(R.string.global_network_offline), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyAnswerHttpErrorAndUnreachableServer() {
        val server = TestSupport.startServer(tmp.newFile("empty.json").apply { writeText("{\"coins\": []}") })
        try {
            val a = launch()
            // An empty coins array leads to the empty container, and the floating button stays
            // hidden.
            TestSupport.waitUntil { shown(a, R.id.container_empty_swipeable) }
            assertFalse(shown(a, R.id.fab))
        } finally {
            server.stop()
        }

        // The handler reads this var on every request, so reassigning it changes the answer for
        // the next launch.
        var answer = 500 to "{\"error\":\"boom\"}"
        // Port 0 asks the system for any free loopback port, which is read back from http.address
        // below.
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { ex ->
            val body = answer.second.toByteArray()
            // Sends the status with the exact body length, then writes and closes the body.
            ex.sendResponseHeaders(answer.first, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        http.start()
        try {
            System.setProperty("crypto.api.server", "http://localhost:${http.address.port}")
            // Clears old toasts, launches a new list and returns the first toast that appears, so
            // each answer is checked on its own.
            val toast = { ShadowToast.reset(); launch(); TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }; ShadowToast.getTextOfLatestToast() }
            assertEquals("boom", toast())
            // A rate limit's body names no error: the generic text, not an empty toast.
            answer = 429 to "{\"status\":{\"error_code\":429,\"error_message\":\"Rate limit\"}}"
            assertEquals(context.getString(R.string.global_network_fail), toast())
            // A page that is not JSON (a hotspot's sign-in page): the parse failure text.
            answer = 200 to "<html>Sign in</html>"
            assertEquals(context.getString(R.string.global_network_parse_fail), toast())
        } finally {
            http.stop(0)
        }

        // Starting and stopping a server leaves the property naming a port that no longer accepts
        // connections.
        TestSupport.startServer().stop() // the setting now names a port nobody listens on
        ShadowToast.reset()
        launch()
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.global_network_fail), ShadowToast.getTextOfLatestToast())
    }
}
