package com.quamelia.evritix.util

/**
 * One string extra of a broadcast intent.
 */
data class ExtraEntry(val key: String, val value: String)
