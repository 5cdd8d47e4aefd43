package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.comparator.DurationComparator
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter
import com.quamelia.evritix.managers.user.AccessData

class StandardProgramsJrnyContentSorter(
    private val accessData: AccessData,
    private val contentDataFilter: JrnyContentDataFilter,
    private val ifaCompleted: Boolean,
    private val durationComparator: DurationComparator
) : JrnyContentSorter {

    /**
     * Non-IFA items are ordered by ascending duration. A found IFA item is then placed by access
     * and completion, and without one the duration order is returned unchanged.
     */
    override fun sort(content: List<JrnyContentData>): List<JrnyContentData> {
        val sorted = contentDataFilter.filterNonIfa(content)
            .sortedWith(durationComparator)
        // This is -1 when no manual program exists, and the IFA item then goes first.
        val indexOfLastManualProgram = sorted.indexOfLast { it.isManual() }
        val ifaContent = contentDataFilter.findIfa(content)
        val hasFullAccess = accessData.accessState.hasFullAccess

        return if (ifaContent != null) {
            if (hasFullAccess && !ifaCompleted) {
                if (indexOfLastManualProgram < 0) {
                    // Add IFA to the beginning of the list
                    listOf(ifaContent) + sorted
                } else if (indexOfLastManualProgram == sorted.lastIndex) {
                    // Add IFA at the very end of the list
                    sorted + listOf(ifaContent)
                } else {
                    // Add IFA after the last manual program on the list
                    val mutable = sorted.toMutableList()
                    // Shifts later items right, e.g. last manual at index 2 puts IFA at index 3.
                    mutable.add(indexOfLastManualProgram + 1, ifaContent)
                    mutable
                }
            } else {
                // A completed IFA always goes last, whatever the access.
                if (ifaCompleted) {
                    // If completed, put it after all manual programs in last
                    sorted + listOf(ifaContent)
                } else {
                    // Add IFA to the beginning of the list
                    listOf(ifaContent) + sorted
                }
            }
        } else {
            sorted
        }

    }
}
