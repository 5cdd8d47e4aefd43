/*
 * Inflates a layout into a full-screen overlay window and adds or removes it through the
 * WindowManager. Subclasses bind child views lazily with id(), fill them, then call show(). A tap
 * on the root view calls dismiss(), and destroy() also detaches the view.
 */
package com.quamelia.evritix.util.floatingmetricsbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

open class BaseFloatingMetricsViewHelper<T : View>(context: Context, @LayoutRes layoutId: Int) : BaseFloatingMetricsHelper() {
    val rootView: T
            = LayoutInflater.from(context).inflate(layoutId, null) as T
    private val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    init {
        // Any click that reaches the root, outside children that handle their own clicks, closes
        // the overlay; when a subclass overrides dismiss(), its version is the one called here.
        rootView.setOnClickListener { dismiss() }
    }

    private class LazyViewFinder<out T : View>(private val root: View, @IdRes private val id: Int) : Lazy<T> {
        private var _actualView: T? = null
        private var initialized = false

        override val value: T
            get() {
                return if (initialized) {
                    _actualView ?: throw IllegalStateException("Required value was null.")
                } else {
                    // The lookup result is force-unwrapped, so an id absent from the inflated
                    // layout throws a NullPointerException on access.
                    _actualView = root.findViewById(id)
                    return _actualView!!
                }
            }

        override fun isInitialized() = initialized
    }

    protected fun <V : View> id(@IdRes id: Int): Lazy<V>
            = LazyViewFinder(rootView, id)

    open fun show() {
        with(rootView) {
            // Ensure View is removed
            parent?.run { windowManager.removeViewImmediate(rootView) }
            windowManager.addView(rootView, createDefaultLayoutParams())
        }
    }

    open fun dismiss() {
        if (rootView.isAttachedToWindow) {
            windowManager.removeView(rootView)
        }
    }

    override fun createDefaultLayoutParams(): LayoutParams
            = super.createDefaultLayoutParams().apply {
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.MATCH_PARENT
    }

    open fun destroy() {
        if (rootView.isAttachedToWindow) {
            windowManager.removeView(rootView)
        }
    }
}
