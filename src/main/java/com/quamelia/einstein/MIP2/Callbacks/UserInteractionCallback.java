package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.Constants.UserInteractionType;

/**
 * Notification that a user interaction was received from console.
 */
public interface UserInteractionCallback {
    /**
     * Notification that a user interaction signal was received
     * @param type an identifier of this user interaction
     * @param age value associated with the user interaction signal
     */
    boolean onUserInteraction(UserInteractionType type, float age);
}
