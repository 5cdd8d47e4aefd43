/*
 * Builds the name, target providers and string property map for each analytics event the app
 * reports, with one subclass per event grouped under sealed families. Each subclass that has
 * properties builds its map inside its supertype call. It usually merges helper maps from the
 * companion with +, where a later entry replaces an earlier one under the same key. The base class
 * then filters the merged map once and keeps only that result. Workout lifecycle events share
 * workoutProperties, which folds in optional WorkoutContent and EtwContent, and the in-workout
 * settings events take theirs from an ActiveWorkoutAnalyticSnapshot. No subclass passes providers,
 * so every event here uses the AnalyticsProvider.all() default.
 */
package jrny.analytics

import jrny.analytics.JrnyAnalyticsConstant.BluetoothProperty
import jrny.analytics.JrnyAnalyticsConstant.Event
import jrny.analytics.JrnyAnalyticsConstant.NavigationProperty
import jrny.analytics.JrnyAnalyticsConstant.OnboardingProperty
import jrny.analytics.JrnyAnalyticsConstant.ProgressBarProperty
import jrny.analytics.JrnyAnalyticsConstant.SubscriptionProperty
import jrny.analytics.JrnyAnalyticsConstant.WorkoutEventProperty
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import jrny.analytics.model.EtwContent
import jrny.analytics.model.WorkoutContent
import jrny.analytics.tracker.AnalyticsProvider

/**
 * An analytics event: its name, the providers it goes to and its properties. Values that are null
 * or empty are left out of the properties.
 */
