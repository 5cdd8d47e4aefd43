package com.quamelia.evritix.ui.filter.jrny

/**
 * Function type that takes a nullable FilterKey and returns nothing.
 */
typealias JrnyFilterCallback = (FilterKey?) -> Unit
