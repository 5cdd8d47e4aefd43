/*
 * One-shot layout listener for the bar's first look: on the first layout change it shows the info
 * panel at configured width plus wrapper margin, hides the metrics, fills the messages and makes
 * the bar visible.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

class InitialStateLayoutListener(
    private val binding: ViewFloatingMetricsBarBinding,
    private val view: FloatingMetricsBarView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first means later layout passes leave the panel width alone.
        v.removeOnLayoutChangeListener(this)
        binding.infoPanel.visibility = View.VISIBLE
        binding.metricsContainer.visibility = View.INVISIBLE
        view.updateWidth(binding.infoPanel, view.configMaxWidth + view.getInfoPanelWrapperHorizontalMargin())
        view.updateInfoPanelMessages()
        view.visibility = View.VISIBLE
    }
}
