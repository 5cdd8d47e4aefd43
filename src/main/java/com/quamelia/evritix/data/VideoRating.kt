/*
 * Records a rating of the given VideoRatingType for the workout identified by workoutId.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.VideoRatingType

data class VideoRating(val workoutId: String, val ratingType: VideoRatingType, val rating: Int)
