/*
 * Drives a BXT treadmill console over the UCB serial service. It builds a BxtTreadWorkoutEngine
 * for the product id, turns console key and knob events into speed, incline, pause, resume and
 * stop calls on that engine, and filters which emergency-stop events are passed on. Route requests
 * go out as terrain-map GET messages. The replies arrive in handleTerrainMap, where the shared
 * assembler pieces them together and hands them to the ETW callback as a frame-based program. A
 * receiver registered at construction toggles treadmill emulation and pauses a running workout
 * when the screen turns off.
 */
package com.quamelia.einstein.Console.Treads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.quamelia.einstein.Comm.UCB.Messages.MsgTreadmillEmulation;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsg;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgTerrainMap;
import com.quamelia.einstein.Comm.UCB.UcbSerialService;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTProgramId;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubInterval;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubIntervalFrame;
import com.quamelia.einstein.MIP2.Callbacks.EtwProgramConfigCallback;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.Constants.UserInteractionType;
import com.quamelia.einstein.MIP2.Interfaces.AutoAdjustCapable;
import com.quamelia.einstein.MIP2.TerrainMaps.TerrainMaps;
import com.quamelia.einstein.Util.TerrainMapAssembler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class BXT extends BaseSbcTreadConsole<UcbSerialService> implements AutoAdjustCapable<BXTreadProgramConfig>  {

    public static final String SET_EMULATION_ACTION = "com.quamelia.consoleSDK.BXTtreadmill.SET_EMULATION_ACTION";

    /**
     * After an E-stop replace, removals keep being suppressed until the count passes this limit,
     * that is, until it reaches 3.
     */
    private static final int MAX_REMOVED_STOP_KEY_EVENTS = 2;
    /**
     * Counts E_STOP_REMOVED events since the last reset; it only grows or resets to 0, so it is
     * never negative.
     */
    private int stopKeyRemovedEventCount = 0;
    /**
     * The last E-stop type recorded by the filter; it stays null until the first E-stop event
     * arrives.
     */
    private UserInteractionType stopKeyPreviousInteractionType;

    /**
     * Keeps terrain-map messages across handleTerrainMap calls until a whole map is present.
     */
    private TerrainMapAssembler assembler = new TerrainMapAssembler();

    /**
     * Receives each assembled ETW program; while it is null, incoming terrain-map payloads are not
     * decoded.
     */
    protected EtwProgramConfigCallback<BXTreadProgramConfig> etwConfigCallback;

    public BXT(Context context, NlsProductID productId){
        super(context, productId, UcbSerialService.class);

        // getProductId is called after the base constructor, so a subclass that overrides it with
        // a constant gives the engine its own model id.
        workoutEngine = new BxtTreadWorkoutEngine(context, getProductId(), engineCallback);
        programConfigList = workoutEngine.getPrograms();

        registerEmulationActionReceiver(context);
    }

    /**
     * With a null context nothing is registered, so this instance gets neither emulation
     * broadcasts nor screen-off pauses.
     */
    private void registerEmulationActionReceiver(Context context) {
        if (context != null) {
            IntentFilter filter = new IntentFilter(SET_EMULATION_ACTION);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // From API 33 the receiver is registered as not exported; on earlier versions, senders
            // must instead hold the package's .permission.INTERNAL permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter, context.getPackageName() + ".permission.INTERNAL", null);
            }
        } else {
            Log.e(TAG, "Instantiation. Context Reference lost!");
        }
    }

    @Override
    protected void onInitEngine(Context context) {
        super.onInitEngine(context);
        workoutEngine = new BxtTreadWorkoutEngine(context, getProductId(), engineCallback);
    }

    protected final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (Objects.equals(action, SET_EMULATION_ACTION)) {
                Bundle extras = intent.getExtras();
                // The extra is lowercased before the exact match, so "TRUE" or "True" enables
                // emulation, while any other text, such as "yes", disables it.
                String value = extras.getString("boolean").toLowerCase();
                boolean matches = value.matches("true");
                sendMessage(Purpose.POST,new MsgTreadmillEmulation(matches));
            } else if (Objects.equals(action, Intent.ACTION_SCREEN_OFF)) {
                pauseWorkoutOnScreenOff();
            }
        }
    };

    /**
     * Only a running workout is paused; a workout in any other state is left as it is.
     */
    private void pauseWorkoutOnScreenOff() {
        if (workoutEngine.getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_RUNNING)
            pauseWorkout();
    }

    @Override
    public boolean getEtwProgramConfig(String routeUUID) {
        boolean valid = false;

        // An unknown route returns false and sends nothing; for a known route, the reply comes
        // back later through handleTerrainMap.
        if (TerrainMaps.containsKey(routeUUID)) {
            sendMessage(Purpose.GET, new UcbMsgTerrainMap(0, TerrainMaps.getIndex(routeUUID)));
            valid = true;
        }

        return valid;
    }

    @Override
    public Set<String> getRouteUUIDs(){
        return TerrainMaps.getUUIDs();
    }

    @Override
    public List<Integer> getRouteIndexes() {
        return TerrainMaps.getRouteIndexes();
    }

    protected void setFrameEmulation(boolean isEnable)
    {
        workoutEngine.setFrameEmulation(isEnable);
    }

    @Override
    public String getRouteName(String routeUUID){
        String routeName = TerrainMaps.getName(routeUUID);
        // TerrainMaps gives the text "Invalid ID" for an unknown UUID. The error is then reported,
        // and the error callback is told if one is set, but the text is still returned.
        if (Objects.equals(routeName, "Invalid ID")){
            String logMsg = "ETW UUID invalid: " + routeUUID;
            reportError("JRNY", logMsg);
            if (mErrorCallback != null) {
                mErrorCallback.onError(NlsErrorCondition.NLS_REQ_INVALID_UUID, logMsg);
            }
        }
        return routeName;
    }

    @Override
    public void setEtwProgramConfigCallback(EtwProgramConfigCallback<BXTreadProgramConfig> callback) {
        etwConfigCallback = callback;
    }

    @Override
    public int getTerrainMapCount() {
        return TerrainMaps.getUUIDs().size();
    }

    @Override
    public void updateFrameTime(double framesPerSec){
        workoutEngine.updateFrameTime(framesPerSec);
    }

    @Override
    protected UcbMsg handleTerrainMap(byte[] payload) {
        UcbMsgTerrainMap msg = null;
        // Without a callback, the payload is dropped and null is returned.
        if (etwConfigCallback != null) {
            msg = new UcbMsgTerrainMap(payload);
            assembler.addMsg(msg);
            if (assembler.isMapComplete()) {
                BXTreadProgramConfig program;
                ArrayList<BXTreadSubInterval> intervals = new ArrayList<>();
                // Each interval takes entry i's incline and road type and entry i+1's frame
                // number, so n entries give n-1 intervals. For example, entries at frames 0, 120
                // and 300 give two intervals, ending at 120 and 300.
                ArrayList<UcbMsgTerrainMap.TerrainEntry> entries = assembler.build();
                for (int i = 0; i < entries.size()-1; i++) {
                    intervals.add(new BXTreadSubIntervalFrame(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, i,0 ,entries.get(i).angleOfIncline,
                            entries.get(i + 1).frameNum, entries.get(i).roadType));
                }
                program = new BXTreadProgramConfig(BXTProgramId.NLS_TM_PROG_ETW_FRAMES, NlsProgramType.NLS_TM_GOAL_ETW_FRAMES, true, true, intervals, NlsOriginator.NLS_CONSOLE);

                etwConfigCallback.onProgramConfig(program);
            }
        }
        // The decoded message is returned even while the map is still incomplete.
        return msg;
    }

    @Override
    public void enableAutoAdjust(boolean enable) {
        workoutEngine.enableEtwAutoAdjustment(enable);
    }

    @Override
    public boolean isAutoAdjustEnabled() {
        return workoutEngine.isEtwAutoAdjustmentEnabled();
    }

    /**
     * Applies the event to the engine first, then forwards it through the base class only if the
     * E-stop filter allows it; because of the && short-circuit, a suppressed event never reaches
     * the base method.
     */
    @Override
    protected boolean notifyUserInteractionOccurred( UserInteractionType type, float val)
    {
        switch(type) {
            case INCLINE:
                // The float is truncated, so 5.9 sets incline 5.
                workoutEngine.setIncline((int) val);
                break;
            case SPEED:
                workoutEngine.setSpeed(val);
                break;
            case STOP_BUTTON:
                // Stop pauses a running workout and stops a paused one, so two presses end a
                // running workout.
                if (workoutEngine.getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_RUNNING)
                    pauseWorkout();
                else if (workoutEngine.getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_PAUSED)
                    stopWorkout();
                break;
            case START_BUTTON:
                // Start has no effect unless the workout is paused.
                if (workoutEngine.getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_PAUSED)
                    resumeWorkout();
                break;
            // Pulling the E-stop always stops the workout, even when its callback is then
            // suppressed.
            case E_STOP_REMOVED:
                stopWorkout();
                break;
        }

        boolean shouldSendInteractionCallback = shouldSendInteractionCallback(type);

        return shouldSendInteractionCallback && super.notifyUserInteractionOccurred(type, val);
    }

    /**
     * Checks if USER_INTERACTION callback should be sent to the external app.
     * Callback is always sent for interaction types other than E_STOP_REMOVED and E_STOP_REPLACED;
     * for those the logic checks the combination of E_STOP_REMOVED and E_STOP_REPLACED events that were
     * received from the console.
     *
     * @param userInteractionType the current user interaction type as received from the console
     * @return boolean value indicating if callback should be sent
     */
    private boolean shouldSendInteractionCallback(UserInteractionType userInteractionType) {

        switch (userInteractionType) {
            case E_STOP_REMOVED:
                // The first E-stop removal ever seen is counted and forwarded.
                if (stopKeyPreviousInteractionType == null) {
                    stopKeyRemovedEventCount += 1;
                    stopKeyPreviousInteractionType = userInteractionType;
                    return true;
                } else if (stopKeyRemovedEventCount == 0) {
                    stopKeyRemovedEventCount += 1;
                    return false;
                }else if (stopKeyRemovedEventCount > 0){
                    return shouldSendInteractionCallbackIfStopCounterAboveZero(userInteractionType);
                }
            // A replace clears the count, records itself as the previous type and is always
            // forwarded.
            case E_STOP_REPLACED:
                resetStopKeyEventCounter();
                stopKeyPreviousInteractionType = userInteractionType;
                return true;
            default:
                return true;
        }
    }

    /**
     * Trace after a replace: the 1st, 2nd and 3rd removals raise the count from 0 to 3 and are
     * suppressed. The 4th finds 3 above the limit, so it is forwarded, the previous type becomes
     * E_STOP_REMOVED and the count resets. From then on, removals stay suppressed until the next
     * replace.
     */
    private boolean shouldSendInteractionCallbackIfStopCounterAboveZero(UserInteractionType userInteractionType) {
        if (stopKeyPreviousInteractionType == UserInteractionType.E_STOP_REPLACED){
            if (stopKeyRemovedEventCount > MAX_REMOVED_STOP_KEY_EVENTS){
                stopKeyPreviousInteractionType = userInteractionType;
                resetStopKeyEventCounter();
                return true;
            }else {
                stopKeyRemovedEventCount += 1;
                return false;
            }
        }else {
            stopKeyRemovedEventCount += 1;
            return false;
        }
    }

    private void resetStopKeyEventCounter() {
        stopKeyRemovedEventCount = 0;
    }

}
