/*
 * Passes HAL attach, detach and audio playback requests straight to the injected HalManager, and
 * sets or clears its permissions handler around attaching and detaching.
 */
package com.quamelia.evritix.ui.presenter

import android.widget.RelativeLayout
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

open class HalPresenter(private val halManager: HalManager) : HalPresenterInterface {
    override fun removeHal(forceStopAudio: Boolean) {
        halManager.detachContainer(forceStopAudio)
        halManager.permissionsHandler = null
    }

    override fun addHal(container: RelativeLayout?, permissionsHandler: PermissionsHandlerMixin, position: HalPosition, showInitialWaitingAnimation: Boolean) {
        // The handler is set before attaching and, in removeHal, cleared only after detaching, so
        // the manager holds it across both calls.
        halManager.permissionsHandler = permissionsHandler
        halManager.attachContainer(container, position, showInitialWaitingAnimation)
    }

    override fun playHalSnippets(urls: List<String>) {
        halManager.playAudioList(urls)
    }
}
