package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * Store radio channel promotion info
 */
open class RadioChannelPromotion(
    var thumbnailURL: String? = null,
    var name: String? = null,
    var longDescription: String? = null
) : RealmObject()
