/*
 * Gathers the fixed strings for analytics: event names, property keys and the values that go with
 * those keys. Nothing here runs. Nested objects marked with Key hold the names and keys as const
 * val strings, which the compiler inlines into calling code, so an edited string only reaches
 * callers once they are recompiled. Enums that implement PropertyValue override a value string,
 * and that string is reported instead of the entry's name. Several enums carry no string at all,
 * so their Kotlin name is their only text, and two hold a value without implementing
 * PropertyValue.
 */
package jrny.analytics

object JrnyAnalyticsConstant {
    /**
     * Event names reported to analytics, grouped by feature under the existing section comments.
     * Each string is the name the backend receives, so renaming a constant is harmless but editing
     * its string splits the history of that event under two names.
     */
    object Event : Key {
        // Miscellaneous
        const val CARD_DISPLAYED = "content_card_displayed"

        // Jrny Service
        const val JRNY_STARTED = "jrny_started"
        const val JRNY_READY = "jrny_ready"

        // Navigation
        const val NAVIGATION_PRIMARY_BUTTON_TAPPED = "nav_primary_button_tapped"
        const val NAVIGATION_SECONDARY_BUTTON_TAPPED = "nav_secondary_button_tapped"

        // WorkoutConfig Cards
        const val CARD_CLOSED = "card_closed"
        const val CARD_OPENED = "card_opened"
        const val CARD_SELECTED = "card_selected"
        const val CARD_PREVIEW_VIDEO_STARTED = "workout_preview_video_started"

        // WorkoutConfig Filters
        const val FILTER_SEE_BUTTON_TAPPED = "filter_see_button_tapped"
        const val FILTER_RESET_BUTTON_TAPPED = "filter_reset_button_tapped"
        const val FILTER_DRAWER_OPENED = "filter_drawer_opened"

        // Workout Lifecycle
        const val WORKOUT_INTRODUCTION_START = "workout_introduction_start"
        const val WORKOUT_INITIAL_USER_POSITIONING = "workout_initial_user_positioning"
        const val WORKOUT_STARTED = "workout_started"
        const val WORKOUT_RESUMED = "workout_resumed"
        const val WORKOUT_PAUSED = "workout_paused"
        const val WORKOUT_STOPPED = "workout_stopped"
        const val WORKOUT_COMPLETED = "workout_completed"
        const val WORKOUT_SAVE_COMPLETED = "workout_save_completed"
        const val WORKOUT_VALID_THRESHOLD_MET = "workout_valid_threshold_met"
        const val JOURNAL_WORKOUT_DISPLAYED = "journal_workout_displayed"

        // Onboarding
        const val ONBOARDING_WHATS_NEW_DISPLAYED = "onboarding_whats_new_screen_shown"
        const val ONBOARDING_FITNESS_LEVEL_DISPLAYED = "onboarding_fitness_level_screen_displayed"
        const val ONBOARDING_DECLINE_BUTTON_TAPPED = "onboarding_terms_declined_button_tapped"
        const val ONBOARDING_GOALS_DISPLAYED = "goals_screen_displayed"
        const val ONBOARDING_USER_INFO_DISPLAYED = "onboarding_user_info_screen_displayed"
        const val ONBOARDING_CANCEL_TAPPED = "onboarding_cancel_button_tapped"
        const val ONBOARDING_CONFIRMATION_CODE_DISPLAYED = "onboarding_confirmation_code_screen_displayed"
        const val ONBOARDING_RESEND_CODE_TAPPED = "onboarding_resend_code_tapped"
        const val ONBOARDING_TERMS_PRIVACY_DISPLAYED = "onboarding_terms_privacy_screen_displayed"
        const val ONBOARDING_ADDITIONAL_INFO_DISPLAYED = "onboarding_additional_info_screen_displayed"
        const val ONBOARDING_HEALTH_CONSENT_DISPLAYED = "onboarding_health_consent_screen_displayed"

        // Loading Screen
        const val HOME_GYM_DISPLAYED = "home_gym_screen_shown"
        const val FLOATING_METRICS_BAR_DRAG_EVENT = "fmb_drag_event"

