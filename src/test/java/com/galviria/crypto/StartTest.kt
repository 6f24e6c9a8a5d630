/*
 * Runs the app end to end against a local server. It takes the data file from the crypto.data
 * system property, or the sample when that is unset, and starts the server. It launches whatever
 * activity the package's launch intent names and runs the main looper until the coin list adapter
 * reports rows. Then it prints each row and checks that the names appear in descending market-cap
 * order. The server is stopped in finally, so a failed assertion does not leave it listening.
 */
package com.galviria.crypto

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The start: serves the data file named by -Dcrypto.data (the sample by default), launches the
 * manifest's launcher activity with the manifest's Application, and prints the list's rows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun start() {
        val file = System.getProperty("crypto.data")?.let { File(it) } ?: TestSupport.SAMPLE
        val server = TestSupport.startServer(file)
        try {
            val context = RuntimeEnvironment.getApplication()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            val recycler = activity.findViewById<RecyclerView>(R.id.coin_list_recycler)
            // Without this wait the rows would be read before the answer from the background
            // thread reaches the adapter on the main looper.
            TestSupport.waitUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
            val rows = TestSupport.rows(recycler)
            rows.forEach { println(it.joinToString("  |  ")) }

            val coins = JsonParser().parse(file.readText()).asJsonObject.getAsJsonArray("coins")
                .map { it.asJsonObject }
            val byCap = coins.sortedByDescending { it.get("market_cap").asDouble }.map { it.get("name").asString }
            // Only the first column, the name, is compared; price and change texts are printed for
            // inspection only.
            assertEquals(byCap, rows.map { it[0] })
        } finally {
            server.stop()
        }
    }
}
