/*
 * Callback interface that receives two values of independent types together.
 */
package com.quamelia.einstein.Util;

public interface BiConsumer<F, S> {
    void consume(F first, S second);
}
