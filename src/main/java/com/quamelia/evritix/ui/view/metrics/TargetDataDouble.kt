package com.quamelia.evritix.ui.view.metrics

class TargetDataDouble : TargetData()
{
    var actualDouble: Double = 0.0
    var targetDouble: Double = 0.0

    // Shows the new target for a short while after it changes, then the actual value
    fun updateDisplayData(actualCurrent: Double, targetCurrent: Double): DisplayTargetDataDouble
    {
        // Only a real change restarts the window; sending the same target again does not extend
        // it.
        if (targetDouble != targetCurrent)
        {
            targetDouble = targetCurrent
            updateTimeTargetChangeTime()
        }

        if (actualDouble != actualCurrent)
        {
            actualDouble = actualCurrent
        }

        // E.g. target 5.0 against actual 3.0 shows 5.0 for 2000 ms, then 3.0. A target equal to
        // the actual value shows as actual.
        return if (targetDouble != actualDouble && targetChangedUnderTwoSecondsAgo())
            DisplayTargetDataDouble(targetDouble, true)
        else
            DisplayTargetDataDouble(actualDouble, false)
    }
}
