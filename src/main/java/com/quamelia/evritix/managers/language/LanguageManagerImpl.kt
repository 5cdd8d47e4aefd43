package com.quamelia.evritix.managers.language

import android.app.LocaleConfig
import android.app.LocaleManager
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.quamelia.evritix.R
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.LocaleUtil
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Implementation of LanguageManager interface
 *
 * This is an internal implementation class - consumers should interact with LanguageManager instead
 */
internal class LanguageManagerImpl(
    private val appContext: android.content.Context,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val buildUtils: BuildUtils
) : LanguageManager {

    // Weak references to listeners to avoid memory leaks
    private val localeListeners = mutableListOf<WeakReference<LocaleChangeListener>>()

    // Keep track of the last known locale to avoid redundant updates
    private var lastKnownLocale: Locale? = null

    init {
        // Initialize with current locale
        lastKnownLocale = appContext.resources.configuration.locales[0]
        Timber.d("LanguageManager: Initialized with locale: $lastKnownLocale")
    }

    override fun isFeatureChangeLanguageEnabled(): Boolean {
        return firebaseConfigRepository.isFeatureChangeLanguageEnabled()
    }

    override fun getSupportedLanguageTags(): String {
        // A null or empty remote value falls back to the bundled string resource. The value is a
        // comma-separated list and is split without trimming, so spaces around commas stay part of
        // each tag.
        return firebaseConfigRepository.getSupportedLanguageTags().takeIf { it.isNotEmpty() }
            ?: appContext.resources.getString(R.string.supported_language_tags)
    }

    override fun updateAppLocales(languageTags: String?) {
        Timber.i( "LanguageManager  isFeatureChangeLanguageEnabled  " + isFeatureChangeLanguageEnabled() )
        Timber.i( "LanguageManager  supportedLanguageTags  " + getSupportedLanguageTags() )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            updateAppLocales()
        } else {
            // languageTags is used only below Android 13; on 13 and above the locales are derived
            // from the system list and supported tags.
            updateAppLocalesLegacy(languageTags)
            Timber.i("LanguageManager  Locale.getDefault()  " + Locale.getDefault())
            // The JVM default locale is also reset after the app locales, so code using
            // Locale.getDefault() follows the same feature flag.
            if (!isFeatureChangeLanguageEnabled()) {
                Locale.setDefault(Locale.forLanguageTag("zh-Hans"))
            } else {
                Locale.setDefault(LocaleUtil.getDefaultLocale())
            }
        }
    }

    override fun getCurrentAppLocales(): LocaleList {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val localeManager = appContext.getSystemService(LocaleManager::class.java)
            val locales = localeManager?.applicationLocales
            // An empty app locale list means no per-app choice is set, so the system default list
            // is returned instead.
            return if (locales != null && !locales.isEmpty) {
                Timber.d("LanguageManager: getCurrentAppLocales from LocaleManager: ${locales.toLanguageTags()}")
                locales
            } else {
                Timber.d("LanguageManager: LocaleManager returned empty or null, fallback to default")
                LocaleList.getDefault()
            }
        } else {
            val currentLocales = AppCompatDelegate.getApplicationLocales()
            return if (currentLocales.isEmpty) {
                Timber.d("LanguageManager: AppCompatDelegate returned empty list, fallback to default")
                LocaleList.getDefault()
            } else {
                // Convert LocaleListCompat to LocaleList for consistency
                val localeArray = (0 until currentLocales.size()).mapNotNull { currentLocales.get(it) }.toTypedArray()
                val resultLocales = android.os.LocaleList(*localeArray)
                Timber.d("LanguageManager: getCurrentAppLocales from AppCompatDelegate: ${resultLocales.toLanguageTags()}")
                resultLocales
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (buildUtils.buildFeatureCapabilities.supportsI18n) {

            val newLocale = newConfig.locales[0]

            if (newLocale != lastKnownLocale) {
                Timber.d("LanguageManager: Locale change detected! From '$lastKnownLocale' to '$newLocale'.")
                // Update the last known locale before notifying listeners.
                lastKnownLocale = newLocale


                // Only Android 13 with the feature off re-applies locales here, and below 13
                // always does; on 14 and above only the listeners are notified.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU && !isFeatureChangeLanguageEnabled()) {
                    updateAppLocales()
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    updateAppLocales(newConfig.locales.toLanguageTags())
                }
                // Notify all listeners about the locale change
                localeListeners.forEach {
                    Timber.d("LanguageAwareViewModel localeListeners.forEach()"  )
                    it.get()?.onLocaleChanged(newLocale)
                }
            } else {
                Timber.d("LanguageManager: onConfigurationChanged received, but locale is unchanged. Ignoring.")
            }
        }
    }

    override fun registerLocaleListener(listener: LocaleChangeListener) {
        Timber.d("LanguageAwareViewModel registerLocaleListener()"  )
        localeListeners.add(WeakReference(listener))
    }

    override fun unregisterLocaleListener(listener: LocaleChangeListener) {
        Timber.d("LanguageAwareViewModel unregisterLocaleListener()"  )
        // Listeners are compared with equals; entries whose referent is already cleared are not
        // removed here.
        localeListeners.removeAll { it.get() == listener }
    }

    /**
     * Updates app locales for Android 13+
     */
    private fun updateAppLocales() {
        val localeManager = appContext.getSystemService(LocaleManager::class.java)

        val appLocales: LocaleList = getAppLocales()

        // On 14 and above the override LocaleConfig is set to the same list first, so the locale
        // config the system sees matches what is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (localeManager != null) {
                localeManager.overrideLocaleConfig = LocaleConfig(appLocales)
            }
        }
        if (localeManager != null) {
            localeManager.applicationLocales = appLocales
        }

        Timber.d("LanguageManager  Updated app locales for Android 13+: ${appLocales.toLanguageTags()}")
    }

    /**
     * Updates app locales for pre-Android 13
     */
    private fun updateAppLocalesLegacy(languageTags: String?) {
        // Branch order decides: feature off always wins, then valid explicit tags, then null tags;
        // non-null tags with no supported match fall through to the last case.
        val appLocales = when {
            // Case 1: No feature flag - always use system Chinese or fallback to zh-Hans
            !isFeatureChangeLanguageEnabled() -> {
                LocaleListCompat.create(findSystemSimpleChineseLocale() ?: Locale.forLanguageTag("zh-Hans"))
            }
            // Case 2: Explicit language tags provided and valid
            isValidLanguageTags(languageTags, getSupportedLanguageTags()) -> {
                LocaleListCompat.forLanguageTags(languageTags)
            }
            // Case 3: Feature enabled but no tags given - use supported languages
            shouldUseSupportedLanguages(languageTags) -> {
                LocaleListCompat.forLanguageTags(findValidLanguageTagWithCountry())
            }
            // Case 4: Fallback - system Simplified Chinese or China
            else -> {
                LocaleListCompat.create(findSystemSimpleChineseLocale() ?: Locale.CHINA)
            }
        }

        AppCompatDelegate.setApplicationLocales(appLocales)
        Timber.d("LanguageManager  Updated app locales for legacy Android: ${appLocales.toLanguageTags()}")

        // Force update application context configuration for immediate effect
        try {
            // Pushes the primary locale into the application resources right away, so strings read
            // from appContext change without waiting for a configuration change.
            if (appLocales != null && appLocales.size() > 0) {
                val primaryLocale = appLocales[0]
                if (primaryLocale != null) {
                    val appResources = appContext.resources
                    val appConfiguration = Configuration(appResources.configuration)
                    appConfiguration.setLocale(primaryLocale)
                    appResources.updateConfiguration(appConfiguration, appResources.displayMetrics)
                    Timber.d("LanguageManager  Forced Application context update to: $primaryLocale")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "LanguageManager Failed to update application context configuration")
        }
    }

    /**
     * Finds the best English locale from system preferences
     */
    private fun findSystemEnglishLocale(): Locale? {
        return getSystemLocales().find { it.language == "en" }
    }

    /**
     * Finds the best Simplified Chinese locale from system preferences
     */
    private fun findSystemSimpleChineseLocale(): Locale? {
        return getSystemLocales().find {
            // Locale.toString appends "#Hans" when a script is set, so zh_HK_#Hans counts as
            // Simplified while plain zh_HK does not.
            it.language == "zh" && (it.country == "CN" || it.toString().contains("#Hans"))
        }
    }

    /**
     * Gets complete system locale preferences
     */
    private fun getSystemLocales(): List<Locale> {
        // Return complete system locale list to support regional variants (e.g., zh_CN vs zh_HK)
        return getCompleteSystemLocaleList()
    }

    /**
     * Checks if language tags are valid for the current system
     */
    private fun isValidLanguageTags(languageTags: String?, supportedTags: String): Boolean {
        if (languageTags == null) return false

        // True when any one tag matches any supported tag. Example: "fr,en-GB" against
        // "en,zh-Hans" is true through "en-GB", and the whole string, "fr" included, is then
        // applied.
        return languageTags.split(",").any { tag ->
            supportedTags.split(",").any { supportedTag ->
                matchLanguageTag(tag, supportedTag)
            }
        }
    }

    /**
     * Determines if supported languages should be used
     */
    private fun shouldUseSupportedLanguages(languageTags: String?): Boolean {
        return isFeatureChangeLanguageEnabled() && languageTags == null
    }

    /**
     * Gets app locales based on feature flag and system preferences
     */
    private fun getAppLocales(): LocaleList {
        return if (isFeatureChangeLanguageEnabled()) {
            LocaleList.forLanguageTags(findValidLanguageTagWithCountry())
        } else {
            LocaleList(findSystemSimpleChineseLocale() ?: Locale.forLanguageTag("zh-Hans"))
        }
    }

    /**
     * Finds valid language tag with country information
     */
    private fun findValidLanguageTagWithCountry(): String {
        // Get complete system locale list to handle regional variants like zh_HK, zh_TW, etc.
        val systemLocales = getCompleteSystemLocaleList()
        Timber.d("LanguageManager  System locale list: $systemLocales")
        
        // Get supported language tags
        val supportedTagsList = getSupportedLanguageTags().split(",")
        Timber.d("LanguageManager  Supported language tags list: $supportedTagsList")

        // Build complete language tags with full locale information
        val completeLanguageTags = buildCompleteLanguageTags(systemLocales, supportedTagsList)
        
        Timber.d("LanguageManager  Complete language tags: $completeLanguageTags")
        return completeLanguageTags
    }

    /**
     * Gets complete system locale list including LocaleManager on Android 13+
     */
    private fun getCompleteSystemLocaleList(): List<Locale> {
        val systemLocales = mutableListOf<Locale>()
        val seenLocales = mutableSetOf<String>()

        try {
            val currentConfig = appContext.resources.configuration
            for (i in 0 until currentConfig.locales.size()) {
                val platformLocale = currentConfig.locales.get(i)
                // The key combines language, country and the full toString, so locales that differ
                // only by script or extension, e.g. zh_HK and zh_HK_#Hans, are both kept.
                val localeKey = "${platformLocale.language}_${platformLocale.country}_${platformLocale}"
                if (!seenLocales.contains(localeKey)) {
                    systemLocales.add(platformLocale)
                    seenLocales.add(localeKey)
                    Timber.d("LanguageManager  Added locale from resources configuration: $platformLocale")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "LanguageManager  Failed to get locales from resources configuration")
        }
        // Resource configuration locales come first and keep their order; app locales from
        // LocaleManager are only appended when not already present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                val localeManager = appContext.getSystemService(LocaleManager::class.java)
                localeManager?.applicationLocales?.let { appLocales ->
                    for (i in 0 until appLocales.size()) {
                        val platformLocale = appLocales.get(i)
                        val localeKey = "${platformLocale.language}_${platformLocale.country}_${platformLocale}"
                        if (!seenLocales.contains(localeKey)) {
                            systemLocales.add(platformLocale)
                            seenLocales.add(localeKey)
                            Timber.d("LanguageManager  Added locale from LocaleManager: $platformLocale")
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "LanguageManager  Failed to get locales from LocaleManager")
            }
        }

        // The result is never empty: the JVM default locale is used if both sources failed or were
        // empty.
        if (systemLocales.isEmpty()) {
            systemLocales.add(Locale.getDefault())
            Timber.d("LanguageManager  Falling back to default locale: ${Locale.getDefault()}")
        }

        Timber.d("LanguageManager  Complete system locale list: $systemLocales")

        return systemLocales
    }

    /**
     * Builds complete language tags with proper locale information
     */
    private fun buildCompleteLanguageTags(systemLocales: List<Locale>, supportedTagsList: List<String>): String {
        val completeTags = mutableListOf<String>()
        val processedBaseLanguages = mutableSetOf<String>()

        // First pass: process system locales with regional information
        for (locale in systemLocales) {
            val language = locale.language
            val country = locale.country
            val platformLocaleString = locale.toString()
            
            // Create base language key for deduplication
            val baseLanguageKey = "${language}_${country}"
            
            if (processedBaseLanguages.contains(baseLanguageKey)) {
                continue // Skip if we've already processed this language+country combination
            }
            
            // Find the corresponding supported tag
            val matchingSupportedTag = supportedTagsList.find { supportedTag ->
                val supportedLanguage = getLanguageFromTag(supportedTag)
                supportedLanguage == language
            }
            
            if (matchingSupportedTag != null) {
                val supportedLanguage = getLanguageFromTag(matchingSupportedTag)
                
                // Build complete language tag with available regional information
                when {
                    // Special handling for Chinese: determine script based on region
                    supportedLanguage == "zh" -> {
                        // Check if it's traditional Chinese (Hant) based on region or script
                        val isTraditional = country in listOf("TW", "HK", "MO") || 
                                           platformLocaleString.contains("#Hant")
                        
                        // Check if it's simplified Chinese (Hans) based on region or script
                        val isSimplified = country in listOf("CN", "SG") || 
                                          platformLocaleString.contains("#Hans")
                        
                        when {
                            // Traditional is tested first, so a locale whose toString holds both
                            // script markers, or a TW region with "#Hans", resolves as Hant.
                            isTraditional -> {
                                // Check if zh-Hant is supported
                                if (supportedTagsList.contains("zh-Hant")) {
                                    val completeTag = if (country.isNotEmpty()) "zh-Hant-$country" else "zh-Hant"
                                    completeTags.add(completeTag)
                                    // Key carries the script, e.g. "zh_Hant_TW", so the "zh_"
                                    // prefix check in the second pass then skips every other zh
                                    // tag.
                                    processedBaseLanguages.add("zh_Hant_$country")
                                    Timber.d("LanguageManager  Added Traditional Chinese ($completeTag) from system locale: $locale")
                                }
                            }
                            isSimplified -> {
                                // Check if zh-Hans is supported
                                if (supportedTagsList.contains("zh-Hans")) {
                                    val completeTag = if (country.isNotEmpty()) "zh-Hans-$country" else "zh-Hans"
                                    completeTags.add(completeTag)
                                    processedBaseLanguages.add("zh_Hans_$country")
                                    Timber.d("LanguageManager  Added Simplified Chinese ($completeTag) from system locale: $locale")
                                }
                            }
                            else -> {
                                // Fall back to generic zh if it's supported
                                if (supportedTagsList.contains("zh")) {
                                    val completeTag = if (country.isNotEmpty()) "zh-$country" else "zh"
                                    completeTags.add(completeTag)
                                    processedBaseLanguages.add("zh_$country")
                                    Timber.d("LanguageManager  Added generic Chinese ($completeTag) from system locale: $locale")
                                }
                            }
                        }
                    }
                    // The key stored here is "language_country", which also blocks the second pass
                    // from adding a bare tag of the same language.
                    country.isNotEmpty() -> {
                        // Use the actual country from system locale
                        val completeTag = "$supportedLanguage-$country"
                        completeTags.add(completeTag)
                        processedBaseLanguages.add(baseLanguageKey)
                        Timber.d("LanguageManager  Added language with country variant: $completeTag from $locale")
                    }
                    else -> {
                        // Fall back to supported tag
                        completeTags.add(matchingSupportedTag)
                        // Stores only the language, e.g. "en", not "en_", so a later supported tag
                        // with a region prefix check on "en_" is unaffected.
                        processedBaseLanguages.add(language)
                        Timber.d("LanguageManager  Added supported language: $matchingSupportedTag from $locale")
                    }
                }
            }
        }
        
        // Second pass: add any supported languages not found in system
        for (supportedTag in supportedTagsList) {
            val supportedLanguage = getLanguageFromTag(supportedTag)
            val supportedVariant = getVariantFromTag(supportedTag)
            // Built from the second subtag only: "zh-Hans" gives "zh_Hans", "en" gives "en".
            val baseLanguageKey = if (supportedVariant.isEmpty()) supportedLanguage else "${supportedLanguage}_${supportedVariant}"
            
            // A supported tag is added only if neither its own key nor any "language_" key exists.
            // Example: system [en_US, zh_TW], supported "en,zh-Hans,zh-Hant" gives
            // "en-US,zh-Hant-TW"; "en" and "zh-Hans" are dropped because "en_US" and "zh_Hant_TW"
            // start with "en_" and "zh_".
            if (!processedBaseLanguages.contains(baseLanguageKey) && 
                !processedBaseLanguages.any { it.startsWith("${supportedLanguage}_") }) {
                completeTags.add(supportedTag)
                processedBaseLanguages.add(baseLanguageKey)
                Timber.d("LanguageManager  Added supported tag not found in system locales: $supportedTag")
            }
        }
        
        return completeTags.distinct().joinToString(",")
    }
    
    /**
     * Extracts language code from a locale tag (e.g., "zh-CN" -> "zh", "en" -> "en")
     */
    private fun getLanguageFromTag(tag: String): String {
            return tag.substringBefore("-")

    }
    
    /**
     * Extracts variant from a locale tag (e.g., "zh-Hans" -> "Hans", "en-US" -> "US")
     */
    private fun getVariantFromTag(tag: String): String {

        val parts = tag.split("-")
        // Only the second subtag is returned, so "zh-Hant-TW" yields "Hant" and "en" yields an
        // empty string.
        return if (parts.size > 1) parts[1] else ""

    }

    /**
     * Matches language tags based on business rules
     */
    private fun matchLanguageTag(systemTag: String, supportedTag: String): Boolean {
        // Branch order matters: Traditional is checked before Simplified, and zh tags never take
        // the base-language branch, so "zh" alone matches only the exact tag "zh". Region checks
        // are plain substring tests on the whole tag.
        return when {
            // Traditional Chinese: check for traditional indicators
            "zh" in systemTag && ("Hant" in systemTag ||
                                 "TW" in systemTag ||
                                 "HK" in systemTag ||
                                 "MO" in systemTag ||
                                 "#Hant" in systemTag) && supportedTag == "zh-Hant" -> true

            // Simplified Chinese: check for simplified indicators
            "zh" in systemTag && ("Hans" in systemTag ||
                                 "CN" in systemTag ||
                                 "SG" in systemTag ||
                                 "#Hans" in systemTag) && supportedTag == "zh-Hans" -> true

            // Default: match base language
            !systemTag.startsWith("zh") && systemTag.substringBefore("-") == supportedTag -> true

            // Exact match
            systemTag == supportedTag -> true

            else -> false
        }
    }

    /**
     * Reorders supported language tags based on user's selected tag
     */
    private fun reorderSupportedTags(selectedTag: String): String {
        // Example: supported "en,zh-Hans,zh-Hant" with selected "zh-TW" matches zh-Hant and gives
        // "zh-Hant,en,zh-Hans"; with no match the list comes back unchanged.
        if (selectedTag == getSupportedLanguageTags()) return getSupportedLanguageTags()

        val tagsList = getSupportedLanguageTags().split(",")
        val matchingTag = tagsList.find { supportedTag ->
            matchLanguageTag(selectedTag, supportedTag)
        } ?: return getSupportedLanguageTags()

        val reorderedList = buildString {
            append(matchingTag)
            tagsList.filter { it != matchingTag }
                .forEach { append(",$it") }
        }

        Timber.d("LanguageManager : reorderSupportedTags  :$reorderedList")

        return reorderedList
    }

    companion object
}
