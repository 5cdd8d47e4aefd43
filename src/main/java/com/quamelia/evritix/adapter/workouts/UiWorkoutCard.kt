/*
 * Holds the display data for one workout card, with value equality across every constructor
 * property. WorkoutCardsAdapter's DiffUtil uses that equality to compare card contents. The class
 * is open, but equals requires the exact same runtime class, so a subclass instance never equals a
 * base instance even when the fields match. createPayload wraps the card with its section and row
 * positions for targeted updates.
 */
package com.quamelia.evritix.adapter.workouts

import android.net.Uri
import androidx.annotation.StringRes
import com.quamelia.evritix.data.EffortZoneInterval
import com.quamelia.evritix.data.JrnyContentData

open class UiWorkoutCard(
    val jrnyId: String,
    val title: String,
    val description: String,
    @StringRes
    val descriptionLabel: Int?,
    val duration: String,
    @StringRes
    val durationLabel: Int?,
    val imageUri: Uri,
    val effortZones: List<EffortZoneInterval>,
    val jrnyContentData: JrnyContentData,
    val isNew: Boolean,
    val isFavorited: Boolean,
    val hideFavoriteButton: Boolean,
    val isWatched: Boolean,
    @StringRes
    val membershipLabel: Int?,
    val hideBrickyard: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check keeps equality symmetric between this
        // open class and any subclass.
        if (javaClass != other?.javaClass) return false

        other as UiWorkoutCard

        if (jrnyId != other.jrnyId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (descriptionLabel != other.descriptionLabel) return false
        if (duration != other.duration) return false
        if (durationLabel != other.durationLabel) return false
        if (imageUri != other.imageUri) return false
        if (effortZones != other.effortZones) return false
        if (jrnyContentData != other.jrnyContentData) return false
        if (isNew != other.isNew) return false
        if (isFavorited != other.isFavorited) return false
        if (hideFavoriteButton != other.hideFavoriteButton) return false
        if (isWatched != other.isWatched) return false
        if (membershipLabel != other.membershipLabel) return false
        if (hideBrickyard != other.hideBrickyard) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals checks, using the usual multiplier 31, so equal cards
        // always give equal hashes.
        var result = jrnyId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        // A null string resource id contributes 0, so a null label and a label id of 0 hash alike,
        // while equals still tells them apart.
        result = 31 * result + (descriptionLabel ?: 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + (durationLabel ?: 0)
        result = 31 * result + imageUri.hashCode()
        result = 31 * result + effortZones.hashCode()
        result = 31 * result + jrnyContentData.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isFavorited.hashCode()
        result = 31 * result + hideFavoriteButton.hashCode()
        result = 31 * result + isWatched.hashCode()
        result = 31 * result + (membershipLabel ?: 0)
        result = 31 * result + hideBrickyard.hashCode()
        return result
    }

    /**
     * Used with WorkoutCategoriesAdapter.notifyItemChanged, which routes the payload to the
     * section row at sectionIndex and replaces the card at programsIndex.
     */
    fun createPayload(sectionIndex: Int, programsIndex: Int) =
        Payload(sectionIndex, programsIndex, this)
}
