/*
 * Logs a verbose line at each lifecycle callback and then passes the call on to SoldeviaActivity.
 * Because each override logs before calling super, the line comes ahead of any work the parent
 * class does in that callback.
 */
package com.galviria.crypto.ui.base

import android.os.Bundle

import org.soldevia.arch.SoldeviaActivity
import org.soldevia.utility.Logcat

/**
 * Base activity of the app; it logs the lifecycle like BaseFragment does.
 */
abstract class BaseActivity : SoldeviaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        Logcat.v("")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        Logcat.v("")
        super.onStart()
    }

    override fun onResume() {
        Logcat.v("")
        super.onResume()
    }

    override fun onPause() {
        Logcat.v("")
        super.onPause()
    }

    override fun onStop() {
        Logcat.v("")
        super.onStop()
    }

    override fun onDestroy() {
        Logcat.v("")
        super.onDestroy()
    }
}
