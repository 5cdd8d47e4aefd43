/*
 * Converts between the fitness machine SDK's types and the app's own data model, in both
 * directions. Scan results become ConsoleData, with a product id resolved through a generic
 * per-manufacturer fallback. App program configs and intervals become SDK program configs and
 * sub-intervals. SDK realtime, aggregate and summary metrics become app stream, engine and workout
 * records, with speed and distance read in imperial units, and SDK firmware update states and
 * errors become app OtaStatus values. The functions hold no state of their own, but the metric
 * readers set the unit system on the SDK metric objects they read, and many enum maps return null
 * for values with no counterpart so that callers pick a default.
 */
package com.quamelia.evritix.extensions

import android.content.Context

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.api.discovery.DiscoveryResult
import com.evritix.fitnessmachinesdk.api.discovery.ble.BleManufacturer
import com.evritix.fitnessmachinesdk.api.firmware.OtaError
import com.evritix.fitnessmachinesdk.api.workout.metrics.AggregateMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.IndoorBikeAggregateMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.IndoorBikeRealtimeMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.IndoorBikeWorkoutSummary
import com.evritix.fitnessmachinesdk.api.workout.metrics.RealtimeMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.TreadmillAggregateMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.TreadmillRealtimeMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.TreadmillWorkoutSummary
import com.evritix.fitnessmachinesdk.api.workout.metrics.UnitSystem
import com.evritix.fitnessmachinesdk.api.workout.metrics.WorkoutSummary
import com.evritix.fitnessmachinesdk.api.workout.program.ProgramType
import com.evritix.fitnessmachinesdk.api.workout.program.WorkoutProgramConfig
import com.evritix.fitnessmachinesdk.api.workout.program.bike.BikeProgramConfig
import com.evritix.fitnessmachinesdk.api.workout.program.bike.BikeProgramId
import com.evritix.fitnessmachinesdk.api.workout.program.bike.ManualBikeProgramConfig
import com.evritix.fitnessmachinesdk.api.workout.program.interval.IntervalState
import com.evritix.fitnessmachinesdk.api.workout.program.interval.IntervalType
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramDistanceSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramEtwSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramInclineControlAttribute
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramManualSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramResistanceControlAttribute
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramTimedSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramTimedTargetSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.treadmill.ManualTreadmillProgramConfig
import com.evritix.fitnessmachinesdk.api.workout.program.treadmill.TreadmillProgramConfig
import com.evritix.fitnessmachinesdk.api.workout.program.treadmill.TreadmillProgramId
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.ConsoleCapabilities
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.ConnectivitySource
import com.quamelia.evritix.data.enums.ManufacturerId
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.data.enums.WorkoutIntervalType
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.data.enums.WorkoutProgramType
import com.quamelia.evritix.ota.OtaStatus
import com.quamelia.evritix.ota.OtaStatusError
import com.quamelia.evritix.ota.OtaUpdateError
import com.quamelia.evritix.util.ConversionUtil

import timber.log.Timber

/**
 * Builds ConsoleData from a scan result. The product id comes from forcedProductId when given,
 * else from the SDK's numeric id, and a result of UNKNOWN moves on to the generic lookup. Example:
 * an unlisted numeric id on an INDOOR_BIKE advertised by JOHNSON_HEALTH_TECH resolves to
 * HORIZON_GENERIC_FTMS_UPRIGHT_BIKE, while an unmatched manufacturer name ends as UNKNOWN. A
 * forced UNKNOWN also falls through to the generic lookup.
 */
internal fun DiscoveryResult.toAppVersion(context: Context, forcedProductId: ProductId? = null): ConsoleData {
    // Unknown consoles fall back to a generic product of the advertised modality and manufacturer
    val productId = (forcedProductId ?: productId.toAppVersion())
        .takeIf { it != ProductId.UNKNOWN }
        ?: getGenericProductId(modality, manufacturer.getManufacturerFromName())
        ?: ProductId.UNKNOWN

    // Modality and default capabilities come from the resolved product id, not from the scan's
    // modality, so a generic fallback also decides them.
    return ConsoleData(
        productId = productId,
        modality = productId.modality,
        capabilities = ConsoleCapabilities.defaultByProductId(productId),
    ).also { console ->
        console.productName = console.productId.displayProductName
            ?.let { context.getStringOrEmpty(it) ?: advertisedName }
            ?: advertisedName
        // Like productName above, the full name falls back to the advertised name when the product
        // has no display string or the string lookup returns null.
        console.fullProductName = console.productId.displayFullProductName
            ?.let { context.getStringOrEmpty(it) ?: advertisedName }
            ?: advertisedName
        console.manufacturerId = getAppManufacturerId()
        console.scanReceivedTime = scanReceivedTime.toDate()
        console.rssiStrength = rssiStrength
        console.macAddress = address
        // Assigned after productName so that the state holds the already resolved display name.
        console.state = console.productName
        // Uses the mapping further down, where the SDK's NONE becomes the app's UNKNOWN.
        console.connectableState = connectableState.toAppVersion()
        console.adName = advertisedName
        console.connectivitySource = ConnectivitySource.FM_SDK
    }
}

