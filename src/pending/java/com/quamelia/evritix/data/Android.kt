package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * Latest app version of one update channel of ForceUpdate.
 */
open class Android(var latestVersion: String? = null) : RealmObject()
