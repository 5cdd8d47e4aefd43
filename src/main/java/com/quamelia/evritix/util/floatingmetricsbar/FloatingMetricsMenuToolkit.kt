/*
 * Shows a full-screen overlay window holding a settings menu placed next to the floating metrics
 * bar. The menu has a metrics tab with toggleable metrics and a Bluetooth tab with heart-rate and
 * headphone device lists. showMenu merges the current metrics with the manager's possible ones and
 * adds the root view to the WindowManager. Once the settings container is measured, it places the
 * container above or below the bar, fades it in and arms tap-to-dismiss. Device lists come from Rx
 * streams opened in init, scans run from Bluetooth-tab entry until dismiss, and destroy releases
 * the shared CompositeDisposable and animation registry.
 */
package com.quamelia.evritix.util.floatingmetricsbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ConnectionsClickListenerAdapter
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.adapter.connectionsAdapterItems.ConnectionsHeader
import com.quamelia.evritix.adapter.connectionsAdapterItems.NoBleDevice
import com.quamelia.evritix.adapter.itemDecoration.SimpleItemDividerDecoration
import com.quamelia.evritix.data.BarPlacementInfo
import com.quamelia.evritix.data.enums.BleHRConnectionFailedReason
import com.quamelia.evritix.data.enums.bluetooth.headphones.BleHeadphonesConnectionError
import com.quamelia.evritix.data.enums.bluetooth.headphones.BleHeadphonesConnectionFailedReason
import com.quamelia.evritix.managers.bluetooth.BleHRConnectionError
import com.quamelia.evritix.managers.bluetooth.BleHeartRateDevice
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricStateChangeEvent
import com.quamelia.evritix.metrics.MetricStateChangeEventType
import com.quamelia.evritix.ui.view.components.BleHeadphonesListView
import com.quamelia.evritix.ui.view.components.BleHeartRateDevicesListView
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.MetricsSettingsTab
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuAdapter
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter
import com.quamelia.evritix.util.AnimationRegistry
import com.quamelia.evritix.util.animateAlpha
import com.quamelia.evritix.util.handleIn
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

/**
 * Inflates overlay_floating_metrics_menu through the base helper. The metrics manager receives
 * toggle changes, the heart-rate wrapper and headphones connection manager supply device lists,
 * scans and connections, and headphonesManager decides whether the headphones list is shown.
 */
