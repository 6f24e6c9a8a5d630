/*
 * HttpException whose parsed error is always an ErrorEntity, decoded from the response's error
 * body or else a placeholder.
 */
package com.galviria.crypto.rest

import com.galviria.crypto.entity.ErrorEntity

import okhttp3.ResponseBody

import org.soldevia.rest.HttpException

import retrofit2.Converter
import retrofit2.Response

class RestHttpException(response: Response<*>) : HttpException(response) {

    override fun parseError(response: Response<*>): Any {
        try {
            // The CryptoCompare client's converter decodes the body whichever client made the
            // request; the return inside let exits parseError itself.
            response.errorBody()?.let { errorBody ->
                val converter: Converter<ResponseBody, ErrorEntity> = CryptoCompareRetrofitClient.retrofit.responseBodyConverter(ErrorEntity::class.java, arrayOfNulls<Annotation>(0))
                return converter.convert(errorBody) as ErrorEntity
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Reached when there is no error body or the conversion threw.
        return ErrorEntity("Unknown error", null, "Unknown error", 0, false, null, null)
    }
}
