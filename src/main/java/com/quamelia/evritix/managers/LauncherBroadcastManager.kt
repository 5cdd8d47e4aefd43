/*
 * Bridges this app and a system launcher through implicit broadcasts. Outgoing requests are sent
 * by companion helpers. Incoming responses and launcher requests arrive at one receiver that is
 * registered at construction and that sorts them by action. Each response either goes into an Rx
 * subject, shows a failure toast or is answered straight away. Callers read launcher mode, serial
 * numbers, inventory and screen state from read-only observables. Launch and update requests are
 * wrapped as Singles that send the broadcast on subscription and wait, with a timeout, for the
 * matching response subject to emit.
 */
package com.quamelia.evritix.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
import com.quamelia.evritix.R
import com.quamelia.evritix.data.SbcScreenState
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.util.ExtraEntry
import com.quamelia.evritix.util.registerCompatReceiver
import com.quamelia.evritix.util.runOnUiThread
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class LauncherBroadcastManager(
    private val appContext: Context,
    private val workoutService: WorkoutServiceWrapper,
    private val settingsManager: SettingsManager
) {

    /**
     * Behavior subjects hold the latest value, so a late subscriber still gets the most recent
     * launcher mode or serial numbers. They stay empty until the first response arrives.
     */
    private val launcherModeSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val serialNumberSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val baseSerialNumberSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Publish subjects replay nothing: a launch or update response that arrives while no Single is
     * subscribed is lost.
     */
    private val thirdPartyAppSubject: PublishSubject<SystemLauncherSuccessFailMessage> =
        PublishSubject.create()
    private val redbendUpdateSubject: PublishSubject<SystemLauncherSuccessFailMessage> =
        PublishSubject.create()
    private val inventoryThirdPartyAppSubject: PublishSubject<Array<String>> =
        PublishSubject.create()
    /**
     * Starts at ON, so the screen counts as on until a power broadcast says otherwise.
     */
    private val screenStateSubject: BehaviorSubject<SbcScreenState> =
        BehaviorSubject.createDefault(SbcScreenState.ON)

    /**
     * Each subject is exposed only as an Observable, so code outside this class can subscribe but
     * cannot push values.
     */
    val launcherModeObservable: Observable<String>
        get() = launcherModeSubject

    val serialNumberObservable: Observable<String>
        get() = serialNumberSubject

    val inventoryThirdPartyAppSubjectObservable: Observable<Array<String>>
        get() = inventoryThirdPartyAppSubject

    val baseSerialNumberObservable: Observable<String>
        get() = baseSerialNumberSubject

    val screenStateObservable: Observable<SbcScreenState>
        get() = screenStateSubject

    /**
     * Receives every action added to the filter in init. A branch that has no value to act on logs
     * or ignores the broadcast and leaves the subjects unchanged.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            // A missing intent or action ends handling before any branch runs.
            val action = intent?.action ?: return

            intent?.let {
                when (action) {
                    "com.quamelia.systemlauncher.SL_DEVICE_BUTTON_PRESSED_POWER" -> {
                        // Only "off", compared without case, gives OFF. For example "Off" gives
                        // OFF, while "standby" or a missing extra gives ON.
                        val screenState = intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_SCREEN_STATE")
                                ?.let {
                                    if (it.equals("off", ignoreCase = true))
                                        SbcScreenState.OFF
                                    else
                                        SbcScreenState.ON
                                } ?: SbcScreenState.ON
                        screenStateSubject.onNext(screenState)
                        return
                    }
                    "com.quamelia.systemlauncher.SL_RESPONSE_PLATFORM_SERIAL_NUMBER" -> {
                        val serialNumber =
                            intent.getStringExtra("SL_RESPONSE_PLATFORM_SERIAL_NUMBER_VALUE")
                        // A missing extra is logged and nothing is emitted, so subscribers keep
                        // the previous serial number.
                        if (serialNumber != null) {
                            serialNumberSubject.onNext(serialNumber)
                        } else {
                            Timber.w("null EXTRA_CONSOLE_SERIAL_NUMBER")
                        }
                        return
                    }
                    "com.quamelia.systemlauncher.SL_RESPONSE_BASE_SERIAL_NUMBER" -> {
                        val baseSerialNumber =
                            intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_BASE_SERIAL_NUMBER_VALUE")
                        if (baseSerialNumber != null) {
                            baseSerialNumberSubject.onNext(baseSerialNumber)
                        } else {
                            Timber.w("null EXTRA_BASE_SERIAL_NUMBER")
                        }
                        return
                    }
                    "com.quamelia.systemlauncher.SL_RESPONSE_GET_LAUNCHER_MODE" -> {
                        val launcherMode =
                            intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_LAUNCHER_MODE")

                        if (launcherMode != null) {
                            launcherModeSubject.onNext(launcherMode)
                        } else {
                            Timber.w("null EXTRA_LAUNCHER_MODE")
                        }
                        return
                    }
                    "com.quamelia.systemlauncher.SL_RESPONSE_LAUNCH_THIRD_PARTY_APP" -> {
                        // Whether a fail extra is present decides the outcome. With it, success is
                        // false and failMsg holds the text. Without it, success is true and
                        // successMsg may still be null. Either way the message passes the filter
                        // in requestAppLaunch.
                        val _singleVlue = SystemLauncherSuccessFailMessage()
                        val failMgs =
                            intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_FAIL")
                        if (failMgs != null) {
                            _singleVlue.success = false
                            _singleVlue.failMsg = failMgs
                        } else {
                            _singleVlue.success = true
                            _singleVlue.successMsg =
                                intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_SUCCESS")
                        }
                        thirdPartyAppSubject.onNext(_singleVlue)
                        return
                    }
                    "com.quamelia.systemlauncher.SL_RESPONSE_CHECK_FOR_UPDATES" -> {
                        // Built the same way as the launch response, but emitted to the subject
                        // that requestRedbendUpdate waits on.
                        val _singleVlue = SystemLauncherSuccessFailMessage()
                        val failMgs =
                            intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_FAIL")
                        if (failMgs != null) {
                            _singleVlue.success = false
                            _singleVlue.failMsg = failMgs
                        } else {
                            _singleVlue.success = true
                            _singleVlue.successMsg =
                                intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_SUCCESS")
                        }
                        redbendUpdateSubject.onNext(_singleVlue)
                        return
                    }
                    "com.quamelia.systemlauncher.SL_REQUEST_IS_WORKOUT_IN_PROGRESS" -> {
                        // Answer both by broadcast and by result code (1 = in progress, 0 = not)
                        if (workoutService.isWorkoutActive || workoutService.isWorkoutRunning) {
                            Companion.sendNautilusLauncherBroadcast(
                                appContext,
                                "com.quamelia.systemlauncher.SL_RESPONSE_IS_WORKOUT_IN_PROGRESS",
                                ExtraEntry(
                                    "com.quamelia.systemlauncher.EXTRA_RESPONSE_TRUE",
                                    "TRUE"
                                )
                            )
                            // The result code and data reach the sender only when it delivered
                            // this broadcast as an ordered broadcast. The plain broadcast above is
                            // sent either way.
                            setResult(
                                1,
                                "com.quamelia.systemlauncher.EXTRA_RESPONSE_TRUE",
                                null
                            )
                        } else {
                            Companion.sendNautilusLauncherBroadcast(
                                appContext,
                                "com.quamelia.systemlauncher.SL_RESPONSE_IS_WORKOUT_IN_PROGRESS",
                                ExtraEntry(
                                    "com.quamelia.systemlauncher.EXTRA_RESPONSE_FALSE",
                                    "FALSE"
                                )
                            )
                            setResult(
                                0,
                                "com.quamelia.systemlauncher.EXTRA_RESPONSE_FALSE",
                                null
                            )
                        }
                        return
                    }
                    "com.quamelia.systemlauncher.SL_RESPONSE_ENABLE_HW_APP_TEST_MODE" -> {
                        // These four enable and launch responses only matter when they carry a
                        // fail extra. A success response returns without any effect.
                        showFailToastIfNeeded(
                            intent.action,
                            intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_FAIL")
                        )
                        return
                    }
                    "com.quamelia.systemlauncher.SL_RESPONSE_ENABLE_UTILITY_TEST_APP_MODE" -> {
                        showFailToastIfNeeded(
                            intent.action,
                            intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_FAIL")
                        )
                        return
                    }
                    "com.quamelia.systemlauncher.SL_RESPONSE_ENABLE_DEMO_MODE" -> {
                        showFailToastIfNeeded(
                            intent.action,
                            intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_FAIL")
                        )
                        return
                    }

                    "com.quamelia.systemlauncher.SL_RESPONSE_SETTINGS_MANAGER_LAUNCH" -> {
                        showFailToastIfNeeded(
                            intent.action,
                            intent.getStringExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_FAIL")
                        )
                        return
                    }

                    "com.quamelia.systemlauncher.SL_RESPONSE_INVENTORY_THIRD_PARTY_APPS" -> {
                        // A missing array is sent as an empty array, so subscribers get an
                        // emission on every inventory response.
                        val inventoryApps =
                            intent.getStringArrayExtra("com.quamelia.systemlauncher.EXTRA_INVENTORY")
                                ?: emptyArray()
                        inventoryThirdPartyAppSubject.onNext(inventoryApps)
                        return
                    }
                }
            }
        }
    }

    /**
     * Registration happens once per instance, on the application context. The receiver is never
     * unregistered in this class, so it lives as long as that context.
     */
    init {
        val filter = IntentFilter()
        filter.addAction("com.quamelia.systemlauncher.SL_RESPONSE_GET_LAUNCHER_MODE")
        filter.addAction("com.quamelia.systemlauncher.SL_RESPONSE_PLATFORM_SERIAL_NUMBER")
        filter.addAction("com.quamelia.systemlauncher.SL_RESPONSE_BASE_SERIAL_NUMBER")
        filter.addAction("com.quamelia.systemlauncher.SL_RESPONSE_LAUNCH_THIRD_PARTY_APP")
        filter.addAction("com.quamelia.systemlauncher.SL_REQUEST_IS_WORKOUT_IN_PROGRESS")
        filter.addAction("com.quamelia.systemlauncher.SL_RESPONSE_CHECK_FOR_UPDATES")
        filter.addAction("com.quamelia.systemlauncher.SL_RESPONSE_SETTINGS_MANAGER_LAUNCH")
        filter.addAction("com.quamelia.systemlauncher.SL_RESPONSE_ENABLE_HW_APP_TEST_MODE")
        filter.addAction("com.quamelia.systemlauncher.SL_RESPONSE_ENABLE_UTILITY_TEST_APP_MODE")
        filter.addAction("com.quamelia.systemlauncher.SL_RESPONSE_ENABLE_DEMO_MODE")
        filter.addAction("com.quamelia.systemlauncher.SL_RESPONSE_INVENTORY_THIRD_PARTY_APPS")
        filter.addAction("com.quamelia.systemlauncher.SL_DEVICE_BUTTON_PRESSED_POWER")

        appContext.registerCompatReceiver(broadcastReceiver, filter)
    }

    /**
     * Returns false and shows nothing when either argument is null. Otherwise it builds a long
     * toast such as "Unable to execute <action>" followed by the fail text on the next line, posts
     * the show to the UI thread and returns true.
     */
    fun showFailToastIfNeeded(
        action: String?,
        failMessage: String?
    ): Boolean {
        if( action == null) return false
        if( failMessage == null) return false

        val toast = Toast.makeText(
            appContext,
            "Unable to execute ${action}\n${failMessage}",
            Toast.LENGTH_LONG
        )
        runOnUiThread { toast.show() }
        return true
    }

    /**
     * Each subscription sends its own launch request and completes with the first response from
     * the launcher. A concurrent caller gets that same response as well, whichever package it
     * asked for.
     */
    fun requestAppLaunch(packageId: String): Single<SystemLauncherSuccessFailMessage> {
        // Every message the receiver builds sets success or failMsg, so this filter passes all of
        // them. Only a default-constructed message would be dropped.
        return thirdPartyAppSubject
            .filter { it.success || it.failMsg != null }
            .timeout(25L, TimeUnit.SECONDS)
            .doOnSubscribe {
                Companion.sendNautilusLauncherBroadcast(
                    appContext,
                    "com.quamelia.systemlauncher.SL_REQUEST_LAUNCH_THIRD_PARTY_APP",
                    ExtraEntry(
                        "com.quamelia.systemlauncher.EXTRA_LAUNCH_THIRD_PARTY_APP_PACKAGE_NAME",
                        packageId
                    )
                )
            }
            .onErrorReturn {
                // Any error becomes a failure message rather than an error signal. A timeout gets
                // the localized timeout string, and other errors use their localizedMessage, which
                // can be null.
                SystemLauncherSuccessFailMessage().apply {
                    success = false
                    failMsg = if(it is TimeoutException)
                        appContext.getString(R.string.third_party_app_launch_timeout)
                    else
                        it.localizedMessage
                }
            }
            .firstOrError()
    }

    /**
     * Same request-and-wait pattern as requestAppLaunch, with a 5-second limit and the update
     * timeout string. A response to the companion's fire-and-forget update request also completes
     * a Single that is waiting here.
     */
    fun requestRedbendUpdate(): Single<SystemLauncherSuccessFailMessage> {
        return redbendUpdateSubject
            .filter { it.success || it.failMsg != null }
            .timeout(5L, TimeUnit.SECONDS)
            .doOnSubscribe {
                Companion.sendNautilusLauncherBroadcast(
                    appContext,
                    "com.quamelia.systemlauncher.SL_REQUEST_CHECK_FOR_UPDATES"
                )
            }
            .onErrorReturn {
                SystemLauncherSuccessFailMessage().apply {
                    success = false
                    failMsg = if(it is TimeoutException)
                        appContext.getString(R.string.request_redbend_update_timeout)
                    else
                        it.localizedMessage
                }
            }
            .firstOrError()
    }

    /**
     * True for ON and also before any power broadcast, because the subject starts at ON.
     */
    fun isScreenOn() : Boolean {
        return screenStateSubject.value != SbcScreenState.OFF
    }


    /**
     * Mutable result holder. Its defaults (false, null, null) describe neither a success nor a
     * failure, which is the case the filters above drop.
     */
    class SystemLauncherSuccessFailMessage {
        var success: Boolean = false
        var successMsg: String? = null
        var failMsg: String? = null
    }

    companion object {
        /**
         * Builds an implicit intent that carries only the action and at most one extra, with no
         * target package. A null context means nothing is sent and nothing is logged as an error.
         */
        private fun sendNautilusLauncherBroadcast(
            context: Context?,
            action: String,
            extraEntry: ExtraEntry? = null
        ) {
            val intent = Intent()
            intent.action = action

            if (extraEntry == null) {
                Timber.d("Sending broadcast $action")
            } else {
                Timber.d("Sending broadcast $action \nKey: ${extraEntry.key}\nValue: ${extraEntry.value}")
            }

            // The key and value are passed straight to putExtra. The static type of the value
            // decides which overload is used.
            extraEntry?.let {
                intent.putExtra(extraEntry.key, extraEntry.value)
            }
            context?.sendBroadcast(intent)
        }

        /**
         * Sends the workout-complete action. It has no registered response, so nothing comes back
         * to this class.
         */
        fun requestLauncherKillEntertainment(context: Context) {
            Timber.e("requestLauncherKillEntertainment")
            sendNautilusLauncherBroadcast(
                context,
                "com.quamelia.systemlauncher.SL_WORKOUT_COMPLETE"
            )
        }

        /**
         * Fire-and-forget. The answer arrives later through the receiver on
         * launcherModeObservable.
         */
        fun requestLauncherMode(context: Context) {
            sendNautilusLauncherBroadcast(
                context,
                "com.quamelia.systemlauncher.SL_REQUEST_GET_LAUNCHER_MODE"
            )
        }

        /**
         * Answered on serialNumberObservable. A response without its extra leaves the previous
         * value in place.
         */
        fun requestSerialNumber(context: Context) {
            sendNautilusLauncherBroadcast(
                context,
                "com.quamelia.systemlauncher.SL_REQUEST_PLATFORM_SERIAL_NUMBER"
            )
        }

        /**
         * Answered on baseSerialNumberObservable, following the same null handling as the platform
         * serial number.
         */
        fun requestBaseSerialNumber(context: Context) {
            sendNautilusLauncherBroadcast(
                context,
                "com.quamelia.systemlauncher.SL_REQUEST_BASE_SERIAL_NUMBER"
            )
        }

        /**
         * The interaction state is set before the broadcast. With a null view, neither the state
         * change nor the broadcast happens. A failure response is shown as a toast by the
         * receiver.
         */
        fun requestBluetoothSettings(view: BaseActivity?) {
            view?.interactionListenerManager?.provideAppInteractionState(
                InteractionHandler.AppInteractionsState.LAUNCHER_SETTINGS
            )
            sendNautilusLauncherBroadcast(
                view,
                "com.quamelia.systemlauncher.SL_REQUEST_SETTINGS_MANAGER_LAUNCH",
                ExtraEntry(
                    "com.quamelia.systemlauncher.EXTRA_SETTINGS_MANAGER_MODE",
                    "SETTINGS_MGR_BT"
                )
            )
        }

        /**
         * Same flow as the Bluetooth request, with the WiFi mode value.
         */
        fun requestWifiSettings(view: BaseActivity?) {
            view?.interactionListenerManager?.provideAppInteractionState(
                InteractionHandler.AppInteractionsState.LAUNCHER_SETTINGS
            )
            sendNautilusLauncherBroadcast(
                view,
                "com.quamelia.systemlauncher.SL_REQUEST_SETTINGS_MANAGER_LAUNCH",
                ExtraEntry(
                    "com.quamelia.systemlauncher.EXTRA_SETTINGS_MANAGER_MODE",
                    "SETTINGS_MGR_WIFI"
                )
            )
        }

        /**
         * Same flow, with the date and time mode value.
         */
        fun requestDateTimeSettings(view: BaseActivity?) {
            view?.interactionListenerManager?.provideAppInteractionState(
                InteractionHandler.AppInteractionsState.LAUNCHER_SETTINGS
            )
            sendNautilusLauncherBroadcast(
                view,
                "com.quamelia.systemlauncher.SL_REQUEST_SETTINGS_MANAGER_LAUNCH",
                ExtraEntry(
                    "com.quamelia.systemlauncher.EXTRA_SETTINGS_MANAGER_MODE",
                    "SETTINGS_MGR_DATE_TIME"
                )
            )
        }

        /**
         * Same flow, with the language mode value.
         */
        fun requestLanguageSettings(view: BaseActivity?) {
            view?.interactionListenerManager?.provideAppInteractionState(
                InteractionHandler.AppInteractionsState.LAUNCHER_SETTINGS
            )
            sendNautilusLauncherBroadcast(
                view,
                "com.quamelia.systemlauncher.SL_REQUEST_SETTINGS_MANAGER_LAUNCH",
                ExtraEntry(
                    "com.quamelia.systemlauncher.EXTRA_SETTINGS_MANAGER_MODE",
                    "SETTINGS_MGR_LANGUAGE"
                )
            )
        }

        /**
         * Its failure response is toasted by the SL_RESPONSE_ENABLE_HW_APP_TEST_MODE branch of the
         * receiver.
         */
        fun requestHwTestApp(view: BaseActivity?) {
            view?.interactionListenerManager?.provideAppInteractionState(
                InteractionHandler.AppInteractionsState.LAUNCHER_SETTINGS
            )
            sendNautilusLauncherBroadcast(
                view,
                "com.quamelia.systemlauncher.SL_REQUEST_ENABLE_HW_APP_TEST_MODE"
            )
        }

        /**
         * Its failure response is toasted by the utility test mode branch of the receiver.
         */
        fun requestUtilityTestApp(view: BaseActivity?) {
            view?.interactionListenerManager?.provideAppInteractionState(
                InteractionHandler.AppInteractionsState.LAUNCHER_SETTINGS
            )
            sendNautilusLauncherBroadcast(
                view,
                "com.quamelia.systemlauncher.SL_REQUEST_ENABLE_UTILITY_TEST_APP_MODE"
            )
        }

        /**
         * No response action for the calibration launch is registered, so only the interaction
         * state change and the request take effect here.
         */
        fun requestCalibrationApp(view: BaseActivity?) {
            view?.interactionListenerManager?.provideAppInteractionState(
                InteractionHandler.AppInteractionsState.LAUNCHER_SETTINGS
            )
            sendNautilusLauncherBroadcast(
                view,
                "com.quamelia.systemlauncher.SL_REQUEST_CALIBRATION_APP_LAUNCH"
            )
        }

        /**
         * A failure response is toasted by the demo mode branch of the receiver.
         */
        fun requestDemoMode(context: Context) {
            sendNautilusLauncherBroadcast(
                context,
                "com.quamelia.systemlauncher.SL_REQUEST_ENABLE_DEMO_MODE"
            )
        }

        /**
         * No response action for disabling demo mode is registered in the filter.
         */
        fun disableDemoMode(context: Context) {
            sendNautilusLauncherBroadcast(
                context,
                "com.quamelia.systemlauncher.SL_REQUEST_DISABLE_DEMO_MODE"
            )
        }

        /**
         * The stored flag decides the direction. For example, if it was true, the disable request
         * is sent and the flag becomes false. The flag is inverted right after sending, without
         * waiting for any response from the launcher.
         */
        fun requestToggleAdb(context: Context, settingsManager: SettingsManager) {
            val adbEnabled = settingsManager.deviceSettings.adbEnabled()
            if (adbEnabled) {
                sendNautilusLauncherBroadcast(
                    context,
                    "com.quamelia.systemlauncher.SL_REQUEST_ADB_DEBUG_DISABLE"
                )
            } else {
                sendNautilusLauncherBroadcast(
                    context,
                    "com.quamelia.systemlauncher.SL_REQUEST_ADB_DEBUG_ENABLE"
                )
            }

            settingsManager.deviceSettings.setAdbEnabled(!adbEnabled)
        }

        /**
         * Unlike the instance method, this sends the request without waiting or timing out. Any
         * response still goes to the update subject.
         */
        fun requestRedbendUpdate(context: Context) {
            sendNautilusLauncherBroadcast(
                context,
                "com.quamelia.systemlauncher.SL_REQUEST_CHECK_FOR_UPDATES"
            )
        }

        /**
         * Sends no broadcast; it only inverts the stored setting. The message reflects the old
         * value: if it was enabled, "Auto Logout Turned Off" is shown. show() is called on the
         * calling thread, not posted through runOnUiThread.
         */
        fun requestToggleAutoLogout(context: Context, settingsManager: SettingsManager) {
            val autoLogoutEnabled = settingsManager.deviceSettings.autoLogoutEnabled()
            settingsManager.deviceSettings.setAutoLogout(!autoLogoutEnabled)

            val message = if (autoLogoutEnabled) {
                "Auto Logout Turned Off"
            } else {
                "Auto Logout Turned On"
            }
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
        }

        /**
         * The response arrives on inventoryThirdPartyAppSubjectObservable. If it lacks the array,
         * an empty array is emitted.
         */
        fun requestInventoryThirdPartyApps(context: Context) {
            Timber.d("requestLauncherThirdPartyApps")
            sendNautilusLauncherBroadcast(
                context,
                "com.quamelia.systemlauncher.SL_REQUEST_INVENTORY_THIRD_PARTY_APPS",
                ExtraEntry(
                    "com.quamelia.systemlauncher.EXTRA_INVENTORY",
                    "SETTINGS_INVENTORY_THIRD_PARTY_APPS"
                )
            )
        }
    }
}
