/*
 * Describes one terrain sample; any of its three values may be null.
 */
package com.quamelia.evritix.data

data class TerrainEntry(
  val frameNum: Int?,
  val angleOfIncline: Int?,
  val roadType: Int?
)
