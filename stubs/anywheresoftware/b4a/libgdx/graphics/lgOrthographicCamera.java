// Replacement for the libGDX camera: keeps the viewport and its combined matrix (gdx Matrix4, plain Java).
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class lgOrthographicCamera {
	public float viewportWidth, viewportHeight;
	private boolean yDown;
	private Matrix4 combined;

	public void Initialize() { combined = new Matrix4(); }

	public void SetToOrtho2(boolean yDown, float viewportWidth, float viewportHeight) {
		this.yDown = yDown;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		Update();
	}

	/**
	 * Viewport only; libGDX's camera also applies position and zoom.
	 */
	public void Update() {
		if (yDown) combined.setToOrtho(0, viewportWidth, viewportHeight, 0, 0, 1);
		else combined.setToOrtho2D(0, 0, viewportWidth, viewportHeight);
	}

	public Matrix4 getCombined() { return combined; }
}
