package com.quamelia.evritix.ui.filter

import com.quamelia.evritix.data.FilterLabel
import com.quamelia.evritix.data.FiltersLabels
import com.quamelia.evritix.data.Thumbnails
import io.realm.RealmList
import java.util.Locale

/**
 * Maps thumbnail key to URL, skipping null keys and URLs. A null list gives an empty map, and with
 * duplicate keys the last thumbnail wins.
 */
fun extractFilterIcons(thumbnails: List<Thumbnails>?): Map<String, String> {
    return thumbnails
        ?.mapNotNull { thumbnail -> thumbnail.key?.let { key -> thumbnail.url?.let { key to it } } }
        ?.toMap().orEmpty()
}

fun FiltersLabels.getRegionsTranslationMap(locale: Locale): Map<String, String> {
    return getRegions().buildTranslationMap(locale)
}

fun FiltersLabels.getSeasonsTranslationMap(locale: Locale): Map<String, String> {
    return getSeasons().buildTranslationMap(locale)
}

fun FiltersLabels.getSceneriesTranslationMap(locale: Locale): Map<String, String> {
    return getSceneries().buildTranslationMap(locale)
}

/**
 * A key is left out when it is null or has no label for the locale. With duplicate keys the later
 * label wins.
 */
private fun RealmList<FilterLabel>?.buildTranslationMap(locale: Locale): Map<String, String> {
    val map = mutableMapOf<String, String>()

    this?.forEach { filterLabel ->
        filterLabel.getKey()?.let { key ->
            filterLabel.getLabelForLocale(locale)?.let { label -> map[key] = label }
        }
    }

    return map
}
