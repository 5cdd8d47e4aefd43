/*
 * Draws a tachometer needle and turns the whole view to show a burn rate. The needle is drawn with
 * NautilusStyleKit into a square frame taken from the view's height. Rotation is done by
 * RotateAnimation about the view centre, with fill-after so the view stays at the last angle.
 * setBurnRate moves from the angle of the stored rate to the angle of the new one.
 * runStartAnimation sweeps out and back, then sets startAnimationCompleted, which
 * disableStartAnimation can also set directly.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.ui.paintcode.NautilusStyleKit
import com.quamelia.evritix.util.AnimationCompleteListener
import com.quamelia.evritix.util.TachometerUtil

class NeedleView : View {

    /**
     * Last rate applied, read from the burnRate XML attribute or 0; it supplies the start angle of
     * the next setBurnRate.
     */
    private var burnRate: Float = 0f

    /**
     * Cached drawing frame; null means onDraw rebuilds it from the current height.
     */
    private var boundsRect: RectF? = null
    /**
     * Main-looper handler that delays the return half of the start sweep.
     */
    private val animationHandler = Handler(Looper.getMainLooper())

    /**
     * Readable outside but set only here, by the end of the return sweep or by
     * disableStartAnimation.
     */
    var startAnimationCompleted: Boolean = false
        private set

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // The attribute must be read before recycle() releases the TypedArray.
        context.obtainStyledAttributes(attrs, R.styleable.NeedleView, defStyle, 0).also {
            burnRate = it.getFloat(R.styleable.NeedleView_burnRate, 0f)
            it.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        if (boundsRect == null) {
            // Square anchored at the top-left corner with side equal to the height, so width is
            // ignored: a 300x200 view gets (0, 0, 200, 200).
            boundsRect = RectF(0f, 0f, height.toFloat(), height.toFloat())
        }
        val frame = boundsRect!!
        // The same rect is passed for both frame arguments, with the needle offset taken from a
        // dimension resource.
        NautilusStyleKit.drawNeedle(
            canvas,
            frame,
            frame,
            resources.getDimension(R.dimen.tach_needle_offset)
        )
        canvas.restore()
    }

    fun setBurnRate(burnRate: Float, tachometerVersion: TachometerVersion) {
        clearAnimation()
        // The start angle must be computed from the stored rate before it is overwritten below, or
        // the needle would jump straight to the new angle.
        val fromDegrees = TachometerUtil.getRotationDegree(this.burnRate, tachometerVersion)
        val toDegrees = TachometerUtil.getRotationDegree(burnRate, tachometerVersion)
        this.burnRate = burnRate
        // The pivot is absolute pixels at the view centre, e.g. (100, 100) for a 200x200 view.
        val rotateAnimation: RotateAnimation = RotateAnimation(
            fromDegrees, toDegrees,
            Animation.ABSOLUTE, width / 2f, Animation.ABSOLUTE, height / 2f
        )
        rotateAnimation.setDuration(50)
        // Fill-after keeps the view turned to toDegrees once the 50 ms linear move ends; drawing
        // alone never rotates the needle.
        rotateAnimation.setFillAfter(true)
        rotateAnimation.setInterpolator(LinearInterpolator())
        startAnimation(rotateAnimation)
    }

    fun disableStartAnimation() {
        startAnimationCompleted = true
    }

    fun runStartAnimation() {
        // The sweep uses INTERMEDIATE angles whatever version setBurnRate is given, from the angle
        // for 0 to the angle for 60.
        val from = TachometerUtil.getRotationDegree(0F, TachometerVersion.INTERMEDIATE)
        val to = TachometerUtil.getRotationDegree(60F, TachometerVersion.INTERMEDIATE)

        val rotateAnimation1 = getRotationAnimation(from, to)
        val rotateAnimation2 = getRotationAnimation(to, from)
        rotateAnimation1.setAnimationListener(
            AnimationCompleteListener {
                // After the outward sweep, the return sweep starts 500 ms later on the main
                // looper.
                animationHandler.postDelayed({ startAnimation(rotateAnimation2) }, 500L)
            }
        )
        rotateAnimation2.setAnimationListener(
            AnimationCompleteListener {
                startAnimationCompleted = true
            }
        )

        startAnimation(rotateAnimation1)
    }

    /**
     * Builds a 900 ms accelerate-decelerate rotation about the centre that holds its end angle.
     */
    private fun getRotationAnimation(from: Float, to: Float): RotateAnimation {
        val rotateAnimation = RotateAnimation(
            from,
            to,
            Animation.ABSOLUTE,
            width / 2f,
            Animation.ABSOLUTE,
            height / 2f
        )
        rotateAnimation.setDuration(900L)
        rotateAnimation.setFillAfter(true)
        rotateAnimation.setInterpolator(AccelerateDecelerateInterpolator())
        return rotateAnimation
    }

    /**
     * Dropping the cached frame makes the next onDraw rebuild it from the newly measured height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //clearing cached bounds
        boundsRect = null
    }
}
