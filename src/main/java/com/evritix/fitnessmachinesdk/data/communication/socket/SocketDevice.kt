/*
 * Wraps a LocalSocket as a RemoteDevice. At construction, a coroutine on the IO dispatcher starts
 * reading the socket in chunks of up to 4096 characters and hands each non-blank chunk to the
 * callback as UTF-8 bytes. The callback can be set after construction, but chunks that arrive
 * while it is null are dropped. Writes go straight to the socket's output stream and are flushed,
 * and any failure is logged rather than thrown. End of stream or a read error cancels the reading
 * coroutine, which ends the loop for good.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import android.net.LocalSocket
import com.evritix.fitnessmachinesdk.data.communication.RemoteDevice
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lighthousegames.logging.logging

class SocketDevice(private val localSocket: LocalSocket) : RemoteDevice() {

    private val log = logging()

    var callback: SocketCommunicationCallback? = null

    /**
     * Created lazily, so the input stream is first fetched on the reading coroutine;
     * InputStreamReader decodes with the platform default charset.
     */
    private val inputReader by lazy { InputStreamReader(localSocket.inputStream) }

    init {
        // Keeps reading from the socket and forwards every non-blank response to the callback
        CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                // After a cancel, receiveResponse returns an empty string, and isActive is false
                // on the next check, so the loop exits.
                val response = receiveResponse()
                if (response.isNotBlank()) {
                    log.debug { "Received: $response" }
                    // A chunk is whatever one read returned, so it may hold part of a message or
                    // several messages.
                    callback?.onReceivedData(response.encodeToByteArray())
                }
            }
        }
    }

    override val name: String = ""

    override val address: String = ""

    /**
     * Runs on the caller's thread and may block. The connection check only logs, the write is
     * attempted either way, and callers get no error signal.
     */
    fun write(data: ByteArray) {

        log.debug { "SocketDevice: " + data.decodeToString() }
        if (localSocket.isConnected) {
            log.debug { "Socket is connected." }
        } else {
            log.error { "Socket is not connected!" }
        }
        val outputStream = localSocket.outputStream
        if (outputStream != null) {

            try {
                outputStream.write(data)
                outputStream.flush()
                log.debug { "Data written successfully" }
            } catch (e: IOException) {
                log.error { "Failed to write to socket: " + e.message }
            } catch (e: Exception) {
                log.error { "Unexpected error occurred: " + e.message }
            }
        } else {
            log.error { "OutputStream is null. Data cannot be written!" }
        }

    }

    private suspend fun receiveResponse(): String {
        try {
            // A fresh buffer is made for each call, so one read delivers at most 4096 characters.
            val buffer = CharArray(4096)
            val readBytes =
                withContext(Dispatchers.IO) { inputReader.read(buffer) }
            // A result of -1 means end of stream; cancelling marks the coroutine inactive so the
            // reading loop stops.
            if (readBytes == -1) {
                currentCoroutineContext().cancel()
                return ""
            }
            // Only the filled part is kept: if read returns 37, the string holds buffer[0] to
            // buffer[36].
            val data = String(buffer, 0, readBytes)

            log.debug { "Received data: $data" }
            return data
        } catch (e: Exception) {
            log.error { "Error reading from socket: ${e.message}" }
            // A closed socket fails every later read too, so reading stops here.
            currentCoroutineContext().cancel()
            return ""
        }
    }
}
