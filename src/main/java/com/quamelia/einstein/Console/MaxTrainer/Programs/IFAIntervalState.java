/*
 * Four plain states with no fields or behavior of their own.
 */
package com.quamelia.einstein.Console.MaxTrainer.Programs;

public enum IFAIntervalState
{
    ADVANCED_AUTO_START_INTERVAL,
    USER_START_SPRINT_INTERVAL,
    WAIT_USER_ACTION,
    INTERVAL_IN_PROGRESS
}
