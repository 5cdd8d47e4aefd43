package com.quamelia.evritix.ui

import android.content.Intent
import android.os.Bundle
import androidx.collection.LongSparseArray
import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.machine.signIn
import com.quamelia.evritix.ui.view.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A screen keeps its presenters while it is recreated, and lets them go once it is finished.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ConfigPersistentDelegateTest {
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
    fun aScreenFinishedAfterComingBackToTheForegroundLetsItsPresentersGo() {
        val screen = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        settle()
        // The user leaves the app, the screen saves its state, and the user comes back to it.
        val saved = Bundle()
        screen.pause().stop().saveInstanceState(saved).restart().resume()
        settle()
        // Later the screen is finished.
        screen.get().finish()
        screen.pause().stop().destroy()

        val kept = ConfigPersistentDelegate::class.java.getDeclaredField("components")
            .apply { isAccessible = true }.get(null) as LongSparseArray<*>
        assertNull(kept.get(saved.getLong("KEY_ACTIVITY_ID")))
    }
}
