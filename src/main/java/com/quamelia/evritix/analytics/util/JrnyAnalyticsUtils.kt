/*
 * Converts app-side navigation, profile, difficulty and content objects into the analytics
 * library's constants and models, and picks a card-grid column count from the device layout. Most
 * converters are extensions on an analytics type's companion, so callers write calls such as
 * SelectedTab.from(screen), and none of them keeps any state. toWorkoutContent hands its
 * difficulty field to toAnalyticsDifficulty. Three mappers have fallbacks: unlisted legacy screens
 * become UNSUPPORTED, unlisted profile options become null, and a null or unlisted difficulty
 * becomes NONE.
 */
package com.quamelia.evritix.analytics.util

import android.content.Context

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.JournalSubnavigationMenu
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.extensions.is600
import com.quamelia.evritix.extensions.isPhoneLayout
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.preview.Difficulty
import com.quamelia.evritix.viewmodel.VideoViewModel
import com.quamelia.evritix.viewmodel.profile.common.ProfileOptionType

import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.model.EtwContent
import jrny.analytics.model.WorkoutContent

/**
 * Only the six workout screens have their own tab; every other legacy screen falls to UNSUPPORTED
 * instead of failing. A new workouts screen therefore needs its own branch here, or its events are
 * reported as UNSUPPORTED.
 */
fun JrnyAnalyticsConstant.SelectedTab.Companion.from(legacyScreen: LegacyAnalyticsMgr.Screen): JrnyAnalyticsConstant.SelectedTab {
    return when (legacyScreen) {
        LegacyAnalyticsMgr.Screen.WorkoutsJustForYou -> JrnyAnalyticsConstant.SelectedTab.JUST_FOR_YOU
        LegacyAnalyticsMgr.Screen.WorkoutsVideos -> JrnyAnalyticsConstant.SelectedTab.VIDEOS
        LegacyAnalyticsMgr.Screen.WorkoutsExploreTheWorld -> JrnyAnalyticsConstant.SelectedTab.ETW
        LegacyAnalyticsMgr.Screen.WorkoutsFavorites -> JrnyAnalyticsConstant.SelectedTab.FAVOURITES
        LegacyAnalyticsMgr.Screen.WorkoutsPrograms -> JrnyAnalyticsConstant.SelectedTab.PROGRAMS
        LegacyAnalyticsMgr.Screen.WorkoutsLearn -> JrnyAnalyticsConstant.SelectedTab.LEARN
        else -> JrnyAnalyticsConstant.SelectedTab.UNSUPPORTED
    }
}

/** create Primary Navigation from App's [BottomNavigationTabs] */
fun JrnyAnalyticsConstant.PrimaryNavigation.Companion.from(bottomTab: BottomNavigationTabs): JrnyAnalyticsConstant.PrimaryNavigation {
    // The when has no else and is used as the return value, so it must cover every
    // BottomNavigationTabs case. Adding a tab stops this from compiling until the new tab is
    // mapped here.
    return when (bottomTab) {
        BottomNavigationTabs.JOURNAL -> JrnyAnalyticsConstant.PrimaryNavigation.JOURNAL
        BottomNavigationTabs.WORKOUTS -> JrnyAnalyticsConstant.PrimaryNavigation.WORKOUTS
        BottomNavigationTabs.PROFILE -> JrnyAnalyticsConstant.PrimaryNavigation.PROFILE
    }
}

/**
 * Exhaustive like the bottom-tab mapper, so each new workout submenu entry needs a branch here.
 * FAVORITES maps to the differently spelled FAVOURITES constant.
 */
fun JrnyAnalyticsConstant.SecondaryNavigation.Companion.from(menu: WorkoutSubnavigationMenu): JrnyAnalyticsConstant.SecondaryNavigation {
    return when (menu) {
        WorkoutSubnavigationMenu.JUST_FOR_YOU -> JrnyAnalyticsConstant.SecondaryNavigation.JUST_FOR_YOU
        WorkoutSubnavigationMenu.PROGRAMS -> JrnyAnalyticsConstant.SecondaryNavigation.PROGRAMS
        WorkoutSubnavigationMenu.ETW -> JrnyAnalyticsConstant.SecondaryNavigation.ETW
        WorkoutSubnavigationMenu.VIDEOS -> JrnyAnalyticsConstant.SecondaryNavigation.VIDEOS
        WorkoutSubnavigationMenu.FAVORITES -> JrnyAnalyticsConstant.SecondaryNavigation.FAVOURITES
        WorkoutSubnavigationMenu.LEARN -> JrnyAnalyticsConstant.SecondaryNavigation.LEARN
    }
}

/**
 * Overloads the workout-menu mapper under the same name. The compiler picks between them by the
 * argument's static type, and both write into the same SecondaryNavigation type.
 */
fun JrnyAnalyticsConstant.SecondaryNavigation.Companion.from(menu: JournalSubnavigationMenu): JrnyAnalyticsConstant.SecondaryNavigation {
    return when (menu) {
        JournalSubnavigationMenu.OVERVIEW -> JrnyAnalyticsConstant.SecondaryNavigation.OVERVIEW
        JournalSubnavigationMenu.PAST_WORKOUTS -> JrnyAnalyticsConstant.SecondaryNavigation.PAST_WORKOUTS
    }
}

