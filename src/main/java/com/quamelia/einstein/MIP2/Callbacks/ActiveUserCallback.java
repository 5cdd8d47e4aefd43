package com.quamelia.einstein.MIP2.Callbacks;

/**
 * Single-method interface, so callers may pass a lambda that receives the user ID.
 */
public interface ActiveUserCallback {
    /**
     * Notification of current active user.
     *
     * @param activeUser current active user ID.
     */
    void onActiveUserAvailable(int activeUser);
}
