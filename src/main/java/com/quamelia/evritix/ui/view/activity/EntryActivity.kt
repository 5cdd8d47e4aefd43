/*
 * Serves as the launch screen that decides when app startup may begin, and shows the errors or
 * navigation that startup produces. onCreate restores a permission flag, hands the launch intent's
 * extras to the presenter and subscribes to two view models. onResume reads the wired-product and
 * guest-mode extras, attaches the presenter and calls startApp once permissionsHandled is true.
 * The presenter calls back through the EntryContract.View methods to go home, show the no-WiFi
 * screen or open error modals, all routed through the nav controller of the fragment in
 * contentContainer. The presenter is attached only between onResume and onPause.
 */
package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.NavigationSplashDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ActivityEntryBinding
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.extensions.observeOnce
import com.quamelia.evritix.firebase.RemoteConfigError
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.contract.EntryContract
import com.quamelia.evritix.ui.model.ErrorResultAction
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.isDevelopmentBuild
import com.quamelia.evritix.util.binding.activityDataBindByInflate
import com.quamelia.evritix.viewmodel.EntryEventsViewModel
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel

import javax.inject.Inject

import jrny.analytics.JrnyAnalyticsConstant

import retrofit2.HttpException

import timber.log.Timber

class EntryActivity :
    BaseActivity(),
    EntryContract.View {
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var presenter: EntryContract.Presenter

    /**
     * Exposes this activity as an Activity for the contract and for the asset manager broadcast in
     * the error modal handler.
     */
    override val activityContext: Activity = this
    private val binding: ActivityEntryBinding by activityDataBindByInflate(ActivityEntryBinding::inflate)
    private val generalEventsViewModel: GeneralEventsViewModel by viewModels { modelFactory }
    private val entryEventsViewModel: EntryEventsViewModel by viewModels { modelFactory }

    /**
     * Set by requestPermissions and restored from saved state, so a recreated activity does not
     * repeat the step.
     */
    private var requestedPermissionsAlready = false

    /**
     * Looks up the NavController on every call from the fragment hosted in contentContainer, so it
     * needs the layout set by setContentView first.
     */
    private fun findNavController(): NavController = binding.contentContainer.getFragment<Fragment>().findNavController()

    // Only Samsung devices need the permission request step
    private val permissionsHandled: Boolean
        get() = requestedPermissionsAlready || Build.MANUFACTURER != "samsung"

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores permissionsHandled.
         */
        const val REQUESTED_PERMISSIONS_ALREADY_KEY = "requestedPermissionsAlready"

        /**
         * Process-wide flag set to true by every onCreate and never reset in this class.
         */
        var initialized = false

        /**
         * Intent extra carrying the wired product id read in checkForWiredProductId.
         */
        const val MACHINE_TYPE_EXTRA = "machineType"

        /**
         * Intent extra whose string value "true" marks guest-from-demo mode.
         */
        const val GUEST_MODE_EXTRA = "guestMode"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, EntryActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK discards the existing task so this
                    // activity becomes its root, and NEW_TASK also lets start be called from a
                    // non-Activity context.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already true while the base class sets up.
        initialized = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        isEntryActivity = true

        // Copies the saved flag only when the key exists; on a first launch savedInstanceState is
        // null and the field stays false.
        savedInstanceState?.let {
            if (it.containsKey(REQUESTED_PERMISSIONS_ALREADY_KEY)) {
                requestedPermissionsAlready = it.getBoolean(REQUESTED_PERMISSIONS_ALREADY_KEY)
            }
        }
        presenter.setLocalFirebaseConfig(this@EntryActivity.intent.extras)
        presenter.clearGuestMode()
        observeGeneralEventsViewModel()
        observeEntryEventsViewModel()
    }

    private fun observeGeneralEventsViewModel() {
        generalEventsViewModel.run {
            openWiFiSettings.observe(this@EntryActivity) {
                launchWiFiSettings()
            }
            openSecretMenu.observe(this@EntryActivity) {
                onSecretClick()
            }
        }
    }

    private fun observeEntryEventsViewModel() {
        // Forwards every entry state change to the presenter for as long as this activity's
        // lifecycle is active.
        entryEventsViewModel.entryState.observe(this@EntryActivity) { entryState ->
            presenter.updateEntryState(entryState)
        }
    }

    override fun isNetworkRequiredToProceed(): Boolean = true

    override fun onPause() {
        super.onPause()
        // Pairs with attachView in onResume, so presenter callbacks reach this view only while it
        // is in the foreground.
        presenter.detachView(this)
    }

    override fun onResume() {
        super.onResume()

        // The extras are read before the presenter is attached and started, so the wired product
        // id and guest flag are saved before startApp runs.
        checkForWiredProductId()
        checkIfLaunchedInGuestMode()
        presenter.attachView(this@EntryActivity)

        // On a non-Samsung device permissionsHandled is true at once, so startApp runs on every
        // resume; on a Samsung device the first resume goes through requestPermissions.
        if (permissionsHandled) {
            Timber.v("onResume startApp")
            presenter.startApp()
        } else {
            Timber.v("onResume requestPermissions")
            requestPermissions()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            // Stores permissionsHandled rather than the raw field, so on a non-Samsung device true
            // is saved even if requestPermissions never ran.
            putBoolean(REQUESTED_PERMISSIONS_ALREADY_KEY, permissionsHandled)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
        // Coming back ONLINE restarts startup; a null status is skipped entirely by the let below.
        if (mipNetworkStatus == MipNetworkStatus.ONLINE) {
            presenter.startApp()
        }
        mipNetworkStatus?.let { showNoNetworkState(it, null) }
    }

    override fun showNoNetworkState(mipNetworkStatus: MipNetworkStatus, extraMsg: String?) {
        super.updateNetworkState(null)
        when (mipNetworkStatus) {
            // Only these three statuses open the no-connection screen; ONLINE and any other status
            // fall through to the empty else branch.
            MipNetworkStatus.NO_NETWORK,
            MipNetworkStatus.NETWORK_NO_INTERNET,
            MipNetworkStatus.UNKNOWN_HOST,
            -> {
                showNetworkErrorDialog()
            }
            else -> { /* do nothing */ }
        }
    }

    private fun showNetworkErrorDialog() {
        findNavController().navigate(
            NavigationSplashDirections.showNoConnection(),
        )
    }

    override fun showUsbConnectionErrorMessage() {
        // Skips navigation when the error modal is already the current destination, so repeated
        // USB errors do not stack modals.
        if (findNavController().currentDestination?.id != R.id.errorModalFragment) {
            val extras = presenter.getConnectedProductId()
            findNavController().navigate(
                NavigationSplashDirections.showErrorModal(
                    errorModalType = ErrorModalType.USB_CONNECTION_ERROR,
                    extraMessage = extras,
                ),
            )
        }
    }

    override fun navigateToHome(shouldHideSpinner: Boolean) {
        if (shouldHideSpinner) forceHideSpinner()
        HomeActivity.start(this)
        // Finishing removes this screen, so pressing back from home does not return here.
        finish()
    }

    override fun navigateToSbcNoWifi() {
        findNavController().navigate(R.id.welcomeNoWiFiScreen)
    }

    override fun showErrorMessageGuestMode() {
        val errorCode = JrnyAnalyticsConstant.ClientSideErrorCode.ZEROS.value
        // The client-side code is saved for support before the same code is shown.
        saveErrorMessageForSupport(errorCode)
        showErrorMessage(errorCode)
    }

    override fun notifyConfigLoaded() {
        entryEventsViewModel.notifyConfigsLoaded()
    }

    private fun requestPermissions() {
        // Marks the step done before starting, so permissionsHandled is true on later resumes and
        // after recreation.
        requestedPermissionsAlready = true
        presenter.startApp()
    }

    override fun showUSBConnectionError() =
        showUsbConnectionErrorMessage()

    /**
     * Uses the first code it finds: an API code from an HttpException, then a RemoteConfigError
     * code, otherwise the no-argument showErrorMessage. For example, an HttpException with no API
     * code yields null, fails the RemoteConfigError cast and ends in the generic message.
     */
    override fun handleAppOrRemoteConfigError(ex: Throwable) {
        (ex as? HttpException)?.getJrnyApiErrorCode()?.let { errorCode ->
            showErrorMessage(errorCode)
        } ?: (ex as? RemoteConfigError)?.errorCode?.let { errorCode ->
            showErrorMessage(errorCode)
        } ?: run {
            showErrorMessage()
        }
    }

    override fun showErrorMessage(errorCode: String) {
        // A blank code yields an empty code line instead of a formatted "error code" string.
        val errorMsg = if (errorCode.isNotBlank()) {
            this@EntryActivity.getString(R.string.error_code_message, errorCode)
        } else {
            ""
        }
        // Only the argument bundle of the generated direction is used; navigation goes by
        // destination id with those arguments.
        val errorModalArgs = NavigationSplashDirections.showError(
            title = this@EntryActivity.getString(
                R.string.generic_error_title,
            ),
            message = presenter.getGenericErrorDescription(this@EntryActivity),
            errorMessageCode = errorMsg,
            primaryButton = this@EntryActivity.getString(
                R.string.error_generic_ok,
            ),
            needInternationEmailMessage = true,
        ).arguments
        // Subscribes before navigating, while currentBackStackEntry is still this screen's entry,
        // where the modal stores its result under "errormodal.result".
        subscribeErrorModalResult()
        findNavController().navigate(R.id.errorModalFragment, errorModalArgs)
    }

    /**
     * Handles a single result through observeOnce: PrimaryClicked retries startup, passing whether
     * a UI test is running, and BroadcastToAssetManager sends the console disconnection broadcast.
     */
    private fun subscribeErrorModalResult() {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<ErrorResultAction>("errormodal.result")
            ?.observeOnce(this) { action ->
                when (action) {
                    is ErrorResultAction.PrimaryClicked -> {
                        presenter.startApp(AppApplication.isRunningUITest())
                    }
                    ErrorResultAction.BroadcastToAssetManager -> {
                        assetManagerBroadcastManager.broadcastConsoleDisConnectionToAssetManager(
                            activityContext,
                        )
                    }
                    else -> Unit
                }
            }
    }

    private fun checkForWiredProductId() {
        var productId = intent.getStringExtra(MACHINE_TYPE_EXTRA)
        // One specific incoming value is replaced by a fixed id before it is saved.
        if (productId == "bowflext16") {
            productId = "MATRIX_GENERIC_SOCKET_TREADMILL"
        }

        productId
            ?.let {
                presenter.saveWiredProductId(it)
                if (isDevelopmentBuild()) {
                    Toast.makeText(this, "Wired Product Id: $it", Toast.LENGTH_LONG).show()
                }
                Timber.d("Test-- Wired Product Id: $it")
            } ?: run {
            Timber.d("WARNING: null MACHINE_TYPE_EXTRA in EntryActivity")
            // A missing extra shows a warning toast only in development builds and only when the
            // machine connection manager reports a wired connection.
            if (isDevelopmentBuild() && machineConnectionManager.isWiredConnection()) {
                Toast.makeText(
                    this,
                    "WARNING: Missing Product Id in Intent MACHINE_TYPE_EXTRA",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    private fun checkIfLaunchedInGuestMode() {
        // An absent extra leaves the setting unchanged; any value other than "true" sets it to
        // false.
        intent.getStringExtra(GUEST_MODE_EXTRA)?.let { guestMode ->
            settingsManager.deviceSettings.setIsGuestFromDemoMode(guestMode == "true")
            Timber.d("Guest from Demo Mode: $guestMode")
        }
    }
}