/** create [ProfileNavigation] from App's ProfileOptionType */
fun JrnyAnalyticsConstant.ProfileNavigation.Companion.from(profileOptionType: ProfileOptionType): JrnyAnalyticsConstant.ProfileNavigation? {
    // The result is nullable. Options outside these twelve, reached through else, return null, so
    // callers must handle a null result.
    return when (profileOptionType) {
        ProfileOptionType.MANAGE_GOALS -> JrnyAnalyticsConstant.ProfileNavigation.MANAGE_YOUR_GOALS
        ProfileOptionType.FEEDBACK_SUPPORT -> JrnyAnalyticsConstant.ProfileNavigation.FEEDBACK_AND_SUPPORT
        ProfileOptionType.APPS_AND_SERVICES -> JrnyAnalyticsConstant.ProfileNavigation.APPS_AND_SERVICES
        ProfileOptionType.MEMBERSHIP -> JrnyAnalyticsConstant.ProfileNavigation.MEMBERSHIP
        ProfileOptionType.CHANGE_PASSWORD -> JrnyAnalyticsConstant.ProfileNavigation.CHANGE_PASSWORD
        ProfileOptionType.PRIVACY_CENTER -> JrnyAnalyticsConstant.ProfileNavigation.PRIVACY_CENTER
        ProfileOptionType.LOG_OUT -> JrnyAnalyticsConstant.ProfileNavigation.LOG_OUT
        ProfileOptionType.ABOUT -> JrnyAnalyticsConstant.ProfileNavigation.ABOUT
        ProfileOptionType.TREADMILL_SCREEN_LOCK -> JrnyAnalyticsConstant.ProfileNavigation.SCREEN_LOCK
        ProfileOptionType.RESTART_TABLET -> JrnyAnalyticsConstant.ProfileNavigation.RESTART
        ProfileOptionType.TIME_FORMAT -> JrnyAnalyticsConstant.ProfileNavigation.TIME_FORMAT
        ProfileOptionType.DATE_AND_TIME -> JrnyAnalyticsConstant.ProfileNavigation.DATE_AND_TIME
        else -> null
    }
}

/** return a [WorkoutContent] with the visible extracted fields from [JrnyContentData]*/
fun JrnyContentData.toWorkoutContent(): WorkoutContent {
    // Name, distance and trainer come from the nested content. The id, type name, partner,
    // duration and the computed is/has flags come from this object. The selected difficulty passes
    // through toAnalyticsDifficulty, so a null selection is reported as NONE.
    return WorkoutContent(
        jrnyId = this.jrnyId,
        contentName = content.contentName,
        contentTypeName = this.contentType.name,
        distanceInMiles = content.distanceInMiles,
        isAdaptive = this.isAdaptive(),
        isWeightsWorkout = this.isWeightsWorkout(),
        isVideoWorkout = this.isVideoWorkout(),
        hasVirtualCoach = this.hasVirtualCoach,
        isIfa = this.isIfa(),
        workoutPartnerName = this.workoutPartnerName,
        trainerName = content.trainerName,
        isFavorited = this.isFavorited(),
        isEtw = this.isEtw(),
        durationInSeconds = this.durationInSeconds,
        difficulty = this.selectedDifficulty.toAnalyticsDifficulty(),
    )
}

/** Map difficulty enums to analytics constants */
fun Difficulty?.toAnalyticsDifficulty(): JrnyAnalyticsConstant.Difficulty {
    // This is an extension on a nullable receiver, so it can be called on a null value. For
    // example, a null selection gives NONE, EASY gives LOWER and HARD gives HIGHER. The else
    // branch sends any other Difficulty value to NONE.
    return when (this) {
        null -> JrnyAnalyticsConstant.Difficulty.NONE
        Difficulty.EASY -> JrnyAnalyticsConstant.Difficulty.LOWER
        Difficulty.RECOMMENDED -> JrnyAnalyticsConstant.Difficulty.KEEP
        Difficulty.HARD -> JrnyAnalyticsConstant.Difficulty.HIGHER
        else -> JrnyAnalyticsConstant.Difficulty.NONE
    }
}

/** Create [EtwContent] from VideoViewModel */
fun VideoViewModel.toEtwContent(): EtwContent {
    // Copies the title, favourite status and completion status from the view model unchanged.
    return EtwContent(
        title = this.title,
        favoriteStatus = this.favoriteStatus,
        completionStatus = this.completionStatus
    )
}

/**
 * Returns the number of columns we need to use in card grids
 */
fun getCardColumns(context: Context):Int{
    // The branches are checked in order, so a phone layout gets 1 column even when is600 is also
    // true. Otherwise is600 gives 3 columns, and anything else gives 4.
    return  when{
        context.isPhoneLayout->1
        context.is600 -> 3
        else -> 4
    }
}
