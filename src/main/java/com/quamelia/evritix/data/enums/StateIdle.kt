/*
 * Singleton LoadingState with no payload, compared by identity.
 */
package com.quamelia.evritix.data.enums

object StateIdle : LoadingState()
