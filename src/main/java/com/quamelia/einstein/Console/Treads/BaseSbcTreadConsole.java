/*
 * Bridges a treadmill's serial UCB link and the app-facing console interfaces. Outbound calls for
 * speed, incline, BLE and Bluetooth-classic control, user data, workout state and logging each
 * become a UCB message sent with a Purpose through sendMessage. Inbound payloads enter onPayload,
 * which picks a handler by message id; each handler decodes the bytes, feeds the workout engine or
 * a registered callback, and returns the decoded message so reportErrorMessage can reject decoding
 * failures. The workout engine reports back through engineCallback, which forwards events to
 * listeners and mirrors them to the firmware, while a CountdownManager gates resuming and a
 * stuck-button flag marks starts with an error.
 */
package com.quamelia.einstein.Console.Treads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quamelia.einstein.Comm.NlsByteStream;
import com.quamelia.einstein.Comm.UCB.Messages.MsgTreadmillSetLift;
import com.quamelia.einstein.Comm.UCB.Messages.MsgTreadmillSetSpeed;
import com.quamelia.einstein.Comm.UCB.Messages.MsgTreadmillSetUnits;
import com.quamelia.einstein.Comm.UCB.Messages.MsgTreadmillSetWeight;
import com.quamelia.einstein.Comm.UCB.Messages.MsgWorkoutState;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbBleControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsg;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgBaseEeprom;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgBtcControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgByodStatus;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgConsoleReboot;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgError;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgLoggingControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgSbcDisconnect;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgStringDebug;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgUserInteraction;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Comm.UCB.UcbSerialService;
import com.quamelia.einstein.Console.Treads.Constants.SubSystem;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadBleWorkoutdata;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadEngineData;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadStreamData;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadWorkoutData;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfigManual;
import com.quamelia.einstein.Console.Treads.interfaces.BxtTreadEngineCallback;
import com.quamelia.einstein.Console.Treads.model.CountdownState;
import com.quamelia.einstein.MIP2.Callbacks.BtcDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.FtmsCallback;
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsUnits;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.ErrorLog;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.MIP2.DataTypes.UserData;
import com.quamelia.einstein.MIP2.Interfaces.BtcCapable;
import com.quamelia.einstein.MIP2.Interfaces.ConfigurableUser;
import com.quamelia.einstein.MIP2.Interfaces.FtmsCapable;
import com.quamelia.einstein.MIP2.Interfaces.Rebootable;
import com.quamelia.einstein.MIP2.WiredConsole;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses pick the serial service type; workoutEngine and programConfigList are not assigned in
 * this class, so workout calls, stream notifications and stuck-button or PWM error handling need
 * workoutEngine set first or they throw NullPointerException.
 */
