/*
 * Formats a user known only by a nickname. The full name and the first-name-last-initial form both
 * return the nickname unchanged, and isPhone is ignored. Initials are built from the nickname's
 * first characters.
 */
package com.quamelia.evritix.util.names

import java.util.Locale

class NickNameFormatterImpl(
    private val nickName: String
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

    /**
     * Examples: "bo" gives "BO", and "x" gives "XX" because the single character is doubled. An
     * empty nickname gives "". Uppercasing uses the default locale.
     */
    override fun initials(): String {
        return when {
            (nickName.length >= 2) -> {
                nickName.substring(0, 2).uppercase(Locale.getDefault())
            }

            (nickName.isNotEmpty()) -> {
                nickName.substring(0, 1).repeat(2).uppercase(Locale.getDefault())
            }

            else -> {
                ""
            }
        }
    }

    override fun firstNameLastInitial() = nickName

    override fun getFullName(isPhone: Boolean) = nickName
}
