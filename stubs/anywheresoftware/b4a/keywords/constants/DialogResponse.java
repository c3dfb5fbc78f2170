// Replacement for the B4A core library: which button closed a Msgbox2 dialog.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE,
            CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL, NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
}
