/*
 * Keeps a running sum of boxed numbers and a count of samples, and returns their mean as a Double.
 * The runtime class of the starting total (Integer, Double, Float or Long) picks the arithmetic
 * branch in every method, so samples must share that boxed type.
 */
package com.quamelia.einstein.Util;

public class Average<T> {

    private T mTotalValue;
    private int mTotalSamples;


    public Average(T totalValue) {
        mTotalValue = totalValue;
        mTotalSamples = 0;
        // The exact class comparison rejects other Number types such as Short. The starting total
        // counts toward the sum but not toward the sample count, so new Average<>(10) followed by
        // addSample(2) gives 12.0.
        if (!(totalValue.getClass() == Integer.class || totalValue.getClass() == Double.class
                || totalValue.getClass() == Float.class || totalValue.getClass() == Long.class)) {
            throw new RuntimeException("The Average Class only supports Double, Integer, Float, or Long ");
        }
    }

    public Average addSample(T sample) {
        mTotalSamples++;
        // Casting the sample to the total's type throws ClassCastException when the types differ,
        // and Integer and Long sums wrap on overflow.
        if (mTotalValue instanceof Integer) {
            mTotalValue = (T) Integer.valueOf((Integer) sample + (Integer) mTotalValue);
        } else if (mTotalValue instanceof Float) {
            mTotalValue = (T) Float.valueOf((Float) sample + (Float) mTotalValue);
        } else if (mTotalValue instanceof Double) {
            mTotalValue = (T) Double.valueOf((Double) sample + (Double) mTotalValue);
        } else if (mTotalValue instanceof Long) {
            mTotalValue = (T) Long.valueOf((Long) sample + (Long) mTotalValue);
        }

        return this;
    }

    public Double getAverage() {
        Double average = Double.valueOf(0);
        // With zero samples every branch divides by zero in floating point, so the result is NaN
        // rather than an exception.
        if (mTotalValue instanceof Integer) {
            average = Double.valueOf((Integer) mTotalValue / (double) mTotalSamples);
        } else if (mTotalValue instanceof Float) {
            average = Double.valueOf((Float) mTotalValue / mTotalSamples);
        } else if (mTotalValue instanceof Double) {
            average = Double.valueOf((Double) mTotalValue / mTotalSamples);
        } else {
            average = Double.valueOf((Long) mTotalValue / (double) mTotalSamples);
        }
        return average;
    }

    public Average clear() {
        mTotalSamples = 0;
        // Resets the total to a zero of the same boxed type, which drops any starting total given
        // to the constructor.
        if (mTotalValue instanceof Integer) {
            mTotalValue = (T) Integer.valueOf(0);
        } else if (mTotalValue instanceof Float) {
            mTotalValue = (T) Float.valueOf(0);
        } else if (mTotalValue instanceof Double) {
            mTotalValue = (T) Double.valueOf(0);
        } else if (mTotalValue instanceof Long) {
            mTotalValue = (T) Long.valueOf(0);
        }
        return this;
    }

    public int getSampleCount() {
        return mTotalSamples;
    }
}
