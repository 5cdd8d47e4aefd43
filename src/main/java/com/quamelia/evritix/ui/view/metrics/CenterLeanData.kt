package com.quamelia.evritix.ui.view.metrics

/**
 * The bike is upright: no side makes progress, each side only shows whether its goal is complete.
 */
class CenterLeanData(rightGoalCompleted: Boolean, leftGoalCompleted: Boolean) :
    LeanData(rightGoalCompleted, leftGoalCompleted)
