/*
 * Cycles a list of messages in a text view, fading each one out and the next one in, then waiting
 * five seconds before the next change. A single Runnable drives the loop: it runs once at
 * construction, again on each setMessages call, and re-posts itself after each fade-in.
 * currentIndex is shared state that picks which message comes next. Animations are passed to
 * animationHandler, which is disposed when the view is detached.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quamelia.evritix.util.AnimationRegistry
import com.quamelia.evritix.util.animateAlpha
import com.quamelia.evritix.util.handleIn

class AnimatedTextChangeTextView : AppCompatTextView {

    companion object {
        private const val ANIMATION_DURATION = 250L
        private const val ANIMATION_FRAME_TIME = 5000L
    }

    private val textList = mutableListOf<String>()
    private val animationHandler = AnimationRegistry()

    private var currentIndex = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    private lateinit var animationRunnable: Runnable

    init {
        // Fades the current message out, shows the next one, fades it in and schedules the next cycle
        animationRunnable = Runnable {
            // Drops any pending delayed run, so a direct call from setMessages never leaves two
            // cycles queued.
            removeCallbacks(animationRunnable)

            // With zero or one message there is nothing to rotate: the text is set directly (null
            // when empty) and no further cycle is scheduled.
            if (textList.size <= 1) {
                text = textList.firstOrNull()

                return@Runnable
            }

            animateAlpha(1f, 0f, ANIMATION_DURATION) {
                // The size is checked again because the list may have been cleared during the
                // fade-out. The index wraps around: with 3 messages, successive calls show indices
                // 0, 1, 2, 0.
                val message = textList.size.takeIf { it > 0 }?.let { textList.getOrNull(currentIndex++ % it) }
                text = message

                if (message != null) {
                    animateAlpha(0f, 1f, ANIMATION_DURATION) {
                        postDelayed(animationRunnable,
                            ANIMATION_FRAME_TIME)
                    }.handleIn(animationHandler)
                } else {
                    // The list was emptied mid-fade, so the text is cleared, full opacity is
                    // restored and the loop stops.
                    alpha = 1f
                }
            }.handleIn(animationHandler)
        }

        // The list is still empty at construction, so this only sets the text to null.
        animationRunnable.run()
    }

    override fun onDetachedFromWindow() {
        animationHandler.dispose()
        super.onDetachedFromWindow()
    }

    fun setMessages(messages: List<String>) {
        textList.clear()
        textList.addAll(messages)
        currentIndex = 0

        // Cancels the pending cycle so the new list starts at index 0 right away.
        removeCallbacks(animationRunnable)
        animationRunnable.run()
    }

    fun clearMessages() {
        // No callback is cancelled here. The next cycle finds the list empty and stops.
        textList.clear()
    }
}
