/*
 * Realm-persisted holder for one nullable link, left null when built without arguments.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class SingleUrlWrapper(
    var link: String? = null,
) : RealmObject()
