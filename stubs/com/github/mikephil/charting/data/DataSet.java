/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers. The chart keeps the data it is
 * given and draws it plainly.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The entries of one data set, kept in the order given, with its colour and label. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mEntries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.mEntries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    public String getLabel() { return label; }

    public List<T> getValues() { return mEntries; }

    @Override
    public int getEntryCount() { return mEntries.size(); }

    @Override
    public T getEntryForIndex(int index) { return mEntries.get(index); }

    /** Appends e at the end. */
    @Override
    public boolean addEntry(T e) {
        if (e == null) return false;
        return mEntries.add(e);
    }

    /** Inserts e after every entry whose x is not greater, so a set sorted by x stays sorted. */
    public void addEntryOrdered(T e) {
        if (e == null) return;
        int index = mEntries.size();
        while (index > 0 && mEntries.get(index - 1).getX() > e.getX()) index--;
        mEntries.add(index, e);
    }

    @Override
    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    @Override
    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
}
