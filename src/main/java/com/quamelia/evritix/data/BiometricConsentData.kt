package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * One biometric consent document: its version and the text shown to the user.
 */
open class BiometricConsentData(
    var currentVersion: Int? = null,
    var text: String? = null
) : RealmObject()
