/*
 * Builds the ETW tab's rows, keyed by display title. The first row holds the adaptive programs,
 * ordered by the adaptive sorter. Then comes one row per region of the region programs, each
 * ordered by the default ETW sorter, with the region key shown as its translation for the app
 * locale where a label exists. The constructor calls refreshRows once, so both getters return a
 * filled snapshot at once, and each later call rebuilds both fields from the same constructor
 * lists.
 */
package com.quamelia.evritix.managers.content.data

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.ui.filter.getRegionsTranslationMap
import java.util.Locale

class ETWTabContentConfiguration(
    private val context: Context,
    private val jrnyContentSorterFactory: JrnyContentSorterFactory,
    private val adaptivePrograms: List<JrnyContentData>,
    private val regionsPrograms: List<JrnyContentData>,
    private val appConfigStorage: AppConfigStorage,
    private val languageManager: LanguageManager,
) : TabContentConfiguration {
    private var rowContentList = emptyList<JrnyContentData>()

    private var rowContentMap = emptyMap<String, List<JrnyContentData>>()

    init {
        refreshRows()
    }

    override fun refreshRows() {
        val rowContentMap = mutableMapOf<String, List<JrnyContentData>>()

        rowContentMap[context.getString(R.string.etw_adaptive_workouts_title)] =
            getAdaptiveWorkouts()

        // If the first entry of the app's locale list is null, the device default locale is used
        // instead.
        val appLocale = languageManager.getCurrentAppLocales()[0] ?: Locale.getDefault()
        val filtersLabels = appConfigStorage.getFiltersLabels()
        val filtersTranslationMap = filtersLabels?.getRegionsTranslationMap(appLocale) ?: mapOf()

        val etwSorter = jrnyContentSorterFactory.createDefaultEtwContentSorter()
        // Regions are sorted in natural order before translation, with a null region first, so row
        // order follows the raw region values rather than the translated labels. For example,
        // regions null, "B", "A" give rows "", "A", "B" (each translated if a label exists). A
        // null region becomes "" and is looked up like any other key. If two regions translate to
        // the same label, the later one replaces the earlier.
        val regionRows =
            regionsPrograms
                .groupBy { it.content.region }
                .toSortedMap { a, b -> compareValues(a, b) }
                .mapKeys {
                    val region = it.key ?: ""
                    filtersTranslationMap[region] ?: region
                }
                .mapValues { etwSorter.sort(it.value) }

        // A region label equal to the adaptive title replaces the adaptive row.
        rowContentMap.putAll(regionRows)

        rowContentList = rowContentMap.values.flatten()

        // The list is flattened before empty rows are dropped. The map therefore lists only rows
        // with items, while the order of the list still follows every row.
        this.rowContentMap = rowContentMap.mapValues { it.value }.filter { it.value.isNotEmpty() }
    }

    private fun getAdaptiveWorkouts(): List<JrnyContentData> {
        val adaptiveEtwSorter = jrnyContentSorterFactory.createAdaptiveEtwContentSorter()
        return adaptiveEtwSorter.sort(adaptivePrograms)
    }

    override fun getContent(): List<JrnyContentData> = rowContentList

    override fun getContentMap(): Map<String, List<JrnyContentData>> = rowContentMap
}
