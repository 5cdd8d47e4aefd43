/*
 * Converts between the console library's data and the app's, with one extension function for each
 * type and direction. Enums usually cross by constant name: valueOf throws
 * IllegalArgumentException for a name the target lacks, while enumOrNull drops or defaults that
 * name instead. The stream, engine and workout converters first fill the fields every console
 * shares, then use a when on the concrete console type to add that family's fields; a type that no
 * branch names keeps only the shared fields. Program configs travel both ways: consoleProgramToApp
 * and consoleName invert each other through the treadmill name table, and toConsoleVersion picks
 * the console config class from the product.
 */
package com.quamelia.evritix.extensions

import android.content.Context
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsEngineData
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsStreamData
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsWorkoutData
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants.EllipticalProgramId
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalProgramConfig
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalSubInterval
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalSubIntervalTime
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalSubIntervalTimeTarget
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.DataTypes.C6StreamData
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.DataTypes.C6WorkoutData
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubInterval
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalTime
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalTimeTarget
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21EngineData
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21StreamData
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21WorkoutData
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes.BXT8BXT9StreamData
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes.BXT8BXT9WorkoutData
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116StreamData
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116WorkoutData
import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTEngineData
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTStreamData
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTime
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTimeTarget
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTWorkoutData
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalWorkoutData
import com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes.M6M8AdaptiveWorkoutSummary
import com.quamelia.einstein.Console.Treads.DataTypes.BXTProgramId
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadEngineData
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadStreamData
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubInterval
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubIntervalDistance
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubIntervalTime
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubIntervalTimeTarget
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10EngineData
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10StreamData
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10WorkoutData
import com.quamelia.einstein.Console.VeloCore.Constants.CBikesProgramId
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubInterval
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubIntervalTime
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubIntervalTimeTarget
import com.quamelia.einstein.MIP2.Constants.NlsConnectableState
import com.quamelia.einstein.MIP2.Constants.NlsConnectionState
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId
import com.quamelia.einstein.MIP2.Constants.NlsOTAApplyStatus
import com.quamelia.einstein.MIP2.Constants.NlsOriginator
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Constants.NlsProgramType
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState
import com.quamelia.einstein.MIP2.Constants.UserInteractionType
import com.quamelia.einstein.MIP2.DataTypes.EngineData
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig
import com.quamelia.einstein.MIP2.DataTypes.StreamData
import com.quamelia.einstein.MIP2.DataTypes.SubInterval
import com.quamelia.einstein.MIP2.DataTypes.SystemData
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalCalorie
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalDistance
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalFrame
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTimeTarget
import com.quamelia.einstein.MIP2.Scanner.ScanData
import com.quamelia.evritix.data.AdaptiveData
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.ConsoleCapabilities
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.ConsoleSystemInfo
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkTime
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.AppWorkoutState
import com.quamelia.evritix.data.enums.ConnectableState
import com.quamelia.evritix.data.enums.ConnectivitySource
import com.quamelia.evritix.data.enums.ConsoleError
import com.quamelia.evritix.data.enums.ManufacturerId
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.StreamDataFlags
import com.quamelia.evritix.data.enums.WorkoutDataFlags
import com.quamelia.evritix.data.enums.WorkoutHeartZone
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.data.enums.WorkoutIntervalType
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.data.enums.WorkoutProgramType
import com.quamelia.evritix.ota.OtaStatus
import com.quamelia.evritix.ota.OtaStatusError
import com.quamelia.evritix.ota.OtaUpdateError
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.einstein.Console.Treads.model.CountdownState as ConsoleCountdownState

/*
 * Conversions between the einstein console library's types and the app's. Enums of the same
 * meaning share their constant names, apart from the NLS_ prefix some console enums add, so most
 * map by name. Program ids are the console's own per family: the treadmill programs and the bike
 * fitness assessment have app names of their own.
 */

/** The app's treadmill programs under the names the treadmill consoles give them. */
private val TREADMILL_PROGRAM_NAMES = mapOf(
    BXTProgramId.NLS_FAT_BURN.name to WorkoutProgramId.NLS_TM_PROG_FAT_BURN,
    BXTProgramId.NLS_8_MIN.name to WorkoutProgramId.NLS_TM_PROG_8MIN_INTERVAL,
    BXTProgramId.NLS_16_MIN.name to WorkoutProgramId.NLS_TM_PROG_16MIN_INTERVAL,
    BXTProgramId.NLS_CAL_BURN.name to WorkoutProgramId.NLS_TM_PROG_CALORIE_BURN,
    BXTProgramId.NLS_STRENGTH.name to WorkoutProgramId.NLS_TM_PROG_STRENGTH,
    BXTProgramId.NLS_5K.name to WorkoutProgramId.NLS_TM_PROG_5K
)

/** The app id of a console program id, UNKNOWN_PROGRAM for one the app has no program for. */
private fun consoleProgramToApp(consoleProgramId: Any?): WorkoutProgramId {
    // A null id, or one that is not an enum, gives a null name, which then reaches safeValueOf in
    // the last branch.
    val name = (consoleProgramId as? Enum<*>)?.name
    // Branches are tried in order, so treadmill ids never reach the bike check.
    return when {
        // For example, BXTProgramId.NLS_5K is found in the table and gives NLS_TM_PROG_5K. A
        // treadmill id missing from the table falls back to the app constant with the same name.
        consoleProgramId is BXTProgramId -> TREADMILL_PROGRAM_NAMES[name] ?: WorkoutProgramId.safeValueOf(name)
        (consoleProgramId is CBikesProgramId || consoleProgramId is MY21ProgramId) &&
            name == WorkoutProgramId.NLS_FITNESS_ASSESSMENT.name -> WorkoutProgramId.NLS_BK_FITNESS_ASSESSMENT
        else -> WorkoutProgramId.safeValueOf(name)
    }
}

