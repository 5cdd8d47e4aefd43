package com.quamelia.evritix.ui.video

import backend.BackendStandIn
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.activeworkout.completeProfile
import com.quamelia.evritix.ui.activeworkout.homeOnConnectedMachine
import com.quamelia.evritix.ui.activeworkout.showing
import com.quamelia.evritix.ui.activeworkout.startFromTab
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 57: a trainer video class started from the Videos tab on the connected machine opens the
 * workout video screen, whose player streams the class's video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class WorkoutVideoTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
        completeProfile()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun trainerVideoFromTheVideosTabPlaysItsVideo() {
        val home = homeOnConnectedMachine()
        home.startFromTab(WorkoutSubnavigationMenu.VIDEOS, "Summit Sprint Class")

        assertNotNull(home.showing<WorkoutVideoFragment>())
        val player = home.showing<VideoPlayerFragment>()!!.requireView().findViewById<StyledPlayerView>(R.id.video_player_view)!!.player
        assertEquals("${BackendStandIn.API_URL}/videos/c-video-1/master.m3u8", player?.currentMediaItem?.localConfiguration?.uri?.toString())
    }
}