/**
 * Matches the SDK's numeric product id against the id of each listed SDK ProductId constant. Any
 * other number yields UNKNOWN, including one that the SDK knows but this list omits, and UNKNOWN
 * sends DiscoveryResult.toAppVersion to its generic fallback.
 */
internal fun Int.toAppVersion(): ProductId = when (this) {
    com.evritix.fitnessmachinesdk.api.discovery.ProductId.NLS_C6_CONSOLE.id -> com.quamelia.evritix.data.enums.ProductId.NLS_C6_CONSOLE
    com.evritix.fitnessmachinesdk.api.discovery.ProductId.NLS_MAX_SE_CONSOLE.id -> com.quamelia.evritix.data.enums.ProductId.NLS_MAX_SE_CONSOLE
    com.evritix.fitnessmachinesdk.api.discovery.ProductId.NLS_IC_SE_CONSOLE.id -> com.quamelia.evritix.data.enums.ProductId.NLS_IC_SE_CONSOLE
    com.evritix.fitnessmachinesdk.api.discovery.ProductId.NLS_SCH_190_CONSOLE.id -> com.quamelia.evritix.data.enums.ProductId.NLS_SCH_190_CONSOLE
    com.evritix.fitnessmachinesdk.api.discovery.ProductId.NLS_SCH_290_CONSOLE.id -> com.quamelia.evritix.data.enums.ProductId.NLS_SCH_290_CONSOLE
    com.evritix.fitnessmachinesdk.api.discovery.ProductId.NLS_SCH_490_CONSOLE.id -> com.quamelia.evritix.data.enums.ProductId.NLS_SCH_490_CONSOLE
    com.evritix.fitnessmachinesdk.api.discovery.ProductId.NLS_BXT9_CONSOLE.id -> com.quamelia.evritix.data.enums.ProductId.NLS_BXT9_CONSOLE
    com.evritix.fitnessmachinesdk.api.discovery.ProductId.HRZ_T101_CONSOLE.id -> com.quamelia.evritix.data.enums.ProductId.HRZ_T101_CONSOLE
    else -> com.quamelia.evritix.data.enums.ProductId.UNKNOWN
}

/**
 * Only the three modalities the app models are mapped; any other SDK modality yields null.
 */
internal fun Modality.toAppVersion(): MipModality? = when (this) {
    Modality.TREADMILL -> MipModality.TREADMILL
    Modality.INDOOR_BIKE -> MipModality.BIKE
    Modality.CROSS_TRAINER -> MipModality.ELLIPTICAL
    else -> null
}

/**
 * Picks a generic FTMS product for the advertised modality. It returns null for other modalities,
 * or when the manufacturer has no generic product, which lets the caller settle on UNKNOWN.
 */
private fun getGenericProductId(modality: Modality, manufacturer: BleManufacturer?) = when (modality) {
    Modality.TREADMILL -> manufacturer.getGenericTreadmillId()
    Modality.INDOOR_BIKE -> manufacturer.getGenericBikeId()
    Modality.CROSS_TRAINER -> manufacturer.getGenericEllipticalId()
    else -> null
}

/**
 * Only NAUTILUS and JOHNSON_HEALTH_TECH have generic products; UNKNOWN and null give null. The
 * bike and elliptical lookups below follow the same rule.
 */
private fun BleManufacturer?.getGenericTreadmillId(): ProductId? = when (this) {
    BleManufacturer.NAUTILUS -> ProductId.EVRITIX_GENERIC_FTMS_TREADMILL
    BleManufacturer.JOHNSON_HEALTH_TECH -> ProductId.HORIZON_GENERIC_FTMS_TREADMILL
    else -> null
}

private fun BleManufacturer?.getGenericBikeId(): ProductId? = when (this) {
    BleManufacturer.NAUTILUS -> ProductId.EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE
    BleManufacturer.JOHNSON_HEALTH_TECH -> ProductId.HORIZON_GENERIC_FTMS_UPRIGHT_BIKE
    else -> null
}

private fun BleManufacturer?.getGenericEllipticalId(): ProductId? = when (this) {
    BleManufacturer.NAUTILUS -> ProductId.EVRITIX_GENERIC_FTMS_ELLIPTICAL
    BleManufacturer.JOHNSON_HEALTH_TECH -> ProductId.HORIZON_GENERIC_FTMS_ELLIPTICAL
    else -> null
}

/**
 * Every manufacturer name, including unrecognised ones, maps to NLS_MFG_EVRITIX.
 */
fun DiscoveryResult.getAppManufacturerId() = when (manufacturer) {
    BleManufacturer.NAUTILUS.name, BleManufacturer.UNKNOWN.name -> ManufacturerId.NLS_MFG_EVRITIX
    else -> ManufacturerId.NLS_MFG_EVRITIX
}

