package com.quamelia.evritix.data.enums

// **************************************************************
// System Launcher intent extras
// **************************************************************

// Extra for base serial number response.
const val EXTRA_BASE_SERIAL_NUMBER = "com.quamelia.systemlauncher.EXTRA_RESPONSE_BASE_SERIAL_NUMBER_VALUE"

// Extra for console serial number response.
const val EXTRA_CONSOLE_SERIAL_NUMBER = "SL_RESPONSE_PLATFORM_SERIAL_NUMBER_VALUE"

// Extra for bluetooth mac address response.
const val EXTRA_BT_MAC_ADDRESS = "com.quamelia.systemlauncher.EXTRA_RESPONSE_BT_MAC_ADDRESS_VALUE"

// Extra for ethernet mac address response.
const val EXTRA_ETH_MAC_ADDRESS = "com.quamelia.systemlauncher.EXTRA_RESPONSE_ETH_MAC_ADDRESS_VALUE"

// Extra for wifi mac address response.
const val WIFI_MAC_ADDRESS = "SL_RESPONSE_WIFI_MAC_ADDRESS_VALUE"

// Invalid response to requests.
const val EXTRA_RESPONSE_FAIL = "com.quamelia.systemlauncher.EXTRA_RESPONSE_FAIL"

// Valid response to requests.
const val EXTRA_RESPONSE_SUCCESS = "com.quamelia.systemlauncher.EXTRA_RESPONSE_SUCCESS"

// Extra for a true response to requests.
const val SL_EXTRA_RESPONSE_TRUE = "com.quamelia.systemlauncher.EXTRA_RESPONSE_TRUE"

// Extra for a false response to requests.
const val SL_EXTRA_RESPONSE_FALSE = "com.quamelia.systemlauncher.EXTRA_RESPONSE_FALSE"

// Extra for requested Android OS version.
const val EXTRA_ANDROID_OS_VERSION = "com.quamelia.systemlauncher.EXTRA_RESPONSE_ANDROID_OS_VERSION"

// Extra for response to Zest launcher request.
const val EXTRA_LAUNCHER_MODE = "com.quamelia.systemlauncher.EXTRA_LAUNCHER_MODE"

// Extra for Zest response to package clear data request.
const val EXTRA_CLEAR_APPLICATION_DATA_PACKAGE_NAME = "EXTRA_CLEAR_APPLICATION_DATA_PACKAGE_NAME"

// Extra for Zest third party kill request.
const val EXTRA_KILL_THIRD_PARTY_APP_PACKAGE_NAME = "com.quamelia.systemlauncher.EXTRA_KILL_THIRD_PARTY_APP_PACKAGE_NAME"

// Extra for launch third part app by package name request.
const val EXTRA_LAUNCH_THIRD_PARTY_APP_PACKAGE_NAME = "com.quamelia.systemlauncher.EXTRA_LAUNCH_THIRD_PARTY_APP_PACKAGE_NAME"

// Extra for third party app inventory list.
const val EXTRA_INVENTORY = "com.quamelia.systemlauncher.EXTRA_INVENTORY"

// Extra for ZEST screen state.
const val EXTRA_SCREEN_STATE = "com.quamelia.systemlauncher.EXTRA_SCREEN_STATE"

// Extra for ZEST settings manager mode value.
const val EXTRA_SETTINGS_MANAGER_MODE = "com.quamelia.systemlauncher.EXTRA_SETTINGS_MANAGER_MODE"

// Extra for getting backlight value.
const val EXTRA_BACKLIGHT_VALUE = "com.quamelia.systemlauncher.EXTRA_BACKLIGHT_VALUE"

// **************************************************************
// System Launcher broadcast intent request actions
// **************************************************************

// Request to get backlight state.
const val SL_REQUEST_GET_BACKLIGHT_STATE = "com.quamelia.systemlauncher.SL_REQUEST_GET_BACKLIGHT_STATE"

