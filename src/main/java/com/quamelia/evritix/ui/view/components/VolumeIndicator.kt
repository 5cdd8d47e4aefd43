/*
 * Keeps a volume icon in step with the system volume through a settings content observer whose
 * levels feed a VolumeViewModel. The observer is created and registered while the fields
 * initialise. setup re-registers it, or builds a new one after tearDown, and tearDown drops the
 * subscription and unregisters it. Raw levels are normalised by the observer and turned into an
 * icon on the main thread.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import com.quamelia.evritix.audio.SettingsContentObserver
import com.quamelia.evritix.viewmodel.VolumeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class VolumeIndicator(
    val context: Context,
    val volumeIcon: WeakReference<ImageView>? = null
) {
    private var observer: SettingsContentObserver? = null
    var compositeDisposable = CompositeDisposable()
    /**
     * Declared after observer and compositeDisposable, because building the initial model already
     * calls configureAudioStateChangedObserver, which uses both.
     */
    var volumeViewModel =
        VolumeViewModel(VolumeViewModel.normalizedVolumeToProgress(configureAudioStateChangedObserver()))

    init {
        volumeIcon?.get()?.setImageResource(volumeViewModel.volumeIcon)
    }

    fun setup() {
        volumeViewModel.updateVolume(configureAudioStateChangedObserver())
    }

    fun tearDown() {
        // clear rather than dispose leaves the composite usable for the subscription a later setup
        // adds, and nulling observer below makes that setup build a fresh one.
        compositeDisposable?.clear()

        observer?.let {
            context.contentResolver.unregisterContentObserver(it)
        }

        observer = null
    }

    private fun configureAudioStateChangedObserver(): Float {
        if (observer == null) {
            // Uses the calling thread's looper, falling back to the main looper when that thread
            // has none.
            val handler =
                Handler(Looper.myLooper() ?: Looper.getMainLooper())

            val contentObserver = SettingsContentObserver(context, handler)
            observer = contentObserver

            contentObserver.volumeChanged?.apply {
                subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { updateVolumeIcon(it) }
                    .subscribe()
                    .addTo(compositeDisposable!!)
            }
        }

        val volume = observer?.volume ?: 0f

        observer?.let {
            context.contentResolver
                .registerContentObserver(
                    Settings.System.CONTENT_URI,
                    true, it
                )
        }

        return volume
    }

    fun updateVolumeIcon(volumeLevel: Int) {
        volumeViewModel.updateVolume(
            observer?.convertVolumeToNormalizedVolume(volumeLevel) ?: 0f
        )
        volumeIcon?.get()?.setImageResource(volumeViewModel.volumeIcon)
    }
}
