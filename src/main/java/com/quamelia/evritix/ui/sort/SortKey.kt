/*
 * Names of sort choices, matched from strings without regard to case and mapped onto whichever
 * SortType in a given list fits.
 */
package com.quamelia.evritix.ui.sort

enum class SortKey {
    NEWEST, LONGEST, SHORTEST, DIFFICULTY, DEFAULT;

    companion object {
        /**
         * Returns null for a null or unknown string; for example, "newest" gives NEWEST.
         */
        fun safeValueOf(key: String?): SortKey? {
            values().forEach {
                if (it.name.equals(key, true)) {
                    return it
                }
            }
            return null
        }
    }

    fun getSortType(list: List<SortType>): SortType? {
        return list.find {
            when (this) {
                DEFAULT -> it == SortType.Default
                DIFFICULTY -> it == SortType.DifficultyLevel
                // Checked by type, so a Newest entry matches whatever secondary sort it carries.
                // find returns null when the list lacks the option.
                NEWEST -> it is SortType.Newest
                LONGEST -> it == SortType.Longest
                SHORTEST -> it == SortType.Shortest
            }
        }
    }
}
