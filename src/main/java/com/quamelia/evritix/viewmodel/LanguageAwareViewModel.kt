/*
 * Reacts to locale changes while this ViewModel is alive. A listener registered at construction
 * clears the API wrapper's video, Etw and content caches, then asks the content manager to refresh
 * all content. onCleared unregisters it.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.ViewModel
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.language.LocaleChangeListener
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class LanguageAwareViewModel @Inject constructor(
    private val languageManager: LanguageManager,
    private val apiWrapper: ApiWrapper,
    private val jrnyContentManager: JrnyContentManager
) : ViewModel() {

    private val localeChangeListener = object : LocaleChangeListener {
        override fun onLocaleChanged(newLocale: Locale) {
            Timber.d("LanguageAwareViewModel  onLocaleChanged:${newLocale}")
            // The three caches are cleared before refreshAllContent(true) is called, so the
            // refresh does not start while entries cached under the old locale remain.
            apiWrapper.clearVideosCache()
            apiWrapper.clearEtwCache()
            apiWrapper.clearContentCaches()
            jrnyContentManager.refreshAllContent(true)
        }
    }

    init {
        Timber.d("LanguageAwareViewModel  init")
        languageManager.registerLocaleListener(localeChangeListener)
    }

    override fun onCleared() {
        // Unregisters before super.onCleared() is called, so later locale changes no longer reach
        // this listener.
        languageManager.unregisterLocaleListener(localeChangeListener)
        super.onCleared()
    }
}
