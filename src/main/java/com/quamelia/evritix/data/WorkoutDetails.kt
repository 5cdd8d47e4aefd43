/*
 * Holds one workout's ids, start time, video, workout data, program config, burn-rate, brickyard
 * and power lists, rating, route, modality, products and content, and can be written to and
 * restored from an Android Parcel. The private Parcel constructor reads values in exactly the
 * order writeToParcel writes them, so the two must change together. Each nullable object is
 * preceded by an int flag (0 absent, 1 present) and each list by its count. Gson annotations map
 * the id, dateTime and contentRating JSON keys onto differently named properties.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.viewmodel.VideoViewModel
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; lists default to
 * empty and objects to null.
 */
open class WorkoutDetails (
    @SerializedName("id") var workoutId: String = "",
    var userId: String = "",
    @SerializedName("dateTime") var startDateTime : Date = Date(),
    var videoId : String? = null,
    var video : VideoViewModel? = null,
    var workoutData: AppWorkoutData? = null,
    var programConfig: WorkoutProgramConfig? = null,
    var burnRateData: List<BurnRate> = listOf(),
    var brickyardData: List<BrickyardData> = listOf(),
    var powerData: List<Power> = listOf(),
    @SerializedName("contentRating") var workoutRating: Int = 0,
    var etwRoute: VideoViewModel? = null,
    var modality: MipModality? = null,
    var products: List<String>? = null,
    var contentsData: List<JrnyContentData>? = null
) : Parcelable {

    /**
     * Named CREATOR so it compiles to the static field Android looks up for Parcelable; newArray
     * only allocates null slots.
     */
    companion object CREATOR : Parcelable.Creator<WorkoutDetails> {
        override fun createFromParcel(parcel: Parcel): WorkoutDetails {
            return WorkoutDetails(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Converts only the first products entry and gives null when products is null or empty; the
     * returns inside let are non-local and exit the getter itself.
     */
    val firstProductId: ProductId?
        get() = products?.let {
            if (it.isEmpty())
                return null
            return ProductId.productIdStringToType(it.first());
        }

    /**
     * Reads values in writeToParcel's order; workoutId and userId use !!, so a null string there
     * throws. Lists are rebuilt as mutable lists sized by their leading count, and contentsData
     * reads a presence flag and then a count, two ints where the other lists have one.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readString(),
        if (parcel.readInt() == 0) null else VideoViewModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppWorkoutData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WorkoutProgramConfig.CREATOR.createFromParcel(parcel),
        mutableListOf<BurnRate>().apply { repeat(parcel.readInt()) { this.add(BurnRate.CREATOR.createFromParcel(parcel)) } },
        mutableListOf<BrickyardData>().apply { repeat(parcel.readInt()) { this.add(BrickyardData.CREATOR.createFromParcel(parcel)) } },
        mutableListOf<Power>().apply { repeat(parcel.readInt()) { this.add(Power.CREATOR.createFromParcel(parcel)) } },
        parcel.readInt(),
        if (parcel.readInt() == 0) null else VideoViewModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MipModality.valueOf(parcel.readString()!!),
        parcel.createStringArrayList(),
    if (parcel.readInt() == 0) null else
            mutableListOf<JrnyContentData>().apply { repeat(parcel.readInt()) { this.add(JrnyContentData.CREATOR.createFromParcel(parcel)) } },
    ) {
    }

    /**
     * Null if programConfig or its programId is null; otherwise returns programId's own
     * tachVersion().
     */
    fun tachVersion(): TachometerVersion? = programConfig?.programId?.tachVersion()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must be written here and read at the same position in the private constructor,
     * or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workoutId)
        parcel.writeString(userId)
        parcel.writeSerializable(startDateTime)
        parcel.writeString(videoId)
        // Writes flag 1 followed by the object's own parcel data; the reader checks the flag
        // before calling the matching CREATOR.
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video!!.writeToParcel(parcel, flags)
        }
        if (workoutData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            workoutData!!.writeToParcel(parcel, flags)
        }
        if (programConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            programConfig!!.writeToParcel(parcel, flags)
        }
        // Writes the size and then each element: two burn rates write 2 followed by two entries,
        // and the reader repeats that many times.
        parcel.writeInt(burnRateData.size)
        burnRateData.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(brickyardData.size)
        brickyardData.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(powerData.size)
        powerData.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(workoutRating)
        if (etwRoute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            etwRoute!!.writeToParcel(parcel, flags)
        }
        // The enum is stored by name and restored with valueOf, which throws for a name the
        // reading enum lacks.
        if (modality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(modality!!.name)
        }
        // No flag is needed here, because writeStringList encodes null itself and
        // createStringArrayList restores it.
        parcel.writeStringList(products)
        // An empty non-null list writes 1 then 0 and reads back as empty, not null.
        if (contentsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentsData!!.size)
            contentsData!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
