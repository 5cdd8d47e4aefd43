package com.quamelia.einstein.MIP2.Callbacks;

/**
 * Notification of an error on the embedded device (Firmware module).
 */
public interface FwErrorCallback {

    /**
     * Notification of a firmware module error.
     *
     * @param module   an ID of the module where error has occurred
     * @param code     an error code from that specified module
     * @param counter  how many times error has occurred
     * @param line     line number in the source file where error has occurred
     * @param fileName name of the source file where error has been reported from
     */
    void onFwMsg(int module, int code, int counter, int line, String fileName);
}
