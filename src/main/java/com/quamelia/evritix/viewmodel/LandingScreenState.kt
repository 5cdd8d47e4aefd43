package com.quamelia.evritix.viewmodel

/**
 * Landing screen shows either the AUTH step or the ADD_PROFILE step.
 */
enum class LandingScreenState {
    AUTH,
    ADD_PROFILE,
}
