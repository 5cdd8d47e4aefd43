/*
 * Realm-persisted object that stores one nullable interceptId string.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class Intercept(
        var interceptId : String? = null) : RealmObject()
