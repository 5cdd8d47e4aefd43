/*
 * Wraps a workout card with a list position, a category title and two display flags for
 * recommendation lists, and hands every other value unchanged to UiWorkoutCard. Equality and
 * hashing start from the parent's results and then fold in these four added fields.
 */
package com.quamelia.evritix.adapter.workouts.recommendations

import android.net.Uri
import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.data.EffortZoneInterval
import com.quamelia.evritix.data.JrnyContentData

/**
 * @property noDescription True if there is no description for the Journey.
 * @property hasTooltip True if card has a tooltip.
 */
class UiRecommendationCard(
    val index: Int,
    val categoryTitle: String,
    val noDescription: Boolean,
    val hasTooltip: Boolean,
    jrnyId: String,
    title: String,
    description: String,
    descriptionLabel: Int?,
    duration: String,
    durationLabel: Int?,
    imageUri: Uri,
    effortZones: List<EffortZoneInterval>,
    jrnyContentData: JrnyContentData,
    isNew: Boolean,
    isFavorited: Boolean,
    hideFavoriteButton: Boolean,
    isWatched: Boolean,
    membershipLabel: Int?,
    hideBrickyard: Boolean
) : UiWorkoutCard(
    jrnyId, title, description, descriptionLabel, duration, durationLabel, imageUri, effortZones,
    jrnyContentData, isNew, isFavorited, hideFavoriteButton, isWatched, membershipLabel, hideBrickyard
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a plain UiWorkoutCard never equals a
        // recommendation card even when the base values match; this check is also what lets the
        // later cast succeed.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as UiRecommendationCard

        if (index != other.index) return false
        if (categoryTitle != other.categoryTitle) return false
        if (noDescription != other.noDescription) return false
        return hasTooltip == other.hasTooltip
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Folds each added field into the parent's hash with the usual multiply-by-31 step,
        // covering exactly the fields that equals compares.
        result = 31 * result + index
        result = 31 * result + categoryTitle.hashCode()
        result = 31 * result + noDescription.hashCode()
        result = 31 * result + hasTooltip.hashCode()
        return result
    }
}
