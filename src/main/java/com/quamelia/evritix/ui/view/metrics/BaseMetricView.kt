/*
 * Gives each metric view its own lifecycle, driven by window attachment, so subclasses can observe
 * a parameters provider with the view itself as owner. A provider may be set before or after
 * attach. Subscription happens on attach if a provider is present, or at once when one is set
 * while attached. Detaching destroys the lifecycle.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.quamelia.evritix.metrics.MetricParametersProvider

abstract class BaseMetricView<T : MetricParametersProvider> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attrsResId: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, attrsResId, defStyleRes), LifecycleOwner {

    /**
     * Stays null until a provider is set; while null, attaching subscribes nothing.
     */
    protected var metricParametersProvider : T? = null

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun setMetricParametersProvider(metricParametersProvider: T) : BaseMetricView<T> {
        this.metricParametersProvider = metricParametersProvider
        // Before attach the state is still INITIALIZED, and after detach it is DESTROYED, so in
        // both cases subscribing waits for the next onAttachedToWindow.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            subscribeMetricParametersProviderIfPresent()
        }
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The state is raised before subscribing so observers join an already active owner and
        // receive the current value.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        subscribeMetricParametersProviderIfPresent()
    }

    override fun onDetachedFromWindow() {
        // DESTROYED makes LiveData remove the observers that subclasses registered with this view
        // as owner.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onDetachedFromWindow()
    }

    private fun subscribeMetricParametersProviderIfPresent() {
        metricParametersProvider?.let { subscribeMetricParametersProvider(it) }
    }

    abstract fun subscribeMetricParametersProvider(metricParametersProvider: T)

}
