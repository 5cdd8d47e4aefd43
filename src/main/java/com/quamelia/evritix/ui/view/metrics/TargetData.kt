/*
 * Tracks when a target value last changed and reports whether that change happened less than
 * displayTargetTimeMs ago. Subclasses stamp the time and then query it.
 */
package com.quamelia.evritix.ui.view.metrics

import korlibs.time.DateTime

open class TargetData()
{
    val displayTargetTimeMs: Long = 2000L
    var timeTargetChangedMs = 0L
    var displayTargetData = false

    protected fun targetChangedUnderTwoSecondsAgo(): Boolean
    {
        return (DateTime.now().unixMillisLong - timeTargetChangedMs < displayTargetTimeMs)
    }

    protected fun updateTimeTargetChangeTime()
    {
        timeTargetChangedMs = DateTime.now().unixMillisLong
    }
}
