/*
 * Builds the list of What's New slides to show, and records through the settings what the user has
 * now seen. The init block reads the app-version flag once and marks it seen at once. It then
 * filters every slide enum value by build type and region, and keeps each slide according to its
 * trigger. Afterwards, every FeatureFlag key among the kept slides is marked seen.
 */
package com.quamelia.evritix.ui.view.modal.whatsnew

import android.content.Context
import com.quamelia.evritix.extensions.isPhoneLayout
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.ui.view.modal.whatsnew.WhatsNewSlide.Companion.filterByBuildType
import com.quamelia.evritix.ui.view.modal.whatsnew.WhatsNewSlide.Companion.filterByRegion

class WhatsNewSlideList(
    context: Context,
    firebaseConfigRepository: FirebaseConfigRepository,
    settingsManager: SettingsManager,
    useSbcSlides: Boolean
) : ArrayList<WhatsNewSlide>() {
    init {
        // Captured before the seen mark below, so the loop uses the state as it was on entry.
        val userHasUnseenWhatsNewSlidesForAppVersion =
            settingsManager.userSettings.userHasUnseenWhatsNewSlidesForAppVersion(
                context.isPhoneLayout
            )
        // The mark is written even when no AppVersionChanged slide survives the filters.
        if (userHasUnseenWhatsNewSlidesForAppVersion) {
            settingsManager.userSettings.setUserHasSeenWhatsNewForAppVersion()
        }
        // The build-type filter runs first, then the region filter; only slides passing both reach
        // the trigger check.
        WhatsNewSlide.values().toList()
            .filterByBuildType(useSbcSlides, context.isPhoneLayout)
            .filterByRegion(firebaseConfigRepository).forEach {
                when (it.slideTrigger) {
                    is WhatsNewTrigger.AppVersionChanged -> {
                        // When trigger is AppVersionChanged we always add slide if has not been seen yet
                        if (userHasUnseenWhatsNewSlidesForAppVersion) {
                            add(it)
                        }
                    }

                    is WhatsNewTrigger.FeatureFlag -> {
                        val featureFlagIsOn =
                            firebaseConfigRepository.getFirebaseConfigBooleanValue(
                                it.slideTrigger.featureFlag
                            )
                        val featureFlagHasBeanSeen =
                            settingsManager.userSettings.hasUserSeenWhatsNewForFeatureFlag(it.slideTrigger.featureFlag)
                        // Both conditions must hold: a slide whose flag is off is skipped and left
                        // unmarked, so it can appear later once the flag turns on.
                        if (featureFlagIsOn && !featureFlagHasBeanSeen) {
                            add(it)
                        }
                    }

                    // Added on every construction, with no seen state kept for it.
                    WhatsNewTrigger.AnyOtherTrigger -> {
                        add(it)
                    }

                    // A slide without a trigger is never shown.
                    null -> Unit
                }
            }

        // Mark all featureFlag slides as "seen"
        this.mapNotNull {
            it.slideTrigger as? WhatsNewTrigger.FeatureFlag
        }.distinctBy {
            it.featureFlag
        }.forEach {
            settingsManager.userSettings.setHasUserSeenWhatsNewForFeatureFlag(
                it.featureFlag,
                true
            )
        }
    }
}
