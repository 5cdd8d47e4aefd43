package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.DataTypes.UserData;

/**
 * A console that holds the data of the current user.
 */
public interface ConfigurableUser {

    void setUserData(UserData userData);

    UserData getUserData();
}
