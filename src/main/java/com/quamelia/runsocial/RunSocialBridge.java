/*
 * Relays workout data, console commands and UI events between an Android app process and a Unity
 * player, with one singleton bridge in each of two processes joined by android.os.Messenger.
 * setMessenger fixes the role of each process. In the Unity process, UI events and workout
 * commands are posted to the main process, and incoming state reaches Unity through
 * UnitySendMessage or the native methods. In the main process, state setters pack Bundles or int
 * arguments for the Unity process, and incoming events reach the registered callback interfaces.
 * MessageHandler decodes each MSG_ code and calls the same public method, which then takes the
 * branch for the local role; the exchange starts with the Unity process's MSG_HAND_SHAKE.
 */
package com.quamelia.runsocial;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.player.UnityPlayer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * RunSocial Bridge between Unity client and Android client.
 */

@SuppressWarnings({"unchecked", "SameParameterValue", "RedundantSuppression", "unused", "UnusedReturnValue"})
public class RunSocialBridge {
    static {
        // Runs once, when the class is first initialized. If the library cannot be loaded,
        // System.loadLibrary throws UnsatisfiedLinkError and the class fails to initialize, so no
        // method of the bridge, Java or native, can be used.
        System.loadLibrary("RunSocialBridge");
    }

    // Native entry points into the library loaded above. The bridge calls each of them only on the
    // mUnityProcess branch. In the main process the same values travel by Messenger instead and
    // reach these methods after the Unity process's MessageHandler replays the call.
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeOnSystemVolumeChange(float systemVolume);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeShowError(int id, String title, String description, int errorIcon, boolean pauseWorkout);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeDismissError(int id);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetUsesMetricSystem(boolean usesMetricSystem);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetTargetSpeed(double targetSpeed);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetTargetIncline(double targetIncline);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetByodBikeInstructionsVisible(boolean isVisible);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetRadioPlayerTrackInfo(String song, String artist);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetRadioPlayerLiked(boolean liked);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetRadioPlayerDisliked(boolean disliked);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetRadioPlayerPlaybackState(int playbackState);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetRadioPlayerSkipEnabled(boolean isEnabled);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetRadioPlayerProgress(String elapsed, String duration, float progress);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetRadioPlayerStation(String station);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetScanningHeartRateDevices(boolean isScanning);
    // Takes the device list as the JSON text that setHeartRateDevices builds with Gson, not as
    // Java objects.
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetHeartRateDevices(String devices);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetShowsNoneForEmptyListOfHeartRateDevices(boolean showsNone);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetScanningHeadphoneDevices(boolean isScanning);
    // Like the heart-rate list, headphone devices cross into native code as Gson JSON text.
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetHeadphoneDevices(String devices);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetShowsNoneForEmptyListOfHeadphoneDevices(boolean showsNone);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetCountdownVisible(boolean isVisible);
    @SuppressWarnings("JavaJniMissingFunction")
    private static native void nativeSetCountdownValue(int value);

    private static final String TAG = "RunSocialBridge";

    // Byte length of one stream frame. sendStreamData writes eleven 8-byte doubles (88 bytes) and
    // nine 4-byte ints (36 bytes), and 88 + 36 = 124. mByteBuffer and mDataBytes are sized with
    // the literal 124, so they, this constant and the put sequence must change together.
    private static final int STREAM_DATA_SIZE = 124;

    // Message codes read from Message.what by MessageHandler in both processes, so sender and
    // receiver must use the same number. The values must stay distinct, because two equal codes
    // would become duplicate case labels in handleMessage and fail to compile. The codes are
    // grouped in tens by feature, and the order of declaration does not matter.
    private static final int MSG_HAND_SHAKE = 0;
    private static final int MSG_ON_VOLUME_CHANGE = 40;
    private static final int MSG_ON_SYSTEM_VOLUME_CHANGE = 41;
    private static final int MSG_ON_VOLUME_CHANGE_END = 42;
    private static final int MSG_SHOW_ERROR = 50;
    private static final int MSG_ON_DISMISS_ERROR = 51;
    private static final int MSG_DISMISS_ERROR = 52;
    private static final int MSG_ON_TOGGLE_AUTO_INCLINE = 60;
    private static final int MSG_ON_TOGGLE_AUTO_RESISTANCE = 61;
    private static final int MSG_ON_SHOW_RADIO_PLAYER = 77;
    private static final int MSG_ON_HIDE_RADIO_PLAYER = 78;
    private static final int MSG_ON_CLICK_RADIO_PLAYER_LIKE_BUTTON = 70;
    private static final int MSG_ON_CLICK_RADIO_PLAYER_DISLIKE_BUTTON = 71;
    private static final int MSG_ON_CLICK_RADIO_PLAYER_PLAY_PAUSE_BUTTON = 72;
    private static final int MSG_ON_CLICK_RADIO_PLAYER_SKIP_BUTTON = 73;
    private static final int MSG_ON_CLICK_RADIO_PLAYER_PREV_STATION_BUTTON = 74;
    private static final int MSG_ON_CLICK_RADIO_PLAYER_NEXT_STATION_BUTTON = 75;
    private static final int MSG_ON_STOP_MUSIC = 76;
    private static final int MSG_SET_RADIO_PLAYER_TRACK_INFO = 80;
    private static final int MSG_SET_RADIO_PLAYER_LIKED = 81;
    private static final int MSG_SET_RADIO_PLAYER_DISLIKED = 82;
    private static final int MSG_SET_RADIO_PLAYER_PLAYBACK_STATE = 83;
    private static final int MSG_SET_RADIO_PLAYER_SKIP_ENABLED = 84;
    private static final int MSG_SET_RADIO_PLAYER_PROGRESS = 85;
    private static final int MSG_SET_RADIO_PLAYER_STATION = 86;
    private static final int MSG_SET_TARGET_SPEED = 90;
    private static final int MSG_SET_TARGET_INCLINE = 91;
    private static final int MSG_SET_BYOD_BIKE_INSTRUCTIONS_VISIBLE = 100;
    private static final int MSG_ON_SHOW_RIGHT_DRAWER = 160;
    private static final int MSG_ON_HIDE_RIGHT_DRAWER = 161;
    private static final int MSG_ON_SELECT_RIGHT_DRAWER_TAB = 162;
    private static final int MSG_ON_SHOW_METRICS_SETTINGS_DIALOG = 170;
    private static final int MSG_ON_HIDE_METRICS_SETTINGS_DIALOG = 171;
    private static final int MSG_ON_SELECT_METRICS_SETTINGS_DIALOG_TAB = 172;
    private static final int MSG_ON_VIDEO_LOADED = 180;
    private static final int MSG_ON_SHOW_CONNECT_TAB = 110;
    private static final int MSG_ON_HIDE_CONNECT_TAB = 111;
    private static final int MSG_ON_CLICK_HEART_RATE_DEVICE = 112;
    private static final int MSG_ON_CLICK_HEADPHONE_DEVICE = 113;
    private static final int MSG_SET_SCANNING_HEART_RATE_DEVICES = 120;
    private static final int MSG_SET_HEART_RATE_DEVICES = 121;
    private static final int MSG_SET_SHOWS_NONE_FOR_EMPTY_HEART_RATE_DEVICES = 122;
    private static final int MSG_SET_SCANNING_HEADPHONE_DEVICES = 123;
    private static final int MSG_SET_HEADPHONE_DEVICES = 124;
    private static final int MSG_SET_SHOWS_NONE_FOR_EMPTY_HEADPHONE_DEVICES = 125;
    private static final int MSG_SAVE_ENABLED_METRIC_TYPES = 130;
    private static final int MSG_SET_USES_METRIC_SYSTEM = 140;
    private static final int MSG_SET_COUNTDOWN_VISIBLE = 150;
    private static final int MSG_SET_COUNTDOWN_VALUE = 151;

    // Lifecycle, workout-command and console-state codes. MSG_RUNSOCIAL_LOADED,
    // MSG_RUNSOCIAL_UNLOADING, MSG_RUN_FINISHED, MSG_SET_FRAME_DISTANCE, MSG_SET_RESISTANCE and
    // the four workout commands are posted from the Unity process to the main process.
    // MSG_SEND_STREAM_DATA, MSG_SET_CONSOLE_CONNECTED, MSG_SET_WORKOUT_STATE,
    // MSG_SEND_WORKOUT_PROGRAM and MSG_SET_DEVICE_OPTION go the other way.
    private static final int MSG_RUNSOCIAL_LOADED = 10;
    private static final int MSG_RUNSOCIAL_UNLOADING = 11;
    private static final int MSG_RUN_FINISHED = 12;
    private static final int MSG_GET_USER_WEIGHT = 13;
    private static final int MSG_SET_FRAME_DISTANCE = 14;
    private static final int MSG_START_WORKOUT = 20;
    private static final int MSG_STOP_WORKOUT = 21;
    private static final int MSG_PAUSE_WORKOUT = 22;
    private static final int MSG_RESUME_WORKOUT = 23;
    private static final int MSG_SET_RESISTANCE = 24;
    private static final int MSG_SEND_STREAM_DATA = 30;
    private static final int MSG_SET_CONSOLE_CONNECTED = 31;
    private static final int MSG_SET_WORKOUT_STATE = 32;
    private static final int MSG_SEND_WORKOUT_PROGRAM = 33;
    private static final int MSG_SET_DEVICE_OPTION = 34;

    // Bundle keys. The sender's put call and MessageHandler's get call must use the same key. A
    // missing key reads as the default given at the get call, or as Bundle's own default when none
    // is given (0, 0.0, false or null).
    private static final String MSG_DATA_KEY_STREAM = "stream";
    private static final String MSG_DATA_KEY_RECEIVER_NAME = "receiverName";
    private static final String MSG_DATA_KEY_PROGRAM = "program";
    private static final String MSG_DATA_KEY_DISTANCE = "distanceInMeters";
    private static final String MSG_DATA_KEY_AVG_SPEED = "averageSpeedInKMPH";
    private static final String MSG_DATA_KEY_VOLUME_CHANNEL = "volume_channel";
    private static final String MSG_DATA_KEY_VOLUME_VALUE = "volume_value";
    private static final String MSG_DATA_KEY_ERROR_ID = "error_id";
    private static final String MSG_DATA_KEY_ERROR_TITLE = "error_title";
    private static final String MSG_DATA_KEY_ERROR_DESCRIPTION = "error_description";
    private static final String MSG_DATA_KEY_ERROR_ICON = "error_icon";
    private static final String MSG_DATA_KEY_ERROR_PAUSE_WORKOUT = "error_pause_workout";
    private static final String MSG_DATA_KEY_AUTO_INCLINE_ENABLED = "auto_incline_enabled";
    private static final String MSG_DATA_KEY_AUTO_RESISTANCE_ENABLED = "auto_resistance_enabled";
    private static final String MSG_DATA_KEY_RADIO_PLAYER_SONG = "radio_player_song";
    private static final String MSG_DATA_KEY_RADIO_PLAYER_ARTIST = "radio_player_artist";
    private static final String MSG_DATA_KEY_RADIO_PLAYER_LIKED = "radio_player_liked";
    private static final String MSG_DATA_KEY_RADIO_PLAYER_DISLIKED = "radio_player_disliked";
    private static final String MSG_DATA_KEY_RADIO_PLAYER_PLAYBACK_STATE = "radio_player_playback_state";
    private static final String MSG_DATA_KEY_RADIO_PLAYER_SKIP_ENABLED = "radio_player_skip_enabled";
    private static final String MSG_DATA_KEY_RADIO_PLAYER_ELAPSED = "radio_player_elapsed";
    private static final String MSG_DATA_KEY_RADIO_PLAYER_DURATION = "radio_player_duration";
    private static final String MSG_DATA_KEY_RADIO_PLAYER_PROGRESS = "radio_player_progress";
    private static final String MSG_DATA_KEY_RADIO_PLAYER_STATION = "radio_player_station";
    private static final String MSG_DATA_KEY_TARGET_SPEED = "target_speed";
    private static final String MSG_DATA_KEY_TARGET_INCLINE = "target_incline";
    // The key is the bare word "visible" rather than a prefixed name like its neighbours, so it
    // must not be reused for another flag within the same Bundle.
    private static final String MSG_DATA_KEY_TARGET_BYOD_BIKE_INSTRUCTIONS_VISIBLE = "visible";
    private static final String MSG_DATA_KEY_TAB_INDEX = "tab_index";
    private static final String MSG_DATA_KEY_PREV_TAB_INDEX = "prev_tab_index";
    private static final String MSG_DATA_KEY_TOTAL_DURATION = "total_duration";
    private static final String MSG_DATA_KEY_TOTAL_DISTANCE = "total_distance";
    private static final String MSG_DATA_KEY_HEART_RATE_DEVICE_ID = "heart_rate_device_id";
    private static final String MSG_DATA_KEY_HEART_RATE_DEVICES = "heart_rate_devices";
    private static final String MSG_DATA_KEY_SHOWS_NONE_FOR_HEART_RATE_DEVICES = "shows_none_for_heart_rate_devices";
    private static final String MSG_DATA_KEY_SCANNING_HEART_RATE_DEVICES = "scanning_heart_rate_devices";
    private static final String MSG_DATA_KEY_HEADPHONE_DEVICE_ID = "headphone_device_id";
    private static final String MSG_DATA_KEY_HEADPHONE_DEVICES = "headphone_devices";
    private static final String MSG_DATA_KEY_SHOWS_NONE_FOR_HEADPHONE_DEVICES = "shows_none_for_headphone_devices";
    private static final String MSG_DATA_KEY_SCANNING_HEADPHONE_DEVICES = "scanning_headphone_devices";
    private static final String MSG_DATA_KEY_ENABLED_METRIC_TYPES = "enabled_metric_types";
    private static final String MSG_DATA_KEY_USES_METRIC_SYSTEM = "uses_metric_system";
    private static final String MSG_DATA_KEY_COUNTDOWN_VISIBILITY = "countdown_visibility";
    private static final String MSG_DATA_KEY_COUNTDOWN_VALUE = "countdown_value";