class FloatingMetricsMenuToolkit(
    context: Context,
    private val activeWorkoutMetricsManager: ActiveWorkoutMetricsManager,
    private val hrDeviceWrapper: HeartRateConnectionWrapper,
    private val headphonesConnectionManager: HeadphonesConnectionManager,
    private val headphonesManager: HeadphonesManager,
) : BaseFloatingMetricsViewHelper<View>(context, R.layout.overlay_floating_metrics_menu) {

    /**
     * Callbacks for the owner: onMenuClosed fires at the end of dismiss, and onTabSelected fires
     * each time either tab is chosen, including the automatic metrics-tab click in showMenu.
     */
    interface MenuListener {
        fun onMenuClosed()
        fun onTabSelected(tab: MetricsSettingsMenuPageAdapter.TabType)
    }

    /**
     * Nullable, so every call goes through a safe call and does nothing while no listener is set.
     */
    var menuListener: MenuListener? = null

    private val settingsContainer by id<View>(R.id.settings_container)
    private val settingsList by id<RecyclerView>(R.id.settings_list)
    private val bleHeartRateDevicesList by id<BleHeartRateDevicesListView>(R.id.ble_connections_list)
    private val bleHeadphonesDevices by id<BleHeadphonesListView>(R.id.ble_headphones_list)
    private val bleDevicesContainer by id<LinearLayout>(R.id.ble_devices_container)

    private val tabMetrics by id<MetricsSettingsTab>(R.id.tab_metrics)
    private val tabBluetooth by id<MetricsSettingsTab>(R.id.tab_bluetooth)

    /**
     * Used both to add rootView as its own window in showMenu and to read the available screen
     * area when placing the container.
     */
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Guards showMenu against a second add of rootView. showMenu sets it to true, and the
     * attach-state listener in init keeps it in step with the real window attachment.
     */
    private var isShowing = false

    /**
     * Each toggle in the metrics list is passed straight to the metrics manager. Rejections come
     * back later through onMetricsEventReceived.
     */
    private val metricsSettingsMenuAdapter = MetricsSettingsMenuAdapter { item, state ->
        activeWorkoutMetricsManager.onMetricStateChanged(item, state)
    }

    /**
     * Each header is a single shared instance that is placed at the head of its device list. Its
     * isVisible flag decides whether that list has any content, and scanActive is switched on when
     * the Bluetooth tab opens and off in dismiss.
     */
    private val headphonesHeader = ConnectionsHeader.headPhoneSection(context)
    private val heartRateHeader = ConnectionsHeader.heartRateSection(context)

    /**
     * Builds a fresh click adapter for the device lists. showMenu attaches a new one on every show
     * because dismiss sets both lists' connectListener to null.
     */
    private fun createOnConnectionListener(): ConnectionsClickListenerAdapter {
        return object : ConnectionsClickListenerAdapter() {
            override fun onBleDeviceClick(bleHeartRateDevice: BleHeartRateDevice) {
                // Connects on the io scheduler and delivers the result on the main thread, so
                // onBluetoothConnectionFailed and the failure callback always run on the UI
                // thread.
                hrDeviceWrapper.connect(bleHeartRateDevice)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { onBluetoothConnectionFailed(bleHeartRateDevice, it) },
                        onComplete = { Timber.d("HR connection completed successfully") }
                    )
                    .addTo(disposable)
            }

            override fun onBleDisconnectClick(bleHeartRateDevice: BleHeartRateDevice) {
                // Disconnect ignores the device argument and asks the wrapper to drop its current
                // connection. The subscription is kept in disposable so destroy can cancel it.
                hrDeviceWrapper.disconnect()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                    .addTo(disposable)
            }

            override fun onBleHeadphonesConnectClick(bleHeadphonesDevice: BleHeadphonesDevice) {
                // Errors are sent to onBluetoothConnectionFailed through doOnError after switching
                // to the main thread.
                headphonesConnectionManager.connect(bleHeadphonesDevice)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { onBluetoothConnectionFailed(bleHeadphonesDevice, it) }
                    .subscribe()
                    .addTo(disposable)
            }

            override fun onBleHeadphonesDisconnectClick(bleHeadphonesDevice: BleHeadphonesDevice) {
                headphonesConnectionManager.disconnect()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { onBluetoothConnectionFailed(bleHeadphonesDevice, it) }
                    .subscribe()
                    .addTo(disposable)
            }

            override fun onBleHeadphoneForgetClick(bleHeadphonesDevice: BleHeadphonesDevice) {
                // Forget is not handled here but passed to the onForgetClicked callback set by the
                // owner.
                onForgetClicked(bleHeadphonesDevice)
            }
        }
    }

    /**
     * Owner-supplied hook for user-visible connection failures. It defaults to a no-op, so
     * failures are only logged until the owner replaces it.
     */
    var onBluetoothConnectionFailed: (device: ConnectDeviceInterface) -> Unit = {}

    /**
     * Sorts a connection error into one of three outcomes. A CONNECTION_IN_PROGRESS reason from
     * either device type is only logged, because an attempt is already running. Any other reason,
     * and any error of another type, is logged as a warning and passed to the
     * onBluetoothConnectionFailed callback with the device.
     */
    internal fun onBluetoothConnectionFailed(device: ConnectDeviceInterface, error: Throwable) {
        when (error) {
            is BleHRConnectionError -> when (error.reason) {
                BleHRConnectionFailedReason.CONNECTION_IN_PROGRESS -> Timber.d("connection is in progress")
                else -> {
                    Timber.w(error, "heart rate connect error")
                    onBluetoothConnectionFailed.invoke(device)
                }
            }
            is BleHeadphonesConnectionError -> when (error.reason) {
                BleHeadphonesConnectionFailedReason.CONNECTION_IN_PROGRESS -> Timber.d("connection is in progress")
                else -> {
                    Timber.w(error, "heart rate connect error")
                    onBluetoothConnectionFailed.invoke(device)
                }
            }
            else -> {
                Timber.w(error, "Unexpected heart rate connect error")
                onBluetoothConnectionFailed.invoke(device)
            }
        }
    }

    /**
     * Called with the headphones when the user chooses to forget them in the list. The default
     * does nothing.
     */
    var onForgetClicked: (headphones: BleHeadphonesDevice) -> Unit = {}

    /**
     * Holds every subscription made by this class. It must stay declared above the init block,
     * because Kotlin runs property initializers and init blocks in source order and init already
     * adds to it.
     */
    private val disposable = CompositeDisposable()

    /**
     * Collects the fade animations started with handleIn so destroy can dispose them together.
     */
    internal val animationRegistry = AnimationRegistry()

    init {
        // The metrics list is a plain vertical list with a divider decoration, added only when the
        // divider drawable resolves.
        settingsList.layoutManager = LinearLayoutManager(context)
        settingsList.adapter = metricsSettingsMenuAdapter

        ContextCompat.getDrawable(context, R.drawable.metrics_menu_items_divider)?.let {
            SimpleItemDividerDecoration(it).apply {
                settingsList.addItemDecoration(this)
            }
        }

        setupTabs()

        // Keeps the heart-rate list in sync with the wrapper's devices. An empty emission becomes
        // a single NoBleDevice placeholder, so the user sees the header and a "no device" row
        // instead of a blank list.
        hrDeviceWrapper.deviceListObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .map { heartRates ->
                if (heartRates.isEmpty()) {
                    refreshHeartRateDevicesList(listOf(NoBleDevice()))
                } else {
                    refreshHeartRateDevicesList(heartRates)
                }
            }
            .subscribe { bleHeartRateDevicesList.updateDevicesList(it) }
            .addTo(disposable)

        // Same mapping for headphones. This stream is subscribed on the io scheduler, and results
        // are delivered on the main thread before the list view is touched.
        headphonesConnectionManager.deviceListObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { headphones ->
                if (headphones.isEmpty()) {
                    refreshHeadphonesDevicesList(listOf(NoBleDevice()))
                } else {
                    refreshHeadphonesDevicesList(headphones)
                }
            }
            .subscribe { bleHeadphonesDevices.updateDevices(it) }
            .addTo(disposable)

        // Keeps isShowing tied to real window attachment. This lets showMenu run again after the
        // window is removed elsewhere, for example by the base dismiss.
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                Timber.d("onAttached = isShowing = ${isShowing}")
                isShowing = true
            }

            override fun onViewDetachedFromWindow(v: View) {
                Timber.d("onDetach = isShowing = ${isShowing}")
                isShowing = false
            }
        })
    }

    /**
     * Floor for the container height, applied when the menu is squeezed or when the natural height
     * is smaller.
     */
    private val minSettingsHeight =
        context.resources.getDimensionPixelSize(R.dimen.floating_metrics_menu_min_height)

    /**
     * Gap kept between the bar and the menu, both above and below it.
     */
    private val menuMargin =
        context.resources.getDimensionPixelSize(R.dimen.floating_metrics_menu_margin_above_bar)

    /**
     * Preconditions: not already showing. When activateBluetooth is true, the menu opens on the
     * Bluetooth tab and starts scanning, otherwise it opens on the metrics tab.
     */
    fun showMenu(
        currentMetrics: List<MetricItemInfo>,
        barPlacementInfo: BarPlacementInfo,
        activateBluetooth: Boolean = false,
    ) {
        if (isShowing) {
            return
        }
        isShowing = true
        // The window fills the screen, so a tap outside the settings container lands on rootView,
        // where setDismissListener installs the close-on-tap handler.
        val params = createDefaultLayoutParams()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        // The merged list feeds both the adapter (required metrics removed) and the tab title
        // count (required metrics included).
        val allMetrics = mergeMetrics(currentMetrics)

        windowManager.addView(rootView, params)
        metricsSettingsMenuAdapter.submitList(excludeRequired(allMetrics))
        updateMenuContainerParams {
            // WRAP_CONTENT lets the container measure to its natural height, which is then read as
            // containerHeight and used to choose a position.
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            settingsList.requestLayout()
        }
        rootView.requestLayout()

        // settingsContainer width and height are valid only after a finished layout. If rootView
        // is laid out with no pending request, positioning runs now. Otherwise the same steps run
        // once from the first layout callback.
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            rootView.visibility = View.VISIBLE

            // The container's right edge is aligned with the bar's right edge, minus the end
            // margin, and clamped at 0. For example, bar x 100, width 600, container 400, margin
            // 16 gives 284.
            val positionX = max(
                0,
                barPlacementInfo.x + barPlacementInfo.width - settingsContainer.width - rootView.context
                    .resources
                    .getDimensionPixelSize(R.dimen.floating_metrics_menu_end_margin)
            )
            var positionY: Int
            val containerHeight = settingsContainer.height
            val activityHeight = getScreenAvailableArea(windowManager).height()

            // Clamps the bar so it ends inside the available area. For example, with height 2000,
            // a bar 100 tall reported at y 1950 is treated as y 1900.
            val barY = Math.min(activityHeight - barPlacementInfo.height, barPlacementInfo.y)
            val topFreeSpace = barY - menuMargin
            val bottomFreeSpace = activityHeight - barY - barPlacementInfo.height

            // Put the menu above the bar when it fits, otherwise below it or squeezed into the larger free area
            if (topFreeSpace < 0) {
                // The bar is so high that no gap fits above it. The menu keeps its natural height
                // and starts one bar height plus the margin from the top.
                updateMenuContainerParams {
                    it.height = containerHeight
                }
                positionY = barPlacementInfo.height + menuMargin
            } else if (containerHeight > topFreeSpace) {
                // The menu does not fit above the bar. For example, height 2000, bar y 300 and
                // height 100, margin 20 and container 800 give top 280 and bottom 1600. That case
                // goes below, with height 800 and y 420.
                if (topFreeSpace < bottomFreeSpace) {
                    updateMenuContainerParams {
                        it.height = max(min(bottomFreeSpace, containerHeight), minSettingsHeight)
                    }
                    positionY = barY + barPlacementInfo.height + menuMargin
                } else {
                    // More room above than below: the container fills the top free area, but is
                    // not shorter than minSettingsHeight, and starts at the top of the screen.
                    updateMenuContainerParams {
                        it.height = max(topFreeSpace, minSettingsHeight)
                    }
                    positionY = 0
                }
            } else {
                // It fits above. For example, barY 1500, container 800 and margin 20 place its top
                // at 680.
                positionY = barY - containerHeight - menuMargin
                updateMenuContainerParams {
                    it.height = max(containerHeight, minSettingsHeight)
                }
            }

            // Placement uses translation rather than layout margins, so moving the container does
            // not change its measured size.
            settingsContainer.translationX = positionX.toFloat()
            settingsContainer.translationY = positionY.toFloat()
            settingsList.requestLayout()

            // The fade-in waits for the list's own layout after its height change. The listener
            // removes itself first so the animation starts only once.
            if (ViewCompat.isLaidOut(settingsList) && !settingsList.isLayoutRequested) {
                // The dismiss-on-tap handler is passed in the animateAlpha block, so a tap during
                // the fade-in does not close the menu.
                rootView.animateAlpha(0f, 1f, ANIMATION_DURATION) { setDismissListener() }.handleIn(
                    animationRegistry
                )
            } else {
                settingsList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        rootView.animateAlpha(0f, 1f, ANIMATION_DURATION) { setDismissListener() }.handleIn(
                            animationRegistry
                        )
                    }
                })
            }
            // Clicking the metrics tab resets the tab state and visibility on every show.
            // updateMetricsTab may then switch to Bluetooth.
            tabMetrics.performClick()

            updateMetricsTab(allMetrics, activateBluetooth)

            // The headphones list gets a click listener and becomes visible only when headphones
            // are available. The heart-rate list always gets one.
            if (headphonesManager.isHeadphonesAvailable()) {
                bleHeadphonesDevices.connectListener = createOnConnectionListener()
                bleHeadphonesDevices.visibility = View.VISIBLE
            }

            bleHeartRateDevicesList.connectListener = createOnConnectionListener()
        } else {
            // Deferred copy of the branch above. It runs on the first layout of rootView and
            // unregisters itself so the placement happens once per show.
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener before doing any work keeps the requestLayout calls
                    // below from triggering this callback again.
                    v.removeOnLayoutChangeListener(this)
                    rootView.visibility = View.VISIBLE

                    val positionX = max(
                        0,
                        barPlacementInfo.x + barPlacementInfo.width - settingsContainer.width - v.context
                            .resources
                            .getDimensionPixelSize(R.dimen.floating_metrics_menu_end_margin)
                    )
                    var positionY: Int
                    val containerHeight = settingsContainer.height
                    val activityHeight = getScreenAvailableArea(windowManager).height()

                    val barY = Math.min(activityHeight - barPlacementInfo.height, barPlacementInfo.y)
                    val topFreeSpace = barY - menuMargin
                    val bottomFreeSpace = activityHeight - barY - barPlacementInfo.height

                    // Put the menu above the bar when it fits, otherwise below it or squeezed into the larger free area
                    if (topFreeSpace < 0) {
                        updateMenuContainerParams {
                            it.height = containerHeight
                        }
                        positionY = barPlacementInfo.height + menuMargin
                    } else if (containerHeight > topFreeSpace) {
                        if (topFreeSpace < bottomFreeSpace) {
                            updateMenuContainerParams {
                                it.height = max(min(bottomFreeSpace, containerHeight), minSettingsHeight)
                            }
                            positionY = barY + barPlacementInfo.height + menuMargin
                        } else {
                            updateMenuContainerParams {
                                it.height = max(topFreeSpace, minSettingsHeight)
                            }
                            positionY = 0
                        }
                    } else {
                        positionY = barY - containerHeight - menuMargin
                        updateMenuContainerParams {
                            it.height = max(containerHeight, minSettingsHeight)
                        }
                    }

                    settingsContainer.translationX = positionX.toFloat()
                    settingsContainer.translationY = positionY.toFloat()
                    settingsList.requestLayout()

                    if (ViewCompat.isLaidOut(settingsList) && !settingsList.isLayoutRequested) {
                        rootView.animateAlpha(0f, 1f, ANIMATION_DURATION) { setDismissListener() }.handleIn(
                            animationRegistry
                        )
                    } else {
                        settingsList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                v.removeOnLayoutChangeListener(this)
                                rootView.animateAlpha(0f, 1f, ANIMATION_DURATION) { setDismissListener() }.handleIn(
                                    animationRegistry
                                )
                            }
                        })
                    }
                    // Tab reset, title update and connect listeners happen only after placement
                    // here, so they also wait for the first layout.
                    tabMetrics.performClick()

                    updateMetricsTab(allMetrics, activateBluetooth)

                    if (headphonesManager.isHeadphonesAvailable()) {
                        bleHeadphonesDevices.connectListener = createOnConnectionListener()
                        bleHeadphonesDevices.visibility = View.VISIBLE
                    }
                    bleHeartRateDevicesList.connectListener = createOnConnectionListener()
                }
            })
        }
    }

    /**
     * Closes at once with no fade, unlike a tap on the backdrop.
     */
    fun closeMenu() {
        dismiss()
    }

    internal fun setDismissListener() {
        // The handler removes itself before fading out, so repeated taps during the animation
        // cannot start a second fade or call dismiss twice.
        rootView.setOnClickListener { view ->
            view.setOnClickListener(null)
            view.animateAlpha(1f, 0f, ANIMATION_DURATION) {
                dismiss()
            }.handleIn(animationRegistry)
        }
    }


    /**
     * Read-modify-write of the container's FrameLayout params. Assigning them back is what applies
     * the change and requests a new layout, so updaters need not call it.
     */
    private fun updateMenuContainerParams(updater: (params: FrameLayout.LayoutParams) -> Unit) {
        val params = settingsContainer.layoutParams as FrameLayout.LayoutParams
        updater(params)
        settingsContainer.layoutParams = params
    }

    private fun setupTabs() {
        tabMetrics.apply {
            setIcon(R.drawable.metrics_icon)
            setTitle(context.getString(R.string.metrics_setting_menu_metric_title))
            // Shows the metrics list and hides the device container with INVISIBLE rather than
            // GONE, so both keep their space in the shared container.
            setOnClickListener {
                tabMetrics.setTabSelected(true)
                tabBluetooth.setTabSelected(false)
                bleDevicesContainer.visibility = View.INVISIBLE
                settingsList.visibility = View.VISIBLE
                menuListener?.onTabSelected(MetricsSettingsMenuPageAdapter.TabType.METRICS)
            }
        }

        tabBluetooth.apply {
            setIcon(R.drawable.ic_bluetooth_icon)
            setTitle(context.getString(R.string.metrics_setting_menu_bluetooth_title))
            setOnClickListener {
                // The Bluetooth tab shares navigateToBluetoothTab with the activateBluetooth path,
                // so manual and automatic entry both start scanning.
                navigateToBluetoothTab()
            }
        }
    }

    /**
     * Makes both headers visible and marks them as scanning, then sets each list to just its
     * header before the scans report devices. Because a header's isVisible gates its refresh
     * helper, lists stay empty until this has run.
     */
    private fun refreshBleDevicesList() {
        heartRateHeader.isVisible = true
        heartRateHeader.scanActive = true
        bleHeartRateDevicesList.updateDevicesList(refreshHeartRateDevicesList(listOf()))

        // Scan subscriptions are stored in the shared disposable. The scans themselves are stopped
        // through stopScan in dismiss.
        hrDeviceWrapper.startScan()
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(disposable)

        headphonesHeader.isVisible = true
        headphonesHeader.scanActive = true
        bleHeadphonesDevices.updateDevices(refreshHeadphonesDevicesList(listOf()))

        headphonesConnectionManager.startScan()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .addTo(disposable)
    }

    /**
     * The count includes required metrics, because it is taken over the merged list before
     * excludeRequired. For example, 3 enabled metrics with a maximum of 6 fill the title with 3
     * and 6.
     */
    private fun updateMetricsTab(metricsList: List<MetricItemInfo>, activateBluetooth: Boolean = false) {
        val metricsCount = metricsList.count { it.enabled }
        val maxMetrics = activeWorkoutMetricsManager.maxMetrics

        tabMetrics.setTitle(
            tabMetrics.context.getString(
                R.string.metrics_setting_menu_metric_title, metricsCount, maxMetrics
            )
        )
        // Without activateBluetooth, only the activation state changes here. With it, the
        // Bluetooth tab is selected and scanning begins.
        if (!activateBluetooth) {
            tabMetrics.isActivated = true
            tabBluetooth.isActivated = false
        } else {
            navigateToBluetoothTab()
        }
    }


    /**
     * Reverse of the metrics tab click: shows the device container, hides the metrics list and
     * starts a fresh scan each time.
     */
    private fun navigateToBluetoothTab() {
        tabMetrics.setTabSelected(false)
        tabBluetooth.setTabSelected(true)
        bleDevicesContainer.visibility = View.VISIBLE
        settingsList.visibility = View.INVISIBLE
        refreshBleDevicesList()
        menuListener?.onTabSelected(MetricsSettingsMenuPageAdapter.TabType.BLUETOOTH)
    }

    /**
     * Undoes what showMenu set up. It hides the root, drops the tap handler and both connect
     * listeners so list taps no longer connect, stops both scans and clears the headers' scanning
     * flag. It then tells the listener.
     */
    override fun dismiss() {
        super.dismiss()
        rootView.visibility = View.INVISIBLE
        rootView.setOnClickListener(null)

        bleHeadphonesDevices.apply {
            connectListener = null
        }
        bleHeartRateDevicesList.apply {
            connectListener = null
        }

        hrDeviceWrapper.stopScan()
        headphonesConnectionManager.stopScan()

        heartRateHeader.scanActive = false
        headphonesHeader.scanActive = false
        menuListener?.onMenuClosed()
    }

    /**
     * Releases animations and every Rx subscription, including the device-list streams from init.
     * By RxJava rules, anything added to the CompositeDisposable afterwards is disposed at once.
     */
    override fun destroy() {
        animationRegistry.dispose()
        disposable.dispose()
    }

    /**
     * Only two outcomes change the UI. IMPOSSIBLE_TO_ENABLE shakes the metrics tab and unchecks
     * the item, while DISABLED only unchecks it, and other event types are ignored.
     */
    fun onMetricsEventReceived(event: MetricStateChangeEvent) {
        if (event.state == MetricStateChangeEventType.IMPOSSIBLE_TO_ENABLE) {
            tabMetrics.animateError()
            metricsSettingsMenuAdapter.setItemState(event.metricType, false)
        } else if (event.state == MetricStateChangeEventType.DISABLED) {
            metricsSettingsMenuAdapter.setItemState(event.metricType, false)
        }
    }

    /**
     * Current metrics come first, so distinctBy keeps their entry for a metricType. Possible
     * metrics add only the types not already present, enabled just when required. The result is
     * sorted by order, highest first. For example, current [HR order 3 enabled] plus possible [HR
     * 3, PACE 5] gives [PACE disabled, HR enabled].
     */
    private fun mergeMetrics(currentMetrics: List<MetricItemInfo>): List<MetricItemInfo> {
        val metricsList = currentMetrics.toMutableList()
        metricsList.addAll(activeWorkoutMetricsManager.currentPossibleMetrics.map { it.copy(enabled = it.required) })
        return metricsList.distinctBy { item ->
            item.metricType
        }.sortedByDescending { item ->
            item.order
        }
    }

    /**
     * Required metrics stay out of the toggle list because the user cannot switch them off here.
     */
    private fun excludeRequired(metrics: List<MetricItemInfo>): List<MetricItemInfo> {
        return metrics.filter { !it.required }
    }

    /**
     * Refreshes an open menu from outside. It does not pass activateBluetooth, so it marks the
     * metrics tab active without switching the shown page.
     */
    fun updateMetricsList(newList: List<MetricItemInfo>) {
        val metricsList = mergeMetrics(newList)
        metricsSettingsMenuAdapter.submitList(excludeRequired(metricsList))
        updateMetricsTab(metricsList)
    }

    /**
     * Puts the shared header in front of the devices. While the header is not visible, the result
     * is empty whatever list is passed in.
     */
    private fun refreshHeartRateDevicesList(deviceList: List<ConnectDeviceInterface>): List<ConnectDeviceInterface> {
        val connectDevicesList = mutableListOf<ConnectDeviceInterface>()
        if (heartRateHeader.isVisible) {
            connectDevicesList.add(heartRateHeader)
            connectDevicesList.addAll(deviceList)
        }
        return connectDevicesList
    }

    /**
     * Same rule for headphones: the headphones header comes first, and nothing is returned while
     * it is hidden.
     */
    private fun refreshHeadphonesDevicesList(deviceList: List<ConnectDeviceInterface>): List<ConnectDeviceInterface> {
        val connectDevicesList = mutableListOf<ConnectDeviceInterface>()
        if (headphonesHeader.isVisible) {
            connectDevicesList.add(headphonesHeader)
            connectDevicesList.addAll(deviceList)
        }
        return connectDevicesList
    }

    companion object {
        /**
         * Fade-in and fade-out length in milliseconds, used for both showing and tap-to-dismiss.
         */
        private const val ANIMATION_DURATION = 200L
    }
}
