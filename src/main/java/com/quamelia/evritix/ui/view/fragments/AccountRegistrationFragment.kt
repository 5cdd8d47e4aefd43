/*
 * Drives a phone-number registration screen: it sends user input and button presses to
 * AccountRegistrationViewModel and turns the view model's LiveData outputs into navigation,
 * dialogs, toasts and view changes. onCreate passes the navigation arguments to the view model;
 * onViewCreated then wires listeners and observers, may show a user-selection child screen, and
 * pre-fills the phone number. Most outputs arrive as one-shot events through EventObserver, while
 * uiState is plain LiveData that is reset after it is handled. The result of the error modal is
 * read from the previous back stack entry's savedStateHandle once the modal destination has been
 * reached.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quamelia.evritix.R
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.databinding.FragmentAccountRegistrationBinding
import com.quamelia.evritix.extensions.dismissKeyboard
import com.quamelia.evritix.extensions.observeOnce
import com.quamelia.evritix.ui.model.ErrorResultAction
import com.quamelia.evritix.ui.view.activity.DocWebActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.components.AgreementCheckBoxView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.components.showCustomToast
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.ui.view.modal.UserSelectionFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.connectToLiveData
import com.quamelia.evritix.util.handleIn
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.AccountRegistrationViewModel
import com.quamelia.evritix.viewmodel.AccountState
import javax.inject.Inject

class AccountRegistrationFragment : BaseFragment() {
    /**
     * Holds the most recent EULA dialog; each showEulaDialog call replaces it with a new instance.
     */
    private var eulaDialog: EulaAcceptanceDialogFragment? = null
    @Inject lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The binding is inflated from the fragment's layoutInflater by the delegate, and onCreateView
     * returns its root.
     */
    private val binding: FragmentAccountRegistrationBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentAccountRegistrationBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Built by the injected factory, so modelFactory must already be set when onCreate first
     * touches viewModel.
     */
    private val viewModel: AccountRegistrationViewModel by viewModels { modelFactory }
    private val args: AccountRegistrationFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // errorModalType arrives as a name string; a null argument passes null, and a name that
        // matches no ErrorModalType constant makes valueOf throw IllegalArgumentException.
        viewModel.processBundleValues(
            args.isFirstTimeVisit,
            args.shouldFade,
            args.errorModalType?.let { ErrorModalType.valueOf(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.setResizeScreenMode(false)

        configureView()
        viewModel.configureUserInteractionListener(this)

        // When the arguments ask for it, the user-selection screen is placed inside the
        // registration container as a child fragment.
        if (args.launchSelectUser) {
            displayChildFragment(R.id.account_registration_container, UserSelectionFragment.newInstance(), false, false)
        }

        // Runs after configureView, so the phone field's listeners and LiveData link are already
        // set up when the text is filled in.
        args.phone?.let {
            binding.phoneNumber.input.setText(it)
        }
    }

    private fun configureView() {
        configureUI()
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.fade.observe(viewLifecycleOwner, EventObserver {
            val container = binding.accountRegistrationContainer
            // The container starts fully transparent and fades to opaque over 150 ms; handleIn
            // registers the animator with animationRegistry.
            container.alpha = 0f
            val animator = container.animate()
            animator.alpha(1f)
            animator.duration = 150L
            animator.handleIn(animationRegistry)
        })
        viewModel.showErrorModal.observe(viewLifecycleOwner, EventObserver{
            // The listener is added before navigate so it sees the modal become current. It
            // removes itself on the first match so it fires only once, and
            // subscribeDestinationChanged then reads the savedStateHandle of the entry below the
            // modal.
            findNavController().addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                    if(destination.id == R.id.errorModalFragment){
                        controller.removeOnDestinationChangedListener(this)
                        subscribeDestinationChanged()
                    }
                }
            })
            navigate(
                AccountRegistrationFragmentDirections.showErrorModalFromLanding(errorModalType = it.first)
            )
        })
        viewModel.dismissError.observe(
            viewLifecycleOwner,
            EventObserver {
                // Pops only while the error modal is the current destination; otherwise
                // popBackStack would remove this registration screen instead.
                if (isErrorShown()) {
                    findNavController().popBackStack()
                }
            }
        )

        viewModel.showCustomToast.observe(viewLifecycleOwner, EventObserver {
                requireContext().showCustomToast(getString(it))
            })
        viewModel.showComError.observe(viewLifecycleOwner, EventObserver {
            baseActivity?.showUsbConnectionErrorMessage()
        })
        viewModel.firmwareUpdateInProgress.observe(viewLifecycleOwner, EventObserver {
            baseActivity?.onFirmwareUpdateInProgress(null)
        })
        // uiState is plain LiveData without EventObserver, so its last value is redelivered to a
        // new view observer. The EULA, confirmation and social-login branches reset the state
        // after acting.
        viewModel.uiState.observe(viewLifecycleOwner){
            when(it){
                AccountState.EULA -> showEulaDialog()
                AccountState.EULA_WECHAT -> showEulaDialog(true)
                AccountState.SOCIAL_LOGIN -> handleWechatLogin()
                AccountState.CONFIRMATION -> navigateToConfirm()
                else -> Unit
            }
        }
        viewModel.eula.observe(viewLifecycleOwner, EventObserver {
            showDocWeb(it)
        })
        viewModel.topError.observe(viewLifecycleOwner){
            // The bar's visibility follows topError, and its label is always the same string. When
            // the bar turns on, the form scrolls to the top and the keyboard closes so the bar can
            // be seen.
            binding.errorBarAccountRegister.root.isVisible = it
            binding.errorBarAccountRegister.errorLabel.setText(R.string.incorrect_try_again)
            if (it) {
                binding.accountRegisterForm.fullScroll(View.FOCUS_UP)
                dismissKeyboard()
            }
        }

        viewModel.navigate.observeEvents(viewLifecycleOwner){ navType ->
            when {
                navType == AccountRegistrationViewModel.NavigationType.ToPhoneBinding -> {
                    // Passes the phone text currently in the field to the phone-binding screen.
                    navigate(AccountRegistrationFragmentDirections.openPhoneBindingFromRegister(binding.phoneNumber.getText()))
                }
                navType == AccountRegistrationViewModel.NavigationType.ToHome -> {
                    // Starts HomeActivity and finishes the host activity, so Back does not return
                    // to registration.
                    HomeActivity.start(requireActivity())
                    requireActivity().finish()
                }
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner){
            // The spinner follows isLoading, shown on true and hidden on false.
            if(it) showSpinner() else hideSpinner()
        }
    }

    private fun subscribeDestinationChanged() {
        // Listens for the "errormodal.result" key on the previous back stack entry's
        // savedStateHandle, observed once for this fragment's lifecycle. If there is no previous
        // entry, the safe calls skip everything.
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<ErrorResultAction>(
            "errormodal.result"
        )?.observeOnce(this) {
            val result = when (it) {
                is ErrorResultAction.PrimaryClicked -> true
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the HAL view is added again and the network state is refreshed
        // each time the screen comes back.
        configureHal()
        updateNetworkState()
    }

    private fun configureUI() {
        configurePhoneNumber()
        configureEula()

        binding.login.setOnClickListener { navigateToLogin() }
        binding.codeConfirm.setOnClickListener { viewModel.handleNextButton() }
        // The WeChat button uses the same next-step handler, passing true to choose the
        // social-login path.
        binding.wechatLogin.setOnClickListener { viewModel.handleNextButton(true) }
    }

    private fun configurePhoneNumber() {
        with(binding.phoneNumber) {
            configure(
                labelText = getString(R.string.phone_number),
                hint = getString(R.string.enter_phone_number),
                tag =  getString(R.string.phone_number),
                inputType = EditorInfo.TYPE_CLASS_NUMBER
            )

            setPrefixText("+86 ")
            inputLayout.isExpandedHintEnabled = false
            input.imeOptions = EditorInfo.IME_ACTION_DONE
            // Links the input text and viewModel.phoneNumber, with edits reported through
            // updatePhoneNumber.
            this@AccountRegistrationFragment.connectToLiveData(input, viewModel.phoneNumber, viewModel::updatePhoneNumber)
            // Pressing Done checks the phone field. Returning false lets the system's default Done
            // handling continue.
            input.setOnEditorActionListener{ _, actionId, _ ->
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    viewModel.validatePhoneField()
                }
                return@setOnEditorActionListener false
            }
            // A null error id clears the field's error; any other value is resolved to its string
            // resource and shown.
            viewModel.phoneNumberError.observe(viewLifecycleOwner){
                binding.phoneNumber.setError(
                    it?.let { errorResId ->
                        getString(errorResId)
                    }
                )
            }
        }
    }

    private fun configureEula() {
        binding.eula.setListener(
            object : AgreementCheckBoxView.TermsOfUseListener {
                override fun showTermsOfUse() { viewModel.showTermsOfUse() }
            },
            object : AgreementCheckBoxView.PrivacyPolicyListener {
                override fun showPrivacyPolicy() { viewModel.showPrivacyPolicy() }
            },
            object : AgreementCheckBoxView.CheckboxChangeListener {
                // Each checkbox toggle is sent to the view model, which keeps the EULA-accepted
                // state.
                override fun isChecked(value: Boolean) { viewModel.updateEulaChecked(value) }
            }
        )
    }

    private fun isErrorShown() = isShowingFragment(R.id.errorModalFragment)

    /**
     * Compares the current nav destination id with the given id; a null destination counts as not
     * showing.
     */
    private fun isShowingFragment(id: Int) = findNavController().currentDestination?.id == id

    private fun configureHal() {
        // The cast needs the host activity to implement PermissionsHandlerMixin; any other host
        // throws ClassCastException.
        viewModel.addHal(binding.halContainer, requireActivity() as PermissionsHandlerMixin, HalPosition.APPBAR)
    }

    private fun navigateToLogin() {
        // Sends the current phone text to login; the second argument is always null here.
        navigate(AccountRegistrationFragmentDirections.openLogin(binding.phoneNumber.getText(), null))
    }

    private fun navigateToConfirm() {
        navigate(
            AccountRegistrationFragmentDirections.openConfirmationScreen(
                source = LoginFlowTrigger.UNDEFINED,
                registrationUser = RegistrationUser(phone = viewModel.phoneNumber.value)
            )
        )
        // Without this reset, the CONFIRMATION value still held in uiState would be delivered
        // again when the view is recreated and would open confirmation a second time.
        viewModel.resetState()
    }

    private fun handleWechatLogin() {
        // Starts the WeChat login, then clears SOCIAL_LOGIN so a redelivered state does not start
        // it again.
        viewModel.attemptWeChatLogin()
        viewModel.resetState()
    }

    private fun showEulaDialog(isWechat: Boolean = false) {
        eulaDialog = EulaAcceptanceDialogFragment.newInstance()
        eulaDialog?.setClickListener(
            object : EulaAcceptanceClickListener {
                // Accepting the dialog ticks the on-screen checkbox, records acceptance in the
                // view model and re-runs the next step with the same WeChat flag. The user does
                // not have to press the button again.
                override fun eulaAcceptClicked() {
                    binding.eula.checkBox.isChecked = true
                    viewModel.updateEulaChecked(true)
                    viewModel.handleNextButton(isWechat)
                }
            }
        )
        // The dialog is shown only while a base activity is attached, using its
        // supportFragmentManager and no tag.
        baseActivity?.let { eulaDialog?.show(it.supportFragmentManager, null) }
        viewModel.resetState()
    }

    private fun showDocWeb(url: String){
        // If the fragment is detached the context is null, and the document activity is not
        // started.
        context?.let { DocWebActivity.start(it, url)}
    }
}
