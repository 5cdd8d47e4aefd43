/*
 * Merges machines, others and phones into a new ArrayList in that order. A null list counts as
 * empty, and duplicates are kept.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface

internal val RightDrawerMachineViewModelDevices1: (List<ConnectDeviceInterface>?, List<ConnectDeviceInterface>?, List<ConnectDeviceInterface>?) -> List<ConnectDeviceInterface> =
    { machines, others, phones ->
        ArrayList<ConnectDeviceInterface>().apply {
            addAll(machines.orEmpty())
            addAll(others.orEmpty())
            addAll(phones.orEmpty())
        }
    }
