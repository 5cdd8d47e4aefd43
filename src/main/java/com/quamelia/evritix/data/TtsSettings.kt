/*
 * Realm-persisted speech settings: a list of voice strings, a provider and a distribution domain,
 * each nullable.
 */
package com.quamelia.evritix.data

import io.realm.RealmList
import io.realm.RealmObject

open class TtsSettings(
  voice: RealmList<String>? = null,
  provider: String? = null,
  distributionDomain: String? = null
): RealmObject() {
  var voice = voice
  var provider = provider
  var distributionDomain = distributionDomain
}
