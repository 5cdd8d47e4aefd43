/*
 * Listener that receives a MAC address as a string once available.
 */
package com.quamelia.einstein.MIP2.Callbacks;

public interface MacAddressCallback {
    void onMacAddressAvailable(String macAddress);
}
