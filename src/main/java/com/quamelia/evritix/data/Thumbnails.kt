/*
 * Realm-persisted key and URL pair; both fields default to null.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class Thumbnails(
  key: String? = null,
  url: String? = null
  ) : RealmObject() {
  var key: String? = key
  var url: String? = url
}
