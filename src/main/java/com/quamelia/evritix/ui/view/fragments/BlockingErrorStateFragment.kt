/*
 * Fragment type with no behavior beyond the platform Fragment base.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.fragment.app.Fragment

class BlockingErrorStateFragment: Fragment()
