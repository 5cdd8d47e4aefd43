/*
 * Supplies pose-drawing helpers. A data-binding adapter clears the camera overlay and adds one
 * pose graphic for the given points. Point extensions give distance, Float coordinates and
 * translated copies that keep score and accuracy.
 */
package com.quamelia.library.vay.presentation.extensions

import ai.vay.client.model.human.BodyPointType
import ai.vay.client.model.human.Point
import androidx.databinding.BindingAdapter
import com.quamelia.library.vay.presentation.views.CameraOverlayView
import com.quamelia.library.vay.presentation.views.PointImpl
import com.quamelia.library.vay.presentation.views.PoseOverlayGraphic
import kotlin.math.pow
import kotlin.math.sqrt

@BindingAdapter("mapBodyPoints")
fun CameraOverlayView.mapBodyPoints(points: Map<BodyPointType, Point>?) {
    clear()
    // When points is null, nothing is added and no redraw is posted.
    points?.let {
        add(PoseOverlayGraphic(this, points, false))
        postInvalidate()
    }
}

fun Point.distanceTo(point: Point): Double {
    val dy = y - point.y
    val dx = x - point.x
    // Euclidean distance, e.g. (0,0) to (3,4) gives 5.
    return sqrt((dx.pow(2) + dy.pow(2)))
}

val Point.xF
    get() = x.toFloat()

val Point.yF
    get() = y.toFloat()

fun Point.translate(translateX: (Float) -> Float, translateY: (Float) -> Float): Point {
    // Coordinates pass through Float, so any precision beyond Float is lost.
    return PointImpl(translateX(xF).toDouble(), translateY(yF).toDouble(), score, isAccurate)
}
