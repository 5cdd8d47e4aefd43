/*
 * Enum of profile menu options, each holding in titleId the string resource id of its title. Entry
 * order fixes each ordinal and the order of values(), so inserting or moving an entry shifts both.
 * The blank lines between groups of entries have no effect on either.
 */
package com.quamelia.evritix.viewmodel.profile.common

import com.quamelia.evritix.R

/**
 * titleId is a plain Int, so nothing checks at compile time that it names a string rather than
 * some other resource type.
 */
enum class ProfileOptionType(val titleId: Int) {

    FEEDBACK_SUPPORT(R.string.menu_item_feedback_support),
    APPS_AND_SERVICES(R.string.menu_item_apps_and_services),
    MEMBERSHIP(R.string.menu_item_membership),
    CHANGE_LANGUAGE(R.string.menu_item_change_language),
    CHANGE_PASSWORD(R.string.menu_item_change_password),
    DATE_AND_TIME(R.string.menu_item_date_and_time),

    PRIVACY_CENTER(R.string.menu_item_privacy_center),
    TREADMILL_SCREEN_LOCK(R.string.menu_item_treadmill_screen_lock),
    PROFILE_INFO(R.string.profile_info),
    MANAGE_GOALS(R.string.menu_item_manage_goals),
    ACCOUNT_SECURITY(R.string.account_security),

    TERM_OF_USE(R.string.user_agreement),
    PRIVACY_POLICY(R.string.menu_item_privacy_policy),
    LICENSE(R.string.icp_info),
    FAQ(R.string.faq),
    ABOUT(R.string.menu_item_about),
    LOG_OUT(R.string.menu_item_log_out),

    TIME_FORMAT(R.string.menu_item_time_format),

    ENABLE_SIMULATION(R.string.menu_item_enable_simulation),
    RESTART_TABLET(R.string.menu_item_restart_tablet),

    FEATURE_FLAG_STATUSES(R.string.menu_item_feature_flag_statuses),
    TEXT_STYLES(R.string.menu_item_feature_text_styles),
    MUSCLE_DEMO(R.string.menu_item_muscle_demo),
    FORCE_CRASH(R.string.menu_item_force_crash)
}
