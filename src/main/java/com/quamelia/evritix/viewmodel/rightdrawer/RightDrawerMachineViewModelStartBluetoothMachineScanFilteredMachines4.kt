/*
 * Console predicate that is true only for an NLS_BXT9_CONSOLE while viewModel.isIT9Enabled is
 * false. The flag is read on each call, so a matching console gives false once it is true.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.enums.ProductId

internal class RightDrawerMachineViewModelStartBluetoothMachineScanFilteredMachines4(private val viewModel: RightDrawerMachineViewModel) :
    (ConsoleData) -> Boolean {

    override fun invoke(console: ConsoleData): Boolean =
        console.productId == ProductId.NLS_BXT9_CONSOLE && !viewModel.isIT9Enabled
}