/** The console name of an app program, for the console family that names it. */
private fun WorkoutProgramId.consoleName(treadmill: Boolean): String = when {
    // Searches the six table entries for this app id, so NLS_TM_PROG_5K becomes "NLS_5K", the
    // reverse of consoleProgramToApp. An id outside the table keeps its own name.
    treadmill -> TREADMILL_PROGRAM_NAMES.entries.firstOrNull { it.value == this }?.key ?: name
    // This is the inverse of the bike branch in consoleProgramToApp. It applies to every
    // non-treadmill family, since they all call with treadmill false.
    this == WorkoutProgramId.NLS_BK_FITNESS_ASSESSMENT -> WorkoutProgramId.NLS_FITNESS_ASSESSMENT.name
    else -> name
}

/**
 * Scans the constants for an exact name match and gives null for a null or unmatched name, where
 * valueOf would throw. The reified E lets the function read the constants of the caller's enum
 * type.
 */
private inline fun <reified E : Enum<E>> enumOrNull(name: String?): E? =
    enumValues<E>().firstOrNull { it.name == name }

/**
 * Strips the NLS_ prefix from the name before the lookup; a name that does not start with it is
 * used whole. valueOf throws IllegalArgumentException when ConsoleError has no constant with the
 * stripped name.
 */
fun NlsErrorCondition.toAppVersion(): ConsoleError = ConsoleError.valueOf(name.removePrefix("NLS_"))

/**
 * An exhaustive when, so every console state has an explicit app state and none falls through to a
 * default.
 */
fun NlsWorkoutState.toAppVersion(): AppWorkoutState = when (this) {
    NlsWorkoutState.NLS_WORKOUT_STOPPED -> AppWorkoutState.NLS_WORKOUT_STOPPED
    NlsWorkoutState.NLS_WORKOUT_RUNNING -> AppWorkoutState.NLS_WORKOUT_RUNNING
    NlsWorkoutState.NLS_WORKOUT_PAUSED -> AppWorkoutState.NLS_WORKOUT_PAUSED
    // A workout that ended with an error has ended all the same.
    NlsWorkoutState.NLS_WORKOUT_COMPLETE,
    NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR -> AppWorkoutState.NLS_WORKOUT_COMPLETE
}

/**
 * Both sides share constant names; a name that ConsoleUserInteraction lacks throws
 * IllegalArgumentException.
 */
fun UserInteractionType.toAppVersion(): ConsoleUserInteraction = ConsoleUserInteraction.valueOf(name)

/**
 * type!! throws NullPointerException for a state with no type. Only COUNTDOWN carries the state's
 * value across; the other three become the app's fixed objects.
 */
fun ConsoleCountdownState.toAppVersion(): CountdownState = when (type!!) {
    ConsoleCountdownState.Type.PREPARED -> CountdownState.Prepared
    ConsoleCountdownState.Type.COUNTDOWN -> CountdownState.Countdown(value)
    ConsoleCountdownState.Type.COMPLETE -> CountdownState.Complete
    ConsoleCountdownState.Type.RESET -> CountdownState.Reset
}

/** Firmware as major.minor.bug-fix, hardware as its variant number, the API as the build number. */
fun SystemData.toAppVersion(): ConsoleSystemInfo = ConsoleSystemInfo(
    firmwareVersion = "$semanticMajor.$semanticMinor.$semanticBugFix",
    hardwareRevision = hardwareVariant.toString(),
    consoleApiVersion = buildNumber.toString()
)

/** A console ready to connect is one that is not connected and not connecting. */
fun NlsConnectionState.isReadyToConnect(): Boolean = this == NlsConnectionState.NLS_DISCONNECTED

/** The console's ids of the C9 and C10 second versions stand for the same products. */
fun NlsProductID.toAppVersion(): ProductId = when (this) {
    // Both second versions collapse onto the first-version products, so the app never sees the V2
    // ids. Every other product goes through productIdStringToType with the console's constant
    // name.
    NlsProductID.NLS_C9_V2_CONSOLE -> ProductId.NLS_C9_CONSOLE
    NlsProductID.NLS_C10_V2_CONSOLE -> ProductId.NLS_C10_CONSOLE
    else -> ProductId.productIdStringToType(name)
}

/** Throws IllegalArgumentException for a product no console of the library is. */
fun ProductId.toConsoleVersion(): NlsProductID = NlsProductID.valueOf(name)

/**
 * Covers both console manufacturers, with no else branch.
 */
fun NlsManufacturerId.toAppVersion(): ManufacturerId = when (this) {
    NlsManufacturerId.NLS_EVRITIX -> ManufacturerId.NLS_MFG_EVRITIX
    NlsManufacturerId.NLS_NAUTILUS -> ManufacturerId.NLS_MFG_NAUTILUS
}

