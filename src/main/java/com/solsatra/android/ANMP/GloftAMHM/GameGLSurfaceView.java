package com.solsatra.android.ANMP.GloftAMHM;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The engine's drawing surface: an OpenGL ES 2.0 context made by GlEglContextFactory, and a
 * renderer that hands surface creation, size and each frame to the engine.
 */
final class GameGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    /** Recorded by GlEglContextFactory for destroyContext to release. */
    EGL10 egl;
    EGLDisplay eglDisplay;
    EGLContext[] eglContexts;
    EGLSurface[] eglSurfaces;
    EGLSurface eglSurface;

    public GameGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setEGLContextFactory(new GlEglContextFactory(this));
        setRenderer(this);
    }

    /** Logs every pending EGL error; true when there was none. */
    static boolean checkEglError(String prompt, EGL10 egl) {
        boolean ok = true;
        for (int error; (error = egl.eglGetError()) != EGL10.EGL_SUCCESS;) {
            Log.e("GameGLSurfaceView", String.format("%s: EGL error 0x%x", prompt, error));
            ok = false;
        }
        return ok;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Game.nativeInit();
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Game.nativeResize(width, height);
    }

    public void onDrawFrame(GL10 gl) {
        Game.nativeRender();
    }
}
