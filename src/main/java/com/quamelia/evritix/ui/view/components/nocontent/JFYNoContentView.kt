/*
 * Gives the no-content base its title and subtitle views from a layout inflated into this view on
 * first use.
 */
package com.quamelia.evritix.ui.view.components.nocontent

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.quamelia.evritix.databinding.ViewJfyNoContentBinding
import com.quamelia.evritix.util.binding.inflater
import kotlin.LazyThreadSafetyMode

class JFYNoContentView(context: Context, attrs: AttributeSet) : BasicNoContentView(context, attrs) {

    /**
     * Inflated by the first getter call with no thread locking, so it must be touched only on the
     * UI thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewJfyNoContentBinding.inflate(inflater, this, true)
    }

    override fun getTitleView(): TextView = binding.workoutsNoContentTitle
    override fun getDescriptionView(): TextView = binding.workoutsNoContentSubtitle

}
