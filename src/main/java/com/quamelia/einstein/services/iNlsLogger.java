package com.quamelia.einstein.services;

public interface iNlsLogger
{
    /**
     * Retrieves this logger's id. This will be used throughout the app
     * to determine what the log is for.
     * @return A String object representing the id for this logger.
     */
    public String getId();
    public String getLog();
    public void startLog();
    public void setLogUpdateCallback(LogUpdateCallback logUpdateCallback);
    public void addEntry(String newUpdateValue);
    /**
     * In the loggers here, postUpdate stores the value and notifies the registered callback, while
     * addEntry only stores it.
     */
    public void postUpdate(String newUpdateValue);
    public void clearLog();
}
