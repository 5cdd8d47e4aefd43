/*
 * Callback that takes three values of independent types and returns nothing.
 */
package com.quamelia.einstein.Util;

public interface TripleConsumer<F, S, T> {
    void consume(F first, S second, T third);
}