/**
 * Compares the advertised manufacturer string with the SDK enum names exactly. Any other string,
 * and null, gives UNKNOWN rather than null, which the generic-id lookups treat as having no
 * generic product.
 */
private fun String?.getManufacturerFromName(): BleManufacturer? = when (this) {
    BleManufacturer.NAUTILUS.name -> BleManufacturer.NAUTILUS
    BleManufacturer.JOHNSON_HEALTH_TECH.name -> BleManufacturer.JOHNSON_HEALTH_TECH
    else -> BleManufacturer.UNKNOWN
}

/**
 * The when is exhaustive over the SDK enum, so a new SDK constant stops this from compiling until
 * it is mapped. NONE maps to the app's UNKNOWN.
 */
fun com.evritix.fitnessmachinesdk.api.discovery.ConnectableState.toAppVersion() = when (this) {
    com.evritix.fitnessmachinesdk.api.discovery.ConnectableState.NLS_CON_READY -> com.quamelia.evritix.data.enums.ConnectableState.NLS_CON_READY
    com.evritix.fitnessmachinesdk.api.discovery.ConnectableState.NLS_CON_NOT_READY_CONNECTED -> com.quamelia.evritix.data.enums.ConnectableState.NLS_CON_NOT_READY_CONNECTED
    com.evritix.fitnessmachinesdk.api.discovery.ConnectableState.NLS_CON_NOT_READY_IN_WORKOUT -> com.quamelia.evritix.data.enums.ConnectableState.NLS_CON_NOT_READY_IN_WORKOUT
    com.evritix.fitnessmachinesdk.api.discovery.ConnectableState.NONE -> com.quamelia.evritix.data.enums.ConnectableState.UNKNOWN
}

/**
 * Returns null for app program types with no SDK counterpart, and the program config builders then
 * send NLS_GOAL_NONE. The treadmill ETW goal keeps its own SDK type, unlike the treadmill time and
 * distance goals.
 */
fun WorkoutProgramType.toSdkVersion() = when (this) {
    WorkoutProgramType.NLS_GOAL_NONE -> ProgramType.NLS_GOAL_NONE
    WorkoutProgramType.NLS_UPRIGHT_BK_GOAL_NONE -> ProgramType.NLS_UPRIGHT_BK_GOAL_NONE
    WorkoutProgramType.NLS_RECUMBENT_BK_GOAL_NONE -> ProgramType.NLS_RECUMBENT_BK_GOAL_NONE
    WorkoutProgramType.NLS_ELP_GOAL_NONE -> ProgramType.NLS_ELP_GOAL_NONE
    WorkoutProgramType.NLS_GOAL_TIME -> ProgramType.NLS_GOAL_TIME
    WorkoutProgramType.NLS_TM_GOAL_TIME -> ProgramType.NLS_GOAL_TIME // treadmill is NLS_GOAL_TIME
    WorkoutProgramType.NLS_UPRIGHT_BK_GOAL_TIME -> ProgramType.NLS_UPRIGHT_BK_GOAL_TIME
    WorkoutProgramType.NLS_RECUMBENT_BK_GOAL_TIME -> ProgramType.NLS_RECUMBENT_BK_GOAL_TIME
    WorkoutProgramType.NLS_ELP_GOAL_TIME -> ProgramType.NLS_ELP_GOAL_TIME
    WorkoutProgramType.NLS_GOAL_CALORIE -> ProgramType.NLS_GOAL_CALORIE
    WorkoutProgramType.NLS_UPRIGHT_BK_GOAL_CALORIE -> ProgramType.NLS_UPRIGHT_BK_GOAL_CALORIE
    WorkoutProgramType.NLS_RECUMBENT_BK_GOAL_CALORIE -> ProgramType.NLS_RECUMBENT_BK_GOAL_CALORIE
    WorkoutProgramType.NLS_ELP_GOAL_CALORIE -> ProgramType.NLS_ELP_GOAL_CALORIE
    WorkoutProgramType.NLS_GOAL_FITNESS_ASSESSMENT -> ProgramType.NLS_GOAL_FITNESS_ASSESSMENT
    WorkoutProgramType.NLS_UPRIGHT_BK_GOAL_FITNESS_ASSESSMENT -> ProgramType.NLS_UPRIGHT_BK_GOAL_FITNESS_ASSESSMENT
    WorkoutProgramType.NLS_RECUMBENT_BK_GOAL_FITNESS_ASSESSMENT -> ProgramType.NLS_RECUMBENT_BK_GOAL_FITNESS_ASSESSMENT
    WorkoutProgramType.NLS_ELP_GOAL_FITNESS_ASSESSMENT -> ProgramType.NLS_ELP_GOAL_FITNESS_ASSESSMENT
    WorkoutProgramType.NLS_TM_GOAL_DISTANCE -> ProgramType.NLS_GOAL_DISTANCE // treadmill is NLS_GOAL_DISTANCE
    WorkoutProgramType.NLS_UPRIGHT_BK_GOAL_DISTANCE -> ProgramType.NLS_UPRIGHT_BK_GOAL_DISTANCE
    WorkoutProgramType.NLS_RECUMBENT_BK_GOAL_DISTANCE -> ProgramType.NLS_RECUMBENT_BK_GOAL_DISTANCE
    WorkoutProgramType.NLS_ELP_GOAL_DISTANCE -> ProgramType.NLS_ELP_GOAL_DISTANCE
    WorkoutProgramType.NLS_GOAL_ETW_FRAMES -> ProgramType.NLS_GOAL_ETW_FRAMES
    WorkoutProgramType.NLS_TM_GOAL_ETW_FRAMES -> ProgramType.NLS_TM_GOAL_ETW_FRAMES
    WorkoutProgramType.NLS_BK_GOAL_ETW_FRAMES -> ProgramType.NLS_BK_GOAL_ETW_FRAMES
    WorkoutProgramType.NLS_UPRIGHT_BK_GOAL_ETW_FRAMES -> ProgramType.NLS_UPRIGHT_BK_GOAL_ETW_FRAMES
    WorkoutProgramType.NLS_RECUMBENT_BK_GOAL_ETW_FRAMES -> ProgramType.NLS_RECUMBENT_BK_GOAL_ETW_FRAMES
    WorkoutProgramType.NLS_ELP_GOAL_ETW_FRAMES -> ProgramType.NLS_ELP_GOAL_ETW_FRAMES
    else -> null
}

