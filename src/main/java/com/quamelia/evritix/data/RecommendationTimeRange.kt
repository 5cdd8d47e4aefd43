/*
 * Holds an integer start–end range with an index and a preselection flag, which default to 0 and
 * false.
 */
package com.quamelia.evritix.data

class RecommendationTimeRange(val index: Int = 0, val start: Int, val end: Int, val isPreselected: Boolean = false)
