/*
 * Realm-persisted pairing of an optional program string and EinsteinVideo.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class HalFeaturedContentActionData(
    var program: String? = null,
    var video: EinsteinVideo? = null
) : RealmObject()