/**
 * Returns null for any app interval type other than these six.
 */
internal fun WorkoutIntervalType.toSdkVersion() = when (this) {
    WorkoutIntervalType.NLS_INTERVAL_BASE -> IntervalType.NLS_INTERVAL_BASE
    WorkoutIntervalType.NLS_INTERVAL_TIME_TARGET -> IntervalType.NLS_INTERVAL_TIME_TARGET
    WorkoutIntervalType.NLS_INTERVAL_TIME -> IntervalType.NLS_INTERVAL_TIME
    WorkoutIntervalType.NLS_INTERVAL_CALORIE -> IntervalType.NLS_INTERVAL_CALORIE
    WorkoutIntervalType.NLS_INTERVAL_DISTANCE -> IntervalType.NLS_INTERVAL_DISTANCE
    WorkoutIntervalType.NLS_INTERVAL_ETW_FRAMES -> IntervalType.NLS_INTERVAL_ETW_FRAMES
    else -> null
}

/**
 * The when is exhaustive over the SDK types. The SDK's manual interval reaches the app as a timed
 * interval, so converting it back with toSdkVersion yields NLS_INTERVAL_TIME, not manual.
 */
internal fun IntervalType.toAppVersion() = when (this) {
    IntervalType.NLS_INTERVAL_BASE -> WorkoutIntervalType.NLS_INTERVAL_BASE
    IntervalType.NLS_INTERVAL_TIME -> WorkoutIntervalType.NLS_INTERVAL_TIME
    IntervalType.NLS_INTERVAL_TIME_TARGET -> WorkoutIntervalType.NLS_INTERVAL_TIME_TARGET
    IntervalType.NLS_INTERVAL_CALORIE -> WorkoutIntervalType.NLS_INTERVAL_CALORIE
    IntervalType.NLS_INTERVAL_DISTANCE -> WorkoutIntervalType.NLS_INTERVAL_DISTANCE
    IntervalType.NLS_INTERVAL_ETW_FRAMES -> WorkoutIntervalType.NLS_INTERVAL_ETW_FRAMES
    IntervalType.NLS_INTERVAL_MANUAL -> WorkoutIntervalType.NLS_INTERVAL_TIME // no manual interval type in the app
}

/**
 * Returns null for any app state other than these four. Callers then either log and drop the
 * interval, or substitute NLS_INTERVAL_STATE_NONE.
 */
internal fun WorkoutIntervalState.toSdkVersion() = when (this) {
    WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT -> IntervalState.NLS_INTERVAL_STATE_SPRINT
    WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> IntervalState.NLS_INTERVAL_STATE_RECOVER
    WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP -> IntervalState.NLS_INTERVAL_STATE_WARMUP
    WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> IntervalState.NLS_INTERVAL_STATE_COOLDOWN
    else -> null
}

/**
 * NONE has no app counterpart and yields null, which leaves the app interval's state empty.
 */
internal fun IntervalState.toAppVersion() = when (this) {
    IntervalState.NLS_INTERVAL_STATE_NONE -> null
    IntervalState.NLS_INTERVAL_STATE_SPRINT -> WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT
    IntervalState.NLS_INTERVAL_STATE_RECOVER -> WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER
    IntervalState.NLS_INTERVAL_STATE_WARMUP -> WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP
    IntervalState.NLS_INTERVAL_STATE_COOLDOWN -> WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN
}

/**
 * Maps an app interval to an SDK sub-interval. Returns null when the interval state
 * or type is not supported by the SDK.
 */