/** Every brand but Evritix is Nautilus's; an unknown manufacturer throws IllegalArgumentException. */
fun ManufacturerId.toConsoleVersion(): NlsManufacturerId = when (this) {
    // UNKNOWN is tested before the else branch, which would otherwise send it to the catch-all
    // manufacturer. Scan results without a manufacturer become UNKNOWN, so converting one of them
    // back throws here.
    ManufacturerId.NLS_MFG_EVRITIX -> NlsManufacturerId.NLS_EVRITIX
    ManufacturerId.UNKNOWN -> throw IllegalArgumentException("No console manufacturer for $this")
    else -> NlsManufacturerId.NLS_NAUTILUS
}

/**
 * Throws IllegalArgumentException for a console state that the app enum does not name.
 */
fun NlsConnectableState.toAppVersion(): ConnectableState = ConnectableState.valueOf(name)

/** Throws IllegalArgumentException for UNKNOWN, which no console reports. */
fun ConnectableState.toConsoleVersion(): NlsConnectableState = NlsConnectableState.valueOf(name)

/** A scanned console, named by its product's display names when it has them. */
fun ScanData.toAppVersion(context: Context): ConsoleData {
    // Converted first because the modality, the default capabilities and the display name
    // resources all come from the app product id.
    val appProductId = productId.toAppVersion()
    return ConsoleData(
        modality = appProductId.modality,
        productId = appProductId,
        capabilities = ConsoleCapabilities.defaultByProductId(appProductId)
    ).also { console ->
        console.productName = appProductId.displayProductName?.let { context.getStringOrEmpty(it) } ?: adName.orEmpty()
        // Each name falls back from the product's display string resource to the advertised name,
        // and then to an empty string when the scan has no advertised name either.
        console.fullProductName = appProductId.displayFullProductName?.let { context.getStringOrEmpty(it) } ?: adName.orEmpty()
        // A scan without a manufacturer gets UNKNOWN rather than null;
        // ManufacturerId.toConsoleVersion throws on that value.
        console.manufacturerId = manufacturerId?.toAppVersion() ?: ManufacturerId.UNKNOWN
        // Null when the scan carries no time.
        console.scanReceivedTime = time?.time
        console.rssiStrength = rssiStrength
        console.macAddress = macAddress.orEmpty()
        console.state = console.productName
        // A missing state becomes UNKNOWN, which ConnectableState.toConsoleVersion rejects.
        console.connectableState = connectableState?.toAppVersion() ?: ConnectableState.UNKNOWN
        console.adName = adName.orEmpty()
        // Marks the console as found by the console library's own scan.
        console.connectivitySource = ConnectivitySource.CON_SDK
    }
}

/**
 * The console names the four interval states of the app that it knows. A warm-up-or-cool-down
 * interval is a warm-up before the last interval (numIntervals) and a cool-down in it. When the
 * console's warm-up and cool-down are not enabled, those intervals run as recover intervals.
 */
fun WorkoutIntervalState.toConsoleVersion(intervalIdx: Int, numIntervals: Int, enabled: Boolean): NlsIntervalState {
    val state = when (this) {
        // All sprint variants and the active state go to the console as a sprint.
        WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT,
        WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT_LOW,
        WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT_MED,
        WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE -> NlsIntervalState.NLS_INTERVAL_STATE_SPRINT
        // Form positioning has no console state of its own, so it runs as recovery.
        WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER,
        WorkoutIntervalState.NLS_INTERVAL_STATE_FORM_POSITIONING -> NlsIntervalState.NLS_INTERVAL_STATE_RECOVER
        WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP -> NlsIntervalState.NLS_INTERVAL_STATE_WARMUP
        WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> NlsIntervalState.NLS_INTERVAL_STATE_COOLDOWN
        // Resolved by position: with numIntervals 5, indexes 0 to 4 send a warm-up, and index 5 or
        // higher sends a cool-down.
        WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP_OR_COOLDOWN ->
            if (intervalIdx < numIntervals) NlsIntervalState.NLS_INTERVAL_STATE_WARMUP
            else NlsIntervalState.NLS_INTERVAL_STATE_COOLDOWN
    }
    // Checked after the mapping, so a resolved warm-up-or-cool-down is demoted as well. With
    // enabled false, WARMUP, COOLDOWN and the combined state all come out as RECOVER, while other
    // states pass through.
    val isWarmUpOrCoolDown = state == NlsIntervalState.NLS_INTERVAL_STATE_WARMUP || state == NlsIntervalState.NLS_INTERVAL_STATE_COOLDOWN
    return if (isWarmUpOrCoolDown && !enabled) NlsIntervalState.NLS_INTERVAL_STATE_RECOVER else state
}

/**
 * Names match in both directions; a console state the app lacks throws IllegalArgumentException.
 */
fun NlsIntervalState.toAppVersion(): WorkoutIntervalState = WorkoutIntervalState.valueOf(name)

/**
 * The treadmill consoles report a warm-up and a cool-down as one state: it is the cool-down in the
 * last interval and the warm-up before it.
 */
fun WorkoutIntervalState.toTreadmillUiVersion(currentInterval: Int, totalIntervals: Int): WorkoutIntervalState =
    if (this == WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP_OR_COOLDOWN) {
        // With totalIntervals 4, intervals 0 to 2 show a warm-up and interval 3 or later shows a
        // cool-down. With totalIntervals 0 or 1, every interval, index 0 included, is a cool-down.
        if (currentInterval >= totalIntervals - 1) WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN
        else WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP
    } else {
        // Every other state is shown as the console reported it.
        this
    }

