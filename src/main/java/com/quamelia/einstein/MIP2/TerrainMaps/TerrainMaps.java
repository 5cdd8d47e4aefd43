package com.quamelia.einstein.MIP2.TerrainMaps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The routes whose terrain maps a console holds, by route UUID: the index the console knows the
 * map by, and the route's name. No route list is filled in, so the table is empty and every
 * UUID is unknown.
 */
public class TerrainMaps {
    public static final String INVALID_ID = "Invalid ID";

    private static final Map<String, Route> routes = new LinkedHashMap<>();

    private static class Route {
        final int index;
        final String name;

        Route(int index, String name) {
            this.index = index;
            this.name = name;
        }
    }

    public static boolean containsKey(String routeUUID) {
        return routes.containsKey(routeUUID);
    }

    /**
     * @return the console's map index of the route, or -1 for an unknown UUID
     */
    public static int getIndex(String routeUUID) {
        Route route = routes.get(routeUUID);
        return route == null ? -1 : route.index;
    }

    /**
     * @return the route's name, or INVALID_ID for an unknown UUID
     */
    public static String getName(String routeUUID) {
        Route route = routes.get(routeUUID);
        return route == null ? INVALID_ID : route.name;
    }

    public static Set<String> getUUIDs() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(routes.keySet()));
    }

    public static List<Integer> getRouteIndexes() {
        List<Integer> indexes = new ArrayList<>();
        for (Route route : routes.values()) {
            indexes.add(route.index);
        }
        return indexes;
    }
}
