/*
 * Listener that receives discovery results or an integer failure code.
 */
package com.evritix.fitnessmachinesdk.api.discovery

interface DiscoveryCallback {
    fun onDiscovery(discoveryResult: DiscoveryResult)
    fun onDiscoveryFailed(errorCode: Int)
}
