/*
 * Carries what is needed to start a workout across Android parcels, writing and reading its fields
 * in one fixed order. writeToParcel and the private parcel constructor must mirror each other
 * exactly. The order is: bundle, content, product and program names, a presence flag plus count
 * for the entertainment list, the in-progress flag, a presence flag plus name for the parent
 * screen, then the targets flag. CREATOR rebuilds instances through that constructor. A companion
 * helper returns a copy with education videos cleared and default targets switched off.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import kotlinx.parcelize.parcelableCreator

data class StartWorkoutData(
    val workoutBundle: WorkoutBundle,
    val contentData: JrnyContentData,
    val productId: ProductId,
    val programId: WorkoutProgramId,
    val entertainmentSelectionList: List<EntertainmentSelection>?,
    val workoutInProgress: Boolean,
    val parentScreen: LegacyAnalyticsMgr.Screen?,
    val defaultTargetsRequired: Boolean = workoutBundle.requiresTargetExplanations,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; enum names are turned back with valueOf,
     * which throws if a name is missing or unknown.
     */
    private constructor(parcel: Parcel) : this(
        parcelableCreator<WorkoutBundle>().createFromParcel(parcel),
        JrnyContentData.CREATOR.createFromParcel(parcel),
        ProductId.valueOf(parcel.readString()!!),
        WorkoutProgramId.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, a flag of 1 and a count of 2 read two parcelables, while a flag of 0
            // reads no count and yields null.
            val size = parcel.readInt()
            val list = arrayListOf<EntertainmentSelection>()
            repeat(size) {
                list.add(parcel.readParcelable<EntertainmentSelection>(StartWorkoutData::class.java.classLoader)!!)
            }
            list
        },
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) LegacyAnalyticsMgr.Screen.valueOf(parcel.readString()!!) else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        workoutBundle.writeToParcel(parcel, flags)
        contentData.writeToParcel(parcel, flags)
        parcel.writeString(productId.name)
        parcel.writeString(programId.name)
        val entertainmentList = entertainmentSelectionList
        if (entertainmentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entertainmentList.size)
            entertainmentList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeInt(if (workoutInProgress) 1 else 0)
        parcel.writeInt(if (parentScreen != null) 1 else 0)
        parentScreen?.let {
            parcel.writeString(it.name)
        }
        // The targets flag is written explicitly, so a restored instance keeps the value passed
        // in, not one recomputed from the bundle.
        parcel.writeInt(if (defaultTargetsRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StartWorkoutData> {
        override fun createFromParcel(parcel: Parcel): StartWorkoutData {
            return StartWorkoutData(parcel)
        }

        override fun newArray(size: Int): Array<StartWorkoutData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartWorkoutData> = Creator()

        fun markNoEduOrTargetExplanationRequired(startWorkoutData: StartWorkoutData): StartWorkoutData {
            return startWorkoutData.copy(
                workoutBundle = startWorkoutData.workoutBundle.copy(
                    eduVideos = emptyList()
                ),
                defaultTargetsRequired = false
            )
        }
    }
}
