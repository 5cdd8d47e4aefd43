package com.quamelia.einstein.MIP2.TerrainMaps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The terrain of one route, in frame order.
 */
public class TerrainMap implements Serializable {
    private final int id;
    private final List<TerrainEntry> entries;

    public TerrainMap(int id, List<TerrainEntry> entries) {
        this.id = id;
        this.entries = entries;
    }

    /**
     * Reads a route as the app's terrain service sends it:
     * {"id":1,"updateDateTime":"..","data":[{"frameNum":0,"angleOfIncline":2,"roadType":1},..]}.
     * A null frame number counts as frame 0.
     *
     * @throws IllegalArgumentException when the text is not such a route
     */
    public static TerrainMap create(String json) {
        try {
            JSONObject route = new JSONObject(json);
            JSONArray data = route.getJSONArray("data");
            List<TerrainEntry> entries = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject entry = data.getJSONObject(i);
                entries.add(new TerrainEntry(entry.optDouble("frameNum", 0),
                        optInteger(entry, "angleOfIncline"), optInteger(entry, "roadType")));
            }
            return new TerrainMap(route.getInt("id"), entries);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a terrain map: " + e.getMessage(), e);
        }
    }

    private static Integer optInteger(JSONObject entry, String name) throws JSONException {
        return entry.isNull(name) ? null : entry.getInt(name);
    }

    public int getId() {
        return id;
    }

    public int getSize() {
        return entries.size();
    }

    public TerrainEntry getEntry(int index) {
        return entries.get(index);
    }
}
