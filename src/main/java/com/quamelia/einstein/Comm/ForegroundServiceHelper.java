/*
 * Keeps one foreground notification for a service, held in static state shared by all callers.
 * startForegroundService records the service and builds the notification, setPendingIntent swaps
 * the tap action and rebuilds it, and stopService drops the tap action and leaves the foreground.
 * Each build goes through updateNotification, which makes sure the channel exists, posts the
 * notification and calls startForeground with the same id.
 */
package com.quamelia.einstein.Comm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.quamelia.einstein.R;
import com.quamelia.einstein.receivers.StopAppReceiver;

public class ForegroundServiceHelper {

    private static final String TAG = "ForegroundServiceHelper";

    private static Notification mNotification;
    /**
     * Null until startForegroundService runs; while null, updateNotification only logs an error,
     * so a pending intent set earlier is kept and used on the first later build.
     */
    private static Service mService = null;
    private static PendingIntent pendingIntent;

    public static void startForegroundService(Service context) {
        mService = context;
        updateNotification();
    }


    /**
     * Clears the tap action but leaves mService set, so a later setPendingIntent rebuilds the
     * notification and calls startForeground again on that service.
     */
    public static void stopService(Service context) {
        clearPendingIntent();
        // Passing true also removes the notification.
        context.stopForeground(true);
    }

    private static NotificationCompat.Builder getNotificationBuilder(Service context, String id, int importance) {
        prepareChannel(context, id, importance);
        return new NotificationCompat.Builder(context, id);
    }

    /**
     * The channel is created only when none with this id exists, so later calls leave its name,
     * description and importance as first set.
     */
    private static void prepareChannel(Context context, String id, int importance) {

        final String appName = context.getString(R.string.app_name);
        String description = context.getString(R.string.notifications_channel_description);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null &&
                notificationManager.getNotificationChannel(id) == null) {
            NotificationChannel nChannel = new NotificationChannel(id, appName, importance);
            nChannel.setDescription(description);
            nChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(nChannel);
        }
    }

    /**
     * Rebuilds at once so the new tap action shows without restarting the service.
     */
    public static void setPendingIntent(PendingIntent activityPendingIntent) {
        pendingIntent = activityPendingIntent;
        updateNotification();
    }

    private static void clearPendingIntent(){
        pendingIntent = null;
    }

    private static void updateNotification() {
        if (mService == null) {
            Log.e(TAG, "Service is null - Can't update notification!");
            return;
        }
        NotificationCompat.Builder builder =
                getNotificationBuilder(mService, CommConstants.NOTIFICATION_ID, NotificationManager.IMPORTANCE_LOW);

        // Create an intent used to stop the application
        Intent stopService = new Intent(mService.getApplicationContext(), StopAppReceiver.class);
        //noinspection InlinedApi
        PendingIntent stop = PendingIntent.getBroadcast(mService.getApplicationContext(), 0, stopService,
                PendingIntent.FLAG_IMMUTABLE);

        // Build the notification
        builder.setContentTitle("JRNY")            // Display the title of the application
                .setTicker("JRNY")                 // Pop this text up on lock screen
                .setVibrate(null)
                .setSmallIcon(R.drawable.ic_mip_logo) // Display the application icon in the status bar
                .addAction(0, mService.getString(R.string.action_stop), stop) // Add the stop button to the bar
                .setOngoing(true);          // Don't let the notification be dismissed
        // With no pending intent the notification has no tap action, as after stopService.
        if(pendingIntent != null) {
            Log.d(TAG, "Setting pending intent");
            builder.setContentIntent(pendingIntent); // Do something when selected
        }
        // The same integer id is passed to notify and startForeground, so both refer to one
        // notification that each rebuild replaces.
        mNotification = builder.build();
        Log.d(TAG, mNotification.toString());
        Log.d(TAG, "Creating notification");
        ((NotificationManager) mService.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(R.string.notifications_channel_description, mNotification);
        // TIRAMISU is API 33, so only API 34 and above use the overload that declares the
        // connected-device service type.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            mService.startForeground(R.string.notifications_channel_description, mNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            mService.startForeground(R.string.notifications_channel_description, mNotification);
        }
    }
}
