/*
 * Wraps a fixed text that resolves as itself whatever the environment, and never as a number.
 */
package com.quamelia.coaching.engine.library.identifier

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

class StringIdentifier(val value: String) : Identifier {

    override fun resolveAsString(environment: WorkoutEnvironment) = value

    override fun resolveAsNumeric(environment: WorkoutEnvironment): Double? = null
}
