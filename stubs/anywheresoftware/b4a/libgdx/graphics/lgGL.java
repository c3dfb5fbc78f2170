// Stand-in for the libGDX renderer's GL calls: nothing is drawn.
package anywheresoftware.b4a.libgdx.graphics;

public class lgGL {
	public void glClear(int mask) { }
	public void glClearColor(float r, float g, float b, float a) { }
}
