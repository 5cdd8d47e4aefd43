/*
 * Holds one flag from a journal response: whether to show biometric consent.
 */
package com.quamelia.evritix.managers

data class HalJournalResponse(
    val showBiometricConsent: Boolean
)
