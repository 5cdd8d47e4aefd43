package com.quamelia.evritix.ui.activeworkout.weightsworkout.summary

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Adapts the weights workout summary tabs to their fragments.
 * @param fragment The [Fragment] that contains this [FragmentStateAdapter].
 * */
class WeightsWorkoutSummaryPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /** Identifies the summary tabs.
     * @param tabIndex The position of the tab.
     * */
    enum class TabType(val tabIndex: Int) {
        /**
         * Each tabIndex must equal its page position. getItemCount counts the entries, so adding
         * one adds a page.
         */
        OVERVIEW(0),
        EXERCISES(1),
    }

    /** @return The number of tabs i.e fragments to show.
     * */
    override fun getItemCount() = TabType.values().size

    /** Creates the fragment for the corresponding tab position.
     * @param position The [Int] index that correlates to the index of the tab that needs to be
     * shown.
     *
     * @return The [Fragment] for the corresponding position parameter.
     * Defaults to the [WeightsWorkoutSummaryOverviewFragment] if the adapter position is not
     * defined.
     * */
    override fun createFragment(position: Int): Fragment {
        // A position matching no tabIndex falls back to the overview page.
        return when (position) {
            TabType.OVERVIEW.tabIndex -> WeightsWorkoutSummaryOverviewFragment()
            TabType.EXERCISES.tabIndex -> WeightsWorkoutSummaryExercisesFragment()
            else -> WeightsWorkoutSummaryOverviewFragment()
        }
    }
}
