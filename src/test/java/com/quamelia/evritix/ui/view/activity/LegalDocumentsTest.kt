/*
 * Starts BackendStandIn and launches as a remembered user to get an entry activity. DocWebActivity
 * or WebViewActivity is then opened through its static start helper and built from the intent the
 * entry queued. Every expected URL comes from AppConfigStorage, so the assertions follow whatever
 * the config holds. click() passes a tapped-link request straight to the WebView's own client, and
 * the WebView's last loaded URL shows whether the client followed it.
 */
package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.launchAsRememberedUser
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The legal documents of the app config open in the app's web pages (DocWebActivity,
 * WebViewActivity); a page follows links to those documents only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class LegalDocumentsTest {
    private val backend = BackendStandIn()
    private lateinit var entry: Activity
    /**
     * A getter, so each read asks provided again.
     */
    private val config get() = provided<AppConfigStorage>("providesAppConfigStorageProvider")

    @Before
    fun startWithTheConfig() {
        backend.start()
        entry = launchAsRememberedUser()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun documentPageLoadsItsUrlAndFollowsOnlyTheConfiguredDocuments() {
        // getTermsOfUse may be null here, and DocWebActivity.start accepts null, as the error test
        // shows.
        val page = open(DocWebActivity::class.java) { DocWebActivity.start(entry, config.getTermsOfUse()) }
        val web = page.findViewById<WebView>(R.id.doc_web_view)!!
        assertEquals(config.getTermsOfUse(), shadowOf(web).lastLoadedUrl)

        // The privacy policy is another configured document, so the page follows the link and
        // loads it.
        click(web, config.getPrivacyPolicy()!!)
        assertEquals(config.getPrivacyPolicy(), shadowOf(web).lastLoadedUrl)
        // An address not in the config leaves the last loaded URL at the privacy policy.
        click(web, "https://elsewhere.example/")
        assertEquals(config.getPrivacyPolicy(), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun documentPageWithoutUrlShowsAnErrorThatClosesIt() {
        val page = open(DocWebActivity::class.java) { DocWebActivity.start(entry, null) }
        // Without a URL the page adds exactly one error modal, and its primary button finishes the
        // page.
        val error = page.supportFragmentManager.fragments.filterIsInstance<ErrorModalFragment>().single()
        error.tap(R.id.modal_primary)
        assertTrue(page.isFinishing)
    }

    @Test
    fun webPageLoadsItsUrl() {
        val page = open(WebViewActivity::class.java) { WebViewActivity.start(entry, config.getPrivacyPolicy()!!) }
        assertEquals(config.getPrivacyPolicy(), shadowOf(page.findViewById<WebView>(R.id.content_wv)!!).lastLoadedUrl)
    }

    /**
     * start() must run first: the activity is built from the intent start() queued on the entry
     * activity, and settle() then runs the page's posted work.
     */
    private fun <T : Activity> open(type: Class<T>, start: () -> Unit): T {
        start()
        return Robolectric.buildActivity(type, shadowOf(entry).nextStartedActivity).setup().get().also { settle() }
    }

    /** The page's own client decides on a tapped link, as the WebView asks it. */
    private fun click(web: WebView, url: String) {
        // The client's return value is ignored; the test looks only at what the WebView loaded
        // afterwards.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            // The request looks like a user tap: main frame, with a gesture, a GET, no redirect
            // and no headers.
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }
}
