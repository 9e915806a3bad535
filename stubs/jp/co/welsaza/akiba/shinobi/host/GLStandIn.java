/*
 * Stand-in for the GPU: one object implementing GL10, GL11 and GL11Ext of
 * javax.microedition.khronos.opengles. It hands out fresh names from glGenTextures, accepts every
 * other call without drawing, and keeps the glDrawTex calls of the current frame (texture bound at
 * the time, x, y, width, height) so that a caller can see what a frame drew.
 */
package jp.co.welsaza.akiba.shinobi.host;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class GLStandIn {
	/** One glDrawTex call: the texture bound then, and where and how large it was drawn. */
	public static class Draw {
		public int texture;
		public float x, y, width, height;
	}

	public final List<Draw> frame = new ArrayList<Draw>();
	public final GL10 gl;
	private int nextName = 1;
	private int bound;

	public GLStandIn() {
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class, GL11.class, GL11Ext.class }, (proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glGenTextures")) {
						int[] names = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) names[(Integer) args[2] + i] = nextName++;
					} else if (name.equals("glBindTexture")) {
						bound = (Integer) args[1];
					} else if (name.startsWith("glDrawTex") && args.length == 5) {
						Draw d = new Draw();
						d.texture = bound;
						d.x = ((Number) args[0]).floatValue();
						d.y = ((Number) args[1]).floatValue();
						d.width = ((Number) args[3]).floatValue();
						d.height = ((Number) args[4]).floatValue();
						frame.add(d);
					} else if (name.equals("toString")) {
						return "GLStandIn";
					} else if (name.equals("hashCode")) {
						return System.identityHashCode(proxy);
					} else if (name.equals("equals")) {
						return proxy == args[0];
					}
					// Every other call answers zero, false or null. So glGetError reads as no
					// error, and getter calls leave their arrays unfilled, unlike a real driver.
					Class<?> r = method.getReturnType();
					if (r == int.class) return 0;
					if (r == boolean.class) return false;
					if (r == float.class) return 0f;
					return null;
				});
	}
}
