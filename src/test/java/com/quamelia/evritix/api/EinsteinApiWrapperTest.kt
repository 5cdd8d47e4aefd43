package com.quamelia.evritix.api

import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.data.enums.ProductId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

/**
 * The app's API wrapper, as its own component builds it, against the backend stand-in: the config
 * from the app's API host, then the content the config's services serve.
 */
@RunWith(RobolectricTestRunner::class)
class EinsteinApiWrapperTest {

    private lateinit var backend: BackendStandIn

    private val apiWrapper: ApiWrapper by lazy {
        (RuntimeEnvironment.getApplication() as AppApplication).appComponent.let { component ->
            @Suppress("UNCHECKED_CAST")
            (component::class.java.getDeclaredField("providesApiManagerProvider")
                .apply { isAccessible = true }.get(component) as Provider<ApiWrapper>).get()
        }
    }

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun fetchesTheConfigThenTheContentOfTheConnectedProduct() {
        val config = apiWrapper.getAppConfig().blockingGet()
        assertEquals("${BackendStandIn.API_URL}/", config.baseUrl)

        apiWrapper.updateAppConfig(config)
        val content = apiWrapper.getAllWorkoutsContent(listOf(ProductId.NLS_C9_CONSOLE), false).blockingGet()

        // A bike's content and the whole-body content every product gets, not the other machines'.
        assertEquals(setOf("c-bike-1", "c-wb-1"), content.map { it.jrnyId }.toSet())
    }
}
