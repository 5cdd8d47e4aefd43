package com.quamelia.evritix.ui.sort

import android.app.Application
import com.quamelia.evritix.data.enums.VideoCategoryType
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.ui.filter.jrny.filters.IntensityFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The channel's sort menu: which orders each category offers, depending on the filters applied.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortTypeTest {

    @Test
    fun videosOfferTheDifficultyOrderOnlyWhileNoIntensityIsChosen() {
        val intensity = IntensityFilter(RuntimeEnvironment.getApplication())
        val newestFirst = SortType.Newest(SortType.SecondarySortType.Alphabetical)
        assertEquals(
            listOf(newestFirst, SortType.Longest, SortType.Shortest, SortType.DifficultyLevel),
            SortType.sortingOptionsForFilter(VideoCategoryType.VIDEOS, listOf(intensity))
        )

        intensity.select(intensity.values.first())
        assertEquals(
            listOf(newestFirst, SortType.Longest, SortType.Shortest),
            SortType.sortingOptionsForFilter(WorkoutSubnavigationMenu.VIDEOS, listOf(intensity))
        )
        assertEquals(
            listOf(newestFirst, SortType.Default),
            SortType.sortingOptionsForFilter(VideoCategoryType.ETW, emptyList())
        )
        assertEquals(emptyList<SortType>(), SortType.sortingOptionsForFilter(VideoCategoryType.LEARN, emptyList()))
    }
}
