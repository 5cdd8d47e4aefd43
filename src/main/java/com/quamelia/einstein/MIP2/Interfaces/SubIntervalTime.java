package com.quamelia.einstein.MIP2.Interfaces;

/**
 * A sub interval that lasts a number of seconds.
 */
public interface SubIntervalTime {

    int getTimeInSeconds();

    void setTimeInSeconds(int timeInSeconds);
}
