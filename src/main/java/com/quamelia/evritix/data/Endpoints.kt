/*
 * Keeps one set of named endpoint strings as a persisted Realm object, one nullable String field
 * per name. Because the class extends RealmObject, Realm stores each var as a column. It can build
 * instances in two ways. The no-arg constructor leaves everything null. The full constructor fills
 * all sixty fields from positional arguments. Nothing here checks or derives any value, so
 * whatever a caller passes, null included, is exactly what gets stored and read back.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * The class must stay open because Realm generates proxy subclasses of model classes. Every
 * property is a nullable var, so readers must handle null for any name that was never supplied.
 */
open class Endpoints : RealmObject {
    /**
     * Fields are declared in ASCII order, where uppercase letters sort before lowercase ones
     * (viUser before videoProgress). The constructor does not follow this order. For example, this
     * first field is the 21st constructor parameter.
     */
    var adaptiveCardioTargets: String? = null

    var appReview: String? = null

    var bluetooth: String? = null

    var bluetoothUser: String? = null

    var calorieSummary: String? = null

    var coachingScript: String? = null

    var consoleUuids: String? = null

    var consoleUuidsWithConsole: String? = null

    var contentProgress: String? = null

    var cookie: String? = null

    var createProfileLink: String? = null

    var customWorkout: String? = null

    var deleteProfileLinkByMachineAndUserIndex: String? = null

    var etwRoutes: String? = null

    var eulaAcceptance: String? = null

    var eulaAcceptanceLatest: String? = null

    var favoriteVideo: String? = null

    var featuredContent: String? = null

    var fitnessGoals: String? = null

    var goalProgress: String? = null

    var goals: String? = null

    var halActions: String? = null

    /**
     * halActionsV2 is independent of halActions. The constructor sets each from its own argument,
     * so supplying only one leaves the other null.
     */
    var halActionsV2: String? = null

    var linkedProfiles: String? = null

    var nps: String? = null

    var ota: String? = null

    var recommendationsV3: String? = null

    var saveGoal: String? = null

    var saveSubscription: String? = null

    var saveWorkout: String? = null

    var startingExerciseLevels: String? = null

    var subscription: String? = null

    var subscriptionAction: String? = null

    var subscriptionStatus: String? = null

    var supportIssue: String? = null

    var supportedProducts: String? = null

    var synthesize: String? = null

    var terrainData: String? = null

    var ttsAsync: String? = null

    var ttsCookies: String? = null

    var userExists: String? = null

    var userFitnessGoals: String? = null

    var userInfo: String? = null

    var userProducts: String? = null

    var userProfileLinks: String? = null

    var viUser: String? = null

    var viUserCalibration: String? = null

    var videoProgress: String? = null

    var videoRating: String? = null

    var videos: String? = null

    var videosContent: String? = null

    var workingContentRating: String? = null

    var workingContentRatingV2: String? = null

    var workoutConfigForContent: String? = null

    var workoutConfigs: String? = null

    var workoutDetail: String? = null

    var workoutDetailV2: String? = null

    var workoutHistory: String? = null

    var workoutHistoryV2: String? = null

    var workoutTotals: String? = null

