/*
 * Builds the address loaded by the membership web view and tracks its loading, purchase and error
 * state for the screen. `generateNewUrl` clears `url` and raises the page-loading flag, then posts
 * a query string built from session, product, locale and platform data. `proceedSku` fetches
 * product details and starts the purchase flow. It raises the purchase-loading flag, which the
 * subscription made in `init` lowers when `purchaseFinishedEvent` emits. Both flags feed
 * `isLoadingSpinner`, and failed purchases become one-shot `membershipWebViewErrorType` events.
 */
package com.quamelia.evritix.viewmodel.profile

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.managers.PurchaseFinishedStatus
import com.quamelia.evritix.managers.SubscriptionsManager
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.fragments.MembershipWebViewFragment.MembershipWebViewError
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.orDefault
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class MembershipWebViewViewModel @Inject constructor(
	private val sessionStore: SessionStore,
	private val accessManager: AccessManager,
	private val pickerBarDataStore: PickerBarDataStore,
	private val subscriptionsManager: SubscriptionsManager,
	private val appConfigStorage: AppConfigStorage,
	private val jrnyEventTracker: JrnyEventTracker,
	private val userSessionService: UserSessionService,
	private val buildUtils: BuildUtils,
	private val connectionManager: MachineConnectionWrapper
) : ViewModel() {

	/**
	 * Spinner states the screen can show: a light spinner, a dark spinner, or none.
	 */
	companion object {
		enum class WebSpinner {
			SHOW_LIGHT, SHOW_DARK, HIDE
		}
	}

	/**
	 * Read from the fragment arguments in `proceedArguments`. It stays false if that method is
	 * never called or the key is absent.
	 */
	var withLogout = false
		private set
	private val compositeDisposable = CompositeDisposable()
	private val _isLoadingWebPage = MutableLiveData(false)
	private val _isLoadingPurchase = MutableLiveData(false)
	/**
	 * A running purchase takes precedence over page loading. For example, purchase=true and
	 * page=true gives SHOW_LIGHT, and purchase=false and page=true gives SHOW_DARK. A null flag
	 * counts as false.
	 */
	val isLoadingSpinner: LiveData<WebSpinner> =
		CombineLiveData(_isLoadingPurchase, _isLoadingWebPage) { isLoadingPurchase, isLoadingWebPage ->
			when {
				isLoadingPurchase == true -> WebSpinner.SHOW_LIGHT
				isLoadingWebPage == true -> WebSpinner.SHOW_DARK
				else -> WebSpinner.HIDE
			}
		}
	private val _url = MutableLiveData<String?>(null)
	val url: LiveData<String?> = _url

	/**
	 * Single-shot event, so an error already shown is not replayed to a new observer.
	 */
	private val _membershipWebViewErrorType = SingleLiveEvent<MembershipWebViewError>()
	val membershipWebViewErrorType: LiveData<MembershipWebViewError?> = _membershipWebViewErrorType

	/**
	 * Lives for the whole ViewModel. It ends the purchase spinner for every finished purchase and
	 * reports an error for any status other than SUCCESS.
	 */
	init {
		subscriptionsManager.purchaseFinishedEvent.
				subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).
				subscribeBy(onNext = {
					setLoadingPurchase(false)
					if (it != PurchaseFinishedStatus.SUCCESS) {
						setWebViewError(MembershipWebViewError.PURCHASE)
					}
				}).
				addTo(compositeDisposable)
	}

	/**
	 * Defaults to true when no machine is connected or the machine does not report the capability.
	 */
	fun getSupportsExternalLinks(): Boolean {
		return connectionManager.connectedMachine?.capabilities?.supportsExternalLinks ?: true
	}

	fun setLoadingWebPage(isLoading: Boolean) {
		_isLoadingWebPage.postValue(isLoading)
	}

	private fun setLoadingPurchase(isLoading: Boolean) {
		_isLoadingPurchase.postValue(isLoading)
	}

	/**
	 * `_url` is set to null synchronously, but the new value arrives through `postValue`.
	 * Observers therefore see null first and the new string later.
	 */
	fun generateNewUrl(context: Context) {
		setLoadingWebPage(true)
		_url.value = null

		val parameters = mapOf<String, String?>(
			"sku" to "",
			"theme" to "",
			"os" to "aos",
			"productId" to pickerBarDataStore.activeProductId?.name.orDefault("UNDEFINED"),
			"userId" to sessionStore.activeUserId.orEmpty(),
			"email" to sessionStore.loggedInUserEmailOrEmpty,
			"locale" to getLocaleString(context),
			"platform" to getPlatformString(),
			"jwt" to sessionStore.accessToken
		)

		// Construct the URL with query parameters
		val queryMapUrl = Uri.Builder().encodedPath("")
		parameters.forEach { (key, value) ->
			queryMapUrl.appendQueryParameter(key, value)
		}
		_url.postValue(queryMapUrl.build().toString())
	}

	private fun getLocaleString(context: Context): String {
		val config = context.resources.configuration
		return config.locale.toLanguageTag()
	}

	private fun getPlatformString(): String {
		return if (buildUtils.isUsbConnectionTypeBuild){
			"embedded"
		} else {
			"byod"
		}
	}

	/**
	 * The purchase spinner is raised only after product details arrive. Errors leave both the
	 * spinner and the error event unchanged.
	 */
	fun proceedSku(skuId: String, activity: BaseActivity) {
		subscriptionsManager.getProductDetails(skuId).
				subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).
				subscribeBy(onError = {
					when (it) {
						is HttpException -> {
							// API error codes are looked up but not handled
							it.getJrnyApiErrorCode()
						}
					}
				}, onSuccess = { productDetails ->
					setLoadingPurchase(true)
					subscriptionsManager.launchPurchaseFlow(productDetails, activity)
				}).
				addTo(compositeDisposable)
	}

	override fun onCleared() {
		super.onCleared()
		// Disposes the purchase-event and product-detail subscriptions so they stop delivering to
		// this cleared instance.
		compositeDisposable.clear()
	}

	/**
	 * Only requests a membership refresh when the user lacks full access.
	 */
	fun refreshTokens() {
		if(accessManager.accessState.hasNotFullAccess){
			accessManager.refreshMembership().subscribe()
		}
	}

	fun setWebViewError(webViewError: MembershipWebViewError) {
		_membershipWebViewErrorType.postValue(webViewError)
	}

	fun proceedArguments(arguments: Bundle?) {
		arguments?.let {
			// API 33 added the type-checked `getSerializable`. Older versions use the deprecated
			// call with a safe cast. In both cases `source` is null when the key is missing or has
			// another type.
			val source = if (Build.VERSION.SDK_INT >= 33) {
				it.getSerializable("subscription_source", JrnyAnalyticsConstant.CtaSource::class.java)
			} else {
				@Suppress("DEPRECATION")
				it.getSerializable("subscription_source") as? JrnyAnalyticsConstant.CtaSource
			}
			jrnyEventTracker.trackEvent(JrnyAnalyticEvent.Subscription.SubscriptionWebViewOpened(source))
			withLogout = it.getBoolean("with_logout")
		}
	}

	fun logOut() {
		Timber.i("Logging Out")
		userSessionService.logoutAdvanced()
	}

	fun trackSubscriptionWebViewClosed(closeSource: JrnyAnalyticsConstant.CloseSource) {
		jrnyEventTracker.trackEvent(JrnyAnalyticEvent.Subscription.SubscriptionWebViewClosed(closeSource))
	}
}
