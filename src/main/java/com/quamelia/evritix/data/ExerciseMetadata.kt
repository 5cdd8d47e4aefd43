/*
 * Holds an exercise's detected and actual repetition counts plus its equipment metadata.
 */
package com.quamelia.evritix.data

data class ExerciseMetadata(
  var key: Long? = null,
  var detectedRepetitionCount: Int = 0,
  var actualRepetitionCount: Int? = null,
  var equipment: EquipmentMetadata? = EquipmentMetadata()
)
