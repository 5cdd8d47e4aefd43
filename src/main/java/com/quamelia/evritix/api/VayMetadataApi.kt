/*
 * Declares a Retrofit POST that sends exercise metadata to a caller-supplied URL and emits the
 * parsed VayExerciseMetadata reply once as an RxJava Single.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.VayExerciseMetadata

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface VayMetadataApi {

    @POST
    fun postVayMetadataEntry(@Url url: String, @Body workoutMetadata: VayExerciseMetadata): Single<VayExerciseMetadata>

    companion object {
        const val AUTH_HEADER = "x-functions-key"
    }
}
