/*
 * Builds a WorkoutHistoryUiItem for one workout history summary. It picks a primary and a
 * secondary name from the summary's content entries and takes the duration and calories text from
 * WorkoutSummaryUtil. Which names are used depends on whether there is an ETW or bundled entry and
 * whether there is also a non-ETW entry.
 */
package com.quamelia.evritix.data.mapper

import android.content.Context
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutHistorySummary
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.ui.paging.workout.history.WorkoutHistoryUiItem
import com.quamelia.evritix.util.WorkoutSummaryUtil

class WorkoutHistoryMapperImpl(
    private val appContext: Context
) : WorkoutHistoryMapper {

    override fun map(input: WorkoutHistorySummary): WorkoutHistoryUiItem {
        // Since && binds tighter than ||, an entry qualifies if it is an ETW workout in a list of
        // two or more entries, or if it is bundled content at any list size, so a lone ETW entry
        // gives null.
        val etwContentDataItem = input.contentsData?.firstOrNull {
            ContentType.safeValueOf(it.content.contentType)?.isEtwWorkout() == true &&
                    (input.contentsData?.size ?: 0) > 1 ||
                    ContentType.safeValueOf(it.content.contentType)?.isBundledContent() == true
        }

        // An entry whose type string safeValueOf cannot resolve also counts as non-ETW here,
        // because null is not equal to true.
        val nonEtwContentItem = input.contentsData?.firstOrNull {
            ContentType.safeValueOf(it.content.contentType)?.isEtwWorkout() != true
        }

        val (name, secondaryName) = if (etwContentDataItem != null) {
            if (nonEtwContentItem == null) {

                val secondary = etwContentDataItem.content.secondaryContentName

                // A blank ETW content name falls back to the program display name.
                val primary = etwContentDataItem.content.contentName
                    .takeIf { it.isNotBlank() }
                    ?: WorkoutSummaryUtil.getProgramDisplayName(appContext, input)

                primary to secondary
            } else {
                val secondary = etwContentDataItem.content.contentName
                    .takeIf { it.isNotBlank() }

                val primary = etwContentDataItem.content.secondaryContentName
                    ?: nonEtwContentItem.content.contentName

                primary to secondary
            }
        } else {
            val primary = input.contentName
                ?: nonEtwContentItem?.content?.contentName
                ?: WorkoutSummaryUtil.getProgramDisplayName(appContext, input)

            primary to null
        }

        return WorkoutHistoryUiItem(
            primaryName = name,
            secondaryContentName = secondaryName,
            modalityIconId = input.modalityIcon,
            historyId = input.historyId,
            formattedDuration = WorkoutSummaryUtil.getDurationString(input),
            formattedCaloriesBurned = WorkoutSummaryUtil.getCaloriesBurned(input),
            workoutSummary = input
        )
    }
}
