/*
 * Finds four top-bar image views (music, volume, Bluetooth, subtitle) inside a root view and
 * changes their visibility, icon and opacity. Call attach first: it stores the activity and looks
 * up the views. Until then, and again after detach, every item is null, so each configure call
 * does nothing.
 */
package com.quamelia.evritix.ui.view

import android.view.View
import android.widget.ImageView

import com.quamelia.evritix.R
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.SubtitleState
import com.quamelia.evritix.ui.view.activity.BaseActivity

import timber.log.Timber

class TopMenuBarConfigurator {
    private var _baseActivity: BaseActivity? = null
    /**
     * Throws if no activity is stored. It is only read in configureSoundItem after the safe call
     * on soundItem, so it is reached only once a successful attach has found that view.
     */
    private val baseActivity get() = requireNotNull(_baseActivity)
    var musicItem: ImageView? = null
        private set
    var soundItem: ImageView? = null
        private set
    var bluetoothItem: ImageView? = null
        private set
    var subtitleItem: ImageView? = null
        private set

    fun attach(rootView: View, baseActivity: BaseActivity?) {
        if (baseActivity != null) {
            _baseActivity = baseActivity
        } else {
            Timber.e("Provide not null baseActivity to TopMenuBarConfigurator")
            // Returning here skips the view lookup, so the items keep their earlier values, which
            // are null if this is the first attach.
            return
        }

        rootView.apply {
            initViews(this)
        }
    }

    /**
     * Drops every reference to the activity and its views, so later configure calls do nothing
     * until attach runs again.
     */
    fun detach() {
        _baseActivity = null
        musicItem = null
        soundItem = null
        bluetoothItem = null
        subtitleItem = null
    }

    /**
     * For example, landscape sets all four items to 0.8 opacity, and portrait sets them back to 1.
     */
    fun configureViewsByOrientation(isLandscape: Boolean) {
        if (isLandscape) {
            musicItem?.alpha = LANDSCAPE_ALPHA
            soundItem?.alpha = LANDSCAPE_ALPHA
            bluetoothItem?.alpha = LANDSCAPE_ALPHA
            subtitleItem?.alpha = LANDSCAPE_ALPHA
        } else {
            musicItem?.alpha = PORTRAIT_ALPHA
            soundItem?.alpha = PORTRAIT_ALPHA
            bluetoothItem?.alpha = PORTRAIT_ALPHA
            subtitleItem?.alpha = PORTRAIT_ALPHA
        }
    }

    fun configureSoundItem(volumeIcon: Int) {
        soundItem?.setImageDrawable(
            baseActivity.getDrawable(volumeIcon)
        )
        soundItem?.show()
    }

    fun configureMusicItem(isRadioAllowed: Boolean) {
        if (isRadioAllowed) musicItem?.show() else musicItem?.hide()
    }

    /**
     * The branches are checked in order. A console that disables the connection wins over
     * everything and calls hide(true), while the fallback calls the plain hide. For example, a
     * workout video that is also a preview falls through to the else branch and is hidden.
     */
    fun configureBluetoothItem(
        parameters: TopMenuBarBluetoothParameters
    ): Unit? = when {
        parameters.consoleDisablesConnection -> {
            bluetoothItem?.hide(true)
        }
        (parameters.isWorkoutVideo || parameters.isOffProductWorkout)
            && !parameters.isEduVideo && !parameters.isPreview -> {
            bluetoothItem?.show()
        }
        else -> bluetoothItem?.hide()
    }

    fun configureSubtitleItem(subtitleState: SubtitleState) {
        subtitleItem?.show()
    }

    /**
     * Each id is looked up only under rootView; an id not found there leaves that item null.
     */
    private fun initViews(rootView: View) = with(rootView) {
        musicItem = findViewById(R.id.music_container)
        soundItem = findViewById(R.id.volume_container)
        bluetoothItem = findViewById(R.id.bluetooth_container)
        subtitleItem = findViewById(R.id.subtitle_container)
    }

    companion object {
        private const val LANDSCAPE_ALPHA = 0.8F
        private const val PORTRAIT_ALPHA = 1F
    }
}
