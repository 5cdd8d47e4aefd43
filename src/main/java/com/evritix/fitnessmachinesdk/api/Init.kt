package com.evritix.fitnessmachinesdk.api

/**
 * This method initializes the Services necessary for the library to function.
 */
fun initializeServices() = com.evritix.fitnessmachinesdk.integration.initializeServices()
