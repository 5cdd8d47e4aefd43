/*
 * Card kinds, each carrying its label string in theType.
 */
package jrny.analytics.model

enum class CardType(val theType: String) {
    App("App"),
    Link("Link"),
    Video("Video"),
    ETW("ETW")
}
