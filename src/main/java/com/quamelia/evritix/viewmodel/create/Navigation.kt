/*
 * Closed set of navigation targets; GoToLogin carries an email and GoNext the registration user.
 */
package com.quamelia.evritix.viewmodel.create

import com.quamelia.evritix.data.RegistrationUser

sealed class Navigation {
    data object ToLanding: Navigation()
    data class GoToLogin(val email: String): Navigation()
    data object ToHome: Navigation()
    data class GoNext(val user: RegistrationUser): Navigation()
}
