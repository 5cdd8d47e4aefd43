package com.quamelia.evritix.adapter.entertainment

import com.quamelia.evritix.data.enums.EntertainmentSelection

/**
 * Receives the clicks on an entertainment card: selecting or unselecting it, or asking for the
 * info of an Explore-the-World route.
 */
interface EntertainmentSelectListener {
    fun onEntertainmentSelected(choice: EntertainmentSelection)
    fun onEntertainmentUnselected(choice: EntertainmentSelection)
    fun onShowEntertainmentInfo(route: EntertainmentSelection.ExploreTheWorld)
}
