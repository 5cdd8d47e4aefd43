/*
 * WorkoutStreamData holds one sample of live workout readings as mutable fields and can be written
 * with both Java serialization and Gson. Flags are stored as strings in _flags, which Gson writes
 * under "flags". The flags property converts between those strings and StreamDataFlags on every
 * access. The secondary constructor fills fields from named arguments with defaults. deepCopy
 * builds a new instance through that constructor, taking each argument from the current object
 * unless the caller overrides it.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.enums.StreamDataFlags
import com.quamelia.evritix.ui.activeworkout.TiltDirection
import com.quamelia.einstein.Console.Legacy.Constants.CardioPhase
import com.quamelia.einstein.Console.Legacy.T216T116.Constants.T216T116ProgramId
import java.io.Serializable

/**
 * The empty primary constructor leaves every field at its initializer, giving zeros, nulls, an
 * empty flag list and CENTER tilt direction.
 */
class WorkoutStreamData() : Serializable {
    var elapsedTime = 0.0
    var userIndex = 0
    var calories = 0.0            // calories burned
    var burnRate = 0.0
    var rpm = 0.0
    var resistanceLevel = 0
    var power = 0.0
    var intervalCalorieSum = 0.0
    var intervalMaxBurnRate = 0.0
    /**
     * Filled from the constructor's armPower argument, and deepCopy passes it back under that
     * name.
     */
    var upperBodyPower = 0        // upper body power
    var immediateOffset = 0
    var futureOffset = 0
    var programId: T216T116ProgramId? = null
    var phase: CardioPhase? = null
    var incline = 0.0
    /**
     * Set from the constructor and deepCopy parameter actualSpeed, without the MPH suffix.
     */
    var actualSpeedMPH = 0.0                   // actual speed
    var targetIncline = 0.0                    // target incline
    /**
     * Set from the parameter targetSpeed, matching actualSpeedMPH above.
     */
    var targetSpeedMPH = 0.0                   // target speed
    var intervalAvgBurnRate = 0.0
    var intervalAvgHeartRate = 0
    var intervalMaxHeartRate = 0
    var distance = 0.0
    var heartRate = 0.0
    /**
     * Cadence is not a constructor or deepCopy parameter, so every instance built by them has 0.0
     * here.
     */
    var cadence = 0.0
    var tilt = 0
    /**
     * These five nullable fields start as null in both constructors, and deepCopy carries their
     * current value, null included, unless overridden.
     */
    var actualGradeInPercent: Double? = null
    var targetGradeInPercent: Double? = null
    var isEstopPresent: Boolean? = null
    var motorCurrent: Double? = null
    var distanceInMiles: Double? = null    // distance in miles

    /****************************************************
     ** data transferred via getters & setters
     */
    // flag enum names, serialized under "flags"
    @SerializedName("flags")
    var _flags = mutableListOf<String>()

    /**
     * The two tilt percentages and tiltDirection are not constructor parameters, so a deepCopy
     * result has 0, 0 and CENTER regardless of the source object.
     */
    var leftTiltProgressPercentage : Int = 0

    var rightTiltProgressPercentage : Int = 0

    var tiltDirection : TiltDirection = TiltDirection.CENTER

    /**
     * The getter runs valueOf on each stored string and returns a fresh list each time, so editing
     * that result never changes _flags. A string matching no constant makes valueOf throw
     * IllegalArgumentException. The setter replaces the whole backing list with each value's
     * toString, so a one-element list becomes a one-element string list.
     */
    var flags: List<StreamDataFlags>
        get() = _flags.map { StreamDataFlags.valueOf(it) }
        set(value) {
            _flags = value.map { it.toString() }.toMutableList()
        }

