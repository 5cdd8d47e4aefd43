/*
 * Realm-stored holder for the subscriptions learn-more link; it is open so Realm can subclass it.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class Subscriptions (
                        var learnMoreURL: String? = null
) : RealmObject()