public abstract class BaseSbcTreadConsole<T extends UcbSerialService> extends WiredConsole<T, BXTreadProgramConfig, BXTreadStreamData, BXTreadEngineData, BXTreadWorkoutData>
        implements Rebootable, FtmsCapable, BtcCapable, BXTInteraction, ConfigurableUser {

    /**
     * In milliseconds; a PWM failure while the engine is running, or within this window after it
     * last ran, is treated as in-workout instead of stopping the workout, e.g. 3000 ms since
     * running gives the in-workout broadcast.
     */
    private static final long MIN_TIME_MS_WORKOUT_RUNNING_CRITICAL_ERROR = 10000;
    private static final String SUBSYSTEM_CONSOLE_SDK = "CONSOLE_SDK";
    /**
     * Broadcast once per second by CriticalTask after a PWM failure has stopped the workout.
     */
    public static final String JRNY_SDK_CRITICAL_PWM_ERROR_MESSAGE = "com.quamelia.jrny.action.critical_error";
    /**
     * Broadcast once per PWM failure that arrives while running or within
     * MIN_TIME_MS_WORKOUT_RUNNING_CRITICAL_ERROR of running.
     */
    public static final String JRNY_SDK_CRITICAL_IN_WORKOUT_ERROR_MESSAGE = "com.quamelia.jrny.action.critical_in_workout_error";
    /**
     * Accumulates both stream and engine data; only engine updates post it to the firmware, so
     * stream values go out with the next engine post.
     */
    private final BXTreadBleWorkoutdata bleWorkoutData = new BXTreadBleWorkoutdata();
    private final NlsProductID productId;
    /**
     * Created during field initialization, before the constructor body; the anonymous callback
     * reads bleWorkoutData and other members only when the engine invokes it.
     */
    protected BxtTreadEngineCallback engineCallback = createEngineCallback();

    private BtcDataCallback btcDataCallback;
    private FtmsCallback ftmsCallback;
    /**
     * Holds the constructor's default profile until setUserData replaces it; only setUserData
     * sends weight and units to the treadmill, so the default is not transmitted.
     */
    private UserData userData;

    // ConfigurableUser
    private static final int DEFAULT_USER_ID = 0;
    // Rebootable
    private static final int DEFAULT_REBOOT_PARAM = 0;
    protected List<BXTreadProgramConfig> programConfigList;

    /**
     * May stay null; countdown completion still resumes the engine, but no observer is told.
     */
    private CountdownObserver countdownObserver;
    protected BxtTreadWorkoutEngine workoutEngine;

    private BXTreadProgramConfig currentProgramConfig;
    /**
     * Set true only together with saveLastError, so whenever it is true lastError is non-null,
     * which sendStuckButtonErrorMessage relies on; a BUTTON_UNSTUCK error clears it.
     */
    private boolean isButtonStuck = false;

    /**
     * Latches on the first stopping PWM failure so only one repeating broadcast timer is started;
     * nothing in this class resets it.
     */
    private boolean criticalError = false;
    // Last stuck-button error, reported again when a workout is started
    private UcbMsgError lastError;

    /**
     * Countdown state changes arrive at onCountdownChanged, which decides when the engine resumes.
     */
    private final CountdownManager countdownManager = new CountdownManager(this::onCountdownChanged);

    /**
     * Starts with the manual program and no countdown; configureWithCountdownSeconds can switch to
     * a timed countdown later.
     */
    public BaseSbcTreadConsole(Context context, NlsProductID productId, Class<T> serialClass) {
        super(context, serialClass);
        this.productId = productId;
        currentProgramConfig = ProgramConfigManual.get();
        countdownManager.configureWithoutCountdown();

        // TODO: Implement user data manipulation
        userData = new UserData(DEFAULT_USER_ID, NlsUnits.NLS_IMPERIAL, 150.0f);
        countdownManager.configureWithoutCountdown();

    }

    @Override
    public NlsProductID getProductId() {
        return productId;
    }

    /**
     * Posts the value unchanged with no range check; onSpeedChanged passes the engine's km/h value
     * here.
     */
    private void setSpeed(double speed){
        MsgTreadmillSetSpeed msgTreadmillSetSpeed = new MsgTreadmillSetSpeed(speed);
        sendMessage(Purpose.POST, msgTreadmillSetSpeed);
    }

    /**
     * Posts the engine's desired lift unchanged with no range check.
     */
    private void setIncline(int incline){
        MsgTreadmillSetLift msg = new MsgTreadmillSetLift(incline);
        sendMessage(Purpose.POST, msg);
    }



    @Override
    public void getPairedBtcDeviceName() {
        // GET on register 6; the reply arrives as a BTC_CONTROL payload and reaches
        // btcDataCallback through handleBtcControl.
        sendUcbMsgBtcControl(Purpose.GET, 6);
    }

    @Override
    public void btcLinkLastDevice() {
        // PUT on register 14; any reply follows the same BTC_CONTROL path as other
        // Bluetooth-classic requests.
        sendUcbMsgBtcControl(Purpose.PUT, 14);
    }

    /**
     * Shared by every Bluetooth-classic request: GET reads a register and PUT writes one, and
     * replies come back as BTC_CONTROL payloads.
     */
    private void sendUcbMsgBtcControl(Purpose purpose, int regId) {
        final UcbMsgBtcControl btcControlMessage = new UcbMsgBtcControl(regId);
        sendMessage(purpose, btcControlMessage);
    }

    @Override
    public void enableBtcPairing(boolean enable) {
        // Enable and disable write different registers, 0 and 1, instead of writing a value to one
        // register.
        int regId = enable ? 0 : 1;
        sendUcbMsgBtcControl(Purpose.PUT, regId);
    }

    @Override
    public void configureWithCountdownSeconds() {
        countdownManager.configureWithDefaultCountdownTimeSeconds();
    }

    @Override
    public void setCountdownObserver(CountdownObserver observer) {
        this.countdownObserver = observer;
    }

    @Override
    public void forceBtcDisconnect() {
        // PUT on register 4, sent like the other Bluetooth-classic writes.
        sendUcbMsgBtcControl(Purpose.PUT, 4);
    }

    @Override
    public void getBtcRecentDeviceList() {
        // GET on register 15; the list text is delivered through btcDataCallback as mText.
        sendUcbMsgBtcControl(Purpose.GET, 15);
    }

    @Override
    public void setBtcDataCallback(BtcDataCallback cb) {
        this.btcDataCallback = cb;
    }



    @Override
    public void disconnectPairedDevice() {
        // A single POST of BLE control 5 with no follow-up message.
        UcbBleControl ctrlMessage = new UcbBleControl(5);
        sendMessage(Purpose.POST, ctrlMessage);
    }

    @Override
    public void enableFtmsPairing(boolean enable) {
        // Enabling posts control 8 and then control 6, the same control
        // enableFtmsAdvertising(true) posts; disabling posts control 9, which advertising-off
        // shares.
        if (enable) {
            UcbBleControl ctrlMessage = new UcbBleControl(8);
            sendMessage(Purpose.POST, ctrlMessage);
            ctrlMessage = new UcbBleControl(6);
            sendMessage(Purpose.POST, ctrlMessage);
        } else {
            UcbBleControl ctrlMessage = new UcbBleControl(9);
            sendMessage(Purpose.POST, ctrlMessage);
        }
    }

    /**
     * Set the advertised name when pairing
     *
     * @param name advertised name
     */
    @Override
    public void setAdName(String name) {
        // Three messages in this order: control 7, the name as a PUT, then control 6, the control
        // enableFtmsAdvertising(true) also posts, so the name is written between the other two.
        UcbBleControl ctrlMessage = new UcbBleControl(7);
        sendMessage(Purpose.POST, ctrlMessage);
        ctrlMessage = new UcbBleControl(name);
        sendMessage(Purpose.PUT, ctrlMessage);
        ctrlMessage = new UcbBleControl(6);
        sendMessage(Purpose.POST, ctrlMessage);
    }

    @Override
    public void setFtmsCallback(FtmsCallback ftmsCallback) {
        this.ftmsCallback = ftmsCallback;
    }

    @Override
    public void enableFtmsAdvertising(boolean enable) {
        if (enable) {
            UcbBleControl ctrlMessage = new UcbBleControl(6);
            sendMessage(Purpose.POST, ctrlMessage);
        } else {
            UcbBleControl ctrlMessage = new UcbBleControl(9);
            sendMessage(Purpose.POST, ctrlMessage);
        }
    }

    @Override
    public void resetConsole() {
        // Always posts the reboot message with parameter 0; there is no way to pass another value
        // here.
        UcbMsgConsoleReboot ucbMsgConsoleReboot = new UcbMsgConsoleReboot(DEFAULT_REBOOT_PARAM);
        sendMessage(Purpose.POST, ucbMsgConsoleReboot);
    }

    public void sendWorkoutState(NlsWorkoutState state) {
        // Also called by engineCallback on every engine state change, so the firmware follows the
        // engine's state.
        sendMessage(Purpose.POST, new MsgWorkoutState(state));
    }

    @Override
    public void intendDisconnectConsole(UcbMsgSbcDisconnect.Reason reason) {
        // Posts the disconnect reason to the firmware; no local state changes here.
        this.sendMessage(Purpose.POST, new UcbMsgSbcDisconnect(reason));
    }

    @Override
    public void setUserData(UserData userData) {
        // Stored before sending, so getUserData reflects the new profile even while the messages
        // are in flight; a null argument throws when weight is read.
        this.userData = userData;
        MsgTreadmillSetWeight msgTreadmillSetWeight = new MsgTreadmillSetWeight(userData.weight);
        sendMessage(Purpose.POST, msgTreadmillSetWeight);

        // The units flag is true only for NLS_IMPERIAL; any other NlsUnits value sends false.
        if (userData.units == NlsUnits.NLS_IMPERIAL) {
            sendMessage(Purpose.POST, new MsgTreadmillSetUnits(true));
        } else {
            sendMessage(Purpose.POST, new MsgTreadmillSetUnits(false));
        }
    }

    @Override
    public UserData getUserData() {
        return userData;
    }
    
    public void setLoggingEnabled(boolean loggingEnabled) {
        // The second constructor argument is fixed at 0 for both enabling and disabling.
        sendMessage(Purpose.POST, new UcbMsgLoggingControl(loggingEnabled, 0));
    }

    @Override
    public NlsWorkoutState getWorkoutState() {
        return workoutEngine.getWorkoutState();
    }

    @Override
    public int workoutReady() {
        // Returns an error code rather than a boolean: BUTTON_STUCK while the stuck flag is set,
        // otherwise NONE.
        return isButtonStuck ? NlsFwErrorType.BUTTON_STUCK : NlsFwErrorType.NONE;
    }

    @Override
    public void startWorkout() {
        Log.d(TAG, "Starting workout program config: " + currentProgramConfig.toString());
        int fwError = NlsFwErrorType.NONE;
        // A stuck button does not block the start; the engine receives BUTTON_STUCK as fwError and
        // the saved error is reported again to the error reporter and mFwErrorCallback.
        if (isButtonStuck) {
            fwError = NlsFwErrorType.BUTTON_STUCK;
            sendStuckButtonErrorMessage();
        }
        workoutEngine.startWorkout(currentProgramConfig, fwError, uuid);
        // Turned on after the engine starts; onWorkoutComplete turns it off again.
        setLoggingEnabled(true);
    }

    @Override
    public void pauseWorkout() {
        // The countdown is reset first so a pending countdown cannot complete later and resume a
        // workout that was just paused.
        countdownManager.reset();
        workoutEngine.pauseWorkout();
    }

    @Override
    public void resumeWorkout() {
        // Only starts the countdown; onCountdownChanged resumes the engine once the countdown
        // reports completed.
        countdownManager.start();
    }

    @Override
    public void stopWorkout() {
        // reset returns true when it cancelled a running countdown; then only the countdown stops
        // and the engine is left in its current state, otherwise the engine stops the workout.
        boolean didCancelCountdown = countdownManager.reset();
        if (!didCancelCountdown) {
            workoutEngine.stopWorkout();
        }
    }

    @Override
    public List<BXTreadProgramConfig> getProgramConfigList() {
        return programConfigList;
    }

    @Override
    public BXTreadProgramConfig getSelectedProgramConfig() {
        return currentProgramConfig;
    }

    @Override
    public void setProgramConfig(BXTreadProgramConfig programConfig) {
        currentProgramConfig = programConfig;
    }

    /**
     * Replays the saved stuck-button error through the same reporting path as processMsgError, but
     * without any ACK to the firmware.
     */
    private void sendStuckButtonErrorMessage() {

        reportError(SubSystem.getName(lastError.subsystem), lastError.getErrorMsg());

        if(mFwErrorCallback != null){
            mFwErrorCallback.onFwMsg(lastError.getErrortype(),
                    lastError.getSubsystem(),
                    lastError.getLevel(),
                    lastError.getTimestamp(),
                    lastError.getErrorMsg());
        }
        Log.d(TAG, "ErrType: " + lastError.getErrortype() + " Err sys: " +
                lastError.getSubsystem() + " msg: " +
                lastError.getErrorMsg() + " lvl: " +
                lastError.getLevel() + " time: " +
                lastError.getTimestamp() + " state: " +
                lastError.getSystemstate());

    }

    @Override
    protected void onPayload(byte[] payload) {
        // The message id and the object bytes are both taken from the raw payload before dispatch;
        // handlers only see the object bytes.
        UcbMessageIds messageId = NlsByteStream.ucbGetMsgId(payload);
        byte[] objectBytes = NlsByteStream.ucbExtractObjectBytes(payload);
        UcbMsg msg = null;

        // Stream notifications are left out of this per-message debug log line.
        if (messageId != UcbMessageIds.STREAM_NTFCN) {
            Log.d(TAG, "onObjectBytes: " + messageId.name());
        }
        // Each handler returns its decoded message or null; null means nothing was decoded or no
        // consumer was registered, and it skips the decoding check, as does any id handled by
        // default.
        switch (messageId) {
            case USER_INTERACTION:
                msg = handleUserInteractionEvent(objectBytes);
                break;
            case DEBUG_MESSAGE:
                msg = new UcbMsgStringDebug(objectBytes);
                break;
            case STREAM_NTFCN:
                msg = handleStreamNotification(objectBytes);
                break;
            case BLE_BYOD_STATUS:
                msg = handleBleByodStatus(objectBytes);
                break;
            case BASE_EEPROM:
                msg = handleBaseEepromError(objectBytes);
                break;
            case MSG_ERROR:
                msg = handleMsgError(objectBytes);
                break;
            case SYSTEM_DATA:
                msg = handleSystemData(objectBytes);
                break;
            case ERROR_LOG:
                msg = handleErrorLog(objectBytes);
                break;
            case BTC_CONTROL:
                msg = handleBtcControl(objectBytes);
                break;
            case TERRAIN_MAP:
                msg = handleTerrainMap(objectBytes);
                break;
            default:
                // not implemented/handled currently
                break;
        }
        // Checked after dispatch, so handlers and callbacks have already run by the time a
        // decoding error throws out of onPayload.
        reportErrorMessage(msg, messageId);
    }

    /**
     * Order is fixed: log, type-specific handling, forward to mFwErrorCallback if set, then ACK
     * the firmware with an error built from the same fields.
     */
    private void processMsgError(UcbMsgError ucbMsg, byte[] objectBytes) {
        int type = ucbMsg.getErrortype();
        Log.d(TAG, "ErrType: " + type + " Err sys: " +
                ucbMsg.getSubsystem() + " msg: " +
                ucbMsg.getErrorMsg() + " lvl: " +
                ucbMsg.getLevel() + " time: " +
                ucbMsg.getTimestamp() + " state: " +
                ucbMsg.getSystemstate());
        // Stuck and unstuck only toggle the flag; the stuck case also saves the error for later
        // starts and stops a running workout.
        if(type == NlsFwErrorType.BUTTON_STUCK) {
            isButtonStuck = true;
            // keep the error so it can be reported again when a workout is started
            saveLastError(ucbMsg, objectBytes);
            stopWorkoutOnStuckError();
        } else if(type == NlsFwErrorType.BUTTON_UNSTUCK) {
            isButtonStuck = false;
        } else if(type == NlsFwErrorType.MCB_PWM_FAIL) {
            processMcbPwmError();
        } else {
            Log.d(TAG, "onPayload: MSG_ERROR Unhandled error" + TAG + " ErrType: " + ucbMsg.getErrortype() + " Err sys: " + ucbMsg.getSubsystem());
        }
        if(mFwErrorCallback != null){
            mFwErrorCallback.onFwMsg(ucbMsg.getErrortype(),
                    ucbMsg.getSubsystem(),
                    ucbMsg.getLevel(),
                    ucbMsg.getTimestamp(),
                    ucbMsg.getErrorMsg());
        }
        // The ACK copies subsystem, message, level, timestamp, system state and type into a new
        // error message instead of reusing the decoded one.
        final UcbMsgError msgAck = new UcbMsgError(ucbMsg.getSubsystem(),
                ucbMsg.getErrorMsg(),
                ucbMsg.getLevel(),
                ucbMsg.getTimestamp(),
                ucbMsg.getSystemstate(),
                ucbMsg.getErrortype());
        sendMessage(Purpose.ACK, msgAck);
    }

    private void processMcbPwmError() {

        boolean isWorkoutRunning = (workoutEngine.getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_RUNNING);
        boolean isMinTimeWorkoutTimeValid = (workoutEngine.timeSinceLastRunning() < MIN_TIME_MS_WORKOUT_RUNNING_CRITICAL_ERROR);
        // Stops only when the engine is not running and last ran at least 10000 ms ago; e.g.
        // paused with 12000 ms since running stops the workout, while running, or paused 3000 ms
        // ago, only sends the in-workout broadcast.
        boolean shouldStopWorkout =  (!isWorkoutRunning && !isMinTimeWorkoutTimeValid);

        if(shouldStopWorkout) {
            Log.d(TAG, "onPayload: MSG_ERROR STOP WORKOUT for NLS_MCB_PWM_FAIL");
            stopWorkout();

            // The flag check keeps repeated PWM failures from starting additional timers; the
            // first failure's timer keeps broadcasting.
            if (!criticalError) {
                TimerTask clearTask = new CriticalTask();
                Timer timer = new Timer();
                // No initial delay and a 1000 ms period, so the first broadcast goes out
                // immediately and then once per second.
                timer.schedule(clearTask, 0L, 1000);
            }
            criticalError = true;

        } else {
            Log.d(TAG, "onPayload: MSG_ERROR for NLS_MCB_PWM_FAIL");
            weakRefContext.get().sendBroadcast(new Intent(JRNY_SDK_CRITICAL_IN_WORKOUT_ERROR_MESSAGE));
        }

    }

    /**
     * Runs on the Timer's background thread, not the caller's thread, and reads the context
     * through the weak reference on each run.
     */
    private class CriticalTask extends java.util.TimerTask {
        @Override
        public void run() {
            Log.e(TAG, "CRITICAL ERR: MCB PWM has failed. Sending broadcasts to Launcher.");
            Context context = weakRefContext.get();
            context.sendBroadcast(new Intent(JRNY_SDK_CRITICAL_PWM_ERROR_MESSAGE));
        }
    }

    /**
     * Only a running workout is stopped; in other states nothing happens here, and the stuck flag
     * still marks the next startWorkout with BUTTON_STUCK.
     */
    private void stopWorkoutOnStuckError() {

        // TODO: Consider - what happens if button gets stuck in between workout states?
        if (workoutEngine.getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            Log.d(TAG, "onPayload: MSG_ERROR STOP WORKOUT for NLS_BUTTON_STUCK");
            stopWorkout();
        }
    }

    /**
     * The first saved error is rebuilt from the raw object bytes; later ones keep the already
     * decoded instance, so lastError is a UcbMsgError in both cases.
     */
    private void saveLastError(UcbMsgError ucbMsg, byte[] payload) {
        if(lastError == null) {
            lastError = new UcbMsgError(payload);
        } else {
            lastError = ucbMsg;
        }
    }

    private UcbMsg handleUserInteractionEvent(byte[] objectBytes) {
        UcbMsgUserInteraction ucbMsg = new UcbMsgUserInteraction(objectBytes);
        // The message is returned only when notifyUserInteractionOccurred reports it was handled,
        // so unhandled interactions skip the decoding check.
        return notifyUserInteractionOccurred(ucbMsg.interactionType, ucbMsg.value) ? ucbMsg : null;
    }

    private UcbMsg handleStreamNotification(byte[] objectBytes) {
        UcbMsg msg;
        BXTtreadStreamNotification ucbMsg = new BXTtreadStreamNotification(objectBytes);
        msg = ucbMsg;
        // Every stream notification goes to the engine, and the message is always returned so its
        // decoding status is checked.
        workoutEngine.updateStreamData(ucbMsg);
        return msg;
    }

    private UcbMsg handleBleByodStatus(byte[] objectBytes) {
        UcbMsgByodStatus ucbMsg = new UcbMsgByodStatus(objectBytes);
        // The status is decoded even without a callback, but without one it is neither delivered
        // nor returned.
        if(ftmsCallback != null) {
            Log.d(TAG, "onPayload: BLE_BYOD_STATUS " + ucbMsg.status.name());
            ftmsCallback.onFtmsData(ucbMsg.status, "BYOD");
            return ucbMsg;
        }
        return null;
    }

    private UcbMsg handleBaseEepromError(byte[] objectBytes) {
        UcbMsgBaseEeprom ucbMsg = new UcbMsgBaseEeprom(objectBytes);
        // With no EEPROM callback the decoded message is dropped and null is returned.
        if (eepromReadCallback != null) {
            eepromReadCallback.onResponse(ucbMsg.s);
            return ucbMsg;
        }
        return null;
    }

    private UcbMsg handleMsgError(byte[] objectBytes) {
        UcbMsg msg;
        UcbMsgError ucbMsg = new UcbMsgError(objectBytes);
        reportError(SubSystem.getName(ucbMsg.subsystem), ucbMsg.getErrorMsg());
        processMsgError(ucbMsg, objectBytes);
        msg = ucbMsg;
        return msg;
    }

    private UcbMsg handleSystemData(byte[] objectBytes) {
        UcbMsg msg = null;
        // SystemData is only decoded when a consumer exists; otherwise an error is logged and null
        // returned.
        if (systemDataAvailable != null) {
            SystemData ucbMsg = new SystemData(objectBytes);
            msg = ucbMsg;
            systemDataAvailable.onSystemDataAvailable(ucbMsg);
        } else {
            Log.e(TAG, "SystemData callback not set ");
        }
        return msg;
    }

    private UcbMsg handleErrorLog(byte[] objectBytes) {
        UcbMsg msg = null;
        // Same rule as system data: decode and deliver only when errorLogAvailable is set.
        if (errorLogAvailable != null) {
            ErrorLog ucbMsg = new ErrorLog(objectBytes);
            msg = ucbMsg;
            errorLogAvailable.onErrorLogAvailable(ucbMsg);
        } else {
            Log.e(TAG, "ErrorLog callback not set ");
        }
        return msg;
    }

    private UcbMsg handleBtcControl(byte[] objectBytes) {
        UcbMsg msg = null;
        // Without a BTC callback the bytes are not decoded at all.
        if (btcDataCallback != null) {
            final UcbMsgBtcControl ucbMsg = new UcbMsgBtcControl(objectBytes);
            btcDataCallback.onBtcData(ucbMsg.mText);
            msg = ucbMsg;
        }
        return msg;
    }

    private void reportErrorMessage(UcbMsg msg, UcbMessageIds messageId) {
        // The cached system data is read even when msg is null, but it is only used to build the
        // error text.
        SystemData systemData = serialService.getCachedSystemData();

        if (msg != null) {
            int msgError = msg.getError();
            // 1 and 2 are the decoding error codes of a message
            if (msgError == 1 || msgError == 2) {
                String errMsg = String.format(Locale.getDefault(),
                        "Decoding Error: %s. api: %s fw: %s_%d.%d.%d ",
                        messageId.name(),
                        "5.4.13",
                        systemData.buildVariant,
                        systemData.semanticMajor,
                        systemData.semanticMinor,
                        systemData.semanticBugFix
                );
                reportError(SUBSYSTEM_CONSOLE_SDK, errMsg);
                // Reported first, then thrown, so the report survives even if the caller of
                // onPayload catches the exception.
                throw new RuntimeException(errMsg);
            }
        }
    }

    /**
     * The observer sees every state, including the completed one, before the engine is resumed.
     */
    private void onCountdownChanged(CountdownState countdownState) {
        if (countdownObserver != null) {
            countdownObserver.onCountdownState(countdownState);
        }

        if (countdownState.isCompleted()) {
            workoutEngine.resumeWorkout();
        }
    }

    private BxtTreadEngineCallback createEngineCallback() {

        return new BxtTreadEngineCallback() {
            @Override
            public void onStreamDataAvailable(BXTreadStreamData streamData) {
                notifyStreamDataAvailable(streamData);
                // Stream data only updates the BLE workout data; it reaches the firmware with the
                // next engine-data post.
                bleWorkoutData.updateWithStreamData(streamData);
            }

            @Override
            public void onEngineData(BXTreadEngineData engineData) {
                notifyEngineDataAvailable(engineData);
                bleWorkoutData.updateWithEngineData(engineData);
                // The whole accumulated BLE workout object is posted on each engine update.
                sendMessage(Purpose.POST, bleWorkoutData);
            }

            @Override
            public void onWorkoutStateChange(NlsWorkoutState toState) {
                notifyWorkoutStateChange(toState);
                // Listeners are told first, then the new state is posted to the firmware.
                sendWorkoutState(toState);
            }

            @Override
            public void onWorkoutComplete(BXTreadWorkoutData bxtWorkoutData) {
                notifyWorkoutCompleted(bxtWorkoutData);
                // Pairs with the setLoggingEnabled(true) in startWorkout, so logging runs from
                // start to completion.
                setLoggingEnabled(false);
            }

            @Override
            public void onProgramConfigChanged(BXTreadProgramConfig programConfig) {
                notifyProgramConfigUpdated(programConfig);
            }

            @Override
            public void onSpeedChanged(float kmph) {
                // The float km/h value is widened to double for setSpeed.
                BaseSbcTreadConsole.this.setSpeed(kmph);
            }

            @Override
            public void onInclineChanged(int desiredlift) {
                BaseSbcTreadConsole.this.setIncline(desiredlift);
            }
        };
    }

    /**
     * Hook for TERRAIN_MAP payloads; returning null here ignores them and skips the decoding
     * check, and subclasses can override it to decode them.
     */
    protected UcbMsg handleTerrainMap(byte[] bytes) {
        return null;
    }
}
