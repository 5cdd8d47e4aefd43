// Stand-in for Unity's player activity (com.unity3d.player, from a Unity export; no registry serves
// it). The engine is not rebuilt: the activity only makes itself UnityPlayer.currentActivity.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (UnityPlayer.currentActivity == this) {
            UnityPlayer.currentActivity = null;
        }
        super.onDestroy();
    }
}
