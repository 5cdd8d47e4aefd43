package com.quamelia.evritix.util

/**
 * Interface to be implemented for components that send Activity permission results to other components.
 */
interface ActivityPermissionsAndResultProvider {
    /**
     * Sets an observer to receive publications from this provider.
     *
     * @param permissionsAndResultObserver the observer that will receive events from this provider.
     */
    fun setPermissionsAndResultObserver(permissionsAndResultObserver: ActivityPermissionsAndResultObserver?)
}
