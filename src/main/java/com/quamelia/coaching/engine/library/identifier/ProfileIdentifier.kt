/*
 * Reads user profile fields chosen by the single token after the profile keyword: first and last
 * name as strings, and age as a number.
 */
package com.quamelia.coaching.engine.library.identifier

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

data class ProfileIdentifier(
    val property: Property
) : Identifier {

    /**
     * Matching ignores case, so "FirstName" selects FIRST_NAME.
     */
    enum class Property(val stringName: String) {
        FIRST_NAME("firstname"),
        LAST_NAME("lastname"),
        AGE("age");

        companion object {
            fun safeValueOf(string: String): Property? =
                values().firstOrNull { it.stringName.equals(string, true) }
        }
    }

    /**
     * Age has no string form here, so this method returns null for it.
     */
    override fun resolveAsString(environment: WorkoutEnvironment) = when (property) {
        Property.FIRST_NAME -> environment.userProfile.firstName
        Property.LAST_NAME -> environment.userProfile.lastName
        else -> null
    }

    /**
     * Names have no numeric form. Age is widened to a double.
     */
    override fun resolveAsNumeric(environment: WorkoutEnvironment) = when (property) {
        Property.AGE -> environment.userProfile.age.toDouble()
        else -> null
    }

    companion object {
        fun parse(
            tokenizer: IdentifierTokenizer
        ): ProfileIdentifier? = Parser(tokenizer).parse()
    }

    class Parser(private val tokenizer: IdentifierTokenizer) {
        /**
         * Consumes one token. A missing or unknown token yields null.
         */
        fun parse(): ProfileIdentifier? =
            tokenizer.pop()?.let { string ->
                Property.safeValueOf(string)?.let { property ->
                    ProfileIdentifier(property)
                }
            }
    }
}
