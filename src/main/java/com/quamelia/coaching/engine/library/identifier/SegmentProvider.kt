/*
 * Supplies the segment names that the metric parser accepts as explicit segment tokens.
 */
package com.quamelia.coaching.engine.library.identifier

import com.quamelia.coaching.engine.library.element.SegmentElement

interface SegmentProvider {
    val segmentNames: List<String>?
    fun getSegment(name: String): SegmentElement?
}
