/*
 * Drives a spinner counter from a Boolean LiveData instead of explicit show and hide calls. The
 * count is set to 1 on true and to 0 on false, so repeated trues never stack. True also starts the
 * base class's 30-second watch timer, and false cancels it.
 */
package com.quamelia.evritix.ui.view.spinner

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.quamelia.evritix.data.enums.Theme
import timber.log.Timber

class LiveDataSpinnerCounterImpl(
    lifecycleOwner: LifecycleOwner,
    invalidateListener: SpinnerInvalidateListener,
    private val ownerName: String
) : SpinnerCounterImpl(lifecycleOwner, invalidateListener), LiveDataSpinnerCounter {
    init {
        Timber.d("Creating LiveDataSpinner $this for $ownerName")
    }

    override fun connectToMainLiveData(liveData: LiveData<Boolean>, theme: Theme) {
        Timber.d("Connect LiveDataSpinner to LiveData of $ownerName")
        // Bound to the stored lifecycle owner; calling this twice adds a second observer.
        liveData.observe(lifecycleOwner) {
            Timber.d("Observer for LiveData for $ownerName received isShow = $it")
            if (it) {
                this.theme = theme
                count = 1
                scheduleTimer()
            } else {
                count = 0
                releaseWatchTaskIfActive()
            }
        }
    }

    override fun logFromTimer() {
        // Runs on the timer thread when the spinner stays on for 30 seconds.
        Timber.w("Heads up! Long life LiveDataSpinner exist for $ownerName")
    }
}
