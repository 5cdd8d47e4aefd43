package com.quamelia.evritix.ui.view.spinner

import com.quamelia.evritix.data.enums.Theme

/**
 * Contract to manage and keeping track of current state of [MainSpinner] in activity,
 * taking into account visualise view according to life-cycle and other external conditions.
 */
interface SpinnerCounter {
    /**
     * Current theme that is used for prev show (if counter exists)
     */
    val theme: Theme

    /**
     * Number of "requests" to [MainSpinner] view, that means number of "requests"
     * should be equal to zero that [MainSpinner] should be in gone state.
     */
    val count: Int
}
