/*
 * Creates the OpenGL ES 2 context for a GameGLSurfaceView and records the display, the EGL handle
 * and the context/surface arrays on that view. On success it also searches pbuffer-capable configs
 * for one whose sizes match the chosen config. destroyContext releases what createContext stored
 * and nulls those view fields.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

final class GlEglContextFactory implements GLSurfaceView.EGLContextFactory{
	final GameGLSurfaceView view;
	
	/**
	 * The context is returned even if creation failed, but then the view arrays and the config
	 * search are skipped.
	 */
	public final EGLContext createContext(EGL10 egl, EGLDisplay eglDisplay, EGLConfig eglConfig) {
		GameGLSurfaceView.checkEglError("Before eglCreateContext", egl);
		//EGL_CONTEXT_CLIENT_VERSION
		int[] attribs = {
			GameGLSurfaceView.EGL_CONTEXT_CLIENT_VERSION,
			2,
			EGL10.EGL_NONE
		};
		EGLContext context = egl.eglCreateContext(eglDisplay,
				eglConfig, egl.EGL_NO_CONTEXT, attribs);
		view.eglDisplay = eglDisplay;
		view.egl = egl;
		if (GameGLSurfaceView.checkEglError("After eglCreateContext", egl) && context != null) {
			view.eglContexts = new EGLContext[1];
			view.eglSurfaces = new EGLSurface[1];
			view.eglContexts[0] = context;
			view.eglSurfaces[0] = view.eglSurface;
			int[] value = new int[1];
			// The value slots left at 0 are filled by the loop below. The surface type stays fixed
			// at EGL_PBUFFER_BIT, so only pbuffer-capable configs are asked for.
			attribs = new int[] {
				EGL10.EGL_ALPHA_SIZE, 0, EGL10.EGL_RED_SIZE, 0,
				EGL10.EGL_GREEN_SIZE, 0, EGL10.EGL_BLUE_SIZE, 0,
				EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_STENCIL_SIZE, 0,
				EGL10.EGL_RENDERABLE_TYPE, 0, EGL10.EGL_SURFACE_TYPE,
				EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE
			};
			// fill the unset attribute values from the chosen config
			int i;
			// The loop stops at index 15, the first non-zero value slot, after filling indices 1
			// to 13: alpha, red, green, blue, depth, stencil and renderable type. A filled value
			// of 0 cannot end it early, because i has already moved on.
			for(i = 1; attribs[i] == 0; i += 2) {
				egl.eglGetConfigAttrib(eglDisplay, eglConfig,
						attribs[i - 1], value);
				attribs[i] = value[0];
			}
			// With a null array this call only counts matching configs into value[0].
			egl.eglChooseConfig(eglDisplay, attribs, null, 0, value);
			if (GameGLSurfaceView.checkEglError("After count config for extra", egl) && value[0] > 0) {
					EGLConfig configs[] = new EGLConfig[value[0]];
					egl.eglChooseConfig(eglDisplay, attribs, configs, configs.length, value);
					// A count differing from the first query, or an EGL error, aborts with a
					// RuntimeException.
					if (GameGLSurfaceView.checkEglError("After choose config for extra",egl) && value[0] == configs.length) {
						// i drops from 15 to 13. The inner loop then compares the six size
						// attributes exactly, and index 12/13, the renderable type, is tested as a
						// bitmask.
						i -= 2;
						for(int j = 0; j < configs.length; j++) {
							boolean matches = true;
							for(int k = 1; k < i; k += 2) {
								egl.eglGetConfigAttrib(eglDisplay, configs[j], attribs[k - 1], value);
								if (value[0] != attribs[k]) {
									matches = false;
									break;
								}
							}

							if (matches) {
								egl.eglGetConfigAttrib(eglDisplay, configs[j],
										attribs[i - 1], value);
								// The search ends at the first config whose sizes all match and
								// whose renderable-type bits overlap the chosen config's.
								if ((attribs[i] & value[0]) != 0)
									break;
							}

						}
					} else { 
						throw new RuntimeException("something is terribly wrong");
					}
			}
			if (view.eglContexts.length - 1 != 0) {
				EGLContext contexts[] = new EGLContext[1];
				EGLSurface surfaces[] = new EGLSurface[1];
				System.arraycopy(view.eglContexts, 0, contexts, 0, 1);
			    System.arraycopy(view.eglSurfaces, 0, surfaces, 0, 1);
			}
			// Releases any current context and surface from this thread after the queries.
			view.egl.eglMakeCurrent(view.eglDisplay, egl.EGL_NO_SURFACE,
					egl.EGL_NO_SURFACE, egl.EGL_NO_CONTEXT);
		}
		return context;
	}

	public final void destroyContext(EGL10 egl, EGLDisplay eglDisplay, EGLContext eglContext) {
		// Index 0 is the context created above, so the loop starts at 1; the eglContext argument
		// is destroyed below, and the surface at index 0 is not destroyed here.
		for (int i = 1; i < view.eglContexts.length;i++) { 
			egl.eglDestroyContext(eglDisplay, view.eglContexts[i]);
			egl.eglDestroySurface(eglDisplay, view.eglSurfaces[i]);
		}

		egl.eglDestroyContext(eglDisplay, eglContext);
		view.eglContexts = null;
		view.eglSurfaces = null;
		view.eglDisplay = null;
		view.egl = null;
	}

	GlEglContextFactory(GameGLSurfaceView gameGLSurfaceView) {
		view = gameGLSurfaceView;
	}
}
