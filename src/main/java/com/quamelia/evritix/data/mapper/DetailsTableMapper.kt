/*
 * Contract for turning a DetailsTableType into a DetailsTableItem for the details table.
 */
package com.quamelia.evritix.data.mapper

import com.quamelia.evritix.adapter.detailsTable.DetailsTableItem
import com.quamelia.evritix.adapter.detailsTable.DetailsTableType

interface DetailsTableMapper: Mapper<DetailsTableType, DetailsTableItem>