        // Floating Metrics Bar
        const val FMB_START_BUTTON_TAPPED = "start_workout_button_tapped"
        const val FMB_PAUSE_BUTTON_TAPPED = "pause_workout_button_tapped"
        const val FMB_RESUME_BUTTON_TAPPED = "resume_workout_button_tapped"
        const val FMB_SOUND_BUTTON_TAPPED = "sound_button_tapped"
        const val FMB_SETTINGS_BUTTON_TAPPED = "settings_button_tapped"
        const val FMB_EXIT_BUTTON_TAPPED = "exiting_floating_metrics_bar"
        const val FMB_WORKOUT_COMPLETED_EXIT_BUTTON_TAPPED = "workout_completed_exiting_floating_metrics_bar"

        /**
         * Unlike every other member of Event, this is an Int, so it cannot be passed anywhere a
         * String event name is expected.
         */
        const val FMB_WIDGET_ID = 12345

        // APK OTA / Update
        const val DISMISS_UPDATE_BUTTON_TAPPED = "dismiss_update_button_tapped"
        const val FORCED_UPDATE_BUTTON_TAPPED = "forced_update_button_tapped"
        const val FORCED_UPDATE_MODAL_DISPLAYED = "forced_update_modal_displayed"
        const val OPTIONAL_UPDATE_BUTTON_TAPPED = "optional_update_button_tapped"
        const val OPTIONAL_UPDATE_MODAL_DISPLAYED = "optional_update_modal_displayed"

        // Progress Bar
        const val PROGRESS_BAR_STARTED = "progress_bar_started"
        const val PROGRESS_BAR_SLOW_THRESHOLD_MET = "progress_bar_slow_threshold_met"
        const val PROGRESS_BAR_COMPLETED = "progress_bar_completed"
        const val PROGRESS_BAR_CANCELLED = "progress_bar_cancelled"
        const val PROGRESS_BAR_STUCK_THRESHOLD_MET = "progress_bar_stuck_threshold_met"

        // Auxiliary
        const val AUXILIARY_VOLUME_SETTINGS_OPENED = "volume_settings_opened"
        const val AUXILIARY_VOLUME_SETTINGS_CLOSED = "volume_settings_closed"
        const val AUXILIARY_RADIO_SETTINGS_OPENED = "radio_settings_opened"
        const val AUXILIARY_RADIO_SETTINGS_CLOSED = "radio_settings_closed"
        const val AUXILIARY_METRICS_BAR_SETTINGS_OPENED = "metrics_bar_settings_opened"
        const val AUXILIARY_METRICS_BAR_SETTINGS_CLOSED = "metrics_bar_settings_closed"
        const val AUXILIARY_SUBTITLE_SETTINGS_OPENED = "subtitle_settings_opened"
        const val AUXILIARY_SUBTITLE_SETTINGS_CLOSED = "subtitle_settings_closed"
        const val AUXILIARY_CONNECT_SETTINGS_OPENED = "connect_settings_opened"
        const val AUXILIARY_CONNECT_SETTINGS_CLOSED = "connect_settings_closed"
        const val AUXILIARY_ENTERTAINMENT_SETTINGS_OPENED = "entertainment_settings_opened"
        const val AUXILIARY_ENTERTAINMENT_SETTINGS_CLOSED = "entertainment_settings_closed"
        const val AUXILIARY_VIDEO_SCRUBBER_DRAG = "video_scrubber_drag"

        // Subscription web view
        const val SUBSCRIPTION_WEB_VIEW_OPENED = "subscription_web_view_opened"
        const val SUBSCRIPTION_WEB_VIEW_CLOSED = "subscription_web_view_closed"

        // Profile Fragment
        const val PROFILE_SCREEN_BUTTON_TAPPED = "profile_screen_button_tapped"
        const val LOG_OUT_TAPPED = "log_out_tapped"

        // Guest Mode
        const val GUEST_MODE_UNITS_SELECTED = "guest_mode_units_selected"

        // Bluetooth / Wifi Lifecycle
        const val BLUETOOTH_CONNECTION_STARTED = "bluetooth_connection_started"
        const val BLUETOOTH_CONNECTED = "bluetooth_connected"
        const val BLUETOOTH_UNEXPECTEDLY_DISCONNECTED = "bluetooth_unexpectedly_disconnected"
        const val BLUETOOTH_CONNECTION_FAILED = "bluetooth_connection_failed"
        const val BLUETOOTH_UNEXPECTED_DISCONNECT_MODAL_SHOWN = "bluetooth_unexpected_disconnect_modal_shown"
        const val CONSOLE_DISCONNECTED = "console_disconnected"
        const val WIFI_UNEXPECTEDLY_DISCONNECTED = "wifi_unexpectedly_disconnected"
    }

