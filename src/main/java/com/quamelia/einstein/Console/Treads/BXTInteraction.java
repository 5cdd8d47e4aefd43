/*
 * Declares setting a CountdownObserver and an argument-free countdown configuration step.
 */
package com.quamelia.einstein.Console.Treads;

public interface BXTInteraction {

    void setCountdownObserver(CountdownObserver countdownObserver);

    void configureWithCountdownSeconds();
}
