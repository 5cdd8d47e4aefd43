/*
 * Boolean identity function that returns its argument unchanged, so true stays true and false
 * stays false.
 */
package com.quamelia.evritix.ui.presenter

private object BooleanIdentity : (Boolean) -> Boolean {

    override fun invoke(value: Boolean): Boolean {
        return value
    }

}
