/*
 * Lists coaching goals, and toString gives the lowercase constant name, so LOSE_WEIGHT prints as
 * lose_weight.
 */
package com.quamelia.coaching.engine.library.metrics

enum class Goal {

  LOSE_WEIGHT,
  TONE_UP,
  IMPROVE_PERFORMANCE,
  MAINTAIN_FITNESS,
  INCREASE_ENERGY,
  IMPROVE_HEALTH,
  GET_STRONGER,
  IMPROVE_ABILITY,
  OTHER;

  override fun toString(): String {
    return name.lowercase()
  }

}
