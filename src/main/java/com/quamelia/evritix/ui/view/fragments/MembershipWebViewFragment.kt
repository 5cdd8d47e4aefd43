/*
 * Shows a membership page in a WebView, loading whatever URL the view model publishes, and lets
 * the page call back through a JavaScript bridge whose string messages close the screen, finish a
 * purchase, start a SKU purchase or open an external browser. Each load starts a 30-second
 * countdown; a finished page cancels it unless an error modal is visible, and if it runs out the
 * view model records a timeout. Error types observed from the view model hide the WebView and show
 * an error modal whose dismissal closes the screen. Closing either logs out and returns to account
 * landing or just closes the modal container, depending on the view model's withLogout flag.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentMembershipWebviewBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.modal.ErrorModalClickListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.profile.MembershipWebViewViewModel
import com.quamelia.evritix.viewmodel.profile.MembershipWebViewViewModel.Companion.WebSpinner.SHOW_DARK
import com.quamelia.evritix.viewmodel.profile.MembershipWebViewViewModel.Companion.WebSpinner.SHOW_LIGHT
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticsConstant.CloseSource
import jrny.analytics.JrnyAnalyticsConstant.CtaSource
import timber.log.Timber

class MembershipWebViewFragment : BaseFragment(), ModalView {
    /**
     * The binding is inflated from the fragment's own layout inflater, and onCreateView returns
     * its root.
     */
    private val binding: FragmentMembershipWebviewBinding by FragmentBindingDelegate<MembershipWebViewFragment, FragmentMembershipWebviewBinding> { fragment: Fragment ->
        FragmentMembershipWebviewBinding.inflate(fragment.layoutInflater)
    }
    /**
     * Keeps the last modal that was shown. It is not cleared on dismissal, so
     * isNotShowingErrorModal checks visibility and not only null.
     */
    private var modalError: ErrorModalFragment? = null

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    @VisibleForTesting
    internal val viewModel: MembershipWebViewViewModel by viewModels { modelFactory }

    /**
     * Ticks every second, but only onFinish acts. If 30000 ms pass after start() with no cancel(),
     * a TIMEOUT error is posted. The url observer starts it, and onPageFinished cancels it.
     */
    private val loadingCountDown = object : CountDownTimer(MAX_TIME_LOADING,
        INTERVAL_COUNT) {
        override fun onFinish() {
            viewModel.setWebViewError(MembershipWebViewError.TIMEOUT)
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    /**
     * Android calls JavascriptInterface methods on a WebView background thread, not the main
     * thread, which is why closeWebView posts its modal-container close through runOnUiThread.
     */
    inner class JavaScriptInterface {

        @JavascriptInterface
        fun showMessageInNative(message: String) {
            // Close and refresh need an exact match, while SKU and browser messages are matched by
            // prefix. Any other message is ignored. For example, "action:sku:gold" passes sku
            // "gold" to proceedSku.
            when {
                message == ACTION_CLOSE -> {
                    viewModel.trackSubscriptionWebViewClosed(CloseSource.WEB)
                    closeWebView()
                }

                message == ACTION_REFRESH -> onPurchaseCompleted()

                message.startsWith(ACTION_SKU) -> {
                    val sku = message.removePrefix(ACTION_SKU)
                    // The purchase is skipped when no base activity is attached.
                    baseActivity?.let {
                        viewModel.proceedSku(sku, it)
                    }
                }

                message.startsWith(ACTION_OPEN_BROWSER) -> {
                    val url = message.removePrefix(ACTION_OPEN_BROWSER)
                    // "action:openBrowser:" with nothing after it leaves an empty url and is only
                    // logged. A non-empty url opens only when the view model allows external
                    // links; otherwise nothing happens.
                    if (url.isNotEmpty()) {
                        if (viewModel.getSupportsExternalLinks()) {
                            baseActivity?.startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)))
                        }
                    } else {
                        Timber.d("Invalid link from sku web page")
                    }
                }
            }
        }
    }

    enum class MembershipWebViewError {
        TIMEOUT, COMMUNICATION, PURCHASE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The URL is generated only when a context is available. Arguments are handed to the view
        // model after both observers are set up.
        context?.let { viewModel.generateNewUrl(it) }
        configureSubElements()
        configureWebView()
        viewModel.proceedArguments(arguments)
        // A null error value is ignored.
        viewModel.membershipWebViewErrorType.observe(viewLifecycleOwner, { screenError ->
            screenError?.let { showError(it) }
        })
    }

    private fun configureWebView() {
        binding.apply {
            // JavaScript must be on for the page to reach the JSBridge interface.
            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The loading flag is cleared for every finished page.
                    viewModel.setLoadingWebPage(false)
                    // While an error modal is visible, the countdown is not cancelled here.
                    if (isNotShowingErrorModal()) {
                        clearHandlerLoading()
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    // Only main-frame responses with status 400 or higher become COMMUNICATION
                    // errors. For example, a 404 for an image inside the page goes to the default
                    // handler, as do null requests or responses.
                    if (errorResponse != null && errorResponse.statusCode >= MIN_ERROR_CODE && request != null && request.isForMainFrame) {
                        viewModel.setWebViewError(MembershipWebViewError.COMMUNICATION)
                    } else {
                        super.onReceivedHttpError(
                            view,
                            request,
                            errorResponse
                        )
                    }
                }
            }
            // Page scripts reach showMessageInNative through the name "JSBridge".
            webView.addJavascriptInterface(JavaScriptInterface(), "JSBridge")

            viewModel.url.observe(viewLifecycleOwner, { url ->
                webView.visibility = if (url != null) View.VISIBLE else View.GONE
                url?.let {
                    webView.loadUrl(url)
                    loadingCountDown.start()
                }
            })
        }
    }

    private fun clearHandlerLoading() {
        loadingCountDown.cancel()
    }

    private fun isNotShowingErrorModal(): Boolean {
        // True when no modal has been created yet, or when the last one is no longer visible.
        return modalError == null || modalError != null && !modalError!!.isVisible
    }

    private fun configureSubElements() {
        binding.apply {
            closeButton.setOnClickListener {
                viewModel.trackSubscriptionWebViewClosed(CloseSource.APP)
                closeWebView()
            }
            // SHOW_DARK uses the background colour and SHOW_LIGHT uses background_80. Any other
            // value hides the spinner. Only SHOW_LIGHT makes the spinner clickable.
            viewModel.isLoadingSpinner
                .observe(viewLifecycleOwner, { loadingSpinner ->
                    when (loadingSpinner) {
                        SHOW_DARK -> internalSpinner.spinner.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.background)
                        )
                        SHOW_LIGHT -> internalSpinner.spinner.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.background_80)
                        )
                        else -> {
                        }
                    }

                    internalSpinner.spinner.visibility = if (loadingSpinner == SHOW_LIGHT || loadingSpinner == SHOW_DARK) View.VISIBLE else View.GONE
                    internalSpinner.spinner.isClickable = loadingSpinner == SHOW_LIGHT
                })
        }
    }

    /**
     * In the logout path, the user is logged out, account landing starts, and the activity
     * finishes. Otherwise only the modal container closes, posted to the UI thread because the
     * bridge calls this off the main thread.
     */
    private fun closeWebView() {
        if (viewModel.withLogout) {
            viewModel.logOut()
            OnboardingActivity.startAccountLanding(requireActivity())
            baseActivity?.finish()
        } else {
            activity?.runOnUiThread {
                baseActivity?.closeFragmentModalContainer()
            }
        }
    }

    /**
     * Tokens are refreshed only after the close has been tracked and closeWebView has run.
     */
    private fun onPurchaseCompleted() {
        viewModel.trackSubscriptionWebViewClosed(CloseSource.WEB)
        closeWebView()
        viewModel.refreshTokens()
    }

    private fun showError(errorType: MembershipWebViewError) {
        binding.webView.hide()
        val errorTitle: Int
        val errorMessage: Int

        // Each error type maps to its own title and message pair of string resources.
        when (errorType) {
            MembershipWebViewError.TIMEOUT -> {
                errorTitle = R.string.webview_timeout_error_title
                errorMessage = R.string.webview_timeout_error_message
            }
            MembershipWebViewError.COMMUNICATION -> {
                errorTitle = R.string.webview_communication_error_title
                errorMessage = R.string.webview_communication_error_message
            }
            MembershipWebViewError.PURCHASE -> {
                errorTitle = R.string.subs_purchase_error_title
                errorMessage = R.string.subs_purchase_error_message
            }
        }

        // Replaces any earlier modal reference. The OK button does nothing, so the screen closes
        // only when the modal is dismissed.
        modalError = ErrorModalFragment.newInstance(getString(errorTitle), getString(errorMessage),
            primaryButton = getString(R.string.error_generic_ok))
        modalError?.setClickListener(object : ErrorModalClickListener {
            override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
                // nothing happens
            }

            override fun errorModalDismissed(errorModalType: ErrorModalType?) {
                viewModel.trackSubscriptionWebViewClosed(CloseSource.ERROR)
                closeWebView()
            }
        })

        // The modal is shown only while a base activity is attached.
        baseActivity?.let {
            modalError?.show(it.supportFragmentManager, null)
        }
    }

    override fun handleBackKey(): Fragment? {
        return this
    }

    /**
     * Any status other than ONLINE dismisses an open modal, if there is one, tracks an error close
     * and closes the screen.
     */
    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        if (mipNetworkStatus != MipNetworkStatus.ONLINE) {
            modalError?.dismiss()
            viewModel.trackSubscriptionWebViewClosed(CloseSource.ERROR)
            closeWebView()
        }
    }

    companion object {
        const val MEMBERSHIP_WEB_VIEW_TAG = "MEMBERSHIP_WEB_VIEW_TAG"
        const val EXTRA_WITH_LOGOUT = "with_logout"
        const val EXTRA_SUBSCRIPTION_SOURCE = "subscription_source"
        /**
         * These are the message strings the page sends through JSBridge. The SKU and browser
         * prefixes end in a colon, and their payload follows it.
         */
        const val ACTION_CLOSE = "action:close"
        const val ACTION_REFRESH = "action:refresh"
        const val ACTION_SKU = "action:sku:"
        const val ACTION_OPEN_BROWSER = "action:openBrowser:"
        /**
         * 30000 ms is the load timeout and 1000 ms is the tick interval.
         */
        private val MAX_TIME_LOADING = TimeUnit.SECONDS.toMillis(30)
        private val INTERVAL_COUNT = TimeUnit.SECONDS.toMillis(1)
        /**
         * Status codes from 400 up count as main-frame HTTP errors.
         */
        private const val MIN_ERROR_CODE = 400

        /**
         * Puts the source as a Serializable and the withLogout flag into the arguments bundle,
         * which onViewCreated passes to proceedArguments.
         */
        fun newInstance(
            subscriptionSource: CtaSource,
            withLogout: Boolean
        ): MembershipWebViewFragment {
            val fragment = MembershipWebViewFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_SUBSCRIPTION_SOURCE, subscriptionSource)
            args.putBoolean(EXTRA_WITH_LOGOUT, withLogout)
            fragment.arguments = args
            return fragment
        }
    }
}
