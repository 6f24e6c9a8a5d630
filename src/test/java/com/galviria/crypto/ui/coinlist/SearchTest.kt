/*
 * Runs CoinListActivity under Robolectric against a local API server and checks its search mode.
 * start launches the server and the activity, then blocks until the list has rows. Each test opens
 * search through the floating button, which hides the button and switches the status bar to the
 * action-mode colour. Queries are set on the SearchView found in the window's view tree, and
 * names() reads back the rows the list shows. Ending search, by the close button or by back, must
 * bring back all four coins, the button and the normal status bar colour.
 */
package com.galviria.crypto.ui.coinlist

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import com.galviria.crypto.R
import com.galviria.crypto.TestSupport
import com.galviria.crypto.server.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var server: LocalApiServer
    private lateinit var a: CoinListActivity
    private val all = listOf("Bitcoin", "Ethereum", "Dogecoin", "Litecoin")

    @Before fun start() {
        server = TestSupport.startServer()
        a = Robolectric.buildActivity(CoinListActivity::class.java).setup().get()
        // A null adapter counts as zero rows, so the wait holds until the server's coins are shown
        // and every test begins from the full list.
        TestSupport.waitUntil { (recycler().adapter?.itemCount ?: 0) > 0 }
    }

    @After fun stop() {
        server.stop()
        System.clearProperty("crypto.api.server")
    }

    private fun recycler() = a.findViewById<RecyclerView>(R.id.coin_list_recycler)!!
    private fun names() = TestSupport.rows(recycler()).map { it[0] }
    private fun fab() = a.findViewById<View>(R.id.fab)!!
    private fun statusBar(color: Int) = assertEquals(ContextCompat.getColor(a, color), a.window.statusBarColor)

    private fun openSearch(): SearchView {
        fab().performClick()
        TestSupport.idle()
        return find(a.window.decorView, SearchView::class.java)!!
    }

    private fun <T> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        // The return inside forEach leaves find itself, so the search is depth first and yields
        // the first match in child order.
        if (v is ViewGroup) (0 until v.childCount).forEach { i -> find(v.getChildAt(i), type)?.let { return it } }
        return null
    }

    @Test
    fun typeSuggestPickSubmitAndClose() {
        val search = openSearch()
        assertEquals(View.GONE, fab().visibility)
        statusBar(R.color.theme_status_bar_action_mode)

        search.setQuery("coin", false)
        val cursor = search.suggestionsAdapter.cursor
        // Column 1 of the suggestion cursor is read at each position in turn; "coin" matches three
        // names and leaves out Ethereum.
        val suggestions = (0 until cursor.count).map { cursor.moveToPosition(it); cursor.getString(1) }
        assertEquals(listOf("Bitcoin", "Dogecoin", "Litecoin"), suggestions)

        val field = find(search, AutoCompleteTextView::class.java)!!
        field.onItemClickListener.onItemClick(null, null, 1, 0) // picks "Dogecoin"
        TestSupport.idle()
        assertEquals(listOf("Dogecoin"), names())

        // Passing true submits the query, whereas the earlier false only filled the field and
        // offered suggestions.
        search.setQuery("eth", true)
        TestSupport.idle()
        assertEquals(listOf("Ethereum"), names())

        a.findViewById<View>(R.id.action_mode_close_button)!!.performClick()
        TestSupport.idle()
        assertEquals(all, names())
        assertEquals(View.VISIBLE, fab().visibility)
        statusBar(R.color.theme_status_bar)
    }

    @Test
    fun backWhileSearchingRestoresListThenLeaves() {
        openSearch().setQuery("eth", true)
        TestSupport.idle()
        assertEquals(listOf("Ethereum"), names())
        // the back key as the window delivers it: it closes the search mode
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { a.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        TestSupport.idle()
        assertEquals(all, names())
        assertEquals(View.VISIBLE, fab().visibility)
        statusBar(R.color.theme_status_bar)
        assertFalse(a.isFinishing)

        openSearch().setQuery("doge", true)
        TestSupport.idle()
        assertEquals(listOf("Dogecoin"), names())
        a.onBackPressed() // handed to CoinListFragment while searching
        TestSupport.idle()
        assertEquals(all, names())
        assertFalse(a.isFinishing)

        // Search is already closed here, so this back press is not taken by the search mode and
        // finishes the activity.
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
