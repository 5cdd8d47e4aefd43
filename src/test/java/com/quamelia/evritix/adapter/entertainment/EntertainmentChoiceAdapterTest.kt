/*
 * Binds a single HULU streaming selection through EntertainmentChoiceAdapter and checks that its
 * row shows the watch_hulu string. The holder is created for the view type the adapter reports at
 * position 0, inside a bare FrameLayout parent, and bound at position 0 under a plain Application.
 */
package com.quamelia.evritix.adapter.entertainment

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.StreamingVideoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntertainmentChoiceAdapterTest {

    @Test
    fun streamingSelectionBindsItsServiceName() {
        val context = RuntimeEnvironment.getApplication()
        // Both constructor arguments are passed as null.
        val adapter = EntertainmentChoiceAdapter(null, null)
        adapter.submitList(listOf(EntertainmentSelection.StreamingEntertainment(StreamingVideoProvider.HULU)))

        // Asking getItemViewType(0) for the type makes the created holder match the kind of item
        // that was submitted.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        assertEquals(
            context.getString(R.string.watch_hulu),
            holder.itemView.findViewById<TextView>(R.id.entertainment_choice_text).text.toString()
        )
    }
}
