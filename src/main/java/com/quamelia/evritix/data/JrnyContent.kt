/*
 * Holds one workout content record with its catalog fields and flags, and passes it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel share one fixed
 * field order, so a new field must be written and read at the same position in both. String
 * category fields are mapped to enums on demand through computed properties. toETWString picks
 * between a full and a low-resolution JSON payload by device model, while deepCopy and equals each
 * cover only a chosen subset of the fields.
 */
package com.quamelia.evritix.data

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.data.enums.ContentCategory
import com.quamelia.evritix.data.enums.ContentStatus
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.WorkoutStyle
import java.util.Date
import org.json.JSONObject

/**
 * Mutable data class whose defaults let it be built empty and filled later; the explicit equals
 * and hashCode below replace the generated ones, so copy() and the componentN functions still
 * cover every constructor property while equality does not.
 */
data class JrnyContent(
    var id: String = "",
    var contentSource: String = "",
    var sourceId: String = "",
    var createDateTime: Date = Date(),
    var contentName: String = "",
    var previewThumbnailUrl: String? = "",
    var contentType: String = "",
    var contentStatus: String = "",
    var contentCategory: String = "",
    var subscriptionType: String = "",
    var modality: List<String> = emptyList(),
    private var description: String? = "",
    var difficulty: String? = "",
    var durationInSeconds: Int = 0,
    var distanceInMiles: Float = 0f,
    var bannerThumbnailUrl: String = "",
    var contentUrl: String? = "",
    var products: List<String>? = emptyList(),
    var requiredEquipment: List<String>? = emptyList(),
    var optionalEquipment: List<String>? = emptyList(),
    var hasMusic: Boolean = false,
    var metadataUrl: String = "",
    var effortZoneIntervals: List<EffortZoneInterval>? = emptyList(),
    var exerciseIntervals: List<WorkoutInterval>? = emptyList(),
    var initialFitnessAssessment: Boolean = false,
    var adaptive: Boolean = false,
    var workoutPrograms: List<String>? = emptyList(),
    var subtitle: String? = "",
    var secondaryContentName: String? = null,
    var hasWeights: Boolean = false,
    var hasLeaning: Boolean = false,
    var hasCoaching: Boolean = false,
    var hasFormCoaching: Boolean = false,
    var updateDateTime: Date? = null,
    var hasAutoTerrain: Boolean = false,
    var hasAutoResistance: Boolean = false,
    var isGettingStarted: Boolean = false,
    var focusAreas: List<String>? = emptyList(),
    var motionFlowHeight: Long? = null,
    var displayOrder: Int = Int.MAX_VALUE,
    var lowResVideoUrl: String? = null,
    var secondaryContentUrl: String? = null,
    var lowResMotionFlowHeight: Long? = null,
    var lowResMetaDataUrl: String? = null,
    var region: String? = null,
    var subRegion: String? = null,
    var trainerName: String? = null,
    var activityType: String? = null,
    var workoutStyle: String? = null,
    var sceneries: List<String> = emptyList(),
    var seasons: List<String> = emptyList(),
) : Parcelable {

    // Matches the raw contentType string against enum constant names exactly, case included; an
    // unknown or empty value gives null rather than throwing as valueOf would.
    val contentTypeEnum: ContentType?
        get() = ContentType.entries.firstOrNull { it.name == this.contentType }

    // Unlike the other enum views this never returns null: whenever safeValueOf yields null the
    // status becomes UNKNOWN.
    val contentStatusEnum: ContentStatus
        get() = ContentStatus.safeValueOf(this.contentStatus) ?: ContentStatus.UNKNOWN

    // Same exact-name lookup as contentTypeEnum, giving null for any string that names no
    // ContentCategory entry.
    val contentCategoryEnum: ContentCategory?
        get() = ContentCategory.entries.firstOrNull { it.name == this.contentCategory }

    // workoutStyle may itself be null, and then no entry matches and the result is null.
    val workoutStyleEnum: WorkoutStyle?
        get() = WorkoutStyle.entries.firstOrNull { it.name == this.workoutStyle }


    // description stays private so callers always see a non-null string; a null description reads
    // as an empty string here, in equals and in deepCopy.
    fun getDescription(): String =
        description ?: ""

    // Reads fields in exactly the order writeToParcel writes them, matching the primary
    // constructor's parameters by position. Values written from non-null properties are unwrapped
    // with !!, nullable lists come back through createStringArrayList, and Booleans are decoded
    // from ints where any non-zero value means true. Reordering either side shifts every later
    // read onto the wrong field.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() != 0) List(parcel.readInt()) {
            // Each interval consumes its own bytes from the parcel in turn, so the count read just
            // before decides how many are taken; a leading 0 flag means the list was null and
            // neither count nor items follow.
            EffortZoneInterval.CREATOR.createFromParcel(
                parcel
            )
        } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) {
            // Same flag, count and per-item layout as the effort zone list, read immediately after
            // it.
            WorkoutInterval.CREATOR.createFromParcel(
                parcel
            )
        } else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as? Date,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
    )

    // Older tablet models get the low resolution stream
    fun toETWString(): String =
        if (Build.MODEL == "SM-T560NU" || Build.MODEL == "SM-T560" || Build.MODEL == "SM-T561" || Build.MODEL == "SM-T290" || Build.MODEL == "SM-T295") {
            // Only an exact match of Build.MODEL against the five listed strings reaches this
            // branch; otherwise the payload uses contentUrl and motionFlowHeight directly. In both
            // payloads name and description go through JSONObject.quote so quotes and backslashes
            // in them stay valid JSON, while the URL and height are interpolated as they are.
            getLowResETWString()
        } else {
            """{"version":"","name":${JSONObject.quote(contentName)},"description":${JSONObject.quote(getDescription())},"url":"$contentUrl","motionFlow":"$motionFlowHeight","startTime":""}"""
        }

    // Builds the same JSON shape as the full payload but with fallbacks. The url is lowResVideoUrl
    // when non-empty, else secondaryContentUrl when non-empty, else contentUrl; for example an
    // empty lowResVideoUrl with secondaryContentUrl set to s yields url s. motionFlow takes
    // lowResMotionFlowHeight, then motionFlowHeight, then 30 when both are null.
    private fun getLowResETWString(): String =
        """{"version":"","name":${JSONObject.quote(contentName)},"description":${JSONObject.quote(getDescription())},"url":"${
            lowResVideoUrl.isNullOrEmpty().let {
                if (it) {
                    if (!secondaryContentUrl.isNullOrEmpty()) {
                        secondaryContentUrl
                    } else {
                        contentUrl
                    }
                } else {
                    lowResVideoUrl
                }
            }
        }","motionFlow":"${
            if (lowResMotionFlowHeight != null) {
                lowResMotionFlowHeight
            } else if (motionFlowHeight != null) {
                motionFlowHeight
            } else {
                30
            }
        }","startTime":""}"""

    // Overwrites this instance's fields from the given one in place. List fields are assigned by
    // reference, so both objects share the same list instances afterwards; null products and
    // interval lists become empty lists, and a null description becomes an empty string. Fields
    // not assigned here, such as contentStatus, subtitle, both equipment lists, focusAreas,
    // updateDateTime and the auto terrain and resistance flags, keep their current values.
    fun deepCopy(fromJrnyContentData: JrnyContent) {
        id = fromJrnyContentData.id
        contentSource = fromJrnyContentData.contentSource
        sourceId = fromJrnyContentData.sourceId
        createDateTime = fromJrnyContentData.createDateTime
        contentName = fromJrnyContentData.contentName
        previewThumbnailUrl = fromJrnyContentData.previewThumbnailUrl
        contentType = fromJrnyContentData.contentType
        contentCategory = fromJrnyContentData.contentCategory
        subscriptionType = fromJrnyContentData.subscriptionType
        modality = fromJrnyContentData.modality
        description = fromJrnyContentData.getDescription()
        difficulty = fromJrnyContentData.difficulty
        durationInSeconds = fromJrnyContentData.durationInSeconds
        distanceInMiles = fromJrnyContentData.distanceInMiles
        bannerThumbnailUrl = fromJrnyContentData.bannerThumbnailUrl
        contentUrl = fromJrnyContentData.contentUrl
        products = fromJrnyContentData.products ?: emptyList()
        hasMusic = fromJrnyContentData.hasMusic
        metadataUrl = fromJrnyContentData.metadataUrl
        effortZoneIntervals = fromJrnyContentData.effortZoneIntervals ?: emptyList()
        exerciseIntervals = fromJrnyContentData.exerciseIntervals ?: emptyList()
        workoutPrograms = fromJrnyContentData.workoutPrograms
        motionFlowHeight = fromJrnyContentData.motionFlowHeight
        displayOrder = fromJrnyContentData.displayOrder
        lowResVideoUrl = fromJrnyContentData.lowResVideoUrl
        lowResMotionFlowHeight = fromJrnyContentData.lowResMotionFlowHeight
        lowResMetaDataUrl = fromJrnyContentData.lowResMetaDataUrl
        region = fromJrnyContentData.region
        subRegion = fromJrnyContentData.subRegion
        trainerName = fromJrnyContentData.trainerName
        activityType = fromJrnyContentData.activityType
        workoutStyle = fromJrnyContentData.workoutStyle
        sceneries = fromJrnyContentData.sceneries
        seasons = fromJrnyContentData.seasons
        initialFitnessAssessment = fromJrnyContentData.initialFitnessAssessment
        adaptive = fromJrnyContentData.adaptive
        hasWeights = fromJrnyContentData.hasWeights
        hasLeaning = fromJrnyContentData.hasLeaning
        isGettingStarted = fromJrnyContentData.isGettingStarted
        hasCoaching = fromJrnyContentData.hasCoaching
    }
    // Compares a chosen set of fields; contentStatus, the equipment lists, subtitle, focusAreas,
    // adaptive, activityType, workoutStyle and updateDateTime among others are ignored, so objects
    // differing only there compare equal. Descriptions compare through getDescription, which makes
    // null and empty equal.
    override fun equals(other: Any?): Boolean {
        // Any object that is not a JrnyContent, including null, fails the safe cast and is
        // unequal.
        val jrnyOther = other as? JrnyContent ?: return false
        return id == jrnyOther.id &&
                contentSource == jrnyOther.contentSource &&
                sourceId == jrnyOther.sourceId &&
                createDateTime == jrnyOther.createDateTime &&
                contentName == jrnyOther.contentName &&
                previewThumbnailUrl == jrnyOther.previewThumbnailUrl &&
                contentType == jrnyOther.contentType &&
                contentCategory == jrnyOther.contentCategory &&
                subscriptionType == jrnyOther.subscriptionType &&
                modality == jrnyOther.modality &&
                getDescription() == jrnyOther.getDescription() &&
                difficulty == jrnyOther.difficulty &&
                durationInSeconds == jrnyOther.durationInSeconds &&
                distanceInMiles == jrnyOther.distanceInMiles &&
                bannerThumbnailUrl == jrnyOther.bannerThumbnailUrl &&
                initialFitnessAssessment == jrnyOther.initialFitnessAssessment &&
                contentUrl == jrnyOther.contentUrl &&
                products == jrnyOther.products &&
                metadataUrl == jrnyOther.metadataUrl &&
                motionFlowHeight == jrnyOther.motionFlowHeight &&
                displayOrder == jrnyOther.displayOrder &&
                lowResVideoUrl == jrnyOther.lowResVideoUrl &&
                lowResMotionFlowHeight == jrnyOther.lowResMotionFlowHeight &&
                lowResMetaDataUrl == jrnyOther.lowResMetaDataUrl &&
                region == jrnyOther.region &&
                subRegion == jrnyOther.subRegion &&
                trainerName == jrnyOther.trainerName &&
                sceneries == jrnyOther.sceneries &&
                seasons == jrnyOther.seasons &&
                effortZoneIntervals == jrnyOther.effortZoneIntervals &&
                exerciseIntervals == jrnyOther.exerciseIntervals &&
                hasMusic == jrnyOther.hasMusic &&
                hasWeights == jrnyOther.hasWeights &&
                hasLeaning == jrnyOther.hasLeaning &&
                isGettingStarted == jrnyOther.isGettingStarted &&
                workoutPrograms == jrnyOther.workoutPrograms &&
                hasCoaching == jrnyOther.hasCoaching
    }

    // Hashes only id, which equals also requires to match, so equal objects always share a hash;
    // records with the same id but other differences simply collide in hash-based collections.
    override fun hashCode(): Int = id.hashCode()

    // Writes fields in the order the Parcel constructor reads them, with Booleans stored as 1 or
    // 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(contentSource)
        parcel.writeString(sourceId)
        // Written as a Serializable; the constructor casts it back with a hard cast to Date, so it
        // must stay non-null, which the property's non-null type guarantees.
        parcel.writeSerializable(createDateTime)
        parcel.writeString(contentName)
        parcel.writeString(previewThumbnailUrl)
        parcel.writeString(contentType)
        parcel.writeString(contentStatus)
        parcel.writeString(contentCategory)
        parcel.writeString(subscriptionType)
        parcel.writeStringList(modality)
        // The raw private field is written, so a null description survives the round trip as null
        // rather than the empty string getDescription returns.
        parcel.writeString(description)
        parcel.writeString(difficulty)
        parcel.writeInt(durationInSeconds)
        parcel.writeFloat(distanceInMiles)
        parcel.writeString(bannerThumbnailUrl)
        parcel.writeString(contentUrl)
        parcel.writeStringList(products)
        parcel.writeStringList(requiredEquipment)
        parcel.writeStringList(optionalEquipment)
        parcel.writeInt(if (hasMusic) 1 else 0)
        parcel.writeString(metadataUrl)
        // Nullable interval lists are prefixed with a presence flag, then the size, then each
        // element's own parcel data, matching the List builder in the constructor.
        if (effortZoneIntervals == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(effortZoneIntervals!!.size)
            effortZoneIntervals!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (exerciseIntervals == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(exerciseIntervals!!.size)
            exerciseIntervals!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (initialFitnessAssessment) 1 else 0)
        parcel.writeInt(if (adaptive) 1 else 0)
        parcel.writeStringList(workoutPrograms)
        parcel.writeString(subtitle)
        parcel.writeString(secondaryContentName)
        parcel.writeInt(if (hasWeights) 1 else 0)
        parcel.writeInt(if (hasLeaning) 1 else 0)
        parcel.writeInt(if (hasCoaching) 1 else 0)
        parcel.writeInt(if (hasFormCoaching) 1 else 0)
        // updateDateTime may be null; the constructor reads it back with a safe cast, so null
        // returns as null.
        parcel.writeSerializable(updateDateTime)
        parcel.writeInt(if (hasAutoTerrain) 1 else 0)
        parcel.writeInt(if (hasAutoResistance) 1 else 0)
        parcel.writeInt(if (isGettingStarted) 1 else 0)
        parcel.writeStringList(focusAreas)
        // Nullable Long fields use a 1 or 0 presence flag before the value, and the constructor
        // reads the long only when the flag is non-zero.
        if(motionFlowHeight == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(motionFlowHeight!!)
        }
        parcel.writeInt(displayOrder)
        parcel.writeString(lowResVideoUrl)
        parcel.writeString(secondaryContentUrl)
        if(lowResMotionFlowHeight == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(lowResMotionFlowHeight!!)
        }
        parcel.writeString(lowResMetaDataUrl)
        parcel.writeString(region)
        parcel.writeString(subRegion)
        parcel.writeString(trainerName)
        parcel.writeString(activityType)
        parcel.writeString(workoutStyle)
        // These two lists are non-null properties, and the constructor reads them back with !!.
        parcel.writeStringList(sceneries)
        parcel.writeStringList(seasons)
    }

    // Returns 0, meaning the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Named CREATOR so the Android Parcelable machinery finds it as the static creator field;
    // createFromParcel delegates to the secondary constructor above.
    companion object CREATOR : Parcelable.Creator<JrnyContent> {
        override fun createFromParcel(parcel: Parcel) = JrnyContent(parcel)

        /**
         * Builds an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<JrnyContent?> = arrayOfNulls(size)
    }
}
