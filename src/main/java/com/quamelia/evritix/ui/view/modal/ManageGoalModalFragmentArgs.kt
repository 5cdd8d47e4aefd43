/*
 * Converts two navigation arguments, a float starting goal value and a WorkoutGoalType, between a
 * typed data class and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle
 * write them under the keys "initGoalValue" and "goalType", and fromBundle and
 * fromSavedStateHandle read those same keys back, so the keys must stay identical on both sides.
 * The goal type is stored as Parcelable if its class implements Parcelable, otherwise as
 * Serializable, and any other class raises UnsupportedOperationException. Reading throws
 * IllegalArgumentException when either key is missing or the goal type is null.
 */
package com.quamelia.evritix.ui.view.modal

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quamelia.evritix.data.enums.WorkoutGoalType
import java.io.Serializable

/**
 * Both fields are required and have no defaults, and as a data class two instances with equal
 * values compare equal.
 */
data class ManageGoalModalFragmentArgs(
        val initGoalValue: Float,
        val goalType: WorkoutGoalType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putFloat("initGoalValue", this.initGoalValue)
        // Parcelable is tested first, so a type implementing both interfaces is written as
        // Parcelable. The test depends only on the class, so every call takes the same branch.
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

    /**
     * Uses the same keys and branch order as toBundle, so the result can be read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("initGoalValue", this.initGoalValue)
        if (Parcelable::class.java.isAssignableFrom(WorkoutGoalType::class.java)) {
            result.set("goalType", this.goalType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutGoalType::class.java)) {
            result.set("goalType", this.goalType as Serializable)
        } else {
            throw UnsupportedOperationException(WorkoutGoalType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageGoalModalFragmentArgs {
            // The class loader is set before any read so the bundle can rebuild the goal type
            // object from its stored form.
            bundle.classLoader = ManageGoalModalFragmentArgs::class.java.classLoader
            val _initGoalValue : Float
            // The key check is needed because getFloat returns 0 for an absent key. For example, a
            // bundle holding only "goalType" throws here instead of yielding a goal of 0.0.
            if (bundle.containsKey("initGoalValue")) {
                _initGoalValue = bundle.getFloat("initGoalValue")
            } else {
                throw IllegalArgumentException("Required argument \"initGoalValue\" is missing and does not have an android:defaultValue")
            }
            val _goalType : WorkoutGoalType?
            if (bundle.containsKey("goalType")) {
                if (Parcelable::class.java.isAssignableFrom(WorkoutGoalType::class.java) || Serializable::class.java.isAssignableFrom(WorkoutGoalType::class.java)) {
                    // bundle.get returns an untyped value, so a stored object of another type
                    // fails this cast.
                    _goalType = bundle.get("goalType") as WorkoutGoalType?
                } else {
                    throw UnsupportedOperationException(WorkoutGoalType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The null check lets the nullable local be passed to the non-null constructor
                // parameter.
                if (_goalType == null) {
                    throw IllegalArgumentException("Argument \"goalType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"goalType\" is missing and does not have an android:defaultValue")
            }
            return ManageGoalModalFragmentArgs(_initGoalValue, _goalType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ManageGoalModalFragmentArgs {
            // The local is nullable because the handle can hold an explicit null under a present
            // key, and that case is rejected rather than defaulted.
            val _initGoalValue : Float?
            if (savedStateHandle.contains("initGoalValue")) {
                _initGoalValue = savedStateHandle["initGoalValue"]
                if (_initGoalValue == null) {
                    throw IllegalArgumentException("Argument \"initGoalValue\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initGoalValue\" is missing and does not have an android:defaultValue")
            }
            val _goalType : WorkoutGoalType?
            if (savedStateHandle.contains("goalType")) {
                if (Parcelable::class.java.isAssignableFrom(WorkoutGoalType::class.java) || Serializable::class.java.isAssignableFrom(WorkoutGoalType::class.java)) {
                    // The expected type comes from the declared local, so a stored value of
                    // another type fails here.
                    _goalType = savedStateHandle["goalType"]
                } else {
                    throw UnsupportedOperationException(WorkoutGoalType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (_goalType == null) {
                    throw IllegalArgumentException("Argument \"goalType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"goalType\" is missing and does not have an android:defaultValue")
            }
            return ManageGoalModalFragmentArgs(_initGoalValue, _goalType)
        }
    }
}
