package org.soldevia.rest

import retrofit2.Response

/**
 * Decides which answers count as success and turns errors and failures into messages.
 */
interface ResponseHandler {

    fun isSuccess(response: Response<*>): Boolean

    fun getErrorMessage(exception: HttpException): String

    fun getFailMessage(throwable: Throwable): String

    fun createHttpException(response: Response<*>): HttpException
}
