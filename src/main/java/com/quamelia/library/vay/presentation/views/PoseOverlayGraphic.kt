package com.quamelia.library.vay.presentation.views

import ai.vay.client.model.human.BodyPointType
import ai.vay.client.model.human.Point
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.quamelia.library.vay.presentation.extensions.distanceTo
import com.quamelia.library.vay.presentation.extensions.xF
import com.quamelia.library.vay.presentation.extensions.yF
import com.quamelia.library.vay.presentation.extensions.translate
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min

class PoseOverlayGraphic(
    overlay: CameraOverlayView,
    private val points: Map<BodyPointType, Point>,
    private val showPointConfidence: Boolean,
    color: Int = Color.WHITE
) : CameraOverlayView.CameraOverlayGraphic(overlay) {

    private val whitePaint = Paint()
    private val largeDotRadius = 10.0f

    private val bodyPointsToShow = arrayOf(
        BodyPointType.NECK,
        BodyPointType.LEFT_ELBOW,
        BodyPointType.LEFT_WRIST,
        BodyPointType.RIGHT_ELBOW,
        BodyPointType.RIGHT_WRIST,
        BodyPointType.MID_HIP,
        BodyPointType.LEFT_KNEE,
        BodyPointType.LEFT_ANKLE,
        BodyPointType.RIGHT_KNEE,
        BodyPointType.RIGHT_ANKLE
    )

    // If an element in bodyPartGroupings has more than two points specified, then the first will
    // be the start of a line (elbow or knee in the following examples), the 2nd will be the joint
    // point (shoulder/hip) and the 3rd will be the end of the line (e.g. neck and incl. hips).
    // Otherwise, a simple line will be drawn from start to end
    private val bodyPartGroupings = arrayOf(
        arrayOf(BodyPointType.LEFT_WRIST, BodyPointType.LEFT_ELBOW),
        arrayOf(BodyPointType.LEFT_ELBOW, BodyPointType.LEFT_SHOULDER, BodyPointType.NECK),
        arrayOf(BodyPointType.RIGHT_WRIST, BodyPointType.RIGHT_ELBOW),
        arrayOf(BodyPointType.NECK, BodyPointType.RIGHT_SHOULDER, BodyPointType.RIGHT_ELBOW),
        arrayOf(BodyPointType.NECK, BodyPointType.MID_HIP),
        arrayOf(BodyPointType.LEFT_KNEE, BodyPointType.LEFT_HIP, BodyPointType.MID_HIP),
        arrayOf(BodyPointType.LEFT_KNEE, BodyPointType.LEFT_ANKLE),
        arrayOf(BodyPointType.RIGHT_KNEE, BodyPointType.RIGHT_HIP, BodyPointType.MID_HIP),
        arrayOf(BodyPointType.RIGHT_KNEE, BodyPointType.RIGHT_ANKLE)
    )

    private var dotRadius = 0.0f

    init {
        whitePaint.strokeWidth = if (overlay.useThinLine) STROKE_WIDTH_THIN else STROKE_WIDTH
        whitePaint.color = color
        whitePaint.textSize = IN_FRAME_LIKELIHOOD_TEXT_SIZE
        whitePaint.style = Paint.Style.STROKE
        whitePaint.strokeJoin = Paint.Join.ROUND
        whitePaint.strokeCap = Paint.Cap.ROUND
        // A zero radius turns off the dots, and it also makes every trim a no-op, so lines run to
        // the exact points.
        dotRadius = if (overlay.shouldShowCircles) largeDotRadius else 0.0f
    }

    /**
     * Dots are drawn first, so lines and the head are painted over them.
     */
    override fun draw(canvas: Canvas) {
        drawBodyPoints(canvas)
        drawLines(canvas)
        drawHead(canvas)
    }

    private fun drawPoint(point: Point, canvas: Canvas) {
        canvas.drawCircle(translateX(point.x.toFloat()), translateY(point.y.toFloat()), dotRadius, whitePaint)
    }

    private fun drawBodyPoints(canvas: Canvas) {
        // With no circles, the confidence text is skipped as well, not just the dots.
        if (dotRadius == 0.0f) return
        bodyPointsToShow.forEach { pt ->
            points[pt]?.let { point ->
                if (point.isAccurate()) {
                    drawPoint(point, canvas)
                    if (showPointConfidence) {
                        // The English locale keeps '.' as the decimal separator. For example, a
                        // score of 0.8765 shows as "0.88".
                        val text = String.format(Locale.ENGLISH, "%.2f", point.score)
                        canvas.drawText(text, translateX(point.x.toFloat()), translateY(point.y.toFloat()),
                            whitePaint)
                    }
                }
            }
        }
    }

    /**
     * Draws [lineSegment], first translating it to view coordinates when [translate] is true.
     * Pass false only for a segment whose points have already been translated.
     */
    private fun drawLine(lineSegment: LineSegment, canvas: Canvas, translate: Boolean = true) {
        val line = if (translate) lineSegment.translate(::translateX, ::translateY) else lineSegment
        if (line.isAccurate) {
            // The line will already have been translated by virtue of above. It is also necessary to
            // trim the start and end.
            // If there is a circle, make sure the line does not interfere with it
            line.trimBoth(dotRadius.toDouble()).let { segment ->
                canvas.drawLine(segment.start.xF, segment.start.yF, segment.end.xF,
                    segment.end.yF, whitePaint)
            }
        }
    }

    // Draw a point halfway between ears, and draw a line from that to the neck
    private fun drawHead(canvas: Canvas) {
        val neck = points[BodyPointType.NECK]
        val leftEar = points[BodyPointType.LEFT_EAR]
        val rightEar = points[BodyPointType.RIGHT_EAR]

        if (leftEar?.isAccurate() == true && rightEar?.isAccurate() == true && neck?.isAccurate() == true) {
            // The head takes the weaker ear's score. Its accuracy flag is always true here because
            // both ears passed the check above.
            val head = PointImpl(
                leftEar.x / 2 + rightEar.x / 2,
                leftEar.y / 2 + rightEar.y / 2,
                min(leftEar.score, rightEar.score),
                leftEar.isAccurate() && rightEar.isAccurate())

            if (dotRadius != 0.0f) {
                drawPoint(head, canvas)
            }
            drawLine(LineSegment(neck, head), canvas)
        }
    }

    /**
     * Only angles within 0.1 degrees of 180 (positive or negative) count as straight.
     */
    private fun isAngleStraightLine(angle: Double) = abs(angle) > 180f - 0.1f && abs(angle) < 180f + 0.1f

    /**
     * Draws a line from [startPoint] and one from [endPoint] towards the joint [cornerPoint], each
     * ending halfway along the shorter of the two, and joins their ends with an arc.
     * Angles close to 180 degrees are drawn as a single straight line.
     */
    private fun drawCurvedLines(startPoint: Point, cornerPoint: Point, endPoint: Point, canvas: Canvas) {
        val lineP0J = LineSegment(startPoint, cornerPoint)
        val lineP1J = LineSegment(endPoint, cornerPoint)
        // Both arms stop the same distance from the joint. For example, arms of 100 and 60 both
        // end 30 from cornerPoint.
        val arbitraryLineExtension = min(lineP0J.magnitude, lineP1J.magnitude) / 2
        val offsetP0 = lineP0J.pointFromEnd(arbitraryLineExtension)
        val offsetP1 = lineP1J.pointFromEnd(arbitraryLineExtension)
        val lineP0P1 = LineSegment(offsetP0, offsetP1)

        // The difference can fall outside -180..180. For example, arms at 90 and -90 degrees give
        // 180, which is drawn as one straight line.
        val angle = lineP0J.angleDeg - lineP1J.angleDeg
        if (isAngleStraightLine(angle)) {
            // Just a simple straight line
            drawLine(LineSegment(startPoint, endPoint), canvas, translate = false)
            return
        }

        val midPointBezierCurve = lineP0P1.pointFromStart(lineP0P1.magnitude / 2)

        val offsetP1P0 = LineSegment(cornerPoint, offsetP1)
        val halfAngle = angle * kotlin.math.PI / 180 / 2
        // For example, a 90 degree angle gives a half angle of 45 and cos² of 0.5, so midFromJ
        // lies halfway from the joint to offsetP1.
        val cosSquared = cos(halfAngle) * cos(halfAngle)
        val midFromJ = PointImpl(cornerPoint.x + offsetP1P0.dX * cosSquared, cornerPoint.y + offsetP1P0.dY * cosSquared,
            offsetP1P0.score, offsetP1P0.isAccurate)
        val bendingPoint: Point = midFromJ

        val lineJBezier = LineSegment(bendingPoint, midPointBezierCurve)
        val distanceCJP1 = cornerPoint.distanceTo(bendingPoint)
        val distanceJP1 = cornerPoint.distanceTo(offsetP1)
        // distanceCJP1 / distanceJP1 equals cosSquared, so the radius is lineJBezier.magnitude /
        // cos². It grows without bound as the angle nears 180, which the straight-line check above
        // catches.
        val arbitraryOpeningSize = lineJBezier.magnitude / (distanceCJP1 / distanceJP1)
        val centreOffsetX = lineJBezier.dX * arbitraryOpeningSize / lineJBezier.magnitude
        val centreOffsetY = lineJBezier.dY * arbitraryOpeningSize / lineJBezier.magnitude
        val openingCentre = PointImpl(offsetP1.x + centreOffsetX, offsetP1.y + centreOffsetY,
            min(offsetP1.score, lineJBezier.score), offsetP1.isAccurate() && lineJBezier.isAccurate)
        val lineCentreP0 = LineSegment(openingCentre, offsetP0)
        // This is the sweep from offsetP0 round to offsetP1, measured about openingCentre. It
        // feeds addArc together with the start angle of lineCentreP0.
        val angleP0JP1 = LineSegment(openingCentre, offsetP1).angleDeg - lineCentreP0.angleDeg

        RectF((openingCentre.x - arbitraryOpeningSize).toFloat(),
            (openingCentre.y - arbitraryOpeningSize).toFloat(),
            (openingCentre.x + arbitraryOpeningSize).toFloat(),
            (openingCentre.y + arbitraryOpeningSize).toFloat()).also { r ->
                val lineP0JOffset = LineSegment(startPoint, offsetP0).trimStart(dotRadius.toDouble())
                val lineP1JOffset = LineSegment(endPoint, offsetP1).trimStart(dotRadius.toDouble())

                // Use one Path to draw both lines and the arc in one call
                val path = Path().apply {
                    moveTo(lineP0JOffset.start.xF, lineP0JOffset.start.yF) // Used for first point
                    lineTo(lineP0JOffset.end.xF, lineP0JOffset.end.yF)
                    // A new moveTo starts a separate subpath, so the two arms are not joined by a
                    // stray segment.
                    moveTo(lineP1JOffset.start.xF, lineP1JOffset.start.yF) // Used for first point
                    lineTo(lineP1JOffset.end.xF, lineP1JOffset.end.yF)
                    // Keep the sweep angle within -180..180 degrees
                    if (angleP0JP1 > 180.0) addArc(r, lineCentreP0.angleDeg.toFloat(), (angleP0JP1 - 360).toFloat())
                    else if (angleP0JP1 < -180.0) addArc(r, lineCentreP0.angleDeg.toFloat(), (angleP0JP1 + 360).toFloat())
                    else addArc(r, lineCentreP0.angleDeg.toFloat(), angleP0JP1.toFloat())
                }
                canvas.drawPath(path, whitePaint)
        }
    }

    private fun drawLines(canvas: Canvas) {
        bodyPartGroupings.forEach { grp ->
            val start = grp.first()
            val end = grp.last()
            val intermediate = if (grp.size > 2) grp[1] else null
            val lhsPoint: Point? = points[start]
            val rhsPoint: Point? = points[end]
            // Two-point groups have a null intermediate and are expected to find no midPoint, so
            // they fall through to the straight-line branch below.
            val midPoint: Point? = points[intermediate]
            if (lhsPoint?.isAccurate() == true && rhsPoint?.isAccurate() == true) {
                // Points are translated before the curve is built, so arm lengths, angles and the
                // arc rectangle are all in view coordinates.
                val lhs = lhsPoint.translate(::translateX, ::translateY)
                val rhs = rhsPoint.translate(::translateX, ::translateY)

                if (midPoint?.isAccurate() == true) {
                    drawCurvedLines(lhs,
                        midPoint.translate(::translateX, ::translateY),
                        rhs,
                        canvas)
                } else {
                    // The untranslated points are passed because drawLine translates them itself;
                    // passing lhs and rhs here would translate them twice.
                    drawLine(LineSegment(lhsPoint, rhsPoint), canvas)
                }
            }
        }
    }

    companion object {
        private const val IN_FRAME_LIKELIHOOD_TEXT_SIZE = 30.0f
        private const val STROKE_WIDTH = 8.0f
        private const val STROKE_WIDTH_THIN = 5.0f
    }

}
