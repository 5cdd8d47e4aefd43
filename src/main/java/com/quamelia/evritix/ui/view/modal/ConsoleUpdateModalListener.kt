/*
 * Callback that reports the UpdateStatus an update modal was canceled with.
 */
package com.quamelia.evritix.ui.view.modal

import com.quamelia.evritix.data.enums.UpdateStatus

interface ConsoleUpdateModalListener {
fun onUpdateCanceled(updateStatus: UpdateStatus)
}
