package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL context: the real one builds a native GL, which Robolectric
 * cannot load.
 */
public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
