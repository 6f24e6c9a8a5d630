package com.galviria.crypto

import android.os.Looper
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galviria.crypto.server.LocalApiServer
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Shared steps of the tests: the local API server, waiting for answers, reading the screen. */
object TestSupport {
    val SAMPLE = File("stubs/com/galviria/crypto/server/sample-coins.json")

    /** Serves the data file and points the app's API clients at it. */
    fun startServer(file: File = SAMPLE): LocalApiServer {
        val server = LocalApiServer.start(file, 0)
        System.setProperty("crypto.api.server", server.url())
        return server
    }

    /** Runs the main looper until the condition holds (answers arrive on background threads). */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting")
            Thread.sleep(10)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What a pull on the container does: its refresh listener runs. */
    fun pull(swipe: SwipeRefreshLayout) {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The rows the list shows: name, price text, change text. */
    fun rows(recycler: RecyclerView): List<List<String>> {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 20000)
        return (0 until recycler.childCount).map { i ->
            val row = recycler.getChildAt(i) as ViewGroup
            (1..3).map { (row.getChildAt(it) as TextView).text.toString() }
        }
    }
}
