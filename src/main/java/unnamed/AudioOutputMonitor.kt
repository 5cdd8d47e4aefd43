/*
 * Watches the platform's audio device list and reports each change to the supplied callback as
 * readable text. The constructor fetches the AudioManager. Registering wraps the callback in a
 * framework AudioDeviceCallback, and unregistering removes it through the stored reference. Each
 * added or removed batch is formatted, logged, and passed on with a flag for additions.
 * getCurrentAudioOutputDevice queries the devices directly, without registration.
 */
package unnamed

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.util.Log

class AudioOutputMonitor(private val context: Context, private val callback: AudioOutputCallback) {

    interface AudioOutputCallback {
        /**
         * deviceInfo holds one batch as "name (type)" entries separated by commas; isAdded is true
         * for connections and false for removals.
         */
        fun onAudioDevicesChanged(deviceInfo: String, isAdded: Boolean)
    }

    private var audioManager: AudioManager

    // Kept so that unregistering removes the same callback that was registered.
    private var audioDeviceCallback: AudioDeviceCallback? = null

    init {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Each call builds a new callback and overwrites the stored one, so unregistering removes only
     * the latest.
     */
    fun registerAudioOutputChangeListener() {
        val deviceCallback = object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
                super.onAudioDevicesAdded(addedDevices)
                val info = getDeviceDetails(addedDevices)
                Log.d("AudioOutput", "Audio devices added: $info")
                callback.onAudioDevicesChanged(info, true)
            }

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
                super.onAudioDevicesRemoved(removedDevices)
                val info = getDeviceDetails(removedDevices)
                Log.d("AudioOutput", "Audio devices removed: $info")
                callback.onAudioDevicesChanged(info, false)
            }
        }
        audioDeviceCallback = deviceCallback
        audioManager.registerAudioDeviceCallback(deviceCallback, null)
    }

    fun unregisterAudioOutputChangeListener() {
        // With no stored callback nothing is unregistered, and clearing the field turns a repeated
        // call into a no-op.
        audioDeviceCallback?.let { audioManager.unregisterAudioDeviceCallback(it) }
        audioDeviceCallback = null
    }

    /**
     * Returns the type name of the first sink in the order the AudioManager lists the output
     * devices, or a fixed message when none qualifies.
     */
    fun getCurrentAudioOutputDevice(): String {
        val deviceInfo = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        for (device in deviceInfo) {
            if (device.isSink) {
                return getDeviceTypeName(device.type)
            }
        }
        return "No output device found"
    }

    private fun getDeviceDetails(devices: Array<out AudioDeviceInfo>): String {
        // joinToString separates entries with ", ", so a headset and the speaker give "A (Wired
        // Headset), B (Built-in Speaker)", and an empty batch gives "".
        return devices.joinToString { "${it.productName} (${getDeviceTypeName(it.type)})" }
    }

    /**
     * Any type missing from this table maps to "Unknown".
     */
    private fun getDeviceTypeName(type: Int): String {
        return when (type) {
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "Built-in Earpiece"
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "Built-in Speaker"
            AudioDeviceInfo.TYPE_WIRED_HEADSET -> "Wired Headset"
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "Wired Headphones"
            AudioDeviceInfo.TYPE_LINE_ANALOG -> "Analog Line"
            AudioDeviceInfo.TYPE_LINE_DIGITAL -> "Digital Line"
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "Bluetooth SCO"
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "Bluetooth A2DP"
            AudioDeviceInfo.TYPE_HDMI -> "HDMI"
            AudioDeviceInfo.TYPE_USB_DEVICE -> "USB Audio Device"
            AudioDeviceInfo.TYPE_AUX_LINE -> "Aux Line"
            AudioDeviceInfo.TYPE_HEARING_AID -> "Hearing Aid"
            AudioDeviceInfo.TYPE_DOCK -> "Dock"
            AudioDeviceInfo.TYPE_USB_HEADSET -> "USB Headset"
            AudioDeviceInfo.TYPE_TELEPHONY -> "Telephony"
            else -> "Unknown"
        }
    }
}
