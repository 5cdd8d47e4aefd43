/*
 * Groups entertainment selections under one section title for display as a row.
 */
package com.quamelia.evritix.adapter.entertainment

import com.quamelia.evritix.data.enums.EntertainmentSelection

data class EntertainmentCategory(val title: String, val items: List<EntertainmentSelection>)
