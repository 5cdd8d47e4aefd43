/*
 * Checks a calories metric tile against an ActiveWorkoutDataViewModel that the test feeds by hand,
 * without a backend or app wiring. The stream helper pushes a WorkoutStreamData through
 * handleStreamData and then idles the main looper so that posted updates land. The order matters:
 * a value is streamed before the tile gets its provider, and then the tile is attached, updated
 * and detached. The shown text is read after each step.
 */
package com.quamelia.evritix.ui.view.metrics

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel
import com.quamelia.evritix.metrics.interactors.MetricMessageSpeedInclineInteractor
import com.quamelia.evritix.metrics.model.MetricMessage
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.service.user.SessionStoreImpl
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A workout metric tile shows the console's stream while it is on screen: it starts with the
 * value current when it is attached, follows each update, and stops once it is taken off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetricViewTest {

    /**
     * This interactor never emits a metric message and ignores speed and incline, so only the
     * stream data drives the view model here.
     */
    private val noMessages = object : MetricMessageSpeedInclineInteractor {
        override fun setDisplaySpeed(speed: Double) {}
        override fun setDisplayIncline(incline: Int) {}
        override fun observeMetricMessage(): Observable<MetricMessage> = Observable.never()
    }

    private fun ActiveWorkoutDataViewModel.stream(calories: Double) {
        handleStreamData(WorkoutStreamData().also { it.calories = calories })
        // Idling the main looper runs whatever the update posted to it; without this, the
        // assertions would read the previous text.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun caloriesTileFollowsTheStreamOnlyWhileAttached() {
        // The settings lambda throws, so the test fails if the calories path ever asks the session
        // store for settings.
        val workout = ActiveWorkoutDataViewModel(SessionStoreImpl { error("the calories tile reads no settings") }, noMessages)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = FrameLayout(activity).also { activity.setContentView(it) }
        val tile = CaloriesMetricView(activity)
        val value = tile.findViewById<TextView>(R.id.value)

        workout.stream(42.6)
        tile.setMetricParametersProvider(workout)
        // A provider alone is not enough: before the tile is attached it shows nothing, even
        // though 42.6 is already the current value.
        assertEquals("", value.text.toString())

        screen.addView(tile)
        shadowOf(Looper.getMainLooper()).idle()
        // On attach, the tile picks up the current 42.6 and shows "42". The fraction is dropped
        // rather than rounded, as 99.8 showing "99" below also shows.
        assertEquals("42", value.onScreen().text.toString())

        workout.stream(99.8)
        assertEquals("99", value.text.toString())

        screen.removeView(tile)
        // Once detached, the tile no longer follows the stream, so 150.0 leaves "99" on screen.
        workout.stream(150.0)
        assertEquals("99", value.text.toString())
    }
}
