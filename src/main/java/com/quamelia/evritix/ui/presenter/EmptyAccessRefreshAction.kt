/*
 * Empty no-argument action; invoking it does nothing at all.
 */
package com.quamelia.evritix.ui.presenter

private object EmptyAccessRefreshAction : () -> Unit {

    override fun invoke() {}

}
