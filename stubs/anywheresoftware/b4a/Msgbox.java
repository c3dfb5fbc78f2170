// Replacement for the B4A core library: modal dialogs. The caller waits while this keeps running the
// main looper's messages, until the dialog closes.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    /** Closes the open dialogs (the activity is pausing). */
    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            d.dismiss();
        open.clear();
    }

    /** Keeps the dialog known to dismiss; drops it once closed. */
    public static void track(final Dialog d) {
        open.add(d);
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface di) {
                open.remove(d);
            }
        });
    }

    /** Shows the dialog and returns when it has closed. */
    public static void showModal(Dialog d) {
        track(d);
        d.show();
        try {
            while (open.contains(d) && !dispatchNext()) {
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /** Runs the messages of the main looper that are already due. */
    public static void dispatchQueued() {
        try {
            while (!Looper.myQueue().isIdle() && !dispatchNext()) {
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    private static Method next;

    /** Takes the next message (waiting for one if none is due) and runs it; true when the queue quit. */
    private static boolean dispatchNext() throws Exception {
        MessageQueue q = Looper.myQueue();
        if (next == null) {
            next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
        }
        Message m = (Message) next.invoke(q);
        if (m == null)
            return true;
        m.getTarget().dispatchMessage(m);
        return false;
    }
}
