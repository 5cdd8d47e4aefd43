/*
 * Realm-persisted record with two optional Android-typed fields, android and matrix.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class ForceUpdate (var android: Android? = null, var matrix: Android? = null) : RealmObject()
