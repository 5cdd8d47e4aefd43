package com.quamelia.evritix.util;

import androidx.annotation.Nullable;

/**
 * Wraps a value posted through LiveData that is to be handled once: the first
 * getContentIfNotHandled returns it, later calls return null.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    @Nullable
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * Returns the content whether or not it was handled, and marks it handled.
     */
    public T forceGetContent() {
        hasBeenHandled = true;
        return content;
    }
}
