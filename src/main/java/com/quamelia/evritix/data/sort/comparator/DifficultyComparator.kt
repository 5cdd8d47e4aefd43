/*
 * Orders content from easy to hard by mapping the difficulty string to a rank and comparing the
 * ranks in ascending order.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.JrnyContent
import com.quamelia.evritix.data.JrnyContentData

class DifficultyComparator : Comparator<JrnyContentData> {
    override fun compare(first: JrnyContentData, second: JrnyContentData): Int {
        val firstPriority = difficultyPriority(first.content)
        val secondPriority = difficultyPriority(second.content)
        return firstPriority.compareTo(secondPriority)
    }

    /**
     * Matching is exact, so unknown or differently cased values get PRIORITY_LOWEST (4) and go
     * last. For example, HARD (3) against an unknown value gives 3.compareTo(4) = -1.
     */
    private fun difficultyPriority(content: JrnyContent): Int {
        val difficulty = content.difficulty
        return when (difficulty) {
            "EASY" -> PRIORITY_HIGH
            "RECOMMENDED" -> PRIORITY_DEFAULT
            "HARD" -> PRIORITY_LOW
            else -> PRIORITY_LOWEST
        }
    }

    companion object {
        private const val PRIORITY_HIGH = 1
        private const val PRIORITY_DEFAULT = 2
        private const val PRIORITY_LOW = 3
        private const val PRIORITY_LOWEST = 4
    }
}
