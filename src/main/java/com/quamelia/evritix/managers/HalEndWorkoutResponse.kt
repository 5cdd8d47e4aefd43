/*
 * Carries the end-of-workout instructions, such as audio links, an optional chime, the next screen
 * and whether to prompt for an app review, so they can be passed between Android components as a
 * Parcelable.
 */
package com.quamelia.evritix.managers

import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.enums.HalPostWorkoutScreen

data class HalEndWorkoutResponse(
    val audioLinks: List<String>,
    val endOfWorkoutChime: HalAction?,
    val postWorkoutScreen: HalPostWorkoutScreen,
    val showAppReviewPrompt: Boolean,
    val workoutContentRatingAction: HalAction?,
    val workoutContentFeedbackAction: HalAction?
) : Parcelable {

    /**
     * Fields are written in constructor order and createFromParcel reads them back in that same
     * order, so both must change together; the boolean goes as 1 or 0 and the enum as its name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(audioLinks)
        parcel.writeParcelable(endOfWorkoutChime, flags)
        parcel.writeString(postWorkoutScreen.name)
        parcel.writeInt(if (showAppReviewPrompt) 1 else 0)
        parcel.writeParcelable(workoutContentRatingAction, flags)
        parcel.writeParcelable(workoutContentFeedbackAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HalEndWorkoutResponse> {
        override fun createFromParcel(parcel: Parcel): HalEndWorkoutResponse {
            // valueOf throws if the stored name matches no enum constant, and the !! calls throw
            // on a null list or name.
            return HalEndWorkoutResponse(
                parcel.createStringArrayList()!!,
                parcel.readParcelable(HalEndWorkoutResponse::class.java.classLoader),
                HalPostWorkoutScreen.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readParcelable(HalEndWorkoutResponse::class.java.classLoader),
                parcel.readParcelable(HalEndWorkoutResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<HalEndWorkoutResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HalEndWorkoutResponse> = Creator()
    }
}
