/*
 * Back-press callback, enabled from creation, that swallows every back press.
 */
package com.quamelia.evritix.util.lifecycle

import androidx.activity.OnBackPressedCallback

object BlockingBackPressCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = Unit
}
