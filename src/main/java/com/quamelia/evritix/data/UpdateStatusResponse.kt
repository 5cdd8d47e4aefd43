/*
 * Realm-cached update status record keyed by cacheKey. The status is stored as a string and read
 * back as an UpdateStatus. Firmware link and error code are reached through plain getters and
 * setters.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.managers.storage.realm.RealmManager
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UpdateStatusResponse() : RealmObject() {

  @PrimaryKey
  var cacheKey = ""
  /**
   * Gson fills this from the JSON key updateStatus.
   */
  @SerializedName("updateStatus")
  private var _updateStatus: String? = null
  private var firmwareLink: String? = ""
  private var errorCode = 0

  constructor(
    cacheKey: String = "",
    updateStatus: UpdateStatus = UpdateStatus.NO_UPDATE,
    firmwareLink: String? = "",
    errorCode: Int = 0,
    realmManager: RealmManager
  ) : this() {
    this.cacheKey = cacheKey
    this._updateStatus = updateStatus.toString()
    this.setNewUpdateStatus(updateStatus, realmManager)
    this.firmwareLink = firmwareLink
    this.errorCode = errorCode
  }

  fun getUpdateStatus(): UpdateStatus {
    val status = _updateStatus
    return if (status != null) {
      // Works only while UpdateStatus.toString returns the constant name; otherwise valueOf throws
      // IllegalArgumentException. A null status reads as NO_UPDATE.
      UpdateStatus.valueOf(status)
    } else UpdateStatus.NO_UPDATE
  }

  /**
   * Stores the status as its toString text inside realmManager.update.
   */
  fun setNewUpdateStatus(value: UpdateStatus, realmManager: RealmManager) {
    realmManager.update {
      _updateStatus = value.toString()
    }
  }

  fun getFirmwareLink(): String? {
    return firmwareLink
  }

  fun setFirmwareLink(value: String?) {
    this.firmwareLink = value
  }

  fun getErrorCode(): Int {
    return errorCode
  }

  fun setErrorCode(value: Int) {
    this.errorCode = value
  }

  companion object {
    /**
     * Holds the primary key field name, cacheKey.
     */
    const val primaryKey = "cacheKey"
  }
}
