/*
 * Ties an integer rating and its content type to a workout id.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.ContentType

data class WorkoutContentRating(
        val workoutId: String,
        val ratingType: ContentType,
        val rating: Int
)