/**
 * The serial consoles report the Bluetooth and sensor parts of an update apart; over Bluetooth they
 * are all data transfer. A lost connection is a Bluetooth error over Bluetooth and an internal
 * update error over the serial link. Null for a status the app does not show.
 */
fun NlsOTAApplyStatus.toAppVersion(isSerial: Boolean): OtaStatus? = when (this) {
    // An exhaustive when over the console statuses. File and apply failures become update errors,
    // and a confirmation timeout or rejection becomes a status error.
    NlsOTAApplyStatus.NLS_OTA_FILE_NOT_FOUND -> OtaStatus.UpdateError(OtaUpdateError.FILE_NOT_FOUND)
    NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION -> OtaStatus.UpdateError(OtaUpdateError.FILE_VALIDATION_FAILED)
    NlsOTAApplyStatus.NLS_OTA_FILE_INVALID_HW_VARIANT -> OtaStatus.UpdateError(OtaUpdateError.FILE_INVALID_HW_VARIANT)
    // The preparation step is the only status that yields null.
    NlsOTAApplyStatus.NLS_OTA_APPLY_PREPARE -> null
    NlsOTAApplyStatus.NLS_OTA_DATA_TRANSFER -> OtaStatus.DataTransfer
    NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_WAITING -> OtaStatus.ReadyToTransfer
    NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT -> OtaStatus.StatusError(OtaStatusError.CONFIRMATION_TIMEOUT_ERROR)
    NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_REJECTED -> OtaStatus.StatusError(OtaStatusError.CONFIRMATION_REJECTED_ERROR)
    NlsOTAApplyStatus.NLS_OTA_APPLY_FAILS_VALIDATION -> OtaStatus.UpdateError(OtaUpdateError.APPLY_VALIDATION_FAILED)
    NlsOTAApplyStatus.NLS_OTA_APPLY_COMPLETE -> OtaStatus.Confirmed
    NlsOTAApplyStatus.NLS_OTA_ALL_UPDATES_COMPLETE -> OtaStatus.Complete
    NlsOTAApplyStatus.NLS_OTA_CANCELED -> OtaStatus.Canceled
    NlsOTAApplyStatus.NLS_OTA_ABORTED_LOST_CONNECTION ->
        if (isSerial) OtaStatus.UpdateError(OtaUpdateError.INTERNAL_ERROR)
        else OtaStatus.StatusError(OtaStatusError.BLUETOOTH_ERROR)
    // Exhausted retries and internal errors are update errors on either kind of link.
    NlsOTAApplyStatus.NLS_OTA_ABORTED_RETRY_COUNT -> OtaStatus.UpdateError(OtaUpdateError.RETRY_COUNT_EXCEEDED)
    NlsOTAApplyStatus.NLS_OTA_INTERNAL_ERROR -> OtaStatus.UpdateError(OtaUpdateError.INTERNAL_ERROR)
    NlsOTAApplyStatus.NLS_OTA_BLE_UPDATE -> if (isSerial) OtaStatus.BleUpdate else OtaStatus.DataTransfer
    NlsOTAApplyStatus.NLS_OTA_SENSOR_UPDATE -> if (isSerial) OtaStatus.SensorUpdate else OtaStatus.DataTransfer
}

/** The work done in each time window of a MaxTrainer's adaptive workout. */
fun M6M8AdaptiveWorkoutSummary.toAppVersion(): AdaptiveData =
    AdaptiveData(m6M8WorkTimeWindow.map { WorkTime(maxWork = it.work, time = it.time) })

/**
 * Shared fields come first. A null flag array gives an empty list, flags the app does not name are
 * dropped, and the heart rate is widened to Double.
 */
