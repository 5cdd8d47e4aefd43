/*
 * Shows a millisecond position as minutes and seconds, and adds hours only when there is at least
 * one.
 */
package com.quamelia.evritix.ui.view.components.seekbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VideoTimestamp(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

  fun displayProgress(progress: Long) {
    val duration = progress.toDuration(DurationUnit.MILLISECONDS)

    // For example, 3725000 ms gives 01:02:05 and 65000 ms gives 01:05.
    val formatted: CharSequence = duration.toComponents { hours, minutes, seconds, _ ->
      if (hours != 0L) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
      } else {
        String.format("%02d:%02d", minutes, seconds)
      }
    }
    text = formatted
  }
}
