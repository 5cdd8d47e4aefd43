/*
 * A LoadingState variant that holds the throwable of a failure.
 */
package com.quamelia.evritix.data.enums

class StateError(val error: Throwable) : LoadingState()
