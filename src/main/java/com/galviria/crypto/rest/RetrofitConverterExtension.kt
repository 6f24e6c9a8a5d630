package com.galviria.crypto.rest

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import java.lang.reflect.Type

/**
 * Lets Kotlin callers in this package pass a java.lang.annotation.Annotation array (as
 * RestHttpException does): Retrofit's own member takes kotlin.Annotation, which Kotlin treats as a
 * different type although both are the same class at run time.
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNCHECKED_CAST")
fun <T> Retrofit.responseBodyConverter(type: Type, annotations: Array<java.lang.annotation.Annotation?>): Converter<ResponseBody, T> {
    return responseBodyConverter(type, annotations as Array<Annotation>)
}