fun StreamData.toAppVersion(): WorkoutStreamData {
    val stream = WorkoutStreamData(
        flags = flagsArray.orEmpty().mapNotNull { flag -> enumOrNull<StreamDataFlags>(flag.name) },
        elapsedTime = elapsedTime,
        calories = calories,
        burnRate = burnRate,
        heartRate = heartRate.toDouble()
    )
    // A console type with no branch here keeps only the shared fields. when picks the first branch
    // whose type matches, so for a class that is a subtype of two listed types, the branch order
    // decides.
    when (this) {
        is C9C10StreamData -> stream.apply {
            // Inside apply, this is the app stream, so each console value must be read through
            // this@toAppVersion. A bare name would copy the stream's own property onto itself.
            userIndex = this@toAppVersion.userIndex
            resistanceLevel = this@toAppVersion.resistanceLevel
            tilt = this@toAppVersion.tilt
            cadence = this@toAppVersion.cadence
            // rpm takes the cadence value, as it also does in the FTMS, MY21 and C6 branches.
            rpm = this@toAppVersion.cadence
            actualSpeedMPH = this@toAppVersion.actualSpeedMPH
            distance = this@toAppVersion.distance
            power = this@toAppVersion.power
            intervalCalorieSum = this@toAppVersion.intervalCalorieSum
            intervalMaxBurnRate = this@toAppVersion.intervalMaxBurnRate
        }
        is MTStreamData -> stream.apply {
            userIndex = this@toAppVersion.userIndex
            // This family copies its own rpm, and no cadence, speed or distance is set for it.
            rpm = this@toAppVersion.rpm
            resistanceLevel = this@toAppVersion.resistanceLevel
            power = this@toAppVersion.power
            intervalCalorieSum = this@toAppVersion.intervalCalorieSum
            intervalMaxBurnRate = this@toAppVersion.intervalMaxBurnRate
        }
        is FtmsStreamData -> stream.apply {
            userIndex = this@toAppVersion.userIndex
            resistanceLevel = this@toAppVersion.resistanceLevel
            cadence = this@toAppVersion.cadence
            rpm = this@toAppVersion.cadence
            actualSpeedMPH = this@toAppVersion.actualSpeedMPH
            distance = this@toAppVersion.distance
            power = this@toAppVersion.power
            intervalCalorieSum = this@toAppVersion.intervalCalorieSum
            intervalMaxBurnRate = this@toAppVersion.intervalMaxBurnRate
            immediateOffset = this@toAppVersion.immediateOffset.toInt()
            futureOffset = this@toAppVersion.futureOffset.toInt()
            // Among the bike families, only the FTMS branch sets incline.
            incline = this@toAppVersion.incline.toDouble()
        }
        is MY21StreamData -> stream.apply {
            userIndex = this@toAppVersion.userIndex
            cadence = this@toAppVersion.cadence
            rpm = this@toAppVersion.cadence
            resistanceLevel = this@toAppVersion.resistanceLevel
            actualSpeedMPH = this@toAppVersion.actualSpeedMPH
            distance = this@toAppVersion.distance
            power = this@toAppVersion.power
            intervalCalorieSum = this@toAppVersion.intervalCalorieSum
            intervalMaxBurnRate = this@toAppVersion.intervalMaxBurnRate
            immediateOffset = this@toAppVersion.immediateOffset.toInt()
            futureOffset = this@toAppVersion.futureOffset.toInt()
        }
        is C6StreamData -> stream.apply {
            // The C6 reports km/h and km. Both are converted to miles so that the MPH speed field
            // and the distance field take miles.
            actualSpeedMPH = ConversionUtil.kilometersToMiles(speedKph.toDouble())
            cadence = instantCadence.toDouble()
            rpm = instantCadence.toDouble()
            power = instantPower.toDouble()
            distance = ConversionUtil.kilometersToMiles(distanceKm.toDouble())
        }
        is BXTreadStreamData -> stream.apply {
            actualSpeedMPH = this@toAppVersion.actualSpeedMPH
            targetSpeedMPH = this@toAppVersion.targetSpeedMPH
            actualGradeInPercent = this@toAppVersion.actualGradeInPercent
            targetGradeInPercent = this@toAppVersion.targetGradeInPercent
            // The grade percentages also fill the generic incline fields, and distanceInMiles also
            // fills distance, so code that reads only incline and distance gets the treadmill's
            // values.
            incline = this@toAppVersion.actualGradeInPercent
            targetIncline = this@toAppVersion.targetGradeInPercent
            isEstopPresent = this@toAppVersion.isEstopPresent
            motorCurrent = this@toAppVersion.motorCurrent
            immediateOffset = this@toAppVersion.immediateOffset
            futureOffset = this@toAppVersion.futureOffset
            distanceInMiles = this@toAppVersion.distanceInMiles
            distance = this@toAppVersion.distanceInMiles
        }
        is BXT8BXT9StreamData -> stream.apply {
            phase = this@toAppVersion.phase
            userIndex = this@toAppVersion.userIndex
            // speed goes into actualSpeedMPH without conversion and incline is widened to Double;
            // the T216/T116 branch below does the same.
            actualSpeedMPH = speed
            incline = this@toAppVersion.incline.toDouble()
        }
        is T216T116StreamData -> stream.apply {
            phase = this@toAppVersion.phase
            userIndex = this@toAppVersion.userIndex
            actualSpeedMPH = speed
            incline = this@toAppVersion.incline.toDouble()
        }
    }
    return stream
}

fun EngineData.toAppVersion(): WorkoutEngineData {
    val engine = WorkoutEngineData()
    // Engine flags stay as their raw values instead of mapping onto an app enum, so no flag is
    // dropped.
    engine.flags = flagsArray.orEmpty().map { it.raw }
    engine.elapsedWorkoutTime = elapsedTime
    engine.intervalStateTimeRemaining = intervalStateTimeRemaining
    // A null interval state stays null; otherwise, the name lookup throws for a state the app
    // lacks.
    engine.intervalState = intervalState?.toAppVersion()
    engine.intervalsCompleted = intervalsCompleted
    engine.subIntervalIndex = subIntervalIndex
    engine.heartRate = heartRate
    // Console engine types with no branch keep only the shared fields.
    when (this) {
        is C9C10EngineData -> {
            engine.totalAvgPower = totalAvgPower
            engine.totalAvgCadence = totalAvgCadence
            engine.totalAvgSpeed = totalAvgSpeed
            engine.intervalAvgBurnRate = intervalAvgBurnRate
        }
        is MTEngineData -> {
            engine.intervalAvgBurnRate = intervalAvgBurnRate
            engine.intervalAvgHeartRate = intervalAvgHeartRate
            engine.intervalMaxHeartRate = intervalMaxHeartRate
        }
        is FtmsEngineData -> {
            engine.intervalAvgBurnRate = intervalAvgBurnRate
            engine.totalAvgCadence = totalAvgCadence
            engine.totalAvgPower = totalAvgPower
            engine.totalAvgSpeed = totalAvgSpeed
            engine.intervalStateDistanceRemaining = intervalStateDistanceRemaining
        }
        is MY21EngineData -> {
            engine.intervalAvgBurnRate = intervalAvgBurnRate
            engine.intervalStateDistanceRemaining = intervalStateDistanceRemaining
            engine.totalAvgCadence = totalAvgCadence
            engine.totalAvgPower = totalAvgPower
            engine.totalAvgSpeed = totalAvgSpeed
        }
        is BXTreadEngineData -> {
            engine.intervalStateDistanceRemaining = intervalStateDistanceRemaining
            engine.intervalStateCaloriesRemaining = intervalStateCaloriesRemaining
            // The treadmill's average speed fills the same totalAvgSpeed field that the bikes use.
            engine.totalAvgSpeed = avgSpeedInMph
        }
    }
    return engine
}