    public static final int BURN_RATE_SCALE_RANGE_0_100 = 0;
    public static final int BURN_RATE_SCALE_RANGE_0_30 = 1;
    public static final int BURN_RATE_SCALE_RANGE_0_60 = 2;

    // Field identifiers numbered 0 to 12 without gaps. getFieldsWithRpmAndResistance and
    // getFieldsWithSpeedAndIncline combine them into the two field sets.
    public static final int FIELD_TIME = 0;
    public static final int FIELD_INTERVAL = 1;
    public static final int FIELD_CALORIES = 2;
    public static final int FIELD_BURNRATE = 3;
    public static final int FIELD_HEARTRATE = 4;
    public static final int FIELD_RPM = 5;
    public static final int FIELD_RESISTANCE = 6;
    public static final int FIELD_SPEED = 7;
    public static final int FIELD_INCLINE = 8;
    public static final int FIELD_CADENCE = 9;
    public static final int FIELD_DISTANCE = 10;
    public static final int FIELD_LEAN = 11;
    public static final int FIELD_WATTS = 12;

    // Workout states given to initConsole and setWorkoutState. The int is forwarded unchanged
    // between processes, and the Unity process turns it into decimal text, so WORKOUT_PAUSED
    // reaches Unity as "2".
    public static final int WORKOUT_STOPPED = 0;
    public static final int WORKOUT_RUNNING = 1;
    public static final int WORKOUT_PAUSED = 2;
    public static final int WORKOUT_COMPLETED = 3;

    // Marker for ints that hold a workout state. It declares no allowed values, so the compiler
    // accepts any int where it is applied.
    @Retention(RetentionPolicy.RUNTIME)
    public @interface WorkoutState {}

    @Retention(RetentionPolicy.RUNTIME)
    public @interface BurnRateScaleRange {}

    // In the stream frame each direction is written as its explicit value at byte offset 112, not
    // as its ordinal. The values currently equal the ordinals, but only the value field is part of
    // the frame.
    public enum TiltDirection {
        Left(0),
        Center(1),
        Right(2);

        private final int value;

        public int getValue() {
            return value;
        }

        TiltDirection(int value) {
            this.value = value;
        }
    }

    // Console operations that the main process delegates to. Their boolean results pass straight
    // back through startWorkout, stopWorkout, pauseWorkout, resumeWorkout and setResistance when
    // those methods run in the main process.
    public interface MIPConsoleDriver {
        boolean startWorkout();
        boolean stopWorkout();
        boolean resumeWorkout();
        boolean pauseWorkout();
        boolean setResistance(int resistance);
    }

    // Main-process lifecycle callback. getUserWeightInPounds is read only by
    // getUserWeightInKilograms, and onRunFinished gets the distance and speed carried by
    // MSG_RUN_FINISHED.
    public interface RunSocialCallback {
        void onRunSocialLoaded();
        void onRunSocialUnloading();
        float getUserWeightInPounds();
        void onRunFinished(double distanceInMeters, double averageSpeedInKMPH);
    }

    // Invoked only from sendWorkoutResult in the same process. No message code carries a workout
    // result between processes.
    public interface WorkoutResultCallback {
        void onWorkoutResult(String id, int fieldTypeDuration, int fieldTypeDistance, int time, int distance);
    }

    public interface VideoLoadedCallback {
        void onVideoLoaded(double totalDuration, double totalDistance);
    }

    // Receives the values from setFrameTimeAndDistance. Values that crossed from the Unity process
    // have been narrowed to float precision on the way.
    public interface FrameDistanceCallback {
        void onCurrentVideoFrameTimeAndDistanceUpdate(double currentFrameVideoTime, double currentFrameDistance);
    }

    // Called for the error id it was registered under by showError. onDismissErrorModal then
    // removes it from the map.
    public interface OnDismissErrorModalListener {
        void onDismissErrorModal(int id);
    }

    // onVolumeChange and onVolumeChangeEnd get a channel id of -1 when the incoming Bundle lacks
    // the channel key.
    public interface VolumeCallback {
        void onVolumeChange(int id, float value);
        void onVolumeChangeEnd(int id);
    }

    public interface AutoInclineCallback {
        void onToggleAutoIncline(boolean isEnabled);
    }

    public interface AutoResistanceCallback {
        void onToggleAutoResistance(boolean isEnabled);
    }

    // Show and hide have empty default bodies, so implementations may ignore those two events. The
    // click and stop methods must be implemented.
    public interface RadioPlayerCallback {
        default void onShowRadioPlayer() { }
        default void onHideRadioPlayer() { }
        void onClickLikeButton();
        void onClickDislikeButton();
        void onClickPlayPauseButton();
        void onClickSkipButton();
        void onClickPreviousStationButton();
        void onClickNextStationButton();
        void onStopMusic();
    }

    // Sent as its value through MSG_SET_RADIO_PLAYER_PLAYBACK_STATE. A message without the key
    // decodes to 0, which is LOADING.
    public enum RadioPlayerPlaybackState {
        LOADING(0),
        PLAYING(1),
        PAUSED(2);

        private final int mValue;

        public int getValue() {
            return mValue;
        }

        RadioPlayerPlaybackState(int value) {
            mValue = value;
        }
    }

    // Tabs cross processes as ordinals and are mapped back by getRightDrawerTab. Reordering these
    // constants therefore changes which tab a given index means.
    public enum RightDrawerTab {
        Volume,
        Connect,
    }

    public interface RightDrawerCallback {
        void onShowRightDrawer(RightDrawerTab rightDrawerTab);
        void onHideRightDrawer(RightDrawerTab rightDrawerTab);
        void onSelectRightDrawerTab(RightDrawerTab rightDrawerTab, RightDrawerTab prevRightDrawerTab);
    }

    // Mapped from an ordinal by getMetricsSettingsDialogTab, so the order of the constants is part
    // of the message format.
    public enum MetricsSettingsDialogTab {
        Metrics,
        Connect,
    }

    public interface MetricsSettingsDialogCallback {
        void onShowMetricsSettingsDialog(MetricsSettingsDialogTab metricsSettingsDialogTab);
        void onHideMetricsSettingsDialog(MetricsSettingsDialogTab metricsSettingsDialogTab);
        void onSelectMetricsSettingsDialogTab(MetricsSettingsDialogTab selectedMetricsSettingsDialogTab, MetricsSettingsDialogTab previousMetricsSettingsDialogTab);
    }

    public interface RightDrawerConnectTabCallback {
        void onShowConnectTab();
        void onHideConnectTab();
        void onClickHeartRateDevice(String id);
        void onClickHeadphoneDevice(String id);
    }

    // Receives the enabled types after onSaveEnabledMetricTypes has decoded them from their
    // ordinals, in the order they arrived.
    public interface MetricsCallback {
        void onSaveEnabledMetricTypes(List<MetricType> enabledMetricTypes);
    }

