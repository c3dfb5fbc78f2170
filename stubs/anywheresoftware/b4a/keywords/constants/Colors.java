// Replacement for the B4A core library: colour constants and builders (ARGB ints).
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    /**
     * B4A's Colors also defines Red, Blue, Yellow and other named colours; this stub has only
     * these.
     */
    public static final int Black = android.graphics.Color.BLACK, DarkGray = android.graphics.Color.DKGRAY,
            Gray = android.graphics.Color.GRAY, LightGray = android.graphics.Color.LTGRAY, White = android.graphics.Color.WHITE,
            Green = android.graphics.Color.GREEN, Transparent = android.graphics.Color.TRANSPARENT;

    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return android.graphics.Color.argb(a, r, g, b);
    }
}
