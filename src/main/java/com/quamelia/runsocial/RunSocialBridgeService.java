package com.quamelia.runsocial;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

public class RunSocialBridgeService extends Service {

  /** Messenger handing incoming messages to the RunSocialBridge handler. */
  private Messenger mMessenger;

  /**
   * When binding to the service, we return an interface to our messenger
   * for sending messages to the service.
   */
  @Override
  public IBinder onBind(Intent intent) {
    // A new Messenger is made on each bind. Clients send to its binder, and
    // RunSocialBridge.MessageHandler handles the messages.
    mMessenger = new Messenger(new RunSocialBridge.MessageHandler());
    return mMessenger.getBinder();
  }
}
