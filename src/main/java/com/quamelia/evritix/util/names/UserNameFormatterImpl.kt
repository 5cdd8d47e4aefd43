/*
 * Builds display strings from a first and last name. Each name's first character is capitalized,
 * initials come from the first letter of each name, and the full name wraps onto two lines once
 * its length passes a device-dependent limit.
 */
package com.quamelia.evritix.util.names

import java.util.Locale

class UserNameFormatterImpl(
    val firstName: String,
    val lastName: String
) : UserNameFormatter {
    companion object {
        const val FULL_NAME_LENGTH_LINE_LIMIT = 50
        const val PHONE_FULL_NAME_LENGTH_LINE_LIMIT = 30

        private fun upFirstChar(text: String): String {
            var newText = text
            if (text.isNotEmpty()) {
                newText = StringBuilder()
                    .append(text[0].run { if (isLowerCase()) titlecase(Locale.getDefault()) else toString() })
                    .append(text.substring(1))
                    .toString()
            }
            return newText
        }
    }

    override fun initials(): String {
        return getFirstCharacter(firstName) + getFirstCharacter(lastName)
    }

    /**
     * For example, "ann" and "lee" give "Ann L.". An empty lastName yields only the capitalized
     * first name.
     */
    override fun firstNameLastInitial(): String {
        val first = upFirstChar(firstName)
        return if (lastName.isNotEmpty()) "$first ${getFirstCharacter(lastName)}."
        else first
    }

    /**
     * Only names of two or more characters are cut to one character; a one-character or empty name
     * passes through whole, so an empty name adds nothing to the initials.
     */
    private fun getFirstCharacter(name: String): String {
        var string = name
        if (string.length >= 2) string = string.substring(0, 1)
        return string.uppercase(Locale.getDefault())
    }

    override fun getFullName(isPhone: Boolean): String {
        val localizedFirstName = upFirstChar(firstName)
        val localizedLastName = upFirstChar(lastName)
        var fullName = "$localizedFirstName $localizedLastName"

        // The limit is 30 characters on phones and 50 otherwise. For example, a 20-character first
        // name and a 12-character last name join to 33 characters, so on a phone they are split.
        if (isPhone) {
            if (fullName.length > PHONE_FULL_NAME_LENGTH_LINE_LIMIT) {
                fullName = "$localizedFirstName\n$localizedLastName"
            }
        } else {
            if (fullName.length > FULL_NAME_LENGTH_LINE_LIMIT) {
                fullName = "$localizedFirstName\n$localizedLastName"
            }
        }
        return fullName
    }
}
