package com.quamelia.einstein.MIP2.Callbacks;

/**
 * Unlike most notifications here, this one returns a boolean to the caller.
 */
public interface StringCallback {
    /**
     * Notification of a string response.
     *
     * @param data the received string
     */
    boolean onResponse(final String data);
}
