package com.quamelia.evritix.ui.view.fragments

import android.content.Intent
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.machine.signIn
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter.TabType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 62: in a workout with subtitles the right drawer opens on its subtitle tab beside the volume
 * and connection tabs, and a tap beside the drawer closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class RightDrawerTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
        signIn()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun inWorkoutDrawerOpensOnSubtitlesAndClosesOnATapBesideIt() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        settle()
        home.onRightDrawerClicked(TabType.SUBTITLE, inWorkout = true, withSubtitle = true)
        settle()

        val drawer = home.supportFragmentManager.fragments.filterIsInstance<RightDrawerFragment>().single()
        val pager = drawer.binding.rightDrawerViewPager
        val tabs = (0 until pager.adapter!!.count).map { (pager.adapter as RightDrawerPageAdapter).getTabTypeForPosition(it) }
        assertEquals(listOf(TabType.SUBTITLE, TabType.VOLUME, TabType.CONNECT), tabs)
        assertEquals(0, pager.currentItem)
        assertEquals(tabs.size, drawer.binding.rightDrawerTabLayout.tabCount)
        assertTrue(drawer.childFragmentManager.fragments.any { it is RightDrawerSubtitleFragment && it.isResumed })

        drawer.binding.rightDrawerLeftSideOverlayLayout.performClick()
        settle()
        assertEquals(emptyList<RightDrawerFragment>(), home.supportFragmentManager.fragments.filterIsInstance<RightDrawerFragment>())
    }
}
