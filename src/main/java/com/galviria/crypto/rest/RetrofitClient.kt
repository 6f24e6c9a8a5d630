package com.galviria.crypto.rest

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.net.URI
import java.util.Date

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client for one web API. The system property crypto.api.server (e.g.
 * "http://127.0.0.1:8080") points it at another server: scheme, host and port come from the
 * setting and the base URL keeps its path. The setting is read on each access of retrofit, and the
 * client is rebuilt when the resulting URL changes.
 */
open class RetrofitClient(private val baseUrl: String) {

    private val okHttpClient = OkHttpClient()

    private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(Double::class.java, DoubleDeserializer())
            .registerTypeAdapter(Int::class.java, IntDeserializer())
            .create()

    private var builtRetrofit: Retrofit? = null
    private var builtBaseUrl: String? = null

    val retrofit: Retrofit
        @Synchronized get() {
            val url = resolveBaseUrl()
            val current = builtRetrofit
            if (current != null && url == builtBaseUrl) {
                return current
            }

            val created = Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            builtRetrofit = created
            builtBaseUrl = url
            return created
        }

    private fun resolveBaseUrl(): String {
        val server = System.getProperty(API_SERVER_PROPERTY)?.trim()
        if (server.isNullOrEmpty()) {
            return baseUrl
        }

        val serverUri = URI(server)
        val scheme = serverUri.scheme
        val host = serverUri.host
        require(scheme != null && host != null) {
            "$API_SERVER_PROPERTY must be a URL such as http://127.0.0.1:8080, not \"$server\""
        }

        val builder = HttpUrl.Builder()
                .scheme(scheme)
                .host(host)
                .encodedPath(URI(baseUrl).rawPath)
        if (serverUri.port != -1) {
            builder.port(serverUri.port)
        }
        return builder.build().toString()
    }

    private companion object {
        const val API_SERVER_PROPERTY = "crypto.api.server"
    }
}
