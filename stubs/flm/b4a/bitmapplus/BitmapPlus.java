// Replacement for the B4A bitmap helper library (flm.b4a.bitmapplus): cuts part of a bitmap.
package flm.b4a.bitmapplus;

import android.graphics.Bitmap;

public class BitmapPlus {
    /** A new bitmap holding the width x height pixels of source from (left, top). */
    public Bitmap Crop(Bitmap source, int left, int top, int width, int height) {
        return Bitmap.createBitmap(source, left, top, width, height);
    }
}
