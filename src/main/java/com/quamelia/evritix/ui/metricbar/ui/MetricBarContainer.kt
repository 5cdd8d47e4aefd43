/*
 * Hosts the workout metric bar: it inflates its layout into itself, builds one view per bar metric
 * through an injected MetricViewFactory, and keeps those views in step with an
 * ActiveWorkoutMetricsManager given through setMetricManager. Portrait and landscape take
 * different paths. In portrait the whole bar list is observed, and each change refills the
 * FrameLayout slots of the container. In landscape the container is filled once and then edited
 * view by view from enable and disable events. Both observers use observeForever, so they are
 * removed when the manager is replaced or the view leaves the window.
 */
package com.quamelia.evritix.ui.metricbar.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewMetricsBarBinding
import com.quamelia.evritix.extensions.isPortraitLayout
import com.quamelia.evritix.extensions.setThrottleClickListener
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricStateChangeEvent
import com.quamelia.evritix.metrics.MetricStateChangeEventType
import com.quamelia.evritix.metrics.MetricType
import com.quamelia.evritix.ui.metricbar.entity.MetricViewFactory
import com.quamelia.evritix.util.OnInclineClickedListener
import com.quamelia.evritix.util.OnResistanceClickedListener
import com.quamelia.evritix.util.OnSettingsClickedListener
import com.quamelia.evritix.util.ThrottleDelay
import com.quamelia.evritix.util.binding.getInflater
import javax.inject.Inject
import kotlin.math.min

class MetricBarContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, styleAttrs: Int = 0, defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, styleAttrs, defStyleRes) {

