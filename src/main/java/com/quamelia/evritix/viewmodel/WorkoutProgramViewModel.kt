/*
 * Wraps a single workout program config for display and for passing between Android components as
 * a Parcelable. The display name and duration strings are derived on demand, and a total interval
 * time of zero is shown as a variable-duration label. Parcelling writes only the wrapped config,
 * and CREATOR rebuilds the wrapper by reading a config back. Both directions therefore rely on the
 * parcel format of WorkoutProgramConfig itself.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.R
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.util.FormattingUtil

class WorkoutProgramViewModel : Parcelable {

    val workoutProgramConfig: WorkoutProgramConfig

    val programId: WorkoutProgramId
        get() {
            return workoutProgramConfig.programId
        }


    constructor(workoutProgramConfig: WorkoutProgramConfig) {
        this.workoutProgramConfig = workoutProgramConfig
    }

    fun getDisplayName(context: Context): String {
        // The name is built from the minutes string, so a zero-duration program gets the
        // variable-duration label inside its name.
        return FormattingUtil.getProgramDisplayName(
            workoutProgramConfig.programId,
            getDurationInMinutesString(context),
            context
        )
    }

    fun getDurationString(context: Context): String {
        // Only exactly 0 seconds maps to the variable label; any other value, negative ones
        // included, goes to the formatter.
        return if (workoutProgramConfig.totalIntervalTimeInSeconds == 0) context.getString(
            R.string.program_duration_variable
        ) else {
            FormattingUtil.formatDuration(workoutProgramConfig.totalIntervalTimeInSeconds)
        }
    }

    fun getDurationInMinutesString(context: Context): String {
        return if (workoutProgramConfig.totalIntervalTimeInSeconds == 0) context.getString(
            R.string.program_duration_variable
        ) else {
            FormattingUtil.formatDurationInMinutes(workoutProgramConfig.totalIntervalTimeInSeconds)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No wrapper fields are written besides the config, and this must stay in step with
        // createFromParcel, which reads just one config.
        workoutProgramConfig.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutProgramViewModel> =
            object : Parcelable.Creator<WorkoutProgramViewModel> {
                override fun createFromParcel(source: Parcel): WorkoutProgramViewModel {
                    return WorkoutProgramViewModel(WorkoutProgramConfig.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int): Array<WorkoutProgramViewModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
