package org.soldevia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows one child at a time, chosen by state: the child at index state is visible, the others
 * gone. Children order: 0 content, 1 progress, 2 offline, 3 empty.
 */
class StatefulLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    fun setState(state: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (i == state) View.VISIBLE else View.GONE
        }
    }
}
