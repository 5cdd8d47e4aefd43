/*
 * Sells subscriptions through Google Play Billing and records each purchase with the backend API.
 * Callers load product details and then launch the purchase flow; both query methods chain
 * startConnection first. The billing client reports purchase results to onPurchasesUpdated. That
 * method posts each unacknowledged purchase's receipt and then acknowledges the purchase. Outcomes
 * go out as PurchaseFinishedStatus values on purchaseFinishedEvent, and
 * fetchAndAcknowledgePurchases reuses that same path for subscriptions the user already owns.
 */
package com.quamelia.evritix.managers

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.SubscriptionReceiptResponse
import com.quamelia.evritix.data.SubscriptionReceipt
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.view.activity.BaseActivity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class SubscriptionsManager(
    private val apiWrapper: ApiWrapper,
    private val sessionStore: SessionStore,
    context: Context
) : PurchasesUpdatedListener {

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the statuses emitted after it
     * subscribes.
     */
    val purchaseFinishedEvent: PublishSubject<PurchaseFinishedStatus> = PublishSubject.create()

    /**
     * Registering this object as the listener routes every purchase result from launchBillingFlow
     * into onPurchasesUpdated.
     */
    var billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Only a successful getProductDetails call replaces this list, and it stores the whole
     * returned list, not just the matching item.
     */
    var productDetailsListResult = listOf<ProductDetails>()

    /**
     * Holds the receipt uploads started by onPurchasesUpdated so the next callback can cancel
     * them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Queries a single subscription product by id and emits its details once the connection is
     * ready. An OK response that lacks the requested id still fails, with the OK code in the
     * message.
     */
    fun getProductDetails(productId: String): Single<ProductDetails> {
        return startConnection().andThen(
            Single.create<ProductDetails> { emitter ->
                val productList = listOfNotNull(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)

                billingClient.queryProductDetailsAsync(queryProductDetailsParams.build()) { billingResult, prodList ->
                    val productDetails = prodList.find { it.productId == productId }
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetails != null) {
                        this.productDetailsListResult = prodList
                        emitter.onSuccess(productDetails)
                    } else {
                        emitter.onError(
                            Exception("Error getting sku details: ${billingResult.responseCode}")
                        )
                    }
                }
            }
        )
    }

    /**
     * Uses only the first subscription offer's token; a product with no offers produces an empty
     * product list for the flow. The signed-in user's id is attached as the account identifier.
     */
    fun launchPurchaseFlow(productDetails: ProductDetails, baseActivity: BaseActivity) {
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        val productDetailsParamsList = listOfNotNull(
            offerToken?.let {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(it)
                    .build()
            }
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(sessionStore.activeUserId ?: "")
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient.launchBillingFlow(baseActivity, billingFlowParams)
    }

    /**
     * Completes at once when the client is already ready. Otherwise each subscription starts a new
     * connection and waits for the setup callback.
     */
    fun startConnection(): Completable {
        if (billingClient.isReady) {
            // Connected
            return Completable.complete()
        } else {
            // Start the connection
            return Completable.create { emitter ->
                Timber.e("start connection")
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            emitter.onComplete()
                        } else {
                            emitter.onError(Exception("Error reaching billing service: ${billingResult.responseCode}"))
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        // A disconnect reported before setup finishes fails the Completable, so
                        // callers chained with andThen never run.
                        emitter.onError(Exception("Billing service disconnected"))
                    }
                })
            }
        }
    }

    /**
     * Builds the receipt from the package name, the first product id and the purchase token. The
     * request runs on the IO scheduler and its result is delivered on the main thread.
     */
    private fun postPurchaseReceipt(purchase: Purchase): Single<SubscriptionReceiptResponse> {
        val receipt = SubscriptionReceipt(
            packageName = purchase.packageName,
            subscriptionId = purchase.products.firstOrNull() ?: "",
            token = purchase.purchaseToken
        )
        return apiWrapper.postSubscriptionReceipt(receipt)
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * For an OK result, each purchase not yet acknowledged is posted and, on success, acknowledged
     * and reported as SUCCESS; a failed post reports ERROR. If every purchase is already
     * acknowledged, or the list is empty, this method emits nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Clearing disposes any receipt posts still running from an earlier callback, so their
        // results are dropped.
        compositeDisposable.clear()
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (!purchase.isAcknowledged) {
                    postPurchaseReceipt(purchase)
                        .subscribeOn(
                            Schedulers.io()
                        )
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        )
                        .subscribeBy(
                            onError = { error ->
                                purchaseFinishedEvent.onNext(PurchaseFinishedStatus.ERROR)
                                Timber.e(error, "Error posting receipt: %s", error.localizedMessage)
                            },
                            onSuccess = { response ->
                                Timber.d("Successfully posted receipt: %s", response)
                                acknowledgePurchase(purchase)
                                purchaseFinishedEvent.onNext(PurchaseFinishedStatus.SUCCESS)
                            }
                        )
                        .addTo(compositeDisposable)
                }
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            // A cancellation by the user is kept apart from other failures so callers can react to
            // it differently.
            purchaseFinishedEvent.onNext(PurchaseFinishedStatus.CANCELED)
        } else {
            purchaseFinishedEvent.onNext(PurchaseFinishedStatus.ERROR)
        }
    }

    /**
     * Queries the subscriptions the user owns and runs them through onPurchasesUpdated, then turns
     * the first status emitted into a Single.
     */
    fun fetchAndAcknowledgePurchases(): Single<PurchaseFinishedStatus> {
        return startConnection().andThen(
            Single.create<PurchaseFinishedStatus> { emitter ->
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ) {
                        // The subject is subscribed before onPurchasesUpdated runs; because it
                        // replays nothing, a status emitted earlier would never reach this
                        // emitter.
                        billingResult, purchases ->
                    purchaseFinishedEvent
                        .doOnNext { emitter.onSuccess(it) }
                        .doOnError { emitter.onError(it) }
                        .subscribe()
                    onPurchasesUpdated(billingResult, purchases)
                }
            }
        )
    }

    /**
     * Sends the acknowledgement with the purchase token and reports the outcome on
     * purchaseFinishedEvent; onPurchasesUpdated calls it only after the receipt post succeeds.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.isAcknowledged) {
            purchaseFinishedEvent.onNext(PurchaseFinishedStatus.SUCCESS)
        } else {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            ) { result ->
                when (result.responseCode) {
                    BillingResponseCode.OK -> {
                        purchaseFinishedEvent.onNext(PurchaseFinishedStatus.SUCCESS)
                    }
                    else -> {
                        purchaseFinishedEvent.onNext(PurchaseFinishedStatus.SUCCESS)
                    }
                }
            }
        }
    }
}
