/*
 * Parcelable payload holding optional media links, timing, coaching triggers, reward fields,
 * EinsteinVideo content and FeedbackData. randomAudioLink picks one entry of audioLinks on each
 * read. writeToParcel and CREATOR.createFromParcel are a matched pair that write and read every
 * field in one fixed sequence. Nullable Ints, enums, the trigger list and feedback are each
 * preceded by a 0/1 presence flag, so adding or moving a field means changing both sides together.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.extensions.random

open class HalActionData(
        val audioLinks: List<String>?,
        val videoLink: String?,
        val message: String?,
        val duration: Int?,
        val maxTimes: Int?,
        val intervalState: WorkoutIntervalState?,
        val coachingTriggers: List<CoachingTrigger>?,
        val product: String?,
        val playbackTrigger: String?,
        val rewardType: String?,
        val shortDesc: String?,
        val longDesc: String?,
        val rewardLink: String?,
        val unearnedRewardLink: String?,
        val rewardOrder: Int,
        val earnType: String?,
        val tachometerVersion: TachometerVersion?,
        /**
         * Einstein content
         */
        val video: EinsteinVideo?,
        val bannerMessage: String?,
        /** Feedback **/
        val questionText: String?,
        val feedbackData: FeedbackData?
): Parcelable {
    /**
     * Computed on every access, so two reads can return different links; it is null when
     * audioLinks is null or empty.
     */
    val randomAudioLink: String?
        get() {
            var audioLink: String? = null
            this.audioLinks?.let {
                if (it.isNotEmpty()) {
                    // Index comes from the imported random extension over 0 until size; for three
                    // links that range covers 0, 1 and 2.
                    val index = (0 until it.size).random()
                    audioLink = it[index]
                }
            }
            return audioLink
        }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(audioLinks)
        dest.writeString(videoLink)
        dest.writeString(message)
        // Presence flag then value: a duration of 30 writes 1 then 30, and null writes only 0.
        if(duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration)
        }
        if(maxTimes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxTimes)
        }
        // Enums travel by constant name and are restored with valueOf, which throws if the name no
        // longer exists in the enum.
        if(intervalState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(intervalState.name)
        }
        // A list of two triggers writes 1, then 2, then each trigger as a parcelable; null writes
        // only 0.
        if(coachingTriggers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coachingTriggers.size)
            coachingTriggers.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeString(product)
        dest.writeString(playbackTrigger)
        dest.writeString(rewardType)
        dest.writeString(shortDesc)
        dest.writeString(longDesc)
        dest.writeString(rewardLink)
        dest.writeString(unearnedRewardLink)
        // rewardOrder is non-null, so it is written directly without a flag.
        dest.writeInt(rewardOrder)
        dest.writeString(earnType)
        if(tachometerVersion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tachometerVersion.name)
        }
        // writeParcelable records null itself, so no presence flag is added for video.
        dest.writeParcelable(video, flags)
        dest.writeString(bannerMessage)
        dest.writeString(questionText)
        // FeedbackData is written inline through its own writeToParcel, so the reader must call
        // FeedbackData.CREATOR directly rather than readParcelable.
        if(feedbackData == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            feedbackData.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HalActionData> {
        /**
         * Named arguments evaluate top to bottom, so each read here consumes the parcel in the
         * order writeToParcel produced it.
         */
        override fun createFromParcel(parcel: Parcel): HalActionData {
            return HalActionData(
                    audioLinks = parcel.createStringArrayList(),
                    videoLink = parcel.readString(),
                    message = parcel.readString(),
                    duration = if(parcel.readInt() == 0) null else parcel.readInt(),
                    maxTimes = if(parcel.readInt() == 0) null else parcel.readInt(),
                    intervalState = if(parcel.readInt() == 0) null else WorkoutIntervalState.valueOf(parcel.readString()!!),
                    coachingTriggers =
                        if(parcel.readInt() == 0) null
                        else {
                            // The count written ahead of the elements sizes both the ArrayList and
                            // the repeat loop.
                            val triggerSize = parcel.readInt()
                            ArrayList<CoachingTrigger>(triggerSize).apply {
                                repeat(triggerSize) {
                                    // Triggers are loaded with this class's class loader, and a
                                    // null element throws here.
                                    add(parcel.readParcelable(HalActionData::class.java.classLoader)!!)
                                }
                            }
                        },
                    product = parcel.readString(),
                    playbackTrigger = parcel.readString(),
                    rewardType = parcel.readString(),
                    shortDesc = parcel.readString(),
                    longDesc = parcel.readString(),
                    rewardLink = parcel.readString(),
                    unearnedRewardLink = parcel.readString(),
                    rewardOrder = parcel.readInt(),
                    earnType = parcel.readString(),
                    tachometerVersion = if(parcel.readInt() == 0) null else TachometerVersion.valueOf(parcel.readString()!!),
                    video = parcel.readParcelable(HalActionData::class.java.classLoader),
                    bannerMessage = parcel.readString(),
                    questionText = parcel.readString(),
                    feedbackData = if(parcel.readInt() == 0) null else FeedbackData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HalActionData?> {
            return arrayOfNulls(size)
        }
    }

}
