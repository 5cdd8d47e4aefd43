package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * Work time configuration.
 */
open class WorkTime(
    var maxWork: Int = 0,
    var time: Int = 0
) : RealmObject()
