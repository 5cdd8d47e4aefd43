package com.quamelia.evritix.managers.language

import java.util.Locale

/**
 * Interface for classes that need to be notified when app locale changes
 */
interface LocaleChangeListener {
    
    /**
     * Called when app locale changes
     * @param newLocale The new locale that the app has changed to
     */
    fun onLocaleChanged(newLocale: Locale)
}
