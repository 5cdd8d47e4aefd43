/*
 * Receives each countdown state CountdownManager reports, including RESET.
 */
package com.quamelia.einstein.Console.Treads;

import com.quamelia.einstein.Console.Treads.model.CountdownState;

@FunctionalInterface
public interface CountdownObserver {

    void onCountdownState(CountdownState state);
}
