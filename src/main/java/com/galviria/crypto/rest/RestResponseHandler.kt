/*
 * Adapts Retrofit responses to the ResponseHandler contract. Responses with a 2xx code count as
 * success. Failed HTTP responses become RestHttpException, whose ErrorEntity supplies the error
 * message. Thrown exceptions map to localized network-failure strings.
 */
package com.galviria.crypto.rest

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.galviria.crypto.CryptoApplication
import com.galviria.crypto.R
import com.galviria.crypto.entity.ErrorEntity

import java.io.FileNotFoundException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import org.soldevia.rest.HttpException
import org.soldevia.rest.ResponseHandler

import retrofit2.Response

class RestResponseHandler : ResponseHandler {

    override fun isSuccess(response: Response<*>): Boolean {
        return response.isSuccessful
    }

    /**
     * The cast holds because createHttpException returns RestHttpException, whose parseError
     * always yields ErrorEntity. An empty error falls back to message, and an empty message to the
     * generic failure text.
     */
    override fun getErrorMessage(exception: HttpException): String {
        val errorEntity = exception.error() as ErrorEntity
        return if (errorEntity.error.isNotEmpty()) errorEntity.error else errorEntity.message.ifEmpty { getFailMessage(exception) }
    }

    override fun getFailMessage(throwable: Throwable): String {
        // Any throwable not matched below, such as a plain IOException, keeps this generic failure
        // text.
        var resId: Int = R.string.global_network_fail

        // Matching is by type check, so subclasses get the same text; for example, Gson's
        // JsonSyntaxException, a JsonParseException, maps to the parse-fail string.
        when (throwable) {
            is UnknownHostException -> resId = R.string.global_network_unknown_host
            is FileNotFoundException -> resId = R.string.global_network_not_found
            is JsonParseException, is MalformedJsonException, is ParseException,
            is NumberFormatException, is ClassCastException -> resId = R.string.global_network_parse_fail
            is SocketTimeoutException -> resId = R.string.global_network_timeout
        }

        // The string is looked up through CryptoApplication.context, so that context must already
        // be set.
        return CryptoApplication.context.getString(resId)
    }

    override fun createHttpException(response: Response<*>): HttpException {
        return RestHttpException(response)
    }
}
