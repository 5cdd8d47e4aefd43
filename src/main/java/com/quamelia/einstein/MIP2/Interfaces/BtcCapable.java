/*
 * Controls a console's Bluetooth classic link: linking, device lists and names, pairing and
 * disconnecting. The get methods return void, and BtcDataCallback is the only callback set here.
 */
package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.BtcDataCallback;

/**
 * A console with a Bluetooth classic (audio) link.
 */
public interface BtcCapable {

    void setBtcDataCallback(BtcDataCallback btcDataCallback);

    void btcLinkLastDevice();

    void getPairedBtcDeviceName();

    void getBtcRecentDeviceList();

    void enableBtcPairing(boolean enable);

    void forceBtcDisconnect();

    void disconnectPairedDevice();
}
