/*
 * Contract for an immediate local format check of an email, plus an asynchronous existence lookup
 * returned as a Single.
 */
package com.quamelia.evritix.util.validator

import com.quamelia.evritix.api.UserExistsResponse
import io.reactivex.Single

interface EmailValidator {
    fun checkEmailFormatError(value: String): EmailError
    fun isEmailExist(email: String): Single<UserExistsResponse>
    /**
     * Implementations inherit 750 unless they override it.
     */
    val debounceTimeout: Long
        get() = 750
}
