/*
 * Combines predicates into new lambdas that are evaluated on each call; and and or short-circuit
 * after the first predicate.
 */
@file:JvmName("FunctionsKt")

package com.quamelia.evritix.util.extensions

infix fun <T> ((T) -> Boolean).and(other: (T) -> Boolean): (T) -> Boolean = { this(it) && other(it) }

infix fun <T> ((T) -> Boolean).or(other: (T) -> Boolean): (T) -> Boolean = { this(it) || other(it) }

fun <T> negate(toNegate: (T) -> Boolean): (T) -> Boolean = { !toNegate(it) }

/**
 * p not q holds when p is true and q is false; it does not negate p.
 */
infix fun <T> ((T) -> Boolean).not(other: (T) -> Boolean): (T) -> Boolean = this and negate(other)
