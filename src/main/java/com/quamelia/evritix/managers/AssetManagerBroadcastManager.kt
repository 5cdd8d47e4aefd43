/*
 * Sends Android broadcast intents to a separate asset-manager app about the signed-in user,
 * workouts, radio playback, heart-rate monitor links and console disconnects. Every broadcast path
 * except the app-data-ready one first checks the build's asset-manager capability and guest or
 * demo mode, then builds an Intent from an action and extras. The workout, radio and heart-rate
 * broadcasts also add a shared Bundle that is rebuilt on each send from session, machine,
 * Bluetooth and audio state. Two Rx subscriptions feed it: initializeHRScanner turns heart-rate
 * link changes into broadcasts, and initializeMachineConnectionState stores COMM_ERROR in
 * connectionState for the console-disconnect message. Neither reacts to anything until its
 * initialize method has been called.
 */
package com.quamelia.evritix.managers

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutSummaryStatus
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.FormattingUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

import jrny.analytics.JrnyAnalyticsConstant.MachineModel
import jrny.analytics.JrnyAnalyticsConstant.VolumeType.EVRITIX_RADIO
import jrny.analytics.JrnyAnalyticsConstant.VolumeType.MASTER
import jrny.analytics.JrnyAnalyticsConstant.VolumeType.MAX_VOICE
import jrny.analytics.JrnyAnalyticsConstant.VolumeType.TONES_VOLUME
import jrny.analytics.JrnyAnalyticsConstant.VolumeType.VIDEO_VOLUME
import jrny.analytics.asBitString

import timber.log.Timber

/**
 * The dependencies are read only through getters when a broadcast is built, so each intent
 * reflects their state at send time rather than at construction.
 */
