/*
 * Immutable countdown step sequence: init(n) gives a PREPARED state holding n, and each next()
 * returns a new state without changing the old one. PREPARED keeps its value on the first step and
 * COUNTDOWN subtracts one, so init(3) steps through 3, 3, 2, 1 and then COMPLETED.
 */
package com.quamelia.einstein.Console.Treads.model;

public class CountdownState {
    public static final CountdownState RESET = new CountdownState(Type.RESET, -1);

    private static final CountdownState COMPLETED = new CountdownState(Type.COMPLETE, 0);
    private final Type type;
    private final int value;

    private CountdownState(Type type, int value) {
        this.type = type;
        this.value = value;
    }

    public CountdownState next() {
        int nextVal = type == Type.COUNTDOWN ? value - 1 : value;
        // Any step below 1 collapses to the shared COMPLETED instance, so RESET (-1), init(0) and
        // COMPLETED itself all go straight there.
        if (nextVal < 1 || this == COMPLETED) {
            return COMPLETED;
        }
        return new CountdownState(Type.COUNTDOWN, nextVal);
    }

    public int getValue() {
        return value;
    }

    public Type getType() {
        return type;
    }

    public boolean isCompleted() {
        return type == Type.COMPLETE;
    }

    public static CountdownState init(int i) {
        return new CountdownState(Type.PREPARED, i);
    }

    public enum Type {
        PREPARED,
        COUNTDOWN,
        COMPLETE,
        RESET
    }
}
