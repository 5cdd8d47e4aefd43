/*
 * Declares the HAL operations a presenter offers; callers that omit the flags get the initial
 * waiting animation on add and no forced audio stop on remove.
 */
package com.quamelia.evritix.ui.presenter

import android.widget.RelativeLayout
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

interface HalPresenterInterface {
    fun addHal(container: RelativeLayout?, permissionsHandler: PermissionsHandlerMixin, position: HalPosition, showInitialWaitingAnimation: Boolean = true)
    fun playHalSnippets(urls: List<String>)
    fun removeHal(forceStopAudio: Boolean = false)
}
