/*
 * Wraps a time bar and a timestamp tooltip in one view, and exposes the bar's duration, position
 * and enabled state as properties. An internal scrub listener is added to the bar on attach and
 * removed on detach. On each scrub event it writes the position back into the bar and, when the
 * tooltip is enabled, moves, shows or hides it. It then forwards the event to the listener set
 * from outside.
 */
package com.quamelia.evritix.ui.view.components.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.ui.TimeBar.OnScrubListener
import com.quamelia.evritix.databinding.LayoutSeekbarBinding
import com.quamelia.evritix.ui.view.components.seekbar.animator.DefaultTooltipAnimator
import com.quamelia.evritix.util.binding.inflater
import kotlin.LazyThreadSafetyMode

class VideoPlayerProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  private val tooltipAnimator = DefaultTooltipAnimator()
  /**
   * Inflating attaches the layout to this view, so the first access of any property below builds
   * the children.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    LayoutSeekbarBinding.inflate(inflater, this, true)
  }
  private val timebarView: VideoTimebar by lazy { binding.seekbarTimebar }
  private val timestampView: VideoTimestamp by lazy { binding.seekbarTimestamp }

  var isDraggingEnabled: Boolean
    get() = timebarView.isEnabled
    set(value) {
      timebarView.isEnabled = value
    }

  /**
   * The scrub callbacks check this flag, so turning it off also stops the tooltip from moving,
   * showing or hiding.
   */
  var isTimestampTooltipEnabled: Boolean = false
    set(value) {
      timestampView.isVisible = value
      field = value
    }

  var duration: Long
    get() = timebarView.getDuration()
    set(value) {
      timebarView.setDuration(value)
    }

  var progress: Long
    get() = timebarView.getPosition()
    set(value) {
      timebarView.setPosition(value)
    }

  // A touch that starts on the scrubber is left to the time bar.
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    // With dragging off, every touch is intercepted and none reaches the bar.
    return if (isDraggingEnabled) {
      if (event.action == MotionEvent.ACTION_DOWN) {
        // A down event inside the scrubber's hit box is not intercepted, so the bar receives the
        // drag; a down event anywhere else is taken by this view.
        !timebarView.getScrubberRect().contains(event.x.toInt(), event.y.toInt())
      } else {
        super.onTouchEvent(event)
      }
    } else {
      true
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    timebarView.addListener(timeBarListener)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    timebarView.removeListener(timeBarListener)
    // The outside listener is dropped on detach, so it has to be set again after the view is
    // reattached.
    scrubListener = null
  }

  fun enableBuffering(playerView: StyledPlayerView) {
    timebarView.enableBuffering(playerView)
  }

  fun setOnScrubListener(listener: OnScrubListener) {
    this.scrubListener = listener
  }

  private var scrubListener: OnScrubListener? = null

  private val timeBarListener = object : OnScrubListener {

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
      // Writing the position back first means the tooltip placement below uses the dragged
      // position, not the previous one.
      progress = position
      if (isTimestampTooltipEnabled) {
        updateTimestampPosition(position)
        showTimestamp()
      }
      scrubListener?.onScrubStart(timeBar, position)
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
      progress = position
      if (isTimestampTooltipEnabled) {
        updateTimestampPosition(position)
      }
      scrubListener?.onScrubMove(timeBar, position)
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
      progress = position
      if (isTimestampTooltipEnabled) {
        hideTimestamp()
      }
      scrubListener?.onScrubStop(timeBar, position, canceled)
    }

    private fun updateTimestampPosition(progress: Long) {
      // The move is based on the bar's current position, which the calling callback has already
      // updated.
      tooltipAnimator.move(timestampView, timebarView)
      timestampView.displayProgress(progress)
    }

    private fun showTimestamp() {
      tooltipAnimator.show(binding.seekbarTimestamp)
    }

    private fun hideTimestamp() {
      tooltipAnimator.hide(binding.seekbarTimestamp)
    }
  }

  interface TooltipAnimator {
    fun show(tooltip: VideoTimestamp)
    fun hide(tooltip: VideoTimestamp)
    fun move(tooltip: VideoTimestamp, timeBar: VideoTimebar)
  }
}
