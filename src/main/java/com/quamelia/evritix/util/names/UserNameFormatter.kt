package com.quamelia.evritix.util.names

/**
 * Nickname-based implementations return the same nickname from both name methods.
 */
interface UserNameFormatter {
    /**
     * First name followed by the last name's initial.
     */
    fun firstNameLastInitial(): String

    /**
     * Full name, split over two lines when it is too long.
     */
    fun getFullName(isPhone: Boolean): String

    /**
     * Initials of the name.
     */
    fun initials(): String
}
