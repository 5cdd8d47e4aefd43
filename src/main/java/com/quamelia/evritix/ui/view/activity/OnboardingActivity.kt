/*
 * Hosts the sign-up, login and EULA screens of the account navigation graph inside one activity.
 * The companion helpers pack an OnboardingContext into the launch intent. After creation the
 * activity reads that context back, validates it through CreateProfileViewModel, and inflates
 * navigation_account with a start destination chosen by the context's stage. It then observes the
 * view models for loading, network failures and navigation events, and subscribes to the error
 * modal's result each time that modal becomes the current destination. setContentView must run
 * before any navigation work, because the NavController is looked up through the fragment inside
 * the inflated layout.
 */
package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.NavigationAccountDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.databinding.ActivityCreateProfileBinding
import com.quamelia.evritix.extensions.observeOnce
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ui.model.ErrorResultAction
import com.quamelia.evritix.ui.model.ProductsList
import com.quamelia.evritix.ui.view.fragments.AccountLoginFragmentArgs
import com.quamelia.evritix.ui.view.fragments.AccountRegistrationFragmentArgs
import com.quamelia.evritix.ui.view.fragments.CodeConfirmationFragmentArgs
import com.quamelia.evritix.ui.view.fragments.EulaAcceptanceDialogFragmentArgs
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.fragments.model.SignUpStage
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.binding.activityDataBindByInflate
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.viewmodel.CreateProfileViewModel
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel
import com.quamelia.evritix.viewmodel.Navigation
import com.quamelia.evritix.viewmodel.runningability.ScopeFeatureOpen
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class OnboardingActivity : BaseActivity() {

    companion object {

        /**
         * Intent extra key shared by start, which writes the OnboardingContext, and
         * setupNavigation, which reads it back.
         */
        const val EXTRA_CONTEXT = "extra_context"

        /**
         * Opens at ACCOUNT_REGISTRATION. Of the context fields set here,
         * navigateAccountRegistration forwards only isFirstTimeVisit, shouldFade, the error
         * modal's enum name and launchSelectUser to the fragment.
         */
        @JvmStatic
        fun startAccountLanding(
            context: Context,
            launchGuest: Boolean = false,
            isFirstTimeVisit: Boolean = false,
            shouldFade: Boolean = false,
            errorModalType: ErrorModalType? = null,
            animate: Boolean = false,
            launchSelectUser: Boolean = false,
            autoFailed: Boolean = false
        ) {
            start(
                context,
                OnboardingContext(
                    stage = SignUpStage.ACCOUNT_REGISTRATION,
                    isFirstTimeVisit = isFirstTimeVisit,
                    shouldFade = shouldFade,
                    errorModalType = errorModalType,
                    launchGuest = launchGuest,
                    launchSelectUser = launchSelectUser,
                    autoFailed = autoFailed
                ),
                animate
            )
        }

        /**
         * Opens at LOGIN. The error modal type reaches the login fragment as its enum name, or
         * null.
         */
        @JvmStatic
        fun startLogin(
            context: Context,
            email: String? = null,
            animate: Boolean = false,
            errorModalType: ErrorModalType? = null
        ) {
            start(
                context,
                OnboardingContext(stage = SignUpStage.LOGIN, email = email, errorModalType = errorModalType),
                animate
            )
        }

        /**
         * Opens at EULA with scope CREATE_PROFILE. Only source is passed on to the EULA dialog's
         * arguments.
         */
        @JvmStatic
        fun startEula(context: Context, from: LoginFlowTrigger, animate: Boolean = false) {
            start(
                context,
                OnboardingContext(
                    source = from,
                    stage = SignUpStage.EULA,
                    eulaVersion = "",
                    scope = ScopeFeatureOpen.CREATE_PROFILE
                ),
                animate
            )
        }

        @JvmStatic
        fun startSetAbility(context: Context, scope: ScopeFeatureOpen, newAbility: Boolean) {
            // No-op.
        }

        @JvmStatic
        fun startSetFitnessGoals(context: Context, settingGoals: Boolean = false) {
            // No-op.
        }

        @JvmStatic
        fun startProfileDetails(context: Context) {
            // No-op.
        }

        /**
         * Starting an activity from a non-Activity context, such as an application context,
         * requires FLAG_ACTIVITY_NEW_TASK. The transition override applies only when animate is
         * true and the caller is an Activity. Each checkNotNull throws if its animation type has
         * no resource id.
         */
        @JvmStatic
        private fun start(context: Context, startContext: OnboardingContext, animate: Boolean = false) {
            val intent = Intent(context, OnboardingActivity::class.java)
                .putExtra(
                    EXTRA_CONTEXT,
                    startContext
                )

            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)

            if (animate && context is Activity) {
                context.overridePendingTransition(
                    checkNotNull(AnimationType.SLIDE_UP_BOTTOM.resId),
                    checkNotNull(AnimationType.FADE_OUT.resId)
                )
            }
        }
    }

    override val activityContext: Activity = this

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * Both view models are created lazily from the injected factory, so modelFactory must be set
     * before their first access in onPostCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: CreateProfileViewModel by viewModels { modelFactory }
    private val generalEventsViewModel: GeneralEventsViewModel by viewModels { modelFactory }

    private val binding by activityDataBindByInflate(ActivityCreateProfileBinding::inflate)

    /**
     * Travels through the intent as a Parcelable. stage is the only required field, and it alone
     * picks the start screen; the other fields are read selectively by the navigate helpers.
     */
    @Parcelize
    data class OnboardingContext(
        val source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED,
        val stage: SignUpStage,
        val eulaVersion: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val user: RegistrationUser? = null,
        val scope: ScopeFeatureOpen? = null,
        val newAbility: Boolean = false,
        val editGoals: Boolean = false,
        val settingGoals: Boolean = false,
        val isFirstTimeVisit: Boolean = false,
        val shouldFade: Boolean = false,
        val errorModalType: ErrorModalType? = null,
        val launchGuest: Boolean = false,
        val products: ProductsList = ProductsList(listOf()),
        val launchSelectUser: Boolean = false,
        val autoFailed: Boolean = false
    ) : Parcelable

    /**
     * The steps run in this order because findNavController needs the content container from
     * setContentView, and the graph must be set before observers can navigate within it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        setContentView(binding.root)

        setupNavigation()
        observeViewModel()
        observeGeneralEventsViewModel()

        // The listener fires on every destination change, so each visit to the error modal adds a
        // new one-shot subscription.
        findNavController().addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.errorModalFragment) {
                subscribeErrorModalResult()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // If interactedWith is null, a fresh ObservableProperty holding the Application
        // interaction is supplied instead.
        interactionListenerManager.setUpInteractionObservable(
            interactedWith ?: ObservableProperty(MachineConnectionWrapper.InteractionStateListener.Interaction.Application)
        )
    }

    private fun setupNavigation() {
        val intent = checkNotNull(intent)
        // Throws IllegalStateException if the activity was launched without this extra or with a
        // different type, for example by bypassing the companion start helpers.
        val onboardingContext = checkNotNull(
            // The type-safe overload exists only from API 33 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_CONTEXT, OnboardingContext::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(EXTRA_CONTEXT) as? OnboardingContext
            }
        )

        viewModel.validateContext(onboardingContext)

        // Any other stage sets no graph, leaving the container without a navigation graph.
        when (onboardingContext.stage) {
            SignUpStage.ACCOUNT_REGISTRATION -> navigateAccountRegistration(onboardingContext)
            SignUpStage.LOGIN -> navigateLogin(onboardingContext)
            SignUpStage.EULA -> navigateEula(onboardingContext)
            SignUpStage.CONFIRMATION -> navigateConfirmation(onboardingContext)
            else -> {}
        }
    }

    private fun navigateAccountRegistration(startContext: OnboardingContext) {
        setupGraph(R.id.accountRegistration) {
            AccountRegistrationFragmentArgs(
                startContext.isFirstTimeVisit,
                startContext.shouldFade,
                startContext.errorModalType?.name,
                launchSelectUser = startContext.launchSelectUser
            ).toBundle()
        }
    }

    private fun navigateLogin(startContext: OnboardingContext) {
        setupGraph(R.id.accountLogin) {
            AccountLoginFragmentArgs(startContext.phone, startContext.errorModalType?.name).toBundle()
        }
    }

    private fun navigateEula(startContext: OnboardingContext) {
        setupGraph(R.id.eula) {
            EulaAcceptanceDialogFragmentArgs(startContext.source).toBundle()
        }
    }

    /**
     * Building the registration graph first and then navigating places the code confirmation
     * screen above account registration, so pressing back returns to registration.
     */
    private fun navigateConfirmation(startContext: OnboardingContext) {
        navigateAccountRegistration(startContext)
        findNavController().navigate(
            R.id.codeConfirmationScreen,
            CodeConfirmationFragmentArgs(
                source = startContext.source,
                registrationUser = startContext.user
            ).toBundle()
        )
    }

    /**
     * Inflates the graph again on each call and overrides its start destination. argsBuilder is
     * invoked once, and its bundle becomes the arguments of that start destination.
     */
    private fun setupGraph(startDestination: Int, argsBuilder: () -> Bundle) {
        findNavController().apply {
            val graph = navInflater.inflate(R.navigation.navigation_account)
            graph.setStartDestination(startDestination)
            setGraph(graph, argsBuilder())
        }
    }

    private fun observeGeneralEventsViewModel() {
        generalEventsViewModel.openWiFiSettings.observe(this) { launchWiFiSettings() }
        generalEventsViewModel.openSecretMenu.observe(this) { onSecretClick() }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Drives the activity's loading spinner from the view model's isLoading.
            liveDataSpinnerCounter.connectToMainLiveData(isLoading)
            // Only NO_NETWORK, NETWORK_NO_INTERNET and UNKNOWN_HOST open the no-connection dialog;
            // every other status is ignored.
            networkStatus.observe(this@OnboardingActivity) { networkStatus ->
                when (networkStatus) {
                    MipNetworkStatus.NO_NETWORK,
                    MipNetworkStatus.NETWORK_NO_INTERNET,
                    MipNetworkStatus.UNKNOWN_HOST -> showNetworkErrorDialog()
                    else -> {}
                }
            }
            // TO_HOME leaves onboarding entirely and AUTH_ERROR shows the auth error screen; other
            // navigation values do nothing here.
            navigation.observeEvents(this@OnboardingActivity) { navigation ->
                when (navigation) {
                    Navigation.TO_HOME -> navigateHome()
                    Navigation.AUTH_ERROR -> showAuthErrorScreen()
                    else -> {}
                }
            }
        }
    }

    /**
     * The modal posts its result into the saved state of the entry below it, so that result is
     * read from previousBackStackEntry under the key errormodal.result. PrimaryClicked is matched
     * by type, while BroadcastToAssetManager is matched by equality. popBackStack with inclusive
     * false returns to accountRegistration and keeps it on the stack; the call does nothing if
     * accountRegistration is not in the back stack.
     */
    private fun subscribeErrorModalResult() {
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<ErrorResultAction>("errormodal.result")
            ?.observeOnce(this, {
                if (it is ErrorResultAction.PrimaryClicked) {
                    findNavController().popBackStack(R.id.accountRegistration, false)
                } else if (it == ErrorResultAction.BroadcastToAssetManager) {
                    viewModel.broadcastConsoleDisconnected()
                }
            })
    }

    /**
     * Resolves the controller through the fragment hosted in contentContainer, so it works only
     * after setContentView has run.
     */
    private fun findNavController(): NavController =
        binding.contentContainer.getFragment<Fragment>().findNavController()

    private fun showNetworkErrorDialog() {
        findNavController().navigate(NavigationAccountDirections.showNoConnection())
    }

    /**
     * Finishing means pressing back on the home screen does not return to onboarding.
     */
    private fun navigateHome() {
        HomeActivity.start(this@OnboardingActivity)
        finish()
    }

    /**
     * navigateUp returns false at the graph's start destination, so back then closes the activity
     * rather than leaving an empty host.
     */
    override fun onBackPressed() {
        // Finish activity if we're in the Onboarding's start destination.
        if (!findNavController().navigateUp()) {
            finish()
        }
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {}
}
