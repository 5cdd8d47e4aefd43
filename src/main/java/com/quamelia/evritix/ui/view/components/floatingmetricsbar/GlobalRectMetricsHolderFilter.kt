package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.MetricsHolderView

/**
 * Filters children that are instances of [MetricsHolderView].
 */
internal val GlobalRectMetricsHolderFilter: (View) -> MetricsHolderView? =
    { it as? MetricsHolderView }