    /**
     * Keys placed on an event to describe it. The first two carry a "jrny." prefix while
     * START_TYPE does not, so each string must be kept exactly as written. The StartType enum
     * below holds strings named for the START_TYPE key.
     */
    object EventProperty : Key {
        const val EVENT_TYPE = "jrny.event_type"
        const val EVENT_NAME = "jrny.event_name"
        const val START_TYPE = "start_type"
    }

    /**
     * Keys for context attributes, as opposed to the per-event details in the other property
     * objects.
     */
    object StandardProperty : Key {
        const val EMULATOR_IS_RUNNING = "emulator_is_running"
        const val APP_IS_BACKGROUNDED = "app_is_backgrounded"
        const val WORKOUT_IS_ACTIVE = "workout_is_active"
        const val CONNECTED_PRODUCT_NAME = "product_connected_name"
        const val CONSOLE_SERIAL_NUMBER = "console_serial_number"
        const val CONSOLE_BLUETOOTH_MAC_ADDRESS = "bluetooth_mac_address"
        const val CONSOLE_SDK_VERSION = "console_sdk_version"
        const val FIRMWARE_VERSION = "firmware_version"
        const val BUILD_NUMBER = "build_number"

        /**
         * The strings of these two keys differ ("jrny.fmb" versus "floating_metrics_bar"), so the
         * two constants are not interchangeable even though their names look alike.
         */
        const val FLOATING_METRICS_BAR = "jrny.fmb"
        const val FLOATING_METRICS_BAR_WIDGET = "floating_metrics_bar"
        const val USER_ID = "user_id"
        const val JRNY_TIMESTAMP = "jrny_timestamp"
    }

    /**
     * Keys describing Bluetooth link state; WifiProperty below does the same for Wi-Fi with a
     * smaller set.
     */
    object BluetoothProperty : Key {
        const val BLUETOOTH_IS_ENABLED = "bluetooth_is_enabled"
        const val BLUETOOTH_IS_CONNECTED = "bluetooth_is_connected"
        const val BLUETOOTH_CONNECTION_STATE = "bluetooth_connection_state"
        const val BLUETOOTH_SIGNAL_STRENGTH = "bluetooth_signal_strength"
        const val BLUETOOTH_PRODUCT_NAME = "bluetooth_product_name"
        const val BLUETOOTH_PRODUCT_BATTERY_LEVEL = "bluetooth_product_battery_level"
    }

    object WifiProperty : Key {
        const val WIFI_IS_ENABLED = "wifi_is_enabled"
        const val WIFI_IS_CONNECTED = "wifi_is_connected"
        const val WIFI_SIGNAL_STRENGTH = "wifi_signal_strength"
    }

    /**
     * Keys for workout details. The string, not the constant name, is what gets reported. For
     * example, the last two keys report as "motion_tracking_enabled" and "camera_enabled", without
     * the "workout_" prefix most of the others carry.
     */
    object WorkoutEventProperty : Key {
        const val WORKOUT_CONTENT_TYPE = "workout_content_type"
        const val WORKOUT_IS_OFFLINE = "workout_is_offline"
        const val WORKOUT_AVG_HEART_RATE = "workout_avg_heart_rate"
        const val WORKOUT_AVG_INCLINE = "workout_avg_incline"
        const val WORKOUT_AVG_SPEED = "workout_avg_speed"
        const val WORKOUT_CALORIES = "workout_calories"
        const val WORKOUT_DURATION = "workout_duration"
        const val WORKOUT_DISTANCE = "workout_avg_distance"
        const val WORKOUT_DISTANCE_IN_MILES = "workout_distance_in_miles"
        const val WORKOUT_BACKEND_ID = "workout_backend_id"
        const val WORKOUT_SUMMARY_ID = "workout_summary_id"
        const val WORKOUT_NAME = "workout_name"
        const val WORKOUT_TOTAL_TIME = "workout_total_time"
        const val LOGGED_IN_MODE = "logged_in_mode"
        const val WORKOUT_PRODUCT_CATEGORY = "workout_product_category"
        const val WORKOUT_TARGET_ZONE = "workout_target_zone_setting"

        const val WORKOUT_STRENGTH_MOTION_TRACKING_ENABLED = "motion_tracking_enabled"
        const val WORKOUT_STRENGTH_CAMERA_ENABLED = "camera_enabled"
    }

