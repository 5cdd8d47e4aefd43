/*
 * Untyped predicate taking any non-null value and returning a boolean.
 */
package com.quamelia.evritix.ui.filter.arch

typealias FilterValidator = (Any) -> Boolean
