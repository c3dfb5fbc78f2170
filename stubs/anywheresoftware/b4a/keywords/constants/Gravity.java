// Replacement for the B4A core library: gravity constants (Android's values).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int FILL = android.view.Gravity.FILL, CENTER = android.view.Gravity.CENTER,
            CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
            LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT;
}
