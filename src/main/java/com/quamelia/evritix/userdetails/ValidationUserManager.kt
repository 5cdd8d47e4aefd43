/*
 * Contract for reporting which validation step a user still needs, with optional steps to skip.
 */
package com.quamelia.evritix.userdetails

import io.reactivex.Single

interface ValidationUserManager {
    fun getStatusValidationUser(
        vararg skipStatuses: StateValidation = arrayOf()): Single<StateValidation>

    enum class StateValidation {
        NOTHING,
        EULA,
        ADDITIONAL,
        FITNESS_LEVEL,
        BIO_AUDIO,
        BIO_VIDEO
    }
}
