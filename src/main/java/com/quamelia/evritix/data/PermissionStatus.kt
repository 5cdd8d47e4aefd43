/*
 * Three states of a permission request, including denial without further prompts.
 */
package com.quamelia.evritix.data

enum class PermissionStatus {
    GRANTED,
    NOT_GRANTED,
    DECLINED_WITH_NO_ASK_AGAIN
}
