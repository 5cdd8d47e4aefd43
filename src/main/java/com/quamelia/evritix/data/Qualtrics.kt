package com.quamelia.evritix.data

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Store Qualtrics configs
 */
open class Qualtrics(
    var brandId: String? = null,
    var projectId: String? = null,
    var intercepts: RealmList<Intercept>? = null
) : RealmObject()
