/*
 * Persists a user as a Realm object keyed by userId, with defaults that give Realm its required
 * no-argument constructor.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DeviceUser(
    @PrimaryKey
    var userId: String = "",
    var userEmail: String = "",
    var userGivenName: String = "",
    var userLastNameInitial: String = "",
    var supportDetails: SupportDetails? = null
) : RealmObject()