internal fun WorkoutInterval.toSdkVersion(isManual: Boolean): ProgramSubInterval? {
    // The state is converted before the manual check, but it is only used on the non-manual path.
    val intervalState = this.intervalState?.toSdkVersion()

    // A manual program sends only the interval index and ignores state, type, time and distance.
    if (isManual) {
        return ProgramManualSubInterval(programInterval)
    }

    // A null or unmapped state ends the conversion with a logged error. The bike mapper then falls
    // back to a timed sub-interval.
    intervalState ?: run {
        Timber.e("Interval State ${this.intervalState} is not supported")
        return null
    }

    // Only target-time, time and distance intervals are sent this way; base, calorie and ETW
    // intervals log an error and yield null. Unlike the timed builders further down, these pass
    // programInterval on unchanged.
    val subInterval = when (intervalType) {
        // The upper end of the displayed target range is sent as the burn rate threshold; a missing range
        // sends 0. A missing time sends 0 seconds.
        WorkoutIntervalType.NLS_INTERVAL_TIME_TARGET -> {
            ProgramTimedTargetSubInterval(
                programInterval = programInterval,
                intervalState = intervalState,
                burnRateThreshold = displayTargetRangeMax?.toFloat() ?: 0.0f,
                intervalTimeInSeconds = timeInSeconds ?: 0
            )
        }

        WorkoutIntervalType.NLS_INTERVAL_TIME -> {
            ProgramTimedSubInterval(
                programInterval = programInterval,
                intervalState = intervalState,
                intervalTimeInSeconds = timeInSeconds ?: 0
            )
        }

        // The app keeps distance in miles and the SDK receives kilometres; a missing distance
        // sends 0 km.
        WorkoutIntervalType.NLS_INTERVAL_DISTANCE -> {
            ProgramDistanceSubInterval(
                programInterval = programInterval,
                intervalState = intervalState,
                intervalDistanceInKm = ConversionUtil.milesToKilometers(
                    this.distanceInMiles ?: 0.0
                ).toFloat()
            )
        }

        else -> {
            Timber.e("Interval Type $intervalType is not supported")
            null
        }
    }
    return subInterval
}

/**
 * The bike checks come first, so a program id that also reports itself as a treadmill workout
 * builds a bike config. An id that is neither builds a manual treadmill config.
 */
internal fun com.quamelia.evritix.data.WorkoutProgramConfig.toSdkVersion(): WorkoutProgramConfig {
    return when {
        programId.isBikeWorkout || programId.isUprightWorkout || programId.isRecumbentWorkout -> toBikeSdkVersion()
        programId.isTreadmillWorkout -> toTreadmillSdkVersion()
        else -> ManualTreadmillProgramConfig()
    }
}

private fun com.quamelia.evritix.data.WorkoutProgramConfig.toTreadmillSdkVersion(): WorkoutProgramConfig {
    // A manual program sends an empty manual config and drops its intervals.
    if (programId.isManualWorkout) return ManualTreadmillProgramConfig()
    // Each non-manual treadmill program is sent as the SDK's ADAPTIVE program, with the mapped
    // program type and one timed sub-interval per app interval, kept in the same order.
    return TreadmillProgramConfig(
        programId = TreadmillProgramId.ADAPTIVE,
        type = programType.toSdkVersion() ?: ProgramType.NLS_GOAL_NONE,
        subIntervals = intervals.map {
            // Incline targets are attached only for incline-target programs; other programs send
            // plain timed intervals.
            it.toInclineSdkTimedSubInterval(includeAutoIncline = programId.isInclineTargetWorkout)
        }
    )
}

private fun com.quamelia.evritix.data.WorkoutProgramConfig.toBikeSdkVersion(): WorkoutProgramConfig {
    // As on the treadmill path, a manual program sends an empty config and no intervals.
    if (programId.isManualWorkout) return ManualBikeProgramConfig()
    // Non-manual bike programs are sent as ADAPTIVE, and mapBikeIntervalToSdk chooses each
    // interval's shape from the program id.
    return BikeProgramConfig(
        programId = BikeProgramId.ADAPTIVE,
        type = programType.toSdkVersion() ?: ProgramType.NLS_GOAL_NONE,
        subIntervals = intervals.map {
            it mapBikeIntervalToSdk programId
        }
    )
}

/**
 * Builds a timed sub-interval that carries at most one incline attribute. The app's incline is a
 * percent grade and is sent converted to degrees. A null incline, or includeAutoIncline set to
 * false, leaves the attribute list empty.
 */
private fun WorkoutInterval.toInclineSdkTimedSubInterval(includeAutoIncline: Boolean): ProgramSubInterval {
    val inclineAttributeOrNull = if (includeAutoIncline) {
        this.incline?.let {
            ProgramInclineControlAttribute(ConversionUtil.percentGradeToDegrees(it.toDouble()).toFloat())
        }
    } else {
        null
    }

    val attributes: List<ProgramInclineControlAttribute> =
        listOfNotNull(inclineAttributeOrNull)

    // The app's programInterval is shifted down by one here, so interval 3 is sent as index 2. A
    // missing state is sent as NONE and a missing time as 0 seconds.
    return ProgramTimedSubInterval(
        programInterval - 1,
        this.intervalState?.toSdkVersion() ?: IntervalState.NLS_INTERVAL_STATE_NONE,
        this.timeInSeconds ?: 0,
        attributes
    )
}

