/*
 * OkHttp interceptor that returns every response unchanged. It writes one Timber debug entry for
 * responses with status 400 or higher whose code is not in the stored exclusion list. The entry
 * holds the active user id, the request line, headers with credentials masked and the request body
 * when it looks like text. It then adds the response headers, code and body, read from a clone of
 * the buffered source.
 */
package com.quamelia.evritix.api

import com.google.gson.Gson
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.util.UTF8

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset

import javax.inject.Provider

import jrny.analytics.tracker.JrnyEventTracker

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

import timber.log.Timber

class LoggingInterceptor(
    private val sessionStore: SessionStore,
    private val jrnyEventTrackerProvider: Provider<JrnyEventTracker>,
    private val appConfigStorage: AppConfigStorage,
    private val gson: Gson = Gson()
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The call runs first, and logging only inspects its result.
        val response = chain.proceed(chain.request())
        if (shouldLogErrorCode(response)) {
            val request = chain.request()
            val requestBody = request.body
            val responseBody = response.body

            val sb = StringBuilder()
            sb.append("\n --> START   HTTP Log")
            sessionStore.activeUserId?.let { sb.append("User id -> ").append(it) }
            sb.append("\nHTTP Request \n")
            sb.append(request.method)
            sb.append(" ")
            sb.append(request.url)
            sb.append("\n")
            sb.append("HTTP Request Header \n")
            sb.append(redactHeaders(request.headers))
            val buffer = Buffer()
            // Serializes the body a second time into a local buffer. With no body the buffer stays
            // empty.
            requestBody?.writeTo(buffer)
            // Falls back to UTF8 when the content type declares no charset. The same variable is
            // reused for the response.
            var charset: Charset = UTF8
            val contentType = requestBody?.contentType()
            if (contentType != null) {
                val utf8 = contentType.charset(UTF8)
                if (utf8 != null) charset = utf8
            }
            // Text bodies are printed only when non-empty and declared at most 5000 bytes, so a
            // 6000-byte JSON body logs the omission note. Binary bodies log only their length.
            if (isPlaintext(buffer)) {
                if (buffer.size > 0L) {
                    sb.append("HTTP Request Body \n")
                    if (requestBody != null) {
                        if (requestBody.contentLength() > 5000L) {
                            sb.append("Request body omitted (> 5KB)")
                        } else {
                            sb.append(buffer.readString(charset))
                        }
                    }
                }
            } else {
                sb.append("HTTP Request Body \n")
                sb.append("binary " + requestBody?.contentLength() + "-byte body omitted")
            }
            sb.append("\nHTTP Response Headers \n")
            sb.append(redactHeaders(response.headers))
            sb.append("\nHTTP Response Code ")
            sb.append(response.code)
            sb.append("\nHTTP Response Body\n")
            val source = responseBody?.source()
            // Requesting Long.MAX_VALUE bytes makes the source buffer the whole response body in
            // memory.
            source?.request(Long.MAX_VALUE)
            var bodyBuffer = source?.buffer
            val mediaType = responseBody?.contentType()
            if (mediaType != null) {
                val utf8 = mediaType.charset(UTF8)
                if (utf8 != null) charset = utf8
            }
            // A declared length of zero skips the body. An unknown length (-1) still prints what
            // was buffered.
            if (responseBody == null || responseBody.contentLength() != 0L) {
                // Reading the clone leaves the source buffer intact, so the caller can still
                // consume the body.
                bodyBuffer = bodyBuffer?.clone()
                sb.append(bodyBuffer?.readString(charset))
            }
            sb.append("\n --> END  HTTP Log \n")
            Timber.d(sb.toString())
        }
        return response
    }

    // Masks credential headers so tokens and cookies do not end up in the log.
    private fun redactHeaders(headers: Headers): Headers {
        // Works on a copy, so the original headers stay untouched. Each matching name, compared
        // ignoring case, has all of its values replaced by one mask value.
        val builder = headers.newBuilder()
        for (name in headers.names()) {
            if (name.equals("Authorization", ignoreCase = true) ||
                name.equals("Cookie", ignoreCase = true) ||
                name.equals("Set-Cookie", ignoreCase = true)
            ) {
                // The mask is not ASCII, which the regular add rejects.
                builder.removeAll(name).addUnsafeNonAscii(name, "██")
            }
        }
        return builder.build()
    }

    /**
     * With excluded [401], a 404 is logged, while 401 and 302 are not. A null list excludes
     * nothing.
     */
    private fun shouldLogErrorCode(response: Response): Boolean {
        val excludedErrorCodes: List<Int>? = appConfigStorage.getExcludedErrorCodes()
        return if (response.code >= 400) {
            if (excludedErrorCodes == null) {
                true
            } else {
                !excludedErrorCodes.contains(response.code)
            }
        } else false
    }

    // Guesses whether the buffer holds text by checking its first code points for control characters.
    private fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            // Checks at most 64 bytes and 16 code points, so large bodies are cheap to test. An
            // empty buffer counts as text.
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            var i = 0
            while (i < 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Whitespace controls such as tab and newline pass. Any other control code point
                // marks the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }
            true
        } catch (e: EOFException) {
            false
        }
    }
}
