/*
 * Answers every EGL call with a proxy that is built once and shared by all getEGL callers; getGL
 * stays abstract.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Test copy of the device's EGLContext: Robolectric never loads javax.* into its sandbox, so the
 * platform's class would reach its native initialiser. getEGL answers false, 0 or null to every
 * call, as there is no EGL display under test.
 */
public abstract class EGLContext {
	/**
	 * The proxy implements only EGL10, so it can be cast to EGL10 but not to any other EGL
	 * interface.
	 */
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				Class<?> type = method.getReturnType();
				if (type == boolean.class) return false;
				if (type == int.class) return 0;
				return null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
