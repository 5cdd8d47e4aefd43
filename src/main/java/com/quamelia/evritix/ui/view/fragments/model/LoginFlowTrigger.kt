/*
 * Lists the points from which a login flow can be started.
 */
package com.quamelia.evritix.ui.view.fragments.model

enum class LoginFlowTrigger {
    HOME, LOGIN, SPLASH, UNDEFINED, SOCIAL_BINDING
}
