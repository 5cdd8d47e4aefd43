/*
 * Single-method listener that receives Btc data delivered as a string.
 */
package com.quamelia.einstein.MIP2.Callbacks;

public interface BtcDataCallback {
    void onBtcData(String data);
}
