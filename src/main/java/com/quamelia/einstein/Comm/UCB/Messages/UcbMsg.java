/*
 * Base for the decoded messages: subclasses set error to a nonzero value, and may set cause, when
 * parsing fails.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

public class UcbMsg {

    protected int error;
    protected Throwable cause;

    protected UcbMsg() {
        error = 0;
    }

    public int getError() {
        return error;
    }

}