fun WorkoutData.toAppVersion(): AppWorkoutData {
    // The program id goes through consoleProgramToApp, so a treadmill's NLS_5K becomes
    // NLS_TM_PROG_5K, and a missing dateTime becomes the current time. Flags are looked up as
    // "NLS_FLAG_" plus the console flag's name, so a console flag X matches
    // WorkoutDataFlags.NLS_FLAG_X; unmatched flags are dropped.
    val data = AppWorkoutData(
        programId = consoleProgramToApp(getProgramId()),
        dateTime = dateTime?.toDate() ?: java.util.Date(),
        elapsedTimeInSeconds = elapsedTimeInSeconds,
        calories = calories,
        maxBurnRate = maxBurnRate,
        avgBurnRate = avgBurnRate,
        intervalsCompleted = intervalsCompleted,
        avgHeartRate = avgHeartRate,
        avgHeartRateMeasurementTime = avgHeartRateMeasurementTime,
        maxHeartRate = maxHeartRate,
        flags = flags.orEmpty().mapNotNull { enumOrNull<WorkoutDataFlags>("NLS_FLAG_" + it.name) }.toMutableList()
    )
    // Families that report cadence store it as rpm, while the MaxTrainer and MY21 branches copy
    // their own rpm fields.
    when (this) {
        is C9C10WorkoutData -> data.apply {
            avgResistanceLevel = this@toAppVersion.avgResistanceLevel
            maxRpm = maxCadence
            avgRpm = avgCadence
            maxPower = this@toAppVersion.maxPower
            avgPower = this@toAppVersion.avgPower
            distance = totalDistance
            avgSpeed = this@toAppVersion.avgSpeed
            sprintAvgBurnRate = this@toAppVersion.sprintAvgBurnRate
            sprintMaxBurnRate = this@toAppVersion.sprintMaxBurnRate
        }
        is MTWorkoutData -> data.apply {
            userIndex = this@toAppVersion.userIndex
            // A null uuid is stored as an empty string; the MY21 branch does the same.
            uuid = this@toAppVersion.uuid.orEmpty()
            sprintAvgBurnRate = this@toAppVersion.sprintAvgBurnRate
            sprintMaxBurnRate = this@toAppVersion.sprintMaxBurnRate
            maxRpm = this@toAppVersion.maxRpm
            avgRpm = this@toAppVersion.avgRpm
            maxPower = this@toAppVersion.maxPower
            avgPower = this@toAppVersion.avgPower
            avgResistanceLevel = this@toAppVersion.avgResistanceLevel
        }
        is MTotalWorkoutData -> data.apply {
            avgResistanceLevel = this@toAppVersion.avgResistanceLevel
            sprintAvgBurnRate = this@toAppVersion.sprintAvgBurnRate
            sprintMaxBurnRate = this@toAppVersion.sprintMaxBurnRate
            maxRpm = this@toAppVersion.maxRpm
            avgRpm = this@toAppVersion.avgRpm
            maxPower = this@toAppVersion.maxPower
            avgPower = this@toAppVersion.avgPower
        }
        is FtmsWorkoutData -> data.apply {
            avgResistanceLevel = this@toAppVersion.avgResistanceLevel
            maxRpm = maxCadence
            avgRpm = avgCadence
            maxPower = this@toAppVersion.maxPower
            avgPower = this@toAppVersion.avgPower
            distance = totalDistance
            avgSpeed = this@toAppVersion.avgSpeed
            maxSpeed = this@toAppVersion.maxSpeed
            avgIncline = this@toAppVersion.avgIncline
            sprintAvgBurnRate = this@toAppVersion.sprintAvgBurnRate
            sprintMaxBurnRate = this@toAppVersion.sprintMaxBurnRate
        }
        is MY21WorkoutData -> data.apply {
            userIndex = this@toAppVersion.userIndex
            uuid = this@toAppVersion.uuid.orEmpty()
            avgResistanceLevel = this@toAppVersion.avgResistanceLevel
            maxRpm = this@toAppVersion.maxRpm
            avgRpm = this@toAppVersion.avgRpm
            maxPower = this@toAppVersion.maxPower
            avgPower = this@toAppVersion.avgPower
            distance = totalDistance
            avgSpeed = this@toAppVersion.avgSpeed
            sprintAvgBurnRate = this@toAppVersion.sprintAvgBurnRate
            sprintMaxBurnRate = this@toAppVersion.sprintMaxBurnRate
        }
        is C6WorkoutData -> data.apply {
            maxRpm = maxCadence
            avgRpm = avgCadence
            maxPower = this@toAppVersion.maxPower
            avgPower = this@toAppVersion.avgPower
            distance = totalDistance
            avgSpeed = this@toAppVersion.avgSpeed
            sprintAvgBurnRate = this@toAppVersion.sprintAvgBurnRate
            sprintMaxBurnRate = this@toAppVersion.sprintMaxBurnRate
        }
        is BXT8BXT9WorkoutData -> data.apply {
            userIndex = this@toAppVersion.userIndex
            recordId = this@toAppVersion.recordId
            deltaTime = this@toAppVersion.deltaTime
            distance = distanceMiles
            // Average incline is widened to Double, and distance takes the value in miles.
            avgIncline = avgInclinePercent.toDouble()
            avgSpeed = this@toAppVersion.avgSpeed
        }
        is T216T116WorkoutData -> data.apply {
            userIndex = this@toAppVersion.userIndex
            recordId = this@toAppVersion.recordId
            deltaTime = this@toAppVersion.deltaTime
            distance = distanceMiles
            // A missing heart zone, or one whose name WorkoutHeartZone lacks, becomes null.
            heartZone = enumOrNull<WorkoutHeartZone>(this@toAppVersion.heartZone?.name)
            avgIncline = avgInclinePercent.toDouble()
            avgSpeed = this@toAppVersion.avgSpeed
        }
    }
    return data
}

