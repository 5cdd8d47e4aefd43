/*
 * Displays a web page in a WebView whose URL and back-button visibility come from
 * WebViewViewModel, which receives the launching intent. onCreate ties the view model's loading
 * state to the spinner, hands over the intent, configures the WebView, and then observes url,
 * showError and showBackButton. A no-connection container is toggled on resume and on every
 * network change. A load error opens a modal whose button closes the activity.
 */
package com.quamelia.evritix.ui.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.Theme
import com.quamelia.evritix.databinding.ActivityWebViewBinding
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.ActivityBindingDelegate
import com.quamelia.evritix.viewmodel.WebViewViewModel
import javax.inject.Inject

class WebViewActivity : BaseActivity() {
    @Inject lateinit var modelFactory: ViewModelProvider.Factory
    private val binding: ActivityWebViewBinding by ActivityBindingDelegate { activity: AppCompatActivity ->
        ActivityWebViewBinding.inflate(activity.layoutInflater)
    }
    override val activityContext: Activity = this
    private val viewModel: WebViewViewModel by viewModels { modelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        liveDataSpinnerCounter.connectToMainLiveData(viewModel.isLoading, Theme.LIGHT)
        // initData runs before observeData, so the observers attached later still receive any
        // values it already set, because LiveData delivers its latest value to a new observer.
        viewModel.initData(intent)
        setupView()
        observeData()
    }

    private fun observeData() {
        viewModel.url.observe(this) { url ->
            binding.contentWv.loadUrl(url)
        }
        viewModel.showError.observe(this, EventObserver {
            showError()
        })
        viewModel.showBackButton.observe(this) {
            binding.backBtnTv.isVisible = it
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupView() {
        binding.backBtnTv.setOnClickListener {
            finish()
        }
        binding.contentWv.settings.apply {
            javaScriptEnabled = true
        }
        // The client is attached before any URL loads, since loadUrl only runs once observeData
        // registers the url observer after setupView.
        binding.contentWv.webViewClient = viewModel.createWebViewClient()
        // Swallow long clicks so the page content can't be selected or copied
        binding.contentWv.setOnLongClickListener {
            true
        }
        // Together with the listener returning true, this means a long press is consumed and never
        // reaches the page.
        binding.contentWv.isLongClickable = false
    }

    override fun onResume() {
        super.onResume()
        updateNetworkState()
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
        super.onNetworkConnectionChanged(mipNetworkStatus)
        updateNetworkState()
    }

    /**
     * Calls with no argument use the base method's default; the base update runs first, then the
     * WebView's own no-connection container shows whenever isNetworkAvailable() is false.
     */
    override fun updateNetworkState(errorContainerView: View?) = with(binding) {
        super.updateNetworkState(errorContainerView)
        webviewNoConnectionContainer.isVisible = !isNetworkAvailable()
    }

    private fun showError() {
        // The spinner is hidden first so it does not stay over the modal.
        this.hideSpinner()
        val errorModal = ErrorModalFragment.newInstance(
            title = getString(R.string.generic_error_title),
            message = getString(R.string.generic_modal_error_message),
            primaryButton = getString(R.string.error_generic_ok)
        )
        // Registering the activity as listener routes the modal's button to
        // errorModalPrimaryClicked below.
        errorModal.listener = this
        displayAlertView(errorModal)
    }

    companion object {
        /**
         * start stores the URL in the intent extras under this key, and that intent is later
         * passed to initData.
         */
        const val PARAM_URL = "URL Parameter"

        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java).putExtra(PARAM_URL, url)
            context.startActivity(intent)
        }
    }

    /**
     * Every modal type closes the screen, because the type argument is not inspected.
     */
    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        finish()
    }
}
