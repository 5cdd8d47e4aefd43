/*
 * Declares separate save operations for a workout content rating and an intensity rating.
 */
package com.quamelia.evritix.repository

import com.quamelia.evritix.data.RateIntensityContext
import com.quamelia.evritix.data.RateWorkoutContext

interface RatingsRepository {

    fun saveWorkoutRating(rating: RateWorkoutContext)

    fun saveIntensityRating(rating: RateIntensityContext)
}
