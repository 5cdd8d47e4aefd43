/*
 * Wraps ConsoleConnectionWrapper.disconnectBtc as a no-argument callback, so each invoke
 * disconnects through the held wrapper.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper

internal class RightDrawerMachineViewModelDisconnectBtc1(private val wrapper: ConsoleConnectionWrapper) :
    () -> Unit {

    override fun invoke() {
        wrapper.disconnectBtc()
    }
}
