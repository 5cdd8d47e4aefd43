package jrny.analytics

/**
 * Marker interface.
 */
interface Key
