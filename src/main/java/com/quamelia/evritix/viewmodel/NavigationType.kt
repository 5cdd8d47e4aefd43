/*
 * Sealed set of navigation outcomes: completion, or going to login.
 */
package com.quamelia.evritix.viewmodel

sealed class NavigationType {
    data object OnComplete : NavigationType()

    data object ToLogin : NavigationType()
}
