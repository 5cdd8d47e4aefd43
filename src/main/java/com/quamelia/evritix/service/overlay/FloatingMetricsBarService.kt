/*
 * Runs a started-only service that floats a workout metrics bar and its menus, volume panel and
 * modals over whatever app is in front, and hands the user back to the home screen when the
 * workout ends. onCreate wires the injected toolkits together: it checks the console connection,
 * starts metrics tracking, registers receivers and listeners, builds the bar, and subscribes to
 * workout events once the bar is set up. onStartCommand then either launches the requested
 * streaming app or stops the service and returns home. Bar clicks, hardware console buttons and
 * pairing or network changes all go through these toolkits, and most exit paths end in
 * returnToApp. That method stops the service, and onDestroy undoes each registration.
 */
package com.quamelia.evritix.service.overlay

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.data.BarPlacementInfo
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.VolumePlacementInfo
import com.quamelia.evritix.data.enums.MipWorkoutState
import com.quamelia.evritix.databinding.LayoutTransparentOverlayBinding
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManagerImpl
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.metrics.MetricStateChangeEvent
import com.quamelia.evritix.metrics.model.MetricMessage
import com.quamelia.evritix.ui.metricbar.entity.MetricViewFactory
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingBarListener
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsBarToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsEntertainmentToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsErrorModalToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsMenuToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsMessageToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsModalToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsVolumeToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsWorkoutToolkit
import com.quamelia.evritix.util.registerCompatReceiver
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class FloatingMetricsBarService : Service() {

    /**
     * Created in onCreate only after the console check passes, so it stays uninitialised when
     * onCreate returns early.
     */
    private lateinit var floatingMetricsBarToolkit: FloatingMetricsBarToolkit
    private lateinit var windowManager: WindowManager

    @Inject
    lateinit var floatingMenuToolkit: FloatingMetricsMenuToolkit

    @Inject
    lateinit var floatingMetricsWorkoutToolkit: FloatingMetricsWorkoutToolkit

    @Inject
    lateinit var activeWorkoutDataViewModel: ActiveWorkoutDataViewModel

    @Inject
    lateinit var floatingMetricsEntertainmentToolkit: FloatingMetricsEntertainmentToolkit

    @Inject
    lateinit var activeWorkoutMetricsManager: ActiveWorkoutMetricsManager

    @Inject
    lateinit var metricsViewFactory: MetricViewFactory

    @Inject
    lateinit var headphoneBroadcastReceiver: HeadphoneBroadcastReceiver

    @Inject
    lateinit var floatingMetricsVolumeToolkit: FloatingMetricsVolumeToolkit

    @Inject
    lateinit var floatingMetricsModalToolkit: FloatingMetricsModalToolkit

    @Inject
    lateinit var floatingMetricsErrorModalToolkit: FloatingMetricsErrorModalToolkit

    @Inject
    lateinit var floatingMetricsMessageToolkit: FloatingMetricsMessageToolkit

    @Inject
    lateinit var networkStateManager: NetworkStateManager

    @Inject
    lateinit var headphonesConnectionManager: HeadphonesConnectionManager

    /**
     * Holds the added overlay view, or null when addView failed, so onDestroy removes only a view
     * that was actually attached.
     */
    private var transparentLeftOverlayLayout: View? = null
    private lateinit var transparentBinding: LayoutTransparentOverlayBinding

    /**
     * Forwards each metric state change to both the bar and the menu, so the two show the same
     * metric state.
     */
    private val metricsEventObserver: Observer<MetricStateChangeEvent> = Observer { event ->
        floatingMetricsBarToolkit.onMetricsEventReceived(event)
        floatingMenuToolkit.onMetricsEventReceived(event)
    }

    private val metricMessageObserver = EventObserver<MetricMessage>(this::showFloatingMetricMessage)

    /**
     * Shows the message next to the bar's on-screen rectangle for its metric. Nothing is shown if
     * the message has no metric type or the bar has no rectangle for that type. A missing message
     * id is passed on as -1.
     */
    private fun showFloatingMetricMessage(metricMessage: MetricMessage) {
        metricMessage.metricType?.let { metricType ->
            floatingMetricsBarToolkit.getGlobalRectForMetric(metricType)?.let {
                floatingMetricsMessageToolkit.show(
                    it,
                    floatingMetricsBarToolkit.getBarPlacementInfo(),
                    metricMessage.messageId ?: -1
                )
            }
        }
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Keeps only the most recent registration made by observeBarMetricsForever, and onDestroy
     * calls it to detach that observer.
     */
    private var removeBarMetricsObserver: (() -> Unit)? = null

    /**
     * Registers the observer for all lifecycles and stores a lambda that removes this exact
     * observer instance. A second call would replace the stored lambda, leaving the first observer
     * attached.
     */
    private fun <T> LiveData<T>.observeBarMetricsForever(observer: Observer<T>) {
        observeForever(observer)
        removeBarMetricsObserver = { removeObserver(observer) }
    }

    companion object {
        private const val STREAMING_PACKAGE_ID = "STREAMING_PACKAGE"
        private const val ENTERTAINMENT_NAME = "ENTERTAINMENT_NAME"

        /**
         * Both extras are always put on the intent, even when null, and readers treat a null extra
         * as absent.
         */
        private fun buildIntent(
            context: Context,
            streamingPackageId: String? = null,
            entertainmentName: String? = null
        ): Intent =
            Intent(context, FloatingMetricsBarService::class.java).apply {
                putExtra(STREAMING_PACKAGE_ID, streamingPackageId)
                putExtra(ENTERTAINMENT_NAME, entertainmentName)
            }

        fun start(context: Context, streamingPackageId: String? = null, entertainmentName: String?) {
            context.startService(buildIntent(context, streamingPackageId, entertainmentName))
        }

        /**
         * stopService matches on the service component, so the intent built here without extras
         * still stops the running instance.
         */
        fun stop(context: Context) {
            context.stopService(buildIntent(context))
        }
    }

    /**
     * Only NETWORK_NO_INTERNET raises the modal. Any other status, including null, dismisses the
     * no-internet modal.
     */
    private val networkListener: NetworkStateManager.OnNetworkConnectionChangedListener =
        object :
            NetworkStateManager.OnNetworkConnectionChangedListener {
            override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
                if (mipNetworkStatus == MipNetworkStatus.NETWORK_NO_INTERNET) {
                    floatingMetricsErrorModalToolkit.showInternetConnectionLostModal()
                } else {
                    floatingMetricsErrorModalToolkit.dismissNoInternetConnection()
                }
            }
        }

    /**
     * Order matters here. Injection must come first because everything below uses injected
     * toolkits. windowManager must be set before createTransparentLeftOverlayView, which calls
     * addView on it.
     */
    override fun onCreate() {
        super.onCreate()

        (application as AppApplication).appComponent.inject(this)
        // A null console info means there is no console connection. The service then only shows
        // the connection-lost modal, whose action returns to the app, and skips all setup below.
        val consoleInfo = floatingMetricsWorkoutToolkit.onServiceConnected()
        if (consoleInfo == null) {
            floatingMetricsErrorModalToolkit.showConnectionLostModal { returnToApp(false) }
            return
        }
        activeWorkoutMetricsManager.init(consoleInfo)

        registerCompatReceiver(
            context = this,
            receiver = headphoneBroadcastReceiver,
            intentFilter = HeadphoneBroadcastReceiver.headphoneBroadcastFilter
        )

        floatingMetricsWorkoutToolkit.subscribeCountdown()
        networkStateManager.addNetworkStateListeners(networkListener)

        // Menu callbacks are attached before the bar exists. Forgetting a headphone only runs
        // after the user confirms the dialog, and the returned disposable is not kept.
        floatingMenuToolkit.onBluetoothConnectionFailed = { showBluetoothHeadphonesError() }
        floatingMenuToolkit.onForgetClicked = { headphone ->
            floatingMetricsModalToolkit.showHeadphoneForgetDialog {
                headphonesConnectionManager.forget(headphone).subscribe()
            }
        }

        floatingMenuToolkit.menuListener = object : FloatingMetricsMenuToolkit.MenuListener {
            override fun onTabSelected(tab: MetricsSettingsMenuPageAdapter.TabType) {
                floatingMetricsWorkoutToolkit.trackMetricBarMenuOpened(tab)
            }

            override fun onMenuClosed() {
                floatingMetricsWorkoutToolkit.trackMetricSettingsClosed()
            }
        }

        // The workout program's display name is read once here, when the bar is built.
        floatingMetricsBarToolkit = FloatingMetricsBarToolkit(
            applicationContext,
            floatingMetricsWorkoutToolkit.getWorkoutProgramDisplayName(applicationContext),
            metricsViewFactory,
            createBarListener()
        )
        floatingMetricsVolumeToolkit.apply {
            volumeDialogListener = object : FloatingMetricsVolumeToolkit.VolumeDialogListener {
                override fun onShowVolumeDialog() {
                    floatingMetricsWorkoutToolkit.trackVolumeDialogOpened()
                }

                override fun onHideVolumeDialog() {
                    floatingMetricsWorkoutToolkit.trackVolumeDialogClosed()
                }
            }
        }

        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The not-null assertion means a null bar-metrics value would throw inside this observer.
        activeWorkoutMetricsManager.barMetrics.observeBarMetricsForever {
            floatingMenuToolkit.updateMetricsList(it!!)
        }

        // The bar starts with the current bar metrics, or an empty list if none are loaded yet.
        // Workout subscription is passed as a callback for setupFloatingView to run.
        floatingMetricsBarToolkit.setupFloatingView(
            activeWorkoutMetricsManager.barMetrics.value ?: emptyList(),
            { subscribeWorkoutStateEvents() }
        )

        activeWorkoutMetricsManager.metricsChangeEventData.observeForever(metricsEventObserver)
        activeWorkoutDataViewModel.eventShowMessage
            .observeForever(metricMessageObserver)
        floatingMetricsVolumeToolkit.onInit()
        // TYPE_APPLICATION_OVERLAY is the window type for drawing over other apps.
        createTransparentLeftOverlayView(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)

        // Pairing hides the menu while it runs. When pairing completes or is cancelled, the menu
        // reopens with all metrics rather than only the bar metrics, and the final argument is
        // true. Other states are ignored. The subscription lives until onDestroy clears
        // compositeDisposable.
        headphonesConnectionManager.pairingModeStatusObservable()
            .doOnNext { state: HeadphonesConnectionManagerImpl.PairingState? ->
                when (state) {
                    HeadphonesConnectionManagerImpl.PairingState.STARTED -> {
                        floatingMenuToolkit.closeMenu()
                    }

                    HeadphonesConnectionManagerImpl.PairingState.COMPLETED,
                    HeadphonesConnectionManagerImpl.PairingState.CANCELED -> {
                        floatingMenuToolkit.showMenu(
                            activeWorkoutMetricsManager.allMetrics.value ?: emptyList(),
                            floatingMetricsBarToolkit.getBarPlacementInfo(),
                            true
                        )
                    }

                    else -> {}
                }
            }.subscribe().let { compositeDisposable.add(it) }
    }

    /**
     * onReturnToApp is set before subscribing, so exits triggered by the workout toolkit reach
     * returnToApp. Losing the connection mid-workout shows the same modal as the startup failure.
     */
    private fun subscribeWorkoutStateEvents() {
        floatingMetricsWorkoutToolkit.onReturnToApp = ::returnToApp

        floatingMetricsWorkoutToolkit.subscribeWorkout(
            floatingMetricsBarToolkit,
            {
                floatingMetricsErrorModalToolkit.showConnectionLostModal { returnToApp(false) }
            },
            floatingMetricsBarToolkit::onCountdownChanged,
            ::handleHardwareButtonPress
        )
    }

    /**
     * Set on every onStartCommand and passed on when a workout starts or an exit is confirmed.
     */
    private var entertainmentName: String? = null

    /**
     * Full-screen-layer view whose touch listener returns true, so touches on it never reach the
     * app beneath. If addView throws, the failure is logged and the view reference is dropped.
     */
    private fun createTransparentLeftOverlayView(layoutType: Int) {
        // The binding is inflated with no parent and not attached, because the window manager adds
        // it as its own window below.
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        transparentBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.layout_transparent_overlay,
                null, false
            )
        transparentLeftOverlayLayout = transparentBinding.root
        // Consume all touches that land on the transparent overlay
        transparentBinding.transparentOverlayFl.setOnTouchListener { _: View, _: MotionEvent ->
            return@setOnTouchListener true
        }

        // The parameters give a 5 by 2500 pixel window at the top left. Its flags let touches
        // outside it pass to the windows behind, while the listener above consumes touches inside
        // it.
        val layoutParams = getTransparentOverlayParams(layoutType)

        try {
            windowManager.addView(transparentLeftOverlayLayout, layoutParams)
        } catch (e: Exception) {
            Timber.e(e, e.localizedMessage)
            transparentLeftOverlayLayout = null
        }
    }

    /**
     * A streaming package id launches that app, which is given stopSelf as its callback. Without
     * one, the service stops at once and the home activity opens. START_NOT_STICKY keeps the
     * system from recreating the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra(STREAMING_PACKAGE_ID)?.let {
            floatingMetricsEntertainmentToolkit.launch3rdPartyApplication(it) { stopSelf() }
        } ?: run {
            stopSelf()
            launchJrnyIntent()
        }

        // Read after the branch above, so it is also set on the path that has just called
        // stopSelf.
        entertainmentName = intent?.getStringExtra(ENTERTAINMENT_NAME)
        return START_NOT_STICKY
    }

    /**
     * Targets HomeActivity inside this app's launch intent and sets the extra
     * WORKOUT_STOPPED_FROM_OVERLAY to true. NEW_TASK is required when starting an activity from a
     * service context. SINGLE_TOP reuses a HomeActivity already on top of its task instead of
     * stacking a new one.
     */
    private fun launchJrnyIntent() {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        launchIntent?.setClassName(packageName, HomeActivity::class.java.name)
        launchIntent?.putExtra("WORKOUT_STOPPED_FROM_OVERLAY", true)
        launchIntent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(launchIntent)
    }

    /**
     * Returning null means clients cannot bind, so the service runs only through start and stop.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    
    private fun showBluetoothHeadphonesError() {
        floatingMetricsErrorModalToolkit.showBluetoothHeadphonesConnectionError()
    }

    private fun createBarListener(): FloatingBarListener {
        return object : FloatingBarListener {
            override fun onStartClicked() {
                floatingMetricsWorkoutToolkit.startWorkout(entertainmentName)
            }

            override fun onPauseClicked(isCountdownForced: Boolean) {
                floatingMetricsWorkoutToolkit.pauseWorkout(isCountdownForced)
            }

            override fun onResumeClicked() {
                floatingMetricsWorkoutToolkit.resumeWorkout()
            }

            /**
             * A COMPLETED bar exits without asking. Otherwise the confirmation action reads the
             * live workout state, which may have changed while the dialog was open. A completed or
             * absent workout returns as completed. Any other state is paused first, as a forced
             * countdown pause if the bar was in COUNTDOWN when exit was clicked, and then returns
             * as not completed.
             */
            override fun onExitClicked(state: FloatingMetricsBarView.FloatingBarState) {
                when {
                    // Exit straight away if it's completed
                    state == FloatingMetricsBarView.FloatingBarState.COMPLETED -> returnToApp(true)
                    else -> {
                        floatingMetricsModalToolkit.showExitConfirmation(
                            entertainmentName ?: "",
                            {
                                when (floatingMetricsWorkoutToolkit.getCurrentWorkoutState()) {
                                    MipWorkoutState.COMPLETED_WORKOUT, MipWorkoutState.NO_WORKOUT -> returnToApp(
                                        true
                                    )

                                    else -> {
                                        floatingMetricsWorkoutToolkit.pauseWorkout(
                                            isCountdownForced = state == FloatingMetricsBarView.FloatingBarState.COUNTDOWN
                                        )
                                        returnToApp(isWorkoutCompleted = false)
                                    }
                                }
                            }
                        )
                    }
                }

            }

            /**
             * The volume panel is placed from the volume button's screen rectangle together with
             * the bar's placement.
             */
            override fun onSoundClicked() {
                val volumeButtonRect: Rect = floatingMetricsBarToolkit.getGetVolumeButtonGlobalRect()
                val placementInfo: BarPlacementInfo = floatingMetricsBarToolkit.getBarPlacementInfo()

                floatingMetricsVolumeToolkit.show(
                    VolumePlacementInfo(volumeButtonRect, placementInfo)
                )
            }

            /**
             * The settings menu lists only the bar metrics. The pairing-completed path lists all
             * metrics instead.
             */
            override fun onSettingsClicked(state: FloatingMetricsBarView.FloatingBarState) {
                floatingMenuToolkit.showMenu(
                    activeWorkoutMetricsManager.barMetrics.value ?: emptyList(),
                    floatingMetricsBarToolkit.getBarPlacementInfo()
                )
            }
        }
    }

    /**
     * Closes the overlay UI first, then stops the workout with the given completion flag. It then
     * opens the home activity, asks the launcher to close the entertainment app, and finally calls
     * stopSelf, which leads to onDestroy.
     */
    private fun returnToApp(isWorkoutCompleted: Boolean) {
        floatingMenuToolkit.closeMenu()

        if (floatingMetricsVolumeToolkit.rootView.isShown) {
            floatingMetricsVolumeToolkit.dismiss()
        }

        floatingMetricsWorkoutToolkit.stopWorkout(isWorkoutCompleted)
        launchJrnyIntent()
        LauncherBroadcastManager.requestLauncherKillEntertainment(applicationContext)
        stopSelf()
    }

    private fun handleHardwareButtonPress(
        withButton: ConsoleUserInteraction,
        isWorkoutStarted: Boolean
    ) {
        Timber.v("FloatingMetricsBarService::handleHardwareButtonPress() $withButton")

        // isWorkoutStarted is only used when the safety key is put back.
        when (withButton) {
            ConsoleUserInteraction.START_BUTTON ->
                floatingMetricsWorkoutToolkit.onHardwareStartPressed(entertainmentName)

            ConsoleUserInteraction.STOP_BUTTON -> {
                // Stop acts on the live workout state. Before a workout it exits as not completed.
                // After a workout, or with none, it exits as completed. During a running workout
                // it only pauses. Any other state, such as a paused workout, ignores the press.
                when (floatingMetricsWorkoutToolkit.getCurrentWorkoutState()) {
                    MipWorkoutState.PRE_WORKOUT -> {
                        floatingMetricsModalToolkit.dismiss()
                        floatingMetricsErrorModalToolkit.dismiss()
                        returnToApp(isWorkoutCompleted = false)
                    }

                    MipWorkoutState.COMPLETED_WORKOUT, MipWorkoutState.NO_WORKOUT -> {
                        floatingMetricsModalToolkit.dismiss()
                        floatingMetricsErrorModalToolkit.dismiss()
                        returnToApp(isWorkoutCompleted = true)
                    }

                    MipWorkoutState.RUNNING_WORKOUT ->
                        floatingMetricsWorkoutToolkit.pauseWorkout(isCountdownForced = false)

                    else -> {
                    }
                }
            }

            // Removing the safety key shows the emergency modal and informs both the workout
            // toolkit and the bar. Putting it back dismisses the error modal and reverses both.
            ConsoleUserInteraction.E_STOP_REMOVED -> {
                floatingMetricsErrorModalToolkit.showTreadmillEmergencyModal()
                floatingMetricsWorkoutToolkit.onEmergencyStopActivated()
                floatingMetricsBarToolkit.onSafetyKeyRemoved()
            }

            ConsoleUserInteraction.E_STOP_REPLACED -> {
                floatingMetricsErrorModalToolkit.dismiss()
                floatingMetricsWorkoutToolkit.onEmergencyStopDeactivated()
                floatingMetricsBarToolkit.onSafetyKeyReplaced(isWorkoutStarted)
            }

            else -> Timber.d("No userInteractionType is defined")
        }
    }

    override fun onDestroy() {
        // unregisterReceiver throws if the receiver was never registered, which happens when
        // onCreate returned early, so the failure is swallowed here.
        runCatching { unregisterReceiver(headphoneBroadcastReceiver) }
        // clear disposes the pairing subscription, so no pairing event reaches the menu after this
        // point.
        compositeDisposable.clear()

        // Each destroy call runs on its own, so one that throws does not skip the others.
        // Execution then continues with the observer and view removal below.
        // Clean up the bar, menu and all dialogs and modals; failures are ignored
        runCatching { floatingMetricsBarToolkit.destroy() }
        runCatching { floatingMenuToolkit.destroy() }
        runCatching { floatingMetricsWorkoutToolkit.destroy() }
        runCatching { floatingMetricsVolumeToolkit.destroy() }
        runCatching { floatingMetricsModalToolkit.destroy() }
        runCatching { floatingMetricsErrorModalToolkit.destroy() }

        // Observers are removed so the long-lived LiveData holders do not keep calling into this
        // destroyed service.
        removeBarMetricsObserver?.invoke()
        removeBarMetricsObserver = null

        activeWorkoutMetricsManager.metricsChangeEventData
            .removeObserver(metricsEventObserver)
        activeWorkoutDataViewModel.eventShowMessage.removeObserver(metricMessageObserver)

        // removeView runs only if addView succeeded, because a failed add left the field null.
        transparentLeftOverlayLayout?.let {
            windowManager.removeView(it)
            transparentLeftOverlayLayout = null
        }
        networkStateManager.removeNetworkStateListeners(networkListener)
        super.onDestroy()
    }

}

/**
 * Top-level and internal, so code outside this class in the same module can build the same overlay
 * parameters.
 */
internal fun getTransparentOverlayParams(
	layoutType: Int,
) = WindowManager.LayoutParams(
    5,
    2500,
    layoutType,
    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
    PixelFormat.TRANSPARENT,
).also {
    it.gravity = Gravity.TOP or Gravity.LEFT
}
