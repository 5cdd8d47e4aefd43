package com.evritix.fitnessmachinesdk.data.workout

/**
 * Common unit systems.
 */
enum class DataUnitSystem {
  /**
   * Only two systems exist; a when over this enum needs just these branches.
   */
  METRIC,
  IMPERIAL
}
