/*
 * Pairs a list of filter strings with a list of explore-the-world selections.
 */
package com.quamelia.evritix.adapter.entertainment

import com.quamelia.evritix.data.enums.EntertainmentSelection

data class FilteredContent(
    val filters: List<String>,
    val items: List<EntertainmentSelection.ExploreTheWorld>
)
