package com.telmebex.video;

import android.opengl.GLES20;

import com.google.android.exoplayer2.Format;

/**
 * An RGBA GL_TEXTURE_2D of a fixed size with a framebuffer attached, into which one decoded frame
 * is drawn. It carries the frame's timestamp (nanoseconds, as SurfaceTexture gives it) and the
 * format the frame was decoded from. Created, drawn and released on the GL thread.
 */
public class VideoTexture {

    private final int mWidth;
    private final int mHeight;
    private int mName;
    private int mFramebuffer;
    private volatile long mTimestamp;
    private volatile Format mFormat;

    VideoTexture(int width, int height) {
        mWidth = width;
        mHeight = height;

        int[] ids = new int[1];
        int[] previous = new int[1];

        GLES20.glGenTextures(1, ids, 0);
        mName = ids[0];
        GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, previous, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mName);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previous[0]);

        GLES20.glGenFramebuffers(1, ids, 0);
        mFramebuffer = ids[0];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previous, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mName, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previous[0]);
    }

    /** The GL texture name, or 0 once released. */
    public int getName() {
        return mName;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /** Presentation time of the frame held, in nanoseconds. */
    public long getTimestamp() {
        return mTimestamp;
    }

    void setTimestamp(long timestampNs) {
        mTimestamp = timestampNs;
    }

    /** The format of the stream the frame came from (null before the decoder reported one). */
    void setFormat(Format format) {
        mFormat = format;
    }

    int getFramebuffer() {
        return mFramebuffer;
    }

    void release() {
        if (mFramebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[] {mFramebuffer}, 0);
            mFramebuffer = 0;
        }
        if (mName != 0) {
            GLES20.glDeleteTextures(1, new int[] {mName}, 0);
            mName = 0;
        }
    }
}
