/*
 * Chip filter entry, with companion factories that build the chip sets the filters use, each title
 * read from string resources through the given Context. Boolean-style filters get a pair of chips
 * with ids "true" and "false", which their filters turn back into booleans with toBoolean.
 * Intensities use fixed string ids, while activities, focus areas and styles are built as
 * subclasses that carry extra data. Each call returns a new list of newly built items.
 */
package com.quamelia.evritix.ui.filter.model

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.FocusArea
import com.quamelia.evritix.data.enums.FocusCategory
import com.quamelia.evritix.data.enums.WorkoutStyle

open class ChipFilterItem(
    id: String,
    title: String,
    isEnable: Boolean = true,
    isVisible: Boolean = true
) : BaseFilterItem(id, title, isEnable, isVisible) {
    companion object {
        /**
         * The ids "EASY", "RECOMMENDED" and "HARD" are plain strings, not enum names, and each is
         * paired with the title from the matching resource.
         */
        fun getIntensities(context: Context): List<ChipFilterItem> {
            return listOf(
                ChipFilterItem("EASY", context.getString(R.string.newbie)),
                ChipFilterItem("RECOMMENDED", context.getString(R.string.intermediate)),
                ChipFilterItem("HARD", context.getString(R.string.challenge_me)),
            )
        }

        fun getActivities(context: Context): List<ChipFilterItem> {
            // Content types for the bodywork chip. The list overlaps the pilates, yoga, stretching
            // and mobility lists, so one content type can belong to several chips.
            val all = listOf(
                ContentType.VIDEO_PILATES_OFF_PRODUCT,
                ContentType.VIDEO_YOGA_OFF_PRODUCT,
                ContentType.VIDEO_MEDITATION_WHOLE_BODY,
                ContentType.VIDEO_STRETCH_WHOLE_BODY,
                ContentType.VIDEO_BARRE_WHOLE_BODY,
                ContentType.VIDEO_MOBILITY_WHOLE_BODY,
            )

            val pilates = listOf(
                ContentType.VIDEO_PILATES_OFF_PRODUCT
            )

            val strength = listOf(
                ContentType.VIDEO_STRENGTH_OFF_PRODUCT,
                ContentType.VIDEO_TRAINER_WEIGHTS,
                ContentType.VIDEO_CORE_OFF_PRODUCT,
                ContentType.VIDEO_TONING_WHOLE_BODY,
                ContentType.VIDEO_CIRCUITS_WHOLE_BODY,
            )

            val stretching = listOf(
                ContentType.VIDEO_STRETCH_WHOLE_BODY
            )

            val yoga = listOf(
                ContentType.VIDEO_YOGA_OFF_PRODUCT
            )

            // VIDEO_HIIT_WHOLE_BODY appears in both the cardio and the hiit lists, so such content
            // falls under both chips.
            val cardio = listOf(
                ContentType.VIDEO_HIIT_WHOLE_BODY,
                ContentType.VIDEO_CARDIO_WHOLE_BODY,
                ContentType.VIDEO_KICKBOXING_WHOLE_BODY,
                ContentType.VIDEO_DANCE_WHOLE_BODY
            )

            val hiit = listOf(
                ContentType.VIDEO_HIIT_WHOLE_BODY
            )

            val mobility = listOf(
                ContentType.VIDEO_MOBILITY_WHOLE_BODY
            )

            // Each id is an ActivityChipFilterId name, so a chip id such as "PILATES" can be
            // turned back into the constant with valueOf. The chips follow the enum's declaration
            // order, and all eight keep isModality false.
            return listOf(
                ActivityChipFilterItem(
                    ActivityChipFilterId.BODYWORK.name,
                    all,
                    context.getString(R.string.activity_bodywork)
                ),
                ActivityChipFilterItem(
                    ActivityChipFilterId.PILATES.name,
                    pilates,
                    context.getString(R.string.activity_pilates)
                ),
                ActivityChipFilterItem(
                    ActivityChipFilterId.STRENGTH.name,
                    strength,
                    context.getString(R.string.activity_strength)
                ),
                ActivityChipFilterItem(
                    ActivityChipFilterId.STRETCHING.name,
                    stretching,
                    context.getString(R.string.activity_stretching)
                ),
                ActivityChipFilterItem(
                    ActivityChipFilterId.YOGA.name,
                    yoga,
                    context.getString(R.string.activity_yoga)
                ),
                ActivityChipFilterItem(
                    ActivityChipFilterId.CARDIO.name,
                    cardio,
                    context.getString(R.string.activity_cardio)
                ),
                ActivityChipFilterItem(
                    ActivityChipFilterId.HIIT.name,
                    hiit,
                    context.getString(R.string.activity_hiit),
                ),
                ActivityChipFilterItem(
                    ActivityChipFilterId.MOBILITY.name,
                    mobility,
                    context.getString(R.string.activity_mobility),
                ),
            )
        }

        /**
         * The ids must stay "true" and "false", since WeightFilter reads them with toBoolean. The
         * with-weights chip comes first.
         */
        fun getWeights(context: Context): List<ChipFilterItem> {
            return listOf(
                ChipFilterItem("true", context.getString(R.string.ui_filter_value_weights)),
                ChipFilterItem("false", context.getString(R.string.ui_filter_value_no_weights)),
            )
        }

        fun getVirtualCoaching(context: Context): List<ChipFilterItem> {
            return listOf(
                ChipFilterItem("true", context.getString(R.string.ui_filter_value_vi_coaching)),
                ChipFilterItem("false", context.getString(R.string.ui_filter_value_no_vi_coaching)),
            )
        }

        /**
         * Same "true" and "false" id pair as the other boolean filters, titled with the lean
         * coaching strings.
         */
        fun getLeanCoaching(context: Context): List<ChipFilterItem> {
            return listOf(
                ChipFilterItem("true", context.getString(R.string.ui_filter_value_lean_coaching)),
                ChipFilterItem("false", context.getString(R.string.ui_filter_value_no_lean_coaching)),
            )
        }

        /**
         * With a null category, or when getByCategory returns null, the list comes from
         * getActiveAreas. Otherwise only that category's areas are used.
         */
        fun getFocusAreas(context: Context, category: FocusCategory? = null): List<ChipFilterItem> {
            // Fall back to the active areas when no category is given or it has no areas
            val focusAreas = if (category != null) {
                FocusArea.getByCategory(category)
            } else {
                null
            } ?: FocusArea.getActiveAreas()

            // Each chip is a FocusChipFilterItem built from its FocusArea and the title found by
            // the area's titleResId.
            return focusAreas.map { focusArea ->
                FocusChipFilterItem(
                    focusArea,
                    context.getString(focusArea.titleResId)
                )
            }
        }

        /**
         * Another "true" and "false" pair, titled with the auto-adjust tag strings.
         */
        fun getAutoAdjusts(context: Context): List<ChipFilterItem> {
            return listOf(
                ChipFilterItem("true", context.getString(R.string.filter_etw_auto_adjust_tag)),
                ChipFilterItem("false", context.getString(R.string.filter_etw_no_auto_adjust_tag)),
            )
        }

        fun getStyles(context: Context): List<ChipFilterItem> {
            // Makes one StyleChipFilterItem for each WorkoutStyle entry, in declaration order,
            // titled by the entry's titleId.
            return WorkoutStyle.entries.map { StyleChipFilterItem(it, context.getString(it.titleId)) }
        }
    }
}
