/*
 * Each constructor step depends on the one before (display, then config, then a context sharing
 * with the caller's, then a 1x1 pbuffer), and the first step that fails throws
 * IllegalStateException. release() undoes the surface and context and works once; later calls
 * return at once.
 */
package com.telmebex.video;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * An EGL context of its own that shares textures with the caller's context, with a 1x1 pbuffer
 * surface, for rendering video textures on a thread other than the caller's GL thread.
 */
class VideoTextureRenderContext {

    private EGLDisplay mDisplay;
    private EGLContext mContext;
    private EGLSurface mSurface;

    VideoTextureRenderContext(EGLContext sharedContext) {
        mDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (mDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new IllegalStateException("No EGL display.");
        }
        int[] version = new int[2];
        // EGL writes the major version into version[0] and the minor into version[1].
        if (!EGL14.eglInitialize(mDisplay, version, 0, version, 1)) {
            throw new IllegalStateException("EGL initialisation failed.");
        }
        int[] configAttributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // At most one config is asked for; a call can succeed yet match none, which count[0] == 0
        // catches.
        if (!EGL14.eglChooseConfig(mDisplay, configAttributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new IllegalStateException("No EGL config for an ES 2 pbuffer.");
        }
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // Sharing with sharedContext makes texture names from either context usable in both;
        // client version 2 matches the ES 2 renderable bit asked for above.
        mContext = EGL14.eglCreateContext(mDisplay, configs[0], sharedContext, contextAttributes, 0);
        if (mContext == EGL14.EGL_NO_CONTEXT) {
            throw new IllegalStateException("EGL context creation failed.");
        }
        int[] surfaceAttributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        // A 1x1 pbuffer is the smallest surface this context can be made current with.
        mSurface = EGL14.eglCreatePbufferSurface(mDisplay, configs[0], surfaceAttributes, 0);
    }

    void release() {
        // A null display marks a context already released, so a second call does nothing.
        if (mDisplay == null) {
            return;
        }
        // If this context is current on the calling thread, it is unbound before the surface and
        // context are destroyed.
        if (EGL14.eglGetCurrentContext().equals(mContext)) {
            EGL14.eglMakeCurrent(mDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        }
        if (mSurface != null) {
            EGL14.eglDestroySurface(mDisplay, mSurface);
            mSurface = null;
        }
        if (mContext != null) {
            EGL14.eglDestroyContext(mDisplay, mContext);
            mContext = null;
        }
        mDisplay = null;
    }
}
