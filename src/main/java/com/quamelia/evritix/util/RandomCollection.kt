/*
 * Picks elements at random with probability proportional to their weight, storing running weight
 * totals as TreeMap keys, and can avoid repeating the last pick.
 */
package com.quamelia.evritix.util

import java.util.Random
import java.util.TreeMap

class RandomCollection<E> @JvmOverloads constructor(
    private val random: Random = Random()
) {
    private var previousValue: E? = null

    private var total = 0.0
    private val map = TreeMap<Double, E>()

    fun add(weight: Double, result: E): RandomCollection<E> {
        if (weight <= 0) return this
        total += weight
        // The key is the cumulative total. For example, add(1.0, A) then add(3.0, B) gives keys
        // 1.0 for A and 4.0 for B, so next() draws in [0, 4) and higherEntry returns A below 1.0
        // and B from 1.0 up.
        map[total] = result
        return this
    }

    fun next(): E {
        val value = random.nextDouble() * total
        return map.higherEntry(value).value
    }

    fun nextUnique(): E {
        var nextValue = next()
        // Retries only when some stored element differs from the last pick, since otherwise the
        // loop could never end.
        if (map.values.any { it != previousValue }) {
            while (previousValue == nextValue) {
                nextValue = next()
            }
        }
        previousValue = nextValue
        return nextValue
    }
}
