package com.quamelia.evritix.ui.video

import android.content.Intent
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.Gson
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContent
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.machine.signIn
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 57: a trainer video class opens the workout video screen, whose player streams the class's
 * video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class WorkoutVideoTest {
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
    fun trainerVideoClassPlaysItsVideo() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        settle()

        val url = "${BackendStandIn.API_URL}/videos/c-wb-1/master.m3u8"
        val content = Gson().fromJson("""{"id":"c-wb-1","contentName":"Full Body Stretch","contentType":"VIDEO",
            "contentUrl":"$url","durationInSeconds":600,"modality":["WHOLE_BODY"]}""", JrnyContent::class.java)
        val data = JrnyContentData("NOT_FAVORITED", "NOT_COMPLETED", content, false, null)
        home.displayModalView(WorkoutVideoFragment.newInstance("cookie", hashMapOf(), data, null), "video")
        settle()

        fun player(f: Fragment): VideoPlayerFragment? =
            f as? VideoPlayerFragment ?: f.childFragmentManager.fragments.firstNotNullOfOrNull { player(it) }
        val video = home.supportFragmentManager.fragments.firstNotNullOf { player(it) }
        val playerView = video.requireView().findViewById<StyledPlayerView>(R.id.video_player_view)!!
        assertEquals(url, playerView.player?.currentMediaItem?.localConfiguration?.uri?.toString())
    }
}
