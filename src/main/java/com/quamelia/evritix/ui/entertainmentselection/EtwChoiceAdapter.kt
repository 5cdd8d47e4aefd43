/*
 * Choice adapter that passes the selection fragment as both constructor arguments.
 */
package com.quamelia.evritix.ui.entertainmentselection

import com.quamelia.evritix.adapter.entertainment.EntertainmentChoiceAdapter

class EtwChoiceAdapter(fragment: EntertainmentSelectionFragment) : EntertainmentChoiceAdapter(fragment, fragment)
