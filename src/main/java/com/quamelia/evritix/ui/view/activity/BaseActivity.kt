/*
 * Shared base for the app's activities: it ties injected managers to the activity lifecycle, hosts
 * fragments in a main container and a modal container, and turns network, machine-connection,
 * permission and hardware-button events into modals and fragment updates. onResume makes this
 * activity the machine connection and interaction listener and adds it as a network listener.
 * onPause removes the network listener and releases the interaction listener, so network and
 * interaction events go to the activity in front. The currentFragment field is the shared idea of
 * what the user sees; displayFragment, displayModalView, the close helpers and onBackPressed keep
 * it in step with the FragmentManager list while skipping Glide's request-manager fragments. Error
 * and internet-state modals are tracked in fields so repeated events reuse or suppress them
 * instead of stacking copies. Fragment transactions are skipped or deferred when state is already
 * saved or a permission rationale dialog is showing.
 */
package com.quamelia.evritix.ui.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.data.PermissionStatus
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.data.enums.BiometricNavigationOrigin
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.ScreenErrorType
import com.quamelia.evritix.data.enums.Theme
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.lockscreen.ScreenLockManager
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager
import com.quamelia.evritix.managers.BluetoothErrorMessage
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.ScreenDimmingManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubscriptionsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper.InteractionStateListener.Interaction
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.simulators.MiniBXT118SimulatorScanData
import com.quamelia.evritix.simulators.MiniC7SimulatorScanData
import com.quamelia.evritix.support.ui.SendAppDataFragment
import com.quamelia.evritix.ui.ConfigPersistentDelegate
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutContract
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerFragment
import com.quamelia.evritix.ui.activeworkout.utils.ShowWarningsListener
import com.quamelia.evritix.ui.contract.WorkoutVideoContract
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment
import com.quamelia.evritix.ui.view.BaseActivityView
import com.quamelia.evritix.ui.view.BaseErrorView
import com.quamelia.evritix.ui.view.BaseNavigateView
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.fragments.ChangeUserPasswordFragment
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptFragment
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment
import com.quamelia.evritix.ui.view.fragments.InfoTooltipFragment
import com.quamelia.evritix.ui.view.fragments.JournalFragment
import com.quamelia.evritix.ui.view.fragments.MembershipWebViewFragment
import com.quamelia.evritix.ui.view.fragments.ModalityPickerBarFragment
import com.quamelia.evritix.ui.view.fragments.NoConnectionFragment
import com.quamelia.evritix.ui.view.fragments.PreviewFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutNpsFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.fragments.player.MusicPlayerFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileAboutFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.ui.view.modal.BluetoothHeadphonesAlertModal
import com.quamelia.evritix.ui.view.modal.ButtonStuckModal
import com.quamelia.evritix.ui.view.modal.EmergencyStopRemovedModal
import com.quamelia.evritix.ui.view.modal.ErrorModalClickListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.ui.view.modal.InternetLostModalFragment
import com.quamelia.evritix.ui.view.modal.InternetStateDialogModalFragment
import com.quamelia.evritix.ui.view.modal.NoConnection2ModalFragment
import com.quamelia.evritix.ui.view.modal.TwoButtonModalClickListener
import com.quamelia.evritix.ui.view.modal.TwoButtonModalFragment
import com.quamelia.evritix.ui.view.modal.UserSelectionFragment
import com.quamelia.evritix.ui.view.modal.WorkoutInternetLostModalFragment
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeFragment
import com.quamelia.evritix.ui.view.spinner.LiveDataSpinnerCounter
import com.quamelia.evritix.ui.view.spinner.LiveDataSpinnerCounterImpl
import com.quamelia.evritix.ui.view.spinner.RequestsSpinnerCounter
import com.quamelia.evritix.ui.view.spinner.RequestsSpinnerCounterImpl
import com.quamelia.evritix.ui.view.spinner.SpinnerOverlay
import com.quamelia.evritix.util.AnimationRegistry
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.DialogFragmentOnTouchListener
import com.quamelia.evritix.util.ModalTransitionHelper
import com.quamelia.evritix.util.OverlayMixin
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils
import com.quamelia.evritix.util.permissions.CheckPermissionsUtilsImpl
import com.quamelia.evritix.util.permissions.PermissionType
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.runningability.ScopeFeatureOpen
import com.quamelia.evritix.util.handleIn
import com.quamelia.evritix.util.isProductionBuild
import com.quamelia.evritix.util.findFragmentByTag
import com.quamelia.evritix.util.getOrNull
import com.quamelia.evritix.util.getStringWithSecondsArg

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

import timber.log.Timber

/**
 * Subclasses supply their own layouts, and initViews looks the shared views up by id afterwards. A
 * layout that lacks a view leaves its field null, and every later use goes through a null-safe
 * call, so such screens simply skip that behaviour.
 */
