/*
 * Sends success, error and failure HTTP log messages alike to Logcat at debug level.
 */
package com.galviria.crypto.rest

import org.soldevia.rest.HttpLogger
import org.soldevia.utility.Logcat

class RestHttpLogger : HttpLogger {

    override fun logSuccess(message: String) {
        Logcat.d(message)
    }

    override fun logError(message: String) {
        Logcat.d(message)
    }

    override fun logFail(message: String) {
        Logcat.d(message)
    }
}