/** An interval of a console program, with the targets its kind of sub-interval carries. */
fun SubInterval.toAppVersion(): WorkoutInterval = WorkoutInterval(
    intervalType = enumOrNull<WorkoutIntervalType>(intervalType?.name),
    intervalState = intervalState?.toAppVersion(),
    programInterval = mProgramInterval,
    runTimeInSeconds = this is SubIntervalTime || this is SubIntervalTimeTarget
).also { interval ->
    when (this) {
        is SubIntervalTimeTarget -> {
            // when takes the first matching branch, so a sub-interval that implements more than
            // one of these interfaces is read only as the first. A time-target interval gets its
            // time plus the burn target and its range as display values.
            interval.timeInSeconds = timeInSeconds
            interval.displayTarget = burnTarget
            interval.displayTargetRangeMin = burnTargetMin
            interval.displayTargetRangeMax = burnTargetMax
        }
        is SubIntervalTime -> interval.timeInSeconds = timeInSeconds
        is SubIntervalDistance -> interval.distanceInMiles = distanceInMiles
        is SubIntervalFrame -> interval.frameNumber = frame
        is SubIntervalCalorie -> interval.target = calorieTarget
    }
    // A second, independent when adds the machine's own settings on top of what the interface
    // branch copied.
    when (this) {
        is MTSubInterval -> interval.resistanceLevel = resistanceLevel
        is CBikesSubInterval -> interval.resistanceLevel = resistanceLevel
        is MY21BikesSubInterval -> interval.resistanceLevel = getResistance()
        is EllipticalSubInterval -> {
            // Ellipticals carry both resistance and incline.
            interval.resistanceLevel = getResistance()
            interval.incline = getIncline()
        }
        is BXTreadSubInterval -> {
            // Treadmill intervals carry speed and incline instead of resistance.
            interval.speedTarget = speed
            interval.incline = incline
        }
    }
}

fun ProgramConfig<*>.toAppVersion(): WorkoutProgramConfig {
    // Intervals keep the console's order.
    val appIntervals = subIntervals().map { it.toAppVersion() }.toMutableList()
    // An unknown or null program type becomes NLS_GOAL_NONE. The interval count and the total time
    // are copied from the console, not worked out from the intervals.
    return WorkoutProgramConfig(
        programId = consoleProgramToApp(getProgramId()),
        programType = enumOrNull<WorkoutProgramType>(mProgramType?.name) ?: WorkoutProgramType.NLS_GOAL_NONE,
        editable = mEditable,
        executable = mExecutable,
        intervals = appIntervals,
        intervalCount = intervalCount,
        totalIntervalTimeInSeconds = totalIntervalTimeInSeconds
    )
}

/**
 * The program as the console of productId takes it, with each interval timed, timed to a target or,
 * on a treadmill, run for a distance. Null for a product whose console takes no program.
 */
