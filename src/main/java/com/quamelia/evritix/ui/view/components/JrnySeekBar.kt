/*
 * Combines a seek bar with min, mid, max and selected-value labels, placing the selected label
 * over the thumb and showing the tick label for the current step. Every progress change
 * repositions that label through one change listener. Only user-made changes and intercepted
 * touches are passed to contentFilterListener along with the view's tag. setTicks sizes the bar to
 * its label list, and onLayout repositions the label once sizes are known.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.quamelia.evritix.databinding.JrnyCustomSeekbarBinding
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.util.binding.inflater
import com.quamelia.evritix.viewmodel.jfy.common.ContentFilterChangedListener

class JrnySeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : ConstraintLayout(context, attrs, defStyleAttr), TouchInterceptableSeekbar.InterceptedTouchListener {

    /**
     * Receives the progress and tag.toString(), which is the text "null" when no tag is set.
     */
    var contentFilterListener: ContentFilterChangedListener? = null

    private val binding: JrnyCustomSeekbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        JrnyCustomSeekbarBinding.inflate(inflater, this, true)
    }

    private val labelSeekBarUpdater = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            updateLabel()

            // Changes made through setProgress or setTicks arrive with fromUser false, so they
            // only move the label.
            if (fromUser) {
                contentFilterListener?.onUserSelection(progress, tag.toString())
            }
        }
    }

    init {
        // The first use of binding here inflates the layout into this view before the listeners
        // are attached.
        binding.seekbar.run {
            setOnSeekBarChangeListener(labelSeekBarUpdater)
            interceptedTouchListener = this@JrnySeekBar
        }
    }

    fun setMinLabel(minLabel: String) {
        binding.jrnySeekbarMinLabel.text = minLabel
    }

    fun setMidLabel(midLabel: String) {
        binding.jrnySeekbarMidLabel
            .apply { show() }
            .run { text = midLabel }
    }

    fun setMaxLabel(maxLabel: String) {
        binding.jrnySeekbarMaxLabel.text = maxLabel
    }

    private var tickMarkLabelArray: List<String>? = null

    fun setTicks(tickMarkArray: List<String>) {
        tickMarkLabelArray = tickMarkArray
        // Each label is one step: five labels give a max of 4, so progress 0 to 4 indexes the
        // list.
        binding.seekbar.max = tickMarkArray.size - 1

        updateLabel()
    }

    fun setProgress(progress: Int) {
        binding.seekbar.progress = progress
    }

    /**
     * The margin from the edge of the seek bar where the label should be forced into view.
     * (It might otherwise be partially negative)
     */
    companion object {
        const val SEEK_BAR_LABEL_MARGIN = 12F
    }

    /**
     * Returns null when no tick list is set or the progress has no matching label.
     */
    private fun updateLabel(): Unit? {
        val seekBarLabelX: Float?
        seekBarLabelX = when (binding.seekbar.progress) {
            binding.seekbar.max -> // Hard right align
                binding.seekbar.right - (binding.jrnySeekbarSelectedLabel.width + SEEK_BAR_LABEL_MARGIN)
            0 -> // Hard left align
                binding.seekbar.thumb?.bounds?.left?.plus(SEEK_BAR_LABEL_MARGIN)
            else -> binding.seekbar.thumb?.bounds?.centerX()?.toFloat()?.minus(binding.jrnySeekbarSelectedLabel.width / 2)
        }

        if (binding.jrnySeekbarSelectedLabel.x != seekBarLabelX) {
            binding.jrnySeekbarSelectedLabel.x = seekBarLabelX ?: 0F
        }

        return tickMarkLabelArray?.getOrNull(binding.seekbar.progress)?.let {
            if (it != binding.jrnySeekbarSelectedLabel.text) {
                binding.jrnySeekbarSelectedLabel.text = it
            }
        }
    }

    override fun onSeekbarTouchIntercepted() {
        // Reports progress 0 whatever the bar's current position.
        contentFilterListener?.onUserSelection(0, tag.toString())
    }

    /**
     * We need to position the label once the measurement has occurred so we can center it over the thumb accurately.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Thumb bounds and label width are only valid after layout.
        super.onLayout(changed, left, top, right, bottom)
        updateLabel()
    }
}
