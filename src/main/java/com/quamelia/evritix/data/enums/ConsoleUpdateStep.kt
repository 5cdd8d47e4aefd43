/*
 * Steps of a console update in declared order: warning, download, install, completion.
 */
package com.quamelia.evritix.data.enums

enum class ConsoleUpdateStep {
    WARNING, DOWNLOAD, INSTALL, COMPLETION,
}
