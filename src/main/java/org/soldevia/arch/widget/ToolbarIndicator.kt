package org.soldevia.arch.widget

/**
 * Navigation indicator of the action bar: none, or the up arrow that acts as back.
 */
enum class ToolbarIndicator {
    NONE,
    BACK
}