// Request to get the base serial number from Zest, e.g. 6560001.
const val SL_REQUEST_BASE_SERIAL_NUMBER = "com.quamelia.systemlauncher.SL_REQUEST_BASE_SERIAL_NUMBER"

// Request to get the console serial number from Zest, e.g. P6560001.
const val SL_REQUEST_CONSOLE_SERIAL_NUMBER = "com.quamelia.systemlauncher.SL_REQUEST_PLATFORM_SERIAL_NUMBER"

// Request to get the bluetooth mac address from Zest.
const val SL_REQUEST_BT_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_REQUEST_BT_MAC_ADDRESS"

// Request to get the ethernet mac address from Zest.
const val SL_REQUEST_ETH_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_REQUEST_ETH_MAC_ADDRESS"

// Request to get the wifi mac address from ZEST.
const val SL_REQUEST_WIFI_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_REQUEST_WIFI_MAC_ADDRESS"

// Request to launch the calibration application.
const val SL_REQUEST_LAUNCH_CALIBRATION_APP = "com.quamelia.systemlauncher.SL_REQUEST_CALIBRATION_APP_LAUNCH"

// Request to launch full functionality home screen.
const val SL_REQUEST_LAUNCH_JRNY_GUEST_MODE = "com.quamelia.systemlauncher.SL_REQUEST_LAUNCH_JRNY_GUEST_MODE"

// Request to get the Android OS version.
const val SL_REQUEST_ANDROID_OS_VERSION = "com.quamelia.systemlauncher.SL_REQUEST_ANDROID_OS_VERSION"

// Request to check for ZEST and OTA updates.
const val SL_REQUEST_CHECK_FOR_UPDATES = "com.quamelia.systemlauncher.SL_REQUEST_CHECK_FOR_UPDATES"

// Request to clear system cache in ZEST.
const val SL_REQUEST_CLEAR_SYSTEM_CACHE = "com.quamelia.systemlauncher.SL_REQUEST_CLEAR_SYSTEM_CACHE"

// Request to factory reset ZEST.
const val SL_REQUEST_FACTORY_RESET = "com.quamelia.systemlauncher.SL_REQUEST_FACTORY_RESET"

// Request to power off console.
const val SL_REQUEST_POWER_OFF = "com.quamelia.systemlauncher.SL_REQUEST_POWER_OFF"

// Request to restart console.
const val SL_REQUEST_RESTART = "com.quamelia.systemlauncher.SL_REQUEST_RESTART"

// Request to exit demo mode on Zest.
const val SL_REQUEST_DISABLE_DEMO_MODE = "com.quamelia.systemlauncher.SL_REQUEST_DISABLE_DEMO_MODE"

// Request to enable debugging via ADB on ZEST.
const val SL_REQUEST_ADB_DEBUG_ENABLE = "com.quamelia.systemlauncher.SL_REQUEST_ADB_DEBUG_ENABLE"

// Request to disable debugging via ADB on ZEST.
const val SL_REQUEST_ADB_DEBUG_DISABLE = "com.quamelia.systemlauncher.SL_REQUEST_ADB_DEBUG_DISABLE"

//// **************************************************************
// System Launcher broadcast intent response actions
// **************************************************************

// Response to request to get backlight state action for on.
const val SL_RESPONSE_BACKLIGHT_STATE_ON = "com.quamelia.systemlauncher.SL_RESPONSE_BACKLIGHT_STATE_ON"

// Response to request to get backlight state action for off.
const val SL_RESPONSE_BACKLIGHT_STATE_OFF = "com.quamelia.systemlauncher.SL_RESPONSE_BACKLIGHT_STATE_OFF"

// Response to request to get base serial number from Zest, e.g. 6560001.
const val SL_RESPONSE_BASE_SERIAL_NUMBER = "com.quamelia.systemlauncher.SL_RESPONSE_BASE_SERIAL_NUMBER"

// Response to request to get the console serial number from Zest, e.g. P6560001.
const val SL_RESPONSE_CONSOLE_SERIAL_NUMBER = "com.quamelia.systemlauncher.SL_RESPONSE_PLATFORM_SERIAL_NUMBER"

