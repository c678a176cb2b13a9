package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in: replaces Android's EGLContextImpl (EGL10.EGL_NO_CONTEXT is one), which needs
 * natives that Robolectric does not bind. It holds no context.
 */
public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long ctx) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
