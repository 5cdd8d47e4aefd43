/*
 * Runs the phone-and-password login screen by binding its form to LoginViewModel and passing taps,
 * the keyboard Done action and EULA checkbox changes to the view model. Results come back as
 * LiveData state and one-shot events, which this fragment turns into navigation, dialogs, the
 * error bar and toasts. onCreate initializes the view model and seeds the phone number from
 * navigation arguments. onViewCreated wires the fields, listeners and EULA checkbox, posts the
 * error modal type from the arguments and only then attaches observers. onResume refreshes network
 * state and the HAL, and the forgot-password screen hands a phone number back through an activity
 * result.
 */
package com.quamelia.evritix.ui.view.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.quamelia.evritix.R
import com.quamelia.evritix.data.ProfileLink
import com.quamelia.evritix.databinding.FragmentAccountLoginBinding
import com.quamelia.evritix.extensions.dismissKeyboard
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.activity.DocWebActivity
import com.quamelia.evritix.ui.view.activity.ForgotPasswordActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.components.AgreementCheckBoxView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.components.showCustomToast
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.configureShowHideLogic
import com.quamelia.evritix.util.connectToLiveData
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.LoginViewModel
import javax.inject.Inject

class AccountLoginFragment : BaseFragment() {
    /**
     * Holds the most recent EULA dialog, which showEulaDialog replaces each time it runs.
     */
    private var eulaDialog: EulaAcceptanceDialogFragment? = null

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Inflated through the fragment's own layoutInflater; onCreateView returns this binding's root
     * rather than inflating from the supplied inflater.
     */
    val binding: FragmentAccountLoginBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentAccountLoginBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Built by the injected modelFactory, so injection must finish before onCreate first touches
     * viewModel.
     */
    private val viewModel: LoginViewModel by viewModels(factoryProducer = { modelFactory })

    private val args: AccountLoginFragmentArgs by navArgs()

