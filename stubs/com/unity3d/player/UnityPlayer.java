// Stand-in for Unity's player runtime (com.unity3d.player from a Unity export's unity-classes.jar,
// which no registry serves). The engine is not rebuilt: messages sent to a Unity object are kept
// in order, so the app side can run and hand them on as the engine would receive them.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    /** The activity hosting the Unity view; set by UnityPlayerActivity. */
    public static Activity currentActivity;

    private static final List<String[]> sentMessages = Collections.synchronizedList(new ArrayList<>());

    /** Sends a message to the named method of a GameObject in the running scene. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        sentMessages.add(new String[] {gameObject, methodName, message});
    }

    /** The messages sent so far, each as {gameObject, methodName, message}. */
    public static List<String[]> getSentMessages() {
        return new ArrayList<>(sentMessages);
    }
}
