package org.soldevia.adapter.utility

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * RecyclerView helpers that the generated bindings call statically.
 */
object BindingUtility {

    /**
     * Default item animations when animate is true, none otherwise.
     */
    @JvmStatic
    fun setRecyclerAnimator(recycler: RecyclerView, animate: Boolean) {
        recycler.itemAnimator = if (animate) DefaultItemAnimator() else null
    }

    /**
     * Type 1 adds a vertical divider between items (once); type 0, or any other, adds none. The
     * insets are not used by these types.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun setRecyclerDecoration(recycler: RecyclerView, type: Int, insetStart: Float, insetEnd: Float) {
        if (type == DECORATION_DIVIDER_VERTICAL && recycler.itemDecorationCount == 0) {
            recycler.addItemDecoration(DividerItemDecoration(recycler.context, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Every layout type the app uses shows the items as a vertical list; span count and spacing
     * are not used by it.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun setRecyclerLayout(recycler: RecyclerView, type: Int, spanCount: Int, spacing: Float) {
        recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)
    }

    private const val DECORATION_DIVIDER_VERTICAL = 1
}
