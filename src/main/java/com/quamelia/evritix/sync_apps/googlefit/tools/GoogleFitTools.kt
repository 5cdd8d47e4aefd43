/*
 * Turns one GoogleFitWorkoutData into a Google Fit SessionInsertRequest.
 * prepareCreateSessionRequest builds the session, then createDataSets always adds an
 * activity-segment set and a calories set, and adds distance and step sets only when the activity
 * type allows. Every set goes through createDataSet, which makes a raw DataSource for this app on
 * the local device and fills it through a DataSourcePointAccumulator. Each point spans the whole
 * workout interval. Step counts come from distance divided by a stride estimated from the current
 * user's height in sessionStore.
 */
package com.quamelia.evritix.sync_apps.googlefit.tools

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Device
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.sync_apps.googlefit.model.ActivityType
import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData
import com.quamelia.evritix.util.ConversionUtil
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class GoogleFitTools(
        private val appContext: Context,
        private val sessionStore: SessionStore
) {

    /**
     * The session takes its active time from durationSec, not from end minus start, so the two can
     * differ.
     */
    fun prepareCreateSessionRequest(
            data: GoogleFitWorkoutData
    ): SessionInsertRequest {
        val googleFitSession = Session.Builder()
                .setActiveTime(data.durationSec.toLong(), TimeUnit.SECONDS)
                .setStartTime(data.startMillis, TimeUnit.MILLISECONDS)
                .setEndTime(data.endMillis, TimeUnit.MILLISECONDS)
                .setName(data.workoutName)
                .setIdentifier(data.workoutId)
                .build()

        // The data sets are built first, then each one is added to the request builder inside
        // apply before the session is set.
        val dataSets = createDataSets(data)
        return SessionInsertRequest.Builder()
                .apply {
                    dataSets.forEach(this::addDataSet)
                }
                .setSession(googleFitSession)
                .build()
    }

    private fun createDataSets(data: GoogleFitWorkoutData): MutableList<DataSet> {
        return mutableListOf(
                createActivitiesDataSet(data),
                createCaloriesDataSet(data)
        ).apply {
            // The activity and calories sets are always present; distance and steps depend on the
            // type's hasDistance and hasSteps.
            if (data.type.hasDistance()) add(createDistanceDataSet(data))
            if (data.type.hasSteps()) add(createStepsDataSet(data))
        }

    }

    private fun createCaloriesDataSet(data: GoogleFitWorkoutData): DataSet {
        return createCaloriesDataSet {
            it.setField(
                    Field.FIELD_CALORIES,
                    getKilocaloriesWithinGoogleLimits(data)
            )
                    .setTimeInterval(data.startMillis, data.endMillis, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Clamps calories to between 0 and durationSec × 0.55. For example, 600 s gives a cap of 330,
     * so 500 kcal becomes 330 and a negative value becomes 0.
     */
    private fun getKilocaloriesWithinGoogleLimits(data: GoogleFitWorkoutData): Float {
        return max(0f, min(data.kiloCaloriesBurned, data.durationSec * GOOGLE_MAX_CALORIES_PER_SECONDS))
    }

    private fun createActivitiesDataSet(data: GoogleFitWorkoutData): DataSet {
        return createDataSet(DataType.TYPE_ACTIVITY_SEGMENT) {
            addPoint {
                it.setActivityField(Field.FIELD_ACTIVITY, data.type.asGoogleFitnessActivity())
                it.setTimeInterval(data.startMillis, data.endMillis, TimeUnit.MILLISECONDS)
            }
        }
    }

    private fun createDistanceDataSet(data: GoogleFitWorkoutData): DataSet {
        return createDataSet(DataType.TYPE_DISTANCE_DELTA) {
            addPoint {
                it.setField(Field.FIELD_DISTANCE, data.distance)
                it.setTimeInterval(data.startMillis, data.endMillis, TimeUnit.MILLISECONDS)
            }
        }
    }

    private fun createStepsDataSet(data: GoogleFitWorkoutData): DataSet {
        return createDataSet(DataType.TYPE_STEP_COUNT_DELTA) {
            addPoint {
                val stride = getAverageStrideLength(data.type)
                // Truncates toward zero. For example, running 1000 m with the default height gives
                // a stride of 1.09525 m and 913 steps.
                val nSteps = (data.distance / stride).toInt()
                it.setField(Field.FIELD_STEPS, nSteps)
                it.setTimeInterval(data.startMillis, data.endMillis, TimeUnit.MILLISECONDS)
            }
        }
    }

    @VisibleForTesting
    internal fun ActivityType.asGoogleFitnessActivity(): String {
        return when (this) {
            ActivityType.WALKING -> FitnessActivities.WALKING_TREADMILL
            ActivityType.RUNNING -> FitnessActivities.RUNNING_TREADMILL
            ActivityType.CYCLING -> FitnessActivities.BIKING_STATIONARY
            ActivityType.ELLIPTICAL -> FitnessActivities.ELLIPTICAL
            ActivityType.OTHER -> FitnessActivities.OTHER
        }
    }

    private fun createCaloriesDataSet(
            pointBuilder: (DataPoint.Builder) -> Unit
    ): DataSet {
        // Takes a raw point lambda so that the caller sets fields on a single calories point.
        return createDataSet(DataType.TYPE_CALORIES_EXPENDED) {
            addPoint(pointBuilder)
        }
    }

    private fun createDataSet(
            dataType: DataType,
            pointsBuilder: DataSourcePointAccumulator.Builder.() -> Unit
    ): DataSet {
        // The same DataSource is given to both the accumulator and DataSet.builder, so every point
        // matches the source of its set.
        val dataSource = DataSource.Builder()
                .setDataType(dataType)
                .setAppPackageName(appContext)
                .setType(DataSource.TYPE_RAW)
                .setDevice(Device.getLocalDevice(appContext))
                .build()

        val accumulator = DataSourcePointAccumulator.Builder(dataSource)
        // The lambda runs against the accumulator before the DataSet is built, so only points
        // added during this call are included.
        pointsBuilder(accumulator)
        return DataSet.builder(dataSource)
                .addAll(accumulator.build().points)
                .build()
    }

    @VisibleForTesting
    internal fun getAverageStrideLength(activityType: ActivityType): Float {
        val userDetails = sessionStore.currentUserDetails
        // With no current user, the default height of 1.685 m is used.
        val averageHeight = userDetails?.let {
            // Converts inches to centimetres and then to metres. For example, 70 in becomes 177.8
            // cm, which becomes 1.778 m.
            ConversionUtil.inchesToCentimeters(it.heightInInches) / 100
        } ?: DEFAULT_AVERAGE_HEIGHT_METERS

        // Running uses 0.65 × height. Every other type uses 0.0925 × height, so 1.685 m gives a
        // stride of about 0.156 m.
        val heightToStrideFactor = when (activityType) {
            ActivityType.RUNNING -> 0.65
            else -> 0.37 / 4.0
        }

        return (averageHeight * heightToStrideFactor).toFloat()
    }

    companion object {
        private const val DEFAULT_AVERAGE_HEIGHT_METERS = 1.685
        // Upper bound on calories per second of workout
        private const val GOOGLE_MAX_CALORIES_PER_SECONDS = 0.55f
    }
}
