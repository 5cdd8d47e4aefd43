package com.quamelia.evritix.service.workout

import com.quamelia.evritix.data.ConsoleSystemInfo

/**
 * Returns true for any system info; its content is never inspected.
 */
object MachineReachableCheck: (ConsoleSystemInfo) -> Boolean {
    // Any system info received means the machine is reachable
    override fun invoke(info: ConsoleSystemInfo): Boolean {
        return true
    }
}
