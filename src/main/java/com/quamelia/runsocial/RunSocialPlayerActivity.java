package com.quamelia.runsocial;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

/**
 * Unity player activity. It copies the launch extras into RunSocialBridge and binds
 * RunSocialBridgeService between onStart and onStop.
 */
public class RunSocialPlayerActivity extends UnityPlayerActivity {
  private static final String TAG = "RunSocialPlayerActivity";

  /** Connection to the bridge service; hands its messenger to the RunSocialBridge. */
  private final ServiceConnection mConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      Log.d(TAG, "onServiceConnected: ");

      Messenger messenger = new Messenger(service);

      // Hands the bridge a Messenger over the service binder, so the bridge can send to the
      // service.
      RunSocialBridge.getInstance().setMessenger(messenger, true);

      mBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
      Log.d(TAG, "onServiceDisconnected: ");

      // Clears the bridge's messenger once the connection is lost.
      RunSocialBridge.getInstance().setMessenger(null, true);

      mBound = false;
    }
  };

  /** Is a binding to the service established? */
  private boolean mBound = false;

  /** Has bindService been called since the last unbind? */
  private boolean mBindRequested = false;

  /**
   * onCreate is where we receive the launch parameters from the intent.
   * The volume channels and metrics are set on the singleton RunSocialBridge object.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    RunSocialBridge bridge = RunSocialBridge.getInstance();
    // The bridge is shared and outlives this activity, so any messenger from an earlier run is
    // cleared before onStart binds again.
    bridge.setMessenger(null, true);

    Intent launchIntent = getIntent();
    ArrayList<VolumeChannel> volumeChannels = null;
    ArrayList<Metric> metrics = null;
    if (launchIntent != null) {
      // The class loader is set before each read so the Parcelable lists can be unmarshalled into
      // VolumeChannel and Metric.
      launchIntent.setExtrasClassLoader(VolumeChannel.class.getClassLoader());
      volumeChannels = launchIntent.getParcelableArrayListExtra("volume_channels");

      launchIntent.setExtrasClassLoader(Metric.class.getClassLoader());
      metrics = launchIntent.getParcelableArrayListExtra("metrics");
    }

    // Either list is null when the intent or the extra is missing, and it is passed on as null.
    bridge.setVolumeChannels(volumeChannels);
    bridge.setMetrics(metrics);

    Log.d(TAG, "Metrics Json: " + bridge.getMetricsJson());

    // Runs after the bridge holds its data, so the lists are in place before the superclass
    // onCreate runs.
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Starts the bind to the service which contains the interface to communicate
   * with the main app.
   */
  @Override
  protected void onStart() {
    super.onStart();

    // Bind to the service
    Intent intent = new Intent(this, RunSocialBridgeService.class);
    // BIND_AUTO_CREATE creates the service if it is not already running.
    bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    mBindRequested = true;
  }

  /**
   * Unbinds from the connection to the main app.
   */
  @Override
  protected void onStop() {
    super.onStop();

    // Unbind from the service
    if (mBindRequested) {
      unbindService(mConnection);
      mBindRequested = false;
      mBound = false;
    }
  }
}
