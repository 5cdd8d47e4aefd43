/*
 * Shows WeightPickerDialog in a plain AppCompatActivity under a bare Application, sets its spinner
 * to 180 and presses the dialog's positive button. The test then checks the single pounds and
 * kilograms pair that the WeightClickListener received. The main looper is idled after show() and
 * after the click, so the dialog gets built and the callback runs.
 */
package com.quamelia.evritix.ui.view.components

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import com.quamelia.evritix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The weight picker shows the user's unit and, on OK, reports the picked weight in both pounds and
 * kilograms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeightPickerDialogTest {

    @Test
    fun aWeightPickedInPoundsIsReportedInKilogramsToo() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Collects every callback, so single() below fails on none or on more than one.
        val picked = mutableListOf<Pair<Double, Double>>()
        val picker = WeightPickerDialog.getInstance(false)
        picker.setClickListener(object : WeightClickListener {
            override fun onWeightPickerClickOk(pounds: Double, kilograms: Double) { picked += pounds to kilograms }
        })
        picker.show(activity.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = picker.dialog!!
        dialog.findViewById<NumberPicker>(R.id.np_weight_picker_spinner).value = 180
        // android.R.id.button1 is the positive button of an AlertDialog.
        dialog.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(180.0, picked.single().first, 0.001)
        // 180 lb × 0.45359237 kg/lb = 81.647 kg, within 0.01 of 81.65.
        assertEquals(81.65, picked.single().second, 0.01)
    }
}
