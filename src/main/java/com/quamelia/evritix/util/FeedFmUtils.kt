package com.quamelia.evritix.util

import fm.feed.android.playersdk.FeedAudioPlayer
import fm.feed.android.playersdk.models.Station

fun getSortedStations(feedPlayer: FeedAudioPlayer): List<Station> {
    return feedPlayer.stationList.sortedWith(Comparator { st1, st2 ->
        val so1 = st1.getStationSortOrder()
        val so2 = st2.getStationSortOrder()

        // Stations with equal sort orders, including two without one, fall back to name order.
        if (so1 == so2) {
            // Use alphabetical ordering if the sort order is the same
            st1.name.compareTo(st2.name)
        } else {
            // Otherwise compare by sort order (low -> high)
            so1 - so2
        }
    })
}

/**
 * A missing option, a non-String value or an unparsable string all yield Int.MAX_VALUE; "3" gives
 * 3.
 */
private fun Station.getStationSortOrder(): Int {
    return options?.get(OPTION_SORT_ORDER)
        .let { it as? String }
        ?.toIntOrNull()
        .orDefault(Int.MAX_VALUE)
}

private const val OPTION_SORT_ORDER = "sortOrder"
