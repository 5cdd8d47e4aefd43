/*
 * Drives one or more Lottie views that show a favorite icon, and reports settled favorite changes
 * to a delegate. Each state change asks the provider for an animation resource and loads it into
 * every live LottieAnimationView. The same value is also pushed into a subject.
 * attachFavoriteStateObserver subscribes to that subject, debounces it and calls the delegate only
 * when the settled value differs from the last accepted one. Values set before attaching only
 * animate, because the subject does not replay.
 */
package com.quamelia.evritix.ui.view.components

import android.view.View
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.quamelia.evritix.data.JrnyContentData
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * This class is concerned with the presentation piece, the Delegate should take care of the
 * state management
 */
class FavoriteButtonAnimationView(
    private val views: List<WeakReference<View>>,
    private var currentValue: Boolean = false,
    private val favoriteIconAnimationProvider: FavoriteIconAnimationProvider = WhiteFavoriteIconAnimationProvider
) {
    /**
     * Being a PublishSubject, it delivers each value only to subscribers present at that moment.
     */
    private val favorited = PublishSubject.create<Boolean>()

    init {
        // Shows the starting state at its last frame, without playing the animation.
        setViewState(currentValue, play = false)
    }

    constructor(
        view: WeakReference<View>,
        currentValue: Boolean = false,
        favoriteIconAnimationProvider: FavoriteIconAnimationProvider = WhiteFavoriteIconAnimationProvider
    ) : this(listOf(view), currentValue, favoriteIconAnimationProvider)

    /**
     * Flips currentValue, which changes only at construction, in attachFavoriteStateObserver or in
     * the debounced subscriber, not on each setState call.
     */
    fun toggleState() {
        setState(!currentValue)
    }

    fun setState(selected: Boolean) {
        favorited.onNext(selected)
        setViewState(selected, play = true)
    }

    private fun setViewState(selected: Boolean, play: Boolean = true) {
        val resource = favoriteIconAnimationProvider.getResource(selected)

        // Cleared references and views that are not LottieAnimationView are skipped silently.
        views.mapNotNull { it.get() as? LottieAnimationView }
            .forEach { view: LottieAnimationView ->
                view.setAnimation(resource, play)
            }
    }

    private fun LottieAnimationView.setAnimation(@RawRes id: Int, play: Boolean) {
        val context = context ?: return

        // The composition loads asynchronously; once it arrives, the view either plays it or jumps
        // to progress 1, the final frame.
        LottieCompositionFactory.fromRawRes(context, id).addListener { composition ->
            composition?.let {
                setComposition(it)
                when (play) {
                    true -> playAnimation()
                    false -> progress = 1f
                }
            }
        }
    }

    fun attachFavoriteStateObserver(
        contentData: JrnyContentData,
        delegate: WeakReference<FavoriteButtonAnimationView.Delegate>?
    ): Disposable {
        currentValue = contentData.isFavorited()
        // Example, starting from false: setState(true), setState(false), setState(true) 200 ms
        // apart give one delegate call with true, 750 ms after the last call. True then false
        // gives no call, since false equals currentValue. The caller owns the returned Disposable.
        return favorited
            .observeOn(Schedulers.io())
            .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
            .subscribeBy { favorited ->
                if (favorited != currentValue) {
                    currentValue = favorited
                    delegate?.get()?.toggledFavoriteStatus(contentData.jrnyId, contentData, favorited)
                }
            }
    }

    interface Delegate {
        fun toggledFavoriteStatus(
            contentId: String,
            contentData: JrnyContentData,
            isFavorited: Boolean
        )
    }
}
