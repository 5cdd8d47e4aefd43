/*
 * Builds the navigation action from the goal management screen to the goal dialog. The companion
 * factory wraps an initial float value and a WorkoutGoalType in a private NavDirections. Its
 * getArguments packs both into a Bundle under the keys "initGoalValue" and "goalType".
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.WorkoutGoalType
import java.io.Serializable

class ManageYourGoalsFragmentDirections private constructor() {
  private data class ManageGoalsToGoalDialog(
    val initGoalValue: Float,
    val goalType: WorkoutGoalType
  ) : NavDirections {
    /**
     * The action id that the navigation graph resolves to the goal dialog destination.
     */
    override fun getActionId(): Int = R.id.manageGoalsToGoalDialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putFloat("initGoalValue", this.initGoalValue)
        // The goal type is stored as Parcelable if its class implements that interface, and as
        // Serializable otherwise. A type that is neither makes getArguments throw instead of
        // building a partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(WorkoutGoalType::class.java)) {
          result.putParcelable("goalType", this.goalType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutGoalType::class.java)) {
          result.putSerializable("goalType", this.goalType as Serializable)
        } else {
          throw UnsupportedOperationException(WorkoutGoalType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun manageGoalsToGoalDialog(initGoalValue: Float, goalType: WorkoutGoalType): NavDirections =
        ManageGoalsToGoalDialog(initGoalValue, goalType)
  }
}