abstract class JrnyAnalyticEvent(
    val eventName: String,
    val providers: List<AnalyticsProvider> = AnalyticsProvider.all(),
    properties: Map<String, String?> = emptyMap(),
) {
    /**
     * Computed once at construction; the incoming map is only a constructor parameter and is not
     * stored, so this filtered copy is all that later readers see. Because subclasses merge before
     * handing the map over, filtering works on the merged result. A value that replaced an earlier
     * one under the same key is judged on its own, and the replaced value cannot come back.
     */
    val properties: Map<String, String> = properties.filterNotNullOrEmpty()

    /**
     * The family splits in two. WorkoutIntroductionStart and WorkoutInitialUserPositioning start
     * from the content's own entries. Every subclass from WorkoutStarted to WorkoutSaveCompleted
     * starts from workoutProperties, so their shared keys and number formatting stay identical.
     */
    sealed class InWorkout(eventName: String, properties: Map<String, String?>) :
        JrnyAnalyticEvent(eventName, properties = properties) {

        // Modality goes under the product-category key and the duration becomes a decimal string,
        // so 1800 seconds is sent as "1800". No metrics are passed, so no heart-rate, speed or
        // other metric keys appear.
        class WorkoutIntroductionStart(content: WorkoutContent, modality: String, durationInSeconds: Int) :
            InWorkout(
                Event.WORKOUT_INTRODUCTION_START,
                content.toProperties() + mapOf(
                    WorkoutEventProperty.WORKOUT_PRODUCT_CATEGORY to modality,
                    WorkoutEventProperty.WORKOUT_DURATION to durationInSeconds.toString(),
                )
            )

        // The explicit map is merged after workoutContent's entries. contentName and contentType
        // therefore replace the content's own name and content type under the same keys, while the
        // content's backend id, distance and flags stay.
        class WorkoutInitialUserPositioning(
            contentName: String,
            modality: String,
            durationInSeconds: Int,
            contentType: String,
            workoutContent: WorkoutContent,
        ) : InWorkout(
            Event.WORKOUT_INITIAL_USER_POSITIONING,
            workoutContent.toProperties() + mapOf(
                WorkoutEventProperty.WORKOUT_NAME to contentName,
                WorkoutEventProperty.WORKOUT_PRODUCT_CATEGORY to modality,
                WorkoutEventProperty.WORKOUT_DURATION to durationInSeconds.toString(),
                WorkoutEventProperty.WORKOUT_CONTENT_TYPE to contentType,
            )
        )

        // Adds two flags to the shared workout map: isConsoleConnected under console_connected and
        // isHalCoached under the strength motion tracking key, both through asBitString. avgPower
        // fills workoutProperties' avgBurnRate slot, so it is reported under
        // workout_avg_burn_rate; the paused, resumed, stopped, threshold and completed events pass
        // it the same way.
        class WorkoutStarted(
            workoutSummaryId: String,
            workoutTitle: String,
            workoutProductCategory: String,
            programDuration: Int,
            isConsoleConnected: Boolean,
            programType: String,
            jrnyContent: WorkoutContent?,
            etwContent: EtwContent?,
            averageHeartRate: Double?,
            calories: Double?,
            avgSpeed: Double?,
            distance: Double?,
            avgIncline: Double?,
            avgPower: Double?,
            recommendationCategoryId: String?,
            isHalCoached: Boolean,
        ) : InWorkout(
            Event.WORKOUT_STARTED,
            workoutProperties(
                workoutSummaryId, workoutTitle, workoutProductCategory, programDuration, programType,
                jrnyContent, etwContent, averageHeartRate, calories, avgSpeed, distance, avgIncline,
                avgPower, recommendationCategoryId
            ) + mapOf(
                CONSOLE_CONNECTED to isConsoleConnected.asBitString(),
                WorkoutEventProperty.WORKOUT_STRENGTH_MOTION_TRACKING_ENABLED to isHalCoached.asBitString(),
            )
        ) {
            // Takes a non-null heartRate and forwards everything to the primary constructor.
            // Without the cast, a Double argument would resolve to this more specific overload,
            // and the delegation would point back at itself; casting to Double? selects the
            // primary. The other parameters have the primary's types under different names, so
            // calls using named arguments such as workoutName or speedMph reach this overload.
            // isRelatedToJrny lands in isConsoleConnected and is sent as console_connected.
            constructor(
                workoutSummaryId: String,
                workoutName: String,
                workoutModality: String,
                workoutDuration: Int,
                isRelatedToJrny: Boolean,
                workoutContentType: String,
                content: WorkoutContent?,
                etwContent: EtwContent?,
                heartRate: Double,
                caloriesBurned: Double?,
                speedMph: Double?,
                distance: Double?,
                incline: Double?,
                workoutPower: Double?,
                recommendationCategoryId: String?,
                isHalCoached: Boolean,
            ) : this(
                workoutSummaryId, workoutName, workoutModality, workoutDuration, isRelatedToJrny,
                workoutContentType, content, etwContent, heartRate as Double?, caloriesBurned, speedMph,
                distance, incline, workoutPower, recommendationCategoryId, isHalCoached
            )
        }

        // Same shared map as WorkoutStarted plus the pause time: pausedAt goes under the
        // total-time key, so a pause 600 seconds in sends "600". Unlike WorkoutStarted, it carries
        // no console or coaching flag.
        class WorkoutPaused(
            workoutSummaryId: String,
            workoutTitle: String,
            workoutProductCategory: String,
            programDuration: Int,
            programType: String,
            jrnyContent: WorkoutContent?,
            etwContent: EtwContent?,
            pausedAt: Int,
            averageHeartRate: Double?,
            calories: Double?,
            avgSpeed: Double?,
            distance: Double?,
            avgIncline: Double?,
            avgPower: Double?,
            recommendationCategoryId: String?,
        ) : InWorkout(
            Event.WORKOUT_PAUSED,
            workoutProperties(
                workoutSummaryId, workoutTitle, workoutProductCategory, programDuration, programType,
                jrnyContent, etwContent, averageHeartRate, calories, avgSpeed, distance, avgIncline,
                avgPower, recommendationCategoryId
            ) + (WorkoutEventProperty.WORKOUT_TOTAL_TIME to pausedAt.toString())
        ) {
            /**
             * Named-argument counterpart with a non-null heartRate; elapsedTimeSec fills pausedAt,
             * and the cast to Double? makes delegation reach the primary instead of this
             * constructor.
             */
            constructor(
                workoutSummaryId: String,
                workoutName: String,
                workoutModality: String,
                workoutDuration: Int,
                workoutContentType: String,
                content: WorkoutContent?,
                etwContent: EtwContent?,
                elapsedTimeSec: Int,
                heartRate: Double,
                caloriesBurned: Double?,
                speedMph: Double?,
                distance: Double?,
                incline: Double?,
                workoutPower: Double?,
                recommendationCategoryId: String?,
            ) : this(
                workoutSummaryId, workoutName, workoutModality, workoutDuration, workoutContentType,
                content, etwContent, elapsedTimeSec, heartRate as Double?, caloriesBurned, speedMph,
                distance, incline, workoutPower, recommendationCategoryId
            )
        }

        // Identical in shape to WorkoutPaused; only the event name differs, with elapsedTime under
        // the total-time key.
        class WorkoutResumed(
            workoutSummaryId: String,
            workoutTitle: String,
            workoutProductCategory: String,
            programDuration: Int,
            programType: String,
            jrnyContent: WorkoutContent?,
            etwContent: EtwContent?,
            elapsedTime: Int,
            averageHeartRate: Double?,
            calories: Double?,
            avgSpeed: Double?,
            distance: Double?,
            avgIncline: Double?,
            avgPower: Double?,
            recommendationCategoryId: String?,
        ) : InWorkout(
            Event.WORKOUT_RESUMED,
            workoutProperties(
                workoutSummaryId, workoutTitle, workoutProductCategory, programDuration, programType,
                jrnyContent, etwContent, averageHeartRate, calories, avgSpeed, distance, avgIncline,
                avgPower, recommendationCategoryId
            ) + (WorkoutEventProperty.WORKOUT_TOTAL_TIME to elapsedTime.toString())
        ) {
            /**
             * As in the other overloads, the cast widens heartRate so delegation reaches the
             * primary; elapsedTimeSec maps onto elapsedTime.
             */
            constructor(
                workoutSummaryId: String,
                workoutName: String,
                workoutModality: String,
                workoutDuration: Int,
                workoutContentType: String,
                content: WorkoutContent?,
                etwContent: EtwContent?,
                elapsedTimeSec: Int,
                heartRate: Double,
                caloriesBurned: Double?,
                speedMph: Double?,
                distance: Double?,
                incline: Double?,
                workoutPower: Double?,
                recommendationCategoryId: String?,
            ) : this(
                workoutSummaryId, workoutName, workoutModality, workoutDuration, workoutContentType,
                content, etwContent, elapsedTimeSec, heartRate as Double?, caloriesBurned, speedMph,
                distance, incline, workoutPower, recommendationCategoryId
            )
        }

        // stoppedAt shares the total-time key with the pause and resume events, so only the event
        // name tells the three apart.
        class WorkoutStopped(
            workoutSummaryId: String,
            workoutTitle: String,
            workoutProductCategory: String,
            programDuration: Int,
            programType: String,
            jrnyContent: WorkoutContent?,
            etwContent: EtwContent?,
            stoppedAt: Int,
            averageHeartRate: Double?,
            calories: Double?,
            avgSpeed: Double?,
            distance: Double?,
            avgIncline: Double?,
            avgPower: Double?,
            recommendationCategoryId: String?,
        ) : InWorkout(
            Event.WORKOUT_STOPPED,
            workoutProperties(
                workoutSummaryId, workoutTitle, workoutProductCategory, programDuration, programType,
                jrnyContent, etwContent, averageHeartRate, calories, avgSpeed, distance, avgIncline,
                avgPower, recommendationCategoryId
            ) + (WorkoutEventProperty.WORKOUT_TOTAL_TIME to stoppedAt.toString())
        ) {
            /**
             * Forwards elapsedTimeSec as stoppedAt; the Double? cast keeps this constructor from
             * delegating to itself.
             */
            constructor(
                workoutSummaryId: String,
                workoutName: String,
                workoutModality: String,
                workoutDuration: Int,
                workoutContentType: String,
                content: WorkoutContent?,
                etwContent: EtwContent?,
                elapsedTimeSec: Int,
                heartRate: Double,
                caloriesBurned: Double?,
                speedMph: Double?,
                distance: Double?,
                incline: Double?,
                workoutPower: Double?,
                recommendationCategoryId: String?,
            ) : this(
                workoutSummaryId, workoutName, workoutModality, workoutDuration, workoutContentType,
                content, etwContent, elapsedTimeSec, heartRate as Double?, caloriesBurned, speedMph,
                distance, incline, workoutPower, recommendationCategoryId
            )
        }

        // Sends two time values: programDuration under the duration key from workoutProperties,
        // and duration under the total-time key. It also carries console_connected, like
        // WorkoutStarted but without the coaching flag.
        class WorkoutValidThresholdMet(
            workoutSummaryId: String,
            workoutTitle: String,
            workoutProductCategory: String,
            programDuration: Int,
            isConsoleConnected: Boolean,
            programType: String,
            jrnyContent: WorkoutContent?,
            etwContent: EtwContent?,
            duration: Int,
            averageHeartRate: Double?,
            calories: Double?,
            avgSpeed: Double?,
            distance: Double?,
            avgIncline: Double?,
            avgPower: Double?,
            recommendationCategoryId: String?,
        ) : InWorkout(
            Event.WORKOUT_VALID_THRESHOLD_MET,
            workoutProperties(
                workoutSummaryId, workoutTitle, workoutProductCategory, programDuration, programType,
                jrnyContent, etwContent, averageHeartRate, calories, avgSpeed, distance, avgIncline,
                avgPower, recommendationCategoryId
            ) + mapOf(
                CONSOLE_CONNECTED to isConsoleConnected.asBitString(),
                WorkoutEventProperty.WORKOUT_TOTAL_TIME to duration.toString(),
            )
        ) {
            /**
             * isRelatedToJrny again fills isConsoleConnected and elapsedTimeSec fills duration;
             * the heartRate cast selects the primary constructor.
             */
            constructor(
                workoutSummaryId: String,
                workoutName: String,
                workoutModality: String,
                workoutDuration: Int,
                isRelatedToJrny: Boolean,
                workoutContentType: String,
                content: WorkoutContent?,
                etwContent: EtwContent?,
                elapsedTimeSec: Int,
                heartRate: Double,
                caloriesBurned: Double?,
                speedMph: Double?,
                distance: Double?,
                incline: Double?,
                workoutPower: Double?,
                recommendationCategoryId: String?,
            ) : this(
                workoutSummaryId, workoutName, workoutModality, workoutDuration, isRelatedToJrny,
                workoutContentType, content, etwContent, elapsedTimeSec, heartRate as Double?,
                caloriesBurned, speedMph, distance, incline, workoutPower, recommendationCategoryId
            )
        }

        // Shape matches WorkoutResumed: the shared map plus elapsedTime under total time, with no
        // flags.
        class WorkoutCompleted(
            workoutSummaryId: String,
            workoutTitle: String,
            workoutProductCategory: String,
            programDuration: Int,
            programType: String,
            jrnyContent: WorkoutContent?,
            etwContent: EtwContent?,
            elapsedTime: Int,
            averageHeartRate: Double?,
            calories: Double?,
            avgSpeed: Double?,
            distance: Double?,
            avgIncline: Double?,
            avgPower: Double?,
            recommendationCategoryId: String?,
        ) : InWorkout(
            Event.WORKOUT_COMPLETED,
            workoutProperties(
                workoutSummaryId, workoutTitle, workoutProductCategory, programDuration, programType,
                jrnyContent, etwContent, averageHeartRate, calories, avgSpeed, distance, avgIncline,
                avgPower, recommendationCategoryId
            ) + (WorkoutEventProperty.WORKOUT_TOTAL_TIME to elapsedTime.toString())
        ) {
            /**
             * Overload for a non-null heartRate with the alternate parameter names, forwarding
             * elapsedTimeSec as elapsedTime.
             */
            constructor(
                workoutSummaryId: String,
                workoutName: String,
                workoutModality: String,
                workoutDuration: Int,
                workoutContentType: String,
                content: WorkoutContent?,
                etwContent: EtwContent?,
                elapsedTimeSec: Int,
                heartRate: Double,
                caloriesBurned: Double?,
                speedMph: Double?,
                distance: Double?,
                incline: Double?,
                workoutPower: Double?,
                recommendationCategoryId: String?,
            ) : this(
                workoutSummaryId, workoutName, workoutModality, workoutDuration, workoutContentType,
                content, etwContent, elapsedTimeSec, heartRate as Double?, caloriesBurned, speedMph,
                distance, incline, workoutPower, recommendationCategoryId
            )
        }

        // Passes null for content, ETW content and recommendation id, so the content helpers add
        // nothing and the recommendation key is left out. The name and content type come only from
        // the arguments. isBigScreen fills console_connected, workoutId goes under the backend-id
        // key, and avgBurnRate uses its own slot, workout_avg_burn_rate.
        class WorkoutSaveCompleted(
            id: String,
            name: String,
            modality: String,
            durationInSeconds: Int,
            isBigScreen: Boolean,
            contentType: String,
            elapsedTimeInSeconds: Int,
            isOfflineWorkout: Boolean,
            workoutId: String,
            avgHearRate: Double?,
            calories: Double?,
            avgSpeed: Double?,
            distance: Double?,
            avgIncline: Double?,
            avgBurnRate: Double?,
        ) : InWorkout(
            Event.WORKOUT_SAVE_COMPLETED,
            workoutProperties(
                id, name, modality, durationInSeconds, contentType, null, null, avgHearRate,
                calories, avgSpeed, distance, avgIncline, avgBurnRate, null
            ) + mapOf(
                CONSOLE_CONNECTED to isBigScreen.asBitString(),
                WorkoutEventProperty.WORKOUT_TOTAL_TIME to elapsedTimeInSeconds.toString(),
                WorkoutEventProperty.WORKOUT_IS_OFFLINE to isOfflineWorkout.asBitString(),
                WorkoutEventProperty.WORKOUT_BACKEND_ID to workoutId,
            )
        )
    }

    /**
     * Settings opened or closed during a workout, with the workout they were opened in.
     */
    sealed class Auxiliary(eventName: String, snapshot: ActiveWorkoutAnalyticSnapshot) :
        JrnyAnalyticEvent(eventName, properties = snapshot.toProperties()) {
        /**
         * Each settings event only chooses its event name; all properties come from the snapshot,
         * so an opened and closed pair built from one snapshot differ only in name.
         */
        class VolumeSettingsOpened(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_VOLUME_SETTINGS_OPENED, activeWorkoutSnapshot)
        class VolumeSettingsClosed(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_VOLUME_SETTINGS_CLOSED, activeWorkoutSnapshot)
        class RadioSettingsOpened(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_RADIO_SETTINGS_OPENED, activeWorkoutSnapshot)
        class RadioSettingsClosed(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_RADIO_SETTINGS_CLOSED, activeWorkoutSnapshot)
        class MetricBarSettingsOpened(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_METRICS_BAR_SETTINGS_OPENED, activeWorkoutSnapshot)
        class MetricBarSettingsClosed(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_METRICS_BAR_SETTINGS_CLOSED, activeWorkoutSnapshot)
        class SubtitleSettingsOpened(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_SUBTITLE_SETTINGS_OPENED, activeWorkoutSnapshot)
        class SubtitleSettingsClosed(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_SUBTITLE_SETTINGS_CLOSED, activeWorkoutSnapshot)
        class ConnectSettingsOpened(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_CONNECT_SETTINGS_OPENED, activeWorkoutSnapshot)
        class ConnectSettingsClosed(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_CONNECT_SETTINGS_CLOSED, activeWorkoutSnapshot)
        class EntertainmentSettingsOpened(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_ENTERTAINMENT_SETTINGS_OPENED, activeWorkoutSnapshot)
        class EntertainmentSettingsClosed(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_ENTERTAINMENT_SETTINGS_CLOSED, activeWorkoutSnapshot)
        /**
         * Built from the snapshot alone, so a drag reports the workout state held in the snapshot;
         * no scrub position is passed.
         */
        class VideoScrubberDrag(workoutData: ActiveWorkoutAnalyticSnapshot) :
            Auxiliary(Event.AUXILIARY_VIDEO_SCRUBBER_DRAG, workoutData)
    }

    /**
     * Data classes, so that a repeat of the same state compares equal and can be dropped.
     */
    sealed class BluetoothPairing(eventName: String, connectionState: String? = null) :
        JrnyAnalyticEvent(eventName, properties = mapOf(BluetoothProperty.BLUETOOTH_CONNECTION_STATE to connectionState)) {
        /**
         * connectionState stays at its default null, so the connection-state entry is dropped and
         * only the event name is sent.
         */
        data object BluetoothConnectionStarted :
            BluetoothPairing(Event.BLUETOOTH_CONNECTION_STARTED)
        /**
         * Data class equality looks only at the connectionState declared here; the base class's
         * eventName and properties take no part, so two failures with the same state string
         * compare equal.
         */
        data class BluetoothConnectionFailed(val connectionState: String) :
            BluetoothPairing(Event.BLUETOOTH_CONNECTION_FAILED, connectionState)
        data class BluetoothUnexpectedlyDisconnected(val connectionState: String) :
            BluetoothPairing(Event.BLUETOOTH_UNEXPECTEDLY_DISCONNECTED, connectionState)
        /**
         * A data object has a single instance, so every use is equal to every other and carries no
         * state.
         */
        data object BluetoothUnexpectedDisconnectModalShown :
            BluetoothPairing(Event.BLUETOOTH_UNEXPECTED_DISCONNECT_MODAL_SHOWN)
    }

    /**
     * Passes no properties, so the base default empty map applies and only the event name is sent.
     */
    sealed class WiredPairing(eventName: String) : JrnyAnalyticEvent(eventName) {
        data object ConsoleDisconnected : WiredPairing(Event.CONSOLE_DISCONNECTED)
    }

    /**
     * Same shape as WiredPairing: a single object sending its name alone.
     */
    sealed class WifiConnection(eventName: String) : JrnyAnalyticEvent(eventName) {
        data object UnexpectedlyDisconnected : WifiConnection(Event.WIFI_UNEXPECTEDLY_DISCONNECTED)
    }

    sealed class Navigation(eventName: String, properties: Map<String, String?>) :
        JrnyAnalyticEvent(eventName, properties = properties) {
        /**
         * Primary and secondary taps write the same bottom-navigation key, so only the event name
         * separates them; the property holds the button's value.
         */
        class PrimaryButtonTapped(button: JrnyAnalyticsConstant.PrimaryNavigation) : Navigation(
            Event.NAVIGATION_PRIMARY_BUTTON_TAPPED,
            mapOf(NavigationProperty.BOTTOM_NAVIGATION_BUTTON_TAPPED to button.value)
        )
        class SecondaryButtonTapped(button: JrnyAnalyticsConstant.SecondaryNavigation) : Navigation(
            Event.NAVIGATION_SECONDARY_BUTTON_TAPPED,
            mapOf(NavigationProperty.BOTTOM_NAVIGATION_BUTTON_TAPPED to button.value)
        )
        class ProfileScreenButtonTapped(button: JrnyAnalyticsConstant.ProfileNavigation) : Navigation(
            Event.PROFILE_SCREEN_BUTTON_TAPPED,
            mapOf(NavigationProperty.PROFILE_NAVIGATION_BUTTON_NAME to button.value)
        )
        class LogOutTapped(source: JrnyAnalyticsConstant.LogOutSource) : Navigation(
            Event.LOG_OUT_TAPPED,
            mapOf(NavigationProperty.LOG_OUT_SOURCE to source.value)
        )
    }

    /**
     * Onboarding screens, each with the title it showed.
     */
    sealed class Onboarding(
        eventName: String,
        title: JrnyAnalyticsConstant.OnboardingTitle?,
        source: String? = null,
    ) : JrnyAnalyticEvent(
        eventName,
        properties = mapOf(
            OnboardingProperty.ONBOARDING_ACTION_TITLE to title?.value,
            OnboardingProperty.ONBOARDING_ACTION_SOURCE to source,
        )
    ) {
        /**
         * Passes a null title and no source, so both onboarding keys drop out and only the event
         * name is sent.
         */
        class WhatsNewDisplayed : Onboarding(Event.ONBOARDING_WHATS_NEW_DISPLAYED, null)
        /**
         * Title-only screens leave source at its default null, so the source key is filtered out
         * and only the title's value remains.
         */
        class TermsPrivacyDisplayed(title: JrnyAnalyticsConstant.OnboardingTitle) :
            Onboarding(Event.ONBOARDING_TERMS_PRIVACY_DISPLAYED, title)
        class DeclinedButtonTapped(title: JrnyAnalyticsConstant.OnboardingTitle) :
            Onboarding(Event.ONBOARDING_DECLINE_BUTTON_TAPPED, title)
        /**
         * The only subclass that sets a source: entryPoint fills the action-source key, and
         * linkText is sent as the title.
         */
        class GoalsDisplayed(entryPoint: String, linkText: JrnyAnalyticsConstant.OnboardingTitle) :
            Onboarding(Event.ONBOARDING_GOALS_DISPLAYED, linkText, entryPoint)
        class FitnessLevelDisplayed(title: JrnyAnalyticsConstant.OnboardingTitle) :
            Onboarding(Event.ONBOARDING_FITNESS_LEVEL_DISPLAYED, title)
        class UserInfoDisplayed(title: JrnyAnalyticsConstant.OnboardingTitle) :
            Onboarding(Event.ONBOARDING_USER_INFO_DISPLAYED, title)
        class AdditionalInfoDisplayed(screen: JrnyAnalyticsConstant.OnboardingTitle) :
            Onboarding(Event.ONBOARDING_ADDITIONAL_INFO_DISPLAYED, screen)
        class HealthConsentDisplayed(onboardingTitle: JrnyAnalyticsConstant.OnboardingTitle) :
            Onboarding(Event.ONBOARDING_HEALTH_CONSENT_DISPLAYED, onboardingTitle)
    }

    /**
     * A download's progress bar: what it loads, how long it has run and how far it got.
     */
    sealed class ProgressBar(eventName: String, properties: Map<String, String?>) :
        JrnyAnalyticEvent(eventName, properties = properties) {
        /**
         * The start event carries the content kind's value and its name; the timing events below
         * repeat neither field.
         */
        class ProgressStarted(
            content: JrnyAnalyticsConstant.ProgressBarDownloadContent,
            contentName: String,
        ) : ProgressBar(
            Event.PROGRESS_BAR_STARTED,
            mapOf(
                ProgressBarProperty.PROGRESS_BAR_DOWNLOAD_CONTENT_TYPE to content.value,
                ProgressBarProperty.PROGRESS_BAR_DOWNLOAD_CONTENT_NAME to contentName,
            )
        )
        /**
         * Timing events share progress(), which writes both numbers as decimal strings, so 12
         * seconds at 40 percent gives "12" and "40". An Int always has a non-empty string form, so
         * both keys are always present.
         */
        class SlowThresholdMet(totalTimeInSec: Int, loadPercentage: Int) :
            ProgressBar(Event.PROGRESS_BAR_SLOW_THRESHOLD_MET, progress(totalTimeInSec, loadPercentage))
        class StuckThresholdMet(totalTimeInSec: Int, loadPercentage: Int) :
            ProgressBar(Event.PROGRESS_BAR_STUCK_THRESHOLD_MET, progress(totalTimeInSec, loadPercentage))
        class ProgressCompleted(totalTimeInSec: Int, loadPercentage: Int) :
            ProgressBar(Event.PROGRESS_BAR_COMPLETED, progress(totalTimeInSec, loadPercentage))
        class ProgressCanceled(totalTimeInSec: Int, loadPercentage: Int) :
            ProgressBar(Event.PROGRESS_BAR_CANCELLED, progress(totalTimeInSec, loadPercentage))
    }

    sealed class Subscription(eventName: String, properties: Map<String, String?>) :
        JrnyAnalyticEvent(eventName, properties = properties) {
        /**
         * The source is optional; a null source leaves the CTA key out and the event goes out with
         * its name alone.
         */
        class SubscriptionWebViewOpened(source: JrnyAnalyticsConstant.CtaSource?) : Subscription(
            Event.SUBSCRIPTION_WEB_VIEW_OPENED, mapOf(SubscriptionProperty.CTA_SOURCE to source?.value)
        )
        class SubscriptionWebViewClosed(source: JrnyAnalyticsConstant.CloseSource) : Subscription(
            Event.SUBSCRIPTION_WEB_VIEW_CLOSED, mapOf(SubscriptionProperty.CLOSE_SOURCE to source.value)
        )
    }

    sealed class GuestMode(eventName: String, properties: Map<String, String?>) :
        JrnyAnalyticEvent(eventName, properties = properties) {
        /**
         * The unit choice is a single flag, written through asBitString under is_metric.
         */
        class GuestUnitsSelected(isMetric: Boolean) :
            GuestMode(Event.GUEST_MODE_UNITS_SELECTED, mapOf(IS_METRIC to isMetric.asBitString()))
    }

    sealed class Journal(eventName: String, properties: Map<String, String?>) :
        JrnyAnalyticEvent(eventName, properties = properties) {
        /**
         * A null content adds no content keys, so only the workout name is sent. When content is
         * given, workoutName still wins over the content's own name because it is merged last.
         */
        class JournalWorkoutDisplayed(workoutName: String, content: WorkoutContent?) : Journal(
            Event.JOURNAL_WORKOUT_DISPLAYED,
            content.toProperties() + (WorkoutEventProperty.WORKOUT_NAME to workoutName)
        )
    }

    /**
     * Keys and map builders shared by the event classes; all are private, so other code only ever
     * sees the finished, filtered properties.
     */
    companion object {
        /**
         * Literal keys kept here rather than in the imported constant groups; each is used only by
         * the builders and events in this class.
         */
        private const val CONSOLE_CONNECTED = "console_connected"
        private const val RECOMMENDATION_CATEGORY_ID = "recommendation_category_id"
        private const val AVG_BURN_RATE = "workout_avg_burn_rate"
        private const val IS_METRIC = "is_metric"

        /**
         * Called by the four timing events of ProgressBar; both numbers are converted with
         * Int.toString and never come out null.
         */
        private fun progress(totalTimeInSec: Int, loadPercentage: Int) = mapOf(
            ProgressBarProperty.PROGRESS_BAR_TOTAL_TIME to totalTimeInSec.toString(),
            ProgressBarProperty.PROGRESS_BAR_LOAD_PERCENTAGE to loadPercentage.toString(),
        )

        /**
         * Merges content entries first, then ETW entries, then the explicit fields. Because the
         * later entry wins, name and contentType replace what WorkoutContent writes under the same
         * keys. Null metrics are mapped to null rather than dropped here: averageHeartRate 132.5
         * becomes "132.5", while a null calories stays a null value for the base class to filter.
         */
        private fun workoutProperties(
            summaryId: String,
            name: String,
            productCategory: String,
            durationInSeconds: Int,
            contentType: String,
            content: WorkoutContent?,
            etwContent: EtwContent?,
            averageHeartRate: Double?,
            calories: Double?,
            avgSpeed: Double?,
            distance: Double?,
            avgIncline: Double?,
            avgBurnRate: Double?,
            recommendationCategoryId: String?,
        ): Map<String, String?> = content.toProperties() + etwContent.toProperties() + mapOf(
            WorkoutEventProperty.WORKOUT_SUMMARY_ID to summaryId,
            WorkoutEventProperty.WORKOUT_NAME to name,
            WorkoutEventProperty.WORKOUT_PRODUCT_CATEGORY to productCategory,
            WorkoutEventProperty.WORKOUT_DURATION to durationInSeconds.toString(),
            WorkoutEventProperty.WORKOUT_CONTENT_TYPE to contentType,
            WorkoutEventProperty.WORKOUT_AVG_HEART_RATE to averageHeartRate?.toString(),
            WorkoutEventProperty.WORKOUT_CALORIES to calories?.toString(),
            WorkoutEventProperty.WORKOUT_AVG_SPEED to avgSpeed?.toString(),
            WorkoutEventProperty.WORKOUT_DISTANCE to distance?.toString(),
            WorkoutEventProperty.WORKOUT_AVG_INCLINE to avgIncline?.toString(),
            AVG_BURN_RATE to avgBurnRate?.toString(),
            RECOMMENDATION_CATEGORY_ID to recommendationCategoryId,
        )

        /**
         * Extension on a nullable receiver, so callers pass a possibly null content without a safe
         * call and get an empty map for null. Boolean fields go through asBitString, distance
         * through toString, and difficulty contributes its value. Three of these keys are also
         * written by the explicit maps merged after this one.
         */
        private fun WorkoutContent?.toProperties(): Map<String, String?> = if (this == null) emptyMap() else mapOf(
            WorkoutEventProperty.WORKOUT_BACKEND_ID to jrnyId,
            WorkoutEventProperty.WORKOUT_NAME to contentName,
            WorkoutEventProperty.WORKOUT_CONTENT_TYPE to contentTypeName,
            WorkoutEventProperty.WORKOUT_DISTANCE_IN_MILES to distanceInMiles.toString(),
            "is_adaptive" to isAdaptive.asBitString(),
            "is_weights_workout" to isWeightsWorkout.asBitString(),
            "is_video_workout" to isVideoWorkout.asBitString(),
            "has_virtual_coach" to hasVirtualCoach.asBitString(),
            "is_ifa" to isIfa.asBitString(),
            "workout_partner_name" to workoutPartnerName,
            "trainer_name" to trainerName,
            "is_favorited" to isFavorited.asBitString(),
            "is_etw" to isEtw.asBitString(),
            "difficulty" to difficulty.value,
        )

        /**
         * Same null-to-empty rule as the WorkoutContent helper; the three values are passed
         * through as they are, leaving any null among them to the base filter.
         */
        private fun EtwContent?.toProperties(): Map<String, String?> = if (this == null) emptyMap() else mapOf(
            "etw_title" to title,
            "etw_favorite_status" to favoriteStatus,
            "etw_completion_status" to completionStatus,
        )

        /**
         * Non-null receiver; its workoutContent and etwContent go through the nullable-receiver
         * helpers above. A snapshot without content therefore still yields the summary id,
         * category, duration and elapsed-time keys, with both times converted by toString.
         */
        private fun ActiveWorkoutAnalyticSnapshot.toProperties(): Map<String, String?> =
            workoutContent.toProperties() + etwContent.toProperties() + mapOf(
                WorkoutEventProperty.WORKOUT_SUMMARY_ID to workoutSummaryId,
                WorkoutEventProperty.WORKOUT_PRODUCT_CATEGORY to workoutProductCategoryName,
                WorkoutEventProperty.WORKOUT_DURATION to workoutDurationInSec.toString(),
                WorkoutEventProperty.WORKOUT_TOTAL_TIME to workoutTotalElapsedTime.toString(),
            )
    }
}
