/*
 * Drives an animated voice indicator made of five static circles, over which pulse rings spawn,
 * expand and fade, plus a Lottie view that plays intro, workout and randomly chosen waiting
 * animations. Setting halContainer inflates the binding into that container, collects the circle
 * views and routes the Lottie listener to HalListener. configureHal writes sizes and spacing into
 * that binding, so a container must be set first, either through its own argument or earlier.
 * onWaveformAvailable maps waveform bytes to avgAmplitude on a 0..1 scale, and a Handler loop
 * reads that value every 100–300 ms to pick a ring and size its pulse. tearDown ends that loop,
 * while a separate Rx interval drives mock pulses from fixed amplitude lists.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.quamelia.evritix.R
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.databinding.HalCirclesBinding
import com.quamelia.evritix.extensions.random
import com.quamelia.evritix.util.AnimationCompleteListener
import com.quamelia.evritix.util.RandomCollection
import com.quamelia.evritix.util.runOnUiThread
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Implements WaveformListener so audio playback can feed it amplitude data. It holds the container
 * and the layout only through weak references, so they can be collected while this object lives.
 */
class Hal constructor (
        val context: Context,
        private val halListener: HalListener
    ): AudioPlaybackManager.WaveformListener {

    private lateinit var halBinding: HalCirclesBinding

    /**
     * Assigning a new container first empties the old container's views, then inflates a fresh
     * layout into the new one. Assigning null only empties the old container.
     */
    var halContainer: WeakReference<RelativeLayout>? = null
        set(value) {
            field?.get()?.removeAllViews()
            field = value
            value?.run {
                initHalView()
            }
        }

    /**
     * Root of the inflated layout, and every view lookup goes through it. Once it is collected,
     * the lookups return null, and pulses and Lottie playback quietly do nothing.
     */
    private var weakHalLayout: WeakReference<ConstraintLayout>? = null

    /**
     * Checked only when startHalVoiceAnimation runs; while it is false, the pulse loop is never
     * started.
     */
    var showVisual = false

    /**
     * Set by startHalVoiceAnimation and cleared by tearDown. runPulseLoop rechecks it on every
     * iteration, so a loop that is already posted stops itself.
     */
    var isRunning = false

    /**
     * Normalized amplitude on a 0..1 scale, written by onWaveformAvailable or by the mock pulsing.
     * It is read by the pulse loop and by getRingSize.
     */
    var avgAmplitude: Float = 0f

    val isAnimating: Boolean
        get() = getLottieViewFromWeakLayoutRef()?.isAnimating ?: false

    /**
     * Largest pulse radius in pixels, half of the height dimension chosen in configureHal. It
     * stays 0 until configureHal runs, which makes getRingSize return 0.
     */
    private var maxRingSize = 0

    /**
     * Radius of a static circle, half of its size dimension. Every pulse starts at this radius,
     * and its view is sized to twice it.
     */
    private var minRingSize = context.resources.getDimension(R.dimen.hal_circle_size).toInt() / 2

    /**
     * Peak alpha on the 0..255 scale; a new value is drawn from this range on every alpha frame.
     */
    private val maxRingAlphaRange = 128..179

    /**
     * Pulse lifetime in milliseconds, drawn once per pulse and shared by its size and alpha
     * animators.
     */
    private val pulseAnimationDurationRange = 500..1000

    /**
     * Delay in milliseconds between loop iterations, drawn anew on each iteration.
     */
    private val pulseFrequencyRange = 100..300

    // Amplitude at or below which no ring pulses are shown
    private val noPulsePoint = 0.44f

    // Point at which the ring pulses become larger
    // (We've normalized these values to fit on a scale of 0-1)
    private val lowVolumeTippingPoint = 0.5f

    // Probabilities of choosing particular ring indices.
    // If the volume is high, the chance of the larger pulse rings
    // being chosen are higher
    private val lowVolumeIndices = RandomCollection<Int>()
        .add(40.0, 2)
        .add(25.0, 1)
        .add(25.0, 3)

    /**
     * Used once avgAmplitude exceeds 0.5. Only this collection contains the outer ring indices 0
     * and 4.
     */
    private val highVolumeIndices = RandomCollection<Int>()
        .add(30.0, 2)
        .add(20.0, 1)
        .add(20.0, 3)
        .add(10.0, 0)
        .add(10.0, 4)

    /**
     * Input range of the averaged waveform bytes, mapped by onWaveformAvailable onto
     * newAmpMin..newAmpMax.
     */
    private var ampMin = -128.0
    private var ampMax = 128.0

    private var newAmpMin = 0.0
    private var newAmpMax = 1.0

    /**
     * Loop posts go to the looper of the thread that constructs Hal, or to the main looper if that
     * thread has none. startPulse adds and animates views from these posts on that looper's
     * thread.
     */
    private val runLoopHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    /**
     * The views circle_1..circle_5 in that order; a ring index from 0 to 4 selects one of them.
     */
    private var staticCircles = emptyList<View>()

    /**
     * Filled asynchronously as each waiting composition loads, so it may still be empty or partly
     * filled just after setup.
     */
    private val waitingAnimations = mutableListOf<LottieComposition>()

    private var animationsLoaded = false

    /**
     * Holds the mock pulsing subscriptions. clear() disposes them but leaves the container usable
     * for the next playRandomPulsingAnimation.
     */
    private val randomAnimationDisposable = CompositeDisposable()

    /**
     * Mock ring choices; index 0 is never picked from this list.
     */
    private val mockIndexList = arrayListOf(1, 2, 3, 4)

    private val mockAmplitudeList = arrayListOf(0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f)

    /**
     * Maps the position to a height dimension and a spacing dimension, sets the container if one
     * is given, then pushes spacing and, for WELCOME, a margin into the binding. halBinding is
     * lateinit, so an uninflated binding throws here.
     */
    fun configureHal(halContainer: RelativeLayout?, halPosition: HalPosition) {
        val appBarHalSize = when (halPosition) {
            HalPosition.APPBAR -> R.dimen.app_bar_hal_height
            HalPosition.TACH -> R.dimen.large_hal_height
            HalPosition.WELCOME -> R.dimen.welcome_hal_height
        }

        val appBarHalCircleSpacing = when (halPosition) {
            HalPosition.APPBAR -> R.dimen.app_bar_hal_circle_spacing
            HalPosition.TACH -> R.dimen.large_hal_circle_spacing
            HalPosition.WELCOME -> R.dimen.welcome_hal_circle_spacing
        }

        // For example, a 120 px height gives a maximum pulse radius of 60 px.
        maxRingSize = context.resources.getDimension(appBarHalSize).toInt() / 2

        // Going through the property setter triggers inflation; a null argument keeps the current
        // container.
        halContainer?.run {
            this@Hal.halContainer = WeakReference(this)
        }
        setCircleSpacing(context.resources.getDimension(appBarHalCircleSpacing))


        if (halPosition == HalPosition.WELCOME) {
            setLottieMargin(context.resources.getDimension(R.dimen.welcome_hal_horizontal_margin))
        }

        // Marks every binding expression dirty, so the new spacing and margin are applied on the
        // next binding pass.
        halBinding.invalidateAll()
    }



    private fun setCircleSpacing(circleSpacing: Float) {
        halBinding.circleSpacing = circleSpacing
    }

    private fun setLottieMargin(lottieMargin: Float) {
        halBinding.lottieMargin = lottieMargin
    }

    /**
     * Starts the asynchronous waiting-animation loads, inflates the layout without attaching it,
     * then adds it to the container itself so that weakHalLayout can point at its root.
     */
    private fun initHalView() {
        preloadLottieAnimations()

        animationsLoaded = true
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Passing the container lets inflation build matching layout params, while false leaves
        // attaching to the addView call below.
        halBinding = HalCirclesBinding.inflate(inflater, halContainer?.get(), false)
        weakHalLayout = WeakReference(halBinding.root as ConstraintLayout)

        halContainer?.get()?.addView(weakHalLayout?.get())

        val staticCirclesLayout = getCirclesViewWeakLayoutRef()
        staticCirclesLayout?.run {
            // Order matters, because a view's position in this list is the ring index used by
            // getRingSize and createRingView.
            staticCircles = listOf(
                findViewById<View>(R.id.circle_1),
                findViewById<View>(R.id.circle_2),
                findViewById<View>(R.id.circle_3),
                findViewById<View>(R.id.circle_4),
                findViewById<View>(R.id.circle_5))
        }

        val lottieViewWeakLayout = getLottieViewFromWeakLayoutRef()
        lottieViewWeakLayout?.run {
            // The Lottie listener holds HalListener only weakly, so the view does not keep the
            // listener alive.
            val halListenerRef = WeakReference(halListener)
            removeAllAnimatorListeners()
            this.addAnimatorListener(AnimationCompleteListener {halListenerRef.get()?.onAnimationComplete() })
        }
    }

    /**
     * Marks the animation as running even if visuals are off or no container is set. In that case
     * the loop does not start, and later calls do nothing until tearDown resets isRunning.
     */
    fun startHalVoiceAnimation() {
        if (isRunning.not()) {
            isRunning = true

            if (showVisual && halContainer != null) {
                Timber.d("Beginning Hal animation")
                runPulseLoop()
            }
        }
    }

    fun tearDown() {
        isRunning = false
        // Drops pending loop posts; an iteration that is already running sees isRunning as false
        // at its next check.
        runLoopHandler.removeCallbacksAndMessages(null)
    }

    fun playWaitingAnimation() {
        if (waitingAnimations.isNotEmpty()) {
            // Picks uniformly among the compositions loaded so far; nothing plays while none has
            // finished loading.
            val randomAnimationIndex = (0 until waitingAnimations.size).random()
            val randomAnimation = waitingAnimations[randomAnimationIndex]
            playAnimation(randomAnimation)
        }
    }

    fun playIntroAnimation() {
        // Loads the composition asynchronously on each call and plays it once it is ready; load
        // failures are only logged.
        LottieCompositionFactory.fromRawRes(context, R.raw.hal_intro)
            .addListener { halIntroAnimation ->
                playAnimation(halIntroAnimation)
            }
            .addFailureListener { error ->
                Timber.e(error, error.localizedMessage)
            }
    }

    fun playWorkoutAnimation() {
        // Same flow as playIntroAnimation, using the workout resource.
        LottieCompositionFactory.fromRawRes(context, R.raw.hal_workout)
            .addListener { halIntroAnimation ->
                playAnimation(halIntroAnimation)
            }
            .addFailureListener { error ->
                Timber.e(error, error.localizedMessage)
            }
    }

    fun playRandomPulsingAnimation() {
        // The mock amplitude is chosen once per call and stays fixed for every tick. For example,
        // 0.7 maps to 0.85 in getRingSize before the ring multiplier is applied.
        avgAmplitude = mockAmplitudeList.random() ?: .3f
        // Ticks every 200 ms and switches to the main thread before startPulse adds views. Each
        // call adds another subscription, so repeated calls stack pulse streams until
        // stopRandomPulsingAnimation.
        Observable.interval(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            val ringIndex = mockIndexList.random() ?: 2
                            startPulse(ringIndex)
                        }
                )
                .addTo(randomAnimationDisposable)
    }

    fun stopRandomPulsingAnimation() {
        randomAnimationDisposable.clear()
    }

    /**
     * Does nothing but log a debug line when the Lottie view can no longer be found.
     */
    private fun playAnimation(animation: LottieComposition) {
        getLottieViewFromWeakLayoutRef()?.run {
            runOnUiThread {
                setComposition(animation)
                playAnimation()
            }
        } ?: Timber.d("Error playing intro animation: weakHalLayout was null")
    }

    private fun getLottieViewFromWeakLayoutRef(): LottieAnimationView? {
        return weakHalLayout?.get()?.findViewById(R.id.lottie)
    }

    private fun getCirclesViewWeakLayoutRef(): ConstraintLayout? {
        return weakHalLayout?.get()?.findViewById(R.id.static_circles)
    }

    private fun preloadLottieAnimations() {
        addToWaitingAnimationsFromRawRes(R.raw.hal_waiting_1)
        addToWaitingAnimationsFromRawRes(R.raw.hal_waiting_2)
        addToWaitingAnimationsFromRawRes(R.raw.hal_waiting_3)
        addToWaitingAnimationsFromRawRes(R.raw.hal_waiting_4)
        addToWaitingAnimationsFromRawRes(R.raw.hal_waiting_5)
        addToWaitingAnimationsFromRawRes(R.raw.hal_waiting_6)
        addToWaitingAnimationsFromRawRes(R.raw.hal_waiting_7)
    }

    private fun addToWaitingAnimationsFromRawRes(rawResId: Int) {
        // A composition is added only when its load succeeds, so the list's order follows load
        // completion.
        LottieCompositionFactory.fromRawRes(context, rawResId)
            .addListener { halWaitingAnimation ->
                waitingAnimations.add(halWaitingAnimation)
            }
            .addFailureListener { error ->
                Timber.e(error, error.localizedMessage)
            }
    }

    /**
     * Each iteration may fire one pulse and then reposts itself after 100–300 ms. It ends when
     * isRunning is false or when weakHalLayout is null.
     */
    private fun runPulseLoop() {
        // Check if layout exists
        if (weakHalLayout == null) {
            Timber.d("Hal layout was null")
            return
        }

        // Check if loop should continue running, or if tearDown was ever called
        if (isRunning.not()) {
            // Stop the loop
            Timber.d("Ending Hal animation")
            runLoopHandler.removeCallbacksAndMessages(null)
            return
        }

        // Only show voice indicator animations once a certain amplitude is reached
        if (avgAmplitude > noPulsePoint) {
            // Example: an amplitude of 0.5 (a byte average of 0) passes 0.44 but not 0.5, so the
            // low-volume set is used, while 0.75 uses the high-volume set.
            val indexCollection = if (avgAmplitude > lowVolumeTippingPoint)
                    highVolumeIndices
            else
                    lowVolumeIndices

            // Pick a random ring based on the current amplitude
            val ringIndex = indexCollection.nextUnique()

            startPulse(ringIndex)
        }

        // Run this loop again after a random delay
        val loopDuration = pulseFrequencyRange.random().toLong()
        runLoopHandler.postDelayed({ runPulseLoop() }, loopDuration)
    }

    /**
     * Returns without effect if the circles layout is gone. The size grows from minRingSize to
     * getRingSize with deceleration while alpha falls with acceleration, both over one shared
     * duration. The listener on the size animator removes the pulse view.
     */
    private fun startPulse(ringIndex: Int) {
        val staticCirclesLayout = getCirclesViewWeakLayoutRef() ?: return

        val pulseCircle: PulseCircle = createRingView(staticCirclesLayout, ringIndex)

        // If getRingSize is below minRingSize, for example while maxRingSize is still 0, the ring
        // shrinks instead of growing.
        val sizeAnimation = ValueAnimator.ofInt(minRingSize, getRingSize(ringIndex).toInt())
        val alphaAnimation = ValueAnimator.ofFloat(1f, 0f)

        sizeAnimation.interpolator = DecelerateInterpolator()
        alphaAnimation.interpolator = AccelerateInterpolator()

        sizeAnimation.addUpdateListener {
            val value = it.animatedValue as Int
            pulseCircle.updateRadius(value)
        }
        alphaAnimation.addUpdateListener {
            val value = it.animatedValue as Float
            // Example: at an animated value of 0.5 with 150 drawn from the range, the alpha is 75.
            pulseCircle.updateAlpha((value * maxRingAlphaRange.random()).toInt())
        }

        // Weak reference, so the animator's listener does not hold the layout.
        val staticCirclesLayoutRef = WeakReference(staticCirclesLayout)
        sizeAnimation.addListener(AnimationCompleteListener {
            staticCirclesLayoutRef.get()?.removeView(pulseCircle)
        })

        val animationDuration = pulseAnimationDurationRange.random().toLong()
        sizeAnimation.duration = animationDuration
        alphaAnimation.duration = animationDuration

        sizeAnimation.start()
        alphaAnimation.start()
    }

    /**
     * Adds a pulse view the size of a static circle and pins all four of its edges to the chosen
     * circle's edges, which centres it on that circle while its radius changes.
     */
    private fun createRingView(containerView: ConstraintLayout, ringIndex: Int): PulseCircle {
        val staticCircleToReplace = staticCircles[ringIndex]
        val pulseCircle = PulseCircle(context)
        pulseCircle.id = View.generateViewId()
        pulseCircle.layoutParams = ConstraintLayout.LayoutParams(minRingSize * 2, minRingSize * 2)

        containerView.addView(pulseCircle)

        val newPulseCircleConstraints = ConstraintSet()
        // Cloning after addView captures the current constraints of every child, so applyTo
        // changes only the new view's constraints.
        newPulseCircleConstraints.clone(containerView)
        with(newPulseCircleConstraints) {
            connect(pulseCircle.id, ConstraintSet.START, staticCircleToReplace.id, ConstraintSet.START)
            connect(pulseCircle.id, ConstraintSet.END, staticCircleToReplace.id, ConstraintSet.END)
            connect(pulseCircle.id, ConstraintSet.TOP, staticCircleToReplace.id, ConstraintSet.TOP)
            connect(pulseCircle.id, ConstraintSet.BOTTOM, staticCircleToReplace.id, ConstraintSet.BOTTOM)
        }
        newPulseCircleConstraints.applyTo(containerView)

        return pulseCircle
    }

    /**
     * Uses a multiplier of 0.7 for the outer rings, 0.9 for their neighbours and 1.0 for ring 2,
     * and remaps amplitude piecewise so that 0.4..0.6 is stretched over 0.4..0.8. Example:
     * amplitude 0.5, ring 1 and maxRingSize 100 give 0.1 × 0.4 / 0.2 + 0.4 = 0.6, then 100 × 0.6 ×
     * 0.9 = 54 px.
     */
    private fun getRingSize(ringIndex: Int): Double {
        var ringSizeMultiplier = 1f

        when (ringIndex) {
            0 -> ringSizeMultiplier = 0.7f
            1 -> ringSizeMultiplier = 0.9f
            3 -> ringSizeMultiplier = 0.9f
            4 -> ringSizeMultiplier = 0.7f
        }

        // Treat different ranges differently
        val value: Double = when {
            avgAmplitude < 0.4 -> {
                translateValueToNewRange(avgAmplitude.toDouble(), 0.0..0.4, 0.0..0.4)
            }
            avgAmplitude in 0.4..0.6 -> {
                translateValueToNewRange(avgAmplitude.toDouble(), 0.4..0.6, 0.4..0.8)
            }
            avgAmplitude > 0.6 -> {
                translateValueToNewRange(avgAmplitude.toDouble(), 0.6..1.0, 0.8..1.0)
            }
            else -> {
                avgAmplitude.toDouble()
            }
        }

        return (maxRingSize * value * ringSizeMultiplier)
    }

    /**
     * Linear map of value from oldRange onto newRange, and a value equal to oldRange.start returns
     * 0.0. Both ranges need a non-zero width.
     */
    private fun translateValueToNewRange(value: Double, oldRange: ClosedFloatingPointRange<Double>, newRange: ClosedFloatingPointRange<Double>): Double {
        return when (value) {
            oldRange.start -> 0.0
            else -> {
                val oldRangeWidth = oldRange.endInclusive - oldRange.start
                val newRangeWidth = newRange.endInclusive - newRange.start
                (value - oldRange.start) * newRangeWidth / oldRangeWidth + newRange.start
            }
        }
    }

    override fun onWaveformAvailable(bytes: ByteArray) {
        // Averages the byte values and maps -128..128 onto 0..1, so an average of 0 gives 0.5 and
        // 64 gives 0.75. An empty array averages to NaN, which fails the pulse threshold, so no
        // rings pulse.
        avgAmplitude = translateValueToNewRange(bytes.average(), ampMin..ampMax, newAmpMin..newAmpMax).toFloat()
    }

}

/**
 * Binding adapter of "startMargin": sets the view's start margin to margin pixels. A view whose
 * layout params carry no margins is left as it is.
 */
@BindingAdapter("startMargin")
fun setStartMargin(view: View, margin: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = margin.toInt()
        // Reassigning the params makes the view request a new layout, so the margin takes effect.
        view.layoutParams = it
    }
}

/**
 * Binding adapter of "endMargin": sets the view's end margin to margin pixels, as setStartMargin
 * does for the start.
 */
@BindingAdapter("endMargin")
fun setEndMargin(view: View, margin: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginEnd = margin.toInt()
        // Reassigned for the same reason as in setStartMargin.
        view.layoutParams = it
    }
}
