/*
 * Turns JrnyContentData into workout and recommendation cards. It combines the content's own
 * fields with session state (metric units, guest mode), the user's access label, auto-adjust
 * support from the picker bar store, and strings from the app Context. Both full card builders
 * share getDescription and getDescriptionLabel, so a change there affects both kinds of card. The
 * recommendation overload sends guest demo content to a stripped-down card and all other content
 * to the full builder.
 */
package com.quamelia.evritix.data.mapper

import android.content.Context
import android.net.Uri
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.adapter.workouts.recommendations.UiRecommendationCard
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.WorkoutStyle
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.user.AccessData
import com.quamelia.evritix.service.user.SessionStore

class UiWorkoutMapperImpl(
    private val appContext: Context,
    private val sessionStore: SessionStore,
    private val accessData: AccessData,
    private val pickerBarDataStore: PickerBarDataStore,
    private val firebaseConfigRepository: FirebaseConfigRepository
): UiWorkoutMapper {

    override fun map(input: JrnyContentData): UiWorkoutCard {
        // Session and access state are read on each call, so a card reflects them at mapping time.
        // A null duration is shown as an empty string.
        val durationData = input.getDurationData(
            isMetric = sessionStore.isUsingMetricsUnits
        )
        // membershipLabel is the access-state label only when one exists and the content requires
        // membership or is promo content, otherwise null. hideBrickyard is true if the content is
        // third-party, has no effort zones, isIfa, or is a non-adaptive video.
        return UiWorkoutCard(
            jrnyId = input.jrnyId,
            title = input.title,
            description = getDescription(input),
            descriptionLabel = getDescriptionLabel(input),
            duration = durationData.duration.orEmpty(),
            durationLabel = durationData.durationLabelId,
            imageUri = Uri.parse(input.thumbnailUrlImage),
            effortZones = input.effortZones,
            jrnyContentData = input,
            isNew = input.isNew(),
            isFavorited = input.isFavorited(),
            hideFavoriteButton = sessionStore.isGuestSession,
            isWatched = input.isComplete(),
            membershipLabel = accessData.accessState.labelId
                ?.let { accessModeLabel ->
                    (input.requiresMembership || input.isPromoContent()).takeIf { it }
                        ?.let { accessModeLabel }
                },
            hideBrickyard = input.isThirdParty() || input.effortZones.isEmpty()
                    || input.isIfa()
                    || input.isVideoNotAdaptive()
        )
    }

    override fun map(
        input: JrnyContentData,
        index: Int,
        title: String,
        noDescription: Boolean,
        hasTooltip: Boolean
    ): UiRecommendationCard {
        // Guest demo content skips the full builder, so its card ignores the title, noDescription
        // and hasTooltip arguments.
        return when(input.isGuestDemoContent()) {
            true -> getRecommendationGuestCard(index, input)
            else -> getRecommendationCard(input, index, title, noDescription, hasTooltip)
        }
    }

    private fun getRecommendationCard(
        input: JrnyContentData,
        index: Int,
        title: String,
        noDescription: Boolean,
        hasTooltip: Boolean
    ): UiRecommendationCard  {
        val durationData = input.getDurationData(
            isMetric = sessionStore.isUsingMetricsUnits
        )
        // This card differs from the plain workout card in two ways. The favorite button is also
        // hidden for membership free-trial promos. The membership label depends only on
        // requiresMembership, so promo content gets no label here.
        return UiRecommendationCard(
            index = index,
            categoryTitle = title,
            noDescription = noDescription,
            hasTooltip = hasTooltip,
            jrnyId = input.jrnyId,
            title = input.title,
            description = getDescription(input),
            descriptionLabel = getDescriptionLabel(input),
            duration = durationData.duration.orEmpty(),
            durationLabel = durationData.durationLabelId,
            imageUri = Uri.parse(input.thumbnailUrlImage),
            effortZones = input.effortZones,
            jrnyContentData = input,
            isNew = input.isNew(),
            isFavorited = input.isFavorited(),
            isWatched = input.isComplete(),
            hideFavoriteButton = sessionStore.isGuestSession || input.isMembershipFreeTrialPromo(),
            membershipLabel = accessData.accessState.labelId
                ?.let { accessModeLabel ->
                    input.requiresMembership.takeIf { it }
                        ?.let { accessModeLabel }
                },
            hideBrickyard = input.isThirdParty() || input.effortZones.isEmpty()
                    || input.isIfa()
                    || input.isVideoNotAdaptive()
        )
    }

    /**
     * Clears all text, duration and label fields and the new, favorited and watched flags, and
     * hides the favorite button. It keeps the brickyard only when the content category appears in
     * GUEST_CATEGORIES_WITH_BRICKYARD; for example, "ETW" shows it and any other category hides
     * it.
     */
    private fun getRecommendationGuestCard(index: Int, input: JrnyContentData): UiRecommendationCard {
        return UiRecommendationCard(
            index = index,
            categoryTitle = "",
            noDescription = true,
            hasTooltip = false,
            jrnyId = input.jrnyId,
            title = input.title,
            description = "",
            descriptionLabel = null,
            duration = "",
            durationLabel = null,
            imageUri = Uri.parse(input.thumbnailUrlImage),
            effortZones = input.effortZones,
            jrnyContentData = input,
            isNew = false,
            isFavorited = false,
            isWatched = false,
            hideFavoriteButton = true,
            membershipLabel = null,
            hideBrickyard = !GUEST_CATEGORIES_WITH_BRICKYARD.contains(input.content.contentCategory)
        )
    }

    private fun getDescription(input: JrnyContentData) : String {
        return with(input) {
            // The first matching branch wins, so a video workout shows its trainer name even when
            // it also has a workout style. Bundled and ETW content both show subRegion. A null
            // result becomes an empty string.
            when{
                isVideoWorkout() -> content.trainerName
                isBundledContent() -> subRegion
                isEtw() -> subRegion
                workoutStyle != null -> convert(workoutStyle)
                isEducational() -> appContext.getString(R.string.educational)
                else -> null
            }
        }.orEmpty()
    }

    /**
     * Returns null when the style or its titleId is null.
     */
    private fun convert(style: WorkoutStyle?) =
        style?.titleId?.let {
            appContext.getString(it)
        }

    private fun getDescriptionLabel(input: JrnyContentData): Int? =
        with(input) {
            // The first match wins. The virtual coach label applies unless the content isIfa. The
            // auto-adjust label needs both the content option and picker-bar support. Null means
            // no label.
            when  {
                hasVirtualCoach && !isIfa() -> R.string.preview_virtual_coach
                hasAutoAdjustOption && pickerBarDataStore.supportsAutoAdjust() -> R.string.program_subtitle_auto_adjust
                isVideoAdaptive() -> R.string.journal_workout_display_name_adaptive
                else -> null
            }
        }

    companion object{
         /**
          * Compared by exact string equality with content.contentCategory, so the letter case must
          * match.
          */
         val GUEST_CATEGORIES_WITH_BRICKYARD = listOf(
            "ETW",
            "PROGRAMS")
    }

}
