// Replacement for the B4A core library: draws on a view's background bitmap or on a mutable bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    public Canvas canvas;  // dotips reaches it with JavaObject
    private Bitmap bitmap;
    private View target;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * Draws into a bitmap the view's size that is the view's background. A background bitmap of that
     * size left by an earlier Initialize is drawn on again; otherwise the old background is copied into the new bitmap.
     */
    public void Initialize(View view) {
        ConcreteViewWrapper vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
        int w = vw.getWidth(), h = vw.getHeight();
        Drawable bg = view.getBackground();
        Bitmap old = bg instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) bg).getBitmap() : null;
        if (old != null && old.isMutable() && old.getWidth() == w && old.getHeight() == h) {
            Initialize2(old);
        } else {
            Initialize2(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
            if (bg != null) {
                bg.setBounds(0, 0, w, h);
                bg.draw(canvas);
            }
            view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
        }
        target = view;
    }

    public void Initialize2(Bitmap bitmap) {
        this.bitmap = bitmap;
        canvas = new Canvas(bitmap);
        target = null;
    }

    private Paint paint(int color, boolean filled, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    /**
     * After each draw call this stub invalidates the view passed to Initialize, so the drawing
     * shows at once; B4A's Canvas does not, and its caller must call Invalidate on that view
     * itself. A canvas set up with Initialize2 has no view, so nothing is invalidated.
     */
    private void drawn() {
        if (target != null)
            target.invalidate();
    }

    /** Replaces every pixel with color (Transparent clears). */
    public void DrawColor(int color) {
        canvas.drawColor(color, PorterDuff.Mode.SRC);
        drawn();
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        canvas.drawRect(rect, paint(color, filled, strokeWidth));
        drawn();
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
        drawn();
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
        drawn();
    }

    /** src null means the whole bitmap. */
    public void DrawBitmap(Bitmap bmp, Rect src, Rect dest) {
        canvas.drawBitmap(bmp, src, dest, bitmapPaint);
        drawn();
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper b = new BitmapWrapper();
        b.setObject(bitmap);
        return b;
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Reads a file, or an asset when dir is File.getDirAssets(). */
        public void Initialize(String dir, String fileName) throws java.io.IOException {
            try (InputStream in = File.OpenInput(dir, fileName)) {
                setObject(BitmapFactory.decodeStream(in));
            }
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        /** Keeps a copy, so later drawing on bitmap does not change it. */
        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }

        public int getLeft() {
            return getObject().left;
        }

        public int getTop() {
            return getObject().top;
        }

        public int getRight() {
            return getObject().right;
        }

        public int getBottom() {
            return getObject().bottom;
        }

        public int getCenterX() {
            return getObject().centerX();
        }
    }
}