@SuppressLint("Registered")
abstract class BaseActivity :
    DaggerActivity(),
    BaseView,
    BaseActivityView,
    BaseErrorView,
    BaseNavigateView,
    PermissionsHandlerMixin,
    CheckPermissionsUtils by CheckPermissionsUtilsImpl(AppApplication.applicationContext),
    NetworkStateManager.OnNetworkConnectionChangedListener,
    MachineConnectionWrapper.ConnectionStateListener,
    MachineConnectionWrapper.InteractionStateListener,
    ShowWarningsListener,
    ErrorModalClickListener,
    OverlayMixin,
    ResizeMode {

    @Inject
    lateinit var appConfigStorage: AppConfigStorage

    @Inject
    lateinit var assetManagerBroadcastManager: AssetManagerBroadcastManager

    @Inject
    lateinit var bluetoothConnectionErrorManager: BluetoothConnectionErrorManager

    @Inject
    override lateinit var buildUtils: BuildUtils

    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var firebaseConfigRepository: FirebaseConfigRepository

    @Inject
    lateinit var genericErrorUtil: GenericErrorUtil

    @Inject
    lateinit var interactionListenerManager: InteractionListenerManager

    @Inject
    lateinit var jrnyEventTracker: JrnyEventTracker

    @Inject
    override lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var machineConnectionManager: MachineConnectionWrapper

    @Inject
    lateinit var networkStateManager: NetworkStateManager

    @Inject
    lateinit var powerManager: PowerManager

    /**
     * Injected as a nullable Java field, so the screen-dim observer in onPostCreate is registered
     * only when the graph provides a manager.
     */
    @JvmField
    @Inject
    var screenDimmingManager: ScreenDimmingManager? = null

    @Inject
    lateinit var screenLockManager: ScreenLockManager

    @Inject
    lateinit var subscriptionsManager: SubscriptionsManager

    @Inject
    lateinit var userSessionService: UserSessionService

    @Inject
    lateinit var viewModelFactoryBaseActivity: ViewModelProvider.Factory

    @Inject
    lateinit var workoutService: ConsoleConnectionWrapper

    /**
     * Built on first use. displayModalViewWithProgressOnTransition and hasPendingTransitions both
     * delegate to it, so it tracks transitions for the whole activity.
     */
    private val transitionHelper by lazy { ModalTransitionHelper(this) }

    /**
     * onBackPressed reads this flag. When it is false, a back press still notifies the fragments
     * and refreshes the network visuals, but the current fragment never gets the key and nothing
     * is popped.
     */
    @set:JvmName("setIsBackEnabled")
    var isBackEnabled = true
    /**
     * The property's own setter is renamed to setIsBackEnabled on the JVM, so this explicit setter
     * can exist next to it without a signature clash.
     */
    fun setBackEnabled(enabled: Boolean) { isBackEnabled = enabled }
    /**
     * What this activity treats as the visible screen. Asynchronous pops and outside removals can
     * leave it stale, so onBackPressed re-checks it first and several close helpers reassign it
     * from the FragmentManager list.
     */
    var currentFragment: Fragment? = null

    override var positiveButtonClicked = false
    /**
     * isRationaleShowing reads this dialog to hold off fragment transactions while a permission
     * explanation is on screen.
     */
    override var rationaleDialog: AlertDialog? = null

    /**
     * Holds the bluetooth or USB error modal created with this activity as its listener.
     * dismissErrorModal closes it through this field, and the USB helpers refuse to create a
     * second modal while it is set.
     */
    protected var errorModalFragment: ErrorModalFragment? = null

    /**
     * Set by the entry flow; while it is true, onResume skips the permission check.
     */
    var isEntryActivity = false
    /**
     * If either of these flags is set, onConnectionProblemReceived ignores every bluetooth error
     * message, including Connected.
     */
    var isAdaptiveWeightsWorkout = false
    var isOffProductWorkout = false

    /**
     * The request-based counter and the LiveData-based counter share this one overlay and are
     * labelled with this activity's toString, so both kinds of loading drive the same view.
     */
    val spinnerOverlay = SpinnerOverlay(this)
    private val requestsSpinnerCounter: RequestsSpinnerCounter =
        RequestsSpinnerCounterImpl(this, spinnerOverlay, toString())
    protected val liveDataSpinnerCounter: LiveDataSpinnerCounter =
        LiveDataSpinnerCounterImpl(this, spinnerOverlay, toString())

    /**
     * onRequestPermissionsResult pushes each result to one of these subjects through
     * getPermissionSubject, and subscribers learn whether that permission group was granted.
     */
    override val bluetoothPermissionGranted: PublishSubject<Boolean> = PublishSubject.create()
    override val storagePermissionGranted: PublishSubject<Boolean> = PublishSubject.create()
    override val cameraPermissionGranted: PublishSubject<Boolean> = PublishSubject.create()
    override val notificationsPermissionGranted: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Main-looper handler used only for the delayed orientation update, so
     * removeCallbacksAndMessages(null) can cancel every pending update at once.
     */
    private val orientationHandler = Handler(Looper.getMainLooper())

    /**
     * Set when a no-connection screen was requested while the rationale dialog was up and nothing
     * could be committed; onConnectionRegained clears it.
     */
    override var showNoConnectionPending: Boolean = false

    /**
     * Back stack name given to the no-connection fragment. closeRootFragmentModalContainer pops
     * inclusively by this name, which removes that entry and everything above it.
     */
    val rootTag = "root_fragment"

    /**
     * Bundle key that carries showingAlertFragment across recreation.
     */
    private val ShowingAlertFragment = "showing_alert_fragment"

    /**
     * Set by displayAlertView before it commits an alert and cleared by dismissErrorModal.
     * Together with the class of the current fragment, it decides whether another alert is
     * suppressed.
     */
    var showingAlertFragment = false

    private var container: FrameLayout? = null
    private var fragmentModalView: FrameLayout? = null
    private var genericErrorCode: TextView? = null
    private var genericErrorDescription: TextView? = null
    private var genericInternationalErrorDescription: TextView? = null
    protected var genericErrorScreenView: View? = null
    private var modalityPickerBarFragment: FragmentContainerView? = null
    private var modalityPickerFilterCount: TextView? = null
    private var tryAgainButton: TextView? = null
    private var appBar: RelativeLayout? = null
    private var profileIconContainer: RelativeLayout? = null
    private var profileName: TextView? = null
    private var bottomNavigationView: BottomNavigationView? = null
    // internet state
    private var appBarOfflineLayout: FrameLayout? = null
    /**
     * Non-null while an internet-state modal is showing or was requested. showNoConnection2Modal
     * and showConnectionLostErrorModal check it to avoid a second modal, and
     * hideNoConnection2Modal or clearInternetStateModalFragment resets it.
     */
    private var internetStateModalFragment: InternetStateDialogModalFragment? = null

    /**
     * Kept so a repeated emergency-stop or stuck-button event reuses a dialog that is already
     * visible instead of stacking a new one.
     */
    private var eStopModal: EmergencyStopRemovedModal? = null
    private var buttonStuckModal: ButtonStuckModal? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // The orientation is requested before super.onCreate, and only on a fresh start. When the
        // activity is recreated from saved state, it keeps the orientation it already had.
        if (savedInstanceState == null) {
            setOrientation()
        }

        super.onCreate(savedInstanceState)

        // start the entry flow if the app hasn't been initialized yet
        if (!EntryActivity.initialized && !AppApplication.isRunningUITest() && !AppApplication.isRunningUnitTest()) {
            // Under UI or unit tests the entry flow is never started, so any activity can open
            // directly.
            EntryActivity.start(this)
        }

        // The bundle's getBoolean gives false when the key is absent, so a restored bundle without
        // the key resets the flag to false.
        savedInstanceState?.getBoolean(ShowingAlertFragment)?.also {
            showingAlertFragment = it
        }
    }

    /**
     * Hook for subclasses that own an app bar; here it does nothing.
     */
    open fun updateAppBar() {}

    override fun onSaveInstanceState(outState: Bundle) {
        // Records whether a ModalView is on top and whether an alert was flagged before the
        // framework writes the fragment state.
        outState.putBoolean("isModalFragmentShowing", isModalFragmentShowing())
        outState.putBoolean(ShowingAlertFragment, showingAlertFragment)

        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Cancels the animations registered through handleIn, so none keep running against views
        // that are going away.
        animationRegistry.dispose()
        with(machineConnectionManager) {
            // release the listener reference to this activity before disconnecting
            if (isFinishing && !isWiredConnection() && AppApplication.isBackgrounded) {
                connectionStateListener = null
                disconnectMachine()
            }
        }
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    /**
     * Starts the override from the base context's current configuration and carries over only the
     * override's uiMode. The light or dark mode is forced, while locale, font scale and the other
     * fields follow the base context. A null override is passed on unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let {
            val uiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Each view is optional. The filter count sits inside the modality picker bar and is looked up
     * there only when the bar exists, so it stays null on screens without a picker.
     */
    private fun initViews() {
        modalityPickerBarFragment = findViewById(R.id.modality_picker_bar_fragment)
        modalityPickerBarFragment?.let { filterBar ->
            modalityPickerFilterCount =
                filterBar.findViewById(R.id.modality_picker_filters_count)
        }
        genericErrorScreenView = findViewById(R.id.generic_error_screen)
        genericErrorCode = findViewById(R.id.error_code)
        genericErrorDescription = findViewById(R.id.generic_error_description)
        container = findViewById(R.id.container)
        fragmentModalView = findViewById(R.id.fragment_modal_view)
        tryAgainButton = findViewById(R.id.try_again_button)
        appBar = findViewById(R.id.app_bar)
        profileIconContainer =
            findViewById(R.id.profile_icon_container)
        profileName = findViewById(R.id.profile_name)
        bottomNavigationView = findViewById(R.id.bottom_navigation)
        // internet state
        appBarOfflineLayout =
            findViewById(R.id.appbar_offline_layout)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after the subclass's onCreate has set its layout, so the views exist
        // when they are looked up here.
        initViews()
        // The observer is bound to this activity's lifecycle, so it stops receiving messages once
        // the activity is destroyed; a null message is ignored.
        bluetoothConnectionErrorManager.bluetoothErrorState.observe(this) { message ->
            message?.let { onConnectionProblemReceived(it) }
        }
        // Every time dimming turns on, the lock code screen is requested. showScreenLock itself
        // checks whether locking is enabled and whether the dialog is already up.
        screenDimmingManager?.isScreenDimOn?.observe(this) {
            if (it) {
                showScreenLock()
            }
        }
    }

    /**
     * Single point to handle/show any connection/bluetooth error message.
     */
    private fun onConnectionProblemReceived(bluetoothErrorMessage: BluetoothErrorMessage) {

        if (isOffProductWorkout || isAdaptiveWeightsWorkout) {
            //For off product workouts don't show any bluetooth modals
            return
        }

        // CouldNotReconnect first closes any tracked modal, then shows a new one built from the
        // message's string resources without storing it. Disconnected stores the modal for its
        // error type with this activity as listener, so a later Connected message can close it
        // through dismissErrorModal.
        when (bluetoothErrorMessage) {
            is BluetoothErrorMessage.CouldNotReconnect -> {
                dismissErrorModal()
                val errorModalFragment =
                    ErrorModalFragment.newInstance(
                        title = getString(bluetoothErrorMessage.title),
                        message = getString(bluetoothErrorMessage.message),
                        primaryButton = getString(bluetoothErrorMessage.primaryButton)
                    )
                displayAlertView(errorModalFragment)
            }
            is BluetoothErrorMessage.Disconnected -> {

                errorModalFragment =
                    ErrorModalFragment.newInstance(bluetoothErrorMessage.errorType).also {
                        it.listener = this
                    }
                errorModalFragment?.also {
                    displayAlertView(it)
                }
            }
            is BluetoothErrorMessage.Connected -> {
                dismissErrorModal()
            }
        }
    }

    fun hideStatusBar() {
        // Uses the older systemUiVisibility flags. showStatusBar clears all of them at once by
        // writing SYSTEM_UI_FLAG_VISIBLE.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    fun showStatusBar() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    fun setOrientation() {
        // portrait_only is checked first, so a configuration that sets both booleans gets sensor
        // portrait. With neither set, the activity follows the sensor in every orientation.
        requestedOrientation = if (resources.getBoolean(R.bool.portrait_only)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else if (resources.getBoolean(R.bool.landscape_only)) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    override fun onResume() {
        super.onResume()

        // Each activity that resumes takes over both machine listeners, so connection and
        // interaction callbacks reach whichever activity is in front.
        machineConnectionManager.connectionStateListener = this
        machineConnectionManager.interactionStateListener = this

        // don't check permissions if starting the app from the entry activity
        if (!isEntryActivity) {
            checkPermissions(this)
        }

        // onPause undoes this pair in the same order: it removes the listener and then unregisters
        // the network callback.
        configureListener()
        networkStateManager.registerNetworkCallback()
    }

    private fun configureListener() {
        networkStateManager.addNetworkStateListeners(this)
    }

    override fun onPause() {
        super.onPause()

        networkStateManager.removeNetworkStateListeners(this)
        networkStateManager.unregisterNetworkCallback()

        // The interaction listener is released only if it still points at this activity, so a
        // listener set by someone else is left alone. The connection listener stays set here until
        // another activity resumes or onDestroy clears it.
        if (machineConnectionManager.interactionStateListener == this) {
            machineConnectionManager.interactionStateListener = null
        }
    }

    /**
     * Requires the manager to already hold a status; the !! throws if networkStatus is still null.
     */
    fun getNetworkState(): MipNetworkStatus =
        networkStateManager.networkStatus!!

    fun isNetworkAvailable(): Boolean {
        // Only ONLINE counts as available. Every other status, UNKNOWN_HOST included, is treated
        // as offline by the callers.
        return getNetworkState() == MipNetworkStatus.ONLINE
    }

    protected fun hasPendingTransitions() = transitionHelper.hasPendingTransitions()

    override fun startActivity(intent: Intent) {
        // Both this and finish apply the same fade pair right after the call, which is the point
        // where overridePendingTransition affects the transition just requested. Every subclass
        // inherits the fade.
        super.startActivity(intent)
        overridePendingTransition(
            androidx.transition.R.anim.abc_fade_in,
            androidx.transition.R.anim.abc_fade_out
        )
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            androidx.transition.R.anim.abc_fade_in,
            androidx.transition.R.anim.abc_fade_out
        )
    }

    override fun showSpinner(theme: Theme) {
        // The counter tracks pending requests, so hideSpinner can leave the overlay up while other
        // requests are still outstanding.
        requestsSpinnerCounter.show(theme)
    }

    override fun hideSpinner() {
        requestsSpinnerCounter.hide()
    }

    /** Hides the spinner regardless of pending requests; prefer [hideSpinner] where possible. */
    override fun forceHideSpinner() {
        requestsSpinnerCounter.hideAll()
    }

    fun isSpinnerShow(): Boolean = spinnerOverlay.isShow()

    fun dismissKeyboard() {
        // The content view's window token identifies the window, so the keyboard is closed
        // whichever view currently has focus.
        val systemService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.hideSoftInputFromWindow(
            findViewById<View>(android.R.id.content).windowToken,
            0
        )
    }

    /**
     * When okIfUnderDrawer is set and the right drawer is current, this returns the fragment just
     * below the drawer in the FragmentManager list. That can be null if the drawer isn't on top.
     * With no tracked fragment the result is null.
     */
    override fun getCurrentFragment(okIfUnderDrawer: Boolean): Fragment? {
        currentFragment?.let {
            return if (it is RightDrawerFragment && okIfUnderDrawer) {
                getFragmentUnderDrawer()
            } else it
        }
        return null
    }

    fun isModalFragmentShowing(): Boolean {
        // Only the top of the list is checked, skipping Glide's request-manager fragment, and the
        // modal test is whether that fragment implements ModalView.
        val topFragment = getTopFragmentFromAndroidStack()
        return topFragment is ModalView
    }

    fun getConnectedProductId(): ProductId? = machineConnectionManager.connectedMachine?.productId

    fun showPickerFiltersCount(isShowing: Boolean, selectedFiltersCount: Int) {
        // The count text is updated even while the view is hidden, so showing it later displays
        // the last count given.
        modalityPickerFilterCount?.apply {
            visibility = if (isShowing) View.VISIBLE else View.GONE
            text = selectedFiltersCount.toString()
        }
    }

    fun showGenericErrorScreen(errorType: ScreenErrorType, errorCodeValue: String) {
        // Shows the full-screen error and hides both fragment containers. The try-again button
        // calls reloadFragment with userTriggered set, which forces the error screen away even
        // while offline.
        genericErrorScreenView?.visibility = View.VISIBLE
        // A blank code hides the code line, for example "" or "   ". Any other value is formatted
        // through the error_code_message resource and shown.
        if (errorCodeValue.isNotBlank()) {
            genericErrorCode?.let {
                it.text = getString(R.string.error_code_message, errorCodeValue)
                it.visibility = View.VISIBLE
            }
        } else {
            genericErrorCode?.visibility = View.GONE
        }
        genericErrorDescription?.text = genericErrorUtil.getGenericErrorDescription(activityContext)
        // With no connected machine, or no capabilities reported, links stay enabled. Only a
        // machine that reports supportsExternalLinks as false turns them off, and even then only
        // email addresses would have been linked.
        val isSupportedLinkify =
            machineConnectionManager.connectedMachine?.capabilities?.supportsExternalLinks ?: true
        if (isSupportedLinkify) {
            genericErrorDescription?.let {
                Linkify.addLinks(it, Linkify.EMAIL_ADDRESSES)
            }
        }
        container?.visibility = View.GONE
        fragmentModalView?.visibility = View.GONE
        tryAgainButton?.setOnClickListener {
            reloadFragment(errorType, userTriggered = true)
        }
    }

    fun showAuthErrorScreen() {
        // The listener is created inside apply, so this@apply is the modal. Its primary button
        // logs the user out, opens login from the modal's activity and finishes that activity.
        val errorModalFragment =
            ErrorModalFragment.newInstance(ErrorModalType.ACCOUNT_AUTHORIZATION_ISSUE).apply {
                listener = object : ErrorModalClickListener {
                    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
                        userSessionService.logoutAdvanced()
                        OnboardingActivity.startLogin(this@apply.requireActivity())
                        this@apply.baseActivity?.finish()
                    }
                }
            }
        displayAlertView(errorModalFragment)
    }

    fun hideGenericErrorScreen(forceHide: Boolean = false) {
        // do not hide the generic error screen if we're not online
        if (isNetworkAvailable() || forceHide) {
            container?.visibility = View.VISIBLE
            fragmentModalView?.visibility = View.VISIBLE
            genericErrorScreenView?.visibility = View.GONE
        }
    }

    open fun reloadFragment(errorType: ScreenErrorType, userTriggered: Boolean = false) {
        // Subclasses reload content for the error type. This base version only hides the error
        // screen, forcing it away when the user pressed try again.
        hideGenericErrorScreen(userTriggered)
    }

    /**
     * @param fragment                  The fragment to be displayed
     * @param tabSetting                Optional, if set, it will be used to select the corresponding bottom navigation tab. It can be left null, in cases where the fragment doesn't belong to one of the navigation tab screens (i.e. Connect Screen, Workout Preview)
     * @param tag                       Used for fragment lookups using [getSupportFragmentManager().findFragmentByTag()]
     * @param makeCurrentFragment       If set to true, the fragment will be set as current
     */
    fun displayFragment(
        fragment: Fragment,
        tabSetting: Pair<BottomNavigationTabs, WorkoutSubnavigationMenu?>? = null,
        tag: String? = null,
        makeCurrentFragment: Boolean = false,
    ): Boolean {
        // Committing after the state is saved would throw, so the call returns false before
        // touching currentFragment, the tabs or the container.
        if (supportFragmentManager.isStateSaved) {
            return false
        }
        if (makeCurrentFragment) {
            // currentFragment changes only on request, so fragments shown without the flag leave
            // the tracked screen as it was.
            currentFragment = fragment
        }
        tabSetting?.let {
            setNavigationTabs(it)
        }

        supportFragmentManager.beginTransaction().apply {
            // The replace has no addToBackStack, so back never returns to the previous content of
            // the main container through this transaction.
            replace(R.id.container, fragment, tag)
            commit()
        }

        return true
    }

    /**
     * Hook for activities that have a bottom navigation; here it does nothing.
     */
    open fun setNavigationTabs(tabSetting: Pair<BottomNavigationTabs, WorkoutSubnavigationMenu?>) {}

    fun navigateJournal() {
        // Workout modals are closed first so the journal replaces the main container with nothing
        // stacked above it.
        closeWorkoutModals()
        displayFragment(
            fragment = JournalFragment.newInstance(),
            tabSetting = Pair(BottomNavigationTabs.JOURNAL, null),
            makeCurrentFragment = true
        )
    }

    fun closeWorkoutModals() {
        // Pops the in-workout back stack entry and everything above it, then re-derives
        // currentFragment from the fragments that remain.
        supportFragmentManager.popBackStack("back_stack_tag_in_workout", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        detectCurrentFragment()
    }

    fun launchPlayStore(appToOpen: String = packageName) {
        // Defaults to this app's own package name. The intent starts only if some installed app
        // can handle it.
        val url = "https://play.google.com/store/apps/details?id=$appToOpen"

        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }.also { intent ->
            startActivityForIntent(intent, Intent.ACTION_VIEW)
        }
    }

    private fun startActivityForIntent(intent: Intent, intentType: String) {
        // resolveActivity returns null when nothing can handle the intent; in that case the
        // request is only logged, and startActivity is never called.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Timber.e("Can't resolve app for $intentType Intent.")
        }
    }

    /**
     * Pop back stack until the backstack root fragment. Does nothing if the state is already saved
     * or no modal is showing.
     */
    fun closeRootFragmentModalContainer(tag: String = rootTag) {
        // popBackStackImmediate runs the pop before returning, so the fragment list read next
        // already reflects it. The pop removes the entry named by tag and every entry above it.
        if (isModalFragmentShowing() && !getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            currentFragment = getSupportFragmentManager().fragments.lastOrNull()
        }
    }

    fun closeConditionalWorkoutModal() {
        // Workout modals are closed only when a ModalView is on top of the fragment list and the
        // state allows a transaction.
        if (isModalFragmentShowing() && !getSupportFragmentManager().isStateSaved()) {
            closeWorkoutModals()
        }
    }

    fun closeFragment(fragment: Fragment) {
        // Removes one fragment without touching the back stack or currentFragment.
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
    }

    fun closeFragmentModalContainer() {
        // The fragment that will reappear is told before the pop, while it is still second from
        // the top of the list.
        tellBackStackFragmentItsAboutToReappear()
        if (!getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().popBackStackImmediate()
            // After the synchronous pop, the top fragment becomes current. Glide's fragment and
            // DownloadCoachingScriptFragment are looked past here.
            currentFragment = getLastNotGlide()
            // Recompute network visuals for the restored current fragment.
            (currentFragment as? BaseFragment)?.updateNetworkState()
        }
    }

    fun closeFragmentModalContainerAsync() {
        // An open drawer is popped synchronously first, so the asynchronous pop below closes the
        // modal that was under it.
        if (isDrawerTopFragment()) {
            closeFragmentModalContainer()
        }

        tellBackStackFragmentItsAboutToReappear()
        val listCount = getSupportFragmentManager().fragments.size
        // popBackStack runs later, so currentFragment is set now to the fragment second from the
        // top. With four fragments that is index 2, and with one fragment it is null.
        val currentFragment: Fragment? =
            if (listCount > 1) {
                getSupportFragmentManager().fragments.get(listCount - 2)
            } else null
        this.currentFragment = currentFragment

        if (!getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().popBackStack()
        }
    }

    fun closeActiveWorkoutFragment() {
        if (!getSupportFragmentManager().isStateSaved()) {
            // Pops the in-workout entry and everything above it synchronously, then treats the
            // first fragment left in the list as current.
            getSupportFragmentManager().popBackStackImmediate(
                "back_stack_tag_in_workout",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            currentFragment = getSupportFragmentManager().fragments.firstOrNull()
        }
    }

    fun closeETWWorkoutFragment() {
        // Pops the in-workout entry and everything above it synchronously and makes the first
        // remaining fragment current.
        getSupportFragmentManager().popBackStackImmediate(
            "back_stack_tag_in_workout",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        currentFragment = getSupportFragmentManager().fragments.firstOrNull()
    }

    fun detectCurrentFragment() {
        // Picks the topmost fragment that is not Glide's request manager, the modality picker bar
        // or a BaseModalFragment. It is null when only those are left.
        currentFragment =
            getSupportFragmentManager().fragments.lastOrNull { fragment ->
                !((fragment is SupportRequestManagerFragment) ||
                    (fragment is ModalityPickerBarFragment) ||
                    (fragment is BaseModalFragment))
            }
    }

    private fun checkCurrentFragmentReference() {
        // A tracked fragment that the FragmentManager no longer holds is replaced by a fresh
        // detection. A null reference also counts as missing.
        if (!supportFragmentManager.fragments.contains(currentFragment)) {
            detectCurrentFragment()
        }
    }

    /**
     * @return the fragment that is to reappear to the user if there is a fragment to pop off the back
     * stack, else null.
     */
    fun tellBackStackFragmentItsAboutToReappear(): Fragment? {
        // Returns the fragment second from the top, or the third when the second is Glide's
        // request manager and there are at least three. For example, [Home, Glide, Modal] gives
        // Home, [Home, Modal] gives Home, and a single fragment gives null. Only
        // AnalyticsHelperListeners are notified, but the fragment is returned either way.
        val listCount = getSupportFragmentManager().fragments.size
        val fragment: Fragment? =
            if (listCount > 1) {
                val tempFragment: Fragment? =
                    getSupportFragmentManager().fragments.get(listCount - 2)
                if (tempFragment is SupportRequestManagerFragment && listCount > 2) {
                    getSupportFragmentManager().fragments.get(listCount - 3)
                } else {
                    tempFragment
                }
            } else null

        fragment?.let {
            if (it is AnalyticsHelperListeners) {
                it.onFragmentAboutToReappear()
            }
        }
        return fragment
    }

    /**
     * With ignoreNoConnection2Modal set, a NoConnection2ModalFragment on top is looked past to the
     * fragment just below it. For example, [Workout, NoConnection2] reports Workout as the top.
     */
    fun isTopOfStack(fragment: Fragment, ignoreNoConnection2Modal: Boolean = false): Boolean {
        val listCount = getSupportFragmentManager().fragments.size
        if (listCount > 0) {
            val topFragment = getLastNotGlide()
            if (topFragment == fragment) {
                return true
            } else if (ignoreNoConnection2Modal && listCount > 1) {
                if (topFragment is NoConnection2ModalFragment) {
                    return getSupportFragmentManager().fragments.get(listCount - 2) == fragment
                }
            }
        }
        return false
    }

    fun getLastNotGlide(): Fragment? {
        // When the last fragment is Glide's request manager or a DownloadCoachingScriptFragment,
        // the one before it is returned, or null if there are fewer than two fragments. Otherwise
        // the last fragment itself is returned, and an empty list gives null.
        return getSupportFragmentManager().fragments.lastOrNull().let {
            when (it) {
                is SupportRequestManagerFragment,
                is DownloadCoachingScriptFragment ->
                    getSupportFragmentManager().fragments.getOrNull(getSupportFragmentManager().fragments.size - 2)
                else -> it
            }
        }
    }

    // show Screen Lock code fragment
    protected fun showScreenLock() {
        // The lock code dialog is shown only when locking is enabled and no dialog with the same
        // tag is currently showing, so repeated dim events don't open a second one.
        if (screenLockManager.isScreenLockEnabled &&
            isLockScreenNotShown()
        ) {
            ScreenLockCodeFragment.newInstance()
                .show(supportFragmentManager, "ScreenLockCodeFragment")
        }
    }

    /**
     * True when no fragment has that tag, when it has no dialog, or when its dialog is hidden. It
     * is false only when the dialog is showing.
     */
    private fun isLockScreenNotShown() =
        (
            supportFragmentManager.findFragmentByTag<ScreenLockCodeFragment>("ScreenLockCodeFragment")
                ?.dialog
                ?.isShowing ?: false
            ) == false

    fun hideTopBarProfile() {
        profileIconContainer?.visibility = View.GONE
    }

    fun showTopBarProfile() {
        // On phone layouts the profile name stays hidden while the icon container is shown.
        profileName?.visibility =
            if (resources.getBoolean(R.bool.isPhoneLayout)) View.GONE else View.VISIBLE
        profileIconContainer?.visibility = View.VISIBLE
    }

    fun fadeOutAppBar() {
        // Registered through handleIn, so onDestroy's dispose covers it. resetFadedElements
        // restores full opacity at once.
        appBar?.animate()?.alpha(0f)?.setDuration(500)?.handleIn(animationRegistry)?.start()
    }

    fun slideDownNavBar() {
        // translationYBy moves the bar down by its own height from its current position, so two
        // calls move it two heights. resetFadedElements sets the translation back to 0.
        bottomNavigationView?.let { navBar ->
            navBar.animate()
                .translationYBy(navBar.height.toFloat())
                .setDuration(300)
                .handleIn(animationRegistry)
                .start()
        }
    }

    fun resetFadedElements() {
        bottomNavigationView?.translationY = 0f
        appBar?.alpha = 1f
    }

    open fun showPlayerFragment() {
        if (!supportFragmentManager.isStateSaved) {
            displayModalView(
                MusicPlayerFragment.newInstance(),
                "MusicPlayerFragment",
                animationType = AnimationType.FADE_IN
            )
        }
    }

    /**
     * Starts calledActivity with the optional flags and extras. By default the spinner count is
     * cleared outright so it doesn't outlast the screen.
     */
    open fun navigateToActivity(
        calledActivity: Class<*>,
        flags: Int? = null,
        extras: Bundle? = null,
        shouldHideSpinner: Boolean = true,
        enterAnimation: AnimationType = AnimationType.NO_ANIMATION,
        exitAnimation: AnimationType = AnimationType.NO_ANIMATION,
    ) {
        if (shouldHideSpinner) {
            forceHideSpinner()
        }
        val intent = Intent(this, calledActivity)
        flags?.let { intent.flags = it }
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
        // The custom pair applies only when both animation types carry a resource id. Because it
        // runs after startActivity, it replaces the fade set there.
        if (enterAnimation.resId != null && exitAnimation.resId != null) {
            overridePendingTransition(enterAnimation.resId!!, exitAnimation.resId!!)
        }
    }

    /**
     * add support config persistent behaviour in order to make it possible in derived classes
     * to set specific behaviour for config change handling
     * */
    open fun getConfigPersistentDelegate(): ConfigPersistentDelegate = ConfigPersistentDelegate()

    override fun onBackPressed() {
        // The tracked fragment is re-checked first because it may have been removed without
        // passing through the close helpers.
        checkCurrentFragmentReference()

        (currentFragment as? AnalyticsHelperListeners)?.onActivityBackPressed()

        // Computed before any pop, so it names the fragment beneath the current top.
        // PreviewFragment, EntertainmentSelectionFragment and InfoTooltipFragment hand
        // currentFragment over to it.
        val resultFragment = tellBackStackFragmentItsAboutToReappear()
        if (isBackEnabled) {
            var fragmentToGo: Fragment? = null
            // A BaseFragment can consume the key by returning a fragment. That fragment becomes
            // current and no pop happens.
            if (currentFragment is BaseFragment) {
                fragmentToGo = (currentFragment as BaseFragment).handleBackKey()
            }
            if (fragmentToGo != null) {
                Timber.v("Fragment handled back key")
                currentFragment = fragmentToGo
            } else {
                (currentFragment)?.let {
                    // For the first group, currentFragment is cleared and later re-detected. For
                    // any other type the value is kept while super pops the stack.
                    when (it) {
                        is UpdateUserProfileFragment,
                        is ChangeUserPasswordFragment,
                        is VideoPlayerFragment,
                        is WorkoutVideoFragment,
                        is MaxTrainerTachometerFragment,
                        is MembershipWebViewFragment,
                        is RightDrawerFragment -> {
                            currentFragment = null
                        }
                        is PreviewFragment,
                        is EntertainmentSelectionFragment,
                        is InfoTooltipFragment-> {
                            currentFragment = resultFragment
                        }

                        else -> {
                            //do nothing leave currentFragment as is.
                        }
                    }
                }

                super.onBackPressed()
            }
        }
        // Recompute network visuals for the restored current fragment.
        (currentFragment as? BaseFragment)?.updateNetworkState()
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
        // Guest and demo guest modes ignore network changes entirely, as does a null status.
        if (settingsManager.getDeviceSettings().isGuestOrDemoGuestMode() || mipNetworkStatus == null) {
            return
        }
        // All view and fragment work runs on the UI thread. runOnUiThread executes at once when
        // the call already comes from there.
        runOnUiThread {
            if (mipNetworkStatus == MipNetworkStatus.ONLINE) {
                hideNoConnection2Modal()
            } else {
                updateNetworkStatusMessaging(mipNetworkStatus)
                // With no internet modal tracked, a new one is shown unless a no_connection2 title
                // is already visible in this window. A tracked modal is updated in place instead.
                internetStateModalFragment.run {
                    if (this == null) {
                        val title = findViewById<TextView>(R.id.no_connection2_title)
                        if (title == null || title.visibility != View.VISIBLE) {
                            showNoConnection2Modal(mipNetworkStatus)
                        }
                    } else {
                        this.updateNetworkStatusMessaging(
                            mipNetworkStatus,
                            null,
                            false,
                            getConnectedProductId()
                        )
                    }
                }
            }
            // Each fragment that implements the listener gets the raw callback. BaseFragments
            // other than the current one, and not error modals, get onChangedNetworkConnection
            // here. The current fragment gets it last, after the children of the modal host.
            supportFragmentManager.fragments.forEach { fragment ->
                Timber.d("FRAGMENT: $fragment")

                (fragment as? NetworkStateManager.OnNetworkConnectionChangedListener)?.onNetworkConnectionChanged(mipNetworkStatus)
                if (fragment != currentFragment && fragment !is ErrorModalFragment) {
                    (fragment as? BaseFragment)?.onChangedNetworkConnection(mipNetworkStatus)
                }
            }
            // Notify the fragments of the modals nav host
            if (this is HomeActivity) {
                modalsNavHost?.childFragmentManager?.fragments?.forEach { modalFragment ->
                    Timber.d("FRAGMENT ModalsNavHost: $modalFragment")
                    (modalFragment as? BaseFragment)?.onChangedNetworkConnection(mipNetworkStatus)
                }
            }
            (currentFragment as? BaseFragment)?.onChangedNetworkConnection(mipNetworkStatus)
        }
    }

    fun onConnectionRegained() {
        // Pops the no-connection fragment shown under rootTag and clears the pending flag. It then
        // asks the visible fragment, or the one under an open drawer, to reload.
        closeRootFragmentModalContainer()
        showNoConnectionPending = false

        getCurrentFragment(true)?.let {
            (it as? BaseFragment)?.reloadData()
        }

        // The flag comes from showNoConnectionFragment. The journal is rebuilt once and the flag
        // is cleared so the next regain doesn't rebuild it again.
        if (reloadJournalScreen) {
            displayFragment(
                fragment = JournalFragment(),
                tabSetting = Pair(BottomNavigationTabs.JOURNAL, null)
            )
            reloadJournalScreen = false
        }
    }

    override fun showNoConnectionFragment(reloadJournalScreen: Boolean) {
        // Nothing is committed while the rationale dialog is up; the pending flag records the
        // request instead.
        if (isRationaleShowing()) {
            showNoConnectionPending = true
            return // no FragmentTransaction while the rationale dialog is showing
        }

        // the reloadJournalScreen indicates that journal screen needs to be reloaded
        // upon regaining the internet connection
        this.reloadJournalScreen = reloadJournalScreen

        dismissKeyboard()
        displayModalView(
            NoConnectionFragment.newInstance(),
            rootTag,
            AnimationType.FADE_IN
        )
    }

    open fun updateNetworkState(errorContainerView: View? = null) {
        // Online or in guest mode, the offline bar is hidden. Otherwise it is shown, opens the
        // no-connection modal when tapped, and the messaging is refreshed for the given container
        // or for this window.
        runOnUiThread {
            if (isNetworkAvailable() || settingsManager.getDeviceSettings().isGuestOrDemoGuestMode()) {
                // hide offline app bar
                appBarOfflineLayout?.visibility = View.GONE
            } else {
                // alert user that we're offline
                appBarOfflineLayout?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { showNoConnection2Modal(networkStateManager.networkStatus) }
                }
                updateNetworkStatusMessaging(mipNetworkStatus = getNetworkState(), errorContainerView)
            }
        }
    }

    /**
     * Uses the manager's status when none is given, and the manager's NO_NETWORK always wins.
     * Passing ONLINE while the manager reports NO_NETWORK yields NO_NETWORK. Passing UNKNOWN_HOST
     * while it reports ONLINE yields UNKNOWN_HOST.
     */
    protected fun networkStatusToDisplay(mipNetworkStatus: MipNetworkStatus?) =
        (mipNetworkStatus ?: getNetworkState()).let {
            // NO_NETWORK takes precedence over the given status
            if (getNetworkState() == MipNetworkStatus.NO_NETWORK) {
                MipNetworkStatus.NO_NETWORK
            } else {
                it
            }
        }

    fun updateNetworkStatusMessaging(mipNetworkStatus: MipNetworkStatus?, errorContainerView: View? = null) {
        // Fills in either the given error container or this window's own no_connection2 views. The
        // dismiss button is hidden in both cases, and the Wi-Fi button opens settings.
        val status = networkStatusToDisplay(mipNetworkStatus)
        val container: View
        val wifiSettingsBtn: Button?
        val dismissBtn: Button?

        if (errorContainerView != null) {
            container = errorContainerView
            wifiSettingsBtn = errorContainerView.findViewById(R.id.no_connection2_wifi_button)
            dismissBtn = errorContainerView.findViewById(R.id.no_connection2_dismiss_button)
        } else {
            wifiSettingsBtn = findViewById(R.id.no_connection2_wifi_button)
            dismissBtn = findViewById(R.id.no_connection2_dismiss_button)
            container = window.decorView.rootView
        }

        dismissBtn?.hide()

        wifiSettingsBtn?.setOnClickListener { launchWiFiSettings() }

        // UNKNOWN_HOST is tested on the status as passed in, before the NO_NETWORK override, and
        // is reported to the network manager.
        if (mipNetworkStatus === MipNetworkStatus.UNKNOWN_HOST) {
            networkStateManager.unknownHostOrTimeoutError()
        }

        // The shared routine renders the displayed status into the chosen container, together with
        // this screen's isNetworkRequiredToProceed answer and the connected product.
        NoConnection2ModalFragment.updateCommonNetworkStatusMessaging(
            status,
            container,
            isNetworkRequiredToProceed(),
            false,
            getConnectedProductId()
        )
    }

    open fun configureOfflineForView(
        mipNetworkStatus: MipNetworkStatus?,
        errorDetails: String?,
        errorContainerView: View?
    ) {
        updateNetworkStatusMessaging(mipNetworkStatus, errorContainerView)
        // A visible generic error screen is asked to hide here, but hideGenericErrorScreen only
        // does so while online.
        if (genericErrorScreenView?.visibility == View.VISIBLE) {
            Timber.v("configureOfflineForView hiding generic_error_screen")
            hideGenericErrorScreen()
        }
        // The error container is shown for any status other than ONLINE and hidden for ONLINE. It
        // uses the given status, or the manager's when that is null, without the NO_NETWORK
        // override. Visibility is written only when it actually changes.
        val status = mipNetworkStatus ?: getNetworkState()
        if (errorContainerView != null) {
            if (status === MipNetworkStatus.ONLINE) {
                if (errorContainerView.visibility != View.GONE) {
                    errorContainerView.visibility = View.GONE
                }
            } else {
                if (errorContainerView.visibility != View.VISIBLE) {
                    errorContainerView.visibility = View.VISIBLE
                }
            }
        }
    }

    fun showNoConnection2Modal(mipNetworkStatus: MipNetworkStatus?) {
        // Guest modes never show it. A rationale dialog on screen defers it through
        // showNoConnectionPending. A tracked internet modal or a workout fragment on screen
        // suppresses a second one.
        if (settingsManager.getDeviceSettings().isGuestOrDemoGuestMode()) {
            return
        }
        val status = networkStatusToDisplay(mipNetworkStatus)
        if (isRationaleShowing()) {
            showNoConnectionPending = true
            return // no FragmentTransaction while the rationale dialog is showing
        }
        dismissKeyboard()
        // only show the modal if we don't already have one showing and no workout is in progress
        if (internetStateModalFragment == null && !currentFragmentIsWorkoutFragment()) {
            // When the launcher controls the system and the given status is not NO_NETWORK, the
            // launcher-style InternetLostModalFragment is used. Otherwise the no-connection modal
            // shows the status from networkStatusToDisplay.
            val modal =
                if (jrnyLauncherControlsSystem && mipNetworkStatus != MipNetworkStatus.NO_NETWORK)
                    InternetLostModalFragment()
                else NoConnection2ModalFragment.newInstance(status, getConnectedProductId())
            showInternetStateModal(modal)
        }
    }

    private fun hideNoConnection2Modal() {
        // Dismisses and forgets the tracked modal; nothing happens when none is tracked.
        internetStateModalFragment?.let {
            it.dismiss()
            clearInternetStateModalFragment()
        }
    }

    fun clearInternetStateModalFragment() {
        // Drops the reference after the modal closes some other way, so the null checks allow a
        // new modal on the next offline event.
        internetStateModalFragment = null
    }

    open fun isNetworkRequiredToProceed(): Boolean {
        // Subclasses return true where the screen cannot continue offline, and the shared
        // messaging receives that flag.
        return false
    }

    fun displayMembershipModalView(subscriptionSource: JrnyAnalyticsConstant.CtaSource, withLogout: Boolean = false) {
        // The membership web view opens only when the manager reports internet; otherwise the call
        // does nothing.
        if (networkStateManager.isInternetAvailable) {
            displayModalView(MembershipWebViewFragment.newInstance(subscriptionSource, withLogout), "MEMBERSHIP_WEB_VIEW_TAG")
        }
    }

    private fun isCurrentFragment(fragment: Class<*>): Boolean =
        currentFragment != null && fragment.name.substringBefore("$") == currentFragment?.javaClass?.name

    fun showErrorModal(title: String, message: String, button: String, rootTag: String? = null, errorCode: String = "") {
        // An errorCode of "" gives no code line, while "E42" is formatted through
        // error_code_message. rootTag becomes the added fragment's tag, which
        // dismissConnectionLostErrorModalIfShowing matches on.
        val errorCodeFormatted =
            if (errorCode.isNotBlank()) getString(R.string.error_code_message, errorCode) else ""
        displayAlertView(
            ErrorModalFragment.newInstance(
                title = title,
                message = message,
                errorCodeMessage = errorCodeFormatted,
                primaryButton = button
            ),
            rootTag
        )
    }

    private fun dismissErrorModal(errorModalType: ErrorModalType? = null) {

        // Nothing happens once the activity is destroyed or finishing. A tracked modal counts as
        // showing while it still has a fragment manager.
        if (isDestroyed) {
            return
        }
        if (!isFinishing) {
            // only dismiss it if it is showing
            if (errorModalFragment?.fragmentManager != null) {
                // With a type given, only a tracked modal of that type is closed; a modal of
                // another type stays up and tracked.
                if (errorModalType != null && errorModalType != errorModalFragment?.errorModalType) {
                    return
                }

                errorModalFragment?.dismiss()
                errorModalFragment = null
                showingAlertFragment = false
            }
        }
    }

    private fun isRationaleShowing(): Boolean {
        // A missing dialog counts as not showing.
        return rationaleDialog?.isShowing ?: false
    }

    override fun onConnectionStateConnected() {
        // Closes any tracked error modal and lets the error manager reset its state.
        dismissErrorModal()
        bluetoothConnectionErrorManager.handleConnectedState()
    }

    override fun onConnectionStateCouldNotReconnect() {
    }

    override fun onConnectionStateDisconnected(mipConnectionState: MipConnectionState, showModal: Boolean, showInWorkoutMsg: Boolean) {
        // Only forwards to the error manager. Its bluetoothErrorState, observed in onPostCreate,
        // decides which modal appears.
        bluetoothConnectionErrorManager.handleDisconnectedState(showModal)
    }

    override fun onFirmwareUpdateInProgress(consoleData: ConsoleData?) {
        // ConsoleUpdateActivity itself is excluded, so an update that is already in progress
        // doesn't start that screen again.
        if (this !is ConsoleUpdateActivity) {
            Timber.d("onFirmwareUpdateInProgress redirecting to firmware update")
            ConsoleUpdateActivity.start(this)
        }
    }

    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        // Drops the reference so the USB helpers can create a new modal later, and lowers the
        // spinner count.
        errorModalFragment = null

        hideSpinner()
    }

    fun showConnectionLostErrorModal(isVideo: Boolean, isWorkout: Boolean) {
        // When the launcher controls the system, one of three internet-state modals is chosen. A
        // workout or video gets the workout variant, NO_NETWORK gets the no-connection modal, and
        // anything else gets InternetLostModalFragment. No new modal is shown while one is
        // tracked.
        if (jrnyLauncherControlsSystem) {
            // only show the modal if we don't already have one showing
            if (internetStateModalFragment == null) {
                val modal = if (isWorkout || isVideo)
                    WorkoutInternetLostModalFragment() else {
                    if (getNetworkState() == MipNetworkStatus.NO_NETWORK)
                    NoConnection2ModalFragment.newInstance(getNetworkState(), getConnectedProductId()) else InternetLostModalFragment()
                }
                showInternetStateModal(modal)
            }
        } else {
            val title = getString(R.string.no_connection_error_modal_title)
            // Outside the launcher path, a plain error modal tagged
            // WIFI_CONNECTION_LOST_MODAL_FRAGMENT_TAG is used. Video outside a workout states that
            // a connection is required; a workout mentions the threshold from app config in
            // seconds.
            val description =
                if (isVideo) {
                    if (isWorkout) {
                        getStringWithSecondsArg(
                            applicationContext,
                            R.string.no_connection_video_workout_error_modal_description,
                            appConfigStorage.getWorkoutDurationThreshold()
                        )
                    } else {
                        getString(R.string.currently_offline_msg_required)
                    }
                } else {
                    getStringWithSecondsArg(
                        applicationContext,
                        R.string.no_connection_workout_error_modal_description,
                        appConfigStorage.getWorkoutDurationThreshold()
                    )
                }
            val button = getString(R.string.no_connection_error_modal_okay)
            Timber.v("showing ConnectionLostErrorModal")
            showErrorModal(title, description, button, WIFI_CONNECTION_LOST_MODAL_FRAGMENT_TAG)
        }
    }

    private fun showInternetStateModal(internetStateModal: InternetStateDialogModalFragment?) {
        // The reference is stored before anything else, so the callers' duplicate checks see it.
        // Tracked error modals and the generic error screen are cleared so the internet modal is
        // the only message.
        internetStateModalFragment = internetStateModal
        internetStateModal?.let {
            dismissErrorModal()
            hideGenericErrorScreen(true)
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            // show commits the transaction itself, so it is skipped when state is saved, where a
            // commit would throw.
            if (!supportFragmentManager.isStateSaved) {
                it.show(ft, "NoConnection2")
            }
        }
    }

    fun dismissConnectionLostErrorModalIfShowing() {
        val topFragment = getTopFragmentFromAndroidStack()

        // Matches by the tag set in showConnectionLostErrorModal; any other top fragment is left
        // alone.
        if (topFragment?.tag == WIFI_CONNECTION_LOST_MODAL_FRAGMENT_TAG) {
            Timber.v("dismissing ConnectionLostErrorModal")
            val fragment = topFragment as? ErrorModalFragment

            fragment?.dismiss()
        }
    }

    override fun displayAlertView(fragment: BaseModalFragment, rootTag: String?) {

        // An alert is suppressed only when one is flagged as showing and the current fragment has
        // the same class as the new one.
        if (showingAlertFragment && currentFragment?.javaClass == fragment.javaClass) {
            return
        }

        runOnUiThread {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )

            showingAlertFragment = true
            // Added without a container view and committed allowing state loss, so an alert can
            // still be posted after the state is saved.
            ft.add(fragment, rootTag).commitAllowingStateLoss()
        }
    }

    /**
     * @return true if ModalView is about to enter or is showing, otherwise false (e.g. Android transition is in progress)
     */
    fun displayModalViewWithProgressOnTransition(
        modalView: ModalView,
        rootTag: String? = null,
        animationType: AnimationType = AnimationType.SLIDE_UP_BOTTOM
    ): Boolean {
        return transitionHelper.displayModalViewWithProgressOnTransition(modalView, rootTag, animationType)
    }

    /**
     @return true if ModalView is about to enter or is showing, otherwise false (e.g. Android transition is in progress)
     */
    fun displayModalView(
        fragment: ModalView,
        rootTag: String?,
        animationType: AnimationType = AnimationType.SLIDE_UP_BOTTOM,
        replaceTopFragment: Boolean = false,
        skipDrawerCheck: Boolean = false,
    ): Boolean {

        Timber.d("Debug: DEBUG_SUMMARY_FLOW: BaseActivity: displayModalView. Fragment=${fragment.javaClass.simpleName}, RootTag=$rootTag")

        // Asking again for the class that is already current adds no second copy. It only makes
        // the modal container visible and reports success.
        if (currentFragment?.javaClass == fragment.javaClass) {
            if (fragmentModalView?.visibility == View.GONE) {
                fragmentModalView?.visibility = View.VISIBLE
            }
            return true
        }

        // Returns false, with nothing changed, when the state is saved.
        if (supportFragmentManager.isStateSaved) {
            return false
        }

        // An open right drawer is popped synchronously first unless the caller opts out, so the
        // new modal goes above the screen that was beneath the drawer.
        if (skipDrawerCheck.not() && isDrawerTopFragment()) {
            closeFragmentModalContainer()
        }

        // A ModalView that is not a Fragment leaves currentFragment null, so no transaction is
        // committed, though the call still returns true.
        currentFragment = fragment as? Fragment

        val ft = supportFragmentManager.beginTransaction()
        when (animationType) {
            AnimationType.SLIDE_UP_BOTTOM -> {
                ft.setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.slide_out,
                    R.anim.slide_in,
                    R.anim.slide_out
                )
            }
            AnimationType.FADE_IN -> {
                ft.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
            }
            AnimationType.SLIDE_IN_RIGHT_DRAWER -> {
                ft.setCustomAnimations(
                    R.animator.slide_in_right_drawer,
                    R.animator.slide_out_right_drawer,
                    R.animator.slide_in_right_drawer,
                    R.animator.slide_out_right_drawer
                )
            }
            else -> {
                Timber.d("No animation is defined.")
            }
        }
        currentFragment?.let {

            // replace removes whatever sits in the modal container, while add stacks on top of it.
            // Either way the entry is named rootTag, so a later inclusive pop by that name removes
            // it and everything above it.
            if (replaceTopFragment) {
                ft.replace(R.id.fragment_modal_view, it)
                    .addToBackStack(rootTag).commit()
            } else {
                ft.add(R.id.fragment_modal_view, it)
                    .addToBackStack(rootTag).commit()
            }
        }

        // The spinner count is lowered once the modal transaction is queued.
        hideSpinner()

        if (fragmentModalView?.visibility == View.GONE) {
            fragmentModalView?.visibility = View.VISIBLE
        }

        return true
    }

    override fun getTopFragmentFromAndroidStack(): Fragment? {
        // Glide's request-manager fragment is skipped; the result is null when no other fragment
        // exists.
        return supportFragmentManager.fragments
            .lastOrNull { it !is SupportRequestManagerFragment }
    }

    fun isDrawerTopFragment(): Boolean {
        val listCount = supportFragmentManager.fragments.size

        // True only with at least two fragments and the right drawer last; a drawer that is the
        // only fragment does not count.
        return listCount >= 2 &&
            supportFragmentManager.fragments[listCount - 1] is RightDrawerFragment
    }

    fun getFragmentUnderDrawer(): Fragment? {
        val listCount = supportFragmentManager.fragments.size

        // With [Home, Preview, Drawer] this returns Preview. Without a drawer on top, or with
        // fewer than two fragments, it returns null.
        return if (listCount >= 2 &&
            supportFragmentManager.fragments[listCount - 1] is RightDrawerFragment
        )
            supportFragmentManager.fragments[listCount - 2]
        else
            null
    }

    fun currentFragmentIsWorkoutFragment(): Boolean =
        currentFragment.let {
            // A null currentFragment matches none of these types and gives false.
            it is BaseWorkoutFragment ||
                it is WorkoutVideoContract.View ||
                it is BaseActiveWorkoutContract.View ||
                it is WorkoutCompleteFragment ||
                it is WorkoutSummaryFragment ||
                it is WorkoutNpsFragment
        }

    override fun showUsbConnectionErrorMessage() {
        // Skipped while another error modal is tracked. The modality name depends on the stored
        // wired product id: treadmill for the three BXT consoles, bike for C7, lean bike for C9
        // and C10, and the max trainer name for any other id.
        if (errorModalFragment == null) {
            val modalityName =
                when (settingsManager.getDeviceSettings().getWiredProductId()) {
                    ProductId.NLS_BXT318_CONSOLE,
                    ProductId.NLS_BXT218_CONSOLE,
                    ProductId.NLS_BXT118_CONSOLE ->
                        getString(R.string.treadmill_trademarked)
                    ProductId.NLS_C7_CONSOLE ->
                        getString(R.string.bike_trademarked)
                    ProductId.NLS_C9_CONSOLE,
                    ProductId.NLS_C10_CONSOLE ->
                        getString(R.string.lean_bike_trademarked)
                    else ->
                        getString(R.string.max_trainer_trademarked)
                }
            errorModalFragment = ErrorModalFragment.newInstance(ErrorModalType.USB_CONNECTION_ERROR, modalityName)
                .also {
                    it.listener = this
                }
            errorModalFragment?.let {
                displayAlertView(it)
            }
        }
    }

    /**
     * Shows the USB connection error during a workout; bluetooth connection losses
     * are not shown here.
     */
    fun showConnectionLostDuringWorkoutMessage() {
        if (errorModalFragment == null) {
            // Skipped while another error modal is tracked. For a wireless link only a log line is
            // written here.
            if (machineConnectionManager.isWiredConnection()) {
              errorModalFragment = ErrorModalFragment.newInstance(ErrorModalType.USB_CONNECTION_ERROR)
                    .also {
                        it.listener = this
                    }
                errorModalFragment?.let {
                    displayAlertView(it)
                }
            } else {
                Timber.d("showConnectionLostDuringWorkoutMessage - no longer show in workout BT error, show at the workout summary.")
            }
        }
    }

    fun showBluetoothLostMessageInEtwWorkout(tooShort: Boolean) {
        Timber.d("Debug: Redirecting showBluetoothLostMessageInEtwWorkout(tooShort=$tooShort) to showBluetoothLostMessageInWorkout")
        // The flag is inverted: tooShort true means the completion threshold was not passed.
        showBluetoothLostMessageInWorkout(!tooShort)
    }

    fun showBluetoothLostMessageInWorkout(isCompleteThresholdPassed: Boolean) {
        // ETW is detected by an ExploreTheWorldVideoFragment anywhere in the list. For ETW,
        // bluetooth being off decides first, then the threshold picks the saved or too-short
        // variant. For example, ETW with bluetooth on and the threshold not passed gives the
        // too-short ETW type.
        val isEtw = supportFragmentManager.fragments.lastOrNull { it is ExploreTheWorldVideoFragment } != null
        val isBtEnabled = BluetoothStateManager.isBluetoothEnabled()
        
        Timber.d("Debug: ETW_LOGIC: showBluetoothLostMessageInWorkout. isEtw=$isEtw, isBtEnabled=$isBtEnabled, isCompleteThresholdPassed=$isCompleteThresholdPassed")

        val errorType = when {
            isEtw -> {
                when {
                    // etw, bt off
                    !isBtEnabled -> {
                        Timber.d("Debug: ETW_LOGIC: selected BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_OFF")
                        ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_OFF
                    }
                    // etw, bt on, threshold passed
                    isCompleteThresholdPassed -> {
                        Timber.d("Debug: ETW_LOGIC: selected BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_ETW")
                        ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_ETW
                    }
                    // etw, bt on, workout too short
                    else -> {
                        Timber.d("Debug: ETW_LOGIC: selected BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_WORKOUT_TOO_SHORT_ETW")
                        ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_WORKOUT_TOO_SHORT_ETW
                    }
                }
            }
            else -> getBluetoothErrorModalTypeDuringWorkout(isCompleteThresholdPassed).also {
                Timber.d("Debug: ETW_LOGIC: Non-ETW selection: $it")
            }
        }
        
        Timber.d("showBluetoothLostMessageInWorkout: isCompleteThresholdPassed=$isCompleteThresholdPassed, errorType=$errorType")
        // Always uses the no-bluetooth icon, and the tracked modal reference is replaced by the
        // new one.
        showErrorModal(errorType, R.drawable.ic_no_bluetooth)
    }

    private fun showErrorModal(errorModalType: ErrorModalType, drawableId: Int) {
        // The new modal is tracked with this activity as listener, so dismissErrorModal and
        // errorModalPrimaryClicked can act on it.
        errorModalFragment = ErrorModalFragment.newInstance(errorModalType, iconId = drawableId).also {
            it.listener = this
        }
        errorModalFragment?.let {
            displayAlertView(it)
        }
    }

    fun showBluetoothLostMessage() {
        // Outside a workout, the type depends only on whether bluetooth is on.
        val errorType =
            if (BluetoothStateManager.isBluetoothEnabled()) {
                ErrorModalType.BLE_MACHINE_CONNECTION_LOST_BT_ON
            } else {
                ErrorModalType.BLE_MACHINE_CONNECTION_LOST_BT_OFF
            }

        errorModalFragment = ErrorModalFragment.newInstance(errorType).also {
            it.listener = this
        }
        errorModalFragment?.let {
            displayAlertView(it)
        }
    }

    private fun getBluetoothErrorModalTypeDuringWorkout(minDurationPassed: Boolean): ErrorModalType {
        // With bluetooth off the threshold is ignored and the general BT off type is used rather
        // than an in-workout one.
        return if (BluetoothStateManager.isBluetoothEnabled()) {
            if (minDurationPassed) ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_SAVED
            else ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_TOO_SHORT
        } else
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_BT_OFF
    }

    fun hasActivity(): Boolean {
        // True until finish has been called; destruction is not part of the check.
        return !isFinishing
    }

    fun showWiredBluetoothPermissionGrantedAlert() {
        // Runs once per device: the stored flag becomes true after the first call even when the
        // build is not USB and no alert appears. A null stored value is not equal to false, so it
        // skips the whole block.
        if (false == settingsManager.getDeviceSettings().getUserWiredBlePermissionGranted()) {
            if (buildUtils.isUsbConnectionTypeBuild) {
                displayAlertView(BluetoothHeadphonesAlertModal.newInstance())
            }

            settingsManager.getDeviceSettings().setUserWiredBlePermissionGranted(true)
        }
    }

    /**
     * Tap counter and timestamp for the hidden-menu gesture handled in onSecretClick.
     */
    private var clickCntFactoryReset: Int = 0
    private var lastClickTimeFactoryReset: Long = 0

    override fun onSecretClick() {
        if (buildUtils.buildFeatureCapabilities.supportsSecretMenu) {
            val clickTime = System.currentTimeMillis()
            val difference = clickTime - lastClickTimeFactoryReset
            // A tap counts only if it comes 1 to 1000 ms after the previous one. A slower tap, or
            // one in the same millisecond, restarts the count at 1. Ten taps in a row, each within
            // a second of the last, open the menu: the first sets 1, the next nine bring it to 10,
            // and the count goes back to 0.
            if (difference in 1..1000) {
                clickCntFactoryReset++
                if (clickCntFactoryReset == 10) {
                    clickCntFactoryReset = 0
                    onSecretDialogSelection()
                }
            } else {
                clickCntFactoryReset = 1
            }
            lastClickTimeFactoryReset = clickTime
        }
    }

    private fun onSecretDialogSelection() {
        val activity = this
        // The menu is built from labels. Entries that don't apply are removed, and the selection
        // is dispatched by label, because removals shift the positions of later items.
        val options =
            mutableListOf(
                getString(R.string.assembly_app),
                getString(R.string.utility_app),
                getString(R.string.calibration_app),
                getString(R.string.demo_mode_app),
                getString(R.string.toggle_auto_logout),
                getString(R.string.toggle_android_debugging),
                getString(R.string.wifi_setup),
                getString(R.string.bluetooth_setup),
                getString(R.string.set_date_time),
                getString(R.string.display_support_info_page),
                getString(R.string.power_off),
                getString(R.string.restart),
                getString(R.string.clear_preferences),
                getString(R.string.check_runtime_permissions),
                getString(R.string.request_redbend_update),
                getString(R.string.send_app_data)
            )

        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.secret_dialog_question)
        // Not cancelable, so back and outside taps don't close it; the user must pick an item or
        // press cancel.
        dialog.setCancelable(false)

        // Android debugging should never be available in prod builds
        if (isProductionBuild()) {
            // removeAll with a one-item list removes every copy of that label.
            options.removeAll(listOf(getString(R.string.toggle_android_debugging)))
        }

        // The calibration entry is kept only when the last connected modality is a bike.
        if (machineConnectionManager.lastModality != MipModality.BIKE) {
            options.remove(getString(R.string.calibration_app))
        }
        dialog.setItems(options.toTypedArray()) { _, which ->
            val selected = options[which]
            // Each branch compares against the same resource string used to build the list, so a
            // label and its action stay paired after removals.
            when (selected) {
                getString(R.string.demo_mode_app) -> {
                    LauncherBroadcastManager.requestDemoMode(activity)
                }
                getString(R.string.assembly_app) -> {
                    LauncherBroadcastManager.requestHwTestApp(activity)
                }
                getString(R.string.utility_app) -> {
                    LauncherBroadcastManager.requestUtilityTestApp(activity)
                }
                getString(R.string.calibration_app) -> {
                    LauncherBroadcastManager.requestCalibrationApp(activity)
                }
                getString(R.string.toggle_auto_logout) -> {
                    LauncherBroadcastManager.requestToggleAutoLogout(activity, settingsManager)
                }
                getString(R.string.toggle_android_debugging) -> {
                    LauncherBroadcastManager.requestToggleAdb(activity, settingsManager)
                }
                getString(R.string.wifi_setup) -> {
                    launchWiFiSettings()
                }
                getString(R.string.bluetooth_setup) -> {
                    showWiredBluetoothPermissionGrantedAlert()
                    launchBluetoothSettings()
                }
                getString(R.string.set_date_time) -> {
                    launchDateTime()
                }
                getString(R.string.display_support_info_page) -> {
                    displaySupportInfoPage()
                }
                getString(R.string.power_off) -> {
                    powerOff()
                }
                getString(R.string.restart) -> {
                    restartMachine()
                }
                getString(R.string.clear_preferences) -> {
                    clearPreferences()
                }
                getString(R.string.check_runtime_permissions) -> {
                    checkAndRequestRuntimePermissions(activity)
                }
                getString(R.string.request_redbend_update) -> {
                    LauncherBroadcastManager.requestRedbendUpdate(activity)
                }
                getString(R.string.send_app_data) -> {
                    showCollectAppDataDialog()
                }
                else -> {
                    Toast.makeText(
                        dialog.context,
                        "Unrecognized command: ${options[which]}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // Cancel also dismisses any tracked error modal.
        dialog.setNegativeButton(R.string.cancel) { _, _ ->
            dismissErrorModal()
        }

        dialog.show()?.window?.decorView?.setOnTouchListener(
            DialogFragmentOnTouchListener(
                this
            )
        )
    }

    private fun showCollectAppDataDialog() {
        SendAppDataFragment().show(supportFragmentManager, "Send data")
    }

    override fun launchWiFiSettings() {
        // When the launcher controls the system, the request goes to it as a broadcast; otherwise
        // the standard settings screen is started directly. Bluetooth and date-time settings use
        // the same split.
        if (jrnyLauncherControlsSystem) {
            LauncherBroadcastManager.requestWifiSettings(this)
        } else {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    private fun launchBluetoothSettings() {
        if (jrnyLauncherControlsSystem) {
            LauncherBroadcastManager.requestBluetoothSettings(this)
        } else {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }
    }

    /**
     * Opens the per-app language settings on Android 13+, otherwise the system locale settings.
     */
    fun launchLanguageSettings() {
        Timber.d("Language:  launchLanguageSettings")
        // On API 33 and above, the package URI opens this app's own language page. Earlier
        // versions only have the system-wide locale screen.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                data = packageName.let { Uri.fromParts("package", it, null) }
            }
        } else {
            Intent(Settings.ACTION_LOCALE_SETTINGS)
        }
        startActivity(intent)
    }

    private fun displaySupportInfoPage() {
        // Inside the profile screen, the about page replaces the main container and is added to
        // the back stack under its class name, so back returns to the profile. Anywhere else,
        // AboutActivity is opened.
        if (currentFragment is ProfileFragment) {
            with(ProfileAboutFragment.newInstance()) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, this)
                    .addToBackStack(this.javaClass.name)
                    .commit()
            }
        } else {
            navigateToActivity(AboutActivity::class.java)
        }
    }

    private fun powerOff() {
        // Implicit broadcast with no target component, so any receiver registered for this action
        // gets it.
        val shutdown = Intent()
        shutdown.action = "com.quamelia.systemlauncher.SL_REQUEST_POWER_OFF"
        sendBroadcast(shutdown)
    }

    fun restartMachine() {
        // The restart broadcast is sent only after the user confirms, and the dialog is not shown
        // at all when the state is saved.
        TwoButtonModalFragment.newInstance(
            title = getString(R.string.tablet_restart_modal_title),
            message = "",
            primaryButton = getString(R.string.tablet_restart_btn_lbl),
            secondaryButton = getString(R.string.cancel)
        ).apply {
            setClickListener(object : TwoButtonModalClickListener {
                override fun twoButtonModalPrimaryClicked() {
                    sendTabletRestartBroadcast()
                }

                // Inside the object expression, this refers to the listener, so the tag is the
                // anonymous class's simple name.
                override fun getListenerTag() = this::class.java.simpleName
            })
        }.also {
            if (!supportFragmentManager.isStateSaved) {
                it.show(supportFragmentManager, "TwoButtonModalFragment_tag")
            }
        }
    }

    private fun sendTabletRestartBroadcast() {
        Intent().apply {
            action = "com.quamelia.systemlauncher.SL_REQUEST_RESTART"
        }.also {
            sendBroadcast(it)
        }
    }

    private fun clearPreferences() {
        // Clears stored settings, the cache and the wired OTA check time, then exits so the app
        // starts again from empty state.
        settingsManager.getDeviceSettings().clearPreferences()
        cacheManager.clearEverythingFromCache()
        MachineConnectionManager.wiredLastOtaCheckTime = 0
        hardExitTheApp()
    }

    fun launchDateTime() {
        if (jrnyLauncherControlsSystem) {
            LauncherBroadcastManager.requestDateTimeSettings(this)
        } else {
            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        }
    }

    fun hardExitTheApp() {
        val self = this
        Toast.makeText(this, "Please restart the application", Toast.LENGTH_LONG).show()
        // Uses the current thread's looper when it has one, otherwise the main looper. After 3000
        // ms it finishes every activity in the task and exits; killProcess is reached only if
        // System.exit throws a SecurityException, which is caught and logged.
        Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
            self.finishAffinity()
            try {
                System.exit(0)
            } catch (e: SecurityException) {
                Timber.e(e, e.localizedMessage)
            }
            android.os.Process.killProcess(android.os.Process.myPid())
        }, 3000)
    }

    @Suppress("unused", "UNUSED_VALUE")
    fun showUsbSimulatorOptions() {
        var simulatorProductId: ProductId?
        val simulatorProductIdOptions =
            arrayOf(
                MiniC7SimulatorScanData.MINI_C7_AD_NAME,
                MiniBXT118SimulatorScanData.MINI_BXT_AD_NAME,
                "MOCK_COACH_CONSOLE"
            )
        AlertDialog.Builder(this).apply {
            setTitle("Select Simulator")
            // Index 0 selects the C7, 1 the BXT118 and 2 the coach console. The choice is stored
            // with simulation mode turned on, and the app exits so it restarts in that mode.
            setItems(simulatorProductIdOptions) { _, which ->
                simulatorProductId =
                    when (which) {
                        0 -> ProductId.NLS_C7_CONSOLE
                        1 -> ProductId.NLS_BXT118_CONSOLE
                        2 -> ProductId.NLS_COACH_CONSOLE
                        else -> null
                    }
                simulatorProductId?.apply {
                    settingsManager.getDeviceSettings().setUsbSimulator(this)
                    settingsManager.getDeviceSettings().setSimulationMode(true)
                    hardExitTheApp()
                }
            }
        }.also { it.show() }
    }

    /** Hides the system bars; use [showOSStatusBar] to show them again. */
    fun hideOSStatusBar() {
        // Content must be allowed to draw under the bars first so hidden bars free their space. A
        // swipe from an edge shows them briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.decorView?.rootView?.also {
            WindowInsetsControllerCompat(window, it).run {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    fun showOSStatusBar() {
        // Restores the default fitting so content again stops at the bars, then shows them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.decorView?.rootView?.let { view ->
            WindowInsetsControllerCompat(window, view)
                .show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun setResizeScreenMode(shouldResize: Boolean) {
        // Resize shrinks the window for the keyboard, while pan shifts the content so the focused
        // field stays visible.
        window?.setSoftInputMode(
            if (shouldResize) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun navigateToEula() {
        // Each onboarding step starts its activity and finishes this one, so back doesn't return
        // here.
        OnboardingActivity.startEula(this, LoginFlowTrigger.LOGIN)
        this.finish()
    }

    override fun navigateToBiometricConsent() {
        BiometricDataConsentActivity.start(this, BiometricNavigationOrigin.FROM_LOGIN)
        this.finish()
    }

    override fun navigateToEnterAdditionalDetails() {
        OnboardingActivity.startProfileDetails(this)
        this.finish()
    }

    override fun navigateToHome(shouldHideSpinner: Boolean) {
        // Clears the task and starts home as a new task, then finishes this activity.
        navigateToActivity(
            HomeActivity::class.java,
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
            shouldHideSpinner = shouldHideSpinner
        )
        this.finish()
    }

    override fun navigateToEnterFitnessLevel() {
        OnboardingActivity.startSetAbility(this, ScopeFeatureOpen.EMPTY_PROFILE, true)
        this.finish()
    }

    override fun broadcastToAssetManager() {
        assetManagerBroadcastManager.broadcastConsoleDisConnectionToAssetManager(activityContext)
    }

    fun startOrientationHandler(onOrientationChanged: (BaseActivity) -> Unit = {}) {
        // Debounced: each call cancels any pending update and schedules one 500 ms later, so a
        // burst of calls yields one orientation change and one callback.
        orientationHandler.removeCallbacksAndMessages(null)
        orientationHandler.postDelayed({
            setOrientation()
            orientationHandler.removeCallbacksAndMessages(null)
            onOrientationChanged.invoke(this)
        }, TIME_DELAY_ORIENTATION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The combined request has its own handler. Any other code is taken as a PermissionType
        // ordinal, so code 0 means the first enum constant.
        if (requestCode == ALL_PERMISSIONS_REQUEST) {
            handleAllPermissionsCheckResult(this, permissions, grantResults)
        } else {
            val savedPermissions =
                settingsManager.getDeviceSettings().getPermissionsStatusesCompat().orEmpty().toMutableMap()
            val permissionType = PermissionType.values()[requestCode]
            val notifier = getPermissionSubject(permissionType)
            val permissionStrings = getPermissionStrings(permissionType)
            if (grantResults.isNotEmpty()) {
                val list =
                    permissionStrings.map { permission ->
                        val index = permissions.indexOf(permission)
                        // Each permission of the type is looked up in the returned arrays, and one
                        // missing from them uses the first result. A denial the system would still
                        // explain counts as NOT_GRANTED; any other denial is stored as declined
                        // with no further asking.
                        val permissionStatus =
                            if (grantResults[if (index == (-1)) 0 else index] ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                PermissionStatus.GRANTED
                            } else {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                        activityContext as AppCompatActivity,
                                        permission
                                    )
                                ) {
                                    PermissionStatus.NOT_GRANTED
                                } else {
                                    PermissionStatus.DECLINED_WITH_NO_ASK_AGAIN
                                }
                            }
                        savedPermissions[permission] = permissionStatus
                        permission to permissionStatus
                    }
                settingsManager.getDeviceSettings().savePermissionsStatus(savedPermissions)
                // The subject gets true only when every permission of the type is granted.
                list.all { it.second == PermissionStatus.GRANTED }.apply {
                    onResponseReceived(notifier, this)
                }
            } else {
                // An empty result, as when the request is interrupted, reaches the subject through
                // the overload that takes no grant value.
                onResponseReceived(notifier)
                Timber.e("User has denied permission " + permissionStrings.joinToString(" | "))
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch-down anywhere in the window is recorded before any view handles it.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            onInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Starts as Application; onInteraction sets it to UserTouch on every touch-down.
     */
    override var interactedWith: ObservableProperty<Interaction>? = ObservableProperty<Interaction>(Interaction.Application)

    fun onInteraction() {
        interactedWith?.value = Interaction.UserTouch
    }

    override fun showEmergencyStopModal() {
        // A dialog that is already visible is kept. A hidden or missing one is replaced by a new
        // non-cancelable modal, which is shown only when the state isn't saved.
        eStopModal?.also {
            if (it.dialog?.isShowing == true) {
                // dialog already exists and is showing
                return
            }
        }

        eStopModal = EmergencyStopRemovedModal.newInstance(
            getString(R.string.eStop_headline),
            getString(R.string.eStop_detail_message),
            getString(R.string.okay_caps),
            true
        ).also {
            it.isCancelable = false
        }
        if (!supportFragmentManager.isStateSaved) {
            eStopModal?.show(supportFragmentManager, "EmergencyStopModalFragmentTag")
        }
    }

    override fun hideEmergencyStopModal() {
        eStopModal?.also {
            // Dismisses only while the modal is attached to a fragment manager.
            if (it.isAdded) eStopModal?.dismiss()
        }
    }

    override fun showButtonStuckErrorModalIfNeeded(firmwareStuckButtonInfo: FirmwareStuckButtonInfo?) {
        // A null info means no button is reported stuck; a modal that is already visible is kept.
        if(firmwareStuckButtonInfo == null) {
            return
        }
        buttonStuckModal?.also {
            if (it.dialog?.isShowing == true) {
                return // dialog already exists and is showing
            }
        }


        buttonStuckModal = ButtonStuckModal.newInstance(firmwareStuckButtonInfo).also {
            it.dialog?.setOnDismissListener {
                buttonStuckModal = null
            }
        }

        if (!supportFragmentManager.isStateSaved) {
            buttonStuckModal?.show(supportFragmentManager, "ButtonStuckModalFragmentTag")
        }
    }

    override fun handleHardwareButtonPress(withButton: ConsoleUserInteraction) {
        Timber.v("BaseActivity::handleHardwareButtonPress() $withButton")
        // While user selection is on top, every hardware button is ignored. START opens a
        // cancelable not-logged-in modal without an icon, and e-stop removal or replacement
        // toggles the modal and tells the machine manager.
        if (getLastNotGlide() is UserSelectionFragment) {
            return
        }

        when (withButton) {
            ConsoleUserInteraction.START_BUTTON -> {
                ErrorModalFragment.newInstance(ErrorModalType.START_BUTTON_NOT_LOGGED_IN).apply {
                    listener = this@BaseActivity
                    shouldShowIcon = false
                    setCancelable(true)
                    displayAlertView(this)
                }
            }
            ConsoleUserInteraction.STOP_BUTTON -> {
                // Ignore STOP button if the user is not logged in
                Timber.v("Ignoring hardware STOP button, not logged in")
            }
            ConsoleUserInteraction.E_STOP_REMOVED -> {
                showEmergencyStopModal()
                machineConnectionManager.emergencyStopActivated()
            }
            ConsoleUserInteraction.E_STOP_REPLACED -> {
                hideEmergencyStopModal()
                machineConnectionManager.emergencyStopDeactivated()
            }
            else -> {
                Timber.d("No userInteractionType is defined")
            }
        }
    }

    override fun showErrorMessage(errorCode: String) {
        // Same blank-code rule as showErrorModal; this activity is the modal's click listener.
        val errorCodeFormatted =
            if (errorCode
                .isNotBlank()
            ) {
                getString(R.string.error_code_message, errorCode)
            } else {
                ""
            }
        displayAlertView(
            ErrorModalFragment.newInstance(
                title = getString(R.string.generic_error_title),
                message = genericErrorUtil.getGenericErrorDescription(this),
                errorCodeMessage = errorCodeFormatted,
                primaryButton = getString(R.string.error_generic_ok)
            ).also { it.setClickListener(this) }
        )
    }

    protected fun saveErrorMessageForSupport(errorCode: String) {
        // Only the code is stored, as the most recent support error in device settings.
        settingsManager.getDeviceSettings().saveMostRecentSupportError(
            SupportErrorData(code = errorCode)
        )
    }

    /**
     * Set by showNoConnectionFragment and used once in onConnectionRegained.
     */
    private var reloadJournalScreen: Boolean = false

    /**
     * Read on every access, so it always reflects the current build capabilities.
     */
    private val jrnyLauncherControlsSystem: Boolean
        get() = buildUtils.buildFeatureCapabilities.usesJrnyLauncher

    companion object {
        /**
         * The same flag pair that navigateToHome passes; TIME_DELAY_ORIENTATION is the 500 ms
         * debounce used by startOrientationHandler.
         */
        const val FLAGS_CLEAR_STACK = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        const val WIFI_CONNECTION_LOST_MODAL_FRAGMENT_TAG = "WifiConnectionLostErrorModal"
        private val TIME_DELAY_ORIENTATION = TimeUnit.MILLISECONDS.toMillis(500L)
    }

    /**
     * Disposed in onDestroy. The app bar fade and the navigation bar slide register here through
     * handleIn.
     */
    protected val animationRegistry = AnimationRegistry()

    fun launchLearnMoreFaqUrl() {
        openUrl(appConfigStorage.getStrengthFaqLink())
    }

    fun launchStalledOtaUpdateSupportUrl() {
        // A missing config or URL becomes an empty string, which openUrl ignores.
        openUrl(appConfigStorage.getSupportUrlsConfig()?.stalledOTAUpdateSupportURL.orEmpty())
    }

    fun openUrl(url: String?) {
        // A null or blank URL does nothing.
        val webpage: Uri? = if (url.isNullOrBlank()) {
            null
        } else {
            Uri.parse(url)
        }

        webpage?.let {
            // A browser is preferred through the main selector intent. If none resolves, the URL
            // is offered through a chooser with an empty title.
            val selectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER).apply {
                data = webpage
            }
            if (selectorIntent.resolveActivity(packageManager) != null) {
                startActivity(selectorIntent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW).setData(webpage)
                startActivity(Intent.createChooser(intent, ""))
            }
        }
    }
}
