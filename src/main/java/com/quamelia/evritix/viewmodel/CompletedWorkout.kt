/*
 * Holds the end-of-workout response together with its chime and a mutable flag for the app review
 * prompt.
 */
package com.quamelia.evritix.viewmodel

import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.managers.HalEndWorkoutResponse

class CompletedWorkout(halEndWorkoutResponse: HalEndWorkoutResponse) {
    val halEndWorkoutResponse: HalEndWorkoutResponse
    val endOfWorkoutChime: HalAction?
    var showAppReviewPrompt: Boolean

    init {
        endOfWorkoutChime = halEndWorkoutResponse.endOfWorkoutChime
        // The prompt flag is copied once at construction, so later changes here do not reach the
        // response object.
        showAppReviewPrompt = halEndWorkoutResponse.showAppReviewPrompt
        this.halEndWorkoutResponse = halEndWorkoutResponse
    }
}
