package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import android.app.Application
import com.quamelia.evritix.data.BurnRate
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.util.TachometerUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The workout preview draws each interval of the program as a flat step, as high as the target its
 * program kind reads: incline on an incline program, the display target on a burn-rate program.
 * A workout summary's chart draws each target at the height its axis labels read as that target.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewChartViewModelTest {

    private fun points(chart: ChartBaseViewModel) = chart.expectedEntries.map { it.x to it.y }

    @Test
    fun inclineProgramsStepThroughTheirInclinesUnderTheTreadmillMaximum() {
        val config = WorkoutProgramConfig(
            programId = WorkoutProgramId.NLS_TM_PROG_FAT_BURN,
            totalIntervalTimeInSeconds = 90,
            intervals = mutableListOf(
                WorkoutInterval(timeInSeconds = 60, incline = 3, displayTarget = 8.0),
                WorkoutInterval(timeInSeconds = 30, incline = 6, displayTarget = 8.0)
            )
        )
        val chart = PreviewChartViewModel(config, TachometerVersion.TREADMILL_TACH)

        // Without a product the incline axis tops out at 20, padded by 0.1 below the chart edge.
        val low = 3 * 100 / 20.1f
        val high = 6 * 100 / 20.1f
        assertEquals(listOf(0f to low, 60f to low, 60f to high, 90f to high), points(chart))
        assertEquals(20f, chart.targetMax)
        assertEquals(90f, chart.xAxisMaximum)
    }

    @Test
    fun burnRateProgramsUseTheDisplayTargetOnTheirTachometerScale() {
        val config = WorkoutProgramConfig(
            programId = WorkoutProgramId.NLS_MAX14,
            intervals = mutableListOf(WorkoutInterval(timeInSeconds = 20, incline = 9, displayTarget = 5.0))
        )
        val chart = PreviewChartViewModel(config, TachometerVersion.MAX_TRAINER_TACH)
        val y = 5 * 100 / (chart.targetMax + 0.1f)

        assertEquals(listOf(0f to y, 20f to y), points(chart))
    }

    @Test
    fun burnRateLabelsReadBackTheBurnRatePlottedAtTheirHeight() {
        val config = WorkoutProgramConfig(
            programId = WorkoutProgramId.NLS_MAX14,
            intervals = mutableListOf(WorkoutInterval(timeInSeconds = 20, displayTarget = 50.0))
        )
        val chart = PreviewChartViewModel(config, TachometerVersion.EXPERT)

        // The chart's burn-rate labels turn a height back into a burn rate on the same weighted
        // scale. 50 lies halfway up the 40-60 band (75 on the chart), so it must read back as 50.
        val height = chart.getYPosition(50f, chart.tachometerVersion)
        assertEquals(75f, height, 0.01f)
        assertEquals(50f, TachometerUtil.displayValueToActualBurnrate(height / 100f, chart.tachometerVersion), 0.01f)
    }

    @Test
    fun aManualWorkoutSummaryPlotsTargetAndBurnRateOnTheScaleItsLabelsRead() {
        // A manual program has no tachometer, so the summary's labels read heights on EXPERT.
        val config = WorkoutProgramConfig(
            programId = WorkoutProgramId.NLS_MANUAL,
            intervals = mutableListOf(WorkoutInterval(timeInSeconds = 60, displayTarget = 30.0))
        )
        val chart = BurnRateTargetWorkoutChartViewModel(WorkoutDetails(programConfig = config, burnRateData = listOf(BurnRate(60, 30.0))), config)
        fun label(y: Float) = TachometerUtil.displayValueToActualBurnrate(y / 100f, TachometerVersion.EXPERT)

        assertEquals(30f, label(chart.expectedEntries.first().y), 0.01f)
        assertEquals(30f, label(chart.actualEntries!!.last().y), 0.01f)
    }

    @Test
    fun aTreadmillSummaryPlotsInclineTargetsAtTheHeightItsLabelsRead() {
        val config = WorkoutProgramConfig(
            programId = WorkoutProgramId.NLS_TM_PROG_FAT_BURN,
            intervals = mutableListOf(WorkoutInterval(timeInSeconds = 60, incline = 9))
        )
        val chart = TreadmillWorkoutDetailChartViewModel(WorkoutDetails(programConfig = config), config, ProductId.NLS_BXT118_CONSOLE)

        // On a BXT118 the labels give 0-9 three quarters of the height, so an incline of 9 sits at 75.
        assertEquals(75f, chart.expectedEntries.first().y, 0.01f)
        assertEquals(9f, chart.getTargetValueFromYPosition(chart.expectedEntries.first().y), 0.01f)
    }
}
