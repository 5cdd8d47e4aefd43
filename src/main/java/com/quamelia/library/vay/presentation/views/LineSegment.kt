/*
 * Models a segment between two pose points. Accuracy, the lower score, the deltas, the length and
 * the angle are all worked out once at construction. Trimming and translation build new segments
 * from PointImpl endpoints, made by linear interpolation or by mapping coordinates, and leave the
 * original unchanged.
 */
package com.quamelia.library.vay.presentation.views

import ai.vay.client.model.human.Point
import com.quamelia.library.vay.presentation.extensions.distanceTo
import com.quamelia.library.vay.presentation.extensions.translate
import kotlin.math.atan2
import kotlin.math.min

class LineSegment(val start: Point, val end: Point) {

    val isAccurate = start.isAccurate && end.isAccurate

    val score = min(start.score, end.score)

    val dX = end.x - start.x
    val dY = end.y - start.y

    val magnitude = start.distanceTo(end)
    /**
     * Angle in degrees from the x axis, e.g. dX=0 and dY=1 give 90.
     */
    val angleDeg = atan2(dY, dX) * 180 / Math.PI


    fun pointFromStart(distance: Double) = midPointFromPoint(start, end, distance)

    /**
     * Measures from end back toward start.
     */
    fun pointFromEnd(distance: Double) = midPointFromPoint(end, start, distance)

    // Point lying the given distance from startPoint towards endPoint
    private fun midPointFromPoint(startPoint: Point, endPoint: Point, distance: Double): Point {
        val factor2 = distance
        // Weights follow distance along the segment. For example, magnitude 10 and distance 3 give
        // 0.7*start + 0.3*end. A distance beyond magnitude extrapolates past endPoint, and zero
        // magnitude yields NaN coordinates.
        val factor1 = magnitude - factor2

        val x = ((endPoint.x) * factor2 + (startPoint.x) * factor1) / magnitude
        val y = ((endPoint.y) * factor2 + (startPoint.y) * factor1) / magnitude
        val isAccurate = startPoint.isAccurate && endPoint.isAccurate
        val score = min(startPoint.score, endPoint.score)
        return PointImpl(x, y, score, isAccurate)
    }

    fun trimStart(distance: Double): LineSegment {
        val newStart = pointFromStart(distance)
        return LineSegment(newStart, end)
    }

    fun trimEnd(distance: Double): LineSegment {
        val newEnd = pointFromEnd(distance)
        return LineSegment(start, newEnd)
    }

    /**
     * Both ends move inward, so the length drops by twice the distance, e.g. 10 trimmed by 3
     * leaves 4.
     */
    fun trimBoth(distance: Double): LineSegment {
        val newStart = pointFromStart(distance)
        val newEnd = pointFromEnd(distance)
        return LineSegment(newStart, newEnd)
    }

    fun translate(translateX: (Float) -> Float, translateY: (Float) -> Float): LineSegment {
        return LineSegment(start.translate(translateX, translateY), end.translate(translateX, translateY))
    }
}
