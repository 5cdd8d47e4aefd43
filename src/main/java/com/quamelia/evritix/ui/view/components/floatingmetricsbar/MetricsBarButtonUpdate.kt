/*
 * Restyles one bar button and then fades it in, packaged as a no-argument function object so the
 * step can be passed around and run later. It sets the activated state, swaps foreground and text
 * color, and may relabel the start button.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R

private class MetricsBarButtonUpdate(
    private val textView: TextView,
    private val filled: Boolean,
    private val barView: FloatingMetricsBarView,
    private val textId: Int,
    private val duration: Long) : () -> Unit {
  override fun invoke() {
    textView.isActivated = filled
    if (filled) {
      textView.foreground = null

      if (textView == barView.binding.startBtn) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.primary_text))
      }
    } else {
      // Unfilled styling always goes to the start button, whichever view was passed in.
      barView.binding.startBtn.foreground =
          ContextCompat.getDrawable(textView.context, R.drawable.outline_button)
      barView.binding.startBtn.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
    }

    // Zero means keep the current label, since 0 is never a valid resource id.
    if (textId != 0) {
      barView.binding.startBtn.setText(textId)
    }

    with(barView) { fadeIn(textView, duration) }
  }
}
