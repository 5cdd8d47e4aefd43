/*
 * Builds an EffortItemAdapter around a single EffortItem and reads the text bound into its mph
 * TextView, once with a km/h label and once with an mph label. speedText does the work for both
 * checks: it creates a holder in a bare FrameLayout, binds position 0 and returns the shown text.
 */
package com.quamelia.evritix.adapter.preview

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.model.preview.EffortItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The preview's effort rows show a treadmill's target speed, as PreviewSectionsMapper converts it, with one decimal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EffortItemAdapterTest {

    private fun speedText(speed: Double, speedLabel: Int): String {
        // Only the speed and its label vary between calls; the other fields stay fixed, with
        // loading off.
        val item = EffortItem(R.string.effort_high, 120, speed, speedLabel, isLoading = false)
        val adapter = EffortItemAdapter(listOf(item))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView.findViewById<TextView>(R.id.mph).text.toString()
    }

    @Test
    fun speedsShowWithOneDecimalInEitherUnit() {
        // 4.4 mph converted to km/h for a metric user.
        assertEquals("Preview effort kph 7.1", speedText(7.0810960000000005, R.string.preview_effort_kph))
        assertEquals("Preview effort mph 4.4", speedText(4.4, R.string.preview_effort_mph))
    }
}
