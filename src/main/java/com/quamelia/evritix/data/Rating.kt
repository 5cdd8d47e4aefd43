/*
 * Maps workout ratings between stored integer codes and the three-level UiRating scale, in a
 * content family and an intensity family. Each singleton carries its code and UiRating. fromCode
 * turns a stored code back into a singleton, and fromUiRating turns a UI choice into one. Both
 * families reuse LOW, NORMAL and HIGH, so the family chosen decides which singleton a UiRating
 * maps to.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.ui.model.UiRating

sealed class Rating(val code: Int, val uiRating: UiRating) {

    sealed class WorkoutContentRating(code: Int, uiRating: UiRating) : Rating(code, uiRating) {
        companion object {
            private const val CODE_NOT_GREAT = 1
            private const val CODE_GOOD = 2
            private const val CODE_AWESOME = 3

            /**
             * Codes other than 1, 2 or 3 give null (for example 0 or 5), so callers must handle a
             * missing rating.
             */
            fun fromCode(workoutRating: Int): Rating? {
                return when (workoutRating) {
                    CODE_NOT_GREAT -> NotGreat
                    CODE_GOOD -> Good
                    CODE_AWESOME -> Awesome
                    else -> null
                }
            }

            fun fromUiRating(uiRating: UiRating): Rating {
                // The when has no else branch, so it covers every UiRating value; a new value
                // would need a mapping here and in WorkoutIntensityRating.
                return when (uiRating) {
                    UiRating.LOW -> NotGreat
                    UiRating.NORMAL -> Good
                    UiRating.HIGH -> Awesome
                }
            }
        }

        object NotGreat : WorkoutContentRating(CODE_NOT_GREAT, UiRating.LOW)

        object Good : WorkoutContentRating(CODE_GOOD, UiRating.NORMAL)

        object Awesome : WorkoutContentRating(CODE_AWESOME, UiRating.HIGH)
    }

    sealed class WorkoutIntensityRating(code: Int, uiRating: UiRating) : Rating(code, uiRating) {
        companion object {
            /**
             * Intensity codes are 1, 3 and 5, so 2 or 4 decode to null. They overlap with content
             * codes, so the family must be known before decoding.
             */
            private const val CODE_TOO_EASY = 1
            private const val CODE_JUST_RIGHT = 3
            private const val CODE_TOO_HARD = 5

            /**
             * For example, fromCode(3) gives JustRight here, but Awesome in WorkoutContentRating.
             */
            fun fromCode(intensityRating: Int): Rating? {
                return when (intensityRating) {
                    CODE_TOO_EASY -> TooEasy
                    CODE_JUST_RIGHT -> JustRight
                    CODE_TOO_HARD -> TooHard
                    else -> null
                }
            }

            fun fromUiRating(uiRating: UiRating): Rating {
                return when (uiRating) {
                    UiRating.LOW -> TooEasy
                    UiRating.NORMAL -> JustRight
                    UiRating.HIGH -> TooHard
                }
            }
        }

        object TooEasy : WorkoutIntensityRating(CODE_TOO_EASY, UiRating.LOW)

        object JustRight : WorkoutIntensityRating(CODE_JUST_RIGHT, UiRating.NORMAL)

        object TooHard : WorkoutIntensityRating(CODE_TOO_HARD, UiRating.HIGH)
    }
}
