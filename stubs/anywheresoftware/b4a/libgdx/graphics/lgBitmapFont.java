// Replacement for the libGDX bitmap font: parses the .fnt with gdx's BitmapFontData and measures
// text from its glyphs at the current scale. Drawing is a no-op (no renderer).
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;

public class lgBitmapFont {
	private BitmapFontData data;

	public static class TextBounds {
		public float Width;
	}

	public void Initialize2(FileHandle fontFile) { data = new BitmapFontData(fontFile, false); }

	/** Sets the scale (not relative to the current one). */
	public void Scale(float scale) { data.setScale(scale); }

	public float getCapHeight() { return data.capHeight; }

	public TextBounds GetBounds(CharSequence text) {
		float w = 0;
		for (int i = 0; i < text.length(); i++) {
			Glyph g = data.getGlyph(text.charAt(i));
			if (g == null) g = data.missingGlyph;
			if (g == null) continue;
			w += g.xadvance;
			if (i + 1 < text.length()) w += g.getKerning(text.charAt(i + 1));
		}
		TextBounds b = new TextBounds();
		b.Width = w * data.scaleX;
		return b;
	}

	public void Draw2(lgSpriteBatch batch, CharSequence text, float x, float y, Color c) { }
	/**
	 * Colour dropped; libGDX's font keeps it for drawing.
	 */
	public void setColor(Color c) { }
	public void dispose() { }
}
