/*
 * Immutable Point implementation that holds the values for points built by the overlay helpers and
 * the segment geometry.
 */
package com.quamelia.library.vay.presentation.views

import ai.vay.client.model.human.Point
import com.quamelia.library.vay.presentation.extensions.xF
import com.quamelia.library.vay.presentation.extensions.yF

class PointImpl(private val xI: Double, private val yI: Double, private val scoreI: Double, private val isAccurateI: Boolean) : Point {
    override fun getX(): Double {
        return xI
    }

    override fun getY(): Double {
        return yI
    }

    override fun getScore(): Double {
        return scoreI
    }

    override fun isAccurate(): Boolean {
        return isAccurateI
    }

    fun translate(translateX: (Float) -> Float, translateY: (Float) -> Float): Point {
        // Does the same mapping as the Point.translate extension. As a member, it is the one
        // called when the static type is PointImpl.
        return PointImpl(translateX(xF).toDouble(), translateY(yF).toDouble(), getScore(), isAccurate())
    }
}
