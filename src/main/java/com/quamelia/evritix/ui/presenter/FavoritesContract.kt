package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.content.sub.FavoritesManager
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

interface FavoritesContract {

    // ================================================================================================
    // View

    interface View : BaseView, FavoriteButtonAnimationView.Delegate {

    }


    // ================================================================================================
    // Presenter

    // Default implementation of the Presenter. Presenters which need the FavoritesContract
    // functionality can delegate to it, ie: FavoritesContract.Presenter by FavoritesContract.DefaultInstance(...)
    class DefaultInstance(override val apiWrapper: ApiWrapper,
                          override val legacyAnalyticsMgr: LegacyAnalyticsMgr,
                          override val favoritesManager: FavoritesManager,
                          override val contentUpdateNotifier: ContentUpdateNotifier) : Presenter {

        override var favoriteHostingView: View? = null
        /**
         * The host may replace this. watchContentChanges clears whatever instance is assigned here
         * when it starts.
         */
        override var favoritesCompositeDisposable: CompositeDisposable = CompositeDisposable()
    }

    /**
     * The methods have default bodies, so implementers only supply the dependencies and the two
     * vars.
     */
    interface Presenter {
        val apiWrapper: ApiWrapper
        val legacyAnalyticsMgr: LegacyAnalyticsMgr
        val favoritesManager: FavoritesManager
        val contentUpdateNotifier: ContentUpdateNotifier

        // Host defined CompositeDisposable
        var favoritesCompositeDisposable: CompositeDisposable

        // The view hosting the favorite button
        var favoriteHostingView: View?

        // The host can override these methods in order to respond to content updates.
        fun refreshContentData() {}
        /**
         * For one update state, refreshItem runs first when the state has an id, then
         * refreshContentData if reloadEverything is set. Both may fire.
         */
        fun refreshItem(id: String?) {}

        fun toggledFavoriteStatus(contentId: String?, favorited: Boolean) {
            // Step 1, optimistically update the favorite status (so that the heart has a snappy response)
            contentId?.let {
                // With a null contentId nothing happens at all: no local update and no API call.
                // The API call below reverts this optimistic value on error, and on success clears
                // the caches and then writes the same value again.
                favoritesManager.updateFavorited(it, favorited)

                // Step 2: Now perform an async API call to support the optimistic updating.
                //         Upon success, the content caches are cleared.  If the call fails then
                //         we revert the favorites toggle back to it's pre-Step 1 state
                (if (favorited) apiWrapper.addFavorite(it) else apiWrapper.removeFavorite(it))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = { error ->
                                    // Restore to pre toggle state
                                    favoritesManager.updateFavorited(contentId, !favorited)
                                    Timber.e(error, "Favorite Status: ERROR $contentId")

                                }, onComplete = {
                            apiWrapper.clearContentCaches()
                            favoritesManager.updateFavorited(contentId, favorited)
                            Timber.v("Favorite Status: ${if (favorited) "ON" else "OFF"} $contentId")
                        }
                        )
            }
        }

        /**
         * A null contentData is skipped, so nothing is tracked.
         */
        fun trackActionFavorite(contentData: JrnyContentData?, isFavorited: Boolean, screen: LegacyAnalyticsMgr.Screen) {
            contentData?.let {
                legacyAnalyticsMgr.trackActionFavorite(it, isFavorited, screen)
            }
        }

        // Subscribes to content updates and refreshes the affected item, or everything when requested.
        fun watchContentChanges() {
            // Clearing first disposes any earlier subscription, so calling this again never
            // double-subscribes. It also disposes everything else the host added to this shared
            // CompositeDisposable, which stays usable afterwards.
            this.favoritesCompositeDisposable.clear()
            contentUpdateNotifier
                    .contentUpdateStateObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = { error ->
                        Timber.e(error, "getContentUpdateStateObservable error")
                    }, onComplete = {
                        Timber.v("Complete")
                    }, onNext = { state ->
                        state.id?.let { refreshItem(it) }
                        if (state.reloadEverything) refreshContentData()
                    }
                    ).addTo(this.favoritesCompositeDisposable)
        }
    }
}
