/*
 * Names the content sections and maps raw strings and two tab enums onto them. fromString matches
 * exact, case-sensitive names and falls back to NONE. The two from overloads are exhaustive when
 * expressions, so adding a value to either source enum stops compilation until a mapping is
 * chosen.
 */
package com.quamelia.evritix.managers.content.common

import com.quamelia.evritix.data.enums.VideoCategoryType
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu

enum class JrnyContentCategory {
    PROGRAMS,
    ETW,
    VIDEOS,
    FAVORITES,
    LEARN,
    ENTERTAINMENT,
    JFY,
    NONE;

    companion object {
        /**
         * A null, unknown or differently cased string, such as "programs", gives NONE.
         */
        fun fromString(stringEnumValue: String?): JrnyContentCategory {
            return values().firstOrNull { it.name == stringEnumValue } ?: NONE
        }

        fun from(selectedTab: VideoCategoryType) =
            when (selectedTab) {
                VideoCategoryType.VIDEOS -> VIDEOS
                VideoCategoryType.ETW -> ETW
                VideoCategoryType.FAVORITES -> FAVORITES
                VideoCategoryType.LEARN -> LEARN
            }

        fun from(selectedTab: WorkoutSubnavigationMenu) =
                when (selectedTab) {
                    WorkoutSubnavigationMenu.JUST_FOR_YOU -> JFY
                    WorkoutSubnavigationMenu.PROGRAMS -> PROGRAMS
                    WorkoutSubnavigationMenu.ETW -> ETW
                    WorkoutSubnavigationMenu.VIDEOS -> VIDEOS
                    WorkoutSubnavigationMenu.FAVORITES -> FAVORITES
                    WorkoutSubnavigationMenu.LEARN -> LEARN
                }
    }
}
