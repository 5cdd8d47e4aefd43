/*
 * Shows a workout metrics bar as a floating overlay window and keeps its position, width and state
 * in step with the bar view inside it. setupFloatingView places the hidden window near the
 * bottom-left corner once it has a measured size, then reveals it. Touch events feed a Dragger
 * that moves the window inside a clamped, edge-snapping area. Width changes from the bar view go
 * through a placeholder window that shows a bitmap snapshot while the real window is resized.
 * Every deferred step runs on the main-thread handler and checks isDestroyed first, so destroy()
 * stops pending work before it touches a removed window.
 */
package com.quamelia.evritix.util.floatingmetricsbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.quamelia.evritix.R
import com.quamelia.evritix.data.BarPlacementInfo
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricStateChangeEvent
import com.quamelia.evritix.metrics.MetricType
import com.quamelia.evritix.ui.metricbar.entity.MetricViewFactory
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingBarListener
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarConfig
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.FloatingBarState
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.OnBarWidthChangedListener
import com.quamelia.evritix.util.Dragger

import kotlin.math.max

/**
 * Owns two overlay windows, the bar and its resize placeholder. Both share barLayoutParams, so the
 * placeholder appears exactly where the bar is.
 */
class FloatingMetricsBarToolkit(
    context: Context,
    private val workoutName: String,
    metricsViewFactory: MetricViewFactory,
    barListener: FloatingBarListener
) : BaseFloatingMetricsHelper() {
    internal val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Inflated with no parent, because the window manager becomes its parent in addView.
     */
    internal val floatView: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.overlay_floating_metrics_bar, null)
    private val placeholderView: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.overlay_floating_metrics_bar_placeholder, null)

    /**
     * Window params shared by the bar window, the placeholder window and the Dragger. Changes only
     * take effect once updateViewLayout is called.
     */
    internal val barLayoutParams = createDefaultLayoutParams()

    private val barView: FloatingMetricsBarView by lazy { floatView.findViewById(R.id.floatingBar) }
    private val volumeButton: View by lazy { floatView.findViewById(R.id.soundBtn) }
    private val placeholderImage: ImageView by lazy { placeholderView.findViewById(R.id.placeholder_image) }
    /**
     * Replaced on each ACTION_DOWN. It holds the raw-touch bounds that keep the whole bar on
     * screen for the current drag.
     */
    private var allowedRect: Rect = Rect()

    private val uiHandler = Handler(Looper.getMainLooper())
    private var dragger: Dragger? = null
    /**
     * Set before the windows are removed, so callbacks posted earlier return without acting on a
     * detached view.
     */
    internal var isDestroyed = false

    init {
        // The window must exist before the lazy barView lookup in the next lines, which searches
        // floatView.
        addView(floatView, barLayoutParams)
        barView.listener = barListener
        barView.metricViewFactory = metricsViewFactory
    }

    /**
     * Passes toInitialState to setCurrentMetricsList as its completion block, so the bar resets
     * only after the new list is applied.
     */
    private fun resetToInitialState(metricsList: List<MetricItemInfo>) = barView.setCurrentMetricsList(metricsList) {
        barView.toInitialState()
    }

    fun setupFloatingView(
        metricsList: List<MetricItemInfo>,
        onCompleteCallback: () -> Unit = {}
    ) {
        // Stays invisible through positioning and width fitting, so the user never sees the bar
        // jump.
        floatView.visibility = View.INVISIBLE
        val availableRect = getScreenAvailableArea(windowManager)

        barView.setConfig(FloatingMetricsBarConfig(availableRect.width(), workoutName = workoutName))

        // If floatView already has a valid layout, its height can be used at once. Otherwise the
        // same steps wait for the first layout change below.
        if (ViewCompat.isLaidOut(floatView) && !floatView.isLayoutRequested) {
            val resources = floatView.context.resources
            barLayoutParams.x = resources.getDimensionPixelSize(R.dimen.floating_metrics_bar_startup_left_margin)
            val bottomMargin = resources.getDimensionPixelSize(R.dimen.floating_metrics_bar_startup_bottom_margin)
            // Puts the bottom edge bottomMargin above the bottom of the available area, with the
            // top inset taken off. Example: bottom 1080, height 120, inset 40 and margin 24 give y
            // = 896.
            barLayoutParams.y = availableRect.bottom - floatView.height - getWindowInsets(windowManager).top - bottomMargin
            resetToInitialState(metricsList)
            windowManager.updateViewLayout(floatView, barLayoutParams)
            // Deferred by one loop, so the window update and the new metric list can lay out
            // before floatView's width is read as the window width.
            uiHandler.post {
                if (isDestroyed) return@post
                floatView.requestLayout()
                if (ViewCompat.isLaidOut(floatView) && !floatView.isLayoutRequested) {
                    barLayoutParams.width = floatView.width
                    windowManager.updateViewLayout(floatView, barLayoutParams)
                    floatView.visibility = View.VISIBLE
                    onCompleteCallback()
                } else {
                    // Layout is still pending, so the width is taken on the next layout pass. The
                    // listener removes itself so it runs only once.
                    floatView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                            v.removeOnLayoutChangeListener(this)
                            barLayoutParams.width = floatView.width
                            windowManager.updateViewLayout(floatView, barLayoutParams)
                            floatView.visibility = View.VISIBLE
                            onCompleteCallback()
                        }
                    })
                }
            }
        } else {
            // Same positioning as above, done once the first layout gives v its real height.
            floatView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    v.removeOnLayoutChangeListener(this)
                    val resources = floatView.context.resources
                    barLayoutParams.x = resources.getDimensionPixelSize(R.dimen.floating_metrics_bar_startup_left_margin)
                    val bottomMargin = resources.getDimensionPixelSize(R.dimen.floating_metrics_bar_startup_bottom_margin)
                    barLayoutParams.y = availableRect.bottom - v.height - getWindowInsets(windowManager).top - bottomMargin
                    resetToInitialState(metricsList)
                    windowManager.updateViewLayout(floatView, barLayoutParams)
                    uiHandler.post {
                        if (isDestroyed) return@post
                        floatView.requestLayout()
                        if (ViewCompat.isLaidOut(floatView) && !floatView.isLayoutRequested) {
                            barLayoutParams.width = floatView.width
                            windowManager.updateViewLayout(floatView, barLayoutParams)
                            floatView.visibility = View.VISIBLE
                            onCompleteCallback()
                        } else {
                            floatView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                                    v.removeOnLayoutChangeListener(this)
                                    barLayoutParams.width = floatView.width
                                    windowManager.updateViewLayout(floatView, barLayoutParams)
                                    floatView.visibility = View.VISIBLE
                                    onCompleteCallback()
                                }
                            })
                        }
                    }
                }
            })
        }

        // Set after the layout branch is chosen; only the positioning and reveal are deferred.
        barView.onBarWidthChangedListener = buildBarSizeChangeListener()
        setupDragListener()
    }

    /**
     * Consumes every event. A drag needs ACTION_DOWN first, because until then dragger is null and
     * moves are ignored.
     */
    private fun setupDragListener() = barView.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_MOVE) {
            val destX = event.rawX.toInt()
            val destY = event.rawY.toInt()
            val allowed = allowedPoint(allowedRect, destX, destY)
            dragger?.updateDestPoint(allowed)
        }

        if (event.action == MotionEvent.ACTION_UP) {
            dragger?.stop()
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            val availableRect = getScreenAvailableArea(windowManager)
            val startX = event.x.toInt()
            val startY = event.y.toInt()
            // Bounds are in raw touch coordinates, with the finger's offset inside the bar added
            // back. Example: left 0, width 1920, bar width 600 and startX 50 give allowedRight
            // 1370, where the bar's right edge meets the screen edge.
            val allowedRight = availableRect.left + availableRect.width() - barView.width + startX
            val allowedBottom = availableRect.height() - barView.height + startY + availableRect.top

            allowedRect = Rect(availableRect.left, availableRect.top, allowedRight, allowedBottom)

            // Stops any Dragger left from an earlier gesture before a new one takes over the same
            // layout params.
            dragger?.stop()
            dragger = Dragger(windowManager, barLayoutParams, getWindowInsets(windowManager).top, floatView, Point(startX, startY), Point(event.rawX.toInt(), event.rawY.toInt()))
            dragger?.start()
        }
        true
    }

    fun onMetricsEventReceived(event: MetricStateChangeEvent) = barView.onMetricStateEvent(event)

    /**
     * Adds barView's visible rect to the window offset to get its placement. The reported size is
     * that of the whole window.
     */
    fun getBarPlacementInfo(): BarPlacementInfo {
        val barViewRect = Rect()
        barView.getGlobalVisibleRect(barViewRect)
        return BarPlacementInfo(
            x = barViewRect.left + barLayoutParams.x,
            y = barViewRect.top + barLayoutParams.y,
            height = floatView.height,
            width = floatView.width
        )
    }

    /**
     * Every resize follows the same order: snapshot the placeholder, change the params while the
     * real view is hidden, then remove the placeholder.
     */
    private fun buildBarSizeChangeListener() = object : OnBarWidthChangedListener {
        override fun onCollapsed(widthChangePixels: Int, completeCallback: () -> Unit) {
            prepareAndAddPlaceholder {
                updateSizeAndHidePlaceholder(completeCallback) {
                    // A bar away from the left edge (x above 40) or anchored right keeps its right
                    // edge fixed. Example: x 800, width 600 and change 200 give x 1000 and width
                    // 400, so the right edge stays at 1400.
                    if (barLayoutParams.x > 40 || isRightAnchored()) barLayoutParams.x += widthChangePixels
                    barLayoutParams.width -= widthChangePixels
                }
            }
        }

        override fun beforeCollapse(widthChangePixels: Int) {
            prepareLayoutParams {
                // The same left-or-right test as onCollapsed. Content aligns to the side that
                // stays fixed while the window shrinks.
                it.gravity = if (barLayoutParams.x > 40 || isRightAnchored()) {
                    Gravity.END
                } else {
                    Gravity.START
                }
            }
        }

        override fun beforeExpanded(widthChangePixels: Int, completeCallback: () -> Unit) {
            prepareAndAddPlaceholder {
                val expandedWidth = floatView.width + widthChangePixels
                // The room left once the window grows. Below 40 pixels, the bar is pinned to x =
                // 0.
                val spaceOnRight = getScreenAvailableArea(windowManager).width() - floatView.width - widthChangePixels
                val hasToOccupyFullScreen = spaceOnRight < 40
                val isStartAnchored = barLayoutParams.x <= 0
                // Example: screen 1920, width 600 and change 400 give spaceOnRight 920. At x 300,
                // 300 <= 400, so the bar grows from x = 0. At x 1000 it grows leftward to x 600.
                val hasToGrowToLeft = barLayoutParams.x <= widthChangePixels && !hasToOccupyFullScreen

                prepareLayoutParams {
                    it.gravity = if (hasToGrowToLeft || isStartAnchored) Gravity.START else Gravity.END
                }

                updateSizeAndHidePlaceholder(completeCallback) {
                    if (hasToGrowToLeft || isStartAnchored || hasToOccupyFullScreen) {
                        barLayoutParams.x = 0
                    } else {
                        barLayoutParams.x -= widthChangePixels
                    }

                    barLayoutParams.width = expandedWidth
                }
            }
        }

        override fun orientationChanged(isPortrait: Boolean, newMaxWidth: Int) {
            val currentWidth = barLayoutParams.width
            barLayoutParams.width = newMaxWidth
            // In landscape only, x becomes half the width drop, or 0 if the width grew. Example:
            // 1000 to 800 gives x 100.
            if (!isPortrait) barLayoutParams.x = max(0, ((currentWidth - newMaxWidth) / 2))
            windowManager.updateViewLayout(floatView, barLayoutParams)
        }
    }

    /**
     * Copies the bar view's FrameLayout params and assigns them back, so barView is laid out again
     * with the caller's changes.
     */
    internal fun prepareLayoutParams(layoutUpdater: (layoutParams: FrameLayout.LayoutParams) -> Unit) {
        val oldLayout = barView.layoutParams as FrameLayout.LayoutParams
        val updatedLayout = FrameLayout.LayoutParams(oldLayout)
        layoutUpdater(updatedLayout)
        barView.layoutParams = updatedLayout
    }

    internal fun updateSizeAndHidePlaceholder(
        animationCompleteCallback: () -> Unit,
        layoutUpdater: (WindowManager.LayoutParams) -> Unit
    ) {
        // Hidden at once, so only the placeholder snapshot is seen while the window changes size.
        floatView.visibility = View.INVISIBLE
        uiHandler.post {
            if (isDestroyed) return@post
            layoutUpdater(barLayoutParams)
            // Cleared before the update, so the window manager gets no animation parameters with
            // the new size.
            barLayoutParams.layoutAnimationParameters = null
            windowManager.updateViewLayout(floatView, barLayoutParams)
            // Shown one loop after the update, so the resize is applied before the real bar
            // reappears.
            uiHandler.post {
                floatView.visibility = View.VISIBLE
            }

            // Kept on screen for RESIZE_ANIMATION_DELAY ms, then removed before the caller's
            // completion callback runs.
            uiHandler.postDelayed({
                removeView(placeholderView)
                animationCompleteCallback()
            }, RESIZE_ANIMATION_DELAY)
        }
    }

    private fun prepareAndAddPlaceholder(onPlaceholderShown: () -> Unit) {
        if (isDestroyed) return
        val f = floatView
        // floatView must already have a non-zero size, since Bitmap.createBitmap rejects zero
        // width or height.
        val placeholderBitmap = Bitmap.createBitmap(f.width, f.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(placeholderBitmap)
        // Lays out again at the same bounds before drawing it into the snapshot canvas.
        f.layout(f.left, f.top, f.right, f.bottom)
        f.draw(c)

        placeholderImage.setImageDrawable(BitmapDrawable(f.context.resources, placeholderBitmap))
        placeholderImage.visibility = View.INVISIBLE

        // Uses the bar's own params, so the snapshot window sits exactly over the bar.
        addView(placeholderView, barLayoutParams)

        // Made visible after PLACEHOLDER_ANIMATION_DELAY ms. Only then may the caller hide or
        // resize the real bar.
        uiHandler.postDelayed({
            placeholderImage.visibility = View.VISIBLE
            onPlaceholderShown()
        }, PLACEHOLDER_ANIMATION_DELAY)
    }

    /**
     * Clamps each axis to anchoredRect and snaps it to an edge within anchorMargin. The y axis
     * counts the top inset as extra inactive space at its start.
     */
    private fun allowedPoint(anchoredRect: Rect, x: Int, y: Int, anchorMargin: Int = 40) =
        Point(
            x.fromRangeWithAnchor(anchoredRect.left..anchoredRect.right, anchorMargin),
            y.fromRangeWithAnchor(anchoredRect.top..anchoredRect.bottom, anchorMargin, getWindowInsets(windowManager).top)
        )

    // Snaps the value to a range edge when it lies outside the range or within anchorMargin of that edge.
    private fun Int.fromRangeWithAnchor(
        range: IntRange,
        anchorMargin: Int,
        startInactiveArea: Int = 0
    ): Int {
        // The start edge is checked first. Example: range 0..1370 with margin 40 maps 30 to 0,
        // 1340 to 1370 and 700 to 700.
        return if (this < range.first || this - range.first - startInactiveArea <= anchorMargin) {
            range.first
        } else if (this > range.last || range.last - this <= anchorMargin) {
            range.last
        } else {
            this
        }
    }

    /**
     * True when under 40 pixels are left between the window's right edge and the available width.
     * Example: width 1920, x 1300 and width 600 leave 20, so it is true.
     */
    internal fun isRightAnchored() = (getScreenAvailableArea(windowManager).width() - (barLayoutParams.x + barLayoutParams.width)) < 40

    fun destroy() {
        isDestroyed = true
        // removeView skips views that are not attached, so calling this twice, or before a
        // placeholder was ever added, does not reach the window manager.
        removeView(floatView)
        removeView(placeholderView)
    }

    fun updateState(state: FloatingBarState) = barView.updateState(state)

    fun getGetVolumeButtonGlobalRect(): Rect {
        val rect = Rect()
        volumeButton.getGlobalVisibleRect(rect)
        // Turns the button's rect into screen space by adding the bar's placement offset.
        return rect.adjustWithBarLocationRect()
    }

    fun getGlobalRectForMetric(metricType: MetricType) = barView.getGlobalRectForMetric(metricType)?.adjustWithBarLocationRect()

    /**
     * Changes this rect and returns the same object instead of a copy.
     */
    private fun Rect.adjustWithBarLocationRect() = apply {
        val barPlacement = getBarPlacementInfo()
        val extraOffsetX = barPlacement.x
        val extraOffsetY = barPlacement.y
        left += extraOffsetX
        right += extraOffsetX
        top += extraOffsetY
        bottom += extraOffsetY
    }

    private fun addView(view: View, params: WindowManager.LayoutParams) {
        // WindowManager.addView fails for a view that already has a parent, so the old window is
        // removed synchronously first.
        if (view.parent != null) {
            windowManager.removeViewImmediate(view)
        }

        windowManager.addView(view, params)
    }

    private fun removeView(view: View) {
        if (view.isAttachedToWindow) windowManager.removeView(view)
    }

    /**
     * Prepared enters COUNTDOWN and each Countdown tick shows the seconds left as info text.
     * Complete switches to ACTIVE, and Reset lets the bar decide from isWorkoutActive.
     */
    fun onCountdownChanged(countdown: CountdownState, isWorkoutActive: Boolean) {
        if (countdown is CountdownState.Prepared) {
            barView.updateState(FloatingBarState.COUNTDOWN)
        } else if (countdown is CountdownState.Countdown) {
            val text = barView.context.resources.getString(R.string.countdown_treadmill_starts, countdown.timeRemaining.toString())
            barView.setInfoText(text)
        } else if (countdown is CountdownState.Complete) {
            barView.updateState(FloatingBarState.ACTIVE)
        } else if (countdown is CountdownState.Reset) {
            barView.resetCountdown(isWorkoutActive)
        }
    }

    /**
     * A replaced key gives COMPLETED if the workout had started and NOT_STARTED if it had not.
     */
    fun onSafetyKeyReplaced(workoutStarted: Boolean) {
        updateState(
            if (workoutStarted) FloatingBarState.COMPLETED
            else FloatingBarState.NOT_STARTED
        )
    }

    fun onSafetyKeyRemoved() {
        updateState(FloatingBarState.MACHINE_NOT_READY)
    }

    companion object {
        /**
         * Both delays are in milliseconds and used with uiHandler.postDelayed.
         */
        private const val PLACEHOLDER_ANIMATION_DELAY = 50L
        private const val RESIZE_ANIMATION_DELAY = 250L
    }
}
