package com.quamelia.einstein.Comm;

/**
 * Changing NOTIFICATION_ID makes prepareChannel create a new channel under that ID.
 */
public class CommConstants {
    /*
      Notification channel ID used for the foreground service notification.
     */
    public static final String NOTIFICATION_ID = "com.quamelia.einstein.notification.CHANNEL_ID_FOREGROUND";
}
