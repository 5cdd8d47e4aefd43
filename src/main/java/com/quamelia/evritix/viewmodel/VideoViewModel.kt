/*
 * Wraps either a JrnyContent item or an EinsteinVideo in one Parcelable card model. Each display
 * field prefers the JrnyContent value, then falls back to the video's metadata, then to a default.
 * The favorite and completion status strings sit outside both sources, and
 * convertToJrnyContentData passes them in with "not" defaults. The type checks map contentType
 * through ContentType.safeValueOf. Parceling writes the video, a presence flag and the
 * JrnyContent, then the two statuses, and CREATOR reads them back in that order.
 */
package com.quamelia.evritix.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.R
import com.quamelia.evritix.data.EinsteinVideo
import com.quamelia.evritix.data.JrnyContent
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.WorkoutProgramId
import java.util.Date

class VideoViewModel(
    val video: EinsteinVideo? = null,
    val jrnyContent: JrnyContent? = null,
    var favoriteStatus: String? = null,
    var completionStatus: String? = null
): Parcelable {

    var activeVersion = 0
        private set
    /**
     * Picks the narrowest thumbnail, and a null width counts as 0, so such an entry wins.
     */
    val defaultThumbnail = jrnyContent?.previewThumbnailUrl ?: video?.metaData?.thumbnails?.minByOrNull { it?.width ?: 0 }
    var title: String? = jrnyContent?.contentName ?: video?.metaData?.name
    val description = jrnyContent?.getDescription() ?: video?.metaData?.description
    val url = jrnyContent?.contentUrl ?: video?.url ?: ""
    /**
     * Integer division truncates, so 150 seconds gives 2 minutes.
     */
    val lengthInMins = jrnyContent?.let{ it.durationInSeconds / 60} ?: video?.metaData?.length ?: 0
    /**
     * Without jrnyContent the comparison is null != 0, which is true, so a video-only card counts
     * as having a duration.
     */
    val contentHasDuration = jrnyContent?.durationInSeconds != 0
    /**
     * isNew returns null when there is no createDateTime, and then the video's badge list decides;
     * the result stays null when neither source applies.
     */
    val isNew = isNew(jrnyContent) ?: video?.metaData?.badgeTypes?.contains(NEW_BADGE)
    /**
     * Null when there is no jrnyContent; only the exact string "PREMIUM" gives true.
     */
    val isPremium = jrnyContent?.subscriptionType?.equals("PREMIUM")
    val workoutProgramId = jrnyContent?.sourceId ?: video?.metaData?.workout ?: "NLS_MANUAL"
    /**
     * Any value other than exactly "FREE" locks the card, including when neither source gives a
     * subscription type.
     */
    val locked = (jrnyContent?.subscriptionType ?: video?.metaData?.subscriptionType) != "FREE"

    val videoId = jrnyContent?.id ?: video?.metaData?.id
    val trainerName = video?.metaData?.trainerName ?: ""
    val subheader = jrnyContent?.subRegion  ?: ""
    /**
     * Built once at construction from url and activeVersion, so a url "abc" gives "abc-0".
     */
    val imageCache = "$url-$activeVersion"
    val extentionType = video?.metaData?.extension ?: ""
    /**
     * A length of 45 gives "45 MIN".
     */
    var shortDescription: String = "${lengthInMins} MIN"
    var alertTitle =  video?.metaData?.genericCardData?.alertTitle ?: ""
    var alertMessage =  video?.metaData?.genericCardData?.alertMessage ?: ""

    /**
     * False when there is no jrnyContent.
     */
    fun isThirdParty() = convertToJrnyContentData()?.isThirdParty() ?: false

    /**
     * Returns null without jrnyContent; a null status is replaced by the NOT_FAVORITED or
     * NOT_COMPLETED API string.
     */
    fun convertToJrnyContentData() = jrnyContent?.let{ JrnyContentData(favoriteStatus ?: FAV_STATUS.NOT_FAVORITED.apiString, completionStatus ?: COMPLETE_STATUS.NOT_COMPLETED.apiString, it, false, null) }

    fun videoTypeImage() = if (isVideoWorkout()) R.drawable.ic_video_thumbnail_play else R.drawable.ic_video_thumbnail_edu

    fun cardCategory() = jrnyContent?.contentCategory ?: ""

    fun isManualWorkout() = WorkoutProgramId.safeValueOf(workoutProgramId).isManualWorkout()

    /**
     * If safeValueOf gives null, the comparison is unequal and the result is false; the same holds
     * for the treadmill and max trainer checks.
     */
    fun isBikeWorkout() = ContentType.safeValueOf(jrnyContent?.contentType)?.contentTypeModality() == MipModality.BIKE

    fun isTreadmillWorkout() = ContentType.safeValueOf(jrnyContent?.contentType)?.contentTypeModality() == MipModality.TREADMILL

    fun isMaxTrainerWorkout() = ContentType.safeValueOf(jrnyContent?.contentType)?.contentTypeModality() == MipModality.MAX_TRAINER

    fun isNew(jrnyContent: JrnyContent?): Boolean? {
        val createDateTime = jrnyContent?.createDateTime ?: return null
        // The constant is in seconds, so it is multiplied by 1000 to get milliseconds before it is
        // subtracted.
        val twentyEightDaysAgo = Date(System.currentTimeMillis() - TWENTY_EIGHT_DAYS_AGO_IN_SECONDS * 1000)

        // The test is strict, so content created exactly at the cutoff is not new.
        return createDateTime.after(twentyEightDaysAgo)
    }

    enum class COMPLETE_STATUS(val apiString: String){
        COMPLETED("COMPLETED"),
        NOT_COMPLETED("NOT_COMPLETED")
    }

    enum class FAV_STATUS(val apiString: String){
        FAVORITED("FAVORITED"),
        NOT_FAVORITED("NOT_FAVORITED")
    }

    /**
     * A null completionStatus gives false.
     */
    fun isComplete() = completionStatus.equals(COMPLETE_STATUS.COMPLETED.apiString)

    /**
     * Stores the API strings, so isComplete and convertToJrnyContentData read the same values.
     */
    fun setIsComplete(isComplete: Boolean) { completionStatus = if(isComplete) COMPLETE_STATUS.COMPLETED.apiString else COMPLETE_STATUS.NOT_COMPLETED.apiString }

    /**
     * An unrecognised contentType gives false, as with the safeValueOf calls above.
     */
    fun isVideoWorkout() = ContentType.safeValueOf(jrnyContent?.contentType)?.isVideoWorkout() ?: false

    fun isEduContent() = ContentType.safeValueOf(jrnyContent?.contentType)?.isEducationalContent() ?: false


    //Parcelable Methods
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(video, flags)
        // The local copy allows the smart cast that the null check needs.
        val jrnyContent = this.jrnyContent
        // The 0/1 flag marks absence; createFromParcel reads it before deciding whether to call
        // JrnyContent.CREATOR.
        if(jrnyContent == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            jrnyContent.writeToParcel(parcel, flags)
        }
        // These must stay after the content, in this order, to match the constructor arguments
        // read in createFromParcel.
        parcel.writeString(favoriteStatus)
        parcel.writeString(completionStatus)
    }

    override fun describeContents() = 0

    companion object {
        const val EXTENSION_TYPE_INTERNAL_LINK = "LNK"
        const val EXTENSION_TYPE_APP = "APP"
        const val CONTENT_TYPE_EDU = "EDU"
        const val CONTENT_TYPE_WORKOUT = "WORKOUT"
        const val NEW_BADGE = "NEW"
        const val RADIO_URL_ID = "RADIO"
        const val WO_ENTERTAINMENT_URL_ID = "WOENTERTAINMENT"
        /**
         * 4*7*24*60*60 gives 2,419,200; the L suffix makes it a Long, so the later *1000 runs in
         * Long arithmetic.
         */
        const val TWENTY_EIGHT_DAYS_AGO_IN_SECONDS = 4 * 7 * 24 * 60 * 60L     //4 weeks - 28 days

        @JvmField
        val CREATOR: Parcelable.Creator<VideoViewModel> = object : Parcelable.Creator<VideoViewModel> {
            // Only the four constructor values are restored; every derived field is recomputed,
            // and activeVersion starts again at 0.
            override fun createFromParcel(parcel: Parcel) = VideoViewModel(
                parcel.readParcelable(VideoViewModel::class.java.classLoader),
                if(parcel.readInt() == 0) null else JrnyContent.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<VideoViewModel?> = arrayOfNulls(size)
        }
    }
}
