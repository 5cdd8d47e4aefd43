/*
 * Helpers for fragments: a lookup that tries several bundles in turn, a typed fragment-by-tag
 * cast, and a factory for a WebViewClient bound to a BaseFragment. The client shows the fragment's
 * spinner while a page loads, then hides it and calls onShowButtons when the page finishes. It
 * remembers the last started URL, so only errors for that URL call onShowError. Clicked links are
 * not loaded in place but passed through a throttle to the system browser or to WebViewActivity.
 */
package com.quamelia.evritix.util

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.quamelia.evritix.data.enums.Theme
import com.quamelia.evritix.ui.view.activity.WebViewActivity
import com.quamelia.evritix.ui.view.fragments.BaseFragment

/**
 * Returns the first non-null extractor result over the non-null bundles, in array order, and
 * defaultValue only if none yields one; for [null, b1, b2] where only b2 yields 5, the result is
 * 5.
 */
fun <T> getFromBundles(bundles: Array<Bundle?>, defaultValue: T, extractor: (Bundle) -> T?): T {
    bundles.filterNotNull()
        .forEach {
            extractor(it)?.let { value -> return value }
        }
    return defaultValue
}

@Suppress("UNCHECKED_CAST")
fun <T : Fragment> FragmentManager.findFragmentByTag(tag: String): T? {
    // Safe cast: a fragment of another type under this tag gives null instead of throwing.
    return findFragmentByTag(tag) as? T
}

fun createWebViewClient(
    fragment: BaseFragment,
    initialLink: String,
    sendToDefaultBrowser: Boolean,
    onShowError: () -> Unit,
    onShowButtons: () -> Unit,
): WebViewClient = object : WebViewClient() {
    private val throttleOpenUrl: ThrottleFunction<String> = ThrottleFunction(ThrottleDelay.VERY_LONG) { extractedLink: String ->
        if (sendToDefaultBrowser) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(extractedLink))
            fragment.requireActivity().startActivity(browserIntent)
        } else {
            WebViewActivity.start(fragment.requireActivity(), extractedLink)
        }
    }
    private var link: String = initialLink

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.showSpinner(Theme.DARK)
        url?.let { link = it }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        return if (url.isNotEmpty() && request != null) {
            // Returning true stops the WebView from loading the link itself.
            throttleOpenUrl(url)
            true
        } else { false }
    }

    override fun onPageFinished(view: WebView, url: String) {
        fragment.hideSpinner()
        onShowButtons()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        val hostname = request?.url?.toString()
        if (hostname == link) {
            onShowError()
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        super.onReceivedSslError(view, handler, error)
        onShowError()
    }
}
