package com.quamelia.evritix.data.mapper

/**
 * A single-method conversion contract shared by the mappers in this package.
 */
interface Mapper<I, O> {
    fun map(input: I): O
}
