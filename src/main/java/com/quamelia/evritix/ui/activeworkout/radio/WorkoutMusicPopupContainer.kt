/*
 * Holds an optional music popup for a screen and dismisses it when one is present.
 */
package com.quamelia.evritix.ui.activeworkout.radio

import com.quamelia.evritix.ui.view.components.music.WorkoutMusicPopup

interface WorkoutMusicPopupContainer {

    var radioControlPopup: WorkoutMusicPopup?

    fun closeRadioPopup() {
        radioControlPopup?.dismiss()
    }
}
