/*
 * Debug Timber tree whose tags also name the source line and method, e.g. "Class:MainActivity:
 * Line: 42, Method: onCreate".
 */
package com.quamelia.evritix.util.logging.timber.tree

import timber.log.Timber

class JrnyDebugTree : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement) =
        "Class:${super.createStackElementTag(element)}:" +
                " Line: ${element.lineNumber}," +
                " Method: ${element.methodName}"
}
