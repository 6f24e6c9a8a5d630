package org.soldevia.utility

import android.content.Context
import android.util.TypedValue

object ResourcesUtility {

    /**
     * Resolves a theme attribute holding a dimension (such as android.R.attr.actionBarSize) to
     * pixels; 0 when the theme does not define it.
     */
    @JvmStatic
    fun getDimensionPixelSizeValueOfAttribute(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) {
            return 0
        }
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }
}
