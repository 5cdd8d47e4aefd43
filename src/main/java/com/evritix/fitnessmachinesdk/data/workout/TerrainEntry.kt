package com.evritix.fitnessmachinesdk.data.workout

import kotlinx.serialization.Serializable

/**
 * Collection of data that is used to set the FTMS workout terrain.
 * @property frameNum the frame number where this action should happen at.
 * @property angleOfIncline the degree of incline that should be set at this frame
 * @property roadType defines the type of road is being set
 */
@Serializable
data class TerrainEntry(
  val frameNum: Int,
  val angleOfIncline: Int = 0,
  val roadType: Int = 0,
) : Comparable<TerrainEntry> {
  /**
   * implement compareTo to more easily order the terrain map. This will not take into consideration
   * angle of incline or road type. This is JUST for frame numbers.
   */
  override fun compareTo(other: TerrainEntry): Int {
    // Only the sign is used. Entries on the same frame compare as 0 even when incline or road type
    // differ.
    return frameNum - other.frameNum
  }
}
