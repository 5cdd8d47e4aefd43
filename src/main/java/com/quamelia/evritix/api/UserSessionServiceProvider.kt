/*
 * Adapts a javax.inject Provider into a Kotlin function; each call defers to provider.get()
 * without caching.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.service.user.UserSessionService

import javax.inject.Provider

@Suppress("KDocMissingDocumentation")
class UserSessionServiceProvider(private val provider: Provider<UserSessionService>) : () -> UserSessionService {
    override fun invoke(): UserSessionService {
        return provider.get()
    }
}
