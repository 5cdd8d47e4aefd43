/*
 * Forwards VideoPlayer callbacks to native functions in the VideoPlugin library, which is loaded
 * when the class is initialised.
 */
package com.telmebex.video;

public class VideoPlayerNativeCallback implements VideoPlayer.Callback {

    static {
        System.loadLibrary("VideoPlugin");
    }

    private native void onPlayListPrepared(VideoPlayer player);

    private native void onFinishLoading(VideoPlayer player);

    private native void onError(VideoPlayer player, String errorClass, String errorMessage);

    @Override
    public void onPlayerListPrepared(VideoPlayer player) {
        onPlayListPrepared(player);
    }

    @Override
    public void onPlayerFinishLoading(VideoPlayer player) {
        onFinishLoading(player);
    }

    /**
     * Exceptions are flattened to their class name and message, with toString used when the
     * message is null.
     */
    @Override
    public void onPlayerError(VideoPlayer player, Exception exception) {
        String message = exception.getMessage();
        if (message == null) {
            message = exception.toString();
        }
        onError(player, exception.getClass().getName(), message);
    }
}
