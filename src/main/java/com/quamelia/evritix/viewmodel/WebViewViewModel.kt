/*
 * Holds the URL for an in-app web page, taken from the launching intent, and exposes loading and
 * error state as LiveData. It also supplies a WebViewClient that only follows links on an
 * allow-list. initData must run before any link is checked, because it builds that list from the
 * requested URL plus the privacy policy, terms of use and consent declaration in config storage.
 * Until then the set is empty and every link is refused. The client posts true to isLoading when a
 * page starts and false when it finishes, which drives showBackButton. A load error on the main
 * URL, or any SSL error, sends a one-shot error event.
 */
package com.quamelia.evritix.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.sendEvent

import javax.inject.Inject

import timber.log.Timber

class WebViewViewModel @Inject constructor(private val appConfigStorage: AppConfigStorage) : ViewModel() {

    val url: LiveData<String>
        get() = _url

    val showError: LiveData<Event<Unit>>
        get() = _showError

    val isLoading : LiveData<Boolean>
        get() = _isLoading

    private val _url = MutableLiveData<String>()

    private val _showError = MutableLiveData<Event<Unit>>()

    private val _isLoading = MutableLiveData<Boolean>()

    /**
     * Inverse of isLoading, so it has no value until the first page start or finish is posted.
     */
    val showBackButton: LiveData<Boolean> = isLoading.map { loading -> !loading }

    private var allowableUrls : Set<String> = HashSet()

    private fun createListOfAllowedUrls(url : String){
        // setOfNotNull drops config entries that are null and collapses duplicates, so the set
        // holds at most four URLs.
        allowableUrls = setOfNotNull(url, appConfigStorage.getPrivacyPolicy(), appConfigStorage.getTermsOfUse(), appConfigStorage.getConsentDeclaration())
    }

    /**
     * Exact string match, so a URL differing only by a trailing slash or query string is rejected.
     */
    fun isAllowed(requestUrl: String) = allowableUrls.contains(requestUrl)

    fun initData(intent: Intent?) {
        // With no intent or no extra, only the error event fires and url is never set.
        if (intent == null || !intent.hasExtra("URL Parameter")) {
            Timber.d("Exiting, no url passed!")
            _showError.sendEvent(Unit)
        } else {
            // An extra that is present but null becomes an empty string, which is then the only
            // non-config entry in the allow-list.
            val requestedUrl = intent.getStringExtra("URL Parameter") ?: ""
            _url.postValue(requestedUrl)
            Timber.d("Requested: $requestedUrl")
            createListOfAllowedUrls(requestedUrl)
        }
    }

    fun createWebViewClient() = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            _isLoading.postValue(true)
        }

        // Returning true for every request stops the WebView from navigating on its own; allowed
        // URLs are reloaded explicitly and all others are dropped silently.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            val uri = request?.url
            if (uri != null) {
                if (isAllowed(uri.toString())) {
                    view.loadUrl(uri.toString())
                } else if (isQAorDevelopmentBuild()) {
                    Timber.v("Link not allowed. Add link to WebViewActivity.allowableUrlStrs[] to allow link to work. $uri")
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            _isLoading.postValue(false)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            val requestUrl = request?.url?.toString()
            // Only a failure of the main page raises the error; subresource failures are ignored.
            // url.value can still be null if the postValue from initData has not been delivered
            // yet.
            if(requestUrl == url.value){
                _showError.sendEvent(Unit)
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The default WebViewClient handling cancels the load, so any certificate problem ends
            // in the error event.
            super.onReceivedSslError(view, handler, error)
            _showError.sendEvent(Unit)
        }
    }
}
