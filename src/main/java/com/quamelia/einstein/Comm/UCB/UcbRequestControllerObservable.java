package com.quamelia.einstein.Comm.UCB;

import com.quamelia.einstein.Comm.RequestController;

/**
 * Request controller observer of the serial service: a dropped request is reported without its
 * bytes.
 */
abstract class UcbRequestControllerObservable implements RequestController.Observable {

    @Override
    public void droppedPacket(byte[] buffer) {
        onPacketDropped();
    }

    abstract void onPacketDropped();
}