    /**
     * The strings are as short as "source" and "title", so they depend on being attached to
     * onboarding events to be told apart. OnboardingTitle below supplies values named for the
     * title key.
     */
    object OnboardingProperty : Key {
        const val ONBOARDING_ACTION_SOURCE = "source"
        const val ONBOARDING_ACTION_TITLE = "title"
    }

    /**
     * CtaSource and CloseSource below carry values named for these two keys.
     */
    object SubscriptionProperty : Key {
        const val CTA_SOURCE = "cta_source"
        const val CLOSE_SOURCE = "close_source"
    }

    /**
     * PROFILE_NAVIGATION_BUTTON_NAME has the same string, "button_name", as
     * FilterProperty.BUTTON_NAME, so both write to one key and an event's name is the only thing
     * that separates them.
     */
    object NavigationProperty : Key {
        const val BOTTOM_NAVIGATION_BUTTON_TAPPED = "button_tapped"
        const val PROFILE_NAVIGATION_BUTTON_NAME = "button_name"
        const val LOG_OUT_SOURCE = "log_out_source"
    }

    /**
     * NUMBER_OF_RESULTS matches the count held by FilterButton.See below.
     */
    object FilterProperty : Key {
        const val NUMBER_OF_RESULTS = "number_of_results"
        const val BUTTON_NAME = "button_name"
    }

    /**
     * ProgressBarDownloadContent below holds values named for the content-type key.
     */
    object ProgressBarProperty : Key {
        const val PROGRESS_BAR_DOWNLOAD_CONTENT_TYPE = "progress_bar_download_content_type"
        const val PROGRESS_BAR_DOWNLOAD_CONTENT_NAME = "progress_bar_download_content_name"
        const val PROGRESS_BAR_LOAD_PERCENTAGE = "progress_bar_load_percentage"
        const val PROGRESS_BAR_TOTAL_TIME = "progress_bar_total_time"
    }

    /**
     * PropertyValue enums work this way: each entry overrides value, and that lower-case string is
     * what is reported, not the entry name. The trailing comma after the last entry is allowed by
     * Kotlin and has no effect.
     */
    enum class StartType(override val value: String) : PropertyValue {
        // JRNY App Starts
        FRESH_INSTALL("fresh_install"),
        APP_START("app_start"),
        WAKE_FROM_BACKGROUND("wake_from_background"),
        WAKE_FROM_PHYSICAL("wake_from_physical"),
    }

    /**
     * Values are the screen titles in snake case; for example, CREATE_A_NEW_PROFILE reports
     * "create_a_new_profile".
     */
    enum class OnboardingTitle(override val value: String) : PropertyValue {
        BEFORE_WE_GET_STARTED("before_we_get_started"),
        PERSONAL_AND_HEALTH_DATA_CONSENT("personal_and_health_data_consent"),
        CREATE_A_NEW_PROFILE("create_a_new_profile"),
        WHAT_ARE_YOUR_GOALS("what_are_your_goals"),
        TELL_ME_ABOUT_YOUR_FITNESS_LEVEL("tell_me_about_your_fitness_level")
    }

    /**
     * UNDEFINED gives callers a value to report when the orientation is neither portrait nor
     * landscape.
     */
    enum class ScreenOrientation(override val value: String) : PropertyValue {
        PORTRAIT("portrait"),
        LANDSCAPE("landscape"),
        UNDEFINED("undefined")
    }

    enum class PrimaryNavigation(override val value: String) : PropertyValue {
        WORKOUTS("workouts"),
        JOURNAL("journal"),
        PROFILE("profile");

        /**
         * This empty companion gives a receiver for companion extension functions, so functions
         * such as PrimaryNavigation.someName(...) can be declared outside this file and called on
         * the enum type.
         */
        companion object {}
    }

    /**
     * Similar to SelectedTab, but the strings differ. For example, JUST_FOR_YOU reports
     * "just_for_you" here and "just_for_you_tab" in SelectedTab, and FAVOURITES reports
     * "favorites" here and "favourites_tab" there. Converting between the two must therefore go
     * through entries, not strings.
     */
    enum class SecondaryNavigation(override val value: String) : PropertyValue {
        JUST_FOR_YOU("just_for_you"),
        VIDEOS("videos"),
        ETW("explore_the_world"),
        FAVOURITES("favorites"),
        PROGRAMS("programs"),
        LEARN("learn"),
        PAST_WORKOUTS("past_workouts"),
        OVERVIEW("overview"),
        /**
         * The semicolon ends the entry list, which Kotlin requires before the companion object
         * that follows.
         */
        UNSUPPORTED("unsupported"); // Indicates an unpredictable scenario

