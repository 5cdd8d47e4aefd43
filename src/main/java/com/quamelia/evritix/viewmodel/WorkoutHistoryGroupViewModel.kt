/*
 * Groups workout history summaries under one date, formats that date, and checks whether a history
 * ID is already present.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context

import com.quamelia.evritix.util.FormattingUtil

import java.util.Date

class WorkoutHistoryGroupViewModel(val historyDate: Date, val histories: MutableList<WorkoutHistorySummaryViewModel>){
    fun getFormattedHistoryDate(context: Context) : String = FormattingUtil.formatWorkoutHistoryDate( historyDate, context)

    fun addHistory(newHistory: WorkoutHistorySummaryViewModel){
        // Appends with no duplicate check; call hasHistory first to avoid repeats.
        this.histories.add(newHistory)
    }

    fun hasHistory(historyId: String) : Boolean{

        for (history in this.histories) {
            // Linear scan with a case-insensitive match, so "ABC" finds "abc".
            if(history.historyId.equals(historyId, ignoreCase = true)){
                return true
            }
        }

        return false
    }
}
