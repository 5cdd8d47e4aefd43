/*
 * When invoked, passes the stored enabled flag to the fragment's bridge; nothing happens while
 * mBridge is null.
 */
package com.quamelia.evritix.ui.view.fragments

class SkipEnabledAction(private val fragment: ExploreTheWorldVideoFragment, private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        updateSkipEnabled()
    }

    private fun updateSkipEnabled() {
        fragment.mBridge?.setRadioPlayerSkipEnabled(enabled)
    }
}
