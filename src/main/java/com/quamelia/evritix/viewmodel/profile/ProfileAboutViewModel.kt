/*
 * Builds the label and value rows for a profile about screen and exposes them as LiveData arranged
 * for a column layout. At construction it gathers support details from the support service,
 * filling gaps from the session. It then filters the option enum by build type and feature
 * capabilities and resolves each remaining option to a display string, showing a not-available
 * string for null or blank values. The rows are posted once from init, and profileAboutData passes
 * them through translateListInColumns using a column count read from resources. Analytics tracking
 * is a separate call the screen makes itself.
 */
package com.quamelia.evritix.viewmodel.profile

import ai.vay.client.VersionInfo
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.data.SettingsTableEntry
import com.quamelia.evritix.data.SupportDetails
import com.quamelia.evritix.data.enums.ProfileAboutOption
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.settings.TimeSettingsService
import com.quamelia.evritix.service.support.ISupportService
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.isProductionBuild
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.maskPhoneNumber
import com.quamelia.evritix.util.translateListInColumns
import java.util.Date
import javax.inject.Inject

class ProfileAboutViewModel @Inject constructor(
        private val context: Context,
        private val sessionStore: SessionStore,
        private val connectionManager: MachineConnectionWrapper,
        private val supportService: ISupportService,
        private val analyticsManager: LegacyAnalyticsMgr,
        private val timeSettingsService: TimeSettingsService,
        private val settingsManager: SettingsManager,
        private val buildUtils: BuildUtils): ViewModel() {

    /**
     * Both strings are resolved once at construction. notAvailableDisplayString stands in for
     * every missing value and also fills a null subscription status.
     */
    private val notAvailableDisplayString = context.getString(R.string.workout_nps_na)
    /**
     * getPairedMachine compares this text to lastConnectionStatus by string equality, so the
     * stored status must carry exactly this text to count as failed.
     */
    private val failedStatus = context.getString(R.string.last_connection_status_failed)

    /**
     * Read once and used for every mapping of the rows into columns.
     */
    val columnsCount = context.resources.getInteger(R.integer.profile_about_num_columns)

    /**
     * Holds the rows in option order; observers only see the column-arranged version below.
     */
    private val _profileAboutData = MutableLiveData<List<SettingsTableEntry>>()

    /**
     * The mapping runs again for each new value posted to the source, reordering the flat list for
     * columnsCount columns.
     */
    val profileAboutData: LiveData<List<SettingsTableEntry>> = Transformations.map(_profileAboutData) {
        translateListInColumns(it, columnsCount)
    }

    /**
     * Every lookup (service, session, connection state, display metrics) is a snapshot taken at
     * creation, and no other code in this class posts new rows.
     */
    init {
        val supportDetails = getSupportDetails()

        val optionsList = generateOptionsList()
        val entries = optionsList.map { SettingsTableEntry(context.getString(it.titleId), getValue(it, supportDetails)) }

        // postValue hands the list to the main thread later, so an observer attached right after
        // construction still receives it.
        _profileAboutData.postValue(entries)
    }

    /**
     * Not called from init; the screen decides when its state is tracked.
     */
    fun trackStateAnalytics() {
        analyticsManager.trackStateCommon(LegacyAnalyticsMgr.StateType.ProfileAbout, LegacyAnalyticsMgr.Screen.ProfileAbout)
    }

    /**
     * When the service returns null, a new instance is built with the USB build flag. A blank
     * email falls back to the logged-in email and a blank uuid to the active user id. Subscription
     * status is filled only when null; a blank one is kept and later shown as not available. The
     * object is changed in place.
     */
    private fun getSupportDetails(): SupportDetails {
        var supportDetails = supportService.getSupportDetailsBy(sessionStore.activeUserId)

        if (supportDetails == null) {
            supportDetails = SupportDetails.newInstance(isUsbBuild = buildUtils.isUsbConnectionTypeBuild)
        }

        supportDetails.email = if (supportDetails.email.isNullOrBlank()) {
            sessionStore.loggedInUserEmailOrEmpty
        } else {
            supportDetails.email
        }

        supportDetails.uuid = if (supportDetails.uuid.isNullOrBlank()) {
            sessionStore.activeUserId
        } else {
            supportDetails.uuid
        }

        if (supportDetails.subscriptionStatus == null) {
            supportDetails.subscriptionStatus = sessionStore.subscriptionStatus?.toString() ?: notAvailableDisplayString
        }

        return supportDetails
    }

    /**
     * Starts from every enum value in declaration order, which sets the row order; removals keep
     * the relative order of the rest.
     */
    private fun generateOptionsList(): List<ProfileAboutOption> {
        val options = ProfileAboutOption.values().toMutableList()

        if (!buildUtils.buildFeatureCapabilities.supportsSerialNumbers) {
            options.remove(ProfileAboutOption.CONSOLE_SERIAL_NUMBER)
            options.remove(ProfileAboutOption.BASE_SERIAL_NUMBER)
        }

        if (isProductionBuild()) {
            options.remove(ProfileAboutOption.FEATURE_NAME)
            options.remove(ProfileAboutOption.ABOUT_VAY_CLIENT_VERSION)
            options.remove(ProfileAboutOption.ABOUT_VUP_VERSION)
        }

        // Screen metric rows appear only in QA or development builds, and even there are dropped
        // while unit tests run.
        if (!isQAorDevelopmentBuild() || AppApplication.isRunningUnitTest) {
            options.remove(ProfileAboutOption.SCREEN_SIZE)
            options.remove(ProfileAboutOption.AVAILABLE_SCREEN_SIZE)
            options.remove(ProfileAboutOption.DP_SIZE)
            options.remove(ProfileAboutOption.SP_SIZE)
        }

        return options
    }

    private fun getValue(option: ProfileAboutOption, supportData: SupportDetails): String {
        // The when is an expression over the enum, so a new ProfileAboutOption value will not
        // compile until it gets a branch here.
        return when (option) {
            ProfileAboutOption.APP -> getDisplayString(supportData.appName)
            ProfileAboutOption.PLATFORM -> getDisplayString(supportData.devicePlatform)
            // Appends an uppercase P, so version 3.2.1 shows as 3.2.1P. A blank version yields the
            // not-available string followed by P.
            ProfileAboutOption.APP_PRODUCTION_VERSION ->
                getDisplayString(supportData.appVersion)
                    .plus("production".first().uppercaseChar())
            // The not-available text shows only if the toString result is blank.
            ProfileAboutOption.BUILD -> getDisplayString(supportData.build.toString())
            ProfileAboutOption.DEVICE -> getDisplayString(supportData.device)
            ProfileAboutOption.DEVICE_MANUFACTURER -> getDisplayString(supportData.deviceManufacturer)
            ProfileAboutOption.OS_VERSION -> getDisplayString(supportData.osVersion)
            ProfileAboutOption.LAST_MACHINE_CONNECTION_STATUS -> getDisplayString(supportData.lastConnectionStatus)
            ProfileAboutOption.LAST_MACHINE_CONNECTION_ATTEMPT -> getDisplayString(dateToString(supportData.lastConnectionDate))
            ProfileAboutOption.PAIRED_WITH -> getPairedMachine(supportData)
            ProfileAboutOption.MANUFACTURER -> getDisplayString(checkNameDisplay(supportData))
            // The serial pair is looked up separately for each row: first is the console, second
            // the base. A null pair gives not available.
            ProfileAboutOption.CONSOLE_SERIAL_NUMBER -> getDisplayString(settingsManager.deviceSettings.getSbcConsoleAndBaseSerialNumbers()?.first)
            ProfileAboutOption.BASE_SERIAL_NUMBER -> getDisplayString(settingsManager.deviceSettings.getSbcConsoleAndBaseSerialNumbers()?.second)
            ProfileAboutOption.PRODUCT_MODEL -> getProductModelString(supportData.productName)
            ProfileAboutOption.FIRMWARE_MODEL -> getDisplayString(supportData.firmwareVersion)
            ProfileAboutOption.CONSOLE_API_VERSION -> getDisplayString(supportData.consoleVersion)
            ProfileAboutOption.FITNESS_MACHINE_API_VERSION -> getDisplayString(supportData.fitnessMachineVersion)
            ProfileAboutOption.MAC_ADDRESS -> getDisplayString(supportData.macAddress)
            ProfileAboutOption.MEMBERSHIP_STATUS -> getDisplayString(supportData.subscriptionStatus)
            ProfileAboutOption.REGISTERED_PHONE -> getDisplayString(sessionStore.currentUserDetails?.phoneNumber?.maskPhoneNumber())
            ProfileAboutOption.USER_ID -> getDisplayString(supportData.uuid)
            ProfileAboutOption.FEATURE_NAME -> getDisplayString(getFeatureName())
            // Indexes 0 and 1 rely on the iteration order of the returned map's values. These rows
            // exist only outside production builds.
            ProfileAboutOption.ABOUT_VAY_CLIENT_VERSION -> getDisplayString(VersionInfo.getPackageImplementationVersions().values.toList()[0])
            ProfileAboutOption.ABOUT_VUP_VERSION -> getDisplayString(VersionInfo.getPackageImplementationVersions().values.toList()[1])
            // Dividing pixels by density and truncating gives dp, for example 1920 px at density
            // 2.0 gives 960. These are the resource display metrics, while SCREEN_SIZE reads the
            // real display metrics.
            ProfileAboutOption.AVAILABLE_SCREEN_SIZE -> {
                val displayMetrics = context.resources.displayMetrics
                val dpHeight = (displayMetrics.heightPixels / displayMetrics.density).toInt()
                val dpWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()

                context.getString(R.string.about_screen_size_value, dpHeight.toString(), dpWidth.toString())
            }
            ProfileAboutOption.SCREEN_SIZE->{
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                val webViewDisplayMetrics = DisplayMetrics()

                // getRealMetrics fills the metrics object in place with the full display size.
                windowManager?.defaultDisplay?.getRealMetrics(webViewDisplayMetrics)

                val dpHeight = (webViewDisplayMetrics.heightPixels / webViewDisplayMetrics.density).toInt()
                val dpWidth = (webViewDisplayMetrics.widthPixels / webViewDisplayMetrics.density).toInt()

                context.getString(R.string.about_screen_size_value, dpHeight.toString(), dpWidth.toString())
            }
            ProfileAboutOption.DP_SIZE-> {
                val displayMetrics = context.resources.displayMetrics

                // density is the pixels-per-dp factor, for example 2.0.
                context.getString(R.string.about_px_size_value, displayMetrics.density.toString())
            }
            ProfileAboutOption.SP_SIZE-> {
                val displayMetrics = context.resources.displayMetrics

                // scaledDensity is the pixels-per-sp factor, which also includes the user's font
                // scale.
                context.getString(R.string.about_px_size_value, displayMetrics.scaledDensity.toString())
            }
        }
    }

    private fun getDisplayString(input: String?): String =
        if (input.isNullOrBlank()) notAvailableDisplayString else input

    /**
     * Behaves the same as getDisplayString.
     */
    private fun getProductModelString(input: String?): String {
        return if(input.isNullOrBlank()) notAvailableDisplayString else input
    }

    /**
     * A paired machine is shown with the not-paired-to message when the last status equals
     * failedStatus or no machine is connected now. Otherwise the name, or not available, is shown.
     * For example, paired with X, connected and not failed shows X.
     */
    private fun getPairedMachine(supportDetails: SupportDetails): String {
        val isPaired = !supportDetails.pairedWith.isNullOrBlank()

        return if (isPaired && (supportDetails.lastConnectionStatus == failedStatus || !connectionManager.isMachineConnected())) {
            context.getString(R.string.last_machine_not_paired_to, supportDetails.pairedWith)
        } else {
            getDisplayString(supportDetails.pairedWith)
        }
    }

    /**
     * contains tests the bare feature string, but the replacement removes only that string
     * followed by a slash, and every occurrence of it. If that string were F, branch F/login would
     * show login, while a branch containing F with no slash after it is returned unchanged.
     */
    private fun getFeatureName() = context.getString(R.string.branch_name).let {
        if (it.contains(context.getString(R.string.feature))) {
            it.replace(context.getString(R.string.feature).plus("/"), "")
        } else it
    }

    private fun checkGenericDisplayName(supportData: SupportDetails) : String?{
        val productName = supportData.productName ?: ""

        // The jht check runs before evritix, so a name containing both shows jht. A name matching
        // neither falls back to the manufacturer field, which may be null.
        return when {
            productName.contains(context.getString(R.string.jht)) -> context.getString(R.string.jht)
            productName.contains(context.getString(R.string.evritix)) -> context.getString(R.string.evritix)
            else -> supportData.manufacturer
        }
    }

    /**
     * A product name containing the bxt101 string shows horizon ahead of the generic checks.
     * takeIf passes only true, so a false result or a null product name falls through to
     * checkGenericDisplayName.
     */
    private fun checkNameDisplay(supportData: SupportDetails) : String? =
        supportData.productName?.contains(context.getString(R.string.product_name_bxt101))
            ?.takeIf{ it }
            ?.let {
                context.getString(R.string.horizon)
            } ?: checkGenericDisplayName(supportData)


    /**
     * A null date returns null, which getDisplayString shows as not available. Otherwise the date
     * is formatted with the time format from timeSettingsService.
     */
    private fun dateToString(lastConnectionDate: Date?): String? {
        val timeFormat = timeSettingsService.timeFormat
        return lastConnectionDate?.let { FormattingUtil.formatLastConnectionDate(it, timeFormat) }
    }
}
