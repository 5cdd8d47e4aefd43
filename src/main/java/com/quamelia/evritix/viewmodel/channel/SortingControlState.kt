package com.quamelia.evritix.viewmodel.channel

/**
 * The sorting header's text; empty for categories that can't be sorted.
 */
class SortingControlState(
    val title: String
)
