/*
 * A closed set of singleton loading states, so a when over LoadingState can be exhaustive without
 * an else.
 */
package com.quamelia.evritix.data.enums

sealed class LoadingState {
    data object Initializing : LoadingState()
    data object Paired : LoadingState()
    data object ReadyHasProfile : LoadingState()
    data object ReadyNoProfile : LoadingState()
    data object AwaitingGuest : LoadingState()
    data object AwaitingUser : LoadingState()
}
