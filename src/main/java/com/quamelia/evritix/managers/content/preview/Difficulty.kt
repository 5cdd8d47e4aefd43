package com.quamelia.evritix.managers.content.preview

import com.quamelia.evritix.R
import com.quamelia.evritix.managers.runningability.RunningAbility

enum class Difficulty(val index: Int, val label: Int) {
    EASY(0, R.string.preview_difficulty_easy),
    RECOMMENDED(1, R.string.preview_difficulty_recommended),
    HARD(2, R.string.preview_difficulty_hard);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has this index, e.g. 3 or -1.
         */
        fun getByValue(value: Int): Difficulty = Difficulty.values().first { it.index == value }

        /**
         * Converts a name alias to a [Difficulty], falling back to [RECOMMENDED].
         */
        fun fromAlias(alias: String?): Difficulty =
            fromAliasOrNull(alias) ?: RECOMMENDED

        /**
         * Matches only the exact upper-case names; "easy", blank or null give null.
         */
        fun fromAliasOrNull(alias: String?): Difficulty? =
            when (alias) {
                "EASY"        -> EASY
                "RECOMMENDED" -> RECOMMENDED
                "HARD"        -> HARD
                else          -> null
            }

        /**
         * Derives the default [Difficulty] from a running-ability result.
         *
         * - ELITE -> HARD
         * - HIGH  -> RECOMMENDED
         * - MEDIUM / LOW -> EASY
         * - anything else, including null -> RECOMMENDED
         */
        fun fromRunningAbility(runningAbility: RunningAbility?): Difficulty = when (runningAbility) {
            // MEDIUM and LOW both map to EASY; unlisted values and null give RECOMMENDED.
            RunningAbility.ELITE   -> HARD
            RunningAbility.HIGH    -> RECOMMENDED
            RunningAbility.MEDIUM,
            RunningAbility.LOW     -> EASY
            else                   -> RECOMMENDED
        }
    }
}
