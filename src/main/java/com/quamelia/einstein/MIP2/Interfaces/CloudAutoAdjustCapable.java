/*
 * Like AutoAdjustCapable, but the app supplies the routes as TerrainMap objects, either one or a
 * list, and picks one by integer map id instead of by a route UUID stored on the console. Frame
 * time and the auto adjust switch are declared here too.
 */
package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.EtwProgramConfigCallback;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.TerrainMaps.TerrainMap;

import java.util.ArrayList;
import java.util.List;

/**
 * A console that follows a route's terrain map handed to it by the app.
 */
public interface CloudAutoAdjustCapable<CONF extends ProgramConfig> {

    void setEtwProgramConfigCallback(EtwProgramConfigCallback<ProgramConfig> callback);

    List<Integer> getRouteIDs();

    void setTerrainMaps(ArrayList<TerrainMap> terrainMaps);

    void setTerrainMap(TerrainMap terrainMap);

    void setETWProgramConfig(int mapId);

    int getTerrainMapCount();

    void updateFrameTime(double frameTime);

    void enableAutoAdjust(boolean enable);

    boolean isAutoAdjustEnabled();
}
