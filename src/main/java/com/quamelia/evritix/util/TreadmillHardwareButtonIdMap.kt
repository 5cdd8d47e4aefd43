/*
 * Pairs a hardware button id with the string resource naming that button.
 */
package com.quamelia.evritix.util

data class TreadmillHardwareButtonIdMap(val hardwareId: Int, val treadmillKeyStringId: Int)
