// Stand-in for the libGDX sprite batch: nothing is drawn.
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class lgSpriteBatch {
	public void Initialize() { }
	/**
	 * Begin and End keep no state, so the draw calls skip the check that Begin came first;
	 * libGDX's SpriteBatch throws IllegalStateException when drawing outside begin and end.
	 */
	public void Begin() { }
	public void End() { }
	public void setProjectionMatrix(Matrix4 m) { }
	public void SetColorRGBA(float r, float g, float b, float a) { }
	public void DrawTex(lgTexture t, float x, float y) { }
	public void DrawTex2(lgTexture t, float x, float y, float w, float h) { }
	public void DrawRegion2(lgTextureRegion r, float x, float y, float w, float h) { }
	public void DrawRegion3(lgTextureRegion r, float x, float y, float originX, float originY,
			float w, float h, float scaleX, float scaleY, float rotation) { }
	public void dispose() { }
}