    /**
     * Inflated on first access with attachToParent true, so the bar's views become children of
     * this layout; the init block triggers that access during construction. The lazy delegate does
     * no locking, so it must only be touched from the thread that builds the view.
     */
    val binding: ViewMetricsBarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewMetricsBarBinding.inflate(getInflater(this), this, true)
    }

    /**
     * Properties declared below this block, such as the observers and listener fields, are
     * initialized only after it runs, so it must not read them; the settings lambda reads its
     * listener only later, when a click happens.
     */
    init {
        (context.applicationContext as AppApplication).appComponent.inject(this)
        // Marks the bar clickable so touches on its empty areas are consumed here rather than
        // passing to views behind it.
        isClickable = true

        binding.metricsSettings.setThrottleClickListener(ThrottleDelay.MEDIUM) {
            onSettingsClickedListener?.onSettingsClicked()
        }

        animateSelection(binding.metricsSettings)
    }

    @Inject
    lateinit var metricViewFactory: MetricViewFactory

    private fun addView(
        metricType: MetricType, index: Int = metricContainer.childCount
    ): Boolean {
        val view = metricViewFactory.createView(
            context,
            metricType,
            -1,
            false
        )

        // Only resistance and incline views get a click target and a recorded rectangle; other
        // metric types are just placed.
        if (metricType == MetricType.RESISTANCE) {
            addResistanceClickListener(view)

            // A view fresh from the factory is normally not laid out yet, so the rectangle is
            // usually captured by the one-shot listener after the first layout pass; the listener
            // removes itself so later layouts do not overwrite the rectangle.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                resistanceMetricRect = Rect().also { view.getGlobalVisibleRect(it) }
            } else view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v!!.removeOnLayoutChangeListener(this)
                    resistanceMetricRect = Rect().also { view.getGlobalVisibleRect(it) }
                }
            })

        } else if (metricType == MetricType.INCLINE) {
            addInclineClickListener(view)
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                inclineMetricRect = Rect().also { view.getGlobalVisibleRect(it) }
            } else view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v!!.removeOnLayoutChangeListener(this)
                    inclineMetricRect = Rect().also { view.getGlobalVisibleRect(it) }
                }
            })
        }

        // In portrait the index is ignored and the view goes into the first empty FrameLayout
        // slot; in landscape the index is clamped to the child count, so index 7 with 4 children
        // inserts at position 4, the end.
        if (context.isPortraitLayout) placementViewBYOD(view)
        else {
            val maxViewIndex = min(index, metricContainer.childCount)
            metricContainer.addView(view, maxViewIndex)
        }

        return true
    }

    /**
     * Only reached from landscape DISABLED events, where metric views are direct children of the
     * container; the view is matched by a tag equal to its metric type.
     */
    private fun removeView(metricType: MetricType) {
        metricContainer.apply {
            val viewForDeletion = findViewWithTag<View>(metricType)
            removeView(viewForDeletion)
        }
    }

    private fun addResistanceClickListener(view: View) {
        view.setThrottleClickListener(ThrottleDelay.MEDIUM) {
            onResistanceClickedListener?.onResistanceClicked()
        }
    }

    private fun addInclineClickListener(view: View) {
        view.setThrottleClickListener(ThrottleDelay.MEDIUM) {
            onInclineClickedListener?.onInclineClicked()
        }
    }

    /**
     * The theme's selectableItemBackground is used only as a check: when the theme defines none
     * (resource id 0) the views are left unchanged, otherwise each gets the app's ripple_effect
     * drawable as its foreground.
     */
    private fun animateSelection(vararg views: View) {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

        if (outValue.resourceId == 0) return
        views.forEach {
            //Apply the new ripple effect
            it.foreground = ContextCompat.getDrawable(context, R.drawable.ripple_effect)
        }
    }

    /**
     * Empties every FrameLayout slot except the first one, then refills the empty slots in order.
     * A placeholder is inserted just before the last metric when there are exactly 3 or 6, so with
     * 3 metrics the slots receive metric 0, metric 1, the placeholder, then metric 2.
     */
    private fun updateMetrics(metrics: List<MetricItemInfo>) {
        metricContainer.children.filterIsInstance<FrameLayout>()
            .forEachIndexed { index, frameLayout ->
                if (index == 0) return@forEachIndexed
                frameLayout.removeAllViews()
            }

        metrics.forEachIndexed { index, metric ->
            if (metrics.size == 3 && index == 2) createPlaceHolderView()
            if (metrics.size == 6 && index == 5) createPlaceHolderView()
            addView(metric.metricType)
        }

    }

    /**
     * Rectangle of the resistance view in window coordinates from getGlobalVisibleRect, null until
     * that view has been laid out; removing the view does not reset it.
     */
    var resistanceMetricRect: Rect? = null
        private set
    var inclineMetricRect: Rect? = null
        private set

    /**
     * Fills one slot with a blank view coloured black_0, whose weight-1 match-parent LinearLayout
     * params give it a share of space like a metric; it is placed by the same first-empty-slot
     * rule as metrics.
     */
    private fun createPlaceHolderView() {
        val view = View(context)
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.black_0))

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1f
        )

        view.layoutParams = params
        placementViewBYOD(view)
    }

    /**
     * Scans only FrameLayout children in order and puts the view into the first one with no child;
     * if every slot is already filled, the view is not added anywhere.
     */
    private fun placementViewBYOD(view: View) {
        metricContainer.children.filterIsInstance<FrameLayout>().toList().forEach {
            if (it.childCount == 0) {
                it.addView(view)
                return
            }
        }
    }

    /**
     * Applies one landscape change: non-bar metrics are ignored, DISABLED removes the tagged view,
     * ENABLED inserts at the event's index, and any other state does nothing. In portrait, ENABLED
     * is skipped here because the list observer rebuilds the slots instead.
     */
    private fun onMetricsEventReceived(metricStateChangeEvent: MetricStateChangeEvent) {
        if (metricStateChangeEvent.metricType.isNonBarMetric) return
        when (metricStateChangeEvent.state) {
            MetricStateChangeEventType.DISABLED -> {
                removeView(metricStateChangeEvent.metricType)
            }
            MetricStateChangeEventType.ENABLED -> {
                //Portrait use BYOD
                if (context.isPortraitLayout) return
                addView(metricStateChangeEvent.metricType, metricStateChangeEvent.index)
            }
            else -> {}
        }
    }

    /**
     * Sorts by the order field before refilling, so slot order follows that field rather than list
     * order; landscape ignores list changes entirely.
     */
    private fun onMetricsListChanged(metrics: List<MetricItemInfo>) {
        if (!context.isPortraitLayout) return
        updateMetrics(metrics.sortedBy { it.order })
    }

    /**
     * Each observer is kept in a field so the very same instance can later be passed to
     * removeObserver.
     */
    private val metricsListObserver: Observer<List<MetricItemInfo>> =
        Observer { metricList -> onMetricsListChanged(metricList) }

    private var metricsEventObserver: Observer<MetricStateChangeEvent> =
        Observer<MetricStateChangeEvent> { event ->
            onMetricsEventReceived(event)
        }


    /**
     * observeForever registrations are not tied to a lifecycle, so they are dropped here; once
     * detached, the bar receives updates again only after another setMetricManager call.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activeWorkoutMetricsManager?.barMetrics?.removeObserver(metricsListObserver)
        activeWorkoutMetricsManager?.metricsChangeEventData?.removeObserver(metricsEventObserver)
        activeWorkoutMetricsManager = null
    }

    private var activeWorkoutMetricsManager: ActiveWorkoutMetricsManager? = null

    /**
     * Observers attached to a previously set manager are removed here before the new one is set.
     */
    fun setMetricManager(metricsManager: ActiveWorkoutMetricsManager) {
        activeWorkoutMetricsManager?.barMetrics?.removeObserver(metricsListObserver)
        activeWorkoutMetricsManager?.metricsChangeEventData?.removeObserver(metricsEventObserver)
        activeWorkoutMetricsManager = metricsManager

        // observeForever delivers the list's current value at once when it has one, so the
        // portrait slots are filled right away.
        if (context.isPortraitLayout) {
            activeWorkoutMetricsManager?.barMetrics?.observeForever(metricsListObserver)
        } else {
            // Landscape starts from an empty container built from the current list, then relies on
            // events for later changes; if the list has no value yet, the bar stays empty until
            // ENABLED events arrive.
            metricContainer.removeAllViews()
            activeWorkoutMetricsManager?.barMetrics?.value?.forEach {
                addView(it.metricType)
            }

            activeWorkoutMetricsManager?.metricsChangeEventData?.observeForever(
                metricsEventObserver
            )
        }
    }

    /***************************  Settings listener ***************************/
    private var onSettingsClickedListener: OnSettingsClickedListener? = null
    fun getOnSettingsClickedListener() = onSettingsClickedListener

    /**
     * Each listener is read at click time, so one set or replaced later takes effect on the next
     * click, and passing null makes that click do nothing.
     */
    fun setOnSettingsClickedListener(onSettingsClickedListener: OnSettingsClickedListener?) {
        this.onSettingsClickedListener =
            onSettingsClickedListener
    }
    /***************************  Settings listener ***************************/


    /*************************** Resistance listener ***************************/
    private var onResistanceClickedListener: OnResistanceClickedListener? = null
    fun getOnResistanceClickedListener() = onResistanceClickedListener

    fun setOnResistanceClickedListener(onResistanceClickedListener: OnResistanceClickedListener?) {
        this.onResistanceClickedListener =
            onResistanceClickedListener
    }
    /************************** Resistance listener ***************************/


    /***************************  Incline listener ****************************/
    private var onInclineClickedListener: OnInclineClickedListener? = null
    fun getOnInclineClickedListener() = onInclineClickedListener

    fun setOnInclineClickedListener(onInclineClickedListener: OnInclineClickedListener?) {
        this.onInclineClickedListener =
            onInclineClickedListener
    }
    /**************************  Incline listener *****************************/

    private val isPhoneLayout get() = binding.phoneMetricContainer != null
    /**
     * The binding's phone container is nullable; when the inflated layout variant lacks it,
     * metricContainer is used, and every add, remove and slot scan goes through this one getter.
     */
    private val metricContainer: ViewGroup
        get() = (binding.phoneMetricContainer ?: binding.metricContainer) as ViewGroup

    companion object {
        private const val CENTER_POSITION = 3
        private const val CENTER_UP_POSITION = 6
    }
}
