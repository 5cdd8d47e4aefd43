/*
 * Adapts a Kotlin lambda into a chart value formatter that turns each axis value into its label
 * text.
 */
package com.quamelia.evritix.util.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class SimpleValueFormatter(val formatter: (Float) -> String) : ValueFormatter(){

   override fun getAxisLabel(value: Float, axis: AxisBase?): String= formatter(value)
   
}
