/*
 * A floating bar shows a workout's metrics in cells and has start, pause, resume, exit, sound and
 * settings buttons, animating between the workout states set through updateState. Metric enable
 * and disable events are turned into add and remove operations kept in a queue. checkQueue runs
 * one operation at a time, and each operation ends by posting onOperationCompleted, which clears
 * the running flag and looks at the queue again. Widths are only read once the view is laid out;
 * otherwise the work waits for a one-shot layout-change listener. Changes in bar width are
 * reported to onBarWidthChangedListener, and all animations are registered in animationRegistry.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricStateChangeEvent
import com.quamelia.evritix.metrics.MetricStateChangeEventType
import com.quamelia.evritix.metrics.MetricType
import com.quamelia.evritix.ui.metricbar.entity.MetricViewFactory
import com.quamelia.evritix.util.AnimationRegistry
import com.quamelia.evritix.util.animateAlpha
import com.quamelia.evritix.util.handleIn
import kotlin.math.min

class FloatingMetricsBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttrs: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    styleAttrs,
    defStyleRes
), MetricsStateListener {
    /**
     * Receives the widths the bar is about to collapse or expand by, and orientation changes, so
     * the host can resize the bar's window.
     */
    var onBarWidthChangedListener: OnBarWidthChangedListener? = null
    /**
     * Until setConfig is called this holds a config built from the screen width in pixels;
     * calculateMaxCellWidth and setCurrentMetricsList both read it.
     */
    internal var config = FloatingMetricsBarConfig(resources.displayMetrics.widthPixels)

    fun setConfig(config: FloatingMetricsBarConfig) {
        this.config = config

        // update work out name
        updateInfoPanelMessages()

        // coerceAtLeast(1) keeps the division by the cell count away from zero. Example: maxWidth
        // 1000, bar width 700, container width 400 gives 300 of non-metric space; (1000 - 300) / 4
        // = 175, minus margins 8 + 8 = 159, then capped at configMaxCellWidth (say 160) gives 159.
        config.maxCells.coerceAtLeast(1).let {
            if (isLaidOut && !isLayoutRequested) {
                maxCellWidth = min(
                    (
                        config.maxWidth
                            - (width - binding.metricsContainer.width)
                        ) / it
                        - metricContainerStartMarginPixels
                        - metricContainerEndMarginPixels,
                    configMaxCellWidth
                )
            } else {
                // Before layout the widths read here would be 0, so the same calculation waits for
                // the next layout pass and then removes its own listener.
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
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
                        removeOnLayoutChangeListener(this)
                        maxCellWidth = min(
                            (
                                config.maxWidth
                                    - (width - binding.metricsContainer.width)
                                ) / it
                                - metricContainerStartMarginPixels
                                - metricContainerEndMarginPixels,
                            configMaxCellWidth
                        )
                    }
                })
            }
        }
        // Forces a new layout pass so that the new config and cell width are applied.
        requestLayout()
    }

    /**
     * Created lazily because the init block and the field initialisers below go through it.
     * Inflation attaches the layout to this view.
     */
    val binding: ViewFloatingMetricsBarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewFloatingMetricsBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var listener: FloatingBarListener? = null
    var metricViewFactory: MetricViewFactory? = null

    internal val metricContainerStartMarginPixels =
        context.resources.getDimensionPixelSize(R.dimen.floating_metrics_bar_metric_start_margin)
    internal val metricContainerEndMarginPixels =
        context.resources.getDimensionPixelSize(R.dimen.floating_metrics_bar_metric_end_margin)

    /**
     * The current workout state. It drives the start button's click handling, the transition
     * animations and whether queued operations may run.
     */
    private var state = FloatingBarState.NOT_STARTED
    /**
     * Pending add and remove operations for metric cells, run in FIFO order by checkQueue.
     * onMetricStateEvent keeps at most one of each kind per metric type.
     */
    private val operationsQueue: MutableList<MetricsViewOperation> = mutableListOf()
    /**
     * True while a queued operation is in progress. onOperationCompleted clears it on a later
     * message-loop pass.
     */
    private var isOperationExecutionRunning: Boolean = false
    internal val configMaxCellWidth = resources.getDimensionPixelSize(R.dimen.floating_metrics_bar_metric_width)
    internal val configMaxWidth = resources.getDimensionPixelSize(R.dimen.floating_metrics_container_width)
    /**
     * Width of one metric cell. It stays 0 until setConfig computes it once the view is laid out.
     */
    internal var maxCellWidth = 0
    internal val animationRegistry = AnimationRegistry()
    /**
     * Cached so that onConfigurationChanged reacts only to a real change of orientation.
     */
    private var orientation = Orientation.from(resources.configuration.orientation)

    init {
        binding.settingsBtn.setImageResource(R.drawable.ic_settings)
        binding.settingsBtn.setOnClickListener { listener?.onSettingsClicked(state) }
        binding.soundBtn.setImageResource(R.drawable.ic_fmb_volume)
        binding.soundBtn.setOnClickListener { listener?.onSoundClicked() }
        // The click maps to an action by the current state. During COUNTDOWN it asks for a pause
        // with true. Clicks in MACHINE_NOT_READY or COMPLETED do nothing.
        binding.startBtn.setOnClickListener {
            when (state) {
                FloatingBarState.NOT_STARTED -> listener?.onStartClicked()
                FloatingBarState.ACTIVE -> listener?.onPauseClicked()
                FloatingBarState.PAUSED -> listener?.onResumeClicked()
                FloatingBarState.COUNTDOWN -> listener?.onPauseClicked(true)
                else -> Unit
            }
        }
        binding.exitBtn.setOnClickListener { listener?.onExitClicked(state) }

        // Builds a two-state tint: the metric background colour when not activated, and the given
        // colour when activated. update() switches between them through isActivated, so filled
        // buttons show green or red.
        val stateColorsGetter: (Int) -> ColorStateList = { resId ->
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_activated),
                    intArrayOf(android.R.attr.state_activated)
                ),
                intArrayOf(
                    ContextCompat.getColor(context, R.color.metric_element_background),
                    ContextCompat.getColor(context, resId)
                )
            )
        }

        binding.startBtn.backgroundTintList = stateColorsGetter(R.color.green_bright)
        binding.exitBtn.backgroundTintList = stateColorsGetter(R.color.red)

        toInitialState()
        // Portrait keeps only the start, exit and anchor controls. toLandscapeState shows the
        // hidden views again.
        if (!isLandscape()) {
            binding.soundBtn.hide()
            binding.settingsBtn.hide()
            binding.barContent.hide()
        }
        binding.anchorView.setImageResource(R.drawable.ic_drag_bar)
        addSelectionEffect(binding.settingsBtn, binding.soundBtn)
    }

    /**
     * Hides the whole bar and shows it again only after the info panel has been given its full
     * width (configMaxWidth plus the wrapper's margins) and its messages. This avoids drawing a
     * half-sized panel before layout.
     */
    fun toInitialState() {
        visibility = INVISIBLE
        if (isLaidOut && !isLayoutRequested) {
            binding.infoPanel.visibility = VISIBLE
            binding.metricsContainer.visibility = INVISIBLE
            updateWidth(
                binding.infoPanel,
                configMaxWidth + getInfoPanelWrapperHorizontalMargin()
            )
            updateInfoPanelMessages()
            visibility = VISIBLE
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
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
                    binding.infoPanel.visibility = VISIBLE
                    binding.metricsContainer.visibility = INVISIBLE
                    updateWidth(
                        binding.infoPanel,
                        configMaxWidth + getInfoPanelWrapperHorizontalMargin()
                    )
                    updateInfoPanelMessages()
                    visibility = VISIBLE
                }
            })
        }
        // Resets the start button to its filled "start" look at once, with a fade duration of 0.
        update(binding.startBtn, true, R.string.text_start, animate = false)
    }

    /**
     * Turns an enable or disable event into a queued add or remove. Events of any other type are
     * dropped.
     */
    override fun onMetricStateEvent(event: MetricStateChangeEvent) {
        val operation: MetricsViewOperation = when (event.state) {
            MetricStateChangeEventType.ENABLED -> {
                MetricsViewOperation.add(
                    index = event.index,
                    metricType = event.metricType
                )
            }
            MetricStateChangeEventType.DISABLED -> {
                MetricsViewOperation.remove(event.metricType)
            }
            else -> return
        }
        val addActionRequired = event.state == MetricStateChangeEventType.ENABLED

        // A pending operation of the opposite kind for the same metric cancels out. Example:
        // enabling a metric whose removal is still queued removes that queued removal and adds
        // nothing.
        operationsQueue.find {
            it.metricType == event.metricType && it.isAddAction == !addActionRequired
        }?.let {
            operationsQueue.remove(it)
            return
        }

        // A repeat of an operation that is already queued is ignored.
        if (operationsQueue.any { it.metricType == event.metricType && it.isAddAction == addActionRequired }) {
            return
        }

        operationsQueue.add(operation)
        // During the countdown the bar shows the info panel, so operations stay queued until
        // toActiveFromCountDownState posts checkQueue.
        if (state != FloatingBarState.COUNTDOWN) {
            checkQueue()
        }
    }

    /**
     * @param metricWidth defaults to the calculated max cell width
     */
    internal fun generateMetricsView(metricType: MetricType, metricWidth: Int = calculateMaxCellWidth()): View? {
        // Returns null when no factory is set. The tag set below is how checkQueue and
        // getGlobalRectForMetric find the view again.
        return metricViewFactory?.createView(
            context,
            metricType,
            metricWidth,
            true
        )?.also {
            it.setBackgroundColor(ContextCompat.getColor(context, R.color.metric_element_background))
            it.tag = metricType
            // The factory's layout params, or a metricWidth by match-parent fallback, are copied
            // into this FrameLayout's params so that the margins can be set on the copy.
            val childLp = LayoutParams(it.layoutParams ?: LayoutParams(metricWidth, ViewGroup.LayoutParams.MATCH_PARENT))
            childLp.leftMargin = metricContainerStartMarginPixels
            childLp.rightMargin = metricContainerEndMarginPixels
            childLp.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = childLp
        }
    }

    /**
     * Cells other than the last use maxCellWidth. The last cell gets the leftover space, minus the
     * margins and capped at configMaxCellWidth. Example: info panel 600, container 450, margins 8
     * + 8, cap 160 gives min(150 - 16, 160) = 134.
     */
    private fun calculateMaxCellWidth(): Int {
        val availableContainerWidth = if (binding.metricsContainer.childCount < config.maxCells - 1) {
            maxCellWidth
        } else {
            // the last cell takes whatever space is left
            if (binding.infoPanel.visibility == VISIBLE) {
                binding.infoPanel.width - binding.metricsContainer.width
            } else {
                config.maxWidth - width
            }
        }
        return min(
            availableContainerWidth
                - metricContainerStartMarginPixels
                - metricContainerEndMarginPixels,
            configMaxCellWidth
        )
    }

    /**
     * COMPLETED is final: after it, and for the same state again, no change is made. The state
     * field is updated before the transition runs, so click handlers and the queue already see the
     * new state.
     */
    fun updateState(state: FloatingBarState) {
        if (state != this.state && this.state != FloatingBarState.COMPLETED) {
            val previousState = this.state
            val nextState = state
            this.state = nextState
            requestLayout()
            when (StateTransition.forStatesChange(previousState, nextState)) {
                StateTransition.TO_NOT_STARTED -> toInitialState()
                StateTransition.TO_MACHINE_NOT_READY -> toInvisibleState()
                StateTransition.MACHINE_NOT_READY_TO_NOT_STARTED -> toRecoveredNotStartedState()
                StateTransition.MACHINE_NOT_READY_TO_PAUSED -> toRecoveredActiveState()
                StateTransition.NOT_STARTED_TO_ACTIVE -> toStartState()
                StateTransition.NOT_STARTED_TO_PAUSED -> toResumeState()
                StateTransition.ACTIVE_TO_PAUSED -> toPausedState()
                StateTransition.PAUSED_ACTIVE -> toActiveState()
                StateTransition.COUNTDOWN_TO_ACTIVE -> toActiveFromCountDownState()
                StateTransition.COUNTDOWN_TO_PAUSED -> toPausedFromCountDownState()
                StateTransition.PAUSED_TO_COUNTDOWN -> toCountDownFromPausedState()
                StateTransition.ACTIVE_TO_COMPLETED,
                StateTransition.MACHINE_NOT_READY_TO_COMPLETED,
                StateTransition.PAUSED_TO_COMPLETED -> toCompletedState()
                else -> Unit
            }
        }
    }

    /**
     * Each transition pairs a from-state with a to-state. A null from-state matches any previous
     * state.
     */
    private enum class StateTransition(
        private val fromState: FloatingBarState?,
        private val toState: FloatingBarState
    ) {
        /**
         * Declared before TO_NOT_STARTED on purpose. forStatesChange returns the first match, so
         * MACHINE_NOT_READY to NOT_STARTED gets the recovery animation rather than a plain reset.
         */
        MACHINE_NOT_READY_TO_NOT_STARTED(FloatingBarState.MACHINE_NOT_READY, FloatingBarState.NOT_STARTED),

        /** @see FloatingBarState.NOT_STARTED */
        TO_NOT_STARTED(null, FloatingBarState.NOT_STARTED),

        /** @see FloatingBarState.MACHINE_NOT_READY */
        TO_MACHINE_NOT_READY(null, FloatingBarState.MACHINE_NOT_READY),
        MACHINE_NOT_READY_TO_PAUSED(FloatingBarState.MACHINE_NOT_READY, FloatingBarState.PAUSED),
        MACHINE_NOT_READY_TO_COMPLETED(FloatingBarState.MACHINE_NOT_READY, FloatingBarState.COMPLETED),
        NOT_STARTED_TO_ACTIVE(FloatingBarState.NOT_STARTED, FloatingBarState.ACTIVE),
        NOT_STARTED_TO_PAUSED(FloatingBarState.NOT_STARTED, FloatingBarState.PAUSED),
        ACTIVE_TO_PAUSED(FloatingBarState.ACTIVE, FloatingBarState.PAUSED),
        COUNTDOWN_TO_ACTIVE(FloatingBarState.COUNTDOWN, FloatingBarState.ACTIVE),
        COUNTDOWN_TO_PAUSED(FloatingBarState.COUNTDOWN, FloatingBarState.PAUSED),
        PAUSED_TO_COUNTDOWN(FloatingBarState.PAUSED, FloatingBarState.COUNTDOWN),
        PAUSED_ACTIVE(FloatingBarState.PAUSED, FloatingBarState.ACTIVE),
        ACTIVE_TO_COMPLETED(FloatingBarState.ACTIVE, FloatingBarState.COMPLETED),
        PAUSED_TO_COMPLETED(FloatingBarState.PAUSED, FloatingBarState.COMPLETED);

        companion object {
            /**
             * Searches the entries in declaration order. Example: ACTIVE to NOT_STARTED matches
             * only TO_NOT_STARTED. ACTIVE to COUNTDOWN matches nothing and returns null, which
             * updateState ignores.
             */
            fun forStatesChange(fromState: FloatingBarState?, toState: FloatingBarState): StateTransition? {
                return entries.find {
                    (it.fromState == null || it.fromState == fromState)
                        && it.toState == toState
                }
            }
        }
    }

    private fun toCountDownFromPausedState() {
        binding.infoPanel.show()
        binding.metricsContainer.hide()
        makeButtonAsPause()
    }

    private fun toActiveFromCountDownState(): Boolean {
        binding.infoPanel.hide()
        binding.metricsContainer.show()
        // Operations held back during the countdown are started once the metrics container is
        // visible again. The Boolean result is the one from post.
        return post { checkQueue() }
    }

    private fun toPausedFromCountDownState() {
        binding.infoPanel.hide()
        binding.metricsContainer.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration counts as landscape, and so does every orientation value other than
        // portrait.
        val newOrientation = Orientation.from(newConfig?.orientation ?: Configuration.ORIENTATION_LANDSCAPE)
        if (newOrientation != orientation) {
            orientation = newOrientation
            when (orientation) {
                Orientation.LANDSCAPE -> toLandscapeState()
                Orientation.PORTRAIT -> toPortraitState()
            }
        }
    }

    /**
     * The button width is read before the fade starts. The listener is told about it before the
     * fade, and again on a post after the fade, in landscape only.
     */
    private fun toCompletedState() {
        val startBtnWidth = binding.startBtn.width
        if (isLandscape()) {
            // Before collapse
            onBarWidthChangedListener?.beforeCollapse(startBtnWidth)
        }
        fadeOut(binding.startBtn, onEnd = {
            binding.startBtn.post {
                if (isLandscape()) {
                    // Collapse
                    onBarWidthChangedListener?.beforeCollapse(startBtnWidth)
                }
            }
        })
        fadeOut(binding.metricsContainer)
        update(binding.exitBtn, true)
    }

    /**
     * @return the sum of the start and end margins of the info panel's wrapper.
     */
    internal fun getInfoPanelWrapperHorizontalMargin(): Int {
        // A wrapper without margin layout params counts as 0 on each side. Start and end are
        // resolved for the layout direction.
        return ((binding.extraWrapper.layoutParams as? MarginLayoutParams)
            ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) +
            ((binding.extraWrapper.layoutParams as? MarginLayoutParams)
                ?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
    }

    /**
     * The expected width is measured while the sound, settings and content views are still shown,
     * and so it subtracts their current widths. It is reported only after the next layout, with
     * true for portrait.
     */
    private fun toPortraitState() {
        val expectedBarWidth = binding.barContainer.width -
            binding.soundBtn.width -
            binding.settingsBtn.width -
            binding.barContent.width
        binding.soundBtn.hide()
        binding.settingsBtn.hide()
        binding.barContent.hide()
        requestLayout()
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                onBarWidthChangedListener?.orientationChanged(true, expectedBarWidth)
            }
        })
    }
    /**
     * The config's maxWidth is reported first so the host can widen before the hidden views come
     * back. The actual width is reported after the next layout.
     */
    private fun toLandscapeState() {
        onBarWidthChangedListener?.orientationChanged(false, config.maxWidth)
        binding.soundBtn.show()
        binding.settingsBtn.show()
        binding.barContent.show()
        requestLayout()
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                onBarWidthChangedListener?.orientationChanged(false, v.width)
            }
        })
    }

    /**
     * In landscape the info panel fades out and then shrinks to the metrics container's width.
     * Example: panel 600, container 450 gives collapseWidth 150, so at fraction 0.5 the panel is
     * 525 wide. At the end the panel is GONE and the metrics are shown.
     */
    private fun toStartState() {
        if (isLandscape()) {
            // the info panel shrinks by the width that is not taken by the metrics
            val initialInfoPanelWidth = binding.infoPanel.width
            val collapseWidth = binding.infoPanel.width - binding.metricsContainer.width
            onBarWidthChangedListener?.beforeCollapse(collapseWidth)
            fadeOut(binding.infoPanel, onEnd = {
                animateChanges(
                    onUpdate = {
                        val infoPanelWidth = (initialInfoPanelWidth - it * collapseWidth).toInt()
                        updateWidth(binding.infoPanel, infoPanelWidth)
                    },
                    onEnd = {
                        binding.infoPanel.visibility = GONE
                        binding.metricsContainer.show()
                        onBarWidthChangedListener?.beforeCollapse(collapseWidth)
                    }
                ).handleIn(animationRegistry)
            })
        }
        makeButtonAsPause()
    }

    /**
     * In landscape the start button is measured without limits to find its natural width, and the
     * listener is told to expand by that much. The button then grows from 0 to that width. In
     * portrait the target stays 0.
     */
    private fun toRecoveredActiveState(): Animator? {
        var infoPanelWidth = 0
        if (isLandscape()) {
            binding.startBtn.visibility = VISIBLE
            binding.startBtn.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            infoPanelWidth = binding.startBtn.measuredWidth
            onBarWidthChangedListener?.beforeExpanded(infoPanelWidth)
        }
        // Alpha 0 keeps the growing button unseen until the fade-in in onEnd.
        binding.startBtn.alpha = 0f
        return animateChanges(
            onUpdate = {
                updateWidth(binding.startBtn, (it * infoPanelWidth).toInt())
            },
            onEnd = {
                fadeOut(binding.infoPanel, onEnd = {
                    binding.infoPanel.visibility = GONE
                })
                binding.startBtn.visibility = VISIBLE
                fadeIn(binding.startBtn)
                binding.settingsBtn.isEnabled = true
            }
        ).handleIn(animationRegistry)
    }

    /**
     * Runs the same measure-and-grow sequence as toRecoveredActiveState. It ends by fading in the
     * button and setting it to the filled "start" look without animation.
     */
    private fun toRecoveredNotStartedState(): Animator? {
        var startBtnWidth = 0
        if (isLandscape()) {
            binding.startBtn.visibility = VISIBLE
            binding.startBtn.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            startBtnWidth = binding.startBtn.measuredWidth
            onBarWidthChangedListener?.beforeExpanded(startBtnWidth)
        }
        binding.startBtn.alpha = 0f
        return animateChanges(
            onUpdate = {
                updateWidth(binding.startBtn, (it * startBtnWidth).toInt())
            },
            onEnd = {
                fadeIn(binding.startBtn, onEnd = {
                    update(binding.startBtn, true, R.string.text_start, animate = false)
                })
            }
        ).handleIn(animationRegistry)
    }

    /**
     * Fades out the start button. In landscape the listener is told the button's width before the
     * fade and again after it.
     */
    private fun toInvisibleState() {
        val startBtnWidth = binding.startBtn.width
        if (isLandscape()) {
            onBarWidthChangedListener?.beforeCollapse(startBtnWidth)
        }
        fadeOut(binding.startBtn, onEnd = {
            binding.startBtn.post {
                if (isLandscape()) {
                    onBarWidthChangedListener?.beforeCollapse(startBtnWidth)
                }
            }
        })
    }

    /**
     * Runs the start animation and then switches the button to the resume look.
     */
    private fun toResumeState() {
        toStartState()
        makeButtonAsResume()
    }

    private fun toActiveState() {
        makeButtonAsPause()
    }

    private fun toPausedState() {
        makeButtonAsResume()
    }

    private fun makeButtonAsPause() {
        update(binding.startBtn, false, R.string.text_pause)
    }

    private fun makeButtonAsResume() {
        update(binding.startBtn, true, R.string.text_resume)
    }

    /**
     * The new look is applied halfway, after the fade-out, so the tint and the text never change
     * while visible. A textId of 0 keeps the current text. With animate false both fades use a
     * duration of 0.
     */
    private fun update(textView: TextView, filled: Boolean, @StringRes textId: Int = 0, animate: Boolean = true) {
        val animationDuration = if (animate) ANIMATION_DURATION else 0L
        fadeOut(textView, duration = animationDuration, onEnd = {
            // the activated state selects the filled background tint
            textView.isActivated = filled
            if (textId != 0) {
                textView.text = textView.context.getText(textId)
            }
            fadeIn(textView, duration = animationDuration)
        })
    }

    /**
     * The info panel rotates between the workout name and the prompt to press start.
     */
    internal fun updateInfoPanelMessages() {
        val messages = listOf(
            config.workoutName,
            resources.getString(R.string.press_start_prompt)
        )
        binding.infoText.setMessages(messages)
    }

    /**
     * Only an active workout falls back to PAUSED with the resume button. Otherwise nothing
     * happens.
     */
    fun resetCountdown(isWorkoutActive: Boolean) {
        if (isWorkoutActive) {
            updateState(FloatingBarState.PAUSED)
            makeButtonAsResume()
        }
    }

    /**
     * Replaces the rotating info panel messages with a fixed text.
     * @param text the text to show.
     */
    fun setInfoText(text: String) {
        // The messages are cleared first so that the rotation does not replace the fixed text.
        binding.infoText.clearMessages()
        binding.infoText.setText(text)
    }

    /**
     * The ripple drawable is applied only when the theme resolves selectableItemBackground;
     * otherwise the views are left as they are.
     */
    private fun addSelectionEffect(vararg views: View) {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        if (outValue.resourceId == Resources.ID_NULL) {
            return
        }

        views.forEach { view ->
            view.foreground = ContextCompat.getDrawable(context, R.drawable.ripple_effect)
        }
    }

    /**
     * Starts the next operation only when none is running. A non-empty viewGarden means an add is
     * still between measuring and moving. Removing the head of the queue first means a later event
     * cannot cancel an operation that has started.
     */
    private fun checkQueue() {
        if (!isOperationExecutionRunning && operationsQueue.isNotEmpty()) {
            if (binding.viewGarden.childCount > 0) {
                // an added metric view is still waiting to be moved into the bar
                return
            }
            isOperationExecutionRunning = true
            val operation = operationsQueue.removeAt(0)
            if (operation.isAddAction) {
                doAdd(operation.metricType, operation.index)
            } else {
                // The holder is found by its child's tag. If no holder matches, or doRemove
                // returns null, no completion callback is pending, so the operation is completed
                // here.
                binding.metricsContainer.children
                    .mapNotNull { if (it is MetricsHolderView) it else null }
                    .find { it.child()?.tag == operation.metricType }
                    ?.let { if (doRemove(it) != null) return }
                onOperationCompleted()
            }
        }
    }

    /**
     * The new view is first placed in viewGarden so that it gets laid out and has a width. A new
     * holder is then inserted at the index and grown from 0 to maxCellWidth while the info panel
     * follows the container width. At the end the view moves into the holder and the operation
     * completes.
     */
    private fun doAdd(metricType: MetricType, index: Int) {
        val view = generateMetricsView(metricType)
        val layoutParams = (view?.layoutParams ?: LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.viewGarden.addView(view, layoutParams)
        val addFunction: () -> Boolean = {
            post {
                MetricsHolderView(context).also { holder ->
                    binding.metricsContainer.addView(holder, index)
                    animateChanges(onUpdate = {
                        updateWidth(holder, (it * maxCellWidth).toInt())
                        updateInfoPanelWidth()
                    }, onEnd = {
                        // move the measured metric view into its holder
                        binding.viewGarden.removeView(view)
                        holder.addView(view, layoutParams)
                        onOperationCompleted()
                    }).handleIn(animationRegistry)
                }
            }
        }
        // If the garden is already laid out the add runs now; otherwise it waits for the garden's
        // next layout. In ACTIVE or PAUSED the listener is first told the expansion width and is
        // given addFunction to call, so the add continues only through that callback.
        if (binding.viewGarden.isLaidOut && !binding.viewGarden.isLayoutRequested) {
            if (state == FloatingBarState.ACTIVE || state == FloatingBarState.PAUSED) {
                onBarWidthChangedListener?.beforeExpanded(binding.viewGarden.width, { addFunction() })
            } else {
                addFunction()
            }
        } else {
            binding.viewGarden.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    if (state == FloatingBarState.ACTIVE || state == FloatingBarState.PAUSED) {
                        onBarWidthChangedListener?.beforeExpanded(binding.viewGarden.width, { addFunction() })
                    } else {
                        addFunction()
                    }
                }
            })
        }
    }

    /**
     * Removes the holder right away while the info panel is shown, otherwise fades the metric out first.
     *
     * @return null when nothing was removed or animated.
     */
    private fun doRemove(view: MetricsHolderView): Any? {
        // The holder's width is read before any change, so that it can be reported as the collapse
        // amount. In the animated branch the info panel takes the holder's width before the holder
        // is removed.
        val metricsView = view.child()
        val initialContainerViewWidth = view.width
        return if (binding.infoPanel.visibility == VISIBLE) {
            binding.metricsContainer.removeView(view)
            onOperationCompleted()
            Unit
        } else {
            onBarWidthChangedListener?.beforeCollapse(initialContainerViewWidth)
            metricsView?.animateAlpha(1f, 0f, ANIMATION_DURATION, onEnd = {
                view.post {
                    onBarWidthChangedListener?.beforeCollapse(initialContainerViewWidth)
                    binding.infoPanel.updateLayoutParams {
                        width = view.width
                    }
                    binding.infoPanel.visibility = VISIBLE
                    binding.metricsContainer.removeView(view)
                    onOperationCompleted()
                }
            })?.handleIn(animationRegistry)
        }
    }

    /**
     * Posting the reset means the next operation starts after the current layout and animation
     * callbacks have returned, not inside them.
     */
    internal fun onOperationCompleted() {
        // the next queued operation runs on the next message loop pass
        post {
            isOperationExecutionRunning = false
            checkQueue()
        }
    }

    /**
     * Outside ACTIVE and PAUSED the info panel keeps its own width.
     */
    internal fun updateInfoPanelWidth() {
        if (state == FloatingBarState.ACTIVE || state == FloatingBarState.PAUSED) {
            updateWidth(binding.infoPanel, binding.metricsContainer.width)
        }
    }

    /**
     * Runs a fraction from 0 to 1 over ANIMATION_DURATION and passes animatedFraction to onUpdate.
     * onAnimationEnd also fires after a cancel, so onEnd runs either way. The animator is started
     * here and returned so that callers can register it.
     */
    internal fun animateChanges(onUpdate: (Float) -> Unit, onEnd: () -> Unit): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { onUpdate(animatedFraction) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    /**
     * The view must already have layout params. Assigning them back is what makes the view request
     * a new layout.
     */
    internal fun updateWidth(view: View, width: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    internal fun fadeIn(view: View, duration: Long = ANIMATION_DURATION, onEnd: () -> Unit = {}) {
        // The registry holds the animator only when animateAlpha returns one.
        view.animateAlpha(0f, 1f, duration, onEnd = onEnd)?.handleIn(animationRegistry)
    }

    private fun fadeOut(view: View, delay: Long = 0, duration: Long = ANIMATION_DURATION, onEnd: () -> Unit = {}) {
        view.animateAlpha(1f, 0f, duration, delay, onEnd = onEnd)?.handleIn(animationRegistry)
    }

    /**
     * Everything runs on a post, and waits for a layout if needed. The container is cleared and
     * one holder per metric is rebuilt. The Boolean result is the one from post.
     */
    fun setCurrentMetricsList(metrics: List<MetricItemInfo>, onLaidOut: () -> Unit): Boolean {
        return post {
            if (isLaidOut && !isLayoutRequested) {
                // The space for metrics is the config width minus everything in the bar container
                // apart from the info panel, capped at configMaxWidth.
                val availableWidth = min(
                    config.maxWidth - (binding.barContainer.width - binding.infoPanel.width),
                    configMaxWidth
                )
                binding.metricsContainer.removeAllViews()
                // Only the cell at index maxCells - 1 is trimmed to fit. Example: maxCellWidth
                // 150, availableWidth 520, index 3 gives min(150, 520 - 450) = 70.
                metrics.forEachIndexed { index, item ->
                    val metricItemWidth = if (index == config.maxCells - 1) {
                        min(maxCellWidth, availableWidth - index * maxCellWidth)
                    } else {
                        maxCellWidth
                    }
                    MetricsHolderView(context).also { holder ->
                        holder.addView(
                            generateMetricsView(item.metricType, metricItemWidth)
                        )
                        binding.metricsContainer.addView(holder)
                        // Each item registers its own one-shot listener, so onLaidOut runs once
                        // per metric on the container's next layout. For an empty list it never
                        // runs.
                        binding.metricsContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                v.removeOnLayoutChangeListener(this)

                                onLaidOut()
                            }
                        })
                    }
                }
            } else {
                // Runs the same rebuild as above, after this view's next layout.
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        removeOnLayoutChangeListener(this)
                        val availableWidth = min(
                            config.maxWidth - (binding.barContainer.width - binding.infoPanel.width),
                            configMaxWidth
                        )
                        binding.metricsContainer.removeAllViews()
                        metrics.forEachIndexed { index, item ->
                            val metricItemWidth = if (index == config.maxCells - 1) {
                                min(maxCellWidth, availableWidth - index * maxCellWidth)
                            } else {
                                maxCellWidth
                            }
                            MetricsHolderView(context).also { holder ->
                                holder.addView(
                                    generateMetricsView(item.metricType, metricItemWidth)
                                )
                                binding.metricsContainer.addView(holder)
                                binding.metricsContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                        v.removeOnLayoutChangeListener(this)

                                        onLaidOut()
                                    }
                                })
                            }
                        }
                    }
                })
            }
        }
    }

    internal fun isLandscape(): Boolean {
        return orientation == Orientation.LANDSCAPE
    }

    /**
     * Any Android orientation other than portrait maps to LANDSCAPE.
     */
    enum class Orientation {
        LANDSCAPE, PORTRAIT;

        companion object {
            fun from(androidOrientation: Int): Orientation {
                return when (androidOrientation) {
                    Configuration.ORIENTATION_PORTRAIT -> PORTRAIT
                    else -> LANDSCAPE
                }
            }

        }
    }

    /**
     * Wraps a single metric view inside the metrics container.
     */
    internal class MetricsHolderView(context: Context) : FrameLayout(context) {
        /**
         * LinearLayout params are set up front with wrap-content width. doAdd then sets the width
         * explicitly through updateWidth.
         */
        init {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        /**
         * Returns null for an empty holder. Callers compare its tag with a MetricType.
         */
        fun child(): View? {
            return children.firstOrNull()
        }
    }

    /**
     * A data class, so duplicate checks in onMetricStateEvent compare all three fields. Removals
     * always carry index 0.
     */
    private data class MetricsViewOperation(
        val isAddAction: Boolean,
        val metricType: MetricType,
        val index: Int
    ) {
        companion object {
            fun add(index: Int, metricType: MetricType): MetricsViewOperation {
                return MetricsViewOperation(
                    isAddAction = true,
                    metricType = metricType,
                    index = index
                )
            }

            fun remove(metricType: MetricType): MetricsViewOperation {
                return MetricsViewOperation(
                    isAddAction = false,
                    metricType = metricType,
                    index = 0
                )
            }
        }
    }

    enum class FloatingBarState {
        NOT_STARTED, MACHINE_NOT_READY, COUNTDOWN, ACTIVE, PAUSED, COMPLETED
    }

    /**
     * Returns null when no holder's child is tagged with the type. The Boolean from
     * getGlobalVisibleRect is not checked, so a rect is returned whenever a holder matches.
     */
    fun getGlobalRectForMetric(metricType: MetricType): Rect? {
        return binding.metricsContainer.children
            .mapNotNull { if (it is MetricsHolderView) it else null }
            .find { it.child()?.tag == metricType }?.let { view ->
                Rect().also { view.getGlobalVisibleRect(it) }
            }
    }

    companion object {
        /**
         * In milliseconds. Used by fades, width animations and metric removal.
         */
        private const val ANIMATION_DURATION = 250L
    }
}
