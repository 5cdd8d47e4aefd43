/*
 * Realm-stored record holding one nullable senderId, set through the constructor or setSenderId.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class FirebaseCloudMessaging(senderId: String? = null) : RealmObject() {
  private var senderId: String? = null

  init {
    this.senderId = senderId
  }

  fun getSenderId(): String? {
    return senderId
  }

  fun setSenderId(senderId: String?) {
    this.senderId = senderId
  }
}
