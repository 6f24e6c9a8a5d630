package com.galviria.crypto.utility

import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Centres the toolbar's title: the title view takes the width left between the navigation button
 * and the menu, its text is centred, and startPadding / endPadding (in pixels) pad it on each
 * side, so an end padding balances the up arrow's width at the start. Does nothing while the
 * toolbar shows no title.
 */
fun Toolbar.extCenterTitle(startPadding: Int, endPadding: Int) {
    val title = title?.toString() ?: return
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is TextView && child.text?.toString() == title) {
            child.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            child.gravity = Gravity.CENTER
            child.setPaddingRelative(startPadding, child.paddingTop, endPadding, child.paddingBottom)
            child.requestLayout()
            return
        }
    }
}

/**
 * Sets the view's margins in pixels, when its layout params carry margins.
 */
fun View.extSetMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    requestLayout()
}
