package org.soldevia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows one of its state containers at a time, wherever they stand below it, so views outside
 * them (a toolbar) stay. State: 0 content (container_content_swipeable), 1 progress
 * (container_progress), 2 offline (container_offline_swipeable), 3 empty (container_empty_swipeable).
 */
class StatefulLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    fun setState(state: Int) {
        STATE_CONTAINERS.forEachIndexed { index, id ->
            findViewById<View>(id)?.visibility = if (index == state) View.VISIBLE else View.GONE
        }
    }

    private companion object {
        val STATE_CONTAINERS = intArrayOf(R.id.container_content_swipeable, R.id.container_progress,
            R.id.container_offline_swipeable, R.id.container_empty_swipeable)
    }
}
