package org.soldevia.utility

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts common outside activities. Outside an Activity context the intent gets
 * FLAG_ACTIVITY_NEW_TASK; when no activity can handle it, nothing happens.
 */
object IntentUtility {

    @JvmStatic
    fun startWebActivity(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Shares plain text through the system chooser.
     */
    @JvmStatic
    fun startShareActivity(context: Context, subject: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        start(context, Intent.createChooser(intent, null))
    }

    /**
     * Opens this app's page in the store.
     */
    @JvmStatic
    fun startStoreActivity(context: Context) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logcat.e(e.toString())
        }
    }
}
