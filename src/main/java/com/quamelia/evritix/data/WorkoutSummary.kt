/*
 * Holds one workout record whose fields Gson maps to JSON, with summaryId written as "id" and
 * startDateTime as "dateTime". Every field has a default, so a no-argument instance gets a fresh
 * random UUID id, an empty userId and the current time, with the rest null or empty.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.ManufacturerId
import com.quamelia.evritix.data.enums.ProductId
import java.util.Date
import java.util.UUID

data class WorkoutSummary(
    @SerializedName("id")
    var summaryId: String = createMobileWorkoutSummaryId(),
    var userId: String = "",
    @SerializedName("dateTime")
    var startDateTime: Date = Date(),
    var programConfig: WorkoutProgramConfig? = null,
    var workoutData: AppWorkoutData? = null,
    var adaptiveData: AdaptiveData? = null,
    var modality: String?= null,
    var products: List<ProductId>?= null,
    var videoId: String?= null,
    var completed: Boolean = false,
    var streamData: List<WorkoutStreamData>? = emptyList(),
    var manufacturer: ManufacturerId? = null,
    var engineData: List<WorkoutEngineData>? = emptyList(),
    var contents: HashMap<String, ContentType>? = null,
){
    companion object {
        /**
         * Each call returns a new random UUID string, so default-built summaries get different
         * ids.
         */
        fun createMobileWorkoutSummaryId(): String {
            return UUID.randomUUID().toString()
        }
    }
}
