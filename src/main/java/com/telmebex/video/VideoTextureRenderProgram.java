/*
 * The constructor needs a current GL context: it compiles both shaders, links them, drops the
 * shader objects and looks up the attribute and uniform locations once. Each renderInCallerThread
 * call saves the bindings it touches, draws one four-vertex strip into the target's framebuffer
 * and restores them in reverse order. After release() the program name is 0 and render calls
 * return without drawing.
 */
package com.telmebex.video;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The GL program that copies the decoder's external (OES) texture into a {@link VideoTexture}:
 * a full-target quad sampled through the SurfaceTexture's transform. It runs on the caller's GL
 * thread and leaves the caller's framebuffer, viewport, program and texture bindings as it found
 * them.
 */
class VideoTextureRenderProgram {

    private static final String TAG = "VideoTextureRenderProg";

    /**
     * The position passes through unchanged; only the texture coordinate goes through uTexMatrix,
     * the SurfaceTexture transform that can flip or crop the frame.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTexCoord;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
                    + "}\n";

    /**
     * samplerExternalOES is only declared after the extension directive, which must come first.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
                    + "}\n";

    // Triangle strip over the whole target: positions (x, y) and texture coordinates (s, t).
    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Paired by index with POSITIONS: corner (-1, -1) samples (0, 0) and corner (1, 1) samples (1,
     * 1), so the whole frame covers the whole target before the transform.
     */
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    /**
     * glVertexAttribPointer reads client arrays from native memory, so the buffers are direct and
     * in native byte order.
     */
    private final FloatBuffer mPositions = floatBuffer(POSITIONS);
    private final FloatBuffer mTexCoords = floatBuffer(TEX_COORDS);

    private int mProgram;
    private final int mPositionLocation;
    private final int mTexCoordLocation;
    private final int mTexMatrixLocation;
    private final int mSamplerLocation;

    VideoTextureRenderProgram() {
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, vertexShader);
        GLES20.glAttachShader(mProgram, fragmentShader);
        GLES20.glLinkProgram(mProgram);
        int[] status = new int[1];
        GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            // A failed link is only logged; the locations looked up below then come back as -1.
            Log.e(TAG, "Program link failed: " + GLES20.glGetProgramInfoLog(mProgram));
        }
        // The linked program keeps what it needs; the shader objects can go.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);

        mPositionLocation = GLES20.glGetAttribLocation(mProgram, "aPosition");
        mTexCoordLocation = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        mTexMatrixLocation = GLES20.glGetUniformLocation(mProgram, "uTexMatrix");
        mSamplerLocation = GLES20.glGetUniformLocation(mProgram, "sTexture");
    }

    /**
     * Draws the external texture oesTextureName, sampled through transform (the SurfaceTexture's
     * 4x4 matrix), into target's framebuffer.
     */
    void renderInCallerThread(VideoTexture target, int oesTextureName, float[] transform) {
        // A released program has name 0; drawing is skipped.
        if (mProgram == 0) {
            return;
        }
        int[] framebuffer = new int[1];
        int[] viewport = new int[4];
        int[] program = new int[1];
        int[] activeTexture = new int[1];
        int[] externalTexture = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, framebuffer, 0);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        GLES20.glGetIntegerv(GLES20.GL_CURRENT_PROGRAM, program, 0);
        GLES20.glGetIntegerv(GLES20.GL_ACTIVE_TEXTURE, activeTexture, 0);
        // Texture bindings are kept per unit, so unit 0 is made active before its external binding
        // is read; the sampler uniform below also points at unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glGetIntegerv(GLES11Ext.GL_TEXTURE_BINDING_EXTERNAL_OES, externalTexture, 0);

        // The viewport is the target's full size, so the quad fills the whole texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.getFramebuffer());
        GLES20.glViewport(0, 0, target.getWidth(), target.getHeight());
        GLES20.glUseProgram(mProgram);

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureName);
        GLES20.glUniform1i(mSamplerLocation, 0);
        // transpose is false because the matrix is given column-major, as SurfaceTexture returns
        // it.
        GLES20.glUniformMatrix4fv(mTexMatrixLocation, 1, false, transform, 0);

        // Vertex data is read from each buffer's current position, so both are rewound before use.
        mPositions.position(0);
        mTexCoords.position(0);
        GLES20.glEnableVertexAttribArray(mPositionLocation);
        GLES20.glVertexAttribPointer(mPositionLocation, 2, GLES20.GL_FLOAT, false, 0, mPositions);
        GLES20.glEnableVertexAttribArray(mTexCoordLocation);
        GLES20.glVertexAttribPointer(mTexCoordLocation, 2, GLES20.GL_FLOAT, false, 0, mTexCoords);
        // Four vertices in a strip make two triangles covering the target.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mPositionLocation);
        GLES20.glDisableVertexAttribArray(mTexCoordLocation);

        // The external binding is restored while unit 0 is still active, and only then is the
        // caller's unit made active again.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, externalTexture[0]);
        GLES20.glActiveTexture(activeTexture[0]);
        GLES20.glUseProgram(program[0]);
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
    }

    void release() {
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A failed compile is only logged; the shader name is returned either way and linking then
        // fails too.
        if (status[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Four bytes per float: the eight values of POSITIONS take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewinding after put() lets readers start at the first value.
        buffer.put(values).position(0);
        return buffer;
    }
}
