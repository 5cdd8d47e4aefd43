/*
 * Resolves the user's pending validation step from the EULA inspection alone, mapping its status
 * to NOTHING or EULA.
 */
package com.quamelia.evritix.userdetails

import com.quamelia.evritix.util.BiometricTermsInspector
import com.quamelia.evritix.util.EulaTermsInspector
import io.reactivex.Single

class ValidationUserManagerImpl(
    private val eulaTermsInspector: EulaTermsInspector,
    private val userDetailsInspection: UserDetailsInspection,
    private val biometricTermsInspector: BiometricTermsInspector,
) : ValidationUserManager {


    override fun getStatusValidationUser(vararg skipStatuses: ValidationUserManager.StateValidation): Single<ValidationUserManager.StateValidation> {
        // Errors emitted by inspectEulaTerms are not caught here and reach the subscriber.
        return eulaTermsInspector.inspectEulaTerms()
            .map {
                when {
                    // && binds tighter than ||, so skipping EULA gives NOTHING even when
                    // acceptance is pending or the status is Error.
                    it != EulaTermsInspector.Status.PendingAcceptance && it !is EulaTermsInspector.Status.Error
                            || skipStatuses.contains(ValidationUserManager.StateValidation.EULA) -> {
                        ValidationUserManager.StateValidation.NOTHING
                    }
                    else -> ValidationUserManager.StateValidation.EULA
                }
            }
    }
}
