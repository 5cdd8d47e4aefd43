/*
 * Names two screen states, Default and AllEtw, which carry no data.
 */
package com.quamelia.evritix.viewmodel

enum class ScreenState {
    Default,
    AllEtw
}
