/*
 * Listener that receives the sub-interval that just ended together with the one that follows it.
 */
package com.quamelia.einstein.Console.MaxTrainer.interfaces;

import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval;

public interface MaxSbcIntervalListener {
    void onIntervalCompleted(MTSubInterval finishedInterval, MTSubInterval nextInterval);
}
