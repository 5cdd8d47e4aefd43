/*
 * Declares a Retrofit suspend GET that fetches synthesized speech as a raw ResponseBody, passing
 * provider, voice and encoded text as query parameters with a caller-built Cookie header.
 */
package com.quamelia.evritix.api

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface VoiceSupportApi {
    @GET
    suspend fun synthesize(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Query("provider") provider: String,
        @Query("voice") voice: String,
        @Query("text") base64Text: String
    ): ResponseBody
}
