/*
 * Shows a volume popup next to a floating bar's volume button and lists per-channel volume rows
 * whose slider moves go to the audio playback manager. The placement-aware show first calls the
 * plain show, which builds the list adapter on demand and starts watching system settings so the
 * master row follows outside volume changes. It then waits for layout if needed and puts the panel
 * above or below the bar, capping its height to the room there. Dismissing drops the observer and
 * the adapter, so the next show rebuilds both. Destroy also disposes the subscriptions and turns
 * duck mode back on.
 */
package com.quamelia.evritix.util.floatingmetricsbar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.R
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.audio.SettingsContentObserver
import com.quamelia.evritix.data.VolumeData
import com.quamelia.evritix.data.VolumePlacementInfo
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.ui.view.fragments.FloatingBarVolumeRecyclerViewAdapter
import com.quamelia.evritix.ui.view.fragments.RightDrawerVolumeAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class FloatingMetricsVolumeToolkit(
    private val context: Context,
    private val audioPlaybackManager: AudioPlaybackManager,
    private val volumeMixManager: VolumeMixManager,
    private val settingsManager: SettingsManager,
) : BaseFloatingMetricsViewHelper<View>(
    context = context,
    layoutId = R.layout.overlay_volume_list,
) {

    /**
     * Lets a host react when the popup opens and closes; both callbacks fire after the base show
     * or dismiss has run.
     */
    interface VolumeDialogListener {
        fun onShowVolumeDialog()
        fun onHideVolumeDialog()
    }

    /**
     * Cleared on each observer teardown so it can be reused, and only disposed for good in
     * destroy.
     */
    private val disposable = CompositeDisposable()

    var volumeDialogListener: VolumeDialogListener? = null
    /**
     * Set only between adapter creation and the next dismiss or destroy; null at other times.
     */
    private var observerSystemVolumeSettings: SettingsContentObserver? = null

    private val volumeListener = createVolumeInteractionListener()
    private val volumePanel: View by id(R.id.floating_metrics_bar_volume_include)
    private val volumeList: RecyclerView by id(R.id.overlay_volume_recycler_view)
    private val volumePopupBottomArrow: View by id(R.id.overlay_volume_bottom_arrow)
    private val volumePopupTopArrow: View by id(R.id.overlay_volume_top_arrow)
    private val closeButton: View by id(R.id.overlay_volume_top_close_button)
    private val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Only copies the observed system volume into the MASTER channel when an observer already
     * exists; duck mode is disabled in either case, and destroy turns it back on.
     */
    fun onInit() {
        observerSystemVolumeSettings?.let {
            audioPlaybackManager.setVolume(
                AudioChannel.MASTER,
                it.volume,
            )
        }

        audioPlaybackManager.disableDuckMode()
    }

    /**
     * Clears the subscriptions before unregistering, so no callback touches the list after
     * teardown; with no observer, only the clear happens.
     */
    private fun cleanupAudioStateChangedObserver() {
        disposable.clear()
        observerSystemVolumeSettings?.let {
            context.contentResolver.apply {
                unregisterContentObserver(it)
            }
            observerSystemVolumeSettings = null
        }
    }

    private fun updateMasterVolumeDisplay() {
        (volumeList.adapter as? FloatingBarVolumeRecyclerViewAdapter)?.notifyMasterVolume()
    }

    fun show(volumePlacementInfo: VolumePlacementInfo) {
        // Must come first so the adapter and observer exist and the view is attached before
        // measuring.
        show()
        volumePopupTopArrow.hide()
        volumePopupBottomArrow.show()

        /* Reset panel height to wrap_content (in case it was changed by a previous show call)*/
        updateVolumePanelParams { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
        rootView.requestLayout()

        /* After the view is fully laid out, check if its height is greater than the floating bar's y position.
         * If so, then fit the popup into the larger area above or below the floating bar*/
        if (!ViewCompat.isLaidOut(rootView) || rootView.isLayoutRequested) {
            // The listener removes itself on its first callback, so each show positions the panel
            // once, using sizes from a finished layout.
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val volumePanelHeight = volumePanel.height
                    val volumePanelWidth = volumePanel.width
                    // Heights come from the window's usable area, so the same coordinate space is
                    // assumed for the bar's y and height.
                    val screenHeight = getScreenAvailableArea(windowManager).height()

                    val barPlacementInfo = volumePlacementInfo.barPlacementInfo
                    // Clamps the bar's top so the bar fits on screen, e.g. screen 2000, bar height
                    // 100, y 1950 gives topY 1900.
                    val topY = minOf(screenHeight - barPlacementInfo.height, barPlacementInfo.y)
                    // Room below the bar, e.g. screen 2000, topY 300, bar height 100 gives 1600.
                    val bottomY = screenHeight - topY - barPlacementInfo.height

                    val volumeButtonCenterX = volumePlacementInfo.volumeButtonRect.centerX()
                    // Centres the panel on the button, e.g. centre 540 and width 300 give x 390.
                    val popupX = volumeButtonCenterX - (volumePanelWidth / 2f)
                    val popupY = when {
                        // A bar starting above the screen puts the popup just under the bar's
                        // height, pointing up, with the measured height pinned.
                        topY < 0 -> {
                            volumePopupTopArrow.show()
                            volumePopupBottomArrow.hide()
                            updateVolumePanelParams { it.height = volumePanelHeight }
                            barPlacementInfo.height
                        }

                        // The panel does not fit above; with topY 300, bottomY 1600 and panel 500
                        // it goes below at y 400 and height min(1600, 500) = 500.
                        volumePanelHeight >= topY -> {
                            when {
                                topY < bottomY -> {
                                    volumePopupTopArrow.show()
                                    volumePopupBottomArrow.hide()
                                    updateVolumePanelParams { it.height = minOf(bottomY, volumePanelHeight) }
                                    topY + barPlacementInfo.height
                                }

                                else -> {
                                    // More room above than below: the panel starts at the top and
                                    // is squeezed to topY so it ends at the bar.
                                    updateVolumePanelParams { it.height = topY }
                                    0
                                }
                            }
                        }

                        else -> {
                            // Fits above: with topY 1500 and panel 500 the popup sits at y 1000
                            // with its natural height and the bottom arrow.
                            updateVolumePanelParams { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
                            topY - volumePanelHeight
                        }
                    }

                    volumePanel.translationX = popupX
                    volumePanel.translationY = popupY.toFloat()
                    volumePanel.requestLayout()
                }
            })
        } else {
            // Already laid out with no pending request, so current sizes are valid and the same
            // placement is applied at once.
            val volumePanelHeight = volumePanel.height
            val volumePanelWidth = volumePanel.width
            val screenHeight = getScreenAvailableArea(windowManager).height()

            val barPlacementInfo = volumePlacementInfo.barPlacementInfo
            val topY = minOf(screenHeight - barPlacementInfo.height, barPlacementInfo.y)
            val bottomY = screenHeight - topY - barPlacementInfo.height

            val volumeButtonCenterX = volumePlacementInfo.volumeButtonRect.centerX()
            val popupX = volumeButtonCenterX - (volumePanelWidth / 2f)
            val popupY = when {
                topY < 0 -> {
                    volumePopupTopArrow.show()
                    volumePopupBottomArrow.hide()
                    updateVolumePanelParams { it.height = volumePanelHeight }
                    barPlacementInfo.height
                }

                volumePanelHeight >= topY -> {
                    when {
                        topY < bottomY -> {
                            volumePopupTopArrow.show()
                            volumePopupBottomArrow.hide()
                            updateVolumePanelParams { it.height = minOf(bottomY, volumePanelHeight) }
                            topY + barPlacementInfo.height
                        }

                        else -> {
                            updateVolumePanelParams { it.height = topY }
                            0
                        }
                    }
                }

                else -> {
                    updateVolumePanelParams { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    topY - volumePanelHeight
                }
            }

            volumePanel.translationX = popupX
            volumePanel.translationY = popupY.toFloat()
            volumePanel.requestLayout()
        }
    }

    /**
     * Reassigning the params makes the view pick up the change; the cast throws if the panel's
     * parent does not use FrameLayout params.
     */
    private fun updateVolumePanelParams(updater: (FrameLayout.LayoutParams) -> Unit) {
        (volumePanel.layoutParams as FrameLayout.LayoutParams).apply {
            updater(this)
            volumePanel.layoutParams = this
        }
    }

    override fun show() {
        // The adapter is nulled on dismiss, so this rebuilds the list and the observer on the
        // first show after each dismiss.
        if (volumeList.adapter == null) {
            createVolumeAdapter()
        }
        super.show()
        volumeDialogListener?.onShowVolumeDialog()
    }

    /**
     * The listener is told before cleanup, so it still sees a populated list.
     */
    override fun dismiss() {
        super.dismiss()
        volumeDialogListener?.onHideVolumeDialog()
        cleanupVolumePopup()
    }

    private fun createVolumeAdapter() {
        // The list is read from the volume mix manager at creation time, so it reflects that
        // manager's state when the popup opens.
        volumeList.adapter = FloatingBarVolumeRecyclerViewAdapter(
            values = volumeMixManager.getFloatingVolumeList(),
            volumeInteractionListener = volumeListener,
        )

        // Closing goes through dismiss, so the observer and adapter are released the same way.
        closeButton.onClick { dismiss() }

        configureAudioStateChangedObserver()
    }

    private fun configureAudioStateChangedObserver() {
        // Drops any earlier observer and subscription first, so repeated setups never register
        // twice.
        cleanupAudioStateChangedObserver()
        observerSystemVolumeSettings = SettingsContentObserver(
            context = context,
            handler = Handler(Looper.getMainLooper()),
        )
        // Each settings change records the change through device settings and refreshes only the
        // master row on the main thread.
        observerSystemVolumeSettings?.volumeChanged
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                settingsManager.deviceSettings.saveVolumeChangedUsingFloatingMetricsBar()
                updateMasterVolumeDisplay()
            }
            ?.subscribe()
            ?.addTo(disposable)
        // With descendants set to true, changes under any Settings.System URI reach the observer,
        // not only volume keys.
        observerSystemVolumeSettings?.let {
            context.contentResolver.apply {
                registerContentObserver(
                    Settings.System.CONTENT_URI,
                    true,
                    it,
                )
            }
        }
    }

    /**
     * Nulling the adapter is what makes the next show build a fresh list and observer.
     */
    private fun cleanupVolumePopup() {
        cleanupAudioStateChangedObserver()
        volumeList.adapter = null
    }

    /**
     * Unlike dismiss, this disposes the container, so anything added to it later is disposed at
     * once.
     */
    override fun destroy() {
        cleanupAudioStateChangedObserver()
        disposable.dispose()
        audioPlaybackManager.enableDuckMode()
    }

    private fun createVolumeInteractionListener() = object : RightDrawerVolumeAdapter.OnVolumeInteractionListener {

        // A null row is ignored; otherwise the change is recorded before the channel's level is
        // set.
        override fun onVolumeChanged(volumeData: VolumeData?, level: Float) {
            volumeData?.let { volume ->
                settingsManager.deviceSettings.saveVolumeChangedUsingFloatingMetricsBar()
                audioPlaybackManager.setVolume(volume.audioChannel, level)
            }
        }

        override fun onPlaySampleSound(volumeData: VolumeData?) {
            volumeData?.let { volume ->
                audioPlaybackManager.playSampleSound(volume.audioChannel)
            }
        }

        // The adapter reads each slider's level straight from the playback manager.
        override fun getVolumeLevel(audioChannel: AudioChannel) = audioPlaybackManager.getVolume(audioChannel)
    }
}
