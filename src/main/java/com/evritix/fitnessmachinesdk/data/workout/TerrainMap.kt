package com.evritix.fitnessmachinesdk.data.workout

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The terrain of one route: its entries in frame order.
 */
class TerrainMap(val entries: List<TerrainEntry>) {

    /** A route as the terrain service sends it: {"id":1,"data":[{"frameNum":0,"angleOfIncline":2},..]}. */
    @Serializable
    private class Route(val data: List<TerrainEntry>)

    companion object {
        // An explicit null incline or road type reads as its default of 0.
        private val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }

        /**
         * @throws TerrainMapException when the text is not such a route
         */
        fun create(terrainJson: String): TerrainMap {
            val route = try {
                json.decodeFromString(Route.serializer(), terrainJson)
            } catch (e: SerializationException) {
                throw TerrainMapException("Not a terrain map: ${e.message}")
            } catch (e: IllegalArgumentException) {
                throw TerrainMapException("Not a terrain map: ${e.message}")
            }
            return TerrainMap(route.data.sorted())
        }
    }
}