class AssetManagerBroadcastManager(
    private val bluetoothStateManager: BluetoothStateManager,
    private val connectionManager: MachineConnectionWrapper,
    private val sessionStore: SessionStore,
    private val audioPlaybackManager: AudioPlaybackManager,
    private val appContext: Context,
    private val hrDeviceWrapper: HeartRateConnectionWrapper,
    private val workoutService: ConsoleConnectionWrapper,
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils
) {
    /**
     * These action and extra strings are the keys the receiving side matches on, so renaming one
     * changes what that receiver sees; APP_DATA_READY_ACTION alone is private.
     */
    companion object {
        const val WORKOUT_START_ACTION = "com.quamelia.jrny.WORKOUT_START"
        const val USER_ID_ACTION = "com.quamelia.jrny.USER_ID"
        const val WORKOUT_ACTION = "com.quamelia.jrny.WORKOUT"
        const val RADIO_PLAYING_ACTION = "com.quamelia.jrny.RADIO_PLAYING"
        const val HR_CONNECTED_ACTION = "com.quamelia.jrny.HR_CONNECTED"
        const val CONSOLE_DISCONNECTED_ACTION = "com.quamelia.jrny.APP_USER_DIALOG_MSG"
        const val COLLECT_DATA_ACTION = "com.quamelia.g4assetmanager.ASSET_MANAGER_APP_DATA_CMD"
        private const val APP_DATA_READY_ACTION = "com.quamelia.jrny.APP_DATA_READY"

        const val USER_ID_EXTRA = "com.quamelia.jrny.EXTRA_USER_ID"
        const val WORKOUT_ID_EXTRA = "com.quamelia.jrny.EXTRA_WORKOUT_ID"
        const val WORKOUT_DATA_EXTRA = "com.quamelia.jrny.EXTRA_WORKOUT_DATA"
        const val WORKOUT_AVG_HR_EXTRA = "com.quamelia.jrny.EXTRA_AVG_HR"
        const val WORKOUT_MAX_HR_EXTRA = "com.quamelia.jrny.EXTRA_MAX_HR"
        const val RADIO_PLAYING_EXTRA = "com.quamelia.jrny.EXTRA_RADIO_PLAYING"
        const val HR_CONNECTED_EXTRA = "com.quamelia.jrny.EXTRA_HR_CONNECTED"
        const val CONSOLE_DISCONNECTED_EXTRA = "com.quamelia.jrny.EXTRA_APP_USER_DIALOG_MSG"
        const val SUBSCRIPTION_STATUS_EXTRA = "com.quamelia.jrny.EXTRA_SUBSCRIPTION_STATUS"
        const val PROFILE_UUID_EXTRA = "com.quamelia.jrny.EXTRA_PROFILE_UUID"
        const val MACHINE_MAC_EXTRA = "com.quamelia.jrny.EXTRA_MACHINE_MAC"
        const val MACHINE_MODEL_EXTRA = "com.quamelia.jrny.EXTRA_MACHINE_MODEL"
        const val BLUETOOTH_ON_EXTRA = "com.quamelia.jrny.EXTRA_BLUETOOTH_ON"
        const val FIRMWARE_VERSION_EXTRA = "com.quamelia.jrny.EXTRA_FIRMWARE_VERSION"
        const val WORKOUT_CONTENT_NAME_EXTRA = "com.quamelia.jrny.EXTRA_CONTENT_NAME"
        const val WORKOUT_SUMMARY_STATUS_EXTRA = "com.quamelia.jrny.EXTRA_WORKOUT_STATUS"
        const val APP_VERSION_EXTRA = "com.quamelia.jrny.EXTRA_APP_VERSION"
        const val VOLUME_LEVELS_EXTRA = "com.quamelia.jrny.EXTRA_VOLUME_LEVELS"
        const val WEIGHT_EXTRA = "com.quamelia.jrny.EXTRA_WEIGHT"
        const val AGE_EXTRA = "com.quamelia.jrny.EXTRA_AGE"

        /**
         * One shared Gson instance serializes AppWorkoutData into WORKOUT_DATA_EXTRA.
         */
        private val gson = Gson()
    }

    /**
     * Empty until a COMM_ERROR state arrives, then holds that state's name; this class never
     * clears it, so it still holds the error after later states come in.
     */
    var connectionState: String = ""

    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so that initializeHRScanner can use its size as an
     * already-subscribed guard.
     */
    private val hrCompositeDisposable = CompositeDisposable()
    /**
     * A getter, so the build capability is read again on every broadcast rather than cached.
     */
    private val supportsAssetManager: Boolean
        get() = buildUtils.buildFeatureCapabilities.supportsAssetManager

    /**
     * Sends nothing if the capability is off, the device is in guest or demo mode, a workout is in
     * progress, or userId is null or blank; the intent carries only the user id, not the shared
     * Bundle.
     */
    fun broadcastUserIdToAssetManager(
        context: Context, userId: String?,
        workoutInProgress: Boolean
    ) {
        if (supportsAssetManager && !settingsManager.deviceSettings.isGuestOrDemoGuestMode() && !workoutInProgress) {
            if (!userId.isNullOrBlank()) {
                Timber.d("broadcastUserIdToAssetManager-$userId")
                val intent = Intent()
                intent.action = USER_ID_ACTION
                intent.putExtra(USER_ID_EXTRA, userId)
                context.sendBroadcast(intent)
            }
        }
    }

    /**
     * Same payload as broadcastWorkoutToAssetManager; only the action differs,
     * WORKOUT_START_ACTION here.
     */
    fun broadcastStartWorkoutToAssetManager(
        context: Context,
        workoutId: String?,
        contentName: String?,
        workoutSummaryStatus: WorkoutSummaryStatus?,
        workoutData: AppWorkoutData?
    ) {
        broadcastWorkoutInfoToAssetManager(
            context,
            WORKOUT_START_ACTION,
            workoutId,
            contentName,
            workoutSummaryStatus,
            workoutData
        )
    }

    /**
     * Same payload as the start variant but sent under WORKOUT_ACTION.
     */
    fun broadcastWorkoutToAssetManager(
        context: Context,
        workoutId: String?,
        contentName: String?,
        workoutSummaryStatus: WorkoutSummaryStatus?,
        workoutData: AppWorkoutData?
    ) {
        broadcastWorkoutInfoToAssetManager(
            context,
            WORKOUT_ACTION,
            workoutId,
            contentName,
            workoutSummaryStatus,
            workoutData
        )
    }

    /**
     * A null or blank workoutId suppresses the broadcast entirely. The shared Bundle goes in
     * first, then the workout-specific extras; any nullable value that is null is left out of the
     * intent rather than sent as null.
     */
    private fun broadcastWorkoutInfoToAssetManager(
        context: Context, action: String,
        workoutId: String?, contentName: String?,
        workoutSummaryStatus: WorkoutSummaryStatus?, workoutData: AppWorkoutData?
    ) {
        if (supportsAssetManager && !settingsManager.deviceSettings.isGuestOrDemoGuestMode()) {
            if (!workoutId.isNullOrBlank()) {
                Timber.d("broadcastWorkoutInfoToAssetManager-$contentName, action = $action")
                val intent = Intent(action)
                intent.putExtras(assetManagerExtras)
                intent.putExtra(WORKOUT_ID_EXTRA, workoutId)
                workoutData?.avgHeartRate?.let { intent.putExtra(WORKOUT_AVG_HR_EXTRA, it) }
                workoutData?.maxHeartRate?.let { intent.putExtra(WORKOUT_MAX_HR_EXTRA, it) }
                contentName?.let { intent.putExtra(WORKOUT_CONTENT_NAME_EXTRA, it) }
                // The status is sent as its enum constant name, so renaming a WorkoutSummaryStatus
                // constant changes the broadcast value.
                workoutSummaryStatus?.let { intent.putExtra(WORKOUT_SUMMARY_STATUS_EXTRA, it.name) }
                // Unlike the other optional fields, this extra is always present: it holds the
                // JSON for workoutData, or an empty string when there is none.
                intent.putExtra(WORKOUT_DATA_EXTRA, workoutData?.let { gson.toJson(workoutData) } ?: "")
                context.sendBroadcast(intent)
            }
        }
    }

    /**
     * Unlike the user-id broadcast, this one ignores workout progress and attaches the shared
     * Bundle.
     */
    fun broadcastEvritixRadioToAssetManager(context: Context, isRadioPlaying: Boolean) {
        if (supportsAssetManager && !settingsManager.deviceSettings.isGuestOrDemoGuestMode()) {
            Timber.d("broadcastEvritixRadioToAssetManager-$isRadioPlaying")
            val intent = Intent()
            intent.action = RADIO_PLAYING_ACTION
            intent.putExtras(assetManagerExtras)
            intent.putExtra(RADIO_PLAYING_EXTRA, isRadioPlaying)
            context.sendBroadcast(intent)
        }
    }

    /**
     * Repeat calls return early once a subscription exists, so at most one heart-rate subscription
     * is live at a time. The state stream is subscribed on the io scheduler and observed on the
     * main thread, and broadcasts use appContext.
     */
    fun initializeHRScanner() {
        if (hrCompositeDisposable.size() != 0)
            return

        hrDeviceWrapper.getBleDeviceConnectionState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, it.localizedMessage)
                },
                onNext = {
                    when (it) {
                        // Only NOT_CONNECTED and CONNECTED produce broadcasts; every other state
                        // is just logged.
                        BleDeviceConnectionState.NOT_CONNECTED ->
                            broadcastHrMoniterConnectionToAssetManager(appContext, false)

                        BleDeviceConnectionState.CONNECTED ->
                            broadcastHrMoniterConnectionToAssetManager(appContext, true)

                        // A null state takes the same branch as ERROR, so neither one sends a
                        // broadcast.
                        BleDeviceConnectionState.ERROR, null -> Timber.w("error connecting")
                        BleDeviceConnectionState.CONNECTING -> Timber.d("Connecting")
                        else -> Timber.d("BleDeviceConnectionState: $it")
                    }
                }
            ).addTo(hrCompositeDisposable)
    }

    /**
     * There is no repeat guard here, so each call adds another subscription to
     * compositeDisposable. Only COMM_ERROR is recorded; all other states are logged and leave
     * connectionState unchanged.
     */
    fun initializeMachineConnectionState() {
        workoutService.appConnectionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (it == MipConnectionState.COMM_ERROR) {
                    connectionState = it.name
                } else
                   Timber.d("MipConnectionState: $it")
            }
            .addTo(compositeDisposable)
    }


    /**
     * The message falls back to a fixed text when no error has been recorded. For example, an
     * empty connectionState gives "Console Disconnected: Unable to communicate with UCB", and
     * after a COMM_ERROR it gives "Console Disconnected: COMM_ERROR". The shared Bundle is not
     * attached.
     */
    fun broadcastConsoleDisConnectionToAssetManager(context: Context) {
        if (supportsAssetManager && !settingsManager.deviceSettings.isGuestOrDemoGuestMode()) {
            Timber.d("broadcastConsoleDisConnectionToAssetManager")
            val tempConnectionState =
                if (connectionState.isEmpty()) "Unable to communicate with UCB" else connectionState
            val intent = Intent()
            intent.action = CONSOLE_DISCONNECTED_ACTION
            intent.putExtra(CONSOLE_DISCONNECTED_EXTRA, "Console Disconnected: $tempConnectionState")
            context.sendBroadcast(intent)
        }
    }

    /**
     * Private, and reached only from the subscription set up in initializeHRScanner.
     */
    private fun broadcastHrMoniterConnectionToAssetManager(
        context: Context,
        monitorConnected: Boolean
    ) {
        if (supportsAssetManager && !settingsManager.deviceSettings.isGuestOrDemoGuestMode()) {
            Timber.d("broadcastHrMoniterConnectionToAssetManager-$monitorConnected")
            val intent = Intent()
            intent.action = HR_CONNECTED_ACTION
            intent.putExtras(assetManagerExtras)
            intent.putExtra(HR_CONNECTED_EXTRA, monitorConnected)
            context.sendBroadcast(intent)
        }
    }

    /**
     * Falls back to the NO_SUBSCRIPTION name when the session store has no subscription status.
     */
    private val subscriptionStatus: String
        get() = sessionStore.subscriptionStatus?.toString() ?: SubscriptionStatus.NO_SUBSCRIPTION.toString()


    /**
     * An empty string when no machine is connected.
     */
    private val machineMacAddress: String
        get() = connectionManager.connectedMachine?.macAddress ?: ""


    /**
     * Maps the connected console's ProductId to an analytics model value; for example,
     * NLS_BXT118_CONSOLE gives TREADMILL_T118's value. With no machine connected the product id is
     * null, which also hits the else branch, so it logs an error and orEmpty turns the result into
     * "".
     */
    private val machineModel: String
        get() {
            return when (connectionManager.connectedMachine?.productId) {
                ProductId.NLS_C10_CONSOLE -> MachineModel.CBIKE_C10.value
                ProductId.NLS_M11_CONSOLE -> MachineModel.MAX_TRAINER_M11.value
                ProductId.NLS_M9_CONSOLE -> MachineModel.MAX_TRAINER_M9.value
                ProductId.NLS_M8_CONSOLE -> MachineModel.MAX_TRAINER_M8.value
                ProductId.NLS_M6_CONSOLE -> MachineModel.MAX_TRAINER_M6.value
                ProductId.NLS_T216_326_CONSOLE -> MachineModel.TREADMILL_T216.value
                ProductId.NLS_T116_226_CONSOLE -> MachineModel.TREADMILL_T116.value
                ProductId.NLS_T16_CONSOLE -> MachineModel.TREADMILL_T16.value
                ProductId.NLS_C9_CONSOLE -> MachineModel.CBIKE_C9.value
                ProductId.NLS_C7_CONSOLE -> MachineModel.CBIKE_C7.value
                ProductId.NLS_IC_SE_CONSOLE -> MachineModel.IC_BIKE_SE.value
                ProductId.NLS_MAX_SE_CONSOLE -> MachineModel.MAX_TRAINER_SE.value
                ProductId.NLS_BXT8_CONSOLE -> MachineModel.TREADMILL_BXT8.value
                ProductId.NLS_T6_CONSOLE -> MachineModel.TREADMILL_T6.value
                ProductId.NLS_BXT118_CONSOLE -> MachineModel.TREADMILL_T118.value
                ProductId.NLS_BXT218_CONSOLE -> MachineModel.TREADMILL_T218.value
                ProductId.NLS_BXT318_CONSOLE -> MachineModel.TREADMILL_T318.value
                ProductId.NLS_C6_CONSOLE -> MachineModel.BIKE_C6.value
                else -> {
                    Timber.e("this product id ${connectionManager.connectedMachine?.productId} is not handled in LegacyAnalyticsMgr")
                    null
                }
            }.orEmpty()
        }

    /**
     * Only STATE_ON counts as on; the turning-on, turning-off and off states all count as off.
     */
    private val bluetoothOn: String
        get() = (bluetoothStateManager.state == BluetoothAdapter.STATE_ON).asBitString()

    private val profileUUID: String
        get() = sessionStore.activeUserId.orEmpty()

    /**
     * Builds five "type:level" pairs joined by "|" in this fixed order: master, radio, voice,
     * video, effects. Each level is the channel's current volume rounded to two places.
     */
    private val volumeLevels: String
        get() {
            val volMaster = audioPlaybackManager.getVolume(AudioChannel.MASTER)
            val volEvritixRadio = audioPlaybackManager.getVolume(AudioChannel.EVRITIX_RADIO)
            val volVoice = audioPlaybackManager.getVolume(AudioChannel.HAL_SPEECH)
            val volVideo = audioPlaybackManager.getVolume(AudioChannel.VIDEO)
            val volEffects = audioPlaybackManager.getVolume(AudioChannel.SOUND_EFFECTS)

            return listOf(
                formatVolumeLevel(MASTER.value, volMaster),
                formatVolumeLevel(EVRITIX_RADIO.value, volEvritixRadio),
                formatVolumeLevel(MAX_VOICE.value, volVoice),
                formatVolumeLevel(VIDEO_VOLUME.value, volVideo),
                formatVolumeLevel(TONES_VOLUME.value, volEffects)
            ).joinToString("|")
        }

    private fun formatVolumeLevel(type: String, level: Float) = "$type:${FormattingUtil.roundFloat(level, 2)}"

    /**
     * Empty when there are no user details or no weight.
     */
    private val weight: String
        get() = sessionStore.currentUserDetails?.weightInPounds?.toString() ?: ""

    /**
     * Empty when there is no birthdate; an exception from getAgeFromDoB, such as a birthdate in
     * the future, is logged and also yields an empty string, so the Bundle is still built.
     */
    private val age: String
        get() {
            return sessionStore.currentUserDetails?.birthdate?.let {
                try {
                    getAgeFromDoB(it).toString()
                } catch (ex: Exception) {
                    Timber.e(ex, ex.message)
                    ""
                }
            } ?: ""
        }

    /**
     * Counts whole years: the year difference drops by one if this year's birthday hasn't come
     * yet. For example, with a year difference of 34, the same month, birth day 20 and today day
     * 10, diffDay is -10, so the result is 33. A future birthdate throws instead of returning a
     * negative age.
     */
    private fun getAgeFromDoB(birthday: Date): Int {
        val birthCal = Calendar.getInstance()
        birthCal.time = birthday
        val dateNow = Calendar.getInstance()
        if (birthCal.after(dateNow)) {
            throw IllegalArgumentException("DoB Failed: Born in Future")
        }
        val diffYear: Int = dateNow[Calendar.YEAR] - birthCal[Calendar.YEAR]
        val diffMonth: Int = dateNow[Calendar.MONTH] - birthCal[Calendar.MONTH]
        val diffDay: Int = dateNow[Calendar.DAY_OF_MONTH] - birthCal[Calendar.DAY_OF_MONTH]
        //If anniversary of birth isn't due yet then subtract a yr for just now
        if (diffMonth < 0 || diffMonth == 0 && diffDay < 0) {
            return diffYear - 1
        }
        return diffYear
    }


    /**
     * A new Bundle is built on every access, running each of the getters above, so each broadcast
     * carries fresh values and no two intents share a Bundle. The firmware extra is the connected
     * machine's apiVersion, or empty with no machine, and the app version is a fixed literal.
     */
    private val assetManagerExtras: Bundle
        get() {
            return Bundle().apply {
                putString(SUBSCRIPTION_STATUS_EXTRA, subscriptionStatus)
                putString(PROFILE_UUID_EXTRA, profileUUID)
                putString(MACHINE_MAC_EXTRA, machineMacAddress)
                putString(MACHINE_MODEL_EXTRA, machineModel)
                putString(BLUETOOTH_ON_EXTRA, bluetoothOn)
                putString(FIRMWARE_VERSION_EXTRA, connectionManager.connectedMachine?.apiVersion ?: "")
                putString(APP_VERSION_EXTRA, "1.8.1")
                putString(VOLUME_LEVELS_EXTRA, volumeLevels)
                putString(WEIGHT_EXTRA, weight)
                putString(AGE_EXTRA, age)
            }
        }

    /**
     * Sent through appContext with no capability or guest-mode check and no extras, so it goes out
     * under any build and mode.
     */
    fun broadcastAppDataReadyToAssetManager() {
        val intent = Intent(APP_DATA_READY_ACTION)
        appContext.sendBroadcast(intent)
    }
}
