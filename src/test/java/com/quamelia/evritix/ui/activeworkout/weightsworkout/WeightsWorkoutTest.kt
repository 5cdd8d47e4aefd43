package com.quamelia.evritix.ui.activeworkout.weightsworkout

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import com.google.gson.Gson
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContent
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.machine.signIn
import com.quamelia.evritix.ui.view.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 60: a weights class first shows the dumbbell reminder; continuing from it starts the weights
 * workout screen (the reminder starts it with camera form analysis off).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class WeightsWorkoutTest {
    private val backend = BackendStandIn()
    private val app get() = RuntimeEnvironment.getApplication() as AppApplication

    @Before
    fun start() {
        backend.start()
        signIn()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun continuingFromTheReminderStartsTheWeightsWorkout() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        settle()

        val url = "${BackendStandIn.API_URL}/videos/w-1/master.m3u8"
        val content = Gson().fromJson("""{"id":"w-1","contentName":"Upper Body Strength","contentType":"VIDEO_TRAINER_WEIGHTS",
            "contentUrl":"$url","durationInSeconds":1200,"modality":["WEIGHTS"]}""", JrnyContent::class.java)
        val data = JrnyContentData("NOT_FAVORITED", "NOT_COMPLETED", content, false, null)
        home.displayModalView(WeightsWorkoutContainerFragment.newInstance("cookie", data, url, null, hashMapOf()), "weights")
        settle()

        fun <T : Fragment> shown(type: Class<T>): T? {
            fun find(f: Fragment): Fragment? =
                f.takeIf { type.isInstance(it) && it.isResumed } ?: f.childFragmentManager.fragments.firstNotNullOfOrNull { find(it) }
            return home.supportFragmentManager.fragments.firstNotNullOfOrNull { find(it) }?.let { type.cast(it) }
        }
        assertNull(shown(WeightsWorkoutFragment::class.java))
        shown(WeightsWorkoutReminderFragment::class.java)!!.requireView()
            .findViewById<View>(R.id.weights_workout_reminder_start_button).performClick()
        settle()
        assertNotNull(shown(WeightsWorkoutFragment::class.java))
    }
}
