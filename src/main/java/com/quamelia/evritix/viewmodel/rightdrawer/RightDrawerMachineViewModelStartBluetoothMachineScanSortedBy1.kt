/*
 * Orders consoles by productName through compareValues, which gives natural order and puts a null
 * before any value.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import com.quamelia.evritix.data.ConsoleData

class RightDrawerMachineViewModelStartBluetoothMachineScanSortedBy1<T> : Comparator<ConsoleData> {
    override fun compare(a: ConsoleData, b: ConsoleData): Int = compareValues(a.productName, b.productName)
}
