/*
 * Update states, each holding the lower-camel string kept in theType.
 */
package jrny.analytics.model

enum class UpdateType(val theType: String) {
    Available("available"),
    Required("required"),
    AppUpdateRequired("appUpdateRequired"),
    NoUpdate("noUpdate")
}
