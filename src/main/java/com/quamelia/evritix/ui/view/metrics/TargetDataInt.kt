package com.quamelia.evritix.ui.view.metrics

class TargetDataInt : TargetData()
{
    var actualInt: Int = 0
    var targetInt: Int = 0

    // Shows the new target for a short while after it changes, then the actual value
    fun updateDisplayData(actualCurrent: Int, targetCurrent: Int): DisplayTargetDataInt
    {
        // Only a real change restarts the window; repeating the same target does not extend it.
        if (targetInt != targetCurrent)
        {
            targetInt = targetCurrent
            updateTimeTargetChangeTime()
        }

        if (actualInt != actualCurrent)
        {
            actualInt = actualCurrent
        }

        // E.g. target 8 against actual 6 shows 8 for 2000 ms, then 6. An equal target shows as
        // actual.
        return if (targetInt != actualInt && targetChangedUnderTwoSecondsAgo())
            DisplayTargetDataInt(targetInt, true)
        else
            DisplayTargetDataInt(actualInt, false)
    }
}
