/*
 * When invoked, pushes a ControlsState to the fragment's bridge, showing the skip button; it does
 * nothing while mBridge is null.
 */
package com.quamelia.evritix.ui.view.fragments

import com.quamelia.evritix.managers.music.states.ControlsState

class ControlsStateAction(private val fragment: ExploreTheWorldVideoFragment, private val state: ControlsState) : () -> Unit {
    override fun invoke() {
        updateControls()
    }

    private fun updateControls() {
        fragment.mBridge?.run {
            setRadioPlayerSkipButtonVisible(true)
            // isLiked is checked before isDisliked, so at most one flag is set, and a state with
            // neither clears both.
            if (state.isLiked) {
                setRadioPlayerLiked(true)
                setRadioPlayerDisliked(false)
            } else if (state.isDisliked) {
                setRadioPlayerLiked(false)
                setRadioPlayerDisliked(true)
            } else {
                setRadioPlayerLiked(false)
                setRadioPlayerDisliked(false)
            }
        }
    }
}
