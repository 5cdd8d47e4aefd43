package com.quamelia.evritix.ui.etw

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.activeworkout.completeProfile
import com.quamelia.evritix.ui.activeworkout.homeOnConnectedMachine
import com.quamelia.evritix.ui.activeworkout.showing
import com.quamelia.evritix.ui.activeworkout.startFromTab
import com.quamelia.evritix.ui.view.activity.RunSocialPlayerMIPActivity
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment
import com.unity3d.player.UnityPlayer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 58: an Explore-the-World route started from its tab on the connected machine opens the
 * route's screen, which brings up the route player over Unity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ExploreTheWorldTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
        completeProfile()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun routeFromItsTabOpensOverTheUnityPlayer() {
        val home = homeOnConnectedMachine()
        home.startFromTab(WorkoutSubnavigationMenu.ETW, "Alpine Lakes")

        assertNotNull(home.showing<ExploreTheWorldVideoFragment>())
        // The route player comes up as the system brings up the activity the screen starts.
        val started = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component?.className == RunSocialPlayerMIPActivity::class.java.name }
        val player = Robolectric.buildActivity(RunSocialPlayerMIPActivity::class.java, started).setup().get()
        assertSame(player, UnityPlayer.currentActivity)
    }
}