    /**
     * The call to this() runs all field initializers first, and the body then overwrites the
     * fields named by the parameters.
     */
    constructor(
        flags: List<StreamDataFlags> = emptyList(),
        elapsedTime: Double = 0.0,
        userIndex: Int = 0,
        calories: Double = 0.0,
        burnRate: Double = 0.0,
        rpm: Double = 0.0,
        resistanceLevel: Int = 0,
        power: Double = 0.0,
        intervalCalorieSum: Double = 0.0,
        intervalMaxBurnRate: Double = 0.0,
        armPower: Int = 0,
        immediateOffset: Int = 0,
        futureOffset: Int = 0,
        programId: T216T116ProgramId? = null,
        phase: CardioPhase? = null,
        incline: Double = 0.0,
        actualSpeed: Double = 0.0,
        targetIncline: Double = 0.0,
        targetSpeed: Double = 0.0,
        intervalAvgBurnRate: Double = 0.0,
        intervalAvgHeartRate: Int = 0,
        intervalMaxHeartRate: Int = 0,
        distance: Double = 0.0,
        heartRate: Double = 0.0,
        tilt: Int = 0,
        actualGradeInPercent: Double? = null,
        targetGradeInPercent: Double? = null,
        isEstopPresent: Boolean? = null,
        motorCurrent: Double? = null,
        distanceInMiles: Double? = null
    ) : this() {
        // Assigning through the flags setter stores strings in a new mutable list rather than
        // keeping the caller's list.
        this.flags = flags
        this.elapsedTime = elapsedTime
        this.userIndex = userIndex
        this.calories = calories
        this.burnRate = burnRate
        this.rpm = rpm
        this.resistanceLevel = resistanceLevel
        this.power = power
        this.intervalCalorieSum = intervalCalorieSum
        this.intervalMaxBurnRate = intervalMaxBurnRate
        this.upperBodyPower = armPower
        this.immediateOffset = immediateOffset
        this.futureOffset = futureOffset
        this.programId = programId
        this.phase = phase
        this.incline = incline
        this.actualSpeedMPH = actualSpeed
        this.targetIncline = targetIncline
        this.targetSpeedMPH = targetSpeed
        this.intervalAvgBurnRate = intervalAvgBurnRate
        this.intervalAvgHeartRate = intervalAvgHeartRate
        this.intervalMaxHeartRate = intervalMaxHeartRate
        this.distance = distance
        this.heartRate = heartRate
        this.tilt = tilt
        this.actualGradeInPercent = actualGradeInPercent
        this.targetGradeInPercent = targetGradeInPercent
        this.isEstopPresent = isEstopPresent
        this.motorCurrent = motorCurrent
        this.distanceInMiles = distanceInMiles
    }

    /**
     * Each default reads the current field, so calling deepCopy(calories = 5.0) copies everything
     * else and changes only calories. Distance, heartRate and tilt are not parameters and always
     * come from this object. The flags default goes through the getter, so the copy gets its own
     * _flags list. programId and phase are passed on as the same references.
     */
    fun deepCopy(
        flags: List<StreamDataFlags> = this.flags,
        elapsedTime: Double = this.elapsedTime,
        userIndex: Int = this.userIndex,
        calories: Double = this.calories,
        burnRate: Double = this.burnRate,
        rpm: Double = this.rpm,
        resistanceLevel: Int = this.resistanceLevel,
        power: Double = this.power,
        intervalCalorieSum: Double = this.intervalCalorieSum,
        intervalMaxBurnRate: Double = this.intervalMaxBurnRate,
        armPower: Int = this.upperBodyPower,
        immediateOffset: Int = this.immediateOffset,
        futureOffset: Int = this.futureOffset,
        programId: T216T116ProgramId? = this.programId,
        phase: CardioPhase? = this.phase,
        incline: Double = this.incline,
        actualSpeed: Double = this.actualSpeedMPH,
        targetIncline: Double = this.targetIncline,
        targetSpeed: Double = this.targetSpeedMPH,
        intervalAvgBurnRate: Double = this.intervalAvgBurnRate,
        intervalAvgHeartRate: Int = this.intervalAvgHeartRate,
        intervalMaxHeartRate: Int = this.intervalMaxHeartRate,
        actualGradeInPercent: Double? = this.actualGradeInPercent,
        targetGradeInPercent: Double? = this.targetGradeInPercent,
        isEstopPresent: Boolean? = this.isEstopPresent,
        motorCurrent: Double? = this.motorCurrent,
        distanceInMiles: Double? = this.distanceInMiles
    ): WorkoutStreamData = WorkoutStreamData(
        flags = flags,
        elapsedTime = elapsedTime,
        userIndex = userIndex,
        calories = calories,
        burnRate = burnRate,
        rpm = rpm,
        resistanceLevel = resistanceLevel,
        power = power,
        intervalCalorieSum = intervalCalorieSum,
        intervalMaxBurnRate = intervalMaxBurnRate,
        armPower = armPower,
        immediateOffset = immediateOffset,
        futureOffset = futureOffset,
        programId = programId,
        phase = phase,
        incline = incline,
        actualSpeed = actualSpeed,
        targetIncline = targetIncline,
        targetSpeed = targetSpeed,
        intervalAvgBurnRate = intervalAvgBurnRate,
        intervalAvgHeartRate = intervalAvgHeartRate,
        intervalMaxHeartRate = intervalMaxHeartRate,
        distance = this.distance,
        heartRate = this.heartRate,
        tilt = this.tilt,
        actualGradeInPercent = actualGradeInPercent,
        targetGradeInPercent = targetGradeInPercent,
        isEstopPresent = isEstopPresent,
        motorCurrent = motorCurrent,
        distanceInMiles = distanceInMiles
    )
}
