package com.quamelia.einstein.MIP2.Callbacks;

/**
 * Attempt to listen to different errors.
 * @param <T> enum type of the error
 */
public interface ErrorCallback<T extends Enum> {
    /**
     * Notification of an error.
     *
     * @param type errors type
     * @param description errors description
     */
    void onError(T type, String description);
}