// Response to request to the bluetooth mac address from Zest.
const val SL_RESPONSE_BT_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_RESPONSE_BT_MAC_ADDRESS"

// Response to request to the ethernet mac address from Zest.
const val SL_RESPONSE_ETH_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_RESPONSE_ETH_MAC_ADDRESS"

// Response to request to the wifi mac address from Zest.
const val SL_RESPONSE_WIFI_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_RESPONSE_WIFI_MAC_ADDRESS"

// Response to request to launch full functionality home.
const val SL_RESPONSE_LAUNCH_JRNY_GUEST_MODE = "com.quamelia.systemlauncher.SL_RESPONSE_LAUNCH_JRNY_GUEST_MODE"

// Response to request to get Android OS version.
const val SL_RESPONSE_ANDROID_OS_VERSION = "com.quamelia.systemlauncher.SL_RESPONSE_ANDROID_OS_VERSION"

// Response to request to check for ZEST and OTA updates.
const val SL_RESPONSE_CHECK_FOR_UPDATES = "com.quamelia.systemlauncher.SL_RESPONSE_CHECK_FOR_UPDATES"

// Response to request to exit demo mode on Zest.
const val SL_RESPONSE_DISABLE_DEMO_MODE = "com.quamelia.systemlauncher.SL_RESPONSE_DISABLE_DEMO_MODE"

// **************************************************************
// Demo mode broadcast intent request actions
// **************************************************************

// Broadcast from User Interface that it is exiting.
const val SL_SETTINGS_MANAGER_APP_EXITING = "com.quamelia.systemlauncher.SL_SETTINGS_MANAGER_APP_EXITING"

// Broadcast from power button device service.
const val SL_DEVICE_BUTTON_PRESSED_POWER = "com.quamelia.systemlauncher.SL_DEVICE_BUTTON_PRESSED_POWER"

// **************************************************************
// Demo mode content broadcast intent request actions
// **************************************************************

// Request to enable demo mode on Zest.
const val SL_REQUEST_ENABLE_DEMO_MODE = "com.quamelia.systemlauncher.SL_REQUEST_ENABLE_DEMO_MODE"

// Request to request ZEST launcher mode type
const val SL_REQUEST_GET_LAUNCHER_MODE = "com.quamelia.systemlauncher.SL_REQUEST_GET_LAUNCHER_MODE"

// Request to kill 3p app package.
const val SL_REQUEST_KILL_THIRD_PARTY_APP = "com.quamelia.systemlauncher.SL_REQUEST_KILL_THIRD_PARTY_APP"

// Request to launch apps when ZEST is in demo mode.
const val SL_REQUEST_LAUNCH_DEMO_APP = "com.quamelia.systemlauncher.SL_REQUEST_LAUNCH_DEMO_APP"

// Request to kill the currently running entertainment.
const val SL_REQUEST_KILL_ENTERTAINMENT = "com.quamelia.systemlauncher.SL_WORKOUT_COMPLETE"

// **************************************************************
// Demo mode content broadcast intent response actions
// **************************************************************

// Response to request to get ZEST launcher mode type.
const val SL_RESPONSE_GET_LAUNCHER_MODE = "com.quamelia.systemlauncher.SL_RESPONSE_GET_LAUNCHER_MODE"

// Response to request to get enable demo mode on Zest.
const val SL_RESPONSE_ENABLE_DEMO_MODE = "com.quamelia.systemlauncher.SL_RESPONSE_ENABLE_DEMO_MODE"

// Response to request to kill 3p app package.
const val SL_RESPONSE_KILL_THIRD_PARTY_APP = "com.quamelia.systemlauncher.SL_RESPONSE_KILL_THIRD_PARTY_APP"

// Response to request to launch 3p app.
const val SL_RESPONSE_LAUNCH_THIRD_PARTY_APP = "com.quamelia.systemlauncher.SL_RESPONSE_LAUNCH_THIRD_PARTY_APP"

