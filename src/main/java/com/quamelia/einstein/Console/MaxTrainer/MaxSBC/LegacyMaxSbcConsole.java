/*
 * Adds terrain-map routes to the SBC console. getEtwProgramConfig requests a route's map by index,
 * and the reply messages arrive through handleTerrainMapMessage, which feeds them to a
 * TerrainMapAssembler. Once the map is complete, it is turned into a frame-based ETW program
 * config and posted to the registered callback. Route lookups use TerrainMapsMax, and the
 * auto-adjust, frame time and frame emulation calls are passed to the workout engine.
 */
package com.quamelia.einstein.Console.MaxTrainer.MaxSBC;

import android.content.Context;

import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsg;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgTerrainMap;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Comm.UCB.UcbSerialService;
import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalFrame;
import com.quamelia.einstein.Console.MaxTrainer.Programs.TerrainMapsMax;
import com.quamelia.einstein.MIP2.Callbacks.EtwProgramConfigCallback;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;
import com.quamelia.einstein.MIP2.Interfaces.AutoAdjustCapable;
import com.quamelia.einstein.MIP2.TerrainMaps.TerrainMaps;
import com.quamelia.einstein.Util.TerrainMapAssembler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LegacyMaxSbcConsole extends BaseMaxSbcConsole<UcbSerialService> implements AutoAdjustCapable<MTProgramConfig> {

    /**
     * One assembler lives for the console's lifetime and collects map messages across calls until
     * isMapComplete reports true.
     */
    private final TerrainMapAssembler assembler;
    protected EtwProgramConfigCallback<MTProgramConfig> etwConfigCallback;

    public LegacyMaxSbcConsole(Context context, NlsProductID productId) {
        super(context, productId, UcbSerialService.class);
        assembler = new TerrainMapAssembler();
    }

    @Override
    protected UcbMsg handleTerrainMapMessage(UcbMessageIds msgId, byte[] objectBytes) {
        UcbMsg response = null;
        // Without an ETW callback, terrain map messages are not parsed or assembled, and null is
        // returned.
        if (etwConfigCallback != null) {
            final UcbMsgTerrainMap terrainMapMsg = new UcbMsgTerrainMap(objectBytes);
            response = terrainMapMsg;
            assembler.addMsg(terrainMapMsg);
            if (assembler.isMapComplete()) {
                ArrayList<MTSubInterval> intervals = new ArrayList<>();
                ArrayList<UcbMsgTerrainMap.TerrainEntry> map = assembler.build();
                // Every entry except the last yields one interval, built from its index, the
                // resistance for its incline, its road type and the next entry's frameNum. For
                // example, a 3-entry map gives 2 intervals, and a map of 0 or 1 entries gives
                // none.
                for (int i = 0; i < map.size() - 1; i++) {
                    intervals.add(new MTSubIntervalFrame(
                            NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                            i,
                            TerrainMapsMax.getResistance(map.get(i).angleOfIncline),
                            map.get(i + 1).frameNum,
                            map.get(i).roadType

                    ));
                }

                // The program ID and type mark this as a frame-based ETW program originating at
                // the console; both boolean arguments are passed as true.
                MTProgramConfig config = new MTProgramConfig(MTProgramId.NLS_ETW_FRAMES,
                        NlsProgramType.NLS_BK_GOAL_ETW_FRAMES, true, true, intervals, NlsOriginator.NLS_CONSOLE);


                // The finished config is delivered through callbackHandler instead of being called
                // directly from the payload path.
                callbackHandler.post(() -> etwConfigCallback.onProgramConfig(config));

            }

        }
        return response;
    }


    @Override
    public boolean getEtwProgramConfig(String routeUUID) {
        boolean result = false;
        // An unknown UUID sends nothing and returns false. A known UUID sends a GET for its index
        // and returns true, and the map arrives later through handleTerrainMapMessage.
        if (TerrainMapsMax.containsKey(routeUUID)) {
            sendMessage(Purpose.GET, new UcbMsgTerrainMap(0, TerrainMapsMax.getIndex(routeUUID)));
            result = true;
        }
        return result;

    }

    @Override
    public Set<String> getRouteUUIDs() {
        return TerrainMapsMax.getUUIDs();
    }

    @Override
    public List<Integer> getRouteIndexes() {
        return TerrainMapsMax.getRouteIndexes();
    }

    @Override
    public String getRouteName(String routeUUID) {
        // getName signals an unknown UUID with the text "Invalid ID". That text is still returned
        // after the error is reported and passed to the error callback.
        String name = TerrainMaps.getName(routeUUID);

        if (name.equals("Invalid ID")) {

            String message = "ETW UUID invalid: " + routeUUID;
            reportError("JRNY", message);
            if (mErrorCallback != null) {
                mErrorCallback.onError(NlsErrorCondition.NLS_REQ_INVALID_UUID, message);
            }
        }
        return name;
    }

    @Override
    public void setEtwProgramConfigCallback(EtwProgramConfigCallback<MTProgramConfig> callback) {
        this.etwConfigCallback = callback;
    }

    @Override
    public int getTerrainMapCount() {
        // Counts the UUID set, so the result always equals the size of getRouteUUIDs.
        return TerrainMapsMax.getUUIDs().size();
    }

    @Override
    public void updateFrameTime(double milliseconds) {
        workoutEngine.updateFrameTime(milliseconds);
    }

    @Override
    public void enableAutoAdjust(boolean enabled) {
        workoutEngine.enableEtwAutoAdjustment(enabled);
    }

    @Override
    public boolean isAutoAdjustEnabled() {
        return workoutEngine.isEtwAutoAdjustmentEnabled();
    }


    protected void setFrameEmulation(boolean enabled) {
        workoutEngine.setFrameEmulation(enabled);
    }

    @Override
    public NlsProductID getProductId() {
        // Returns the ID given to the constructor; M9 and M15 override this method to return a
        // constant.
        return productId;
    }


}
