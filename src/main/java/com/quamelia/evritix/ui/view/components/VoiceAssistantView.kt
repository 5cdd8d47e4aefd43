/*
 * Shows a Lottie animation that follows text-to-speech playback, switching between a sleeping and
 * a speaking state. Callers report playback through onPlayStateChanged, which moves the state
 * through animateStateChange. That method picks an animation from the state being left and the
 * state entered, then loads it asynchronously into the embedded Lottie view. A disabled flag
 * replaces this with a fixed animation but keeps tracking state, so clearing the flag replays the
 * animation of whatever state was reached meanwhile.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.TtsState
import com.quamelia.evritix.data.enums.VoiceAssistantAnimation
import com.quamelia.evritix.databinding.ViewVoiceAssistantBinding
import com.quamelia.evritix.util.binding.getInflater
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import io.reactivex.disposables.Disposable
import timber.log.Timber

class VoiceAssistantView : ConstraintLayout {

    /**
     * Setting true plays the disabled animation. Setting false replays the animation for
     * currentState, for example IDLE if still sleeping, or SPEAKING if speech started while
     * disabled.
     */
    var disabled: Boolean = false
        set(value) {
            field = value
            val animation = VoiceAssistantAnimation.DISABLED

            if (disabled)
                playAnimation(animation.resId, animation.repeat)
            else
                onStateChanged(currentState)
        }

    private var animationDelayDisposable: Disposable? = null

    private enum class VoiceAssistantViewState {
        SLEEPING, SPEAKING
    }

    private var currentState: VoiceAssistantViewState =
        VoiceAssistantViewState.SLEEPING

    /**
     * Inflated and attached to this view on first access, so the first animation that is played
     * triggers the inflation.
     */
    private val binding: ViewVoiceAssistantBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewVoiceAssistantBinding.inflate(getInflater(this), this, true)
    }

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null
    ) : super(context, attrs) {
        // The disabled attribute is assigned through its setter, so a view declared in XML plays
        // its first animation here. The typed array is recycled after it is read.
        attrs?.apply {
            context.obtainStyledAttributes(this, R.styleable.VoiceAssistantView)
                .apply {
                    disabled =
                        getBoolean(R.styleable.VoiceAssistantView_disabled, disabled)
                }
                .recycle()
        }
    }

    override fun onDetachedFromWindow() {
        animationDelayDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    private fun onStateChanged(state: VoiceAssistantViewState) {
        animationDelayDisposable?.dispose()

        animateStateChange(state)
    }

    fun onPlayStateChanged(playState: TtsState) {
        when (playState) {
            TtsState.STARTED -> onTextToSpeechStarted()
            else -> animateStateChange(VoiceAssistantViewState.SLEEPING)
        }
    }

    fun setLottieAnimationHeight(heightPx: Int) {
        binding.voiceAssistantLottie.layoutParams.height = heightPx
    }

    private fun onTextToSpeechStarted() {
        if (currentState == VoiceAssistantViewState.SLEEPING)
            animateStateChange(VoiceAssistantViewState.SPEAKING)
    }

    private fun playAnimation(lottieResId: Int, repeat: Boolean) {
        LottieCompositionFactory.fromRawRes(context, lottieResId)
            .addListener { composition ->
                binding.voiceAssistantLottie.apply {
                    // INFINITE loops the animation, while 0 plays it once with no repeats.
                    repeatCount =
                        if (repeat) LottieDrawable.INFINITE else 0
                    setComposition(composition)
                    playAnimation()
                }
            }.addFailureListener { Timber.e(it, it.localizedMessage) }
    }


    /**
     * The animation is chosen before currentState is overwritten, because the choice compares the
     * old state with the new one. The state is recorded even while disabled.
     */
    private fun animateStateChange(state: VoiceAssistantViewState) {

        if (!disabled) {
            val animation = getAnimationForState(state)
            playAnimation(animation.resId, animation.repeat)
        }

        currentState = state
    }

    private fun getAnimationForState(nextState: VoiceAssistantViewState?): VoiceAssistantAnimation {
        return when (nextState) {
            // Leaving SPEAKING plays BACK_TO_IDLE. A view that is already sleeping gets IDLE, so
            // repeated non-started playback events do not replay the transition.
            VoiceAssistantViewState.SLEEPING -> if (currentState != nextState) VoiceAssistantAnimation.BACK_TO_IDLE else VoiceAssistantAnimation.IDLE
            VoiceAssistantViewState.SPEAKING -> VoiceAssistantAnimation.SPEAKING
            else -> VoiceAssistantAnimation.IDLE
        }
    }
}
