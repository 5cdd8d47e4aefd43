/*
 * Takes decoded video frames through a Surface backed by an external OES SurfaceTexture and copies
 * each new frame into one of fifteen VideoTextures in rotation. The frame-available listener only
 * raises a flag. renderIfNecessary is called by the owner with a GL context current; it latches
 * the frame, records its transform, format and timestamp, draws it through the program into the
 * next texture, then shifts the current and previous textures. The format comes from ExoPlayer's
 * frame metadata callback. release tears all of this down.
 */
package com.telmebex.video;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;

import java.util.ArrayList;
import java.util.List;

class VideoTextureRenderer implements VideoFrameMetadataListener {

    interface Callback {
        void onFrameRendered();
    }

    /**
     * Ring size: a drawn texture is overwritten only after fifteen more frames, so the current and
     * previous textures stay valid while new frames arrive.
     */
    private static final int BUFFER_SIZE = 15;

    private VideoTextureRenderContext mContext;
    private VideoTextureRenderProgram mProgram;
    private volatile boolean mActive = true;
    private Callback mCallback;

    private final List<VideoTexture> mTextures = new ArrayList<>(BUFFER_SIZE);

    private VideoTexture mCurrentTexture;
    private VideoTexture mPreviousTexture;
    /**
     * Starts at -1 so the first increment in renderIfNecessary selects index 0.
     */
    private int mCurrentTextureIndex = -1;

    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;
    private int mSurfaceTextureName;
    private float[] mSurfaceTextureTransform;

    /**
     * The listener sets this and renderIfNecessary clears it, both under the mTextures lock, so a
     * frame signalled during a latch is kept for the next call.
     */
    private volatile boolean mShouldRender = false;
    /**
     * Holds the last format reported by onVideoFrameAboutToBeRendered; it is null until the first
     * report.
     */
    private Format mFrameFormatToBeRendered;

    VideoTextureRenderer(EGLContext eglContext, int width, int height, Callback callback) {
        // Only the no-context sentinel is rejected; the context is neither stored nor made current
        // here.
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            throw new IllegalArgumentException("Shared context must not be null.");
        }

        mCallback = callback;
        setup(width, height);
        Log.d("VideoTextureRenderer", "Texture renderer setup complete" );
    }

    Surface getSurface() {
        return mSurface;
    }

    VideoTexture getCurrentTexture() {
        return mCurrentTexture;
    }

    VideoTexture getPreviousTexture() {
        return mPreviousTexture;
    }

    void release() {
        mActive = false;
        teardown();
    }

    private void setup(int width, int height) {
        mProgram = new VideoTextureRenderProgram();
        // Generate textures for decoder output and renderer input
        for (int i = 0; i < BUFFER_SIZE; i++) {
            mTextures.add(new VideoTexture(width, height));
        }
        createSurface();
    }

    private void teardown() {
        destroySurface();
        for (VideoTexture texture : mTextures) {
            texture.release();
        }
        mTextures.clear();
        mCurrentTexture = null;
        mPreviousTexture = null;

        if (mProgram != null) {
            mProgram.release();
            mProgram = null;
        }
        if (mContext != null) {
            mContext.release();
            mContext = null;
        }

        mCallback = null;
    }

    private void createSurface() {
        int[] tmp = new int[1];

        GLES20.glGenTextures(1, tmp, 0);
        mSurfaceTextureName = tmp[0];

        // Saves the current external-texture binding so it can be restored below, leaving the
        // caller's GL state unchanged.
        GLES20.glGetIntegerv(GLES11Ext.GL_TEXTURE_BINDING_EXTERNAL_OES, tmp, 0);
        int oldTexture = tmp[0];

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mSurfaceTextureName);

        GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_NEAREST);
        GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_NEAREST);
        GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oldTexture);

        mSurfaceTextureTransform = new float[16];

        mSurfaceTexture = new SurfaceTexture(mSurfaceTextureName);
        mSurface = new Surface(mSurfaceTexture);
        // The listener may run on another thread, so it only raises the flag and does no GL work.
        mSurfaceTexture.setOnFrameAvailableListener(surfaceTexture -> {
            synchronized (mTextures) {
                mShouldRender = true;
            }
        });
    }

    private void destroySurface() {
        // Setting the name to -1 after deletion stops a second teardown from deleting it again.
        if (mSurfaceTextureName >= 0) {
            GLES20.glDeleteTextures(1, new int[] {mSurfaceTextureName}, 0);
            mSurfaceTextureName = -1;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    void renderIfNecessary() {
        synchronized (mTextures) {
            if (!mActive) {
                return;
            }
            if (!mShouldRender) {
                return;
            }
            // Latches the newest frame into the OES texture; this needs the GL context current on
            // the calling thread.
            mSurfaceTexture.updateTexImage();
            mSurfaceTexture.getTransformMatrix(mSurfaceTextureTransform);
            mShouldRender = false;
        }

        // Round robin in array of textures to render to
        mCurrentTextureIndex = (mCurrentTextureIndex + 1) % BUFFER_SIZE;
        VideoTexture texture = mTextures.get(mCurrentTextureIndex);
        texture.setFormat(mFrameFormatToBeRendered);
        texture.setTimestamp(mSurfaceTexture.getTimestamp());
        mProgram.renderInCallerThread(texture, mSurfaceTextureName, mSurfaceTextureTransform);

        // The previous texture becomes the one drawn on the prior call, so the two exposed
        // textures are always consecutive frames.
        mPreviousTexture = mCurrentTexture;
        mCurrentTexture = texture;

        if (mCallback != null) {
            mCallback.onFrameRendered();
        }
    }

    @Override
    public void onVideoFrameAboutToBeRendered(
            long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        // Called before the frame is drawn, so renderIfNecessary tags the texture with this
        // format.
        mFrameFormatToBeRendered = format;
    }
}
