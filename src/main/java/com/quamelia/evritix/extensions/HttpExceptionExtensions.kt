/*
 * Helpers that read a JSON errorCode from a Retrofit HTTP error body and detect 404 responses.
 */
package com.quamelia.evritix.extensions

import java.net.HttpURLConnection
import org.json.JSONObject
import retrofit2.HttpException

/**
 * A missing body, non-JSON text or a missing key all end in the catch and give null; reading the
 * body consumes it.
 */
fun HttpException.getJrnyApiErrorCode(): String? = try {
    JSONObject(this.response()?.errorBody()?.string()).getString(
        "errorCode"
    )
} catch (exception: Exception) {
    null
}

fun Throwable.isHTTPNotFoundException(): Boolean =
    this is HttpException && this.code() == HttpURLConnection.HTTP_NOT_FOUND