        companion object {}
    }

    /**
     * There is no PAST_WORKOUTS or OVERVIEW entry here, so only the six tab entries and
     * UNSUPPORTED can be reported through this enum.
     */
    enum class SelectedTab(override val value: String) : PropertyValue {
        JUST_FOR_YOU("just_for_you_tab"),
        VIDEOS("videos_tab"),
        ETW("etw_tab"),
        FAVOURITES("favourites_tab"),
        PROGRAMS("programs_tab"),
        LEARN("learn_tab"),
        UNSUPPORTED("unsupported"); // Indicates an unpredictable scenario

        companion object {}
    }

    /**
     * Entries separate guest log-outs from profile log-outs; the strings are named for
     * NavigationProperty.LOG_OUT_SOURCE.
     */
    enum class LogOutSource(override val value: String) : PropertyValue {
        GUEST_LOG_OUT("guest_log_out"),
        GUEST_ADD_PROFILE("guest_add_profile"),
        PROFILE_LOG_OUT("profile_log_out")
    }

    /**
     * NONE gives a reportable value for the case where no subscription action applies.
     */
    enum class SubscriptionAction(override val value: String) : PropertyValue {
        NONE("none"),
        SIGNUP("sign_up"),
        UPGRADE("upgrade"),
        DOWNGRADE("downgrade")
    }
    /**
     * Each value names the screen element a subscription flow was entered from; the strings are
     * named for SubscriptionProperty.CTA_SOURCE.
     */
    enum class CtaSource(override val value: String) : PropertyValue {
        WORKOUT_CARD("workout_card"),
        HEADER_BUTTON("header_button"),
        PROFILE_MEMBERSHIP("profile_membership"),
        JFY("jfy"),
        ENTERTAINMENT_CARD("entertainment_card"),
        DEEPLINK("deeplink"),
        WORKOUT_SUMMARY("workout_summary")
    }

    /**
     * The values tell whether a subscription web view was closed by the app, by the web page or on
     * error; they are named for SubscriptionProperty.CLOSE_SOURCE.
     */
    enum class CloseSource(override val value: String) : PropertyValue {
        APP("app"),
        WEB("web"),
        ERROR("error")
    }

    /**
     * An entry name and its value do not always match, so reported data has to be read by value
     * rather than by entry name.
     */
    enum class StreamingVideoProvider(override val value: String) : PropertyValue {
        NETFLIX("netflix"),
        PRIME("amazon"),
        HULU("hulu"),
        DISNEYPLUS("disney_plus"),
        HBO_MAX("hbo_max")
    }

    /**
     * Unlike most values in this file, these strings are in PascalCase. For example, MASTER
     * reports "MasterVolume", so a comparison must match that casing exactly.
     */
    enum class VolumeType(override val value: String) : PropertyValue {
        MASTER("MasterVolume"),
        MAX_VOICE("MAXVolume"),
        EVRITIX_RADIO("EvritixRadioVolume"),
        VIDEO_VOLUME("VideoVolume"),
        TONES_VOLUME("TonesVolume")
    }

    /**
     * NONE covers a report with no difficulty change chosen, alongside the three directions.
     */
    enum class Difficulty(override val value: String) : PropertyValue {
        LOWER("lower"),
        KEEP("keep"),
        HIGHER("higher"),
        NONE("none")
    }

    /**
     * This enum does not implement PropertyValue, so value is a plain property here and its
     * entries cannot be passed where a PropertyValue is required. Every key shares the
     * "jrnyCustomErrors." prefix.
     */
    enum class ErrorCodeAttribute(val value: String) {
        ERROR_NAME("jrnyCustomErrors.event_name"),
        ERROR_CODE("jrnyCustomErrors.error_code"),
        ERROR_STATUS("jrnyCustomErrors.error_status"),
        ERROR_PATH("jrnyCustomErrors.error_path"),
        ERROR_MESSAGE("jrnyCustomErrors.error_message"),
        ERROR_TIMESTAMP("jrnyCustomErrors.error_timestamp"),
        ERROR_DETAILS("jrnyCustomErrors.error_details")
    }

