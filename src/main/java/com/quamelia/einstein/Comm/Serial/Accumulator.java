package com.quamelia.einstein.Comm.Serial;

/**
 * Collects received bytes into whole messages.
 */
public interface Accumulator {

    /**
     * @return true when the byte completed a message, which extract then returns
     */
    boolean append(byte b);

    byte[] extract();
}
