package com.quamelia.einstein.Comm.UCB;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgMechanicalControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgSetLed;

import java.util.function.Consumer;

/**
 * {@link BroadcastReceiver} implementation for handling global backlight, fan and screen-off events.
 */
public class UcbSerialBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = UcbSerialBroadcastReceiver.class.getSimpleName();

    public static final String SL_REQUEST_DISABLE_BACKLIGHT = "com.quamelia.systemlauncher.SL_REQUEST_DISABLE_BACKLIGHT";
    public static final String SL_REQUEST_ENABLE_BACKLIGHT = "com.quamelia.systemlauncher.SL_REQUEST_ENABLE_BACKLIGHT";
    public static final String SL_REQUEST_DISABLE_FAN = "com.quamelia.systemlauncher.SL_REQUEST_DISABLE_FAN";


    private final Consumer<NlsTransport> messageHandler;

    /**
     * Tracks what the last accepted console led state was.
     * <p>
     * Allows the broadcast receiver to ignore duplicate led state requests
     */
    private Boolean consoleLedEnabled;


    public UcbSerialBroadcastReceiver(Consumer<NlsTransport> messageHandler) {
        this.messageHandler = messageHandler;
    }


    /**
     * Translates the received broadcasts into messages for the serial device
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Check if this is a request to change the backlight LED state
        if (SL_REQUEST_DISABLE_BACKLIGHT.equals(action)) {
            // Check is the backlight is already in the requested state
            if (consoleLedEnabled != null && consoleLedEnabled) {
                return;
            }

            // Send message to change the console backlight state
            messageHandler.accept(new UcbMsgSetLed(UcbMsgSetLed.LedRoutine.ON));
            consoleLedEnabled = true;
            logDebug("Backlight DISABLE request");
        } else if (SL_REQUEST_ENABLE_BACKLIGHT.equals(action)) {
            // Check is the backlight is already in the requested state
            if (consoleLedEnabled != null && !consoleLedEnabled) {
                return;
            }

            // Send message to change the console backlight state
            messageHandler.accept(new UcbMsgSetLed(UcbMsgSetLed.LedRoutine.OFF));
            consoleLedEnabled = false;
            logDebug("Backlight ENABLE request");
        } else if (SL_REQUEST_DISABLE_FAN.equals(action) || Intent.ACTION_SCREEN_OFF.equals(action)) {
            // Send message to turn off the fan
            logDebug("ACTION_SCREEN_OFF broadcast. Turning off Fan by event: " + action);
            // Fan speed 0 is sent on every such broadcast, with no duplicate check.
            messageHandler.accept(new UcbMsgMechanicalControl(UcbMsgMechanicalControl.MechanicalControl.FAN, 0));
        }
    }

    private void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Registers this receiver for the console hotkey and screen-off broadcasts
     * <p>
     * The broadcast events are parsed by {@link UcbSerialBroadcastReceiver#onReceive(Context, Intent)}
     */
    public void register(Context context) {
        final IntentFilter filter = new IntentFilter(SL_REQUEST_DISABLE_BACKLIGHT);
        filter.addAction(SL_REQUEST_ENABLE_BACKLIGHT);
        filter.addAction(SL_REQUEST_DISABLE_FAN);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        // Check to see if we can register as an exported receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    public void unregister(Context context) {
        // Android throws IllegalArgumentException if this receiver is not registered on that
        // context.
        context.unregisterReceiver(this);
    }

    public Boolean getConsoleLedEnabled() {
        return consoleLedEnabled;
    }
}