    /**
     * The private constructor keeps subclasses to those nested here, so a when over FilterButton
     * is exhaustive with See and SeeAll.
     */
    sealed class FilterButton private constructor(override val value: String) : PropertyValue {
        /**
         * A new instance is created for each result count. Two See objects with the same count are
         * therefore distinct instances, while SeeAll is one shared object.
         */
        class See(val numberOfResults: Int) : FilterButton("see")
        object SeeAll : FilterButton("see_all")
    }

    /**
     * Categories group events by the activity in progress, such as in-workout or a kind of
     * pairing.
     */
    enum class EventCategory(override val value: String) : PropertyValue {
        IN_WORKOUT("in_workout"),
        BLUETOOTH_PAIRING("bluetooth_pairing"),
        WIRED_PAIRING("wired_pairing"),
        WIFI_CONNECTION("wifi_connection"),
        LOADING_STATE("loading_state")
    }

    /**
     * Values are short model codes rather than entry names. For example, BIKE_C6 reports "C6". The
     * strings are what analytics sees and what any lookup by value would match.
     */
    enum class MachineModel(override val value: String) : PropertyValue {

        // Max Trainer Machines
        MAX_TRAINER_M6("M6"),
        MAX_TRAINER_M8("M8"),
        MAX_TRAINER_SE("Max_SE"),
        MAX_TRAINER_M9("M9"),
        MAX_TRAINER_M11("M16"),

        // Treadmill Machines
        TREADMILL_T6("T6"),
        TREADMILL_T16("T16"),
        TREADMILL_T116("T116"),
        TREADMILL_T216("T216"),
        TREADMILL_BXT8("T8"),

        // Bike Machine
        BIKE_C6("C6"),
        IC_BIKE_SE("IC_Bike_SE"),
        CBIKE_C7("C7"),
        CBIKE_C9("C9"),
        CBIKE_C10("C10"),
        SCHWINN190_BIKE("SCH190"),
        SCHWINN290_BIKE("SCH290"),
        BIKE_GENERIC_BFX("GenericBikeBFX"),
        BIKE_GENERIC_HZN("GenericBikeHZN"),

        // Elliptical
        SCHWINN490_ELLIPTICAL("SCH490"),

        // Generics
        ELLIPTICAL_GENERIC_BFX("GenericEllipticalBFX"),
        ELLIPTICAL_GENERIC_HZN("GenericEllipticalHZN"),
        TREADMILL_T118("T118"),
        TREADMILL_T218("T218"),
        TREADMILL_T318("T318"),
        TREADMILL_T9("T9"),
        TREADMILL_T101("T101"),
        TREADMILL_GENERIC_BFX("GenericTreadmillBFX"),
        TREADMILL_GENERIC_HZN("GenericTreadmillHZN")
    }

    /**
     * Each entry names one profile-screen button; the strings are named for
     * NavigationProperty.PROFILE_NAVIGATION_BUTTON_NAME.
     */
    enum class ProfileNavigation(override val value: String) : PropertyValue {
        EDIT_PROFILE_AND_PREFERENCES("edit_profile_and_preferences"),
        MANAGE_YOUR_GOALS("manage_your_goals"),
        FEEDBACK_AND_SUPPORT("feedback_and_support"),
        APPS_AND_SERVICES("apps_and_services"),
        MEMBERSHIP("membership"),
        CHANGE_PASSWORD("change_password"),
        PRIVACY_CENTER("privacy_center"),
        LOG_OUT("log_out"),
        ABOUT("about"),
        SCREEN_LOCK("screen_lock"),
        RESTART("restart"),
        DATE_AND_TIME("date_and_time"),
        TIME_FORMAT("time_format");

        companion object {}
    }

    /**
     * This enum has no value string, so its only text form is the entry name, such as "CAMERA".
     */
    enum class PermissionType {
        LOCATION,
        CAMERA
    }

