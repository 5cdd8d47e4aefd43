/*
 * Extends the library time bar and keeps its own copies of the duration and position so they can
 * be read back. It turns the position into an x offset and a touch hit box around the scrubber.
 * While attached, it polls the player's buffered position on a main-thread handler.
 */
package com.quamelia.evritix.ui.view.components.seekbar

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quamelia.evritix.R

class VideoTimebar(context: Context, attrs: AttributeSet?) : DefaultTimeBar(context, attrs) {

  /**
   * Half the width of the scrubber's hit box, in pixels.
   */
  private val dragSize: Int =
    resources.getDimensionPixelSize(R.dimen.video_seekbar_thumb_drag_size)

  private var durationMs: Long = 0L
  private var progress: Long = 0L

  override fun setDuration(duration: Long) {
    super.setDuration(duration)
    durationMs = duration
  }

  fun getDuration(): Long {
    return durationMs
  }

  override fun setPosition(position: Long) {
    super.setPosition(position)
    progress = position
  }

  fun getPosition(): Long {
    return progress
  }

  fun getCurrentProgressXOffset(): Float {
    val start = left.toFloat()
    // With left 0, right 400, progress 30000 and duration 60000, the offset is 0 + 400 × 0.5 =
    // 200, in the parent's coordinates.
    return start + (right - start) * (progress.toFloat() / durationMs)
  }

  /**
   * With an offset of 200 and a drag size of 24, the box spans x 176 to 224 and the bar's full
   * height.
   */
  fun getScrubberRect(): Rect {
    val xOffset = getCurrentProgressXOffset()
    return Rect(
      (xOffset - dragSize).toInt(), top, (xOffset + dragSize).toInt(), bottom
    )
  }

  fun enableBuffering(playerView: StyledPlayerView) {
    // Clearing first keeps repeated calls from starting a second loop; the handler is shared by
    // every instance, so this also stops loops started by other bars.
    bufferingHandler.removeCallbacksAndMessages(null)
    // Keeps copying the player's buffered position until the handler is cleared.
    bufferingHandler.post(
      object : Runnable {
        override fun run() {
          // Without a player the update is skipped, but the loop keeps rescheduling itself.
          playerView.player?.let { player ->
            setBufferedPosition(player.bufferedPosition)
          }
          bufferingHandler.postDelayed(this, BUFFERING_PROGRESS_UPDATE_INTERVAL_MS)
        }
      }
    )
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    bufferingHandler.removeCallbacksAndMessages(null)
  }

  companion object {
    private val bufferingHandler = Handler(Looper.getMainLooper())
    private const val BUFFERING_PROGRESS_UPDATE_INTERVAL_MS = 200L
  }
}
