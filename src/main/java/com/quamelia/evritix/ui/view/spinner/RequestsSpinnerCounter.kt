package com.quamelia.evritix.ui.view.spinner

import com.quamelia.evritix.data.enums.Theme

/**
 * Each show needs one matching hide. A hide at zero only logs, and hideAll drops every pending
 * request at once.
 */
interface RequestsSpinnerCounter : SpinnerCounter {

    /**
     * Add one "request" to [MainSpinner] view, that means counter of "requests"
     * should be +1. [MainSpinner] will continue to show itself only after counter of "requests"
     * has become zero.
     *
     * @param theme theme that [MainSpinner] should be use while showing
     */
    fun show(theme: Theme = Theme.DARK)

    /**
     * Handle one by one "requests" in stack.
     * Means counter of "requests" should be -1.
     */
    fun hide()

    /**
     * Sets counter of "requests" directly to zero.
     * NOTE: use only you are seriously know what you are doing.
     */
    fun hideAll()
}
