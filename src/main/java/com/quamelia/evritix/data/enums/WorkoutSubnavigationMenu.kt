/*
 * Workout sub-navigation tabs. Each tab carries a title resource, a filter flag and a numeric
 * order. Tabs can be looked up by name or by order. Fixed lists pick the tabs for phone channels
 * and those disabled for guests. An extension maps a tab to a VideoCategoryType.
 */
package com.quamelia.evritix.data.enums

import android.content.Context

import androidx.annotation.StringRes
import com.quamelia.evritix.R

/**
 * Order values run 0 to 5 in declaration order and must stay unique, because lookup by order
 * returns the first match.
 */
enum class WorkoutSubnavigationMenu(
    @StringRes private val resId: Int,
    val hasFilter: Boolean = false,
    val order: Int
) {

    JUST_FOR_YOU(R.string.workout_submenu_item_just_for_you, hasFilter = false, order = 0),
    PROGRAMS(R.string.workout_submenu_item_programs, hasFilter = true, order = 1),
    ETW(R.string.workout_submenu_item_explore_the_world, hasFilter = true, order = 2),
    VIDEOS(R.string.workout_submenu_item_videos, hasFilter = true, order = 3),
    FAVORITES(R.string.workout_submenu_item_favorites, hasFilter = false, order = 4),
    LEARN(R.string.workout_submenu_item_learn, hasFilter = false, order = 5);

    fun getTitle(context: Context): String = context.getString(resId)

    companion object {

        // Its order differs from the order field: VIDEOS comes before ETW here.
        val phoneChannelTabs = listOf(
            VIDEOS,
            ETW,
            FAVORITES,
            LEARN
        )

        val disabledForGuestTabs = listOf(FAVORITES, LEARN)

        // Null or unknown names give JUST_FOR_YOU, never null.
        fun safeValueOrDefault(
            enumName: String?
        ): WorkoutSubnavigationMenu =
            safeValueOf(enumName) ?: JUST_FOR_YOU

        // Compares name exactly, so "videos" gives null.
        fun safeValueOf(
            enumName: String?
        ): WorkoutSubnavigationMenu? =
            values().find { it.name == enumName }

        // For example, 3 gives VIDEOS and 6 gives null.
        fun safeValueOf(order: Int): WorkoutSubnavigationMenu? =
            values().find { it.order == order }

        // Declared in the companion, so callers need it in scope. JUST_FOR_YOU and PROGRAMS both
        // fall through to VIDEOS.
        fun WorkoutSubnavigationMenu.toVideoCategoryType(): VideoCategoryType =
            when (this) {
                ETW -> VideoCategoryType.ETW
                LEARN -> VideoCategoryType.LEARN
                FAVORITES -> VideoCategoryType.FAVORITES
                else -> VideoCategoryType.VIDEOS
            }

    }
}
