/*
 * The test builds QualtricsJRNYManager over the real Qualtrics singleton, a screen manager that
 * records its calls, and two JDK proxies that answer by method name. It sends one screen event and
 * checks two things: the properties the manager stored, and the intercept lists passed to the
 * screen manager. The proxies alone decide what the feature flag and the config storage return, so
 * changing a method name they match changes what the manager sees.
 */
package com.quamelia.evritix.managers.qualtrics

import android.app.Activity
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.qualtrics.digital.Qualtrics
import com.quamelia.evritix.data.Intercept
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.storage.AppConfigStorage
import io.realm.RealmList
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * With the Qualtrics flag on, a screen event stores its action and attributes as survey
 * properties and asks the screen manager to show the configured intercepts.
 */
@RunWith(RobolectricTestRunner::class)
class QualtricsJRNYManagerTest {

    /**
     * This builds a proxy for interface T that ignores its arguments and returns answer(method
     * name) for every call. The result must fit each called method's return type.
     */
    private inline fun <reified T : Any> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    @Test
    fun screenEventSetsPropertiesAndShowsIntercepts() {
        val context = RuntimeEnvironment.getApplication() as Context
        val config = com.quamelia.evritix.data.Qualtrics(
            brandId = "brand",
            projectId = "project",
            intercepts = RealmList(Intercept(interceptId = "SI_after_workout"))
        )
        // The flags proxy answers true only to isQualtricsEnabled and false to every other method
        // name.
        val flags = answering<FirebaseConfigRepository> { it == "isQualtricsEnabled" }
        // The storage proxy returns the config above for getQualtricsConfig and null for any other
        // call.
        val storage = answering<AppConfigStorage> { if (it == "getQualtricsConfig") config else null }
        val shown = mutableListOf<List<String>>()
        // This screen manager appends each intercept list it is asked to show, so the final assert
        // can count the calls and see their ids.
        val screens = object : QualtricsScreenManager {
            override fun registerActivity(activity: Activity) {}
            override fun unregisterActivity() {}
            override fun showQualtricsScreen(intercepts: List<String>) { shown += intercepts }
        }
        val manager = QualtricsJRNYManager(context, Qualtrics.instance(), screens, flags, storage)

        manager.initializeProject()
        manager.showIntercept("nls.screen.action", "workout_complete", mapOf("nls.modality" to "bike"))

        assertEquals("workout_complete", manager.getStringProperty("nls.screen.action"))
        assertEquals("bike", manager.getStringProperty("nls.modality"))
        assertEquals("", manager.getStringProperty("unset.key"))
        // Exactly one show call was made, carrying the single configured intercept id.
        assertEquals(listOf(listOf("SI_after_workout")), shown)
    }
}
