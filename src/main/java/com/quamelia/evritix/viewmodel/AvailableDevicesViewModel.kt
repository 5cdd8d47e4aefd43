/*
 * Exposes up to five discovered consoles as fixed screen slots for binding, where slot n maps to
 * list position n. Each slot gives a state text, a MAC address tag and a visibility flag. Once a
 * mirror device is set, every slot is hidden and only the mirror's state is shown.
 */
package com.quamelia.evritix.viewmodel

import com.quamelia.evritix.data.ConsoleData

class AvailableDevicesViewModel {
  val availableDevices: List<ConsoleData>
  var mirror: ConsoleData? = null

  constructor() : this(ArrayList<ConsoleData>())

  constructor(availableDevices: List<ConsoleData>) {
    this.availableDevices = availableDevices
  }

  /**
   * Returns the console's state field, not a name; a position past the end gives an empty string,
   * but a negative position throws.
   */
  fun getName(position: Int): String? {
    return if (this.availableDevices.size > position) this.availableDevices.get(position).state else ""
  }

  fun getTag(position: Int): String? {
    return if (this.availableDevices.size > position) this.availableDevices.get(position).macAddress
    else ""
  }

  /**
   * True only when a console fills this position and no mirror is set.
   */
  fun getVisibility(position: Int): Boolean {
    return this.availableDevices.size > position && mirror == null
  }

  val locationBottom: String?
    get() = getName(0)

  val locationBottomTag: String?
    get() = getTag(0)

  val hasBottom: Boolean
    get() = getVisibility(0)

  val locationLowerLeft: String?
    get() = getName(1)

  val locationLowerLeftTag: String?
    get() = getTag(1)

  val hasLocationLowerLeft: Boolean
    get() = getVisibility(1)

  val locationLowerRight: String?
    get() = getName(2)

  val locationLowerRightTag: String?
    get() = getTag(2)

  val hasLocationLowerRight: Boolean
    get() = getVisibility(2)

  val locationMiddleLeft: String?
    get() = getName(3)

  val locationMiddleLeftTag: String?
    get() = getTag(3)

  val hasLocationMiddleLeft: Boolean
    get() = getVisibility(3)

  val locationMiddleRight: String?
    get() = getName(4)

  val locationMiddleRightTag: String?
    get() = getTag(4)

  val hasLocationMiddleRight: Boolean
    get() = getVisibility(4)

  fun setMirrorData(connectedDevice: ConsoleData?) {
    this.mirror = connectedDevice
  }

  val mirrorName: String
    get() = mirroredDeviceName

  /**
   * Empty when no mirror is set or its state is null; mirrorName returns this same value.
   */
  val mirroredDeviceName: String
    get() {
      if (this.mirror != null) {
        val state: String? = this.mirror!!.state
        if (state != null) {
          return state
        }
      }
      return ""
    }

  companion object {
    const val NotSelected: String = "NotSelected"
    const val Connected: String = "Connected"
    const val Connecting: String = "Connecting"
  }
}
