/*
 * Two map overloads: one builds a UiWorkoutCard from JrnyContentData, the other builds a
 * UiRecommendationCard with index, category title and display flags.
 */
package com.quamelia.evritix.data.mapper

import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.adapter.workouts.recommendations.UiRecommendationCard
import com.quamelia.evritix.data.JrnyContentData

interface UiWorkoutMapper {
    fun map(input: JrnyContentData): UiWorkoutCard
    fun map(input: JrnyContentData, index: Int, title: String, noDescription: Boolean, hasTooltip: Boolean): UiRecommendationCard
}
