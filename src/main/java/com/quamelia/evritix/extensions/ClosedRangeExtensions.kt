/*
 * Picks a random Int from a closed range, with both ends included.
 */
package com.quamelia.evritix.extensions

import java.util.Random
import kotlin.ranges.ClosedRange

/**
 * For 3..5, nextInt(3) gives 0 to 2, which is shifted to 3 to 5; for 5..3 the bound is -1, so
 * nextInt throws.
 */
fun ClosedRange<Int>.random() = Random().nextInt((endInclusive - start) + 1) + start
