package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in: replaces Android's EGLContext, whose natives Robolectric does not bind. Its EGL
 * answers eglChooseConfig with one config and every other call with a default value, so libGDX
 * finds GLES 2.0 support. There is no real display or GPU behind it.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (method.getName().equals("eglChooseConfig")) {
                    EGLConfig[] configs = (EGLConfig[]) args[2];
                    if (configs != null && configs.length > 0) configs[0] = new EGLConfig() {
                    };
                    ((int[]) args[4])[0] = 1;
                }
                if (type == boolean.class) return true;
                if (type == int.class) return 0;
                return null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
