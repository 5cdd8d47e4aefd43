/*
 * Parses and resolves metric references of the form [workout.][segment.]metric[.function], reading
 * the value from a segment's metrics. Parser runs four steps in a fixed order on one shared
 * tokenizer, and each step consumes only what it recognises, so later steps see what earlier ones
 * left. Resolution chains segment, metric and function lookups, and a null at any stage yields no
 * value.
 */
package com.quamelia.coaching.engine.library.identifier

import com.quamelia.coaching.engine.library.element.SegmentElement
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.metrics.Metric
import com.quamelia.coaching.engine.library.metrics.MetricDescriptor
import java.text.DecimalFormat

data class MetricIdentifier(
    val workout: Workout,
    val segment: Segment,
    val metric: MetricDescriptor.Name,
    val function: Function
) :
    Identifier {

    enum class Workout {
        WORKOUT, PREVIOUS, AGGREGATE;

        companion object {
            fun safeValueOf(string: String): Workout? =
                values().firstOrNull { it.name.equals(string, true) }
        }
    }

    sealed class Segment {
        object Implicit : Segment()
        data class Named(val segmentName: String) : Segment()
    }

    enum class Function {
        CURRENT, MIN, MAX, MEAN;

        companion object {
            fun safeValueOf(string: String): Function? =
                values().firstOrNull { it.name.equals(string, true) }
        }
    }

    companion object {
        const val NO_RESULT = "NO RESULT"

        fun parse(
            tokenizer: IdentifierTokenizer,
            segmentProvider: SegmentProvider?
        ): MetricIdentifier? = Parser(tokenizer, segmentProvider).parse()
    }

    class Parser(
        private val tokenizer: IdentifierTokenizer,
        private val segmentProvider: SegmentProvider?
    ) {
        /**
         * Workout and function fall back to defaults, but a missing segment or metric rejects the
         * whole identifier. Tokens after the function are ignored. For example,
         * "aggregate.X.mean", with X a metric name, gives AGGREGATE, Implicit, X and MEAN.
         */
        fun parse(): MetricIdentifier? {
            val workout = parseWorkout()
            val segment = parseSegment()
            val metric = parseMetric()
            val function = parseFunction()

            return if (segment != null && metric != null)
                MetricIdentifier(workout, segment, metric, function)
            else null
        }

        /**
         * Pops only when the first token names a workout, ignoring case. Otherwise WORKOUT is
         * assumed and the token stays for the segment step.
         */
        private fun parseWorkout(): Workout =
            Workout.safeValueOf(tokenizer.peek() ?: "")?.also { tokenizer.pop() }
                ?: Workout.WORKOUT

        private fun parseSegment(): Segment? {
            val nextToken = tokenizer.peek() ?: ""

            // A metric name here means no segment was written, so the token is left for
            // parseMetric.
            if (MetricDescriptor.Name.parseName(nextToken) != null) {
                return Segment.Implicit
            }

            // The token is consumed even when it is rejected. Names must match the provider's list
            // exactly, and with no provider or no list no named segment is accepted.
            val token = tokenizer.pop() ?: ""
            if (token.isNotEmpty()
                && segmentProvider?.segmentNames?.contains(token) == true
            ) {
                return Segment.Named(token)
            }
            return null
        }

        private fun parseMetric(): MetricDescriptor.Name? {
            val nextToken = tokenizer.pop() ?: ""
            return MetricDescriptor.Name.parseName(nextToken)
        }

        private fun parseFunction(): Function {
            val nextToken = tokenizer.pop() ?: ""
            // A missing or unrecognised last token selects CURRENT.
            return Function.safeValueOf(nextToken) ?: Function.CURRENT
        }
    }

    override fun resolveAsString(environment: WorkoutEnvironment): String? {
        return resolveAsNumeric(environment)?.let {
            // Keeps at most one decimal, using the default locale's separator, so 72.46 gives
            // "72.5" and 72.0 gives "72". A null value becomes NO_RESULT, so this never returns
            // null.
            DecimalFormat("#.#").format(it)
        } ?: NO_RESULT
    }

    override fun resolveAsNumeric(environment: WorkoutEnvironment): Double? {
        return resolveSegment(environment)?.let { segmentElement ->
            resolveMetric(segmentElement)?.let { metric ->
                resolveFunction(metric)
            }
        }
    }

    /**
     * Segments are looked up in the environment at resolve time, not through the provider
     * consulted while parsing.
     */
    private fun resolveSegment(environment: WorkoutEnvironment): SegmentElement? = when (segment) {
        Segment.Implicit -> environment.rootSegment
        is Segment.Named -> environment.getSegment(segment.segmentName)
    }

    private fun resolveMetric(segmentElement: SegmentElement): Metric? =
        segmentElement.metrics.getMetric(metric)

    private fun resolveFunction(metric: Metric): Double? = when (function) {
        Function.CURRENT -> metric.current
        Function.MIN -> metric.minimum
        Function.MAX -> metric.maximum
        Function.MEAN -> metric.mean
    }
}
