/*
 * Backs a document web view: it reads a URL from the launching Intent, publishes it with loading
 * and error state, and builds a WebViewClient that only follows links on an allow-list. initData
 * must run before the client handles links, because it fills the allow-list from the requested URL
 * plus the privacy policy, terms of use and consent URLs in config storage; until then every link
 * is refused. The client switches isLoading on page start and finish, and showBackButton follows
 * as its inverse. configureHal moves the hal manager into the supplied container at the app bar
 * position.
 */
package com.quamelia.evritix.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import timber.log.Timber
import javax.inject.Inject

class DocWebViewModel @Inject constructor(
        private val appConfigStorage: AppConfigStorage,
        private val halManager: HalManager
) : ViewModel() {

    private val _url: MutableLiveData<String> = MutableLiveData()
    val url: LiveData<String> = _url

    private val _showError: MutableLiveData<Event<Unit>> = MutableLiveData()
    val showError: LiveData<Event<Unit>> = _showError

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Until the first page starts isLoading has no value, so this emits nothing either.
     */
    val showBackButton: LiveData<Boolean> = isLoading.map { !it }

    private var allowableUrls: Set<String> = setOf()

    private fun createListOfAllowedUrls(url: String) {
        // setOfNotNull drops any config URL that is null, and a config URL equal to the requested
        // one collapses into one entry.
        allowableUrls = setOfNotNull(
                url,
                appConfigStorage.getPrivacyPolicy(),
                appConfigStorage.getTermsOfUse(),
                appConfigStorage.getConsentDeclaration()
        )
    }

    fun isAllowed(requestUrl: String): Boolean {
        return allowableUrls.contains(requestUrl)
    }

    fun initData(intent: Intent?) {
        // A missing or blank extra (for example "  ") becomes null and falls through to the error
        // event below.
        intent?.getStringExtra("URL Parameter")?.ifBlank { null }?.let {
            _url.postValue(it)
            Timber.d("Requested: $it")
            createListOfAllowedUrls(it)
            // Returning here skips the error path, which is only reached when no usable URL was
            // found.
            return
        }

        Timber.d("Exiting, no url passed!")
        _showError.sendEvent(Unit)
    }

    fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                _isLoading.postValue(true)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                request?.url?.let { docLink: Uri? ->
                    if (isAllowed(docLink.toString())) {
                        view.loadUrl(docLink.toString())
                    } else if (isQAorDevelopmentBuild()) {
                        Timber.v("Link not allowed. Add link to WebViewActivity.allowableUrlStrs[] to allow link to work. $docLink")
                    }
                }
                // Always true, so the WebView never navigates on its own; allowed links are loaded
                // explicitly above and others are dropped.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                _isLoading.postValue(false)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only a failure of the main requested URL raises the error; failures of images,
                // scripts or other sub-requests with different URLs are ignored.
                if (request?.url?.toString() == url.value) {
                    _showError.sendEvent(Unit)
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The base implementation cancels the load, so the page is not shown and the error
                // event follows.
                super.onReceivedSslError(view, handler, error)
                _showError.sendEvent(Unit)
            }

        }
    }

    /**
     * Attaches the halManager to the container in the app bar position
     */
    fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin?) {
        // Detaches from any earlier container first so the hal view is attached to only one
        // layout.
        halManager.detachContainer(true)
        halManager.attachContainer(container, HalPosition.APPBAR)
        halManager.permissionsHandler = permissionsHandler
    }
}
