/*
 * Declares four showing types that carry no data or behavior beyond the constants.
 */
package com.quamelia.evritix.ui.view.modal.whatsnew

enum class ShowingType {
    BYOD_PHONE,
    BYOD_TABLET,
    SBC,
    ALL;
}
