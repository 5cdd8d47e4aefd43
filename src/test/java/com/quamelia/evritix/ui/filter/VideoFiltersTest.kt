package com.quamelia.evritix.ui.filter

import android.app.Application
import com.quamelia.evritix.data.JrnyContent
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.ui.filter.jrny.filters.LeanCoachingFilter
import com.quamelia.evritix.ui.filter.jrny.filters.TimeFilter
import com.quamelia.evritix.ui.filter.jrny.filters.WeightFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The video channel's filter drawer: a time chip and the weights chip narrow the list, a filter
 * the machine hides stops counting, and chips that match nothing left are disabled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoFiltersTest {

    private fun video(minutes: Int, weights: Boolean = false, leaning: Boolean = false) = JrnyContentData(
        "", "",
        JrnyContent(id = "$minutes-$weights-$leaning", durationInSeconds = minutes * 60, hasWeights = weights, hasLeaning = leaning),
        false, null
    )

    @Test
    fun chipsNarrowTheListForTheMachineShown() {
        val filters = VideoFilters(RuntimeEnvironment.getApplication(), null)
        val short = video(5)
        val mid = video(15)
        val midWeights = video(15, weights = true)
        val long = video(75, leaning = true)
        val videos = listOf(short, mid, midWeights, long)

        filters.invalidateFiltersByModality(MipModality.BIKE)
        val time = filters.filters.filterIsInstance<TimeFilter>().single()
        time.select(time.values.single { it.id == "10-19" })
        assertEquals(listOf(mid, midWeights), filters.filterData(videos))
        assertEquals(listOf("10-19"), filters.selectedFiltersTitles)

        val weight = filters.filters.filterIsInstance<WeightFilter>().single()
        weight.select(weight.values.single { it.id == "true" })
        assertEquals(listOf(midWeights), filters.filterData(videos))

        filters.invalidatePossibility(filters.filterData(videos))
        assertFalse(time.values.single { it.id == "1-9" }.isEnable)
        assertTrue(time.values.single { it.id == "10-19" }.isEnable)

        // Off the bike the weights filter is hidden: its selection no longer narrows the list,
        // and the time chip chosen before is kept.
        filters.invalidateFiltersByModality(MipModality.TREADMILL)
        assertFalse(weight.isVisible)
        assertEquals(listOf(mid, midWeights), filters.filterData(videos))

        // The lean coaching filter shows on a lean bike only.
        val lean = filters.filters.filterIsInstance<LeanCoachingFilter>().single()
        filters.invalidateFiltersByProductId(ProductId.NLS_C9_CONSOLE)
        assertTrue(lean.isVisible)
        filters.invalidateFiltersByProductId(ProductId.NLS_C6_CONSOLE)
        assertFalse(lean.isVisible)

        filters.reset()
        assertFalse(filters.isAnySelected)
        assertEquals(videos, filters.filterData(videos))
    }
}
