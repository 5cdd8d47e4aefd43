/*
 * Declares what a console needs to follow a route stored on it: looking routes up by UUID, index
 * or name, a callback for a route's program config, the current video frame time and a switch for
 * automatic adjustment.
 */
package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.EtwProgramConfigCallback;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;

import java.util.List;
import java.util.Set;

/**
 * A console that follows a route's terrain map (explore-the-world program) held on the console.
 */
public interface AutoAdjustCapable<CONF extends ProgramConfig> {

    boolean getEtwProgramConfig(String routeUUID);

    Set<String> getRouteUUIDs();

    List<Integer> getRouteIndexes();

    String getRouteName(String routeUUID);

    void setEtwProgramConfigCallback(EtwProgramConfigCallback<CONF> callback);

    int getTerrainMapCount();

    void updateFrameTime(double frameTime);

    void enableAutoAdjust(boolean enable);

    boolean isAutoAdjustEnabled();
}
