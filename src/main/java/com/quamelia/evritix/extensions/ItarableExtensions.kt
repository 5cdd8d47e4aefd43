/*
 * Returns the first element that is an instance of T, or null.
 */
package com.quamelia.evritix.extensions

inline fun <reified T> Iterable<*>.findInstance(): T? {
    for (element in this) if (element is T) return element
    return null
}
