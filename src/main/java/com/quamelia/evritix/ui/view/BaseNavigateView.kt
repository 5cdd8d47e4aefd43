/*
 * Navigation contract for moving to the home, EULA, fitness level, biometric consent and
 * additional details screens.
 */
package com.quamelia.evritix.ui.view

interface BaseNavigateView {
    fun navigateToHome(shouldHideSpinner: Boolean = true)
    fun navigateToEula()
    fun navigateToEnterFitnessLevel()
    fun navigateToBiometricConsent()
    fun navigateToEnterAdditionalDetails()
}
