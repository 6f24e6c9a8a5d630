/*
 * Taps toolbar menu items on the coin detail and coin list screens, then checks the intent each
 * item starts or, for About, the dialog it shows. The extension functions tapMenu and started are
 * shared with other test classes. tapMenu idles the main looper around the menu action; started
 * pops the next activity start the shadow recorded. A test starts its own server only when the
 * screen needs data. tearDown stops that server and clears its URL property.
 */
package com.galviria.crypto.ui

import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.galviria.crypto.BuildConfig
import com.galviria.crypto.CryptoConfig
import com.galviria.crypto.R
import com.galviria.crypto.TestSupport
import com.galviria.crypto.ui.coindetail.DetailScreen
import com.galviria.crypto.ui.coinlist.CoinListActivity
import com.galviria.crypto.ui.dialog.AboutDialogFragment
import com.galviria.crypto.utility.NumberUtility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Taps an item of the screen's toolbar menu, as a user would. */
fun AppCompatActivity.tapMenu(id: Int) {
    // Runs work posted during launch before the menu is read.
    TestSupport.idle()
    // performIdentifierAction returns false when no item has that id or nothing handles it, so a
    // missing or unhandled item fails here.
    assertTrue(findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(id, 0))
    // Lets dialogs and fragment transactions started by the item complete before the caller checks
    // them.
    TestSupport.idle()
}

/** The activity the last tap started. */
fun AppCompatActivity.started(): Intent = shadowOf(this).nextStartedActivity!!

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private var server: com.galviria.crypto.server.LocalApiServer? = null

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("crypto.api.server")
    }

    @Test
    fun detailMenuItemsStartTheirIntents() {
        server = TestSupport.startServer()
        val screen = DetailScreen.launch("bitcoin", "btc", "Bitcoin")
        // The share text below is built from the loaded coin, so the test waits until the price
        // text is filled in.
        TestSupport.waitUntil { screen.appBarTexts()[0].text.isNotEmpty() }
        val activity = screen.activity

        activity.tapMenu(R.id.menu_coin_detail_buy)
        // Each started() call removes the recorded intent it returns, so every tap must start
        // exactly one activity for the later checks to line up.
        assertWeb(CryptoConfig.AFFILIATE_URL, activity.started())

        activity.tapMenu(R.id.menu_coin_detail_share)
        val chooser = activity.started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Bitcoin", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The expected text shows the formats: price with two decimals and grouping, percentages
        // with two decimals, the rank prefixed by '#', whole numbers with grouping. The last
        // update comes from NumberUtility, so the check does not depend on the machine's time
        // zone.
        assertEquals("Bitcoin\nSymbol: btc\nPrice: $63,850.00\nChange 1h: 0.08%\nChange 24h: 0.95%\n" +
            "Change 7d: 3.60%\nRank: #1\nMarket cap: $1,257,000,000,000\nVolume (24h): $24,500,000,000\n" +
            "Circulating supply: 19,690,000\nTotal supply: 21,000,000\n" +
            "Last update: " + NumberUtility.formatDateTime(Date(1714910400000L)) + "\n",
            send.getStringExtra(Intent.EXTRA_TEXT))

        activity.tapMenu(R.id.menu_coin_detail_rate)
        // The rate target is built from the running package name rather than a constant.
        assertWeb("market://details?id=" + activity.packageName, activity.started())

        activity.tapMenu(R.id.menu_coin_detail_privacy_policy)
        assertWeb(CryptoConfig.PRIVACY_POLICY_URL, activity.started())

        activity.tapMenu(R.id.menu_coin_detail_about)
        assertAboutDialogShownAndClosesOnOk(activity)
    }

    @Test
    fun listMenuItemsStartTheirIntents() {
        server = TestSupport.startServer()
        // The list's menu items do not depend on loaded data, so the test does not wait for rows.
        val activity = Robolectric.buildActivity(CoinListActivity::class.java).setup().get()

        activity.tapMenu(R.id.menu_coin_list_rate)
        assertWeb("market://details?id=" + activity.packageName, activity.started())

        activity.tapMenu(R.id.menu_coin_list_privacy_policy)
        assertWeb("https://crypto-app.example/privacy-policy.html", activity.started())

        activity.tapMenu(R.id.menu_coin_list_about)
        assertAboutDialogShownAndClosesOnOk(activity)
    }

    private fun assertWeb(url: String, intent: Intent) {
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
    }

    private fun assertAboutDialogShownAndClosesOnOk(activity: AppCompatActivity) {
        // The About dialog is found by the fragment tag "about"; the cast fails if that tag holds
        // another fragment type.
        val fragment = activity.supportFragmentManager.findFragmentByTag("about") as AboutDialogFragment
        val dialog = fragment.dialog as AlertDialog
        assertTrue(dialog.isShowing)
        // AppCompat's AlertDialog puts its title in the appcompat alertTitle view, not the
        // platform title id.
        val title = dialog.findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)!!
        assertEquals(activity.getString(R.string.app_name), title.text.toString())
        assertEquals("Version " + BuildConfig.VERSION_NAME,
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Dismissal is posted, so the looper must run before isShowing turns false.
        TestSupport.idle()
        assertFalse(dialog.isShowing)
    }
}
