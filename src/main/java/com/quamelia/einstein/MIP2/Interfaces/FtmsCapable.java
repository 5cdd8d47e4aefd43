package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.FtmsCallback;

/**
 * A console that can advertise itself as an FTMS machine.
 */
public interface FtmsCapable {

    void enableFtmsPairing(boolean enable);

    void enableFtmsAdvertising(boolean enable);

    void setAdName(String name);

    void setFtmsCallback(FtmsCallback ftmsCallback);
}
