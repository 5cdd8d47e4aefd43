/*
 * Bundles rows with the grid width that WorkoutDetailsTableAdapter applies to them.
 */
package com.quamelia.evritix.adapter.detailsTable

class WorkoutDetailsTableData(
    val items: List<DetailsTableItem>,
    val columns: Int = 1,
)