/**
 * Has the same shape as the incline builder, but its attribute holds the resistance level as a
 * float, sent without conversion.
 */
private fun WorkoutInterval.toResistanceSdkTimedSubInterval(includeAutoResistance: Boolean): ProgramSubInterval {
    val resistanceAttributeOrNull = if (includeAutoResistance) {
        this.resistanceLevel?.let {
            ProgramResistanceControlAttribute(it.toFloat())
        }
    } else {
        null
    }

    val attributes: List<ProgramResistanceControlAttribute> =
        listOfNotNull(resistanceAttributeOrNull)

    // Also shifts the index down by one, and defaults the state to NONE and the time to 0.
    return ProgramTimedSubInterval(
        programInterval - 1,
        this.intervalState?.toSdkVersion() ?: IntervalState.NLS_INTERVAL_STATE_NONE,
        this.timeInSeconds ?: 0,
        attributes
    )
}

/**
 * Distance-target programs first try the typed conversion, which keeps programInterval unshifted.
 * When that returns null, because of an unsupported state or type, the interval is rebuilt as a
 * timed sub-interval with the index shifted down by one. All other programs go straight to the
 * timed builder, which never returns null, so the elvis only acts on the distance path.
 */
private infix fun WorkoutInterval.mapBikeIntervalToSdk(programId: WorkoutProgramId): ProgramSubInterval {
    val programIntervalOrNull = if (programId.isDistanceTargetWorkout) {
        this.toSdkVersion(false)
    } else {
        this.toResistanceSdkTimedSubInterval(includeAutoResistance = programId.isResistanceTargetWorkout)
    }
    return programIntervalOrNull ?: run {
        this.toResistanceSdkTimedSubInterval(
            includeAutoResistance = programId.isResistanceTargetWorkout
        )
    }
}

/**
 * Reverse mapping for sub-intervals read from the SDK. programInterval is copied unchanged,
 * runTimeInSeconds is always false, and a NONE state arrives as a null intervalState.
 */
internal fun ProgramSubInterval.toAppVersion(): WorkoutInterval {
    val state = intervalState.toAppVersion()
    val type = intervalType.toAppVersion()
    return WorkoutInterval(
        intervalType = type,
        intervalState = state,
        programInterval = programInterval,
        runTimeInSeconds = false
    ).also {
        // ETW sub-intervals copy their start frame into frameNumber, and timed sub-intervals copy
        // their length into timeInSeconds. The two checks are independent, so any other subclass
        // keeps the WorkoutInterval defaults for both fields.
        if (this is ProgramEtwSubInterval) {
            it.frameNumber = this.startFrameNumber.toDouble()
        }
        if (this is ProgramTimedSubInterval) {
            it.timeInSeconds = this.intervalTimeInSeconds
        }
    }
}

/**
 * Flattens one realtime sample into WorkoutStreamData. Each missing metric reads as 0, so
 * downstream code cannot tell a zero value from an absent one.
 */
internal fun RealtimeMetrics.toStreamData(): WorkoutStreamData {
    val currentTime = activeElapsedTime?.value?.toDouble() ?: 0.0
    val energyExpended = totalEnergy?.value?.toDouble() ?: 0.0
    val energyPerMinute = energyPerMinute?.value?.toDouble() ?: 0.0
    val currentPower = instantPower?.value?.toDouble() ?: 0.0
    // Setting unitSystem to IMPERIAL on the SDK metric before reading value makes speed and
    // distance come out in imperial units. The setting stays on the SDK object after this call.
    val currentSpeed = instantSpeed?.also { it.unitSystem = UnitSystem.IMPERIAL }?.value?.toDouble() ?: 0.0
    // targetSpeed is filled from the same instant speed as actualSpeed.
    val splitSpeed = instantSpeed?.also { it.unitSystem = UnitSystem.IMPERIAL }?.value?.toDouble() ?: 0.0
    val totalDistance = totalDistance?.also { it.unitSystem = UnitSystem.IMPERIAL }?.value?.toDouble() ?: 0.0
    val currentHeartRate = heartRate?.value?.toDouble() ?: 0.0

    val stream = WorkoutStreamData(
        elapsedTime = currentTime,
        calories = energyExpended,
        burnRate = energyPerMinute,
        power = currentPower,
        actualSpeed = currentSpeed,
        targetSpeed = splitSpeed,
        distance = totalDistance,
        heartRate = currentHeartRate
    )

    // These fields are set only for bikes; for other metrics they keep the WorkoutStreamData
    // defaults. Cadence feeds both cadence and rpm, and the resistance level is truncated to an
    // Int, so 7.9 becomes 7.
    val bikesMetrics = this as? IndoorBikeRealtimeMetrics

    if (bikesMetrics != null) {
        stream.cadence = bikesMetrics.instantCadence?.value?.toDouble() ?: 0.0
        stream.rpm = bikesMetrics.instantCadence?.value?.toDouble() ?: 0.0
        stream.resistanceLevel = bikesMetrics.resistanceLevel?.value?.toInt() ?: 0
    }

    // A treadmill's incline fills both incline and targetIncline. No unit system is set, so the
    // value is read as the SDK reports it.
    if (this is TreadmillRealtimeMetrics) {
        stream.incline = inclination?.value?.toDouble() ?: 0.0
        stream.targetIncline = inclination?.value?.toDouble() ?: 0.0
    }

    return stream
}

