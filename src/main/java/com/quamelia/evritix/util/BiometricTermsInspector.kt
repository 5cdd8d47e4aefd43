/*
 * Declares asynchronous checks of biometric video and audio terms, each emitting one Status:
 * Valid, Invalid, Disabled, or Error carrying its throwable.
 */
package com.quamelia.evritix.util

import io.reactivex.Single

interface BiometricTermsInspector {
    sealed class Status {
        data object Valid : Status()
        data object Invalid : Status()
        data object Disabled : Status()
        class Error(val throwable: Throwable) : Status()
    }

    fun inspectBiometricVideoTerms(): Single<Status>

    fun inspectBiometricAudioTerms(): Single<Status>
}
