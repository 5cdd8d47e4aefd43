/*
 * Decides whether the network is up by opening TCP connections to a fixed list of hosts and ports.
 */
package com.quamelia.evritix.util

import android.net.Uri

import java.net.InetSocketAddress
import java.net.Socket

class HostReachabilityChecker {

    private companion object {
        data class WebAddress(val host: String, val port: Int)

        private const val GOOGLE_DNS_IP = "8.8.8.8"

        private const val JRNY_PROD_URL = "api.cloud-service.example"

        private val hosts = arrayOf(
            WebAddress(checkNotNull(Uri.parse("https://api.cn-service.example").host), 443),
            WebAddress(GOOGLE_DNS_IP, 53),
            WebAddress(JRNY_PROD_URL, 443),
        )
    }

    fun isAnyHostReachable(timeoutMs: Long): Boolean {
        // Checks hosts in array order and stops at the first success, so with none reachable it
        // may wait up to three timeouts.
        return hosts.any { reachable ->
            isReachable(reachable, timeoutMs)
        }
    }

    private fun isReachable(address: WebAddress, timeoutMs: Long): Boolean {
        // Any exception from resolving or connecting counts as unreachable; use closes the socket
        // once it is connected.
        return runCatching {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(address.host, address.port), timeoutMs.toInt())
            }
        }.isSuccess
    }
}
