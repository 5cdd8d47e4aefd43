/*
 * Line chart data set that sorts entries by x when built and inserts later entries in x order.
 */
package com.quamelia.evritix.util.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.EntryXComparator

class LineSortedDataSet(values: MutableList<Entry>, label: String?) : LineDataSet(values.apply {
   sortWith(EntryXComparator())},label) {

   // A null entry is ignored and reports false.
   override fun addEntry(e: Entry?): Boolean =
      e?.let {
         addEntryOrdered(e)
         true
      } ?: false
}
