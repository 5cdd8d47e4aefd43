/*
 * Validates email text in layers. Any emoji gives EMOJI. Otherwise the library's full-address
 * check and a separate domain check on the text after the first '@' must both pass. Both
 * validators are constructor parameters that default to the library singletons, so they can be
 * replaced. The existence lookup is handed to the API wrapper and returns its Single unchanged.
 */
package com.quamelia.evritix.util.validator

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.UserExistsResponse
import com.vdurmont.emoji.EmojiParser
import commons.validator.routines.DomainValidator
import io.reactivex.Single

class EmailValidatorImpl(
    private val apiWrapper: ApiWrapper,
    private val validator: commons.validator.routines.EmailValidator = commons.validator.routines.EmailValidator.getInstance(),
    private val domainValidator: DomainValidator = DomainValidator.getInstance()
) : EmailValidator {
    override fun isEmailExist(email: String): Single<UserExistsResponse> {
        return apiWrapper.userExists(email)
    }

    fun isEmailValid(email: String): Boolean {
        // This short-circuits, so the domain check runs only after the full-address check accepts
        // the input.
        return validator.isValid(email) && isDomainValid(email)
    }

    private fun isDomainValid(email: String): Boolean {
        // substringAfter splits at the first '@' and returns the whole string when there is no
        // '@'.
        val domain = email.substringAfter(EMAIL_DOMAIN_SEPARATOR)

        return if (domain.isNotEmpty()) {
            domainValidator.isValid(domain)
        } else {
            false
        }
    }

    override fun checkEmailFormatError(value: String): EmailError {
        return when {
            // Emoji are tested before format, so input with emoji reports EMOJI rather than
            // FORMAT.
            EmojiParser.extractEmojis(value).isNotEmpty() -> EmailError.EMOJI
            !isEmailValid(value) -> EmailError.FORMAT
            else -> EmailError.NO_ERROR
        }
    }

    companion object {
        private const val EMAIL_DOMAIN_SEPARATOR = "@"
    }
}
