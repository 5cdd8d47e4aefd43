/*
 * Builds a workout's preview rows by choosing the sections that apply, sorting them, adding
 * dividers and passing each entry, dividers included, to PreviewSectionsMapper.
 * getSectionsForContent always starts with TITLE and may end with ENTERTAINMENT. The private
 * predicates read content flags plus session, access, picker-bar and build state. hasEffort
 * requires hasBrickyard, so DIFFICULTY and EFFORT appear only alongside OVERVIEW.
 */
package com.quamelia.evritix.managers.content.preview

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.WorkoutActivity
import com.quamelia.evritix.managers.SubscriptionStatus
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.Target

class PreviewDetailsFactoryImpl(
    private val accessManager: AccessManager,
    private val previewSectionsMapper: PreviewSectionsMapper,
    private val sessionStore: SessionStore,
    private val pickerBarDataStore: PickerBarDataStore,
    private val buildUtils: BuildUtils
) : PreviewDetailsFactory {
    override fun createPreviewDetails(
        content: JrnyContentData,
        difficulty: Difficulty
    ): List<WorkoutPreviewDetail> {
        // Sorting comes before addDividers, so the -1 order of the divider entries never moves
        // them; every entry is mapped with false and the given difficulty.
        return addDividers(getSectionsForContent(content).sortedBy { it.order })
            .map { previewSectionsMapper.map(it, content, false, difficulty) }
    }

    override fun createEtwEntertainmentDetails(content: JrnyContentData): List<WorkoutPreviewDetail> {
        // Same pipeline as createPreviewDetails, but the mapper gets true and a fixed RECOMMENDED
        // difficulty whatever the user chose.
        return addDividers(getSectionsForContent(content).sortedBy { it.order })
            .map { previewSectionsMapper.map(it, content, true, Difficulty.RECOMMENDED) }
    }

    fun getSectionsForContent(content: JrnyContentData): List<PreviewSection> =
        mutableListOf<PreviewSection>().apply {
            add(PreviewSection.TITLE)
            // Guest demo content gets only TITLE and possibly ENTERTAINMENT.
            if (!content.isGuestDemoContent()) {
                addNonGuestSections(this, content)
            }
            if (isEntertainmentAvailable(content)) {
                add(PreviewSection.ENTERTAINMENT)
            }
        }

    fun addNonGuestSections(
        sections: MutableList<PreviewSection>,
        content: JrnyContentData
    ) {
        if (hasBrickyard(content)) {
            sections.add(PreviewSection.OVERVIEW)
        }
        if (hasEffort(content)) {
            sections.add(PreviewSection.DIFFICULTY)
            sections.add(PreviewSection.EFFORT)
        }
        // Weights workouts fail hasBrickyard, so they show PLAN instead of OVERVIEW, DIFFICULTY
        // and EFFORT.
        if (content.isWeightsWorkout()) {
            sections.add(PreviewSection.PLAN)
        }
        if (content.isEtw()) {
            sections.add(PreviewSection.ETW)
        }
        if (content.isAdaptiveWeights()) {
            sections.add(PreviewSection.EQUIPMENT)
        }
        if (hasFeatures(content)) {
            sections.add(PreviewSection.FEATURES)
        }
        // Null, empty or whitespace-only trainer names add no TRAINER section.
        if (!content.content.trainerName.isNullOrBlank()) {
            sections.add(PreviewSection.TRAINER)
        }
    }

    /**
     * Any single condition suffices, such as a WorkoutActivity listing the content type;
     * auto-adjust counts only if the picker bar supports it.
     */
    private fun hasFeatures(content: JrnyContentData): Boolean =
        WorkoutActivity.values().any { content.contentType in it.types } ||
            content.workoutStyle != null ||
            content.isAdaptive() ||
            content.hasVirtualCoach ||
            content.isIfa() ||
            content.hasLeaning ||
            content.hasFormCoaching ||
            (content.hasAutoAdjustOption && pickerBarDataStore.supportsAutoAdjust())

    private fun isEntertainmentAvailable(content: JrnyContentData): Boolean {
        val hasFullAccess = accessManager.accessState.hasFullAccess
        // Access is granted with full account access or when requiresMembership is set on the
        // content, and this value also shapes entertainmentOptions.
        val userHasAccess = hasFullAccess || content.requiresMembership
        val entertainmentOptions = content.entertainmentOptions(
            userHasAccess,
            buildUtils.buildFeatureCapabilities.supportsThirdPartyEntertainment
        )
        // No subscription, educational content or a free-trial promo excludes entertainment;
        // otherwise users with access need any valid option and others need showEtw.
        return sessionStore.subscriptionStatus != SubscriptionStatus.NO_SUBSCRIPTION &&
            !content.isEducational() &&
            !content.isMembershipFreeTrialPromo() &&
            if (userHasAccess) {
                entertainmentOptions.getAnyValidOptions()
            } else {
                entertainmentOptions.showEtw
            }
    }

    /**
     * Null effort counts as 0, so zones with efforts null and 0.0 fail even when the target unit
     * is EFFORT.
     */
    private fun hasEffort(content: JrnyContentData): Boolean =
        content.effortZones.any { (it.effort ?: 0f) > 0f } &&
            Target.determineTargetUnit(content.effortZones) == Target.EFFORT &&
            hasBrickyard(content)

    private fun hasBrickyard(content: JrnyContentData): Boolean =
        !content.isThirdParty() &&
            !content.isWholeBody() &&
            (!content.isEtw() || content.isBundledContent()) &&
            !content.isMembershipFreeTrialPromo() &&
            !content.isEducational() &&
            !content.isOffProductWorkout() &&
            !content.isVideoNotAdaptive() &&
            !content.isPromoContent() &&
            !content.isIfa() &&
            !content.isManual() &&
            !content.isWeightsWorkout() &&
            (!sessionStore.isGuestSession || Target.determineTargetUnit(
                content.effortZones
            ) != Target.EFFORT)

    /**
     * Every section, the last included, gets one divider after it: [TITLE, TRAINER] becomes
     * [TITLE, DIVIDER_LINE, TRAINER, DIVIDER_LINE], while a lone TITLE becomes [TITLE, DIVIDER].
     */
    private fun addDividers(sections: List<PreviewSection>): List<PreviewSection> =
        sections.flatMap {
            mutableListOf(it).apply {
                if (sections.size > 1) {
                    add(PreviewSection.DIVIDER_LINE)
                } else {
                    add(PreviewSection.DIVIDER)
                }
            }
        }
}
