/*
 * Immutable pairing of a value with the workout elapsed second it belongs to, created through the
 * of factory.
 */
package com.quamelia.einstein.Console.Treads;

public class CharacteristicSample<V> {
    public final int workoutElapsedTimeSeconds;
    public final V value;

    private CharacteristicSample(int workoutElapsedTimeSeconds, V value) {
        this.workoutElapsedTimeSeconds = workoutElapsedTimeSeconds;
        this.value = value;
    }

    public static <T> CharacteristicSample<T> of(int workoutElapsedTimeSeconds, T value) {
        return new CharacteristicSample<>(workoutElapsedTimeSeconds, value);
    }
}
