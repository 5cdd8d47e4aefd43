/*
 * Two navigation targets: going to home, or an authentication error.
 */
package com.quamelia.evritix.viewmodel

enum class Navigation {
    TO_HOME,
    AUTH_ERROR
}
