/*
 * Puts non-premium content before premium content, but only while the user lacks full access. With
 * full access every pair compares as 0, so a stable sort keeps the input order.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.JrnyContent
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.managers.user.AccessData

class ContentPriorityComparator(
    private val accessData: AccessData
) : Comparator<JrnyContentData> {

    override fun compare(first: JrnyContentData, second: JrnyContentData): Int {
        val hasFullAccess = accessData.accessState.hasFullAccess
        return if (!hasFullAccess) {
            val leftPriority = contentPriority(first.content)
            val rightPriority = contentPriority(second.content)
            leftPriority.compareTo(rightPriority)
        } else {
            0
        }
    }

    /**
     * Any subscriptionType other than exactly "PREMIUM" maps to PRIORITY_HIGH (0) and sorts first.
     * For example, a free item against a PREMIUM one gives 0.compareTo(1) = -1.
     */
    private fun contentPriority(content: JrnyContent): Int {
        return if (content.subscriptionType == "PREMIUM") {
            PRIORITY_DEFAULT
        } else {
            PRIORITY_HIGH
        }
    }

    companion object {
        private const val PRIORITY_HIGH = 0
        private const val PRIORITY_DEFAULT = 1
    }
}
