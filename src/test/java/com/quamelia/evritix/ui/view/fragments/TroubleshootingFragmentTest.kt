/*
 * Builds DeviceConnectionActivity, finds the only ClickableSpan in the scan error message and
 * calls its onClick directly, then looks for an added TroubleshootingFragment. The first test also
 * counts the tip rows, looks for the Bluetooth connection tip and checks that the close button
 * removes the fragment. The second switches the screen to its no-machines-found state first and
 * checks that the same link still opens the tips.
 */
package com.quamelia.evritix.ui.view.fragments

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.view.activity.DeviceConnectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The troubleshooting link of the device connection screen opens the connection tips as
 * a modal, which the close button takes away again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class TroubleshootingFragmentTest {

    @Test
    fun troubleshootingLinkShowsTheConnectionTipsUntilClosed() {
        val activity = Robolectric.buildActivity(DeviceConnectionActivity::class.java).setup().get()
        // The cast fails unless the message text is Spanned, and single() fails unless it holds
        // exactly one clickable span.
        val message = activity.findViewById<TextView>(R.id.device_connection_scan_error_message).onScreen()
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        // settle() lets the fragment transaction commit before the fragments are read.
        settle()

        val tips = activity.supportFragmentManager.fragments.filterIsInstance<TroubleshootingFragment>().single()
        val list = tips.requireView().findViewById<RecyclerView>(R.id.troubleshooting_list)
        // The Bluetooth and heart-rate tips of a build without the wired console.
        assertEquals(17, list.adapter!!.itemCount)
        // textsOnScreen takes only what the list has laid out, so the Bluetooth tip has to be
        // among those rows.
        assertTrue(textsOnScreen(list).contains(activity.getString(R.string.troubleshooting_bluetooth_connection)))

        tips.requireView().findViewById<View>(R.id.troubleshooting_close_button).tap()
        // Closing removes the fragment from the manager rather than only hiding it.
        assertTrue(activity.supportFragmentManager.fragments.none { it is TroubleshootingFragment })
    }

    @Test
    fun troubleshootingLinkStillOpensTheTipsWhenNoMachinesAreFound() {
        val activity = Robolectric.buildActivity(DeviceConnectionActivity::class.java).setup().get()
        // Runs before the link is looked up, so the span checked is the one the no-machines state
        // shows.
        activity.showNoMachinesFoundState()
        settle()

        val message = activity.findViewById<TextView>(R.id.device_connection_scan_error_message)
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        settle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is TroubleshootingFragment })
    }
}
