package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet

/**
 * The pager of the metrics drawer: the metrics and Bluetooth pages change only through their tabs,
 * so drags inside the metrics list never turn the page.
 */
class NoSlideMetricsViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NoSlideViewPager(context, attrs)
