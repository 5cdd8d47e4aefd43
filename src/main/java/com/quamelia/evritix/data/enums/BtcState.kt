/*
 * Three states of a pairing flow: not pairing, pairing and connected.
 */
package com.quamelia.evritix.data.enums

enum class BtcState {
    NOT_PAIRING, PAIRING, CONNECTED
}
