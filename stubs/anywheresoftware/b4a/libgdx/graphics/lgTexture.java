// Replacement for the libGDX texture: reads the size of its PNG asset; no GL texture is made.
package anywheresoftware.b4a.libgdx.graphics;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.libgdx.LibGDX;

public class lgTexture {
	private int width, height;

	public void Initialize(String path) throws IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = new LibGDX.AssetHandle(path).read()) {
			BitmapFactory.decodeStream(in, null, o);
		}
		width = o.outWidth;
		height = o.outHeight;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public void dispose() { }
}
