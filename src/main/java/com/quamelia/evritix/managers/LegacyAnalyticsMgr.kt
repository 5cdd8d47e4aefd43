/*
 * Builds analytics payloads for screens (states) and user actions, then fans each one out to every
 * injected tracker. Each public track method starts from a common property map drawn from the
 * account, device and machine providers. It adds screen and event-specific fields through
 * AnalyticsData.Builder, then passes through trackState or trackAction. Those two remember the
 * last state and the last ActionType sent and drop immediate repeats unless forced. Dynamic action
 * names built as strings skip that check, and clearLastState resets the memory. The nested enums
 * hold the screen, state and action names carried by the events.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.analytics.legacy.AnalyticsData
import com.quamelia.evritix.analytics.legacy.AnalyticsTracker
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.ota.OtaStatus
import com.quamelia.evritix.util.orDefault

import jrny.analytics.asBitString
import jrny.analytics.configurator.MachineConfigurationProvider
import jrny.analytics.dataprovider.DevicePropertiesProvider
import jrny.analytics.dataprovider.JrnyAccountPropertiesProvider
import jrny.analytics.dataprovider.MachinePropertiesProvider

import timber.log.Timber

/**
 * The music manager is read only to report the active station or playlist, and the configuration
 * provider supplies the last console update error text.
 */
