/*
 * Callbacks for an activity's back press and a fragment about to reappear.
 */
package com.quamelia.evritix.ui.view.activity

interface AnalyticsHelperListeners {
    fun onActivityBackPressed()
    fun onFragmentAboutToReappear()
}
