package com.example.babykownchinesecharacter;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the renderer: a GL20 (and GL10) that draws nothing. Shaders compile and link, it
 * reports no active attributes or uniforms, and every object it creates gets a fresh id.
 */
public final class GLStandIn {
    private GLStandIn() {
    }

    public static GL20 create() {
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GLStandIn.class.getClassLoader(),
                new Class<?>[] {GL20.class, GL10.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    Class<?> type = method.getReturnType();
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        // A real GL reports the actual status or count; here compile and link
                        // always succeed, and any other parameter, such as the info-log length,
                        // reads 0.
                        int pname = (Integer) args[1];
                        ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    } else if (name.equals("glGetIntegerv") && args[1] instanceof IntBuffer) {
                        ((IntBuffer) args[1]).put(0, 4096);
                    } else if (name.equals("glGetIntegerv") && args[1] instanceof int[]) {
                        ((int[]) args[1])[0] = 4096;
                    }
                    if (type == String.class) return name.equals("glGetString") ? "OpenGL ES 2.0" : "";
                    if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
                    if (name.equals("glGetError")) return GL20.GL_NO_ERROR;
                    // Unlike a real GL, every int-returning call gives a new number. This includes
                    // glGetAttribLocation and glGetUniformLocation, which would otherwise return a
                    // location or -1.
                    if (type == int.class) return ids.incrementAndGet();
                    if (type == boolean.class) return true;
                    if (type == float.class) return 0f;
                    if (name.equals("toString")) return "GLStandIn";
                    if (name.equals("hashCode")) return System.identityHashCode(proxy);
                    if (name.equals("equals")) return proxy == args[0];
                    return null;
                });
    }
}