    /**
     * Takes sixty String? parameters that map one-to-one onto the fields, but in an order unlike
     * the declarations. Because every parameter has the same type, swapping two positional
     * arguments compiles without error and stores values under the wrong names. Named arguments
     * avoid this.
     */
    constructor(bluetooth: String?, bluetoothUser: String?, calorieSummary: String?, consoleUuids: String?, cookie: String?, createProfileLink: String?, customWorkout: String?, eulaAcceptance: String?, eulaAcceptanceLatest: String?, favoriteVideo: String?, featuredContent: String?, fitnessGoals: String?, goals: String?, goalProgress: String?, halActions: String?, halActionsV2: String?, linkedProfiles: String?, nps: String?, ota: String?, recommendationsV3: String?, adaptiveCardioTargets: String?, saveGoal: String?, saveSubscription: String?, saveWorkout: String?, subscription: String?, subscriptionStatus: String?, supportIssue: String?, supportedProducts: String?, userExists: String?, userFitnessGoals: String?, userProducts: String?, userProfileLinks: String?, videos: String?, videosContent: String?, etwRoutes: String?, videoProgress: String?, contentProgress: String?, videoRating: String?, workingContentRating: String?, workingContentRatingV2: String?, workoutConfigs: String?, workoutConfigForContent: String?, workoutDetail: String?, workoutDetailV2: String?, workoutHistory: String?, workoutHistoryV2: String?, workoutTotals: String?, appReview: String?, consoleUuidsWithConsole: String?, deleteProfileLinkByMachineAndUserIndex: String?, viUser: String?, viUserCalibration: String?, userInfo: String?, terrainData: String?, startingExerciseLevels: String?, subscriptionAction: String?, synthesize: String?, ttsAsync: String?, ttsCookies: String?, coachingScript: String?) {
        // Assignments follow the parameter order, not the declaration order. Each of the sixty
        // fields is assigned exactly once, with no defaults or conversion.
        this.bluetooth = bluetooth
        this.bluetoothUser = bluetoothUser
        this.calorieSummary = calorieSummary
        this.consoleUuids = consoleUuids
        this.cookie = cookie
        this.createProfileLink = createProfileLink
        this.customWorkout = customWorkout
        this.eulaAcceptance = eulaAcceptance
        this.eulaAcceptanceLatest = eulaAcceptanceLatest
        this.favoriteVideo = favoriteVideo
        this.featuredContent = featuredContent
        this.fitnessGoals = fitnessGoals
        this.goals = goals
        this.goalProgress = goalProgress
        this.halActions = halActions
        this.halActionsV2 = halActionsV2
        this.linkedProfiles = linkedProfiles
        this.nps = nps
        this.ota = ota
        this.recommendationsV3 = recommendationsV3
        // adaptiveCardioTargets sits between recommendationsV3 and saveGoal here, matching its
        // place in the parameter list rather than its place among the fields.
        this.adaptiveCardioTargets = adaptiveCardioTargets
        this.saveGoal = saveGoal
        this.saveSubscription = saveSubscription
        this.saveWorkout = saveWorkout
        this.subscription = subscription
        this.subscriptionStatus = subscriptionStatus
        this.supportIssue = supportIssue
        this.supportedProducts = supportedProducts
        this.userExists = userExists
        this.userFitnessGoals = userFitnessGoals
        this.userProducts = userProducts
        this.userProfileLinks = userProfileLinks
        this.videos = videos
        this.videosContent = videosContent
        this.etwRoutes = etwRoutes
        this.videoProgress = videoProgress
        this.contentProgress = contentProgress
        this.videoRating = videoRating
        this.workingContentRating = workingContentRating
        this.workingContentRatingV2 = workingContentRatingV2
        this.workoutConfigs = workoutConfigs
        this.workoutConfigForContent = workoutConfigForContent
        this.workoutDetail = workoutDetail
        this.workoutDetailV2 = workoutDetailV2
        this.workoutHistory = workoutHistory
        this.workoutHistoryV2 = workoutHistoryV2
        this.workoutTotals = workoutTotals
        // The final thirteen parameters, from appReview through coachingScript, are appended after
        // workoutTotals. Any new field added to the class needs both a parameter and an assignment
        // here, or it stays null for callers of this constructor.
        this.appReview = appReview
        this.consoleUuidsWithConsole = consoleUuidsWithConsole
        this.deleteProfileLinkByMachineAndUserIndex = deleteProfileLinkByMachineAndUserIndex
        this.viUser = viUser
        this.viUserCalibration = viUserCalibration
        this.userInfo = userInfo
        this.terrainData = terrainData
        this.startingExerciseLevels = startingExerciseLevels
        this.subscriptionAction = subscriptionAction
        this.synthesize = synthesize
        this.ttsAsync = ttsAsync
        this.ttsCookies = ttsCookies
        this.coachingScript = coachingScript
    }

    /**
     * Realm needs a public no-argument constructor to instantiate model objects. An instance made
     * here has every field null until set.
     */
    constructor() {
    }
}
