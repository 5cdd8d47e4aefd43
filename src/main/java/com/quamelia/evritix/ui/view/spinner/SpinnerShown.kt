package com.quamelia.evritix.ui.view.spinner

import com.quamelia.evritix.data.enums.Theme

/**
 * Overlay is shown
 *
 * @property [theme] overlay theme
 */
class SpinnerShown(val theme: Theme) : SpinnerState() {

}
