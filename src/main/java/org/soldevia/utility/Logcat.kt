package org.soldevia.utility

import android.util.Log

/**
 * Logging helper. Messages go to android.util.Log under one tag, prefixed with the calling class
 * and method, and only after init(true, ...); until then, or with init(false, ...), nothing is
 * logged.
 */
object Logcat {

    private var enabled = false
    private var tag = "Logcat"

    @JvmStatic
    fun init(enabled: Boolean, tag: String) {
        this.enabled = enabled
        this.tag = tag
    }

    @JvmStatic
    fun d(msg: String) {
        if (enabled) Log.d(tag, format(msg))
    }

    @JvmStatic
    fun e(msg: String) {
        if (enabled) Log.e(tag, format(msg))
    }

    @JvmStatic
    fun v(msg: String) {
        if (enabled) Log.v(tag, format(msg))
    }

    /**
     * Prefixes the message with the first stack frame outside this class, for example
     * "CoinListFragment.onStart(): message".
     */
    private fun format(msg: String): String {
        val caller = Throwable().stackTrace.firstOrNull { it.className != Logcat::class.java.name }
            ?: return msg
        val className = caller.className.substringAfterLast('.')
        return "$className.${caller.methodName}(): $msg"
    }
}
