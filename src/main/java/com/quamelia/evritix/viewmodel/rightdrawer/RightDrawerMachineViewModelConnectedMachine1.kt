/*
 * Finds the connected machine in a console list. It returns the first ConsoleData that is both in
 * NLS_CON_READY state and connected, or null when no entry matches or the list is empty.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.enums.ConnectableState

internal val RightDrawerMachineViewModelConnectedMachine1: (List<ConsoleData>) -> ConsoleData? =
    list@{ machines ->
        for (data in machines) {
            if (data.connectableState == ConnectableState.NLS_CON_READY && data.isConnected()) {
                return@list data
            }
        }
        null
    }
