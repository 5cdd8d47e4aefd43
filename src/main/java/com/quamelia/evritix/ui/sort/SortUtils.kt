/*
 * Comparator that calls every pair equal, so stable sorts keep input order.
 */
package com.quamelia.evritix.ui.sort

import java.util.Comparator

fun <T> preserveOrderComparator(): Comparator<T> = Comparator { _, _ -> 0 }
