/*
 * Holds a dated, id-tagged list of terrain entries as plain immutable data.
 */
package com.quamelia.evritix.data

data class TerrainData(
  val id: Int,
  val updateDateTime: String,
  val data: ArrayList<TerrainEntry>
)
