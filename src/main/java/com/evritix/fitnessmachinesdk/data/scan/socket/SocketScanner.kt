/*
 * Reports a single connection target instead of searching for one. Each scan builds one ScanResult
 * that is marked ready to connect over a socket and carries the address read from the wlan0 sysfs
 * file. After a short pause it hands that result to every registered listener. Stopping a scan
 * only writes a log line. The companion creates a scanner and registers the caller's callback
 * before returning it.
 */
package com.evritix.fitnessmachinesdk.data.scan.socket

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.ProductId
import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.connection.ConnectableState
import com.evritix.fitnessmachinesdk.data.scan.ScanCallback
import com.evritix.fitnessmachinesdk.data.scan.ScanResult
import com.evritix.fitnessmachinesdk.data.scan.Scanner
import com.evritix.fitnessmachinesdk.data.scan.ScannerFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SocketScanner(simulator: Boolean = false) : Scanner(simulator) {

  override fun scan() {
    log.d { "Starting socket scan" }
    CoroutineScope(Dispatchers.Default).launch {
      val socketResult = ScanResult(
        Modality.UNKNOWN,
        ProductId.NONE,
        getMacAddress(),
        "",
        ConnectableState.NLS_CON_READY,
        CommType.SOCKET
      )
      // Listeners get the result on a background coroutine about 100 ms after scan() returns,
      // never during the call itself.
      delay(100)
      listeners.forEach { it.onScanResult(socketResult) }
    }
  }

  override fun stopScan() {
    log.d { "Stopping socket scan" }
  }

  private fun getMacAddress(): String {
    val file = File("/sys/class/net/wlan0/address")
    return if (file.exists()) {
      // The file text is trimmed of surrounding whitespace and uppercased. If the file is missing,
      // the address is an empty string.
      file.readBytes().decodeToString().trim().uppercase()
    } else {
      ""
    }
  }

  companion object : ScannerFactory {
    override fun newInstance(callback: ScanCallback, simulator: Boolean): SocketScanner {
      val newBleScanner = SocketScanner(simulator)
      newBleScanner.registerCallback(callback)
      return newBleScanner
    }
  }
}
