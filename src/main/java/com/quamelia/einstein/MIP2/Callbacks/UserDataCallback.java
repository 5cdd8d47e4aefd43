package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.DataTypes.UserData;

/**
 * Notification of the user data.
 *
 * @param <T> type of {@link UserData} that data instance belongs to
 */
public interface UserDataCallback<T extends UserData> {

    /**
     * Called when user data is available
     *
     * @param userData {@link UserData} instance
     */
    void onUserDataAvailable(final T userData);

}
