/*
 * Treats two doubles as equal when they differ by less than one billionth.
 */
package com.quamelia.coaching.engine.library.util.extensions

import kotlin.math.abs

private const val DoubleComparationTolerance = 0.000000001

fun Double.isAlmostEqual(that: Double) = abs(this - that) < DoubleComparationTolerance
