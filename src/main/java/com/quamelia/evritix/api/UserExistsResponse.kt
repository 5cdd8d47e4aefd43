/*
 * Carries the boolean reply to a user-existence check.
 */
package com.quamelia.evritix.api

data class UserExistsResponse(val exists: Boolean)
