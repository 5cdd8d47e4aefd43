/*
 * Compares two dotted versions part by part and decides at the first number that differs.
 */
package com.quamelia.evritix.util

/**
 * Compares two "major.minor.patch" versions; returns false when either one is malformed.
 */
fun String.isMoreRecentThan(otherVersion: String): Boolean {
    val myVersionSplit = this.split(".").map { it.toIntOrNull() }
    val otherVersionSplit = otherVersion.split(".").map { it.toIntOrNull() }
    val myExists = myVersionSplit.size == 3 && !myVersionSplit.contains(null)
    val otherExists = otherVersionSplit.size == 3 && !otherVersionSplit.contains(null)
    if (myExists && otherExists) {
        // Both strings need exactly three integer parts, or the result is false. Equal versions
        // are also false. For example, 1.10.0 against 1.9.3 ties on 1, then 10 > 9 gives true.
        for (i in 0..2) {
            if (myVersionSplit[i]!! != otherVersionSplit[i]!!) {
                return myVersionSplit[i]!! > otherVersionSplit[i]!!
            }
        }
    }

    return false
}