class LegacyAnalyticsMgr(
        private val musicManager: MusicManager,
        private val analyticTrackers: List<AnalyticsTracker>,
        private val deviceProperties: DevicePropertiesProvider,
        private val accountProperties: JrnyAccountPropertiesProvider,
        private val machineProperties: MachinePropertiesProvider,
        private val machineConfigurationProvider: MachineConfigurationProvider
) {
    /**
     * Turns key/value pairs into a map; if two pairs share a key, the later pair's value is kept.
     */
    private fun propsOf(vararg pairs: Pair<String, String>) = pairs.toMap()

    /**
     * Property keys sent with events; the property providers are asked for some of them by key and
     * return a pair that goes straight into the map.
     */
    companion object {
        // START - KEYS FOR ANALYTICS ADOPTION
        private const val keyMachineMac = "nls.maxTrainer.machineMac"
        private const val keyMachineModel = "nls.maxTrainer.machineModel"
        private const val keyMachineIsConnected = "nls.maxTrainer.machineConnected"
        private const val keyFirmwareCurrentVersion = "nls.maxTrainer.firmwareCurrentVersion"
        private const val keyFirmwareAvailableVersion = "nls.maxTrainer.firmwareAvailableVersion"
        private const val keyFirmwareUpdateType = "nls.maxTrainer.firmwareUpdateType"
        private const val keyLoginMethod = "nls.maxTrainer.loginMethod"
        private const val keyUserAccountId = "nls.maxTrainer.profileUUID"
        private const val keyUserAge = "nls.maxTrainer.profileAge"
        private const val keyUserGender = "nls.maxTrainer.profileGender"
        private const val keyUserHeight = "nls.maxTrainer.profileHeight"
        private const val keyUserWeight = "nls.maxTrainer.profileWeight"
        private const val keyUserIsPremium = "nls.maxTrainer.profileSubscription"
        private const val keyCardName = "nls.maxTrainer.cardName"
        private const val keyCardUrl = "nls.maxTrainer.cardUrl"
        private const val keyCardContentIsPremium = "nls.maxTrainer.cardContentPremium"
        private const val keyCardIsWorkout = "nls.maxTrainer.cardWorkout"
        private const val keyRadioStation = "nls.maxTrainer.radioStation"
        private const val keyDeviceVolumeLevel = "nls.maxTrainer.deviceVolumeLevel"
        private const val keyDeviceOrientation = "nls.maxTrainer.deviceOrientation"
        private const val keyVolumeLevels = "nls.maxTrainer.volumeLevels"
        private const val keyBluetoothOn = "nls.maxTrainer.deviceBluetoothOn"
        private const val keyLocationPermissions = "nls.maxTrainer.deviceLocationPermission"
        private const val keyAppVersion = "nls.maxTrainer.appVersion"
        private const val keySource = "nls.maxTrainer.workoutSource"
        private const val keyEntertainment = "nls.maxTrainer.workoutEntertainment"
        private const val keyWorkoutId = "nls.maxTrainer.workoutID"
        private const val keyWorkoutDuration = "nls.maxTrainer.workoutStartDuration"
        private const val keyWorkoutElapsedDuration = "nls.maxTrainer.workoutCompletedDuration"
        private const val keyWorkoutCompleted = "nls.maxTrainer.workoutCompleted"
        private const val keyWorkoutType = "nls.maxTrainer.workoutType"
        private const val keyErrorMessage = "nls.maxTrainer.message"
        private const val keyWorkoutPause = "nls.maxTrainer.workoutPause"
        private const val keyRecommendationRating = "nls.maxTrainer.userRating"
        private const val keySkipped = "nls.maxTrainer.userSkipped"
        private const val keyWorkoutPartnerName = "nls.maxTrainer.workoutPartnerName"
        private const val keyConsoleSerialNumber = "nls.maxTrainer.consoleSerialNumber"
        private const val keyBaseSerialNumber = "nls.maxTrainer.baseSerialNumber"
        private const val keyButtonLabel = "nls.maxTrainer.buttonLabel"
        // END - KEYS FOR ANALYTICS ADOPTION
    }


    /**
     * Counts pauses over the lifetime of this instance; nothing in this class resets it,
     * clearLastState included.
     */
    private var workoutPauseCnt = 0

    /**
     * Last state and last action actually sent, used to drop back-to-back repeats, with ClearState
     * meaning nothing has been sent yet.
     */
    private var lastStateSent = StateType.ClearState
    private var lastActionSent = ActionType.ClearState

    /**
     * A state equal to the last one sent is logged and dropped unless forceSend is true. Otherwise
     * it is recorded and sent to every tracker in list order. Example: Home, Home, Profile, Home
     * sends Home, Profile, Home.
     */
    private fun trackState(state: StateType, stateData: AnalyticsData, forceSend: Boolean = false) {
        if (forceSend || lastStateSent != state) {
            lastStateSent = state
            analyticTrackers.forEach { it.trackState(state, stateData.properties) }
        } else {
            Timber.d("Analytics ignoring trackState: %s", state.stateName)
        }
    }

    /**
     * After this, the next state or action is sent even if it equals the one sent just before.
     */
    fun clearLastState() {
        lastStateSent = StateType.ClearState
        lastActionSent = ActionType.ClearState
    }

    /**
     * Same dedupe as trackState but with no force option, and it sees only ActionType values.
     */
    private fun trackAction(action: ActionType, contextData: AnalyticsData) {
        if (lastActionSent != action) {
            lastActionSent = action
            trackAction(action.actionName, contextData)
        } else {
            Timber.d("Analytics ignoring trackAction: $action")
        }
    }

    /**
     * String actions bypass the dedupe and do not update lastActionSent. A dynamic action between
     * two identical ActionTypes therefore does not let the second one through.
     */
    private fun trackAction(action: String, contextData: AnalyticsData) {
        analyticTrackers.forEach { it.trackAction(action, contextData.properties) }
    }

    fun trackStateCommon(state: StateType, screen: Screen, forceSend: Boolean = false) {
        // State data is the common map plus age, gender, height, weight, volume level and location
        // permission. Because the common map is added last, its values win on any key clash.
        val stateData = AnalyticsData.Builder(getCommonStateData()).screen(screen).build()
        trackState(state, stateData, forceSend)
    }

    fun trackActionCommon(action: ActionType, screen: Screen) {
        // Actions use only the common map, without the profile body and device fields that state
        // data adds.
        val contextData = AnalyticsData.Builder(getCommonData()).screen(screen).build()
        trackAction(action, contextData)
    }

    fun trackActionCommon(action: ActionType) {
        // Same as the overload above, but no screen is set on the builder.
        val contextData = AnalyticsData.Builder(getCommonData()).build()
        trackAction(action, contextData)
    }

    // Header props typical for states
    private fun getCommonStateData(): Map<String, String> =
            propsOf(
                    accountProperties.getProperty(keyUserAge),
                    accountProperties.getProperty(keyUserGender),
                    accountProperties.getProperty(keyUserHeight),
                    accountProperties.getProperty(keyUserWeight),
                    deviceProperties.getProperty(keyDeviceVolumeLevel),
                    deviceProperties.getProperty(keyLocationPermissions),
            ) + getCommonData()


    // Header props common to states and actions; serial numbers are only added when present
    private fun getCommonData(): Map<String, String> =
            propsOf(
                    accountProperties.getProperty(keyUserIsPremium),
                    accountProperties.getProperty(keyUserAccountId),
                    machineProperties.getProperty(keyMachineMac),
                    machineProperties.getProperty(keyMachineModel),
                    machineProperties.getProperty(keyMachineIsConnected),
                    machineProperties.getProperty(keyFirmwareCurrentVersion),
                    deviceProperties.getProperty(keyBluetoothOn),
                    deviceProperties.getProperty(keyAppVersion),
                    deviceProperties.getProperty(keyDeviceOrientation),
                    deviceProperties.getProperty(keyVolumeLevels),
            ).let { basePropertyMap ->
                val consoleSerialNumberPair = machineProperties.getProperty(keyConsoleSerialNumber)
                val baseSerialNumberPair = machineProperties.getProperty(keyBaseSerialNumber)
                // Example: an empty console serial and a non-empty base serial give the base map
                // plus only the base serial key.
                val withConsoleSerial = if (consoleSerialNumberPair.second.isNotEmpty()) basePropertyMap + consoleSerialNumberPair else basePropertyMap
                if (baseSerialNumberPair.second.isNotEmpty()) withConsoleSerial + baseSerialNumberPair else withConsoleSerial
            }.also {
                // The map is rebuilt from the providers and logged at debug level on every call,
                // so values reflect the moment of the event.
                Timber.d("Analytics commonData: $it")
            }

    /**
     * Screen states, many reusing a Screen's screenName so both enums report the same text. In
     * this class, stateName is read only by the log line for dropped repeats.
     */
    enum class StateType(val stateName: String) {
        /**
         * Sentinel held in lastStateSent after clearLastState.
         */
        ClearState("-"),
        JournalOverview(Screen.JournalOverview.screenName),
        JournalPastWorkouts(Screen.JournalPastWorkouts.screenName),
        Home(Screen.Home.screenName),
        Channel(Screen.Channel.screenName),
        /**
         * The channel states map onto Workouts screen names; for example, ChannelFavorites reports
         * "Workouts:Favorites".
         */
        ChannelFavorites(Screen.WorkoutsFavorites.screenName),
        ChannelLibrary(Screen.WorkoutsVideos.screenName),
        ChannelEtw(Screen.WorkoutsExploreTheWorld.screenName),
        ChannelLearn(Screen.WorkoutsLearn.screenName),
        Profile(Screen.Profile.screenName),
        ProfileManageYourGoals(Screen.ProfileManageYourGoals.screenName),
        ProfileUpdatePermissions(Screen.ProfileUpdatePermissions.screenName),
        ProfileChangePassword(Screen.ProfileChangePassword.screenName),
        ProfileViewAndEditProfile(Screen.ProfileViewAndEditProfile.screenName),
        ProfileAbout(Screen.ProfileAbout.screenName),
        WorkoutsJustForYou(Screen.WorkoutsJustForYou.screenName),
        WorkoutsPrograms(Screen.WorkoutsPrograms.screenName),
        /**
         * Sent forced by trackStateWorkoutStarted, so a start is reported even if the last state
         * sent was also a start.
         */
        WorkoutStarted("Workout:Started"),
        WorkoutComplete("Workout:Complete"),
        WorkoutCompleteQuestionRecommend("Workout:Complete:QuestionRecommend"),
        Card("Card"),
        FirstUseWelcome("FirstUse:Welcome"),
        FirstUseMachineConnect("FirstUse:MachineConnect"),
        FirstUseAccountSelect("FirstUse:AccountSelect"),
        FirstUseTermsofUsePrivacyPolicy("FirstUse:TermsofUsePrivacyPolicy"),
        FirstUseHealthDataConsent("FirstUse:HealthDataConsent"),
        FirstUseBiometricDataConsent("FirstUse:BiometricDataConsent"),
        FirstUseCodeConfirmSuccess("FirstUse:CodeConfirm:Success"),
        FirstUseCodeConfirmFailure("FirstUse:CodeConfirm:Failure"),
        AppUpdateModal("AppUpdateModal"),
        RadioPlaylist("Radio:Playlist"),
        RadioStation("Radio:Station"),
        RadioWorkout("Radio:Workout"),
        AdjustConsistencyGoal("AdjustConsistencyGoal"),
        AdjustTimeGoal("AdjustTimeGoal"),
        AdjustDistanceGoal("AdjustDistanceGoal"),
        ControlDrawerVolume("ControlDrawer:Volume"),
        ControlDrawerMachines("ControlDrawer:Machines"),
        ControlDrawerSubtitle("ControlDrawer:Subtitle"),
        ConsoleUpdateModal("ConsoleUpdate:Modal"),
        ConsoleUpdateWarning("ConsoleUpdate:Warning"),
        ConsoleUpdateDownload("ConsoleUpdate:Download"),
        ConsoleUpdateConfirmOnConsole("ConsoleUpdate:ConfirmOnConsole"),
        ConsoleUpdateInstalling("ConsoleUpdate:Installing"),
        ConsoleUpdateComplete("ConsoleUpdate:Complete"),
        BluetoothTips("BluetoothTips"),
        WiFiSetup("WiFiSetup"),
        EntertainmentExit("Entertainment:Exit"),
        ManageProfileSlots("ManageProfileSlots"),
        MaintenanceReminder("MaintenanceReminder"),
        FitnessPartnerGoogleFit("FitnessPartner:GoogleFit"),
        FitnessPartnerAppleHealth("FitnessPartner:AppleHealth"),
        ProfileScreenLockSetting(Screen.ProfileScreenLockSetting.screenName),
        ScreenLockCodeEntry(Screen.ScreenLockCodeEntry.screenName),
    }

    /**
     * Not forced, so showing the same first-use screen twice in a row sends it once.
     */
    private fun trackStateFirstUse(screen: Screen, state: StateType) {
        val stateData = AnalyticsData.Builder(getCommonStateData()).screen(screen).build()
        trackState(state, stateData, false)
    }

    fun trackStateFirstUseWelcome() {
        trackStateFirstUse(Screen.FirstUseWelcome, StateType.FirstUseWelcome)
    }

    fun trackStateFirstUseMachineConnect() {
        trackStateFirstUse(Screen.FirstUseMachineConnect, StateType.FirstUseMachineConnect)
    }

    fun trackStateFirstUseAccountSelect() {
        trackStateFirstUse(Screen.FirstUseAccountSelect, StateType.FirstUseAccountSelect)
    }

    /**
     * keySkipped carries the bit-string form of true, since this method is the skipped path.
     */
    fun trackActionFirstUseMachineConnectSkip() {
        val contextData = AnalyticsData.Builder(getCommonData())
                .screen(Screen.FirstUseMachineConnect)
                .properties(keySkipped to true.asBitString())
                .build()
        trackAction(ActionType.FirstUseMachineConnectSkipped, contextData)
    }

    fun trackActionFirstUseMachineConnectConnected() {
        val contextData = AnalyticsData.Builder(getCommonData())
                .screen(Screen.FirstUseMachineConnect)
                .build()
        trackAction(ActionType.FirstUseMachineConnectConnected, contextData)
    }

    /**
     * One flag picks both the label and the action. True gives "Log In" with
     * FirstUseAccountSelectLogIn, and false gives "Create Profile" with
     * FirstUseAccountSelectCreateProfile.
     */
    fun trackActionFirstUseAccountSelectLoginMethod(usedExistingLogin: Boolean) {
        val loginMethod =
                if (usedExistingLogin) "Log In"
                else "Create Profile"

        trackAction(
                if (usedExistingLogin) ActionType.FirstUseAccountSelectLogIn
                else ActionType.FirstUseAccountSelectCreateProfile,
                AnalyticsData.Builder(getCommonData())
                        .screen(Screen.FirstUseAccountSelect)
                        .properties(keyLoginMethod to loginMethod).build()
        )
    }

    /**
     * The name has no screen prefix even though a screen is given. For example,
     * ContentType.UNKNOWN with workout "Hill Run" yields "Ended:UNKNOWN:Hill Run", and the screen
     * goes only through the builder. As a string action it skips the repeat check.
     */
    fun trackActionWorkoutEnded(
            screen: Screen,
            contentType: ContentType,
            workoutName: String,
            workoutCompleted: Boolean
    ) {
        trackAction(
            DynamicActionType.WorkoutEnded.toActionName(contentType.name, workoutName),
            AnalyticsData.Builder(getCommonData()).screen(screen) .properties(
                keyWorkoutCompleted to workoutCompleted.asBitString()
            ).build()
        )
    }

    /**
     * Example: Screen.Home with range "30" gives "Home:Time:30".
     */
    fun trackActionChangeTimeFilter(screen: Screen, range: String) {
        trackAction(
                DynamicActionType.WorkoutTimeFilter.toActionName(screen, range),
                AnalyticsData.Builder(getCommonData()).screen(screen).build()
        )
    }

    /**
     * Example: Screen.WorkoutsVideos, type UNKNOWN and title "Hill Run" give
     * "Workouts:Videos:Select:UNKNOWN:Hill Run". Duration is sent as raw seconds, including 0.
     */
    fun trackActionWorkoutSelect(screen: Screen, contentData: JrnyContentData) {
        trackAction(
                DynamicActionType.WorkoutSelect.toActionName(
                        screen,
                        contentData.contentType.name,
                        contentData.title
                ),
                AnalyticsData.Builder(getCommonData()).screen(screen)
                        .properties(keyWorkoutDuration to getDuration(contentData)).build()
        )
    }

    /**
     * Same naming and duration as trackActionWorkoutSelect, with base "Go".
     */
    fun trackActionWorkoutGo(screen: Screen, contentData: JrnyContentData) {
        trackAction(
                DynamicActionType.WorkoutGo.toActionName(
                        screen,
                        contentData.contentType.name,
                        contentData.title
                ),
                AnalyticsData.Builder(getCommonData()).screen(screen)
                        .properties(keyWorkoutDuration to getDuration(contentData)).build()
        )
    }

    /**
     * Same naming as Select but with base "Start" and no duration property.
     */
    fun trackActionNonWorkoutStart(screen: Screen, contentData: JrnyContentData) {
        trackAction(
                DynamicActionType.NonWorkoutStart.toActionName(screen, contentData.contentType.name, contentData.title),
                AnalyticsData.Builder(getCommonData()).screen(screen).build()
        )
    }

    /**
     * The counter rises before the dedupe check, so a pause with no other ActionType sent since
     * the last one is dropped but still counted. Example: a pause sends "1", a repeat is dropped
     * (count 2), and after CardTapped the next pause sends "3". Null content reports the workout
     * type as "Unknown:Unknown".
     */
    fun trackActionPauseWorkout(screen: Screen, content: JrnyContentData?) {
        ++workoutPauseCnt
        val contextData = AnalyticsData.Builder(getCommonData())
                .screen(screen)
                .properties(
                        keyWorkoutPause to workoutPauseCnt.toString(),
                        keyWorkoutType to getWorkoutType(content)
                )
                .build()
        trackAction(ActionType.WorkoutPaused, contextData)
    }

    /**
     * The screen is derived from the content and the entertainment names. The radio station is
     * looked up twice, once for its own key and once inside the combined entertainment string.
     */
    fun trackStateWorkoutStarted(
            contentData: JrnyContentData,
            etwEntertainmentName: String? = null,
            streamingProviderName: String? = null
    ) {
        // Null names become empty strings so getScreenName can test them with isNotEmpty.
        val screenName = getScreenName(contentData, etwEntertainmentName.orEmpty(), streamingProviderName.orEmpty())

        // The card name drops spaces, so "Hill Run" becomes "HillRun". URL and duration fall back
        // to "None" when the URL is empty or the duration is not positive.
        val stateData = AnalyticsData.Builder(getCommonStateData()).screen(screenName)
                .properties(
                        keySource to getWorkoutSource(contentData),
                        keyRadioStation to getActiveStationName().orDefault("None"),
                        keyEntertainment to formatEntertainmentSelections(
                                streamingVideoProviderName = streamingProviderName,
                                etwRouteName = etwEntertainmentName,
                                radioStationName = getActiveStationName()
                        ),
                        keyWorkoutPartnerName to contentData.workoutPartnerName,
                        keyCardName to contentData.title.replace(" ", ""),
                        keyCardUrl to getCardUrlOrNone(contentData),
                        keyCardIsWorkout to contentData.contentType.isWorkoutContentType().asBitString(),
                        keyWorkoutDuration to getDurationOrNone(contentData)
                )
                .build()

        // Forced, so a start is sent even when the previous state sent was also WorkoutStarted.
        trackState(StateType.WorkoutStarted, stateData, true)
    }

    /**
     * Unlike the start event, this sets no screen and sends a null workoutId as an empty string.
     * It reports elapsed seconds alongside the planned duration.
     */
    fun trackStateWorkoutComplete(
            contentData: JrnyContentData,
            workoutId: String?,
            workoutElapsedTimeInSec: Int,
            etwEntertainmentName: String? = null,
            streamingProviderName: String? = null
    ) {
        val stateData = AnalyticsData.Builder(getCommonStateData())
                .properties(
                        keyWorkoutId to workoutId.orEmpty(),
                        keySource to getWorkoutSource(contentData),
                        keyWorkoutCompleted to true.asBitString(),
                        keyRadioStation to getActiveStationName().orDefault("None"),
                        keyEntertainment to formatEntertainmentSelections(
                                streamingVideoProviderName = streamingProviderName,
                                etwRouteName = etwEntertainmentName,
                                radioStationName = getActiveStationName()
                        ),
                        keyCardName to contentData.title.replace(" ", ""),
                        keyCardUrl to getCardUrlOrNone(contentData),
                        keyWorkoutPartnerName to contentData.workoutPartnerName,
                        keyCardIsWorkout to contentData.contentType.isWorkoutContentType().asBitString(),
                        keyWorkoutElapsedDuration to workoutElapsedTimeInSec.toString(),
                        keyWorkoutDuration to getDurationOrNone(contentData)
                )
                .build()

        // Not forced, so a second completion with no other state sent in between is dropped.
        trackState(StateType.WorkoutComplete, stateData)
    }

    /**
     * Starts from the music player's station, which is null when there is no player. While
     * playback is on, the selected playlist's name replaces it.
     */
    private fun getActiveStationName(): String? {
        var selectedName: String? = musicManager.musicPlayer?.getActiveStationForAnalytic()

        // A playlist that is currently playing is reported in place of the station
        if (musicManager.playerState.isPlaying) {
            // If playback is on but no playlist is selected, the station name stays.
            musicManager.playerState.selectedPlaylist.value?.apply {
                selectedName = name
            }
        }
        return selectedName
    }

    /**
     * UNKNOWN content reports "None"; any other type reports its enum name.
     */
    private fun getWorkoutSource(contentData: JrnyContentData) = when (contentData.contentType) {
        ContentType.UNKNOWN -> "None"
        else -> contentData.contentType.name
    }

    /**
     * A missing rating is sent as "-1" so the key is always present.
     */
    fun trackActionRecommendApp(workoutId: String, recommendationRating: Int?) {
        trackAction(
                ActionType.WorkoutCompleteQuestionRecommend,
                AnalyticsData.Builder(getCommonData()).screen(Screen.WorkoutCompleteQuestionRecommend)
                        .properties(
                                keyWorkoutId to workoutId,
                                keyRecommendationRating to (recommendationRating ?: -1).toString()
                        ).build()
        )
    }

    /**
     * Picks add or remove from the new favorite state, and the name has no screen prefix, for
     * example "FavoriteAdd:UNKNOWN:Hill Run". Unlike the workout start and complete events, the
     * URL is sent as is, even when empty.
     */
    fun trackActionFavorite(content: JrnyContentData, isFavorited: Boolean, screen: Screen) {
        val type = if (isFavorited) DynamicActionType.FavoriteAdd else DynamicActionType.FavoriteRemove

        trackAction(
                type.toActionName(content.contentType.name, content.title),
                AnalyticsData.Builder(getCommonData()).screen(screen)
                        .properties(
                                keyWorkoutDuration to getDuration(content),
                                keyCardName to content.title.replace(" ", ""),
                                keyCardUrl to content.contentUrl,
                                keyCardContentIsPremium to content.requiresMembership.asBitString(),
                                keyCardIsWorkout to content.contentType.isWorkoutContentType().asBitString(),
                        ).build()
        )
    }

    /**
     * With isState true, the builder starts from state data and the Screen.Card argument is not
     * applied, so no screen is set on the builder.
     */
    fun trackStateCard(jrnyContentData: JrnyContentData) {
        val contextData = getSharedCardDataBuilder(Screen.Card, jrnyContentData, true).build()
        trackState(StateType.Card, contextData)
    }

    /**
     * Action form of the card data: common data plus the given screen and the four card fields.
     */
    fun trackActionCardTapped(screen: Screen, jrnyContentData: JrnyContentData) {
        val contextData = getSharedCardDataBuilder(screen, jrnyContentData, false).build()
        trackAction(ActionType.CardTapped, contextData)
    }

    /**
     * Adds the tapped button's text to the card fields; the screen is always Card here, and the
     * caller chooses the ActionType.
     */
    fun trackActionCardItemTapped(action: ActionType, jrnyContentData: JrnyContentData, buttonText: String) {
        trackAction(
                action,
                getSharedCardDataBuilder(Screen.Card, jrnyContentData, false).properties(keyButtonLabel to buttonText).build()
        )
    }

    /**
     * isState picks the starting map: state data without a screen, or common data with the given
     * screen. Either way it adds the card name with spaces removed, the URL, the premium flag and
     * the workout flag.
     */
    private fun getSharedCardDataBuilder(screen: Screen, jrnyContentData: JrnyContentData, isState: Boolean): AnalyticsData.Builder {
        return (if (isState) AnalyticsData.Builder(getCommonStateData()) else AnalyticsData.Builder(getCommonData()).screen(screen))
                .properties(
                        keyCardName to jrnyContentData.title.replace(" ", ""),
                        keyCardUrl to jrnyContentData.contentUrl,
                        keyCardContentIsPremium to jrnyContentData.requiresMembership.asBitString(),
                        keyCardIsWorkout to jrnyContentData.contentType.isWorkoutContentType().asBitString()
                )
    }

    /**
     * Sends HeaderGetPremium with the caller's screen and no extra fields.
     */
    fun trackActionSubscriptionButton(activeTabScreen: Screen) {
        trackAction(
                ActionType.HeaderGetPremium,
                AnalyticsData.Builder(getCommonData()).screen(activeTabScreen).build()
        )
    }

    /**
     * Sends CardGetPremium with the card fields under the parent screen.
     */
    fun trackActionSubscriptionFromCard(parentScreen: Screen, jrnyContentData: JrnyContentData) {
        trackAction(
                ActionType.CardGetPremium,
                getSharedCardDataBuilder(parentScreen, jrnyContentData, false).build()
        )
    }

    /**
     * A null station name is sent as "UNKNOWN", whereas the workout events use "None".
     */
    fun trackRadioPlaylistStationAction(action: ActionType, stationName: String?) {
        trackAction(action, AnalyticsData.Builder(getCommonData()).screen(Screen.RadioPlaylist).properties(
                keyRadioStation to stationName.orDefault("UNKNOWN")
        ).build())
    }

    /**
     * Same as the playlist variant, but on the RadioWorkout screen.
     */
    fun trackWorkoutRadioStationAction(action: ActionType, stationName: String?) {
        trackAction(action, AnalyticsData.Builder(getCommonData()).screen(Screen.RadioWorkout).properties(
                keyRadioStation to stationName.orDefault("UNKNOWN")
        ).build())
    }

    /**
     * Spaces in each filter become underscores, and filters are joined with "|". For example,
     * WorkoutsVideos with ["Low Impact", "Cardio"] gives
     * "Workouts:Videos:Filtered:Low_Impact|Cardio". The list is copied first, so the caller's list
     * is not modified.
     */
    fun trackActionFiltered(screen: Screen, filters: List<String>) {
        val filterUnderscores = ArrayList<String>()
        filterUnderscores.addAll(filters)
        filterUnderscores.replaceAll { it.replace(" ", "_") }

        // An empty list is reported as "NoFilters" rather than as an empty suffix.
        val filtersUnderscoresConcat = if (filters.isEmpty()) "NoFilters" else filterUnderscores.joinToString("|")

        trackAction(
                DynamicActionType.Filtered.toActionName(screen, filtersUnderscoresConcat),
                AnalyticsData.Builder(getCommonData()).screen(screen).build()
        )
    }

    /**
     * The update type is fixed to "Available" here, and a missing last error is sent as an empty
     * string.
     */
    fun trackActionConsoleUpdateFromProfile() {
        trackAction(
                ActionType.ConsoleUpdate,
                AnalyticsData.Builder(getCommonData()).screen(Screen.Profile)
                        .properties(
                                keyErrorMessage to machineConfigurationProvider.getLastConsoleUpdateError().orEmpty(),
                                keyFirmwareUpdateType to "Available"
                        ).build()
        )
    }

    /**
     * Takes the available firmware version and the update type straight from the machine provider,
     * along with the last stored console error.
     */
    fun trackStateConsoleUpdateModal() {
        val stateData = AnalyticsData.Builder(getCommonStateData()).screen(Screen.ConsoleUpdateModal)
                .properties(
                        machineProperties.getProperty(keyFirmwareAvailableVersion),
                        machineProperties.getProperty(keyFirmwareUpdateType),
                        keyErrorMessage to machineConfigurationProvider.getLastConsoleUpdateError().orEmpty(),
                )
                .build()
        trackState(StateType.ConsoleUpdateModal, stateData)
    }

    /**
     * The caller picks the modal button action; update type and error are included, but not the
     * available version.
     */
    fun trackActionConsoleUpdateModal(actionType: ActionType) {
        trackAction(
                actionType,
                AnalyticsData.Builder(getCommonData()).screen(Screen.ConsoleUpdateModal)
                        .properties(
                                machineProperties.getProperty(keyFirmwareUpdateType),
                                keyErrorMessage to machineConfigurationProvider.getLastConsoleUpdateError().orEmpty(),
                        ).build()
        )
    }

    /**
     * When the OTA status is an error, its error name is passed to getLastConsoleUpdateError; a
     * null or non-error status passes null instead.
     */
    fun trackStateConsoleUpdate(state: StateType, screen: Screen, lastNlsOTAError: OtaStatus?) {
        val stateData = AnalyticsData.Builder(getCommonStateData()).screen(screen)
                .properties(keyErrorMessage to machineConfigurationProvider.getLastConsoleUpdateError(lastNlsOTAError?.getErrorName()).orEmpty()).build()
        trackState(state, stateData)
    }

    /**
     * Action counterpart of trackStateConsoleUpdate, using the same error lookup.
     */
    fun trackActionConsoleUpdate(action: ActionType, screen: Screen, lastNlsOTAError: OtaStatus?) {
        val contextData = AnalyticsData.Builder(getCommonData()).screen(screen)
                .properties(keyErrorMessage to machineConfigurationProvider.getLastConsoleUpdateError(lastNlsOTAError?.getErrorName()).orEmpty()).build()
        trackAction(action, contextData)
    }

    // -- START: HELPER METHODS --
    private fun getWorkoutType(content: JrnyContentData?) = "${content?.jrnyId ?: "Unknown"}:${content?.title ?: "Unknown"}"

    /**
     * Every caller here passes non-null content, so the result is the seconds count as text, with
     * 0 kept as "0".
     */
    private fun getDuration(content: JrnyContentData?): String = "${content?.durationInSeconds}"

    private fun getDurationOrNone(content: JrnyContentData): String {
        // Zero or negative durations report "None", while 1800 reports "1800".
        return if (content.durationInSeconds > 0) "${content.durationInSeconds}" else "None"
    }

    private fun getCardUrlOrNone(content: JrnyContentData): String {
        // An empty URL reports "None".
        return if (content.contentUrl.isEmpty()) "None" else content.contentUrl
    }

    /**
     * Checks run in priority order. Video or educational content wins even when an ETW or
     * streaming name was given. ETW, by content or by route name, beats streaming, and Tach is the
     * fallback when there is no entertainment.
     */
    private fun getScreenName(contentData: JrnyContentData, etwEntertainmentName: String, streamingProviderName: String): Screen {
        if (contentData.isVideoWorkout() || contentData.isEducational()) {
            return Screen.DuringWorkoutVideo
        }
        if (contentData.isEtw() || etwEntertainmentName.isNotEmpty()) {
            return Screen.DuringWorkoutEtw
        }
        return if (streamingProviderName.isNotEmpty()) {
            Screen.DuringWorkoutStreamingVideo
        } else {
            Screen.DuringWorkoutTach
        }
    }

    private fun formatEntertainmentSelections(
            streamingVideoProviderName: String?,
            etwRouteName: String?,
            radioStationName: String?
    ): String {
        // Always three parts in a fixed order; for example, only a station named "Jazz" gives
        // "Streaming:None|Radio:Jazz|ETW:None".
        return listOf(
                "Streaming:${streamingVideoProviderName.orDefault("None")}",
                "Radio:${radioStationName.orDefault("None")}",
                "ETW:${etwRouteName.orDefault("None")}"
        ).joinToString(separator = "|")
    }

    /**
     * Sends state data only, with no screen or extra fields.
     */
    fun trackStateMaintenanceReminder() {
        val stateData = AnalyticsData.Builder(getCommonStateData()).build()
        trackState(StateType.MaintenanceReminder, stateData)
    }

    /**
     * Only the two error statuses map to a name; any other status gives null, which callers pass
     * on to the error lookup.
     */
    private fun OtaStatus.getErrorName(): String? = when (this) {
        is OtaStatus.StatusError -> error.name
        is OtaStatus.UpdateError -> error.name
        else -> null
    }

    // -- END: HELPER METHODS --

    // -- START: TYPE CLASSES
    enum class Screen(val screenName: String) {
        /**
         * Screen names sent with events; Unset is not used by the tracking methods in this class.
         */
        Unset("Unset"),

        Home("Home"),

        Journal("Journal"),
        JournalOverview("Journal:Overview"),
        JournalPastWorkouts("Journal:PastWorkouts"),

        Channel("Channel"),

        Profile("Profile"),
        ProfileManageYourGoals("Profile:ManageYourGoals"),
        ProfileUpdatePermissions("Profile:UpdatePermissions"),
        ProfileChangePassword("Profile:ChangePassword"),
        ProfileAbout("Profile:About"),
        ProfileViewAndEditProfile("Profile:ViewAndEditProfile"),

        FirstUseWelcome("FirstUse:Welcome"),
        FirstUseMachineConnect("FirstUse:MachineConnect"),
        FirstUseAccountSelect("FirstUse:AccountSelect"),
        FirstUseTermsofUsePrivacyPolicy("FirstUse:TermsofUsePrivacyPolicy"),
        FirstUseHealthDataConsent("FirstUse:HealthDataConsent"),
        FirstUseBiometricDataConsent("FirstUse:BiometricDataConsent"),
        FirstUseCodeConfirm("FirstUse:CodeConfirm"),

        AppUpdateModal("AppUpdateModal"),

        Workouts("Workouts"),
        WorkoutsPrograms("Workouts:Programs"),
        WorkoutsJustForYou("Workouts:JustForYou"),
        WorkoutsExploreTheWorld("Workouts:ExploreTheWorld"),
        WorkoutsFavorites("Workouts:Favorites"),
        WorkoutsVideos("Workouts:Videos"),
        WorkoutsLearn("Workouts:Learn"),

        WorkoutSummary("Workout:Summary"),
        WorkoutCompleteQuestionRecommend("Workout:Complete:QuestionRecommend"),

        Card("Card"),

        RadioPlaylist("Radio:Playlist"),
        RadioStation("Radio:Station"),
        RadioWorkout("Radio:Workout"),

        AdjustConsistencyGoal("AdjustConsistencyGoal"),
        AdjustTimeGoal("AdjustTimeGoal"),
        AdjustDistanceGoal("AdjustDistanceGoal"),

        ControlDrawerVolume("ControlDrawer:Volume"),
        ControlDrawerMachines("ControlDrawer:Machines"),
        ControlDrawerManageWifi("ControlDrawer: ManageWifi"),
        ControlDrawerSubtitle("ControlDrawer:Subtitle"),

        ConsoleUpdateModal("ConsoleUpdate:Modal"),
        ConsoleUpdateWarning("ConsoleUpdate:Warning"),
        ConsoleUpdateDownload("ConsoleUpdate:Download"),
        ConsoleUpdateConfirmOnConsole("ConsoleUpdate:ConfirmOnConsole"),
        ConsoleUpdateInstalling("ConsoleUpdate:Installing"),
        ConsoleUpdateComplete("ConsoleUpdate:Complete"),

        BluetoothTips("BluetoothTips"),
        WiFiSetup("WiFiSetup"),

        EntertainmentMenu("EntertainmentMenu"),
        Entertainment("Entertainment"),

        FeedbackAndSupport("FeedbackAndSupport"),

        ManageProfileSlots("ManageProfileSlots"),

        /**
         * The apps-and-services partner screens share their text with the FitnessPartner state
         * names.
         */
        ProfileAppsAndServicesGoogleFit("FitnessPartner:GoogleFit"),
        ProfileAppsAndServicesAppleHealth("FitnessPartner:AppleHealth"),
        ProfileAppsAndServices("Profile:AppsAndServices"),

        ProfileScreenLockSetting("Profile:ScreenLockSetting"),
        ScreenLockCodeEntry("ScreenLock:CodeEntry"),

        /**
         * The four DuringWorkout screens are the ones getScreenName chooses between for the
         * workout start event.
         */
        DuringWorkoutTach("DuringWorkout:Tach"),
        DuringWorkoutStreamingVideo("DuringWorkout:StreamingVideo"),
        DuringWorkoutVideo("DuringWorkout:Video"),
        DuringWorkoutEtw("DuringWorkout:ETW");
    }

    /**
     * Builds action names at call time from a base plus an optional screen and suffixes, for
     * events whose name varies with the content.
     */
    enum class DynamicActionType(val base: String) {
        WorkoutTimeFilter("Time"),
        WorkoutSelect("Select"),
        WorkoutGo("Go"),
        NonWorkoutStart("Start"),
        FavoriteAdd("FavoriteAdd"),
        FavoriteRemove("FavoriteRemove"),
        WorkoutEnded("Ended"),
        Filtered("Filtered");

        /**
         * The screen overload puts the screen name first, and the other overload leaves it out.
         */
        fun toActionName(screen: Screen, vararg suffix: String) = toActionNameInternal(screen, *suffix)
        fun toActionName(vararg suffix: String) = toActionNameInternal(null, *suffix)

        private fun toActionNameInternal(screen: Screen?, vararg suffix: String): String {
            // listOfNotNull drops a null screen, then all parts join with ":"; for example,
            // Filtered with no screen and suffix "X" gives "Filtered:X".
            return listOfNotNull(screen?.screenName, base, *suffix).joinToString(":")
        }
    }

    /**
     * Fixed action names checked against lastActionSent; ClearState is the sentinel left by
     * clearLastState.
     */
    enum class ActionType(val actionName: String) {
        ClearState("-"),

        WorkoutPaused("Workout:Paused"),
        WorkoutCompleteQuestionRecommend("Workout:Complete:QuestionRecommend"),

        DeleteWorkout("DeleteWorkout"),

        FirstUseMachineConnectSkipped("FirstUse:MachineConnect:Skipped"),
        FirstUseMachineConnectConnected("FirstUse:MachineConnect:Connected"),
        FirstUseAccountSelectLogIn("FirstUse:AccountSelect:LogIn"),
        FirstUseAccountSelectCreateProfile("FirstUse:AccountSelect:CreateProfile]"),
        FirstUseTermsofUsePrivacyPolicyAccept("FirstUse:TermsofUsePrivacyPolicy:Accept"),
        FirstUseTermsofUsePrivacyPolicyDecline("FirstUse:TermsofUsePrivacyPolicy:Decline"),
        FirstUseHealthDataConsentAccept("FirstUse:HealthDataConsent:Accept"),
        FirstUseBiometricDataConsentAccept("FirstUse:BiometricDataConsent:Accept"),

        AppUpdateModalClose("AppUpdateModal:Close"),

        CardTapped("Card:Tapped"),
        CardPreviewTapped("Card:Preview:Tapped"),
        HeaderGetPremium("Header:GetPremium"),
        CardGetPremium("Card:GetPremium"),

        RadioPlaylistClose("Radio:Playlist:Close"),
        RadioPlaylistPlay("Radio:Playlist:Play"),
        RadioPlaylistPause("Radio:Playlist:Pause"),

        RadioWorkoutPlay("Radio:Workout:Play"),
        RadioWorkoutPause("Radio:Workout:Pause"),
        RadioWorkoutNextSong("Radio:Workout:NextSong"),
        RadioWorkoutLike("Radio:Workout:Like"),
        RadioWorkoutDislike("Radio:Workout:Dislike"),

        AdjustConsistencyGoalTapped("AdjustConsistencyGoal"),
        AdjustTimeGoalTapped("AdjustTimeGoal"),
        AdjustDistanceGoalTapped("AdjustDistanceGoal"),

        AdjustConsistencyGoalLessTapped("AdjustConsistencyGoal:LessTapped"),
        AdjustConsistencyGoalMoreTapped("AdjustConsistencyGoal:MoreTapped"),
        AdjustConsistencyGoalSaveTapped("AdjustConsistencyGoal:SaveTapped"),
        AdjustConsistencyGoalCancelTapped("AdjustConsistencyGoal:CancelTapped"),
        AdjustConsistencyGoalCloseTapped("AdjustConsistencyGoal:CloseTapped"),

        AdjustTimeGoalLessTapped("AdjustTimeGoal:LessTapped"),
        AdjustTimeGoalMoreTapped("AdjustTimeGoal:MoreTapped"),
        AdjustTimeGoalSaveTapped("AdjustTimeGoal:SaveTapped"),
        AdjustTimeGoalCancelTapped("AdjustTimeGoal:CancelTapped"),
        AdjustTimeGoalCloseTapped("AdjustTimeGoal:CloseTapped"),

        AdjustDistanceGoalLessTapped("AdjustDistanceGoal:LessTapped"),
        AdjustDistanceGoalMoreTapped("AdjustDistanceGoal:MoreTapped"),
        AdjustDistanceGoalSaveTapped("AdjustDistanceGoal:SaveTapped"),
        AdjustDistanceGoalCancelTapped("AdjustDistanceGoal:CancelTapped"),
        AdjustDistanceGoalCloseTapped("AdjustDistanceGoal:CloseTapped"),

        ControlDrawerClosed("ControlDrawer:Closed"),
        MachineConnectSelect("MachineConnect:Select"),
        MachineConnectDisconnect("MachineConnect:Disconnect"),
        ManageWifi("ControlDrawer:ManageWifi"),

        ConsoleUpdate("ConsoleUpdate"),
        ConsoleUpdateModalUpdate("ConsoleUpdate:Modal:Update"),
        ConsoleUpdateModalNotNow("ConsoleUpdate:Modal:NotNow"),
        ConsoleUpdateWarningStart("ConsoleUpdate:Warning:Start"),
        ConsoleUpdateWarningCancel("ConsoleUpdate:Warning:Cancel"),
        ConsoleUpdateDownloadCancel("ConsoleUpdate:Download:Cancel"),
        ConsoleUpdateConfirmOnConsoleCancel("ConsoleUpdate:ConfirmOnConsole:Cancel"),
        ConsoleUpdateInstallingCancel("ConsoleUpdate:Installing:Cancel"),
        ConsoleUpdateCompleteFinish("ConsoleUpdate:Complete:Finish"),
        ConsoleUpdateCompleteSkip("ConsoleUpdate:Complete:Skip"),

        OpenWiFiSettings("OpenWiFiSettings"),

        WorkoutEntertainment("Workout:Entertainment"),

        EntertainmentMenuNetflix("EntertainmentMenu:Netflix"),
        EntertainmentMenuHulu("EntertainmentMenu:Hulu"),
        EntertainmentMenuAmazonPrime("EntertainmentMenu:AmazonPrime"),
        EntertainmentMenuDisneyPlus("EntertainmentMenu:DisneyPlus"),

        EntertainmentFloatingMetricsBarStart("Entertainment:FloatingMetricsBar:Start"),
        EntertainmentFloatingMetricsBarPause("Entertainment:FloatingMetricsBar:Pause"),
        EntertainmentFloatingMetricsBarResume("Entertainment:FloatingMetricsBar:Resume"),

        EntertainmentExitExit("Entertainment:Exit:Exit"),

        FeedbackAndSupport("FeedbackAndSupport"),
        FeedbackAndSupportSend("FeedbackAndSupport:Send"),
        FeedbackAndSupportClose("FeedbackAndSupport:Close"),

        ManageProfileSlotsUnpair("ManageProfileSlots:Unpair"),

        WelcomeManageProfileSlots("Welcome:ManageProfileSlots"),
        ProfilePopoverManageProfileSlots("ProfilePopover:ManageProfileSlots"),

        FitnessPartnerGoogleFit("FitnessPartner:GoogleFit"),
        FitnessPartnerGoogleFitStatusConnected("FitnessPartner:GoogleFit:Status:Connected"),
        FitnessPartnerGoogleFitStatusNotConnected("FitnessPartner:GoogleFit:Status:NotConnected"),
        FitnessPartnerGoogleFitStatusInvalidToken("FitnessPartner:GoogleFit:Status:InvalidToken"),

        FitnessPartnerGoogleFitWorkoutSync("FitnessPartner:GoogleFit:Status:WorkoutSync"),

        FitnessPartnerAppleHealth("FitnessPartner:AppleHealth"),


        ;
    }
    // -- END: TYPE CLASSES
}
