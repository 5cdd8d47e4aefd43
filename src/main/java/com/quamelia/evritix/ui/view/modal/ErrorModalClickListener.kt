/*
 * Callbacks for an error modal's controls; only errorModalPrimaryClicked must be implemented,
 * every other method defaults to doing nothing.
 */
package com.quamelia.evritix.ui.view.modal

interface ErrorModalClickListener {

    fun errorModalPrimaryClicked(errorModalType: ErrorModalType?)

    fun errorModalCloseClicked() {}

    fun errorModalSpannableTextClicked() {}

    fun errorModalSecondaryClicked() {}

    fun errorModalDismissed(errorModalType: ErrorModalType?) {}

    fun broadcastToAssetManager() {}
}