    // Receives the phone number entered on the forgot-password screen
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The "phone" key matches the extra that handleForgotPassword sends; a cancelled
                // result or a missing extra leaves the current phone unchanged.
                val phone = result.data?.extras?.getString("phone")
                if (phone != null) {
                    viewModel.putPhone(phone)
                }
            }
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is initialized before args.phone is applied, so an argument phone
        // overwrites any phone the view model already holds.
        viewModel.initialize(this)

        args.phone?.let {
            viewModel.putPhone(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading the property resolves the binding delegate before the base class's onViewCreated
        // runs.
        binding
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.setResizeScreenMode(false)

        configureFormFields()
        configureListeners()
        configureEula()

        // Posts null when no argument was passed; ErrorModalType.valueOf throws
        // IllegalArgumentException if the string names no constant.
        viewModel.postErrorModalType(args.errorModalType?.let { ErrorModalType.valueOf(it) })

        configureObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the HAL is added to halContainer again each time the screen
        // returns to the foreground.
        updateNetworkState()
        configureHal()
    }

    private fun configureHal() {
        // The cast throws ClassCastException if the host activity does not implement
        // PermissionsHandlerMixin.
        viewModel.addHal(binding.halContainer, requireActivity() as PermissionsHandlerMixin, HalPosition.APPBAR)
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedFragment(mipNetworkStatus)

        // Every connectivity change asks the view model to recheck whether app and remote config
        // are loaded.
        viewModel.checkAppAndRemoteConfigLoaded(mipNetworkStatus)
    }

    private fun configureFormFields() {
        binding.phoneNumber.configure(
            getString(R.string.phone_number),
            getString(R.string.enter_phone_number),
            getString(R.string.phone_number),
            2
        )
        binding.phoneNumber.setPrefixText("+86 ")
        // Links the phone input to viewModel.phone, with edits written back through putPhone.
        connectToLiveData(
            binding.phoneNumber.input,
            viewModel.phone,
            viewModel::putPhone
        )

        binding.password.label.setText(R.string.password)
        binding.password.input.setHint(R.string.password_length_min_8)
        // Gives the keyboard a Done action, which the editor listener in configureListeners turns
        // into a login attempt.
        binding.password.input.imeOptions = EditorInfo.IME_ACTION_DONE
        connectToLiveData(
            binding.password.input,
            viewModel.password,
            viewModel::putPassword
        )
        configureShowHideLogic(
            binding.password,
            viewModel.showPassword,
            viewModel::togglePassword
        )
    }

    private fun configureListeners() {
        // Returns true only for Done, consuming it; other actions return false and get the default
        // handling.
        binding.password.input.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    handleLogin()
                    true
                }
                else -> false
            }
        }
        binding.login.onClick {
            handleLogin()
        }
        binding.wechatLogin.onClick {
            viewModel.attemptWeChatLogin()
        }
        binding.forgotPassword.onClick {
            handleForgotPassword()
        }
        binding.register.onClick {
            // Passes the phone currently held by the view model, which may be null, to the
            // register screen.
            navigate(
                AccountLoginFragmentDirections.openRegisterFromLogin(
                    phone = viewModel.phone.value
                )
            )
        }
    }

    private fun configureObservers() {
        viewModel.let { vm ->
            liveDataSpinnerCounter?.connectToMainLiveData(vm.isLoading)
            // observeEvents delivers each navigation event once, whereas the plain observe calls
            // below reapply the latest value whenever the view is recreated.
            vm.navigate.observeEvents(viewLifecycleOwner, ::handleNavigationEvent)

            vm.showNoConnectionModal.observeEvents(viewLifecycleOwner){
                showNoConnectionModal()
            }
            vm.showMachinesForUser.observeEvents(viewLifecycleOwner, ::showMachinesForUser)

            vm.handleNoNetworkState.observe(viewLifecycleOwner, Observer {
                showNoNetworkState(it)
            })

            vm.errorBar.observe(viewLifecycleOwner, Observer {
                handleErrorBar(it)
            })

            vm.showErrorModalType.observe(viewLifecycleOwner, Observer {
                navigate(AccountLoginFragmentDirections.openErrorFromLogin(it))
            })

            // EventObserver hands each event's content over once, so the same document URL is not
            // reopened after a configuration change.
            vm.eula.observe(viewLifecycleOwner, EventObserver {
                showDocWeb(it)
            })

            vm.showCustomToast.observe(viewLifecycleOwner, EventObserver {
                // The event carries a string resource id, which is resolved before the toast is
                // shown.
                requireContext().showCustomToast(getString(it))
            })

        }
    }

    private fun configureEula() {
        // The terms and privacy links are forwarded to the view model, and every checkbox change
        // is mirrored into it through updateEulaChecked.
        binding.eula.setListener(object : AgreementCheckBoxView.TermsOfUseListener {
            override fun showTermsOfUse() {
                viewModel.showTermsOfUse()
            }
        }, object : AgreementCheckBoxView.PrivacyPolicyListener {
            override fun showPrivacyPolicy() {
                viewModel.showPrivacyPolicy()
            }
        }, object : AgreementCheckBoxView.CheckboxChangeListener {
            override fun isChecked(value: Boolean) {
                viewModel.updateEulaChecked(value)
            }
        })
    }

    private fun showNoNetworkState(mipNetworkStatus: MipNetworkStatus) {
        // The base network state is reset with null first; only NO_NETWORK, NETWORK_NO_INTERNET
        // and UNKNOWN_HOST then show the activity's network messaging.
        super.updateNetworkState(null)
        when (mipNetworkStatus) {
            MipNetworkStatus.NO_NETWORK, MipNetworkStatus.NETWORK_NO_INTERNET, MipNetworkStatus.UNKNOWN_HOST -> {
                baseActivity?.updateNetworkStatusMessaging(mipNetworkStatus)
            }
            else -> {}
        }
    }

    private fun showMachinesForUser(linkedMachines: List<ProfileLink>) {
        val alertBuilder = AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.tap_machine_to_unpair)
            // Each row reads "product :  consoleMacAddress". The tapped index maps back into the
            // same list, and getOrNull ignores an out-of-range index.
            setItems((linkedMachines
                .map {
                    "${it.product} :  ${it.consoleMacAddress}"
                }).toTypedArray()) { _, which ->
                linkedMachines.getOrNull(which)?.let { machine ->
                    viewModel.unpairMachine(machine)
                }
            }
        }
        alertBuilder.show()
    }

    private fun showEulaDialog(isWechat: Boolean = false) {
        // Accepting ticks the checkbox, records the acceptance in the view model, then retries
        // whichever login started the dialog: WeChat when isWechat is true, otherwise phone and
        // password.
        eulaDialog = EulaAcceptanceDialogFragment.newInstance()
        eulaDialog?.setClickListener(object : EulaAcceptanceClickListener {
            override fun eulaAcceptClicked() {
                binding.eula.checkBox.isChecked = true
                viewModel.updateEulaChecked(true)
                if (isWechat) {
                    viewModel.attemptWeChatLogin()
                } else {
                    handleLogin()
                }
            }
        })
        baseActivity?.apply {
            // The dialog is shown with no tag, and only while a base activity is attached.
            eulaDialog?.show(supportFragmentManager, null)
        }
    }

    private fun showDocWeb(url: String) {
        // context is null once the fragment is detached, in which case the document is not opened.
        context?.let {
            DocWebActivity.start(it, url)
        }
    }
    private fun showNoConnectionModal() {
        navigate(AccountLoginFragmentDirections.showNoConnection())
    }
    private fun showInvalidCredentialError() {
        showErrorBar(getString(R.string.incorrect_try_again))
    }

    /**
     * Invalid, generic and blank-credential errors all show the same incorrect_try_again text.
     */
    private fun showGenericError(errorCode: String) {
        showErrorBar(getString(R.string.incorrect_try_again))
    }

    private fun showBlankCredentialsError() {
        showErrorBar(getString(R.string.incorrect_try_again))
    }

    private fun showErrorBar(message: String) {
        binding.errorBar.root.show()
        binding.errorBar.errorLabel.text = message
        // Moves focus to the password field so the user can retype it.
        binding.password.input.requestFocus()
    }

    private fun hideErrorBar() {
        binding.errorBar.root.hide()
    }

    private fun handleErrorBar(errorType: LoginViewModel.ErrorType) {
        // Maps each view-model error kind to a message, to hiding the bar, or to config error
        // handling.
        when (errorType) {
            LoginViewModel.ErrorType.BlankCredentialsError -> showBlankCredentialsError()
            LoginViewModel.ErrorType.InvalidCredentialError -> showInvalidCredentialError()
            is LoginViewModel.ErrorType.GenericError -> showGenericError(errorType.errorCode)
            LoginViewModel.ErrorType.HideErrorBar -> hideErrorBar()
            is LoginViewModel.ErrorType.AppOrRemoteConfigError -> handleConfigError(errorType.ex)
        }

    }

    fun handleLogin() {
        // The keyboard is dismissed and both fields lose focus before the view model is asked to
        // log in.
        hideKeyboard()
        binding.phoneNumber.input.clearFocus()
        binding.password.input.clearFocus()
        viewModel.attemptLogin()
    }

    fun handleForgotPassword() {
        val intent = Intent(baseActivity, ForgotPasswordActivity::class.java)
        // The phone extra may be null; the screen's result comes back to resultLauncher under the
        // same "phone" key.
        intent.putExtra("phone", viewModel.phone.value)
        resultLauncher.launch(intent)
    }

    private fun handleConfigError(ex: Throwable) {
        val errorBar = binding.errorBar
        errorBar.root.show()
        // The error details are only shown in QA and development builds
        val builder = StringBuilder("")
        // QA and development builds show " AppConfigError: " followed by the exception message;
        // other builds show the bar with an empty label.
        errorBar.errorLabel.text =
            if (isQAorDevelopmentBuild()) builder.append(" AppConfigError: " + ex.localizedMessage) else builder
    }

    fun handleNavigationEvent(navigationType: LoginViewModel.NavigationType) {
        when (navigationType) {
            // ToEula and ToEulaWechat both open the EULA dialog but choose which login it retries
            // after acceptance.
            LoginViewModel.NavigationType.ToHome -> navigateToHome()
            is LoginViewModel.NavigationType.ToCodeConfirmation -> navigateToCodeConfirmation(navigationType)
            LoginViewModel.NavigationType.ToEula -> showEulaDialog()
            LoginViewModel.NavigationType.ToEulaWechat -> showEulaDialog(true)
            LoginViewModel.NavigationType.ToPhoneBinding -> navigateToPhoneBinding()
            LoginViewModel.NavigationType.ToEnterFitnessLevel -> baseActivity?.navigateToEnterFitnessLevel()
            LoginViewModel.NavigationType.ToEnterAdditionalDetails -> baseActivity?.navigateToEnterAdditionalDetails()
            LoginViewModel.NavigationType.ToBiometricConsent -> baseActivity?.navigateToBiometricConsent()
        }
    }

    private fun navigateToHome() {
        // The host activity is finished after HomeActivity starts, so going back does not return
        // to login.
        HomeActivity.Companion.start(requireActivity())
        requireActivity().finish()
    }

    private fun navigateToCodeConfirmation(navigationType: LoginViewModel.NavigationType.ToCodeConfirmation) {
        // Tags the code-confirmation screen as triggered by LOGIN and passes along the user from
        // the event.
        navigate(
            AccountLoginFragmentDirections.openCodeConfirmationFromLogin(
                LoginFlowTrigger.LOGIN,
                navigationType.user,
            )
        )
    }

    private fun navigateToPhoneBinding() {
        navigate(
            AccountLoginFragmentDirections.openPhoneBindingFromLogin()
        )
    }

    private fun hideKeyboard() {
        dismissKeyboard()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Delegates to OnboardingActivity.startLogin, so callers need only a Context.
            OnboardingActivity.startLogin(context)
        }
    }
}