    // Receives messages in whichever process created it and sends each code to the bridge method
    // for the same action. Those methods branch on mUnityProcess, so a message from the other
    // process takes the local branch instead of being forwarded again. In the Unity process,
    // setMessenger creates this handler and passes it as replyTo in the handshake. The no-argument
    // Handler constructor binds it to the Looper of the thread that constructs it.
    @SuppressWarnings("RedundantSuppression")
    @SuppressLint("HandlerLeak")
    static class MessageHandler extends Handler {
        /**
         * Captured at construction. getInstance creates the singleton if needed, so the handler
         * and the public API act on the same bridge within this process.
         */
        private RunSocialBridge mBridge = RunSocialBridge.getInstance();

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Main-process side of the handshake. replyTo is the Unity process's Messenger,
                // and setMessenger with false both puts this process into the main role and
                // resends the current state.
                case MSG_HAND_SHAKE: {
                    Log.d(TAG, "handleMessage: MSG_HAND_SHAKE");
                    mBridge.setMessenger(msg.replyTo, false);
                    break;
                }
                // The receiver name travels in msg.obj, not in getData(). Calling
                // onRunSocialLoaded here marks this process as loaded, which lets sendStreamData
                // start producing frames in the main process.
                case MSG_RUNSOCIAL_LOADED: {
                    String receiverName = ((Bundle)msg.obj).getString(MSG_DATA_KEY_RECEIVER_NAME);
                    if (receiverName != null) {
                        mBridge.onRunSocialLoaded(receiverName);
                    }
                    else {
                        Log.e(TAG, "handleMessage MSG_RUNSOCIAL_LOADED: receiverName is null");
                    }
                    break;
                }
                // Mirrors the unload in this process, which clears the loaded flag and the stored
                // program.
                case MSG_RUNSOCIAL_UNLOADING: {
                    mBridge.onRunSocialUnloading();
                    break;
                }
                // Workout commands from the Unity process reach the console driver here. The
                // driver's boolean result is not sent back.
                case MSG_START_WORKOUT: {
                    mBridge.startWorkout();
                    break;
                }
                case MSG_STOP_WORKOUT: {
                    mBridge.stopWorkout();
                    break;
                }
                case MSG_PAUSE_WORKOUT: {
                    mBridge.pauseWorkout();
                    break;
                }
                case MSG_RESUME_WORKOUT: {
                    mBridge.resumeWorkout();
                    break;
                }
                // Reads the Bundle from getData(). A missing key yields 0.0 for distance or speed.
                case MSG_RUN_FINISHED: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        double distanceInMeters = data.getDouble(MSG_DATA_KEY_DISTANCE, 0.0);
                        double averageSpeedInKMPH = data.getDouble(MSG_DATA_KEY_AVG_SPEED, 0.0);
                        mBridge.sendRunData(distanceInMeters, averageSpeedInKMPH);
                    }
                    break;
                }
                // Unity-process side. Stream text from the main process goes through
                // sendUnityMessage, which drops it while no receiver name is known.
                case MSG_SEND_STREAM_DATA: {
                    String stream = ((Bundle)msg.obj).getString(MSG_DATA_KEY_STREAM);
                    if (stream != null) {
                        mBridge.sendUnityMessage("OnReceiveStreamData", stream);
                    }
                    else {
                        Log.e(TAG, "handleMessage MSG_SEND_STREAM_DATA: stream is null");
                    }
                    break;
                }
                // arg1 is 1 for connected and 0 for disconnected, as packed by
                // sendConnectionStateToUnityProcess.
                case MSG_SET_CONSOLE_CONNECTED: {
                    boolean isConsoleConnected = (msg.arg1 != 0);
                    mBridge.setConsoleConnected(isConsoleConnected);
                    break;
                }
                case MSG_GET_USER_WEIGHT: {
                    throw new UnsupportedOperationException("MSG_GET_USER_WEIGHT has not been implemented");
                }
                // arg1 and arg2 hold the raw IEEE-754 bits of two floats packed by
                // setFrameTimeAndDistance. For example, 1065353216 (0x3F800000) decodes to 1.0f.
                // Widening back to double does not restore the precision lost in the narrowing.
                case MSG_SET_FRAME_DISTANCE: {
                    int intTime = msg.arg1;
                    int intDistance = msg.arg2;
                    float time = Float.intBitsToFloat(intTime);
                    float distance = Float.intBitsToFloat(intDistance);
                    mBridge.setFrameTimeAndDistance(time, distance);
                    break;
                }
                // arg1 is the resistance passed to setResistance in the Unity process. Here it
                // reaches the console driver.
                case MSG_SET_RESISTANCE: {
                    mBridge.setResistance(msg.arg1);
                    break;
                }
                // arg1 is the raw workout state. setWorkoutState in this process tells Unity only
                // if the state differs from the stored one.
                case MSG_SET_WORKOUT_STATE: {
                    mBridge.setWorkoutState(msg.arg1);
                    break;
                }
                // Like stream data, the program text travels in msg.obj and is dropped by
                // sendUnityMessage until a receiver name is set.
                case MSG_SEND_WORKOUT_PROGRAM: {
                    String program = ((Bundle)msg.obj).getString(MSG_DATA_KEY_PROGRAM);
                    if (program != null) {
                        mBridge.sendUnityMessage("OnReceiveWorkoutProgram", program);
                    }
                    else {
                        Log.e(TAG, "handleMessage MSG_SEND_WORKOUT_PROGRAM: program is null");
                    }
                    break;
                }
                // Stores the device option received in arg1. In the Unity process setOption does
                // not forward it again.
                case MSG_SET_DEVICE_OPTION: {
                    mBridge.setOption(msg.arg1);
                    break;
                }
                // Volume messages carry their Bundle in getData(). A missing channel key reads as
                // -1 and a missing value as 0.0f.
                case MSG_ON_VOLUME_CHANGE: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int id = data.getInt(MSG_DATA_KEY_VOLUME_CHANNEL, -1);
                        float value = data.getFloat(MSG_DATA_KEY_VOLUME_VALUE, 0.0f);
                        mBridge.onVolumeChange(id, value);
                    }
                    break;
                }
                // System volume arrives as float bits in arg1, packed by onSystemVolumeChange in
                // the main process.
                case MSG_ON_SYSTEM_VOLUME_CHANGE: {
                    float systemVolume = Float.intBitsToFloat(msg.arg1);
                    mBridge.onSystemVolumeChange(systemVolume);
                    break;
                }
                case MSG_ON_VOLUME_CHANGE_END: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int id = data.getInt(MSG_DATA_KEY_VOLUME_CHANNEL, -1);
                        mBridge.onVolumeChangeEnd(id);
                    }
                    break;
                }
                // A missing flag reads as false, so an empty Bundle reports auto incline as
                // disabled.
                case MSG_ON_TOGGLE_AUTO_INCLINE: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean isEnabled = data.getBoolean(MSG_DATA_KEY_AUTO_INCLINE_ENABLED);
                        mBridge.onToggleAutoIncline(isEnabled);
                    }
                    break;
                }
                case MSG_ON_TOGGLE_AUTO_RESISTANCE: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean isEnabled = data.getBoolean(MSG_DATA_KEY_AUTO_RESISTANCE_ENABLED);
                        mBridge.onToggleAutoResistance(isEnabled);
                    }
                    break;
                }
                // Unpacks the fields written by the private showError in the main process. Absent
                // keys fall back to id 0, empty strings, the default icon and no pause.
                case MSG_SHOW_ERROR: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int id = data.getInt(MSG_DATA_KEY_ERROR_ID, 0);
                        String errorTitle = data.getString(MSG_DATA_KEY_ERROR_TITLE, "");
                        String errorDescription = data.getString(MSG_DATA_KEY_ERROR_DESCRIPTION, "");
                        int errorIcon = data.getInt(MSG_DATA_KEY_ERROR_ICON, ErrorIcon.Default.getValue());
                        boolean pauseWorkout = data.getBoolean(MSG_DATA_KEY_ERROR_PAUSE_WORKOUT, false);
                        mBridge.showError(id, errorTitle, errorDescription, errorIcon, pauseWorkout);
                    }
                    break;
                }
                // Unlike MSG_DISMISS_ERROR, this message puts the id of a modal the user dismissed
                // in arg1, as packed by onDismissErrorModal in the Unity process.
                case MSG_ON_DISMISS_ERROR: {
                    int id = msg.arg1;
                    mBridge.onDismissErrorModal(id);
                    break;
                }
                // Main-initiated dismissal. The id is read from the Bundle and defaults to 0 when
                // absent.
                case MSG_DISMISS_ERROR: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int id = data.getInt(MSG_DATA_KEY_ERROR_ID, 0);
                        mBridge.dismissError(id);
                    }
                    break;
                }
                // Radio-player UI events carry no payload. The code alone selects the callback
                // method.
                case MSG_ON_SHOW_RADIO_PLAYER: {
                    mBridge.onShowRadioPlayer();
                    break;
                }
                case MSG_ON_HIDE_RADIO_PLAYER: {
                    mBridge.onHideRadioPlayer();
                    break;
                }
                case MSG_ON_CLICK_RADIO_PLAYER_LIKE_BUTTON: {
                    mBridge.onClickRadioPlayerLikeButton();
                    break;
                }
                case MSG_ON_CLICK_RADIO_PLAYER_DISLIKE_BUTTON: {
                    mBridge.onClickRadioPlayerDislikeButton();
                    break;
                }
                case MSG_ON_CLICK_RADIO_PLAYER_PLAY_PAUSE_BUTTON: {
                    mBridge.onClickRadioPlayerPlayPauseButton();
                    break;
                }
                case MSG_ON_CLICK_RADIO_PLAYER_SKIP_BUTTON: {
                    mBridge.onClickRadioPlayerSkipButton();
                    break;
                }
                case MSG_ON_CLICK_RADIO_PLAYER_PREV_STATION_BUTTON: {
                    mBridge.onClickRadioPlayerPreviousStationButton();
                    break;
                }
                case MSG_ON_CLICK_RADIO_PLAYER_NEXT_STATION_BUTTON: {
                    mBridge.onClickRadioPlayerNextStationButton();
                    break;
                }
                case MSG_ON_STOP_MUSIC: {
                    mBridge.onStopMusic();
                    break;
                }
                // Song and artist may be null if the sender omitted them. They are passed on
                // without a check.
                case MSG_SET_RADIO_PLAYER_TRACK_INFO: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        String song = data.getString(MSG_DATA_KEY_RADIO_PLAYER_SONG);
                        String artist = data.getString(MSG_DATA_KEY_RADIO_PLAYER_ARTIST);
                        mBridge.setRadioPlayerTrackInfo(song, artist);
                    }
                    break;
                }
                case MSG_SET_RADIO_PLAYER_LIKED: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean isLiked = data.getBoolean(MSG_DATA_KEY_RADIO_PLAYER_LIKED, false);
                        mBridge.setRadioPlayerLiked(isLiked);
                    }
                    break;
                }
                case MSG_SET_RADIO_PLAYER_DISLIKED: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean isDisliked = data.getBoolean(MSG_DATA_KEY_RADIO_PLAYER_DISLIKED, false);
                        mBridge.setRadioPlayerDisliked(isDisliked);
                    }
                    break;
                }
                // The int goes straight to the private int overload, which passes it to native
                // code in this process.
                case MSG_SET_RADIO_PLAYER_PLAYBACK_STATE: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int playbackState = data.getInt(MSG_DATA_KEY_RADIO_PLAYER_PLAYBACK_STATE, 0);
                        mBridge.setRadioPlayerPlaybackState(playbackState);
                    }
                    break;
                }
                case MSG_SET_RADIO_PLAYER_SKIP_ENABLED: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean isSkipEnabled = data.getBoolean(MSG_DATA_KEY_RADIO_PLAYER_SKIP_ENABLED, false);
                        mBridge.setRadioPlayerSkipEnabled(isSkipEnabled);
                    }
                    break;
                }
                // elapsed and duration are text as supplied by the sender. progress defaults to
                // 0.0f when absent.
                case MSG_SET_RADIO_PLAYER_PROGRESS: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        String elapsed = data.getString(MSG_DATA_KEY_RADIO_PLAYER_ELAPSED);
                        String duration = data.getString(MSG_DATA_KEY_RADIO_PLAYER_DURATION);
                        float progress = data.getFloat(MSG_DATA_KEY_RADIO_PLAYER_PROGRESS, 0.0f);
                        mBridge.setRadioPlayerProgress(elapsed, duration, progress);
                    }
                    break;
                }
                case MSG_SET_RADIO_PLAYER_STATION: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        String station = data.getString(MSG_DATA_KEY_RADIO_PLAYER_STATION);
                        mBridge.setRadioPlayerStation(station);
                    }
                    break;
                }
                // A missing key reads as 0.0 through Bundle.getDouble, which sends a zero target
                // speed.
                case MSG_SET_TARGET_SPEED: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        double targetSpeed = data.getDouble(MSG_DATA_KEY_TARGET_SPEED);
                        mBridge.setTargetSpeed(targetSpeed);
                    }
                    break;
                }
                case MSG_SET_TARGET_INCLINE: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        double targetIncline = data.getDouble(MSG_DATA_KEY_TARGET_INCLINE);
                        mBridge.setTargetIncline(targetIncline);
                    }
                    break;
                }
                case MSG_SET_BYOD_BIKE_INSTRUCTIONS_VISIBLE: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean isVisible = data.getBoolean(MSG_DATA_KEY_TARGET_BYOD_BIKE_INSTRUCTIONS_VISIBLE);
                        mBridge.setByodBikeInstructionsVisible(isVisible);
                    }
                    break;
                }
                // The tab index defaults to 0 when absent, and getRightDrawerTab maps 0 to Volume.
                case MSG_ON_SHOW_RIGHT_DRAWER: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int tabIndex = data.getInt(MSG_DATA_KEY_TAB_INDEX);
                        mBridge.onShowRightDrawer(tabIndex);
                    }
                    break;
                }
                case MSG_ON_HIDE_RIGHT_DRAWER: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int tabIndex = data.getInt(MSG_DATA_KEY_TAB_INDEX);
                        mBridge.onHideRightDrawer(tabIndex);
                    }
                    break;
                }
                // A missing index, current or previous, reads as 0.
                case MSG_ON_SELECT_RIGHT_DRAWER_TAB: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int tabIndex = data.getInt(MSG_DATA_KEY_TAB_INDEX);
                        int prevTabIndex = data.getInt(MSG_DATA_KEY_PREV_TAB_INDEX);
                        mBridge.onSelectRightDrawerTab(tabIndex, prevTabIndex);
                    }
                    break;
                }
                // Index 0, the default when the key is absent, maps to the Metrics tab.
                case MSG_ON_SHOW_METRICS_SETTINGS_DIALOG: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int tabIndex = data.getInt(MSG_DATA_KEY_TAB_INDEX);
                        mBridge.onShowMetricsSettingsDialog(tabIndex);
                    }
                    break;
                }
                case MSG_ON_HIDE_METRICS_SETTINGS_DIALOG: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int tabIndex = data.getInt(MSG_DATA_KEY_TAB_INDEX);
                        mBridge.onHideMetricsSettingsDialog(tabIndex);
                    }
                    break;
                }
                case MSG_ON_SELECT_METRICS_SETTINGS_DIALOG_TAB: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int tabIndex = data.getInt(MSG_DATA_KEY_TAB_INDEX);
                        int prevTabIndex = data.getInt(MSG_DATA_KEY_PREV_TAB_INDEX);
                        mBridge.onSelectMetricsSettingsDialogTab(tabIndex, prevTabIndex);
                    }
                    break;
                }
                // A missing duration or distance reads as 0.0 before the main-process callback
                // gets it.
                case MSG_ON_VIDEO_LOADED: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        double totalDuration = data.getDouble(MSG_DATA_KEY_TOTAL_DURATION, 0.0);
                        double totalDistance = data.getDouble(MSG_DATA_KEY_TOTAL_DISTANCE, 0.0);
                        mBridge.onVideoLoaded(totalDuration, totalDistance);
                    }
                    break;
                }
                // Connect-tab visibility events carry no payload.
                case MSG_ON_SHOW_CONNECT_TAB: {
                    mBridge.onShowConnectTab();
                    break;
                }
                case MSG_ON_HIDE_CONNECT_TAB: {
                    mBridge.onHideConnectTab();
                    break;
                }
                // A click without a device id is ignored rather than passed on as null.
                case MSG_ON_CLICK_HEART_RATE_DEVICE: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        String id = data.getString(MSG_DATA_KEY_HEART_RATE_DEVICE_ID);
                        if (id != null) {
                            mBridge.onClickHeartRateDevice(id);
                        }
                    }
                    break;
                }
                case MSG_ON_CLICK_HEADPHONE_DEVICE: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        String id = data.getString(MSG_DATA_KEY_HEADPHONE_DEVICE_ID);
                        if (id != null) {
                            mBridge.onClickHeadphoneDevice(id);
                        }
                    }
                    break;
                }
                case MSG_SET_SCANNING_HEART_RATE_DEVICES: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean isScanning = data.getBoolean(MSG_DATA_KEY_SCANNING_HEART_RATE_DEVICES, false);
                        mBridge.setScanningHeartRateDevices(isScanning);
                    }
                    break;
                }
                // Sets the class loader before reading, because unparcelling HeartRateDevice
                // objects needs a loader that can find the app's class. A missing list is ignored.
                case MSG_SET_HEART_RATE_DEVICES: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        data.setClassLoader(HeartRateDevice.class.getClassLoader());
                        ArrayList<HeartRateDevice> devices = data.getParcelableArrayList(MSG_DATA_KEY_HEART_RATE_DEVICES);
                        if (devices != null) {
                            mBridge.setHeartRateDevices(devices);
                        }
                    }
                    break;
                }
                case MSG_SET_SHOWS_NONE_FOR_EMPTY_HEART_RATE_DEVICES: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean showsNone = data.getBoolean(MSG_DATA_KEY_SHOWS_NONE_FOR_HEART_RATE_DEVICES, false);
                        mBridge.setShowsNoneForEmptyListOfHeartRateDevices(showsNone);
                    }
                    break;
                }
                case MSG_SET_SCANNING_HEADPHONE_DEVICES: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean isScanning = data.getBoolean(MSG_DATA_KEY_SCANNING_HEADPHONE_DEVICES, false);
                        mBridge.setScanningHeadphoneDevices(isScanning);
                    }
                    break;
                }
                // Same as the heart-rate case: set the loader before reading the Parcelable list,
                // and ignore the message when the list is missing.
                case MSG_SET_HEADPHONE_DEVICES: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        data.setClassLoader(HeadphoneDevice.class.getClassLoader());
                        ArrayList<HeadphoneDevice> devices = data.getParcelableArrayList(MSG_DATA_KEY_HEADPHONE_DEVICES);
                        if (devices != null) {
                            mBridge.setHeadphoneDevices(devices);
                        }
                    }
                    break;
                }
                case MSG_SET_SHOWS_NONE_FOR_EMPTY_HEADPHONE_DEVICES: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean showsNone = data.getBoolean(MSG_DATA_KEY_SHOWS_NONE_FOR_HEADPHONE_DEVICES, false);
                        mBridge.setShowsNoneForEmptyListOfHeadphoneDevices(showsNone);
                    }
                    break;
                }
                // The ordinals arrive as the Integer list built by onSaveEnabledMetricTypesJson in
                // the Unity process. onSaveEnabledMetricTypes decodes them here.
                case MSG_SAVE_ENABLED_METRIC_TYPES: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        ArrayList<Integer> enabledMetricTypeOrdinals = data.getIntegerArrayList(MSG_DATA_KEY_ENABLED_METRIC_TYPES);
                        if (enabledMetricTypeOrdinals != null) {
                            mBridge.onSaveEnabledMetricTypes(enabledMetricTypeOrdinals);
                        }
                    }
                    break;
                }
                // The flag goes on to setUsesMetricSystem, which passes it to native code in the
                // Unity process.
                case MSG_SET_USES_METRIC_SYSTEM: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean usesMetricSystem = data.getBoolean(MSG_DATA_KEY_USES_METRIC_SYSTEM);
                        mBridge.setUsesMetricSystem(usesMetricSystem);
                    }
                    break;
                }
                // Countdown values are built by the send helpers further down. Visibility defaults
                // to false and the value to 0 when absent.
                case MSG_SET_COUNTDOWN_VISIBLE: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        boolean isVisible = data.getBoolean(MSG_DATA_KEY_COUNTDOWN_VISIBILITY);
                        mBridge.setCountdownVisible(isVisible);
                    }
                    break;
                }
                case MSG_SET_COUNTDOWN_VALUE: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int value = data.getInt(MSG_DATA_KEY_COUNTDOWN_VALUE);
                        mBridge.setCountdownValue(value);
                    }
                    break;
                }
            }
        }
    }

    // Singleton created on first use by getInstance. Each of the two processes loads the class
    // separately, so each has its own instance and state.
    @SuppressLint("StaticFieldLeak")
    private static RunSocialBridge Instance;
    // Scratch buffer for one stream frame, switched to little-endian in the constructor.
    // sendStreamData fills, rewinds, copies and clears it on every call.
    private final ByteBuffer mByteBuffer = ByteBuffer.allocate(124); /* == STREAM_DATA_SIZE */
    // Receives the 124 bytes copied out of mByteBuffer before Base64 encoding.
    private final byte[] mDataBytes = new byte[124]; /* == STREAM_DATA_SIZE */
    // Reused Bundles. Each is cleared, or overwritten key by key, and refilled on every call
    // rather than allocated anew.
    private final Bundle mStreamBundle = new Bundle();
    private final Bundle mProgramBundle = new Bundle();
    private final Bundle mVolumeChangeBundle = new Bundle();
    // Source of error ids. incrementAndGet makes the first id 1 and gives each showError call in
    // this process a distinct id.
    private final AtomicInteger mErrorId = new AtomicInteger();
    // Dismiss listeners keyed by error id. An entry is added only when a listener is supplied and
    // is removed after it fires. ConcurrentHashMap rejects null values, which is why showError
    // checks the listener before the put.
    private final ConcurrentHashMap<Integer, OnDismissErrorModalListener>
            mOnDismissErrorModalListeners = new ConcurrentHashMap<>();
    private final Bundle mTargetSpeedBundle = new Bundle();
    private final Bundle mTargetInclineBundle = new Bundle();
    // Shared Gson instance. It turns device lists and metrics into JSON and parses the
    // enabled-metric ordinals.
    private final Gson mGson = new Gson();
    private final Bundle mEnabledMetricTypesBundle = new Bundle();

    // Callbacks registered by the app. Most are invoked only on the main-process branch, but
    // RunSocialCallback's load and unload methods and MetricsCallback run in whichever process
    // receives the call. A null callback means the event is dropped.
    private RunSocialCallback mRunSocialCallback;
    private FrameDistanceCallback mFrameDistanceCallback;
    private WorkoutResultCallback mWorkoutResultCallback;
    private VideoLoadedCallback mVideoLoadedCallback;
    private VolumeCallback mVolumeCallback;
    private AutoInclineCallback mAutoInclineCallback;
    private AutoResistanceCallback mAutoResistanceCallback;
    private RadioPlayerCallback mRadioPlayerCallback;
    private RightDrawerCallback mRightDrawerCallback;
    private RightDrawerConnectTabCallback mRightDrawerConnectTabCallback;
    private MetricsSettingsDialogCallback mMetricsSettingsDialogCallback;
    private MetricsCallback mMetricsCallback;

    // Last program passed to sendWorkoutProgram, kept so setMessenger can resend it to a newly
    // connected Unity process. onRunSocialUnloading clears it.
    private volatile WorkoutProgram mWorkoutProgram;
    private ArrayList<VolumeChannel> mVolumeChannels;
    private ArrayList<Metric> mMetrics;
    // Messenger to the other process. In the Unity process it points at the main process; in the
    // main process it is the replyTo received in the handshake. It is null until setMessenger
    // runs, and while it is null every outgoing message is silently dropped.
    private Messenger mMessenger;
    // Role flag set by setMessenger. It is false by default, so before setMessenger every method
    // takes the main-process branch.
    private boolean mUnityProcess;
    // Target object name for UnitySendMessage, supplied by onRunSocialLoaded and never cleared.
    private String mReceiverName;
    // Gates sendStreamData and the change notifications in setConsoleConnected and
    // setWorkoutState.
    private volatile boolean mRunSocialLoaded;
    @WorkoutState
    private volatile int mWorkoutState;
    // Read by getOption and forwarded as arg1 of MSG_SET_DEVICE_OPTION.
    private volatile int mOption; // For device type
    private volatile boolean mConsoleConnected;
    // Set by initConsole. While it is null, the main-process branches of the workout commands
    // return false.
    private MIPConsoleDriver mConsoleDriver;

    // Returns a new array on each call, so callers may change it. The two sets share their first
    // five fields and differ in the last two.
    public static int[] getFieldsWithRpmAndResistance() {
        return new int[] {FIELD_TIME, FIELD_INTERVAL, FIELD_CALORIES, FIELD_BURNRATE, FIELD_HEARTRATE,
            FIELD_RPM, FIELD_RESISTANCE};
    }

    public static int[] getFieldsWithSpeedAndIncline() {
        return new int[] {FIELD_TIME, FIELD_INTERVAL, FIELD_CALORIES, FIELD_BURNRATE, FIELD_HEARTRATE,
                FIELD_SPEED, FIELD_INCLINE};
    }

    // Returns this process's single bridge, creating it on first use. MessageHandler's field
    // initializer also goes through here.
    public static RunSocialBridge getInstance() {
        if (Instance == null) {
            Instance = new RunSocialBridge();
        }
        return Instance;
    }

    // Stream frames are little-endian, so the reused frame buffer is switched here from
    // ByteBuffer's big-endian default.
    private RunSocialBridge() {
        mByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    // Stores the driver and the initial console state without sending anything. The stored values
    // reach the Unity process when setMessenger runs in the main role, or later through
    // setConsoleConnected and setWorkoutState.
    public void initConsole(MIPConsoleDriver consoleDriver, boolean isConsoleConnected, @WorkoutState int workoutState) {
        mConsoleDriver = consoleDriver;
        mConsoleConnected = isConsoleConnected;
        mWorkoutState = workoutState;
    }

    public void setRunSocialCallback(RunSocialCallback callback) {
        mRunSocialCallback = callback;
    }

    // Packs one frame into the 124-byte little-endian layout. The eleven doubles sit at offsets 0
    // to 80: calories, burnrate, heartrate, rpm, resistance, speed, incline, cadence, lean, watts,
    // hr1. Nine ints follow at 88 to 120: time, interval, distance, hrdevice1, hrdevice2, state,
    // tilt value, coolDownTime, distanceTarget. The argument order differs from this write order,
    // so the put sequence, not the signature, defines the frame. Frames are dropped while
    // mRunSocialLoaded is false.
    public void sendStreamData(int time, int interval, double calories, double burnrate, double heartrate, double rpm, double resistance, double speed, double incline, double cadence, int distance, double lean, double watts, double hr1, int hrdevice1, int hrdevice2, @WorkoutSubInterval.IntervalState int state, TiltDirection tiltDirection, int coolDownTime, int distanceTarget) {
        if (!mRunSocialLoaded) {
            return;
        }
        mByteBuffer.putDouble(calories);
        mByteBuffer.putDouble(burnrate);
        mByteBuffer.putDouble(heartrate);
        mByteBuffer.putDouble(rpm);
        mByteBuffer.putDouble(resistance);
        mByteBuffer.putDouble(speed);
        mByteBuffer.putDouble(incline);
        mByteBuffer.putDouble(cadence);
        mByteBuffer.putDouble(lean);
        mByteBuffer.putDouble(watts);
        mByteBuffer.putDouble(hr1);
        mByteBuffer.putInt(time);
        mByteBuffer.putInt(interval);
        mByteBuffer.putInt(distance);
        mByteBuffer.putInt(hrdevice1);
        mByteBuffer.putInt(hrdevice2);
        mByteBuffer.putInt(state);
        mByteBuffer.putInt(tiltDirection.getValue());
        mByteBuffer.putInt(coolDownTime);
        mByteBuffer.putInt(distanceTarget);
        ((Buffer) mByteBuffer).rewind();
        mByteBuffer.get(mDataBytes, 0, STREAM_DATA_SIZE);
        ((Buffer) mByteBuffer).clear();
        // 124 bytes become 168 Base64 characters (42 groups of 4, the last ending in "==").
        // Base64.DEFAULT also inserts line breaks, so the receiver must accept wrapped text.
        String encodedStream = Base64.encodeToString(mDataBytes, Base64.DEFAULT);

        // In the Unity process the frame goes straight to Unity. In the main process it travels in
        // mStreamBundle as msg.obj, and the Unity process's MessageHandler hands it on.
        if (mUnityProcess) {
            UnityPlayer.UnitySendMessage(mReceiverName, "OnReceiveStreamData", encodedStream);
        }
        else {
            mStreamBundle.clear();
            mStreamBundle.putString(MSG_DATA_KEY_STREAM, encodedStream);
            Message msg = Message.obtain(null, MSG_SEND_STREAM_DATA, mStreamBundle);
            sendMessageToUnityProcess(msg);
        }
    }

    // Always stores the new value. In the Unity process, Unity hears "connected" or "disconnected"
    // only when the value changed and the scene is loaded, so a change made before loading is
    // stored silently. The main process forwards the state on every call, changed or not.
    public void setConsoleConnected(boolean isConsoleConnected) {
        boolean wasConsoleConnected = mConsoleConnected;
        mConsoleConnected = isConsoleConnected;
        if (mUnityProcess) {
            if ((wasConsoleConnected != isConsoleConnected) && mRunSocialLoaded) {
                String value = isConsoleConnected ? "connected" : "disconnected";
                UnityPlayer.UnitySendMessage(mReceiverName, "OnConnectionStateChange", value);
            }
        } else {
            sendConnectionStateToUnityProcess();
        }
    }

    private void sendConnectionStateToUnityProcess() {
        // The boolean is packed into arg1 as 1 or 0, which MessageHandler reads back with arg1 !=
        // 0.
        Message msg = Message.obtain(null, MSG_SET_CONSOLE_CONNECTED, mConsoleConnected ? 1 : 0, 0);
        sendMessageToUnityProcess(msg);
    }

    public int getOption() {
        return mOption;
    }

    // The option is stored in both roles, but only the main process forwards it. In the Unity
    // process, where MessageHandler calls this, it is just stored.
    public void setOption(int option) {
        mOption = option;
        if (!mUnityProcess) {
            sendDeviceOptionToUnityProcess();
        }
    }

    private void sendDeviceOptionToUnityProcess() {
        Message msg = Message.obtain(null, MSG_SET_DEVICE_OPTION, mOption, 0);
        sendMessageToUnityProcess(msg);
    }

    // Follows setConsoleConnected. For example, going from WORKOUT_RUNNING to WORKOUT_PAUSED in
    // the loaded Unity process sends "2" to OnWorkoutStateChange, while setting PAUSED again sends
    // nothing.
    public void setWorkoutState(@WorkoutState int state) {
        int workoutState = mWorkoutState;
        mWorkoutState = state;
        if (mUnityProcess) {
            if (workoutState != state && mRunSocialLoaded) {
                UnityPlayer.UnitySendMessage(mReceiverName, "OnWorkoutStateChange", mWorkoutState + "");
            }
        } else {
            sendWorkoutStateToUnityProcess();
        }
    }

    private void sendWorkoutStateToUnityProcess() {
        Message msg = Message.obtain(null, MSG_SET_WORKOUT_STATE, mWorkoutState, 0);
        sendMessageToUnityProcess(msg);
    }

    // Stores the program even when it is null. A null program is never sent, so the receiver is
    // not told that the program was cleared.
    public void sendWorkoutProgram(WorkoutProgram program) {
        mWorkoutProgram = program;
        if (mUnityProcess) {
            if (mWorkoutProgram != null) {
                UnityPlayer.UnitySendMessage(mReceiverName, "OnReceiveWorkoutProgram", getSerializedWorkoutProgram());
            }
        } else {
            sendWorkoutProgramToUnityProcess();
        }
    }

    private void sendWorkoutProgramToUnityProcess() {
        if (mWorkoutProgram != null) {
            mProgramBundle.clear();
            mProgramBundle.putString(MSG_DATA_KEY_PROGRAM, getSerializedWorkoutProgram());
            Message msg = Message.obtain(null, MSG_SEND_WORKOUT_PROGRAM, mProgramBundle);
            sendMessageToUnityProcess(msg);
        }
    }

    // Requires mWorkoutProgram to be non-null, and both callers check first. It allocates exactly
    // getSerializationSize() bytes, lets the program write itself in little-endian order, then
    // copies the whole buffer and Base64-encodes it. A program that writes past its reported size
    // causes a BufferOverflowException.
    private String getSerializedWorkoutProgram() {
        final int size = mWorkoutProgram.getSerializationSize();
        final ByteBuffer buffer = ByteBuffer.allocate(size);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        mWorkoutProgram.serializeInto(buffer);
        ((Buffer) buffer).rewind();
        final byte[] data = new byte[size];
        buffer.get(data, 0, size);
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    // Used for text relayed from the main process. It returns silently while no receiver name is
    // known, so frames and programs that arrive before onRunSocialLoaded are dropped rather than
    // sent to a null target.
    private void sendUnityMessage(String methodName, String value) {
        if (mReceiverName != null) {
            UnityPlayer.UnitySendMessage(mReceiverName, methodName, value);
        }
    }

    // First called in the Unity process with the receiver name. It stores the name and sets the
    // flag, then posts MSG_RUNSOCIAL_LOADED so the main process runs this method as well. There it
    // sets that process's own flag, which enables sendStreamData, and invokes the app's
    // RunSocialCallback.
    public void onRunSocialLoaded(String receiverName) {
        mReceiverName = receiverName;
        mRunSocialLoaded = true;
        // Runs in both processes, so a RunSocialCallback registered in the Unity process is also
        // notified.
        if (mRunSocialCallback != null) {
            mRunSocialCallback.onRunSocialLoaded();
        }
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putString(MSG_DATA_KEY_RECEIVER_NAME, receiverName);
            Message msg = Message.obtain(null, MSG_RUNSOCIAL_LOADED, data);
            sendMessageToMainProcess(msg);
        }
    }

    // Clears the loaded flag, which stops stream frames, and drops the stored program so a later
    // handshake does not resend it. The main process repeats this on MSG_RUNSOCIAL_UNLOADING. The
    // receiver name is kept.
    public void onRunSocialUnloading() {
        mRunSocialLoaded = false;
        mWorkoutProgram = null;
        if (mRunSocialCallback != null) {
            mRunSocialCallback.onRunSocialUnloading();
        }
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_RUNSOCIAL_UNLOADING);
            sendMessageToMainProcess(msg);
        }
    }

    public float getUserWeightInKilograms() {
        if (mUnityProcess) {
            // TODO: Support this with Messenger
            Log.e(TAG, "getUserWeightInKilograms() has not been adjusted to support IPC.");
            return 0.0f;
        }
        // Converts the callback's pounds to kilograms; for example 150 lb × 0.453592 = 68.04 kg.
        // Without a callback the result is 0.
        if (mRunSocialCallback != null) {
            final float KG_PER_LB = 0.453592f;
            float weightInPounds = mRunSocialCallback.getUserWeightInPounds();
            return weightInPounds * KG_PER_LB;
        }
        return 0.0f;
    }

    // In the Unity process the command is posted to the main process and true is returned at once,
    // before the console has answered. In the main process the driver's result is returned, or
    // false when initConsole set no driver.
    public boolean startWorkout() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_START_WORKOUT);
            sendMessageToMainProcess(msg);
            return true;
        }
        return mConsoleDriver != null && mConsoleDriver.startWorkout();
    }

    // Routed like startWorkout: true straight away from the Unity process, the driver's answer in
    // the main process.
    public boolean stopWorkout() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_STOP_WORKOUT);
            sendMessageToMainProcess(msg);
            return true;
        }
        return mConsoleDriver != null && mConsoleDriver.stopWorkout();
    }

    // Same routing as startWorkout. Pauses requested from Unity reach the driver through
    // MSG_PAUSE_WORKOUT.
    public boolean pauseWorkout() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_PAUSE_WORKOUT);
            sendMessageToMainProcess(msg);
            return true;
        }
        return mConsoleDriver != null && mConsoleDriver.pauseWorkout();
    }

    // Same routing as startWorkout, through MSG_RESUME_WORKOUT.
    public boolean resumeWorkout() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_RESUME_WORKOUT);
            sendMessageToMainProcess(msg);
            return true;
        }
        return mConsoleDriver != null && mConsoleDriver.resumeWorkout();
    }

    /**
     * Call to Android client when user finished running.
     * @param distanceInMeters distance user has ran.
     * @param averageSpeedInKMPH user's average speed.
     */
    public void sendRunData(double distanceInMeters, double averageSpeedInKMPH) {
        // The Bundle is attached both as msg.obj and through setData. MessageHandler reads the
        // getData copy.
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putDouble(MSG_DATA_KEY_DISTANCE, distanceInMeters);
            data.putDouble(MSG_DATA_KEY_AVG_SPEED, averageSpeedInKMPH);
            Message msg = Message.obtain(null, MSG_RUN_FINISHED, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRunSocialCallback != null) {
                mRunSocialCallback.onRunFinished(distanceInMeters, averageSpeedInKMPH);
            }
        }
    }

    // The resistance travels in arg1, and the Unity process gets true whether or not the console
    // accepts it.
    public boolean setResistance(int resistance) {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_SET_RESISTANCE, resistance, 0);
            sendMessageToMainProcess(msg);
            return true;
        }
        return mConsoleDriver != null && mConsoleDriver.setResistance(resistance);
    }

    // Returns this process's last stored value. In the Unity process that value is whatever the
    // main process last forwarded.
    public boolean isConsoleConnected() {
        return mConsoleConnected;
    }

    @WorkoutState
    public int getWorkoutState() {
        return mWorkoutState;
    }

    public void setWorkoutResultCallback(WorkoutResultCallback workoutResultCallback) {
        mWorkoutResultCallback = workoutResultCallback;
    }

    // Purely local. The result goes to the callback in this process and nothing is sent to the
    // other process; without a callback it is dropped.
    public void sendWorkoutResult(String workoutKey, int fieldTypeDuration, int fieldTypeDistance, int workoutTimeSeconds, int workoutDistanceMiles){
        if (mWorkoutResultCallback != null) {
            mWorkoutResultCallback.onWorkoutResult(workoutKey, fieldTypeDuration, fieldTypeDistance, workoutTimeSeconds, workoutDistanceMiles);
        }
    }

    public void setVideoLoadedCallback(VideoLoadedCallback videoLoadedCallback) {
        mVideoLoadedCallback = videoLoadedCallback;
    }

    // Unity process to main process, like sendRunData. The main process passes both totals to
    // VideoLoadedCallback.
    public void onVideoLoaded(double totalDuration, double totalDistance) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putDouble(MSG_DATA_KEY_TOTAL_DURATION, totalDuration);
            data.putDouble(MSG_DATA_KEY_TOTAL_DISTANCE, totalDistance);
            Message msg = Message.obtain(null, MSG_ON_VIDEO_LOADED, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mVideoLoadedCallback != null) {
                mVideoLoadedCallback.onVideoLoaded(totalDuration, totalDistance);
            }
        }
    }

    // Runs the opposite way from the event methods. The main process forwards the flag to the
    // Unity process, which passes it to native code.
    public void setUsesMetricSystem(boolean usesMetricSystem) {
        if (mUnityProcess) {
            nativeSetUsesMetricSystem(usesMetricSystem);
        }
        else {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_USES_METRIC_SYSTEM, usesMetricSystem);
            Message msg = Message.obtain(null, MSG_SET_USES_METRIC_SYSTEM, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    public void setFrameDistanceCallback(FrameDistanceCallback frameDistanceCallback) {
        mFrameDistanceCallback = frameDistanceCallback;
    }

    // Narrows both doubles to float and packs their bits into arg1 and arg2, so no Bundle is
    // needed. For example, a distance of 1234567.891 arrives as 1234567.875, the nearest float.
    public void setFrameTimeAndDistance(double time, double distance){
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_SET_FRAME_DISTANCE, Float.floatToIntBits((float) time), Float.floatToIntBits((float) distance));
            sendMessageToMainProcess(msg);
        }
        else {
            if (mFrameDistanceCallback != null){
                mFrameDistanceCallback.onCurrentVideoFrameTimeAndDistanceUpdate(time, distance);
            }
        }
    }

    public void setVolumeCallback(VolumeCallback volumeCallback) {
        mVolumeCallback = volumeCallback;
    }

    // Reuses mVolumeChangeBundle and overwrites its two keys each time.
    public void onVolumeChange(int id, float volume) {
        if (mUnityProcess) {
            mVolumeChangeBundle.putInt(MSG_DATA_KEY_VOLUME_CHANNEL, id);
            mVolumeChangeBundle.putFloat(MSG_DATA_KEY_VOLUME_VALUE, volume);
            Message msg = Message.obtain(null, MSG_ON_VOLUME_CHANGE, mVolumeChangeBundle);
            msg.setData(mVolumeChangeBundle);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mVolumeCallback != null) {
                mVolumeCallback.onVolumeChange(id, volume);
            }
        }
    }

    // Only the channel key is overwritten. A value left from an earlier onVolumeChange stays in
    // the reused Bundle, but the receiving case reads only the channel.
    public void onVolumeChangeEnd(int id) {
        if (mUnityProcess) {
            mVolumeChangeBundle.putInt(MSG_DATA_KEY_VOLUME_CHANNEL, id);
            Message msg = Message.obtain(null, MSG_ON_VOLUME_CHANGE_END, mVolumeChangeBundle);
            msg.setData(mVolumeChangeBundle);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mVolumeCallback != null) {
                mVolumeCallback.onVolumeChangeEnd(id);
            }
        }
    }

    // Main process to Unity process. The float's bits ride in arg1 and are turned back into a
    // float before the native call.
    public void onSystemVolumeChange(float volume) {
        if (mUnityProcess) {
            nativeOnSystemVolumeChange(volume);
        }
        else {
            Message msg = Message.obtain(null, MSG_ON_SYSTEM_VOLUME_CHANGE, Float.floatToIntBits(volume), 0);
            sendMessageToUnityProcess(msg);
        }
    }

    // The convenience overloads all lead to the five-argument form. Unless given, pauseWorkout
    // defaults to true, the icon to ErrorIcon.Default and the listener to null.
    public int showError(String errorTitle, String errorDescription) {
        return showError(errorTitle, errorDescription, true);
    }

    public int showError(String errorTitle, String errorDescription, boolean pauseWorkout) {
        return showError(errorTitle, errorDescription, pauseWorkout, null);
    }

    public int showError(String errorTitle, String errorDescription, OnDismissErrorModalListener listener) {
        return showError(errorTitle, errorDescription, true, listener);
    }

    public int showError(String errorTitle, String errorDescription, boolean pauseWorkout, OnDismissErrorModalListener listener) {
        return showError(errorTitle, errorDescription, ErrorIcon.Default, pauseWorkout, listener);
    }

    public int showError(String errorTitle, String errorDescription, ErrorIcon errorIcon, OnDismissErrorModalListener listener) {
        return showError(errorTitle, errorDescription, errorIcon, true, listener);
    }

    // Takes the next id, registers the listener under it if one is given, shows the modal and
    // returns the id for a later dismissError. For example, the first call in a process returns 1
    // and the second returns 2.
    public int showError(String errorTitle, String errorDescription, ErrorIcon errorIcon, boolean pauseWorkout, OnDismissErrorModalListener listener) {
        int id = mErrorId.incrementAndGet();
        if (listener != null) {
            mOnDismissErrorModalListeners.put(id, listener);
        }
        showError(id, errorTitle, errorDescription, errorIcon.getValue(), pauseWorkout);
        return id;
    }

    // Shared by the public overloads and by MessageHandler. The main process packs the fields into
    // a Bundle for the Unity process, whose handler calls back here to reach native code with the
    // same id.
    private void showError(int id, String errorTitle, String errorDescription, int errorIcon, boolean pauseWorkout) {
        if (mUnityProcess) {
            nativeShowError(id, errorTitle, errorDescription, errorIcon, pauseWorkout);
        }
        else {
            Bundle data = new Bundle();
            data.putInt(MSG_DATA_KEY_ERROR_ID, id);
            data.putString(MSG_DATA_KEY_ERROR_TITLE, errorTitle);
            data.putString(MSG_DATA_KEY_ERROR_DESCRIPTION, errorDescription);
            data.putInt(MSG_DATA_KEY_ERROR_ICON, errorIcon);
            data.putBoolean(MSG_DATA_KEY_ERROR_PAUSE_WORKOUT, pauseWorkout);
            Message msg = Message.obtain(null, MSG_SHOW_ERROR, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // Dismisses by the id that showError returned. The Unity process calls native code, and the
    // main process forwards the id in a Bundle.
    public void dismissError(int id) {
        if (mUnityProcess) {
            nativeDismissError(id);
        }
        else {
            Bundle data = new Bundle();
            data.putInt(MSG_DATA_KEY_ERROR_ID, id);
            Message msg = Message.obtain(null, MSG_DISMISS_ERROR, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // Dismissals run from the Unity process back to the main process in arg1. There the listener
    // registered under that id, if any, is called and then removed. Ids shown without a listener
    // are ignored.
    public void onDismissErrorModal(int id) {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_DISMISS_ERROR, id, 0);
            sendMessageToMainProcess(msg);
        }
        else {
            OnDismissErrorModalListener listener = mOnDismissErrorModalListeners.get(id);
            if (listener != null) {
                listener.onDismissErrorModal(id);
                mOnDismissErrorModalListeners.remove(id);
            }
        }
    }

    public void setAutoInclineCallback(AutoInclineCallback callback) {
        mAutoInclineCallback = callback;
    }

    // Unity to main. The flag travels in a Bundle and reaches AutoInclineCallback in the main
    // process.
    public void onToggleAutoIncline(boolean isEnabled) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_AUTO_INCLINE_ENABLED, isEnabled);
            Message msg = Message.obtain(null, MSG_ON_TOGGLE_AUTO_INCLINE, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mAutoInclineCallback != null) {
                mAutoInclineCallback.onToggleAutoIncline(isEnabled);
            }
        }
    }

    public void setAutoResistanceCallback(AutoResistanceCallback callback) {
        mAutoResistanceCallback = callback;
    }

    // Same route as onToggleAutoIncline, using its own code and key.
    public void onToggleAutoResistance(boolean isEnabled) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_AUTO_RESISTANCE_ENABLED, isEnabled);
            Message msg = Message.obtain(null, MSG_ON_TOGGLE_AUTO_RESISTANCE, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mAutoResistanceCallback != null) {
                mAutoResistanceCallback.onToggleAutoResistance(isEnabled);
            }
        }
    }

    public void setRadioPlayerCallback(RadioPlayerCallback radioPlayerCallback) {
        mRadioPlayerCallback = radioPlayerCallback;
    }

    // Radio-player UI events. The Unity process posts a bare message code, and the main process
    // calls the matching RadioPlayerCallback method. Each method from here through onStopMusic
    // follows this route.
    public void onShowRadioPlayer() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_SHOW_RADIO_PLAYER);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRadioPlayerCallback != null) {
                mRadioPlayerCallback.onShowRadioPlayer();
            }
        }
    }

    public void onHideRadioPlayer() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_HIDE_RADIO_PLAYER);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRadioPlayerCallback != null) {
                mRadioPlayerCallback.onHideRadioPlayer();
            }
        }
    }

    public void onClickRadioPlayerLikeButton() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_CLICK_RADIO_PLAYER_LIKE_BUTTON);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRadioPlayerCallback != null) {
                mRadioPlayerCallback.onClickLikeButton();
            }
        }
    }

    public void onClickRadioPlayerDislikeButton() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_CLICK_RADIO_PLAYER_DISLIKE_BUTTON);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRadioPlayerCallback != null) {
                mRadioPlayerCallback.onClickDislikeButton();
            }
        }
    }

    public void onClickRadioPlayerPlayPauseButton() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_CLICK_RADIO_PLAYER_PLAY_PAUSE_BUTTON);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRadioPlayerCallback != null) {
                mRadioPlayerCallback.onClickPlayPauseButton();
            }
        }
    }

    public void onClickRadioPlayerSkipButton() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_CLICK_RADIO_PLAYER_SKIP_BUTTON);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRadioPlayerCallback != null) {
                mRadioPlayerCallback.onClickSkipButton();
            }
        }
    }

    public void onClickRadioPlayerPreviousStationButton() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_CLICK_RADIO_PLAYER_PREV_STATION_BUTTON);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRadioPlayerCallback != null) {
                mRadioPlayerCallback.onClickPreviousStationButton();
            }
        }
    }

    public void onClickRadioPlayerNextStationButton() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_CLICK_RADIO_PLAYER_NEXT_STATION_BUTTON);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRadioPlayerCallback != null) {
                mRadioPlayerCallback.onClickNextStationButton();
            }
        }
    }

    public void onStopMusic() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_STOP_MUSIC);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRadioPlayerCallback != null) {
                mRadioPlayerCallback.onStopMusic();
            }
        }
    }

    // Radio-player state setters run the other way. The main process packs a Bundle for the Unity
    // process, which passes the values to native code. Null strings are passed through.
    public void setRadioPlayerTrackInfo(String song, String artist) {
        if (mUnityProcess) {
            nativeSetRadioPlayerTrackInfo(song, artist);
        }
        else {
            Bundle data = new Bundle();
            data.putString(MSG_DATA_KEY_RADIO_PLAYER_SONG, song);
            data.putString(MSG_DATA_KEY_RADIO_PLAYER_ARTIST, artist);
            Message msg = Message.obtain(null, MSG_SET_RADIO_PLAYER_TRACK_INFO, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // Liked and disliked are separate flags with separate codes, so setting one does not clear the
    // other.
    public void setRadioPlayerLiked(boolean isLiked) {
        if (mUnityProcess) {
            nativeSetRadioPlayerLiked(isLiked);
        }
        else {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_RADIO_PLAYER_LIKED, isLiked);
            Message msg = Message.obtain(null, MSG_SET_RADIO_PLAYER_LIKED, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    public void setRadioPlayerDisliked(boolean isDisliked) {
        if (mUnityProcess) {
            nativeSetRadioPlayerDisliked(isDisliked);
        }
        else {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_RADIO_PLAYER_DISLIKED, isDisliked);
            Message msg = Message.obtain(null, MSG_SET_RADIO_PLAYER_DISLIKED, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // Maps true to PLAYING and false to PAUSED, so this path never reports LOADING. The
    // deprecation warning is logged after the state is sent.
    @Deprecated
    public void setRadioPlayerIsPlaying(boolean isPlaying) {
        setRadioPlayerPlaybackState(isPlaying ? RadioPlayerPlaybackState.PLAYING : RadioPlayerPlaybackState.PAUSED);
        Log.w(TAG, "RunSocialBridge.setRadioPlayerIsPlaying(boolean) is deprecated. Use RunSocialBridge.setRadioPlayerPlaybackState(RadioPlayerPlaybackState) instead.");
    }

    // Sends the enum's value, not its ordinal. The private int overload is also what
    // MessageHandler calls.
    public void setRadioPlayerPlaybackState(RadioPlayerPlaybackState playbackState) {
        setRadioPlayerPlaybackState(playbackState.getValue());
    }

    private void setRadioPlayerPlaybackState(int playbackState) {
        if (mUnityProcess) {
            nativeSetRadioPlayerPlaybackState(playbackState);
        }
        else {
            Bundle data = new Bundle();
            data.putInt(MSG_DATA_KEY_RADIO_PLAYER_PLAYBACK_STATE, playbackState);
            Message msg = Message.obtain(null, MSG_SET_RADIO_PLAYER_PLAYBACK_STATE, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    /** Deprecated. Use {@code setRadioPlayerSkipEnabled} instead. */
    public void setRadioPlayerSkipButtonVisible(boolean isVisible) {
        Log.w(TAG, "RunSocialBridge.setRadioPlayerSkipButtonVisible is deprecated and does nothing. Use setRadioPlayerSkipEnabled instead to control skip button states.");
    }

    public void setRadioPlayerSkipEnabled(boolean isEnabled) {
        if (mUnityProcess) {
            nativeSetRadioPlayerSkipEnabled(isEnabled);
        }
        else {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_RADIO_PLAYER_SKIP_ENABLED, isEnabled);
            Message msg = Message.obtain(null, MSG_SET_RADIO_PLAYER_SKIP_ENABLED, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // elapsed and duration are passed as ready-made text, and progress as a float, all unchanged.
    public void setRadioPlayerProgress(String elapsed, String duration, float progress) {
        if (mUnityProcess) {
            nativeSetRadioPlayerProgress(elapsed, duration, progress);
        }
        else {
            Bundle data = new Bundle();
            data.putString(MSG_DATA_KEY_RADIO_PLAYER_ELAPSED, elapsed);
            data.putString(MSG_DATA_KEY_RADIO_PLAYER_DURATION, duration);
            data.putFloat(MSG_DATA_KEY_RADIO_PLAYER_PROGRESS, progress);
            Message msg = Message.obtain(null, MSG_SET_RADIO_PLAYER_PROGRESS, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // The station name goes to native code in the Unity process, or into a Bundle from the main
    // process.
    public void setRadioPlayerStation(String station) {
        if (mUnityProcess) {
            nativeSetRadioPlayerStation(station);
        }
        else {
            Bundle data = new Bundle();
            data.putString(MSG_DATA_KEY_RADIO_PLAYER_STATION, station);
            Message msg = Message.obtain(null, MSG_SET_RADIO_PLAYER_STATION, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // Reuses mTargetSpeedBundle, cleared first so only the speed key is present.
    public void setTargetSpeed(double targetSpeedInMPH) {
        if (mUnityProcess) {
            nativeSetTargetSpeed(targetSpeedInMPH);
        }
        else {
            mTargetSpeedBundle.clear();
            mTargetSpeedBundle.putDouble(MSG_DATA_KEY_TARGET_SPEED, targetSpeedInMPH);
            Message msg = Message.obtain(null, MSG_SET_TARGET_SPEED, mTargetSpeedBundle);
            msg.setData(mTargetSpeedBundle);
            sendMessageToUnityProcess(msg);
        }
    }

    // Same pattern as setTargetSpeed, with its own reused Bundle.
    public void setTargetIncline(double targetInclinePercentage) {
        if (mUnityProcess) {
            nativeSetTargetIncline(targetInclinePercentage);
        }
        else {
            mTargetInclineBundle.clear();
            mTargetInclineBundle.putDouble(MSG_DATA_KEY_TARGET_INCLINE, targetInclinePercentage);
            Message msg = Message.obtain(null, MSG_SET_TARGET_INCLINE, mTargetInclineBundle);
            msg.setData(mTargetInclineBundle);
            sendMessageToUnityProcess(msg);
        }
    }

    // Main to Unity. A missing key on the receiving side reads as false, which hides the
    // instructions.
    public void setByodBikeInstructionsVisible(boolean isVisible) {
        if (mUnityProcess) {
            nativeSetByodBikeInstructionsVisible(isVisible);
        }
        else {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_TARGET_BYOD_BIKE_INSTRUCTIONS_VISIBLE, isVisible);
            Message msg = Message.obtain(null, MSG_SET_BYOD_BIKE_INSTRUCTIONS_VISIBLE, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // Searches the constants for the one with this ordinal. With the two current constants, 0
    // gives Volume and 1 gives Connect. Any other index, such as -1 or 5, falls back to Volume.
    private static RightDrawerTab getRightDrawerTab(int index) {
        for (RightDrawerTab value : RightDrawerTab.values()) {
            if (value.ordinal() == index) {
                return value;
            }
        }
        return RightDrawerTab.Volume;
    }

    public void setRightDrawerCallback(RightDrawerCallback callback) {
        mRightDrawerCallback = callback;
    }

    // Unity sends the raw index. Only the main process turns it into a RightDrawerTab for the
    // callback.
    public void onShowRightDrawer(int selectedTabIndex) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putInt(MSG_DATA_KEY_TAB_INDEX, selectedTabIndex);
            Message msg = Message.obtain(null, MSG_ON_SHOW_RIGHT_DRAWER, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRightDrawerCallback != null) {
                mRightDrawerCallback.onShowRightDrawer(getRightDrawerTab(selectedTabIndex));
            }
        }
    }

    public void onHideRightDrawer(int selectedTabIndex) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putInt(MSG_DATA_KEY_TAB_INDEX, selectedTabIndex);
            Message msg = Message.obtain(null, MSG_ON_HIDE_RIGHT_DRAWER, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRightDrawerCallback != null) {
                mRightDrawerCallback.onHideRightDrawer(getRightDrawerTab(selectedTabIndex));
            }
        }
    }

    // Both indexes are sent and mapped separately, so an unknown previous index becomes Volume on
    // its own.
    public void onSelectRightDrawerTab(int selectedTabIndex, int previousTabIndex) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putInt(MSG_DATA_KEY_TAB_INDEX, selectedTabIndex);
            data.putInt(MSG_DATA_KEY_PREV_TAB_INDEX, previousTabIndex);
            Message msg = Message.obtain(null, MSG_ON_SELECT_RIGHT_DRAWER_TAB, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRightDrawerCallback != null) {
                mRightDrawerCallback.onSelectRightDrawerTab(getRightDrawerTab(selectedTabIndex),
                                                            getRightDrawerTab(previousTabIndex));
            }
        }
    }

    // Same ordinal search as getRightDrawerTab. Unknown indexes fall back to Metrics.
    private static MetricsSettingsDialogTab getMetricsSettingsDialogTab(int index) {
        for (MetricsSettingsDialogTab value : MetricsSettingsDialogTab.values()) {
            if (value.ordinal() == index) {
                return value;
            }
        }
        return MetricsSettingsDialogTab.Metrics;
    }

    public void setMetricsSettingsDialogCallback(MetricsSettingsDialogCallback callback) {
        mMetricsSettingsDialogCallback = callback;
    }

    // Same route as onShowRightDrawer, mapped through getMetricsSettingsDialogTab.
    public void onShowMetricsSettingsDialog(int selectedTabIndex) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putInt(MSG_DATA_KEY_TAB_INDEX, selectedTabIndex);
            Message msg = Message.obtain(null, MSG_ON_SHOW_METRICS_SETTINGS_DIALOG, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mMetricsSettingsDialogCallback != null) {
                mMetricsSettingsDialogCallback.onShowMetricsSettingsDialog(getMetricsSettingsDialogTab(selectedTabIndex));
            }
        }
    }

    public void onHideMetricsSettingsDialog(int selectedTabIndex) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putInt(MSG_DATA_KEY_TAB_INDEX, selectedTabIndex);
            Message msg = Message.obtain(null, MSG_ON_HIDE_METRICS_SETTINGS_DIALOG, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mMetricsSettingsDialogCallback != null) {
                mMetricsSettingsDialogCallback.onHideMetricsSettingsDialog(getMetricsSettingsDialogTab(selectedTabIndex));
            }
        }
    }

    // Both indexes are mapped separately. An index with no matching tab becomes Metrics.
    public void onSelectMetricsSettingsDialogTab(int selectedTabIndex, int previousTabIndex) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putInt(MSG_DATA_KEY_TAB_INDEX, selectedTabIndex);
            data.putInt(MSG_DATA_KEY_PREV_TAB_INDEX, previousTabIndex);
            Message msg = Message.obtain(null, MSG_ON_SELECT_METRICS_SETTINGS_DIALOG_TAB, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mMetricsSettingsDialogCallback != null) {
                mMetricsSettingsDialogCallback.onSelectMetricsSettingsDialogTab(getMetricsSettingsDialogTab(selectedTabIndex),
                                                                                getMetricsSettingsDialogTab((previousTabIndex)));
            }
        }
    }

    public void setRightDrawerConnectTabCallback(RightDrawerConnectTabCallback callback) {
        mRightDrawerConnectTabCallback = callback;
    }

    // Connect-tab events go from Unity to main as bare codes and reach
    // RightDrawerConnectTabCallback there.
    public void onShowConnectTab() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_SHOW_CONNECT_TAB);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRightDrawerConnectTabCallback != null) {
                mRightDrawerConnectTabCallback.onShowConnectTab();
            }
        }
    }

    public void onHideConnectTab() {
        if (mUnityProcess) {
            Message msg = Message.obtain(null, MSG_ON_HIDE_CONNECT_TAB);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRightDrawerConnectTabCallback != null) {
                mRightDrawerConnectTabCallback.onHideConnectTab();
            }
        }
    }

    // The device id goes in a Bundle. The main-process handler ignores messages whose id is
    // missing.
    public void onClickHeartRateDevice(String deviceId) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putString(MSG_DATA_KEY_HEART_RATE_DEVICE_ID, deviceId);
            Message msg = Message.obtain(null, MSG_ON_CLICK_HEART_RATE_DEVICE, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRightDrawerConnectTabCallback != null) {
                mRightDrawerConnectTabCallback.onClickHeartRateDevice(deviceId);
            }
        }
    }

    public void onClickHeadphoneDevice(String deviceId) {
        if (mUnityProcess) {
            Bundle data = new Bundle();
            data.putString(MSG_DATA_KEY_HEADPHONE_DEVICE_ID, deviceId);
            Message msg = Message.obtain(null, MSG_ON_CLICK_HEADPHONE_DEVICE, data);
            msg.setData(data);
            sendMessageToMainProcess(msg);
        }
        else {
            if (mRightDrawerConnectTabCallback != null) {
                mRightDrawerConnectTabCallback.onClickHeadphoneDevice(deviceId);
            }
        }
    }

    // Main to Unity. The scanning flag is passed to native code in the Unity process.
    public void setScanningHeartRateDevices(boolean isScanning) {
        if (mUnityProcess) {
            nativeSetScanningHeartRateDevices(isScanning);
        }
        else {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_SCANNING_HEART_RATE_DEVICES, isScanning);
            Message msg = Message.obtain(null, MSG_SET_SCANNING_HEART_RATE_DEVICES, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // In the Unity process the list goes to native code as Gson JSON. In the main process it is
    // copied into an ArrayList, which putParcelableArrayList requires, and sent as Parcelables. An
    // empty list is sent like any other.
    public void setHeartRateDevices(List<HeartRateDevice> devices) {
        if (mUnityProcess) {
            nativeSetHeartRateDevices(mGson.toJson(devices));
        }
        else {
            Bundle data = new Bundle();
            data.putParcelableArrayList(MSG_DATA_KEY_HEART_RATE_DEVICES, new ArrayList<>(devices));
            Message msg = Message.obtain(null, MSG_SET_HEART_RATE_DEVICES, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // The "none" flag is sent on its own, separate from the device list.
    public void setShowsNoneForEmptyListOfHeartRateDevices(boolean showsNone) {
        if (mUnityProcess) {
            nativeSetShowsNoneForEmptyListOfHeartRateDevices(showsNone);
        }
        else {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_SHOWS_NONE_FOR_HEART_RATE_DEVICES, showsNone);
            Message msg = Message.obtain(null, MSG_SET_SHOWS_NONE_FOR_EMPTY_HEART_RATE_DEVICES, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    public void setScanningHeadphoneDevices(boolean isScanning) {
        if (mUnityProcess) {
            nativeSetScanningHeadphoneDevices(isScanning);
        }
        else {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_SCANNING_HEADPHONE_DEVICES, isScanning);
            Message msg = Message.obtain(null, MSG_SET_SCANNING_HEADPHONE_DEVICES, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // Same handling as setHeartRateDevices: JSON to native code in the Unity process, a Parcelable
    // ArrayList copy from the main process.
    public void setHeadphoneDevices(List<HeadphoneDevice> devices) {
        if (mUnityProcess) {
            nativeSetHeadphoneDevices(mGson.toJson(devices));
        }
        else {
            Bundle data = new Bundle();
            data.putParcelableArrayList(MSG_DATA_KEY_HEADPHONE_DEVICES, new ArrayList<>(devices));
            Message msg = Message.obtain(null, MSG_SET_HEADPHONE_DEVICES, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    public void setShowsNoneForEmptyListOfHeadphoneDevices(boolean showsNone) {
        if (mUnityProcess) {
            nativeSetShowsNoneForEmptyListOfHeadphoneDevices(showsNone);
        }
        else {
            Bundle data = new Bundle();
            data.putBoolean(MSG_DATA_KEY_SHOWS_NONE_FOR_HEADPHONE_DEVICES, showsNone);
            Message msg = Message.obtain(null, MSG_SET_SHOWS_NONE_FOR_EMPTY_HEADPHONE_DEVICES, data);
            msg.setData(data);
            sendMessageToUnityProcess(msg);
        }
    }

    // showCountdown and hideCountdown are the public way to change visibility. setCountdownVisible
    // itself is private.
    public void showCountdown() {
        setCountdownVisible(true);
    }

    public void hideCountdown() {
        setCountdownVisible(false);
    }
    
    // The main process uses the boolean helper, which builds a new Bundle on every call.
    private void setCountdownVisible(boolean isVisible) {
        if (mUnityProcess) {
            nativeSetCountdownVisible(isVisible);
        }
        else {
            sendBooleanValueMessageToUnityProcess(MSG_SET_COUNTDOWN_VISIBLE, MSG_DATA_KEY_COUNTDOWN_VISIBILITY, isVisible);
        }
    }

    // The countdown number is sent as is, and a message without the key reads as 0 on the
    // receiving side.
    public void setCountdownValue(int value) {
        if (mUnityProcess) {
            nativeSetCountdownValue(value);
        }
        else {
            sendIntValueMessageToUnityProcess(MSG_SET_COUNTDOWN_VALUE, MSG_DATA_KEY_COUNTDOWN_VALUE, value);
        }
    }

    // Builds a Bundle with one key, attaches it both as obj and through setData, and sends it to
    // the Unity process. It does nothing when no Messenger is set.
    private void sendBooleanValueMessageToUnityProcess(int msgWhat, String msgDataKey, boolean value) {
        Bundle data = new Bundle();
        data.putBoolean(msgDataKey, value);
        Message msg = Message.obtain(null, msgWhat, data);
        msg.setData(data);
        sendMessageToUnityProcess(msg);
    }

    private void sendIntValueMessageToUnityProcess(int msgWhat, String msgDataKey, int value) {
        Bundle data = new Bundle();
        data.putInt(msgDataKey, value);
        Message msg = Message.obtain(null, msgWhat, data);
        msg.setData(data);
        sendMessageToUnityProcess(msg);
    }

    // Package-private. It stores the list that the index-based getters read. The list is kept by
    // reference, so later changes to it are visible through those getters.
    void setMetrics(ArrayList<Metric> metrics) {
        mMetrics = metrics;
    }

    // Returns the stored metrics as Gson JSON, or an empty string when none have been set.
    @SuppressWarnings("unused")
    public String getMetricsJson() {
        if (mMetrics != null) {
            return mGson.toJson(mMetrics);
        }
        else {
            return "";
        }
    }

    // The index-based accessors below return a fallback, -1 or false, when no list is set or the
    // index is at or past the end. MetricType values are returned as ordinals.
    public int getMetricsCount() {
        return mMetrics != null ? mMetrics.size() : 0;
    }
    public int getMetricTypeForMetricAtIndex(int index) {
        if (mMetrics != null && index < mMetrics.size()) {
            return mMetrics.get(index).getType().ordinal();
        }
        return -1;
    }
    // Returns -1 both when the index is out of range and when the metric has no excluding type, so
    // callers cannot tell these two cases apart.
    public int getExcludingMetricTypeForMetricAtIndex(int index) {
        if (mMetrics != null && index < mMetrics.size()) {
            MetricType excludingType = mMetrics.get(index).getExcludingType();
            return excludingType != null ?  excludingType.ordinal() : -1;
        }
        return -1;
    }
    // false both for an out-of-range index and for a metric that is not required.
    public boolean isRequiredForMetricAtIndex(int index) {
        if (mMetrics != null && index < mMetrics.size()) {
            return mMetrics.get(index).getRequired();
        }
        return false;
    }
    public boolean isEnabledForMetricAtIndex(int index) {
        if (mMetrics != null && index < mMetrics.size()) {
            return mMetrics.get(index).getEnabled();
        }
        return false;
    }

    public void setMetricsCallback(MetricsCallback callback) {
        mMetricsCallback = callback;
    }

    // Decodes each ordinal with MetricType.Companion.fromOrdinal, keeping order and duplicates,
    // then hands the list to the callback. There is no role check, so it runs in whichever process
    // gets the call; the main process reaches it through MSG_SAVE_ENABLED_METRIC_TYPES.
    public void onSaveEnabledMetricTypes(ArrayList<Integer> enabledMetricTypeOrdinals) {
        List<MetricType> enabledMetricTypes = new ArrayList<>();
        for (int ordinal : enabledMetricTypeOrdinals) {
            enabledMetricTypes.add(MetricType.Companion.fromOrdinal(ordinal));
        }

        if (mMetricsCallback != null) {
            mMetricsCallback.onSaveEnabledMetricTypes(enabledMetricTypes);
        }
    }

    // Unity-process entry point for saving. It parses a JSON array of ordinals such as "[0,3,5]"
    // into an Integer list and forwards it to the main process. Called in the main role, it throws
    // IllegalStateException before parsing.
    @SuppressWarnings("unused")
    public void onSaveEnabledMetricTypesJson(String enabledMetricTypesJson) {
        if (!mUnityProcess) {
            throw new IllegalStateException("RunSocialBridge.onSaveEnabledMetricTypesJson should only be called from the Unity process.");
        }

        // The anonymous TypeToken subclass keeps the ArrayList<Integer> type, so Gson builds
        // Integer elements rather than its default number type.
        Type listType = new TypeToken<ArrayList<Integer>>(){}.getType();
        ArrayList<Integer> enabledMetricTypeOrdinals = mGson.fromJson(enabledMetricTypesJson, listType);
        mEnabledMetricTypesBundle.clear();
        mEnabledMetricTypesBundle.putIntegerArrayList(MSG_DATA_KEY_ENABLED_METRIC_TYPES, enabledMetricTypeOrdinals);
        Message msg = Message.obtain(null, MSG_SAVE_ENABLED_METRIC_TYPES, mEnabledMetricTypesBundle);
        msg.setData(mEnabledMetricTypesBundle);
        sendMessageToMainProcess(msg);
    }

    // Sets this process's role and link. With unityProcess true, the Unity process sends
    // MSG_HAND_SHAKE with a Messenger for a new MessageHandler as replyTo, so the main process can
    // answer. With false, the main process pushes connection state, device option, workout state
    // and any stored program, so a newly connected Unity process starts in sync. A null messenger
    // sets the role but sends nothing.
    void setMessenger(Messenger messenger, boolean unityProcess) {
        mMessenger = messenger;
        mUnityProcess = unityProcess;
        if (unityProcess) {
            if (mMessenger != null) {
                Log.d(TAG, "setMessenger: Sending handshake");
                Message msg = Message.obtain(null, MSG_HAND_SHAKE);
                // new MessageHandler() binds to the calling thread's Looper, so the Unity role
                // must be set up on a thread that has one.
                msg.replyTo = new Messenger(new MessageHandler());
                sendMessageToMainProcess(msg);
            }
        } else {
            // Send current states to Unity
            if (mMessenger != null) {
                sendConnectionStateToUnityProcess();
                sendDeviceOptionToUnityProcess();
                sendWorkoutStateToUnityProcess();
                sendWorkoutProgramToUnityProcess();
            }
        }
    }

    // Drops the message when there is no Messenger. A RemoteException, such as when the other
    // process has died, is logged and not rethrown, so callers never see a failed send.
    private void sendMessageToMainProcess(Message msg) {
        if (mMessenger != null && msg != null) {
            try {
                mMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e(TAG, "sendMessageToMainProcess failed: ", e);
            }
        }
    }

    // Works like sendMessageToMainProcess but reads mMessenger once into a local, so the null
    // check and the send use the same reference.
    private void sendMessageToUnityProcess(Message msg) {
        Messenger messenger = mMessenger;
        if (messenger != null && msg != null) {
            try {
                messenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e(TAG, "sendMessageToUnityProcess failed: ", e);
            }
        }
    }

    // Package-private. The index-based getters below read this list by reference.
    @SuppressWarnings("unused")
    void setVolumeChannels(ArrayList<VolumeChannel> volumeChannels) {
        mVolumeChannels = volumeChannels;
    }

    // These accessors check neither for a null list nor for a bad index. setVolumeChannels must
    // have run first and the index must be in 0 to count-1, or the call throws.
    @SuppressWarnings("unused")
    public int getVolumeChannelsCount() {
        return mVolumeChannels.size();
    }

    @SuppressWarnings("unused")
    public int getVolumeChannelId(int index) {
        return mVolumeChannels.get(index).getId();
    }

    @SuppressWarnings("unused")
    public String getVolumeChannelName(int index) {
        return mVolumeChannels.get(index).getName();
    }

    @SuppressWarnings("unused")
    public boolean isVolumeChannelMaster(int index){
        return mVolumeChannels.get(index).isMaster();
    }

    // Returns the level stored in the channel at this index, which must be valid.
    public float getVolumeChannelLevel(int index) {
        return mVolumeChannels.get(index).getLevel();
    }

    // Reads the channel's hideWhenNoRadio flag. The index must be in range, as for the other
    // volume accessors.
    public boolean hideVolumeChannelWhenNoRadio(int index) {
        return mVolumeChannels.get(index).hideWhenNoRadio();
    }
}
