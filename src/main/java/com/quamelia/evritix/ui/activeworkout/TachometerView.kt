/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package com.quamelia.evritix.ui.activeworkout

interface TachometerView
