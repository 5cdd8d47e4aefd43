/*
 * Maps a view to itself when it is a MetricsHolderView, and to null otherwise.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.MetricsHolderView

internal val QueueMetricsHolderFilter: (View) -> MetricsHolderView? = { it as? MetricsHolderView }
