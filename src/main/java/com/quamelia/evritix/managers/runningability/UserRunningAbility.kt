/*
 * Pairs a running ability with its owning user id and an error flag.
 */
package com.quamelia.evritix.managers.runningability

data class UserRunningAbility(
        var userId: String = "",
        var token: String = "",
        var runningAbility: RunningAbility? = null,
        var hasError: Boolean = false
)
