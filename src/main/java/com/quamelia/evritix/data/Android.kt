package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * One update channel of ForceUpdate: its latest app version, and the versions it still supports
 * and no longer supports, each a comma-separated list.
 */
open class Android(
    var latestVersion: String? = null,
    var supportedVersions: String? = null,
    var unsupportedVersions: String? = null
) : RealmObject()
