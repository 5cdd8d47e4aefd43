/*
 * Returns the bar to its not-started look: sets the workout name and the press-start prompt as
 * messages, shows and fades in the start button, and re-enables settings, which
 * InvisibleStateCollapseAction disables in landscape.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class RecoveredNotStartedAction(
    private val binding: ViewFloatingMetricsBarBinding,
    private val view: FloatingMetricsBarView
) : () -> Unit {
    override fun invoke() {
        binding.infoText.setMessages(listOf(view.config.workoutName, view.resources.getString(R.string.press_start_prompt)))
        binding.startBtn.visibility = View.VISIBLE
        view.fadeIn(binding.startBtn)
        binding.settingsBtn.isEnabled = true
    }
}
