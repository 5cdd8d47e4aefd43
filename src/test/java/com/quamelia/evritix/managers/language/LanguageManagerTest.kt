/*
 * Registers a listener on the app's language manager, then passes the app the same UK-locale
 * configuration twice. The listener must hear the UK locale exactly once, so a change to the
 * locale already in place is not passed on again.
 */
package com.quamelia.evritix.managers.language

import android.content.res.Configuration
import android.os.LocaleList
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** A system locale change reaches the app's locale listeners (Home's LanguageAwareViewModel is one). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class LanguageManagerTest {
    private val app get() = RuntimeEnvironment.getApplication() as AppApplication

    @Test
    fun aNewSystemLocaleIsHandedToTheListenersOnce() {
        val heard = mutableListOf<Locale>()
        val listener = object : LocaleChangeListener {
            override fun onLocaleChanged(newLocale: Locale) {
                heard += newLocale
            }
        }
        app.languageManager.registerLocaleListener(listener)
        // Copies the current configuration and changes only its locale list, so the locale is the
        // one difference.
        val english = Configuration(app.resources.configuration).apply { setLocales(LocaleList(Locale.UK)) }
        app.onConfigurationChanged(english)
        app.onConfigurationChanged(english)
        // Two identical configuration changes give one entry, not two.
        assertEquals(listOf(Locale.UK), heard)
    }
}
