/*
 * Builds AdjustRecommendationsViewModel over a fake filters storage that records every index
 * passed to its selectTime. It then checks the dialog's labels, its starting selection and the
 * point at which a selection reaches storage. Values the view model posts are delivered by idling
 * Robolectric's main looper after each step that changes them. The second test covers storage that
 * has no selected time.
 */
package com.quamelia.evritix.viewmodel.jfy

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamelia.evritix.data.RecommendationTimeRange
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.viewmodel.jfy.common.UITimeRange
import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorageMutable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The "adjust recommendations" dialog edits a copy of the stored time selection and hands it back
 * to the Just For You filters storage only when saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdjustRecommendationsViewModelTest {

    /**
     * selected is an index into the ranges, or null to leave selectedTime without a value; the
     * other members return fixed values.
     */
    private class FakeStorage(ranges: List<RecommendationTimeRange>, selected: Int?) : JustForYouFiltersStorageMutable {
        val saved = mutableListOf<Int>()
        override val timeFullRange: LiveData<RecommendationTimeRange?> = MutableLiveData(null)
        override val timeLabels: LiveData<List<UITimeRange>> = MutableLiveData(UITimeRange.from(ranges))
        override val selectedTime: LiveData<UITimeRange> =
            MutableLiveData<UITimeRange>().apply { selected?.let { value = UITimeRange.from(ranges)[it] } }
        override fun updateTimeRanges(ranges: List<RecommendationTimeRange>) = Unit
        override fun updateSelectedFilters(allRecommendations: List<TimeRangeRecommendations>) = Unit
        /**
         * This is the only recorded effect, so an empty saved list means the dialog wrote nothing
         * back.
         */
        override fun selectTime(selectionIndex: Int) { saved += selectionIndex }
        override fun getDisplayedCategorySelection(context: Context, isTimeRangeAvailable: Boolean) = ""
    }

    private val ranges = listOf(
        RecommendationTimeRange(start = 0, end = 9),
        RecommendationTimeRange(start = 10, end = 19),
        RecommendationTimeRange(start = 20, end = 29)
    )

    /**
     * Runs the tasks queued on Robolectric's paused main looper so that values posted by the view
     * model become readable.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theDialogStartsFromTheStoredSelectionAndSavesOnlyOnSave() {
        val storage = FakeStorage(ranges, selected = 1)
        val dialog = AdjustRecommendationsViewModel(storage)

        val labels = dialog.timeLabels.value!!
        // The first and last flags mark the two ends of the three ranges, so the middle label has
        // neither.
        assertTrue(labels[0].isFirst && !labels[0].isLast)
        assertTrue(!labels[1].isFirst && !labels[1].isLast)
        assertTrue(labels[2].isLast)

        dialog.initDialog()
        idle()
        assertEquals(1, dialog.selectedTimeIndex.value)

        // Moving the dialog's selection to the third range leaves storage untouched until
        // saveCurrentValues.
        dialog.selectTime(2)
        idle()
        assertEquals(emptyList<Int>(), storage.saved)
        dialog.saveCurrentValues()
        assertEquals(listOf(2), storage.saved)
    }

    @Test
    fun nothingIsSavedWhileNoTimeIsSelected() {
        val storage = FakeStorage(ranges, selected = null)
        val dialog = AdjustRecommendationsViewModel(storage)

        dialog.initDialog()
        idle()
        // With no stored selection the dialog index stays null, and saving then records nothing in
        // storage.
        assertNull(dialog.selectedTimeIndex.value)
        dialog.saveCurrentValues()
        assertEquals(emptyList<Int>(), storage.saved)
    }
}
