package org.soldevia.rest

import retrofit2.Response

/**
 * An HTTP answer that the ResponseHandler did not accept. The error body is parsed once, when the
 * exception is created (parseError consumes the body), and error() hands back that result.
 */
abstract class HttpException(response: Response<*>) : Exception("HTTP " + response.code() + " " + response.message()) {

    @Suppress("LeakingThis")
    private val error: Any = parseError(response)

    /**
     * Turns the error body into the object error() returns; runs during construction.
     */
    protected abstract fun parseError(response: Response<*>): Any

    fun error(): Any {
        return error
    }
}
