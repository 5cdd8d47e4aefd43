/*
 * Contract for a sign-in provider that links, unlinks and signs in, reporting each outcome as a
 * Result.
 */
package com.quamelia.evritix.service.user

import kotlin.Result

interface IAuthProvider {
    val providerType: AuthProviderType
    suspend fun providerLink(): Result<Unit>
    suspend fun providerUnlink(): Result<Unit>
    suspend fun providerSignIn(): Result<Unit>
}
