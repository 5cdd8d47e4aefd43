/*
 * Observes a MutableLiveData through the observe extension on a hand-made LifecycleOwner, then
 * removes the same body with removeObserver. The body must have seen only the value set before the
 * removal.
 */
package com.quamelia.evritix.extensions

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A body observed through the owner's observe helper stops hearing once removeObserver is given it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveDataExtensionsTest {

    @Test
    fun removingTheObservedBodyStopsItsUpdates() {
        val owner = object : LifecycleOwner {
            // The registry is moved to RESUMED at once, so the owner counts as active and values
            // reach the body as they are set.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val liveData = MutableLiveData<Int>()
        val seen = mutableListOf<Int>()
        // A single lambda is kept in a variable, so removeObserver receives the same body that
        // observe was given.
        val body: (Int) -> Unit = { seen += it }

        owner.observe(liveData, body)
        liveData.value = 1
        owner.removeObserver(liveData, body)
        liveData.value = 2

        // The value 1 arrives while the body is observed; 2 is set after the removal and must not
        // be seen.
        assertEquals(listOf(1), seen)
    }
}
