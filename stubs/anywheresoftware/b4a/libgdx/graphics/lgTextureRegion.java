// Replacement for the libGDX texture region: a rectangle of a texture, cut into frames by Split.
package anywheresoftware.b4a.libgdx.graphics;

public class lgTextureRegion {
	int width, height;

	public void InitializeWithTexture(lgTexture t) {
		width = t.getWidth();
		height = t.getHeight();
	}

	/** Frames of w x h, [row][column], rows counted from the top. */
	public lgTextureRegion[][] Split(int w, int h) {
		lgTextureRegion[][] res = new lgTextureRegion[height / h][width / w];
		for (int r = 0; r < res.length; r++)
			for (int c = 0; c < res[r].length; c++) {
				// Frames hold only a size, no position, unlike libGDX regions.
				lgTextureRegion t = res[r][c] = new lgTextureRegion();
				t.width = w;
				t.height = h;
			}
		return res;
	}
}
