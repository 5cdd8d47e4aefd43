package com.quamelia.einstein.Console.Base.Callbacks;

/**
 * Notification of console information read over BLE (model, manufacturer, revisions).
 */
public interface ConsoleInformationCallback {

    void onInfoAvailable(String info);
}
