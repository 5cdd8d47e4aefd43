/*
 * Exception subclass that carries only a message string and adds nothing else.
 */
package com.evritix.fitnessmachinesdk.data.workout

class TerrainMapException(message: String) : Exception(message)
