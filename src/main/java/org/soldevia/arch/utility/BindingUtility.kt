/*
 * Static helpers the generated bindings call for click listeners and visibility.
 */
package org.soldevia.arch.utility

import android.view.View

/**
 * Helpers that the generated bindings call statically.
 */
object BindingUtility {

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    /**
     * False gives GONE rather than INVISIBLE, which frees the layout space.
     */
    @JvmStatic
    fun convertBooleanToVisibility(visible: Boolean): Int {
        return if (visible) View.VISIBLE else View.GONE
    }
}
