/*
 * Callbacks for actions on the floating metrics bar. Exit and settings also receive the bar's
 * current state.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

interface FloatingBarListener {
    fun onResumeClicked()
    /**
     * Callers that omit the argument pass false.
     */
    fun onPauseClicked(isCountdownForced: Boolean = false)
    fun onExitClicked(state: FloatingMetricsBarView.FloatingBarState)
    fun onStartClicked()
    fun onSoundClicked()
    fun onSettingsClicked(state: FloatingMetricsBarView.FloatingBarState)
}
