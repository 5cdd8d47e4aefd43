package com.quamelia.evritix.ui.view.spinner

import androidx.lifecycle.LiveData
import com.quamelia.evritix.data.enums.Theme

/**
 * The spinner follows the latest LiveData value and does not count calls: true sets count to one,
 * false sets it to zero.
 */
interface LiveDataSpinnerCounter : SpinnerCounter {
    /**
     * Sets (persist) LiveData that is source of information
     * about is [MainSpinner] should be showing and how to do that.
     * Whenever LiveData emits `true` it means that [MainSpinner] should show self.
     * Initial state of view will be restored from this LiveData
     *
     * @param liveData which should be treated as main spinner controller
     * @param theme theme that [MainSpinner] should be use while showing
     */
    fun connectToMainLiveData(liveData: LiveData<Boolean>, theme: Theme = Theme.DARK)
}
