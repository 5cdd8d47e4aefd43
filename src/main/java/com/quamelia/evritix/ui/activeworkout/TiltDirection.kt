/*
 * Three values, LEFT, RIGHT and CENTER; their declared order fixes their ordinals.
 */
package com.quamelia.evritix.ui.activeworkout

enum class TiltDirection(){
    LEFT,
    RIGHT,
    CENTER
}
