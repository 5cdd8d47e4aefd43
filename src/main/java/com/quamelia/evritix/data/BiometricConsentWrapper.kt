package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * The audio and video biometric consent documents of the app config. Defaults give Realm its
 * no-argument constructor.
 */
open class BiometricConsentWrapper(
    var audio: BiometricConsentData? = null,
    var video: BiometricConsentData? = null
) : RealmObject()
