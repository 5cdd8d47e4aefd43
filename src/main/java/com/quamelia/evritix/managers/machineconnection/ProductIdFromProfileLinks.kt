/*
 * Maps profile links to a Single that emits the first link's product, or an empty string when the
 * list is empty or that product is null.
 */
package com.quamelia.evritix.managers.machineconnection

import com.quamelia.evritix.data.ProfileLink

import io.reactivex.Single
import io.reactivex.SingleSource

internal object ProductIdFromProfileLinks : Function1<List<ProfileLink>, SingleSource<out String>> {
    override fun invoke(profileLinks: List<ProfileLink>): SingleSource<out String> {
        return Single.just(profileLinks.firstOrNull()?.product ?: "")
    }
}
