/*
 * Shows a consent screen where the user accepts or declines the use of video and audio biometric
 * data. Each accept/decline toggle pair writes into the view model, and the view model's LiveData
 * writes the state back onto the toggles. It also drives button texts, visibility and enablement,
 * the error bar, the loading spinner and navigation. onCreate wires observers and listeners first,
 * then passes the intent extras to the view model, builds the description and tracks analytics.
 * Back presses, the error modal's primary button and the view model's finish event all end the
 * activity through onBackClicked.
 */
package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.view.ActionMode
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.BiometricNavigationOrigin
import com.quamelia.evritix.databinding.ActivityBiometricDataConsentBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.setTextWithClickableSpan
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.NoUnderlineClickableSpan
import com.quamelia.evritix.util.binding.ActivityBindingDelegate
import com.quamelia.evritix.viewmodel.BiometricDataConsentViewModel
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticsConstant

class BiometricDataConsentActivity : BaseActivity() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    override val activityContext: Activity = this
    /**
     * Built through the injected modelFactory, so modelFactory must be set before this is first
     * read, which happens in configureObservers during onCreate.
     */
    private val viewModel by viewModels<BiometricDataConsentViewModel> { modelFactory }
    private val binding by ActivityBindingDelegate { ActivityBiometricDataConsentBinding.inflate(it.layoutInflater) }
    private val videoAcceptButton by lazy { binding.videoAccept }
    private val videoDeclineButton by lazy { binding.videoDecline }
    private val audioAcceptButton by lazy { binding.audioAccept }
    private val audioDeclineButton by lazy { binding.audioDecline }
    private val biometricConsentNextButton by lazy { binding.biometricDataConsentNext }
    private val biometricConsentBackButton by lazy { binding.biometricDataConsentBack }
    private val errorBar by lazy { binding.errorBar }
    private val errorBarRoot by lazy { binding.errorBar.root }
    private val biometricConsentNoConnectionContainer by lazy { binding.biometricDataConsentNoConnectionContainer }
    private val halContainer by lazy { binding.halContainer }

    companion object {
        /**
         * Extra key under which start stores the navigation origin; onCreate hands the whole
         * extras bundle to the view model's parseIntent.
         */
        const val DIRECTION = "direction"

        @JvmStatic
        fun start(context: Context, origin: BiometricNavigationOrigin) {
            val intent = Intent(context, BiometricDataConsentActivity::class.java)
                .putExtra(DIRECTION, origin)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureObservers()
        configureView()

        viewModel.parseIntent(intent?.extras)
        viewModel.initDescriptionText(this)
        viewModel.trackStateAnalytics()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so connectivity changes missed while paused are reflected before
        // the user acts.
        viewModel.configureUserInteractionListener(this)
        updateNetworkState()
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        // Emptying the menu leaves the text-selection action mode with no copy, paste or share
        // items.
        mode?.menu?.clear()
        super.onActionModeStarted(mode)
    }

    private fun configureView() {
        errorBar.errorLabel.text = getString(R.string.biometric_error)
        biometricConsentNextButton.setOnClickListener {
            viewModel.onNextClicked()
        }
        biometricConsentBackButton.setOnClickListener {
            onBackClicked()
        }
        videoAcceptButton.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setVideoAcceptanceState(isChecked)
        }
        // The decline toggle is inverted, so checking decline reports acceptance as false.
        videoDeclineButton.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setVideoAcceptanceState(!isChecked)
        }
        audioAcceptButton.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAudioAcceptanceState(isChecked)
        }
        audioDeclineButton.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAudioAcceptanceState(!isChecked)
        }
        configureHal()
    }

    private fun configureObservers() {
        // The shared spinner follows the view model's isLoading value.
        liveDataSpinnerCounter.connectToMainLiveData(viewModel.isLoading)
        viewModel.navigateToHomeEvent.observe(this, EventObserver {
            navigateToHome()
        })

        viewModel.finishActivityEvent.observe(this, EventObserver {
            onBackClicked()
        })

        viewModel.showClientEulaErrorMessageEvent.observe(this, EventObserver {
            showClientEulaErrorMessage()
        })

        viewModel.showErrorMessageEvent.observe(this, EventObserver { errorModel ->
            showErrorMessage(errorModel)
        })

        // Setting isChecked here fires the listeners when the state changes, feeding the same
        // value back. For ACCEPTED, accept becomes true and reports true, while decline becomes
        // false and reports !false, which is also true. This keeps the round trip consistent.
        viewModel.videoAcceptanceState.observe(this) {
            videoAcceptButton.isChecked = it == BiometricDataConsentViewModel.Companion.AcceptanceState.ACCEPTED
            videoDeclineButton.isChecked = it == BiometricDataConsentViewModel.Companion.AcceptanceState.DECLINED
        }

        viewModel.audioAcceptanceState.observe(this) {
            audioAcceptButton.isChecked = it == BiometricDataConsentViewModel.Companion.AcceptanceState.ACCEPTED
            audioDeclineButton.isChecked = it == BiometricDataConsentViewModel.Companion.AcceptanceState.DECLINED
        }

        // Both flags are set so a disabled Next button neither looks active nor reacts to taps.
        viewModel.isNextEnabled.observe(this) {
            biometricConsentNextButton.isEnabled = it
            biometricConsentNextButton.isClickable = it
        }

        viewModel.backButtonText.observe(this) {
            biometricConsentBackButton.setText(it)
        }

        viewModel.isBackButtonVisible.observe(this) {
            biometricConsentBackButton.isVisible = it
        }

        viewModel.nextButtonText.observe(this) {
            biometricConsentNextButton.setText(it)
        }

        viewModel.descriptionText.observe(this) {
            // A null description becomes an empty string, which contains no privacy phrase, so no
            // span is added.
            setDescriptionText(it.orEmpty())
        }

        viewModel.showErrorBar.observe(this) {
            errorBarRoot.isVisible = it
        }
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
        super.onNetworkConnectionChanged(mipNetworkStatus)
        updateNetworkState()
    }

    /**
     * The base class is updated first, then this screen's own no-connection container is shown or
     * hidden to match isNetworkAvailable.
     */
    override fun updateNetworkState(errorContainerView: View?) {
        super.updateNetworkState(errorContainerView)
        if (isNetworkAvailable()) biometricConsentNoConnectionContainer.hide()
        else biometricConsentNoConnectionContainer.show()
    }

    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        onBackClicked()
    }

    override fun onBackPressed() {
        onBackClicked()
    }

    private fun onBackClicked() {
        finish()
    }

    private fun setDescriptionText(descriptionText: String) {
        val privacyPolicyText = getString(R.string.privacy_policy)

        val clickableSpan = NoUnderlineClickableSpan(
            ::launchPolicyUrl,
            getColor(R.color.light_blue_two)
        )

        // Makes the privacy policy phrase inside the description clickable
        val spannableText = SpannableStringBuilder(descriptionText).apply {
            // The match ignores case and only the first occurrence is linked. For example, if the
            // phrase is 14 characters long and found at index 20, the span covers 20 until 34. If
            // the phrase is missing, the text is shown plain.
            val startIndex = indexOf(string = privacyPolicyText, ignoreCase = true)

            if (startIndex != -1) {
                val endIndex = startIndex + privacyPolicyText.length
                // With exclusive bounds, text typed directly before or after the phrase does not
                // become part of the link.
                setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        binding.biometricSubTitle.setTextWithClickableSpan(spannableText)
    }

    private fun launchPolicyUrl() {
        // Opens the privacy policy address from string resources through the base activity's
        // openUrl.
        openUrl(getString(R.string.privacy_policy_url))
    }

    private fun configureHal() {
        viewModel.addHal(halContainer, this, HalPosition.APPBAR)
    }

    private fun showClientEulaErrorMessage() {
        // The client EULA failure reuses the generic error display, passing the analytics
        // client-side error code constant.
        showErrorMessage(JrnyAnalyticsConstant.ClientSideErrorCode.ZEROR.value)
    }
}
