/*
 * Collects the fixed strings that analytics events carry: property key names, each sharing one
 * dotted prefix, plus a few readable values and entertainment labels. There is no state or logic,
 * only nested objects of constants. Every entry is a const val, so the compiler copies its value
 * into each caller. A changed string therefore reaches another module only once that module is
 * rebuilt. Any edit changes the key or value that events carry.
 */
package jrny.analytics.legacy

/**
* @deprecated
* See JrnyAnalyticsConstant.kt
*/
@Deprecated("See JrnyAnalyticsConstant.kt")
object AnalyticsConstants {
    /**
     * Property names for events. The string value, not the constant's name, is what gets sent.
     * Renaming a constant changes nothing outside the code, but editing a string makes a new key.
     * Every value is the shared prefix followed by a lower-camel name.
     */
    object Key {
        const val screenName = "nls.maxTrainer.screenName"
        const val baseSerialNumber = "nls.maxTrainer.baseSerialNumber"
        const val consoleSerialNumber = "nls.maxTrainer.consoleSerialNumber"
        const val profileHeight = "nls.maxTrainer.profileHeight"
        const val profileAge = "nls.maxTrainer.profileAge"
        const val profileWeight = "nls.maxTrainer.profileWeight"
        const val profileSubscription = "nls.maxTrainer.profileSubscription"
        const val profileGender = "nls.maxTrainer.profileGender"
        const val tabName = "nls.maxTrainer.tabName"
        const val machineMac = "nls.maxTrainer.machineMac"
        /**
         * Card keys come first, and the video keys below mirror them. The URL key is cardUrl here
         * but videoURL there, in both the constant name and the string.
         */
        const val cardContentType = "nls.maxTrainer.cardContentType"
        const val cardContentPremium = "nls.maxTrainer.cardContentPremium" // Is this content premium?
        const val cardWorkout = "nls.maxTrainer.cardWorkout"
        const val cardName = "nls.maxTrainer.cardName"
        const val cardUrl = "nls.maxTrainer.cardUrl"
        const val videoWorkout = "nls.maxTrainer.videoWorkout"
        const val videoName = "nls.maxTrainer.videoName"
        const val videoContentType = "nls.maxTrainer.videoContentType"
        const val videoContentPremium =
            "nls.maxTrainer.videoContentPremium" // Is this content premium?
        const val videoURL = "nls.maxTrainer.videoURL"
        const val userSkipped =
            "nls.maxTrainer.userSkipped"
        const val userRating = "nls.maxTrainer.userRating"
        const val workoutSource =
            "nls.maxTrainer.workoutSource"
        /**
         * The string ends in workoutID with capital letters while the constant is workoutId, so a
         * search for the sent key must use the string's spelling.
         */
        const val workoutId = "nls.maxTrainer.workoutID"
        const val workoutCompleted =
            "nls.maxTrainer.workoutCompleted"
        const val workoutType =
            "nls.maxTrainer.workoutType"
        /**
         * These keys describe the device's state: Bluetooth, location permission and orientation.
         */
        const val deviceBluetoothOn =
            "nls.maxTrainer.deviceBluetoothOn"
        const val deviceLocationPermission =
            "nls.maxTrainer.deviceLocationPermission"
        const val deviceOrientation =
            "nls.maxTrainer.deviceOrientation"
        const val machineConnectionSuccessful =
            "nls.maxTrainer.machineConnectionSuccessful"
        const val machineConnected =
            "nls.maxTrainer.machineConnected"
        const val machineModel =
            "nls.maxTrainer.machineModel"
        /**
         * From here the workout keys cover the start, pauses, adjustments and end-of-workout
         * figures such as heart rate, resistance and calories.
         */
        const val workoutStarted =
            "nls.maxTrainer.workoutStarted"
        const val workoutCompletedIntervals =
            "nls.maxTrainer.workoutCompletedIntervals"
        const val workoutCompletedDuration =
            "nls.maxTrainer.workoutCompletedDuration"
        const val workoutPause =
            "nls.maxTrainer.workoutPause"
        const val workoutStartDuration =
            "nls.maxTrainer.workoutStartDuration"
        const val workoutEndRating =
            "nls.maxTrainer.workoutEndRating"
        const val workoutDuration =
            "nls.maxTrainer.workoutDuration"
        const val workoutAverageHeartRate =
            "nls.maxTrainer.workoutAverageHeartRate"
        const val workoutAverageResistance =
            "nls.maxTrainer.workoutAverageResistance"
        const val workoutCalories =
            "nls.maxTrainer.workoutCalories"
        const val workoutAverageSprintBurnRate =
            "nls.maxTrainer.workoutAverageSprintBurnRate"
        const val workoutIntervals =
            "nls.maxTrainer.workoutIntervals"
        const val loginMethod = "nls.maxTrainer.loginMethod"
        const val switchedProfile =
            "nls.maxTrainer.switchedProfile"
        const val appVersion = "nls.maxTrainer.appVersion"
        const val profileUUID = "nls.maxTrainer.profileUUID"
        const val machineUserSlotNumber =
            "nls.maxTrainer.machineUserSlotNumber"
        const val machineUserSlotMax =
            "nls.maxTrainer.machineUserSlotMax"
        const val workoutAdjustment =
            "nls.maxTrainer.workoutAdjustment"
        const val volumeLevels =
            "nls.maxTrainer.volumeLevels"
        const val deviceVolumeLevel =
            "nls.maxTrainer.deviceVolumeLevel"
        const val workoutPartnerName =
            "nls.maxTrainer.workoutPartnerName"
        const val buttonLabel =
            "nls.maxTrainer.buttonLabel"
        const val workoutEntertainment = "nls.maxTrainer.workoutEntertainment"
        const val workoutRadio = "nls.maxTrainer.workoutRadio"
        const val radioStation = "nls.maxTrainer.radioStation"
        /**
         * Firmware keys cover the current and available versions, the file download, and how long
         * and how successfully an update ran.
         */
        const val firmwareCurrentVersion =
            "nls.maxTrainer.firmwareCurrentVersion"
        const val firmwareAvailableVersion =
            "nls.maxTrainer.firmwareAvailableVersion"
        const val firmwareFileDownloaded =
            "nls.maxTrainer.firmwareFileDownloaded"
        const val firmwareDownloadDuration =
            "nls.maxTrainer.firmwareDownloadDuration"
        const val firmwareUpdateDuration =
            "nls.maxTrainer.firmwareUpdateDuration"
        const val firmwareUpdateSuccess =
            "nls.maxTrainer.firmwareUpdateSuccess"
        const val firmwareUpdateType =
            "nls.maxTrainer.firmwareUpdateType"
        const val message =
            "nls.maxTrainer.message"
    }

    /**
     * These are readable values, not keys. They carry spaces and capitals and no prefix, so
     * anything compared against them must match exactly.
     */
    object ValueType {
        const val loginMethodLogin = "Log In"
        const val loginMethodCreateProfile = "Create Profile"
        const val exploreTheWorld = "Explore the World"
        const val app = "app"
    }

    /**
     * Labels for entertainment kinds. The etw string equals CardType.ETW.theType, so changing one
     * without the other makes them disagree.
     */
    object EntertainmentType {
        const val radio = "Radio"
        const val streaming = "Streaming"
        const val etw = "ETW"
    }
}
