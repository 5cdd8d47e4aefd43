package com.quamelia.einstein.Util;

/**
 * Threads that this class creates
 * will run their Runnable in a loop until a call to "kill" is made.
 * Operation you wish to run can check the "isStopped()" function.
 */
public class StoppableThread extends Thread {
    /**
     * The Runnable that is executed repeatedly while the thread has not been stopped.
     */
    protected Runnable mRunnable;

    /**
     * The variable that determines if the thread should stop
     */
    protected volatile boolean mIsStopped;

    /**
     * The runnable goes to both Thread and mRunnable, but run() is overridden, so only mRunnable
     * is looped.
     */
    public StoppableThread(final Runnable runnable, final String threadName)
    {
        super(runnable, threadName);
        mRunnable = runnable;
        mIsStopped = false;
    }

    /**
     * Leaves mRunnable null; call setRunnable before start() or the first loop pass throws.
     */
    public StoppableThread(final String threadName)
    {
        super(threadName);
    }

    /**
     * Changes the underlying Runnable that will be executed when this thread runs.
     * @param runnable The new {@link Runnable} instance.
     */
    public synchronized void setRunnable(final Runnable runnable)
    {
        mRunnable = runnable;
    }

    /**
     * Stops the thread and waits for it when it's garbage collected.
     */
    @Override
    public void finalize()
    {
        if(isAlive())
        {
            kill();

            try
            {
                join();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs mRunnable again and again; kill() is only seen between passes, so a blocking runnable
     * delays the exit.
     */
    @Override
    public void run()
    {
        while (!mIsStopped)
        {
            mRunnable.run();
        }
    }

    /**
     * Stops the thread.
     */
    public synchronized void kill()
    {
        mIsStopped = true;
    }

    /**
     * Returns a boolean value indicating whether the threads been stopped.
     * @return True if thread was stopped, false otherwise.
     */
    public boolean isStopped()
    {
        return mIsStopped;
    }
}
