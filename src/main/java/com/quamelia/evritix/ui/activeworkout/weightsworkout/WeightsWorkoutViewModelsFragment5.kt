/*
 * Returns the fragment given at construction wherever a fragment producer is expected.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.fragment.app.Fragment

class WeightsWorkoutViewModelsFragment5(
    private val fragment: Fragment
) : () -> Fragment {
  override fun invoke(): Fragment {
    return fragment
  }
}