/**
 * Maps the interval state from the metrics package, which is a different type from the program
 * interval state above. Any constant other than these four yields null.
 */
fun com.evritix.fitnessmachinesdk.api.workout.metrics.IntervalState.toAppVersion(): WorkoutIntervalState? {
    return when (this) {
        com.evritix.fitnessmachinesdk.api.workout.metrics.IntervalState.SPRINT -> WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT
        com.evritix.fitnessmachinesdk.api.workout.metrics.IntervalState.RECOVERY -> WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER
        com.evritix.fitnessmachinesdk.api.workout.metrics.IntervalState.WARMUP -> WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP
        com.evritix.fitnessmachinesdk.api.workout.metrics.IntervalState.COOLDOWN -> WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN
        else -> null
    }
}

/**
 * Builds engine data from an aggregate sample. Unlike in the realtime mapper, these metrics are
 * read without null checks, and toInt truncates the times to whole seconds.
 */
internal fun AggregateMetrics.toEngineData(): WorkoutEngineData {
    val workoutData = WorkoutEngineData()
    workoutData.intervalState = intervalData.state.toAppVersion()
    workoutData.elapsedWorkoutTime = activeElapsedTime.value.toInt()
    workoutData.intervalStateTimeRemaining = intervalData.timeRemaining.value.toInt()
    workoutData.intervalsCompleted = intervalData.totalCompleted
    workoutData.subIntervalIndex = intervalData.index
    workoutData.intervalAvgBurnRate = intervalData.averageBurnRate.value.toDouble()
    workoutData.heartRate = instantHeartRate.value.toDouble()
    workoutData.totalAvgPower = averagePower.value.toDouble()
    workoutData.totalAvgSpeed = averageSpeed.also { it.unitSystem = UnitSystem.IMPERIAL }.value.toDouble()

    val bikesData = this as? IndoorBikeAggregateMetrics

    // Bikes set cadence and distance remaining, and treadmills set distance and calories
    // remaining. Any other modality leaves those three at their defaults and keeps only the common
    // fields.
    if (bikesData != null) {
        workoutData.totalAvgCadence = bikesData.averageCadence.value.toDouble()
        // Reads average speed again through the bike type, in imperial units like the common line
        // above.
        workoutData.totalAvgSpeed = bikesData.averageSpeed.also { it.unitSystem = UnitSystem.IMPERIAL }.value.toDouble()
        workoutData.intervalStateDistanceRemaining =
            bikesData.intervalData.distanceRemaining.also { it.unitSystem = UnitSystem.IMPERIAL }.value.toDouble()
    } else if (this is TreadmillAggregateMetrics) {
        workoutData.intervalStateDistanceRemaining =
            intervalData.distanceRemaining.also { it.unitSystem = UnitSystem.IMPERIAL }.value.toDouble()
        workoutData.intervalStateCaloriesRemaining = intervalData.caloriesRemaining.value.toDouble()
    }
    return workoutData
}

/**
 * Builds the stored workout record from the end-of-workout summary, tagged with the caller's
 * program id and uuid. Active time goes to elapsedTimeInSeconds and total elapsed time goes to
 * deltaTime.
 */
