/*
 * Realm-persisted promotion for a treadmill channel: a video, its thumbnail, a name and a long
 * description, all nullable and defaulting to null.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class TreadmillChannelPromotion(
  videoURL: String? = null,
  thumbnailURL: String? = null,
  name: String? = null,
  longDescription: String? = null
) : RealmObject() {
  var videoURL: String? = videoURL
  var thumbnailURL: String? = thumbnailURL
  var name: String? = name
  var longDescription: String? = longDescription
}
