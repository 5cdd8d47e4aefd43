/*
 * Shows a web page in a WebView, with the screen's spinner following the view model's loading
 * state. onCreate hands the launching intent to DocWebViewModel and then wires up the views and
 * observers. The view model supplies the URL, error events, back-button visibility and the WebView
 * client. A missing URL or an error event shows an error modal whose OK button closes the screen.
 */
package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.Theme
import com.quamelia.evritix.databinding.ActivityDocWebBinding
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.ActivityBindingDelegate
import com.quamelia.evritix.viewmodel.DocWebViewModel
import javax.inject.Inject

/**
 * Activity to display web content using web views.
 */
class DocWebActivity : BaseActivity() {
    companion object {
        /**
         * Key for the URL extra; start may store a null URL, and the whole launching intent is
         * passed to viewModel.initData.
         */
        const val PARAM_URL = "URL Parameter"

        @JvmStatic
        fun start(context: Context, url: String?) {
            val intent = Intent(context, DocWebActivity::class.java)
                .putExtra(PARAM_URL, url)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val binding: ActivityDocWebBinding by ActivityBindingDelegate { activity ->
        ActivityDocWebBinding.inflate(activity.layoutInflater)
    }

    /**
     * Created lazily on first access, so modelFactory must already be injected when onCreate first
     * touches viewModel.
     */
    private val viewModel: DocWebViewModel by viewModels { modelFactory }

    override val activityContext: Activity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        liveDataSpinnerCounter.connectToMainLiveData(
            viewModel.isLoading, Theme.LIGHT
        )

        viewModel.initData(intent)
        viewModel.configureHal(binding.halContainer, this)
        // setupView runs before observeData so the WebView has JavaScript and its client in place
        // before any URL is loaded.
        setupView()
        observeData()
    }

    private fun observeData() {
        viewModel.url.observe(this) { url ->
            if (url.isNullOrBlank()) {
                showError()
            } else {
                binding.docWebView.loadUrl(url)
            }
        }

        viewModel.showError.observe(this, EventObserver {
            showError()
        })

        viewModel.showBackButton.observe(this) { showBackButton ->
            binding.closeButton.visibility = if (showBackButton) View.VISIBLE else View.GONE
        }
    }

    private fun setupView() {
        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.docWebView.apply {
            settings.javaScriptEnabled = true
            webViewClient = viewModel.createWebViewClient()
            // Consuming every long click and clearing isLongClickable stops the WebView's default
            // long-press handling.
            setOnLongClickListener { true }
            isLongClickable = false
        }
    }

    /**
     * Display error modal.
     */
    private fun showError() {
        // The spinner is hidden first so it does not stay visible behind the modal.
        hideSpinner()
        val errorModalFragment = ErrorModalFragment.newInstance(
            getString(R.string.generic_error_title),
            getString(R.string.generic_modal_error_message),
            primaryButton = getString(R.string.error_generic_ok)
        )
        // With the activity as listener, the modal's primary button reaches
        // errorModalPrimaryClicked.
        errorModalFragment.listener = this
        displayAlertView(errorModalFragment)
    }

    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        // Closes the screen for every modal type, including null.
        finish()
    }
}
