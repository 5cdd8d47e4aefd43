/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers. The chart keeps the data it is
 * given and draws it plainly.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/** Entries drawn as bars. */
public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