internal fun WorkoutSummary.toAppWorkoutData(
    programId: WorkoutProgramId,
    uuid: String
): AppWorkoutData {
    val workoutBegin = start.toDate()
    val workoutElapsedActiveTime = elapsedActiveTime
    val workoutCalories = calories.value.toDouble()
    val workoutMaxBurnRate = maxBurnRate.value.toDouble()
    val workoutAverageBurnRate = averageBurnRate.value.toDouble()
    val workoutTotalTime = elapsedTotalTime
    val workoutAverageHR = averageHeartRate.value.toDouble()
    val workoutMaxHR = maxHeartRate.value.toDouble()
    val totalIntervalsCompleted = intervalData.totalCompleted

    val workoutData = AppWorkoutData(
        uuid = uuid,
        programId = programId,
        dateTime = workoutBegin,
        elapsedTimeInSeconds = workoutElapsedActiveTime,
        deltaTime = workoutTotalTime,
        calories = workoutCalories,
        maxBurnRate = workoutMaxBurnRate,
        avgBurnRate = workoutAverageBurnRate,
        avgHeartRate = workoutAverageHR,
        maxHeartRate = workoutMaxHR,
        intervalsCompleted = totalIntervalsCompleted,
    )

    val bikesData = this as? IndoorBikeWorkoutSummary

    // Bike summaries fill rpm from cadence, along with resistance, power and sprint burn rates.
    // Speed and distance are read in imperial units.
    if (bikesData != null) {
        workoutData.avgRpm = bikesData.averageCadence.value.toDouble()
        workoutData.maxRpm = bikesData.maxCadence.value.toDouble()
        workoutData.distance = bikesData.distance.also { it.unitSystem = UnitSystem.IMPERIAL }.value.toDouble()
        workoutData.avgResistanceLevel = bikesData.averageResistance.value.toDouble()
        workoutData.avgSpeed =
            bikesData.averageSpeed.also { it.unitSystem = UnitSystem.IMPERIAL }.value.toDouble()
        workoutData.maxSpeed =
            bikesData.maxSpeed.also { it.unitSystem = UnitSystem.IMPERIAL }.value.toDouble()
        workoutData.avgPower = bikesData.averagePower.value.toDouble()
        workoutData.maxPower = bikesData.maxPower.value.toDouble()
        workoutData.sprintMaxBurnRate = bikesData.sprintMaxBurnRate.value.toDouble()
        workoutData.sprintAvgBurnRate = bikesData.sprintAverageBurnRate.value.toDouble()
    }

    // Treadmill summaries fill distance, speed and pace in imperial units, and average incline as
    // reported. The other modality's fields are left at their defaults.
    if (this is TreadmillWorkoutSummary) {
        workoutData.distance =
            totalDistance.also { it.unitSystem = UnitSystem.IMPERIAL }.value.toDouble()
        workoutData.avgSpeed =
            averageSpeed.also { it.unitSystem = UnitSystem.IMPERIAL }.value.toDouble()
        workoutData.avgPace =
            averagePace.also { it.unitSystem = UnitSystem.IMPERIAL }.value.toDouble()
        workoutData.avgIncline = averageInclination.value.toDouble()
    }

    return workoutData
}

/**
 * The when is exhaustive over the SDK firmware states. Preparing to apply and no status both yield
 * null, so the caller gets no app status for them, and a rejection or confirmation timeout becomes
 * a status error.
 */
fun com.evritix.fitnessmachinesdk.api.firmware.OtaStatus.toAppVersion(): OtaStatus? {
    return when (this) {
        com.evritix.fitnessmachinesdk.api.firmware.OtaStatus.WAIT_FOR_CONFIRM -> OtaStatus.ReadyToTransfer

        com.evritix.fitnessmachinesdk.api.firmware.OtaStatus.APPLY_PREPARE,
        com.evritix.fitnessmachinesdk.api.firmware.OtaStatus.NO_STATUS -> null

        com.evritix.fitnessmachinesdk.api.firmware.OtaStatus.DATA_TRANSFER -> OtaStatus.DataTransfer

        com.evritix.fitnessmachinesdk.api.firmware.OtaStatus.UPDATE_REJECTED -> {
            OtaStatus.StatusError(OtaStatusError.CONFIRMATION_REJECTED_ERROR)
        }

        com.evritix.fitnessmachinesdk.api.firmware.OtaStatus.CONFIRM_TIMEOUT -> {
            OtaStatus.StatusError(OtaStatusError.CONFIRMATION_TIMEOUT_ERROR)
        }
    }
}

/**
 * Maps a firmware update error, with NO_ERROR yielding null. File problems become UpdateError
 * values, and an empty file is reported as FILE_NOT_FOUND. A rejection and an apply timeout reuse
 * the status errors of the matching OtaStatus states.
 */
fun OtaError.toAppOtaStatus(): OtaStatus? {
    return when (this) {
        OtaError.NO_ERROR -> null
        OtaError.FILE_NOT_FOUND, OtaError.FILE_EMPTY -> OtaStatus.UpdateError(OtaUpdateError.FILE_NOT_FOUND)

        OtaError.FILE_VALIDATION_FAILED -> {
            OtaStatus.UpdateError(OtaUpdateError.FILE_VALIDATION_FAILED)
        }

        OtaError.INVALID_HW_VARIANT -> {
            OtaStatus.UpdateError(OtaUpdateError.FILE_INVALID_HW_VARIANT)
        }

        OtaError.REJECTED -> {
            OtaStatus.StatusError(OtaStatusError.CONFIRMATION_REJECTED_ERROR)
        }

        OtaError.APPLY_TIMEOUT -> {
            OtaStatus.StatusError(OtaStatusError.CONFIRMATION_TIMEOUT_ERROR)
        }

        // A lost connection is reported as a Bluetooth status error, while a communication error
        // below becomes an internal update error.
        OtaError.ABORTED_LOST_CONNECTION -> {
            OtaStatus.StatusError(OtaStatusError.BLUETOOTH_ERROR)
        }

        OtaError.ABORTED_COMM_ERROR -> {
            OtaStatus.UpdateError(OtaUpdateError.INTERNAL_ERROR)
        }
    }
}
