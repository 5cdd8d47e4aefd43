/*
 * A contract for a timeout that implementers can trigger, restart or release.
 */
package com.quamelia.einstein.Comm.UCB;

public interface UcbTimeoutEvent {
    public void trigger();

    public void restart();

    public void release();
}
