package com.quamelia.einstein.Comm.UCB.dfu;

public enum DfuMode {

    DFU_MODE_OFF, // normal operation
    DFU_MODE_PRELIM, // DFU is going to start
    /**
     * Only in this mode does the delegate route payload packets to DFU handling.
     */
    DFU_MODE_ON;
}
