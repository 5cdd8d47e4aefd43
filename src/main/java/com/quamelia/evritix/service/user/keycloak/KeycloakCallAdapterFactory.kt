/*
 * Plugs into Retrofit as a call-adapter factory for service methods that return Call<X>, wrapping
 * each such call in KeycloakCall. The wrapper forwards every member to the wrapped call. Only
 * enqueue and execute change what they report: a successful response passes through, any other
 * response becomes an exception, and transport failures go through unchanged.
 */
package com.quamelia.evritix.service.user.keycloak

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter for the Keycloak API: a response outside 2xx fails the call with the
 * [KeycloakException] that [KeycloakExceptionFactory] makes from its error body.
 */
class KeycloakCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory, both for non-Call return
        // types and for a raw Call with no type argument.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // For Call<Foo> this is Foo, which Retrofit uses to pick the body converter.
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<Any>): Call<Any> = KeycloakCall(call)
        }
    }

    private class KeycloakCall<T>(private val delegate: Call<T>) : Call<T> {

        override fun enqueue(callback: Callback<T>) {
            // Callbacks receive the wrapper rather than the delegate, so the caller sees the Call
            // it enqueued.
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        callback.onResponse(this@KeycloakCall, response)
                    } else {
                        callback.onFailure(this@KeycloakCall, toException(response))
                    }
                }

                // Network and body-conversion errors are forwarded as they are, not turned into
                // KeycloakException.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@KeycloakCall, t)
                }
            })
        }

        override fun execute(): Response<T> {
            val response = delegate.execute()
            // The synchronous path throws instead of returning the failed response.
            if (!response.isSuccessful) throw toException(response)
            return response
        }

        /**
         * string() reads and closes the error body, and a missing body becomes an empty string.
         */
        private fun toException(response: Response<T>): KeycloakException =
            KeycloakExceptionFactory.fromJson(response.errorBody()?.string().orEmpty())

        /**
         * The copy is wrapped too, so a retried call keeps the error mapping.
         */
        override fun clone(): Call<T> = KeycloakCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
