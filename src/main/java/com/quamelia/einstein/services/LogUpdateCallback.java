package com.quamelia.einstein.services;

/**
 * This interface is used to create a callback listener which will get
 * called whenever a new log message has been posted. One use for this would
 * be to update a View when the system logger receives a log entry update.
 */
public interface LogUpdateCallback
{
    /**
     * This method will be called whenever a new Log instance is posted. If this
     * function is registered via "setLogUpdateCallback(...)", this function will get
     * called on the UI thread.
     * @param newUpdatedValue The newly posted log value.
     */
    public void onLogUpdate(String newUpdatedValue);
}