fun WorkoutProgramConfig.toConsoleVersion(productId: ProductId?): ProgramConfig<*>? {
    // Returns null when productId is null or when its modality is null.
    val modality = productId?.modality ?: return null
    // A program type that the console enum lacks is sent as NLS_GOAL_NONE.
    val consoleType = enumOrNull<NlsProgramType>(programType.name) ?: NlsProgramType.NLS_GOAL_NONE
    // Every config built here carries the console originator.
    val origin = NlsOriginator.NLS_CONSOLE
    // A missing state counts as a sprint. programInterval serves as the index and intervalCount as
    // the total, and warm-up and cool-down are always enabled, so nothing is demoted to recovery.
    // With intervalCount 6, a warm-up-or-cool-down at 5 is sent as a warm-up and at 6 as a
    // cool-down.
    fun state(interval: WorkoutInterval) = (interval.intervalState ?: WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT)
        .toConsoleVersion(interval.programInterval, intervalCount, true)
    // Only time-target intervals carry a target and a range. Every other kind is sent timed,
    // except distance intervals on the treadmill.
    fun isTargeted(interval: WorkoutInterval) = interval.intervalType == WorkoutIntervalType.NLS_INTERVAL_TIME_TARGET
    // Branches are tried in order. A MaxTrainer is matched by modality first, a C7 or lean-bike
    // product gets the CBikes form even when its modality also matches the upright or recumbent
    // branch, and any other modality gives null.
    return when {
        // The app id is renamed for the console with consoleName(false) and looked up in this
        // family's ids; a name the family lacks sends NLS_MANUAL.
        modality == MipModality.MAX_TRAINER -> MTProgramConfig(
            enumOrNull<MTProgramId>(programId.consoleName(false)) ?: MTProgramId.NLS_MANUAL,
            consoleType, editable, executable,
            ArrayList<MTSubInterval>(intervals.map {
                // Missing resistance and time are sent as 0, and missing target values as 0.0.
                if (isTargeted(it)) MTSubIntervalTimeTarget(state(it), it.programInterval, it.resistanceLevel ?: 0, it.timeInSeconds ?: 0,
                    it.displayTarget ?: 0.0, it.displayTargetRangeMin ?: 0.0, it.displayTargetRangeMax ?: 0.0)
                else MTSubIntervalTime(state(it), it.programInterval, it.resistanceLevel ?: 0, it.timeInSeconds ?: 0)
            }),
            origin
        )
        // productId is not null here, since a null one has already returned above.
        productId == ProductId.NLS_C7_CONSOLE || productId.isLeanBike -> CBikesProgramConfig(
            enumOrNull<CBikesProgramId>(programId.consoleName(false)) ?: CBikesProgramId.NLS_MANUAL,
            consoleType, editable, executable,
            ArrayList<CBikesSubInterval>(intervals.map {
                if (isTargeted(it)) CBikesSubIntervalTimeTarget(state(it), it.programInterval, it.resistanceLevel ?: 0, it.timeInSeconds ?: 0,
                    it.displayTarget ?: 0.0, it.displayTargetRangeMin ?: 0.0, it.displayTargetRangeMax ?: 0.0)
                else CBikesSubIntervalTime(state(it), it.programInterval, it.resistanceLevel ?: 0, it.timeInSeconds ?: 0)
            }),
            origin
        )
        modality == MipModality.UPRIGHT_BIKE || modality == MipModality.RECUMBENT_BIKE -> MY21BikesProgramConfig(
            enumOrNull<MY21ProgramId>(programId.consoleName(false)) ?: MY21ProgramId.NLS_MANUAL,
            consoleType, editable, executable,
            ArrayList<MY21BikesSubInterval>(intervals.map {
                // Unlike the MaxTrainer and CBikes forms, resistance is passed through as it is,
                // without a 0 default.
                if (isTargeted(it)) MY21BikesSubIntervalTimeTarget(state(it), it.programInterval, it.resistanceLevel, it.timeInSeconds ?: 0,
                    it.displayTarget ?: 0.0, it.displayTargetRangeMin ?: 0.0, it.displayTargetRangeMax ?: 0.0)
                else MY21BikesSubIntervalTime(state(it), it.programInterval, it.resistanceLevel, it.timeInSeconds ?: 0)
            }),
            origin
        )
        modality == MipModality.ELLIPTICAL -> EllipticalProgramConfig(
            enumOrNull<EllipticalProgramId>(programId.consoleName(false)) ?: EllipticalProgramId.NLS_ELP_MANUAL,
            consoleType, editable, executable,
            ArrayList<EllipticalSubInterval>(intervals.map {
                // A missing incline is sent as 0, while resistance is passed as it is.
                if (isTargeted(it)) EllipticalSubIntervalTimeTarget(state(it), it.programInterval, it.resistanceLevel, it.incline ?: 0,
                    it.timeInSeconds ?: 0, it.displayTarget ?: 0.0, it.displayTargetRangeMin ?: 0.0, it.displayTargetRangeMax ?: 0.0)
                else EllipticalSubIntervalTime(state(it), it.programInterval, it.resistanceLevel, it.incline ?: 0, it.timeInSeconds ?: 0)
            }),
            origin
        )
        // consoleName(true) restores the treadmill console names, so NLS_TM_PROG_5K goes out as
        // NLS_5K.
        modality == MipModality.TREADMILL -> BXTreadProgramConfig(
            enumOrNull<BXTProgramId>(programId.consoleName(true)) ?: BXTProgramId.NLS_MANUAL,
            consoleType, editable, executable,
            ArrayList<BXTreadSubInterval>(intervals.map {
                when {
                    // Distance intervals are checked first. A missing speed or distance is sent as
                    // 0.0, and a missing incline as 0.
                    it.intervalType == WorkoutIntervalType.NLS_INTERVAL_DISTANCE -> BXTreadSubIntervalDistance(state(it),
                        it.programInterval, it.speedTarget ?: 0.0, it.incline ?: 0, it.distanceInMiles ?: 0.0)
                    // Time-target intervals come next and plain timed ones last, with the same
                    // defaults.
                    isTargeted(it) -> BXTreadSubIntervalTimeTarget(state(it), it.programInterval, it.speedTarget ?: 0.0, it.incline ?: 0,
                        it.timeInSeconds ?: 0, it.displayTarget ?: 0.0, it.displayTargetRangeMin ?: 0.0, it.displayTargetRangeMax ?: 0.0)
                    else -> BXTreadSubIntervalTime(state(it), it.programInterval, it.speedTarget ?: 0.0, it.incline ?: 0, it.timeInSeconds ?: 0)
                }
            }),
            origin
        )
        else -> null
    }
}
