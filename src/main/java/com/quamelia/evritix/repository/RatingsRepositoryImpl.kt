/*
 * Turns rating contexts into fire-and-forget API calls run on the IO scheduler: a workout rating
 * becomes a content rating put keyed by the content's jrnyId, and an intensity rating becomes a
 * patch on the workout. Incomplete contexts are dropped before any request, and request errors are
 * logged and then swallowed, so callers get no result or failure back.
 */
package com.quamelia.evritix.repository

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.RateIntensityContext
import com.quamelia.evritix.data.RateWorkoutContext
import com.quamelia.evritix.data.WorkoutContentRating
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RatingsRepositoryImpl(private val apiWrapper: ApiWrapper) : RatingsRepository {

    override fun saveWorkoutRating(rating: RateWorkoutContext) {
        // A null workout id returns without any log.
        val workoutId = rating.workoutId ?: return
        val contentType = rating.content?.contentType
        val ratingCode = rating.rating

        if (contentType == null || ratingCode == null) {
            // Only a missing rating is reported; a missing content type is skipped silently
            if (ratingCode == null) {
                Timber.w("Save rating error, contentType: $contentType; workoutId: $workoutId")
            }
            return
        }

        val ratingObj = WorkoutContentRating(
            workoutId = workoutId,
            ratingType = contentType,
            rating = ratingCode.code
        )

        // content is non-null here because its contentType passed the null check above.
        val rateAction = apiWrapper
            .putWorkoutContentRating(rating.content.jrnyId, ratingObj)
            .subscribeOn(Schedulers.io())

        // Errors become completion so the bare subscribe has nothing unhandled; the Disposable
        // isn't kept, so the request can't be cancelled.
        rateAction
            .doOnError { Timber.e(it, "saveRatings") }
            .onErrorComplete()
            .subscribe()
    }

    override fun saveIntensityRating(rating: RateIntensityContext) {
        val workoutId = rating.workoutId ?: return

        if (rating.rating == null) {
            Timber.w("Save intensity rating error, workoutId: $workoutId")
            return
        }

        val rateIntensityAction = apiWrapper
            .patchWorkoutRating(workoutId, rating.rating!!.code)
            .subscribeOn(Schedulers.io())

        // ignoreElement drops the response so only success or failure matters.
        rateIntensityAction
            .doOnError { Timber.e(it, "saveIntensityRatings") }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
    }
}