// Response to request to launch apps when ZEST is in demo mode.
const val SL_RESPONSE_LAUNCH_DEMO_APP = "com.quamelia.systemlauncher.SL_RESPONSE_LAUNCH_DEMO_APP"

// **************************************************************
// Settings manager broadcast intent request actions
// **************************************************************

// Generic request to launch the settings manager.
const val SL_REQUEST_SETTINGS_MANAGER_LAUNCH = "com.quamelia.systemlauncher.SL_REQUEST_SETTINGS_MANAGER_LAUNCH";

// Request from settings manager to the service to get the third party application inventory.
const val SL_REQUEST_INVENTORY_THIRD_PARTY_APPS = "com.quamelia.systemlauncher.SL_REQUEST_INVENTORY_THIRD_PARTY_APPS";

// Request to launch third party application.
const val SL_REQUEST_LAUNCH_THIRD_PARTY_APP = "com.quamelia.systemlauncher.SL_REQUEST_LAUNCH_THIRD_PARTY_APP";

// Request to enable app monitor mode.
const val SL_REQUEST_APP_MONITOR_ENABLE = "com.quamelia.systemlauncher.SL_REQUEST_APP_MONITOR_ENABLE";
/**
 * Enabling app monitoring causes 2 things to happen.
 * 1. Any user launch request launches or re-foregrounds the ZEST application that was most recently used.
 * 2. Telephony and push notifications are enabled.
 */

// Request to disable app monitor mode.
const val SL_REQUEST_APP_MONITOR_DISABLE = "com.quamelia.systemlauncher.SL_REQUEST_APP_MONITOR_DISABLE";

// Request to see if a workout is currently in progress.
const val SL_REQUEST_IS_WORKOUT_IN_PROGRESS = "com.quamelia.systemlauncher.SL_REQUEST_IS_WORKOUT_IN_PROGRESS";

// Request to get the current backlight value.
const val SL_REQUEST_GET_BACKLIGHT = "com.quamelia.systemlauncher.SL_REQUEST_GET_BACKLIGHT";

// Request to enable the backlight.
const val SL_REQUEST_ENABLE_BACKLIGHT = "com.quamelia.systemlauncher.SL_REQUEST_ENABLE_BACKLIGHT";

// Request to disable the backlight.
const val SL_REQUEST_DISABLE_BACKLIGHT = "com.quamelia.systemlauncher.SL_REQUEST_DISABLE_BACKLIGHT";

// Request to set the backlight.
const val SL_REQUEST_SET_BACKLIGHT = "com.quamelia.systemlauncher.SL_REQUEST_SET_BACKLIGHT";

// Request to clear the cache and data for a given application.
const val SL_REQUEST_CLEAR_APPLICATION_DATA = "com.quamelia.systemlauncher.SL_REQUEST_CLEAR_APPLICATION_DATA";

// Request to disconnect all bluetooth connections within the settings manager.
const val SL_REQUEST_SETTINGS_MANAGER_DISCONNECT_ALL_BT = "com.quamelia.systemlauncher.SL_REQUEST_SETTINGS_MANAGER_DISCONNECT_ALL_BT";

// Request to enable hardware app test mode.
const val SL_REQUEST_ENABLE_HW_APP_TEST_MODE = "com.quamelia.systemlauncher.SL_REQUEST_ENABLE_HW_APP_TEST_MODE";

// Request to disable hardware app test mode.
const val SL_REQUEST_DISABLE_HW_APP_TEST_MODE = "com.quamelia.systemlauncher.SL_REQUEST_DISABLE_HW_APP_TEST_MODE";

// Request to enable utility test app mode.
const val SL_REQUEST_ENABLE_UTILITY_TEST_APP_MODE = "com.quamelia.systemlauncher.SL_REQUEST_ENABLE_UTILITY_TEST_APP_MODE";

