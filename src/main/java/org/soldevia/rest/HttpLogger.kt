package org.soldevia.rest

/**
 * Receives one line per finished call: a success, an HTTP error or a failure without an answer.
 */
interface HttpLogger {

    fun logSuccess(message: String)

    fun logError(message: String)

    fun logFail(message: String)
}
