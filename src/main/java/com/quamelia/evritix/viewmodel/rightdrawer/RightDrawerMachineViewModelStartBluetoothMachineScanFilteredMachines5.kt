/*
 * Console predicate that is true only for an HRZ_T101_CONSOLE while viewModel.isIT101Enabled is
 * false. The flag is read on each call, so a matching console gives false once it is true.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.enums.ProductId

internal class RightDrawerMachineViewModelStartBluetoothMachineScanFilteredMachines5(private val viewModel: RightDrawerMachineViewModel) :
    (ConsoleData) -> Boolean {

    override fun invoke(console: ConsoleData): Boolean =
        console.productId == ProductId.HRZ_T101_CONSOLE && !viewModel.isIT101Enabled
}
