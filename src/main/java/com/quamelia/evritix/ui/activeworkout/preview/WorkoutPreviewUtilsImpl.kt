/*
 * Chooses the preview state for a content item by combining build capabilities, access and
 * subscription state, profile completeness, guest or demo device mode, guest sessions, the
 * content's kind and the wired console's connection state. getWorkoutPreviewState starts from GO
 * and runs a fixed series of checks, and each matching check overwrites whatever earlier checks
 * set, so the order of the blocks is the precedence order. The two private helpers return null
 * when they have no opinion, which leaves the current state unchanged.
 */
package com.quamelia.evritix.ui.activeworkout.preview

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.WorkoutPreviewState
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubscriptionStatus
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.util.BuildUtils

class WorkoutPreviewUtilsImpl(
    private val accessManager: AccessManager,
    private val sessionStore: SessionStore,
    private val connectionManager: MachineConnectionWrapper,
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils,
) : WorkoutPreviewUtils {

    override fun getWorkoutPreviewState(displayContent: JrnyContentData, skipIfaCheck: Boolean) : WorkoutPreviewState {
        val supportsThirdPartyAudioVideo = buildUtils.buildFeatureCapabilities.supportsThirdPartyEntertainment
        val hasFullAccess = accessManager.accessState.hasFullAccess
        val subscriptionStatus = sessionStore.subscriptionStatus
        val entertainmentOptions = displayContent.entertainmentOptions(hasFullAccess, supportsThirdPartyAudioVideo)

        // GO is returned only when none of the checks below replace it.
        var state = WorkoutPreviewState.GO

        if (!entertainmentOptions.getAnyValidOptions() || subscriptionStatus != SubscriptionStatus.ACTIVE) {
            // no valid options or no active subscription, just show start in some way
            state = WorkoutPreviewState.START
        }

        val user: UserDetails? = sessionStore.currentUserDetails
        // A missing user also counts as incomplete, because the safe call yields null and null is
        // not true.
        if(user?.isProfileComplete != true) {
            state = WorkoutPreviewState.PROFILE_COMPLETION_REQUIRED
        }

        // Guest or demo device mode resets the state to START and overrides profile completion,
        // and the membership check runs only outside that mode.
        if (settingsManager.deviceSettings.isGuestOrDemoGuestMode()) {
            state = WorkoutPreviewState.START
        } else if (displayContent.requiresMembership && accessManager.accessState.hasNotFullAccess) {
            // subscription required
            state = WorkoutPreviewState.SUBSCRIPTION_REQUIRED
        }

        // This overrides START or PROFILE_COMPLETION_REQUIRED, but it cannot override
        // SUBSCRIPTION_REQUIRED, because that state needs requiresMembership.
        if (displayContent.isEducational() && !displayContent.requiresMembership) {
            state = WorkoutPreviewState.START_EDU
        }
        // membership promo
        if (displayContent.isMembershipFreeTrialPromo()) {
            state = WorkoutPreviewState.SUBSCRIBE
        }

        //guest session layers before third party & wired
        if (sessionStore.isGuestSession) {
            // A null result keeps the state chosen so far.
            getStateForGuestSession(displayContent)?.let {
                state = it
            }
        }

        //third party
        if (displayContent.isThirdParty()) {
            state = WorkoutPreviewState.START_THIRD_PARTY_WORKOUT
        }

        //wired connection layers next
        if (connectionManager.isWiredConnection()) {
            // For example, third-party content on a wired console whose state is COMM_ERROR ends
            // as WIRED_CONSOLE_DISCONNECTED.
            getStateForWiredConnection(displayContent)?.let {
                state = it
            }
        }

        if(displayContent.isPromoContent()) {
            // Promo content is checked last, so it wins over every earlier result.
            state = if(accessManager.accessState.hasFullAccess) {
                WorkoutPreviewState.LAUNCH
            } else {
                WorkoutPreviewState.SUBSCRIBE
            }
        }

        return state
    }

    private fun getStateForWiredConnection(displayContent: JrnyContentData) : WorkoutPreviewState? {
        // Returns null for educational or off-product content, in guest or demo mode, or for any
        // serial state other than COMM_ERROR, CONSOLE_DISCONNECT or CONNECTING.
        if (!displayContent.isEducational() && !displayContent.isOffProductWorkout() && !settingsManager.deviceSettings.isGuestOrDemoGuestMode() && (connectionManager.serialConnectionStateSubject.value == MipConnectionState.COMM_ERROR || connectionManager.serialConnectionStateSubject.value == MipConnectionState.CONSOLE_DISCONNECT || connectionManager.serialConnectionStateSubject.value == MipConnectionState.CONNECTING)) {
            return WorkoutPreviewState.WIRED_CONSOLE_DISCONNECTED
        }
        return null
    }

    private fun getStateForGuestSession(displayContent: JrnyContentData) : WorkoutPreviewState? {
        // Membership content is disabled for guests unless the last wired user had a machine
        // subscription; otherwise guest demo content gets GUEST_PREVIEW, and anything else returns
        // null.
        return if(displayContent.requiresMembership == true && !settingsManager.deviceSettings.didLastWiredUserHaveMachineSubscription()){
            WorkoutPreviewState.DISABLED_GUEST_WORKOUT
        } else if(displayContent.isGuestDemoContent()){
            WorkoutPreviewState.GUEST_PREVIEW
        } else {
            null
        }
    }
}
