/*
 * Tests the filter drawer of the Programs tab on Home, with the network up and the backend
 * running. The drawer is opened through the activity's filters button and then found by its tag in
 * the Programs fragment's child manager. The time filter is read from the JrnyFilterViewModel held
 * at activity scope, so the test taps the same titles the drawer shows. After a chip is picked,
 * the test checks the count on the save button. Saving applies the filter, and then the tab's
 * result title and list are read.
 */
package com.quamelia.evritix.ui.view.workouts

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentFilterDialogBinding
import com.quamelia.evritix.databinding.FragmentProgramsTabBinding
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.filter.jrny.filters.TimeFilter
import com.quamelia.evritix.ui.view.dialogs.JrnyFilterDialogFragment
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter drawer over the Programs tab: a duration chip and See narrow the tab to what matches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ProgramsFilterTest {
    private val backend = BackendStandIn()

    @Before
    fun start() { backend.start() }

    @After
    fun stop() { backend.stop() }

    @Test
    fun durationChipNarrowsThePrograms() {
        val home = homeOnline()
        home.openWorkoutsTab(WorkoutSubnavigationMenu.PROGRAMS)
        home.getFiltersButton()!!.tap()
        val programs = home.shown<ProgramsTabFragment>()
        val drawer = programs.childFragmentManager.findFragmentByTag(JrnyFilterDialogFragment.TAG) as JrnyFilterDialogFragment
        // With the activity as owner, ViewModelProvider returns the instance already stored there
        // for this class. filterConfig must already be set, or the !! throws.
        val time = ViewModelProvider(home, home.modelFactory)[JrnyFilterViewModel::class.java]
            .filterConfig!!.filters.filterIsInstance<TimeFilter>().single()
        // The time filter's title opens its chip rows; a chip picks its range.
        drawer.requireView().tapOn(time.getTitle(home))
        // The chip is picked by its id and tapped by its title, so the test does not hard-code the
        // label on screen.
        drawer.requireView().tapOn(time.values.single { it.id == "30-39" }.title)
        val buttons = DataBindingUtil.getBinding<FragmentFilterDialogBinding>(drawer.requireView())!!
        // The save button's See text is formatted with 1, meaning exactly one program matches the
        // chosen range before saving.
        assertEquals(home.getString(R.string.ui_filter_see_, 1), buttons.saveBtn.onScreen().text.toString())
        buttons.saveBtn.tap()

        val tab = DataBindingUtil.getBinding<FragmentProgramsTabBinding>(programs.requireView())!!
        // After saving, the tab's result title is formatted with the same count of 1.
        assertEquals(home.getString(R.string.ui_filter_modality_picker_enable_result, 1), tab.filtersTitleResult.onScreen().text.toString())
        // The program is looked for only in the categories list, while the failure message prints
        // every text of the tab.
        assertTrue(shownTexts(tab.root).toString(), "Easy Morning Walk" in shownTexts(tab.categoriesList))
    }
}
