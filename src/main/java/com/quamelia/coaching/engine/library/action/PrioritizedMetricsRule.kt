/*
 * Declares a class with no members, parameters or behavior.
 */
package com.quamelia.coaching.engine.library.action

class PrioritizedMetricsRule