// Request to disable utility test app mode.
const val SL_REQUEST_DISABLE_UTILITY_TEST_APP_MODE = "com.quamelia.systemlauncher.SL_REQUEST_DISABLE_UTILITY_TEST_APP_MODE";

// **************************************************************
// Settings manager broadcast intent response actions
// **************************************************************

// Response to generic launch of settings manager request.
const val SL_RESPONSE_SETTINGS_MANAGER_LAUNCH = "com.quamelia.systemlauncher.SL_RESPONSE_SETTINGS_MANAGER_LAUNCH";

// Response to the request for the third party application inventory.
const val SL_RESPONSE_INVENTORY_THIRD_PARTY_APPS = "com.quamelia.systemlauncher.SL_RESPONSE_INVENTORY_THIRD_PARTY_APPS";

// Response to the request to see if a workout is currently in progress.
const val SL_RESPONSE_IS_WORKOUT_IN_PROGRESS = "com.quamelia.systemlauncher.SL_RESPONSE_IS_WORKOUT_IN_PROGRESS";

// Response to request to get the current backlight value.
const val SL_RESPONSE_GET_BACKLIGHT = "com.quamelia.systemlauncher.SL_RESPONSE_GET_BACKLIGHT";

// Response to the request to clear the cache and data for a given application.
const val SL_RESPONSE_CLEAR_APPLICATION_DATA = "com.quamelia.systemlauncher.SL_RESPONSE_CLEAR_APPLICATION_DATA";

// Response to request to enable hardware app test mode.
const val SL_RESPONSE_ENABLE_HW_APP_TEST_MODE = "com.quamelia.systemlauncher.SL_RESPONSE_ENABLE_HW_APP_TEST_MODE";

// Response to request to disable hardware app test mode.
const val SL_RESPONSE_DISABLE_HW_APP_TEST_MODE = "com.quamelia.systemlauncher.SL_RESPONSE_DISABLE_HW_APP_TEST_MODE";

// Response to request to enable utility test app mode.
const val SL_RESPONSE_ENABLE_UTILITY_TEST_APP_MODE = "com.quamelia.systemlauncher.SL_RESPONSE_ENABLE_UTILITY_TEST_APP_MODE";

// Response to request to disable utility test app mode.
const val SL_RESPONSE_DISABLE_UTILITY_TEST_APP_MODE = "com.quamelia.systemlauncher.SL_RESPONSE_DISABLE_UTILITY_TEST_APP_MODE";

// **************************************************************
// Settings manager application mode values
// **************************************************************

// Settings manager application mode for bluetooth, e.g. SL_MODE_SETTINGS_MANAGER_BT.
const val SETTINGS_MANAGER_MODE_BT = "SETTINGS_MGR_BT";

// Settings manager application mode for date time, e.g. SL_MODE_SETTINGS_MANAGER_DATE_TIME.
const val SETTINGS_MANAGER_MODE_DATE_TIME = "SETTINGS_MGR_DATE_TIME";

// Settings manager application mode for language, e.g. SL_MODE_SETTINGS_MANAGER_LANGUAGE.
const val SETTINGS_MANAGER_MODE_LANGUAGE = "SETTINGS_MGR_LANGUAGE";

// Settings manager application mode for WiFi, e.g. SL_MODE_SETTINGS_MANAGER_WIFI.
const val SETTINGS_MANAGER_MODE_WIFI = "SETTINGS_MGR_WIFI";

// **************************************************************
// Launcher application mode values
// **************************************************************

// Zest is in demo mode when the launcher is in a low level, locked down mode. Only applications
// permitted in the Zest white list will be able to start and launch demos, e.g. workout setup.
const val SL_LAUNCHER_MODE_DEMO = "LAUNCHER_MODE_TYPE_DEMO";

// **************************************************************
// Settings manager application inventory setting
// **************************************************************

// Third party application inventory to show in the settings manager.
const val SETTINGS_INVENTORY_THIRD_PARTY_APPS = "SETTINGS_INVENTORY_THIRD_PARTY_APPS";
