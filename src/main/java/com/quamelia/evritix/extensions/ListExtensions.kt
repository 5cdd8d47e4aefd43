package com.quamelia.evritix.extensions

import java.util.LinkedHashMap
import java.util.Random

/**
 * Returns null for an empty list instead of throwing.
 */
fun <E> List<E>.random() = if (this.isNotEmpty()) get(Random().nextInt(this.size)) else null

/**
 * indexOf gives -1 when the value is absent, which becomes defaultIndex. Only the first match
 * counts.
 */
fun <E> List<E>.indexOfOrDefault(value: E, defaultIndex: Int) =
    indexOf(value).takeIf { it != -1 } ?: defaultIndex

/**
 * Returns new map without entries whose values are null or empty
 */
fun Map<String, String>.filterNotNullOrEmpty(): Map<String, String> = LinkedHashMap<String, String>().apply {
    // The new map keeps the source map's iteration order.
    for (item in this@filterNotNullOrEmpty) {
        if (item.value.isNullOrEmpty().not()) {
            put(item.key, item.value)
        }
    }
}

/**
 * Returns new map without entries whose values are null
 */
fun <K, V> Map<K, V?>.filterNotNull(): Map<K, V> = LinkedHashMap<K, V>().apply {
    for (item in this@filterNotNull) {
        if (item.value != null) {
            // This cast holds because null values were skipped just above.
            @Suppress("UNCHECKED_CAST")
            put(item.key, item.value as V)
        }
    }
}
