package com.quamelia.evritix.ui.view.modal

/**
 * The callbacks of TwoButtonModalFragment; each has an empty default, so a listener implements only
 * those it needs. getListenerTag names the fragment that listens, so the modal can find it again
 * after recreation; null keeps no listener across it.
 */
interface TwoButtonModalClickListener {
    fun twoButtonModalPrimaryClicked(text: String?) {}
    fun twoButtonModalPrimaryClicked() {}
    fun twoButtonModalSecondaryClicked() {}
    fun twoButtonModalDismissed() {}
    fun getListenerTag(): String? = null
}