    /**
     * Each message is a raw triple-quoted string, so no escape sequences are processed. Entry
     * names match entries in ClientSideErrorCode, which lets
     * ClientSideErrorMessage.valueOf(code.name) find the message for a code. For ZEROA, ZEROO and
     * ZEROQ that call throws IllegalArgumentException, because those names exist only in
     * ClientSideErrorCode.
     */
    enum class ClientSideErrorMessage(override val value: String) : PropertyValue {
        ZEROB("""Firmware - failed to write response body to disk."""),
        ZEROC("""Failed to fetch firmware file from link."""),
        ZEROD("""Firmware Console update status was null when attempting OTA update."""),
        ZEROE("""Firmware OTA file failed validation"""),
        ZEROF("""Firmware OTA aborted after exceeding retry count"""),
        ZEROG("""Firmware OTA file was for an invalid hardware variant"""),
        ZEROH("""Firmware OTA file not found"""),
        ZEROI("""Firmware OTA application internal error"""),
        ZEROJ("""Firmware OTA application failed validation"""),
        ZEROK("""AWS Cognito login client exception"""),
        ZEROL("""Unhandled login exception"""),
        ZEROM("""JustForYou no network exception, unknown host exception, socket timeout exception"""),
        ZERON("""JustForYou Hal actions are failing"""),
        ZEROP("""WorkoutConfig by content id failed to load"""),
        ZEROR("""Failed to save user EULA version"""),
        ZEROS("""Failed to initialize guest mode"""),
        ZEROT("""Invalid Coaching Script id for Adaptive workout"""),
        ZEROZ("""Invalid Cognito ID"""),
        ZEROAB("""Firebase RemoteConfig fetch failed""")
    }

    /**
     * Each value is the entry name with its "ZERO" prefix written as "0". For example, ZEROAB
     * reports "0AB". There are 22 codes against 19 messages in ClientSideErrorMessage.
     */
    enum class ClientSideErrorCode(override val value: String) : PropertyValue {
        ZEROA("0A"),
        ZEROB("0B"),
        ZEROC("0C"),
        ZEROD("0D"),
        ZEROE("0E"),
        ZEROF("0F"),
        ZEROG("0G"),
        ZEROH("0H"),
        ZEROI("0I"),
        ZEROJ("0J"),
        ZEROK("0K"),
        ZEROL("0L"),
        ZEROM("0M"),
        ZERON("0N"),
        ZEROO("0O"),
        ZEROP("0P"),
        ZEROQ("0Q"),
        ZEROR("0R"),
        ZEROS("0S"),
        ZEROT("0T"),
        ZEROZ("0Z"),
        ZEROAB("0AB")
    }

    /**
     * Like ErrorCodeAttribute, this enum holds a "jrnyCustomErrors."-prefixed value without
     * implementing PropertyValue. Its two entries split client errors from server errors.
     */
    enum class ErrorEventCategory(val value: String) {
        CLIENT_ERROR("jrnyCustomErrors.client_error"),
        SERVER_ERROR("jrnyCustomErrors.server_error")
    }

    /**
     * This enum has no value string, so name and ordinal are its only forms. Renaming or
     * reordering entries changes either of them wherever they are stored or reported.
     */
    enum class NlsOTAApplyStatus {
        NLS_OTA_NO_STATUS,
        NLS_OTA_FILE_NOT_FOUND,
        NLS_OTA_FILE_FAILS_VALIDATION,
        NLS_OTA_FILE_INVALID_HW_VARIANT,
        NLS_OTA_APPLY_CONFIRM_WAITING,
        NLS_OTA_APPLY_CONFIRM_REJECTED,
        NLS_OTA_APPLY_CONFIRM_TIMEOUT,
        NLS_OTA_APPLY_FAILS_VALIDATION,
        NLS_OTA_APPLY_PREPARE,
        NLS_OTA_APPLY_COMPLETE,
        NLS_OTA_DATA_TRANSFER,
        NLS_OTA_ABORTED_LOST_CONNECTION,
        NLS_OTA_ABORTED_RETRY_COUNT,
        NLS_OTA_CANCELED,
        NLS_OTA_INTERNAL_ERROR,
        NLS_OTA_BLE_UPDATE,
        NLS_OTA_SENSOR_UPDATE,
        NLS_OTA_ALL_UPDATES_COMPLETE
    }

    /**
     * This is a plain status set with no value string, like PermissionType.
     */
    enum class SubscriptionStatus {
        NO_SUBSCRIPTION,
        ACTIVE,
        EXPIRED,
        PENDING
    }

    /**
     * The values are capitalised ("Workout", "Firmware"), unlike the snake-case values in most
     * enums here; they are named for ProgressBarProperty.PROGRESS_BAR_DOWNLOAD_CONTENT_TYPE.
     */
    enum class ProgressBarDownloadContent(override val value: String) : PropertyValue {
        WORKOUT("Workout"),
        FIRMWARE("Firmware")
    }
}
