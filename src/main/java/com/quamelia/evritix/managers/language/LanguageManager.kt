package com.quamelia.evritix.managers.language

import android.content.res.Configuration
import android.os.LocaleList

/**
 * Manages app language and locale settings.
 * Allows the app to display content in a chosen language.
 */
interface LanguageManager {
    /**
     * Sets the app locales based on the provided language tags.
     * @param languageTags Optional language tags
     */
    fun updateAppLocales(languageTags: String? = null)
    /**
     * To be called when the Activity receives a configuration change.
     *
     * @param newConfig The new configuration from onConfigurationChanged
     */
    fun onConfigurationChanged(newConfig: Configuration)
    fun registerLocaleListener(listener: LocaleChangeListener)
    fun unregisterLocaleListener(listener: LocaleChangeListener)
    /**
     * Returns every supported tag as a single String, the same type updateAppLocales accepts.
     */
    fun getSupportedLanguageTags(): String
    fun isFeatureChangeLanguageEnabled(): Boolean
    /**
     * A LocaleList can hold several locales, ordered by preference, rather than only one.
     */
    fun getCurrentAppLocales(): LocaleList
}
