/*
 * Turns one WorkoutDetailViewModel into an ordered list of DetailsTableItem for two screens: a
 * per-modality workout summary and a per-program latest-workout overview. Each method copies one
 * of the fixed DetailsTableType templates from the companion object into a fresh mutable list and
 * picks the template by modality, column count, product, resistance and tablet flag, or by program
 * id. It may then remove, add or swap a few entries. Finally it maps every entry, in order,
 * through a DetailsTableMapperImpl built from the shared Context and that same data object.
 */
package com.quamelia.evritix.managers.details

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.detailsTable.DetailsTableItem
import com.quamelia.evritix.adapter.detailsTable.DetailsTableType
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.data.mapper.DetailsTableMapperImpl
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkoutDetailsTableConfigurator @Inject constructor(
    private val context: Context,
) {
    /**
     * Read once, when the singleton is constructed, as the negation of the isPhoneLayout boolean
     * resource; later calls never re-read it.
     */
    val isTablet = context.resources.getBoolean(R.bool.isPhoneLayout).not()

    /**
     * Maps a raw workout detail model into prebuilt table items for the summary UI.
     */
    fun generateListForSummary(data: WorkoutDetailViewModel, columns: Int): List<DetailsTableItem> {
        // Templates are read-only shared lists, so the remove and add calls below work on this
        // copy and never alter the companion values.
        val tableList = arrayListOf<DetailsTableType>()

        // A null average resistance counts as 0.0, so null, zero and negative values all mark
        // resistance as invalid.
        val isResistanceValid = ((data.avgResistanceLevel ?: .0) > 0)
        val isNonBurnRateTargetWorkout = data.isNonBurnRateTargetWorkout
        val productId = data.productId

        // Entry order in each template is the order of the cells handed to the mapper. Blank
        // entries bring some lists up to a multiple of the column count; for example,
        // summaryTreadmillThree holds 7 values plus 2 Blank, giving 9 cells for 3 columns.
        when (data.modality) {
            // Any column count other than 2 or 3, including 0 or 1, falls to the default list.
            MipModality.TREADMILL -> tableList.addAll(
                when (columns) {
                    2 -> summaryTreadmillTwo
                    3 -> summaryTreadmillThree
                    else -> summaryTreadmill
                }
            )

            MipModality.BIKE -> {
                // This product gets the watts-and-resistance layout whatever its resistance value,
                // so isResistanceValid is not consulted here.
                if (productId == ProductId.NLS_IC_SE_CONSOLE) {
                    tableList.addAll(
                        when (columns) {
                            2 -> summaryBikeTwoWithWattAndResistance
                            3 -> summaryBikeThreeWithWattAndResistance
                            else -> summaryBikeWithWattAndResistance
                        }
                    )
                } else {
                    if (isResistanceValid) {
                        tableList.addAll(
                            when (columns) {
                                2 -> summaryBikeTwo
                                3 -> summaryBikeThree
                                else -> summaryBike
                            }
                        )
                    } else {
                        // Two and three columns have dedicated 6-item lists without resistance.
                        // The default copies summaryBike and removes its single AvgResistance, so
                        // 7 entries become 6.
                        when (columns) {
                            3 -> tableList.addAll(summaryBikeThreeWithoutResistance)
                            2 -> tableList.addAll(summaryBikeTwoWithoutResistance)
                            else -> {
                                tableList.addAll(summaryBike)
                                tableList.remove(DetailsTableType.AvgResistance)
                            }
                        }
                    }
                }
            }

            // Upright and recumbent bikes share the same watts-and-resistance templates as the
            // console product above, with no resistance check.
            MipModality.UPRIGHT_BIKE, MipModality.RECUMBENT_BIKE -> tableList.addAll(
                when (columns) {
                    2 -> summaryBikeTwoWithWattAndResistance
                    3 -> summaryBikeThreeWithWattAndResistance
                    else -> summaryBikeWithWattAndResistance
                }
            )

            MipModality.ELLIPTICAL -> tableList.addAll(
                when (columns) {
                    2 -> summaryEllipticalTwo
                    3 -> summaryEllipticalThree
                    else -> summaryElliptical
                }
            )

            // The burn-rate flag chooses between the AvgBurnRate templates and the
            // AvgSprintBurnRate templates. Only the default column branch has separate tablet and
            // phone lists.
            MipModality.MAX_TRAINER -> {
                tableList.addAll(
                    if (isNonBurnRateTargetWorkout) {
                        when (columns) {
                            2 -> summaryMaxTrainerTwoAndTotalBurnRate
                            3 -> summaryMaxTrainerThreeAndTotalBurnRate
                            else -> if (isTablet) summaryMaxTrainerAndTotalBurnRateTablet else summaryMaxTrainerAndTotalBurnRate
                        }
                    } else {
                        when (columns) {
                            // Two and three columns share one 6-item list, which fills 3 rows of 2
                            // or 2 rows of 3 without a Blank.
                            2, 3 -> summaryMaxTrainerThreeTwoAndSprintBurnRate
                            else -> if (isTablet) summaryMaxTrainerAndSprintBurnRateTablet else summaryMaxTrainerAndSprintBurnRate
                        }
                    }
                )
            }

            // Two or three columns select summaryWeightsTwo, whose entries match summaryWeights.
            MipModality.WEIGHTS -> tableList.addAll(
                when (columns) {
                    2, 3 -> summaryWeightsTwo
                    else -> summaryWeights
                }
            )

            // Whole-body workouts have only 2 entries; with 3 columns a Blank is appended to make
            // 3.
            MipModality.WHOLE_BODY -> {
                tableList.addAll(summaryWholeBody)
                if (columns == 3) {
                    tableList.add(DetailsTableType.Blank)
                }
            }

            else -> {}
        }

        // A modality matched by no branch reaches this point with an empty list, so the result is
        // empty. The mapper is built per call around this data, and the output keeps the length
        // and order of tableList.
        val mapper = DetailsTableMapperImpl(context, data)
        return tableList.map(mapper::map)
    }

    /**
     * Builds the table items shown in the latest workout overview, based on the workout program.
     */
    fun generateListForLatestOverview(data: WorkoutDetailViewModel): List<DetailsTableItem> {
        val tableList = arrayListOf<DetailsTableType>()

        // A null program id returns an empty list before any template is chosen or mapped.
        val programId = data.programId ?: return emptyList()
        val isResistanceValid = ((data.avgResistanceLevel ?: .0) > .0)

        // Branches are tested top to bottom and the first match wins, so a program satisfying
        // several predicates gets the earliest template. Anything unmatched falls back to
        // latestBike, keeping AvgResistance even when resistance is zero.
        when {
            programId.isTreadmillWorkout() -> tableList.addAll(latestTreadmill)
            programId.isMaxTrainerWorkout() -> tableList.addAll(latestMaxTrainer)
            // Only this branch drops AvgResistance for a missing or non-positive average.
            // latestMaxTrainer and latestElliptical keep it; for example, an elliptical program
            // with null resistance still shows that cell.
            programId.isBikeWorkout() || programId.isUprightWorkout() || programId.isRecumbentWorkout() -> {
                tableList.addAll(latestBike)
                if (isResistanceValid.not()) {
                    tableList.remove(DetailsTableType.AvgResistance)
                }
            }

            programId.isEllipticalWorkout() -> tableList.addAll(latestElliptical)
            programId.isOffProductWorkout -> tableList.addAll(summaryWholeBody)
            programId.isWeightsWorkout() -> tableList.addAll(summaryWeights)
            else -> tableList.addAll(latestBike)
        }

        // Of the templates chosen above, only latestMaxTrainer holds AvgSprintBurnRate, so in
        // practice this swap affects that list. The entry is replaced in place (index 2), keeping
        // the cell order. If indexOf returns -1, the list is left untouched.
        if (!programId.isTreadmillWorkout() && (programId.isNonBurnRateTargetWorkout() || programId == WorkoutProgramId.NLS_MANUAL)) {
            val avgSprintIndex = tableList.indexOf(DetailsTableType.AvgSprintBurnRate)
            if (avgSprintIndex >= 0) tableList[avgSprintIndex] = DetailsTableType.AvgBurnRate
        }

        val mapper = DetailsTableMapperImpl(context, data)
        return tableList.map(mapper::map)
    }

    /**
     * Shared read-only templates; their element order is the display order, and both methods read
     * them by reference and copy them before editing.
     */
    companion object {
        /**
         * Four cells for treadmill programs in the latest overview.
         */
        val latestTreadmill = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalCalories,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgHeartRate,
        )

        /**
         * Default treadmill summary: 7 cells, with no Blank.
         */
        val summaryTreadmill = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalDistance,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgIncline,
            DetailsTableType.AvgPace,
            DetailsTableType.AvgSpeed,
        )

        /**
         * Seven values plus one Blank make 8 cells for 2 columns.
         */
        val summaryTreadmillTwo = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgPace,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgSpeed,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgIncline,
            DetailsTableType.Blank,
        )

        /**
         * Seven values plus 2 Blank make 9 cells for 3 columns.
         */
        val summaryTreadmillThree = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgSpeed,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgIncline,
            DetailsTableType.Blank,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgPace,
            DetailsTableType.Blank,
        )

        /**
         * The AvgSprintBurnRate entry here is the one that generateListForLatestOverview may swap
         * for AvgBurnRate.
         */
        val latestMaxTrainer = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgSprintBurnRate,
            DetailsTableType.AvgResistance,
        )

        /**
         * Used for both 2 and 3 columns when the workout is not a non-burn-rate-target one; 6
         * cells divide evenly by either count.
         */
        val summaryMaxTrainerThreeTwoAndSprintBurnRate = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgSprintBurnRate,
            DetailsTableType.AvgResistance,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgRpm,
        )

        /**
         * Three-column MaxTrainer summary for non-burn-rate-target workouts.
         */
        val summaryMaxTrainerThreeAndTotalBurnRate = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgRpm,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgResistance,
        )

        /**
         * Two-column MaxTrainer summary for non-burn-rate-target workouts.
         */
        val summaryMaxTrainerTwoAndTotalBurnRate = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgResistance,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgRpm,
        )

        /**
         * Phone-layout default for sprint-burn-rate MaxTrainer workouts.
         */
        val summaryMaxTrainerAndSprintBurnRate = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgSprintBurnRate,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgRpm,
            DetailsTableType.AvgResistance,
        )

        /**
         * Phone-layout default for non-burn-rate-target MaxTrainer workouts.
         */
        val summaryMaxTrainerAndTotalBurnRate = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgResistance,
            DetailsTableType.AvgRpm,
        )

        /**
         * Chosen instead of summaryMaxTrainerAndSprintBurnRate when isTablet is true and the
         * column count is neither 2 nor 3.
         */
        val summaryMaxTrainerAndSprintBurnRateTablet = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgRpm,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgResistance,
            DetailsTableType.AvgSprintBurnRate,
        )

        /**
         * Tablet counterpart of summaryMaxTrainerAndTotalBurnRate, holding the same 6 types in a
         * different order.
         */
        val summaryMaxTrainerAndTotalBurnRateTablet = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgResistance,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgRpm,
        )

        /**
         * Used for bike, upright and recumbent programs and as the overview fallback. With invalid
         * resistance in the bike branch it shrinks from 5 to 4 cells.
         */
        val latestBike = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalCalories,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgResistance,
        )

        /**
         * Same entries as latestBike, but this branch never removes AvgResistance.
         */
        val latestElliptical = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalCalories,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgResistance,
        )

        /**
         * Seven cells. It is also the base for the resistance-less default bike case, which
         * removes AvgResistance to leave 6.
         */
        val summaryBike = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalDistance,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgCadence,
            DetailsTableType.AvgResistance,
        )

        /**
         * Seven values plus one Blank make 8 cells for 2 columns.
         */
        val summaryBikeTwo = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgCadence,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgResistance,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.Blank,
        )

        /**
         * Six cells with no resistance entry; 6 divides by 2, so no Blank is needed.
         */
        val summaryBikeTwoWithoutResistance = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgCadence,
        )

        /**
         * Seven values plus 2 Blank make 9 cells for 3 columns.
         */
        val summaryBikeThree = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgResistance,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.Blank,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgCadence,
            DetailsTableType.Blank,
        )

        /**
         * Six cells with no resistance entry, so 2 full rows of 3 with no Blank.
         */
        val summaryBikeThreeWithoutResistance = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgCadence,
        )

        /**
         * Eight values plus one Blank make 9 cells for 3 columns.
         */
        val summaryBikeThreeWithWattAndResistance = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgCadence,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgWatts,
            DetailsTableType.AvgResistance,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.Blank,
        )

        /**
         * Eight cells, which divide evenly into 4 rows of 2.
         */
        val summaryBikeTwoWithWattAndResistance = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgWatts,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgCadence,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgResistance,
        )

        /**
         * Default watts-and-resistance bike layout, with 8 cells.
         */
        val summaryBikeWithWattAndResistance = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalDistance,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgWatts,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgCadence,
            DetailsTableType.AvgResistance,
        )

        /**
         * Default elliptical summary: 8 cells that include both AvgResistance and AvgIncline.
         */
        val summaryElliptical = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalDistance,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgRpm,
            DetailsTableType.AvgResistance,
            DetailsTableType.AvgIncline,
        )

        /**
         * Eight cells for 2 columns, with no Blank needed.
         */
        val summaryEllipticalTwo = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgRpm,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgResistance,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgIncline,
        )

        /**
         * Eight values plus one Blank make 9 cells for 3 columns.
         */
        val summaryEllipticalThree = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgBurnRate,
            DetailsTableType.AvgResistance,
            DetailsTableType.TotalDistance,
            DetailsTableType.AvgHeartRate,
            DetailsTableType.AvgIncline,
            DetailsTableType.TotalCalories,
            DetailsTableType.AvgRpm,
            DetailsTableType.Blank,
        )

        /**
         * Shared by the whole-body summary and by off-product programs in the latest overview.
         */
        val summaryWholeBody = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.AvgHeartRate,
        )

        /**
         * Shared by the default weights summary and by weights programs in the latest overview.
         */
        val summaryWeights = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalReps,
            DetailsTableType.AvgHeartRate,
        )

        /**
         * Holds the same 3 entries as summaryWeights; with 2 columns, 3 cells do not fill the last
         * row.
         */
        val summaryWeightsTwo = listOf(
            DetailsTableType.TotalTime,
            DetailsTableType.TotalReps,
            DetailsTableType.AvgHeartRate,
        )
    }
}
