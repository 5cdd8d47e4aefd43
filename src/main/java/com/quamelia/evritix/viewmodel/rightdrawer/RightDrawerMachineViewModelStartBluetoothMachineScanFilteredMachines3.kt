/*
 * Console predicate that is true only for an NLS_IC_SE_CONSOLE while viewModel.isICSEEnabled is
 * false. The flag is read on each call, so a matching console gives false once it is true.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.enums.ProductId

internal class RightDrawerMachineViewModelStartBluetoothMachineScanFilteredMachines3(private val viewModel: RightDrawerMachineViewModel) :
    (ConsoleData) -> Boolean {

    override fun invoke(console: ConsoleData): Boolean =
        console.productId == ProductId.NLS_IC_SE_CONSOLE && !viewModel.isICSEEnabled
}
