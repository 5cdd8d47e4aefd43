/*
 * Draws a tachometer background with a colored band that spans a minimum and a maximum target burn
 * rate. The bounds and color come from XML attributes in init and can later be replaced by the
 * setters, each of which invalidates the view. On each draw, onDraw converts both bounds to
 * rotations through TachometerUtil.getTachometerRedEasing for the current tachometerVersion. It
 * then hands those rotations, the cached square rect and the pixel dash and gap to
 * NautilusStyleKit.drawTachometerBackground. The rect is centered horizontally, sized to the
 * height, and reset after each measure pass.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.ui.paintcode.NautilusStyleKit
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.TachometerUtil

class TachView : View {

    private var tachDash = 0f
    private var tachGap = 0f

    private var rect: RectF? = null

    /**
     * Declared nullable, but init and the setter only ever store Int values, so the let block in
     * onDraw runs once init has finished.
     */
    @ColorInt
    private var targetBurnRateColor: Int? = null
    /**
     * Band bounds kept as raw burn-rate values; they become rotations only inside onDraw.
     */
    private var targetBurnRateMin: Float = 0.0f
    private var targetBurnRateMax: Float = 0.0f
    /**
     * Passed with each bound to TachometerUtil, so changing it moves the band for the same burn
     * rates.
     */
    private var tachometerVersion = TachometerVersion.INTERMEDIATE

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
        // Load attributes
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.TachView, defStyle, 0
        )

        // Both bounds default to 0 when their attribute is absent, and onDraw then widens the band
        // to 0 through 5.
        targetBurnRateMin = typedArray.getFloat(
            R.styleable.TachView_targetBurnRateMin,
            0.0f
        )

        targetBurnRateMax = typedArray.getFloat(
            R.styleable.TachView_targetBurnRateMax,
            0.0f
        )

        // The default is resolved through ContextCompat, so the fallback color follows the current
        // theme resources.
        targetBurnRateColor = typedArray.getInt(
            R.styleable.TachView_targetBurnRateColor,
            ContextCompat.getColor(context, R.color.black_0)
        )

        // Returns the TypedArray to the system, so it must come after every read from it.
        typedArray.recycle()

        // Get configured tach dash and gap
        val tachDashTypedValue = TypedValue()
        val tachGapTypedValue = TypedValue()

        resources.getValue(R.dimen.tach_dash, tachDashTypedValue, true)
        resources.getValue(R.dimen.tach_gap, tachGapTypedValue, true)

        tachDash = ConversionUtil.convertDpToPixels(tachDashTypedValue.float, resources)
        tachGap = ConversionUtil.convertDpToPixels(tachGapTypedValue.float, resources)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The side of the square equals the height. With width 400 and height 300, centeredX is 50
        // and centeredY is 0, giving a rect from (50, 0) to (350, 300).
        val viewSize = height.toFloat()
        val centeredX = (width - viewSize) / 2f
        val centeredY = (height - viewSize) / 2f

        if (rect == null && height > 0) {
            rect = RectF(centeredX, centeredY, centeredX + viewSize, centeredY + viewSize)
        }

        //ensures target maximum is separated from target minimum
        if (targetBurnRateMax <= targetBurnRateMin) {
            // The widened value is stored in the field, so later draws and setters keep it: a
            // minimum of 10 with a maximum of 8 becomes a maximum of 15. A minimum of -3 with a
            // maximum of -4 becomes a maximum of 2 here, and it is then raised to 5 before
            // conversion.
            targetBurnRateMax = targetBurnRateMin + 5.0f
        }

        //gets the correct angle to display the red on the low end of the graph
        val tachometerRedMinRotation =
            TachometerUtil.getTachometerRedEasing(targetBurnRateMin, tachometerVersion)

        //gets the correct angle to display the red on the upper end of the graph, ensuring large enough gap
        val tachometerRedMaxRotation =
            TachometerUtil.getTachometerRedEasing(
                targetBurnRateMax.coerceAtLeast(5.0f),
                tachometerVersion
            )

        // Draw target burn rate tach if one is set
        targetBurnRateColor?.let { targetColor ->
            NautilusStyleKit.drawTachometerBackground(
                canvas,
                rect,
                targetColor,
                rect,
                tachDash,
                tachGap,
                tachometerRedMinRotation,
                tachometerRedMaxRotation
            )
        }
        val behavior = NautilusStyleKit.ResizingBehavior.Stretch
    }

    /**
     * Sets the model so the tachometer knows the circumference
     */
    fun setTachometerVersion(tachometerVersion: TachometerVersion) {
        // Only the rotations change at the next draw; the rect and the stored bounds stay as they
        // are.
        this.tachometerVersion = tachometerVersion
        invalidate()
    }

    /**
     * Sets target burn rate boundaries
     */
    fun setTargetBurnRate(
        targetBurnRateMin: Float?,
        targetBurnRateMax: Float?
    ) {
        // A null bound from the caller is stored as 0.
        this.targetBurnRateMin = targetBurnRateMin ?: 0.0f
        this.targetBurnRateMax = targetBurnRateMax ?: 0.0f
        invalidate()
    }

    /**
     * Sets the minimum target burn rate boundary
     */
    fun setTargetBurnRateMin(
        targetBurnRateMin: Float?
    ) {
        // Stores the minimum, then routes through setTargetBurnRate with the current maximum,
        // which assigns both bounds again and triggers one invalidation.
        this.targetBurnRateMin = targetBurnRateMin ?: 0.0f
        this.setTargetBurnRate(this.targetBurnRateMin, targetBurnRateMax)
    }

    /**
     * Sets the maximum target burn rate boundary
     */
    fun setTargetBurnRateMax(
        targetBurnRateMax: Float?
    ) {
        // Mirrors setTargetBurnRateMin: the maximum is stored, then both bounds are reassigned and
        // the view is invalidated.
        this.targetBurnRateMax = targetBurnRateMax ?: 0.0f
        this.setTargetBurnRate(targetBurnRateMin, this.targetBurnRateMax)
    }

    /**
     * Sets target burn rate color
     */
    fun setTargetBurnRateColor(@ColorInt targetColor: Int) {
        targetBurnRateColor = targetColor
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Forces onDraw to re-center and resize the rect for the new dimensions.
        rect = null
    }
}
