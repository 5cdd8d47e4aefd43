/*
 * Realm-persisted record holding one nullable string for each of fourteen named services.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * The class is open and every field defaults to null because Realm must subclass it and build it
 * with no arguments.
 */
open class Services(
    var hal: String? = null,
    var machine: String? = null,
    var machineProfile: String? = null,
    var machineUnauthenticated: String? = null,
    var orchestration: String? = null,
    var ota: String? = null,
    var profile: String? = null,
    var recommend: String? = null,
    var subscription: String? = null,
    var support: String? = null,
    var video: String? = null,
    var workout: String? = null,
    var tts: String? = null,
    var britts: String? = null,
) : RealmObject()
