/*
 * The storage is fetched lazily from AppApplication's component by reading a provider field
 * through reflection, so it is built only once the application exists. One config is saved,
 * changed afterwards and read back field by field. A second save that carries only an email then
 * shows that the whole stored config is replaced, not merged.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.data.LogUrl
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

/**
 * The app config kept in Realm (the in-memory stand-in), through the storage the app's own
 * component builds once AppApplication has configured Realm.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigStorageTest {

    /**
     * Reflection reads the component's providesAppConfigStorageProvider field. If that field is
     * renamed, getDeclaredField throws NoSuchFieldException at run time.
     */
    private val storage: AppConfigStorage by lazy {
        (RuntimeEnvironment.getApplication() as AppApplication).appComponent.let { component ->
            @Suppress("UNCHECKED_CAST")
            (component::class.java.getDeclaredField("providesAppConfigStorageProvider")
                .apply { isAccessible = true }.get(component) as Provider<AppConfigStorage>).get()
        }
    }

    @Test
    fun keepsTheSavedConfigAndReplacesItOnTheNextSave() {
        val config = AppConfig(
            customerSupportEmail = "help@backend.example",
            logUrl = LogUrl(dev = "dev-log", prod = "prod-log"),
            excludedErrorCodes = RealmList(5, 7)
        )
        storage.saveAppConfig(config)
        // The stored config is a copy: changing the saved object afterwards changes nothing.
        config.customerSupportEmail = "changed@backend.example"

        assertEquals("help@backend.example", storage.getCustomerSupportEmail())
        assertEquals("prod-log", storage.getLogConfig()?.prod)
        // The Realm list of excluded codes comes back as a plain list in the same order.
        assertEquals(listOf(5, 7), storage.getExcludedErrorCodes())

        storage.saveAppConfig(AppConfig(customerSupportEmail = "second@backend.example"))

        assertEquals("second@backend.example", storage.getCustomerSupportEmail())
        // This is null because the second config has no logUrl: the save replaced the earlier
        // config instead of merging fields into it.
        assertNull(storage.getLogConfig())
    }
}
