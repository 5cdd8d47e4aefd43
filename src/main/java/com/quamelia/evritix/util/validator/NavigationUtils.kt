/*
 * NavController extensions that try to navigate and log any IllegalArgumentException through
 * Timber instead of letting it propagate. navigateSafeIfChanged also skips the call when the
 * target id equals the current destination's id.
 */
package com.quamelia.evritix.util.validator

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import timber.log.Timber

/**
 * Navigates, logging instead of throwing when the navigation is rejected.
 */
fun NavController.navigateSafe(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        Timber.e(e, e.localizedMessage)
    }
}

fun NavController.navigateSafe(directions: Int) {
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        Timber.e(e, e.localizedMessage)
    }
}

fun NavController.navigateSafeIfChanged(@IdRes direction: Int) {
    // A null current destination compares as different, so navigation is still attempted.
    if (currentDestination?.id != direction) {
        navigateSafe(direction)
    }
}
