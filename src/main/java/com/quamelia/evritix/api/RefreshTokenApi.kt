/*
 * Retrofit API that posts a form-encoded token refresh to a URL the caller supplies and decodes
 * the reply into TokenResponse.
 */
package com.quamelia.evritix.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface RefreshTokenApi {

    @FormUrlEncoded
    @POST
   suspend fun refreshToken(
        @Url url: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>,
    ): TokenResponse
}
